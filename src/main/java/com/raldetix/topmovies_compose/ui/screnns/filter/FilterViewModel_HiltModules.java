/*
 * Adds FilterViewModel to Hilt's view-model registry through two bindings keyed by the same fully
 * qualified class name: a set entry from KeyModule and a map entry from BindsModule.
 */
package com.raldetix.topmovies_compose.ui.screnns.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilterViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The companion ProvideFactory returns this value, so it must match the @StringKey in
      // BindsModule exactly.
      return "com.raldetix.topmovies_compose.ui.screnns.filter.FilterViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.raldetix.topmovies_compose.ui.screnns.filter.FilterViewModel")
    public abstract ViewModel binds(FilterViewModel vm);
  }

  private FilterViewModel_HiltModules() {
  }
}
