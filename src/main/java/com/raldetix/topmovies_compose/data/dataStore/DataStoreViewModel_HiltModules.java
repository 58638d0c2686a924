/*
 * Registers DataStoreViewModel with Hilt in two halves. KeyModule adds its class-name string to
 * the key set, and BindsModule puts the view model into the map under that same string.
 */
package com.raldetix.topmovies_compose.data.dataStore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DataStoreViewModel_HiltModules {
  private DataStoreViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.raldetix.topmovies_compose.data.dataStore.DataStoreViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must match the string from KeyModule.provide exactly, because the key set
     * and this map entry are paired by that string.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.raldetix.topmovies_compose.data.dataStore.DataStoreViewModel")
    public abstract ViewModel binds(DataStoreViewModel vm);
  }
}
