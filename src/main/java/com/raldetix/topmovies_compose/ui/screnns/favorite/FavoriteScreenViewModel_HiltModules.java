/*
 * Registers FavoriteScreenViewModel under its fully qualified name. KeyModule adds the name to
 * Hilt's key set, and BindsModule binds the injected instance into the ViewModel map under the
 * same name.
 */
package com.raldetix.topmovies_compose.ui.screnns.favorite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteScreenViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // FavoriteScreenViewModel_HiltModules_KeyModule_ProvideFactory returns this value, and it
      // must equal the @StringKey on binds.
      return "com.raldetix.topmovies_compose.ui.screnns.favorite.FavoriteScreenViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.raldetix.topmovies_compose.ui.screnns.favorite.FavoriteScreenViewModel")
    public abstract ViewModel binds(FavoriteScreenViewModel vm);
  }

  private FavoriteScreenViewModel_HiltModules() {
  }
}
