/*
 * Registers LoginViewModel with Hilt. KeyModule adds its class name to the key set, and
 * BindsModule binds the injected instance into the ViewModel map under that name.
 */
package com.raldetix.topmovies_compose.ui.screnns.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Changing this string without changing the @StringKey on binds leaves the key set and the
      // map out of step.
      return "com.raldetix.topmovies_compose.ui.screnns.login.LoginViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.raldetix.topmovies_compose.ui.screnns.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  private LoginViewModel_HiltModules() {
  }
}
