/*
 * Registers MovieListViewModel with Hilt's view model lookup, using its fully qualified class name
 * as a string key. KeyModule adds that name to the key set, and BindsModule maps the same name to
 * the view model, exposed as a plain ViewModel.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MovieListViewModel_HiltModules {
  private MovieListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds below, character for character, so the set entry and the
      // map entry agree.
      return "com.raldetix.topmovies_compose.ui.screnns.movieList.MovieListViewModel";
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
        "com.raldetix.topmovies_compose.ui.screnns.movieList.MovieListViewModel"
    )
    public abstract ViewModel binds(MovieListViewModel vm);
  }
}
