/*
 * Registers SharedViewModel with Hilt's view-model lookup. KeyModule adds its class name to the
 * key set, and BindsModule puts the injected instance, upcast to ViewModel, into a map under that
 * same string.
 */
package com.raldetix.topmovies_compose.navigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule so that this key matches an entry in
      // the map.
      return "com.raldetix.topmovies_compose.navigation.SharedViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.raldetix.topmovies_compose.navigation.SharedViewModel")
    public abstract ViewModel binds(SharedViewModel vm);
  }

  private SharedViewModel_HiltModules() {
  }
}
