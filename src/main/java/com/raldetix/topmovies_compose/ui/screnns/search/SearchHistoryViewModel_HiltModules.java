/*
 * Registers SearchHistoryViewModel with Hilt's view model lookup under its fully qualified class
 * name. KeyModule contributes the name to the key set, and BindsModule maps the same name to the
 * view model, exposed as a ViewModel.
 */
package com.raldetix.topmovies_compose.ui.screnns.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchHistoryViewModel_HiltModules {
  private SearchHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey below exactly, so the set entry and the map entry agree.
      return "com.raldetix.topmovies_compose.ui.screnns.search.SearchHistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey(
        "com.raldetix.topmovies_compose.ui.screnns.search.SearchHistoryViewModel"
    )
    public abstract ViewModel binds(SearchHistoryViewModel vm);
  }
}
