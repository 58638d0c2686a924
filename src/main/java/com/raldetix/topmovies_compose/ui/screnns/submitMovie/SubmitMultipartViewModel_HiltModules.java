/*
 * Registers SubmitMultipartViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into the ViewModel map under its fully qualified class name, and
 * KeyModule contributes that same name to the key set.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubmitMultipartViewModel_HiltModules {
  private SubmitMultipartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule returns, or the map entry and the key set no
     * longer correspond.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.raldetix.topmovies_compose.ui.screnns.submitMovie.SubmitMultipartViewModel")
    public abstract ViewModel binds(SubmitMultipartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.raldetix.topmovies_compose.ui.screnns.submitMovie.SubmitMultipartViewModel";
    }
  }
}
