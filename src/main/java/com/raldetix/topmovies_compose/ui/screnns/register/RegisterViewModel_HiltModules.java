/*
 * Registers RegisterViewModel with Hilt's view model lookup, keyed by its fully qualified class
 * name. KeyModule adds the name to the key set, and BindsModule maps that same name to the
 * RegisterViewModel instance, exposed as a plain ViewModel.
 */
package com.raldetix.topmovies_compose.ui.screnns.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds below, character for character.
      return "com.raldetix.topmovies_compose.ui.screnns.register.RegisterViewModel";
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
        "com.raldetix.topmovies_compose.ui.screnns.register.RegisterViewModel"
    )
    public abstract ViewModel binds(RegisterViewModel vm);
  }
}
