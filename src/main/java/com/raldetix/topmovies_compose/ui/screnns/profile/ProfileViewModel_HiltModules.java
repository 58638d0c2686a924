/*
 * Registers ProfileViewModel with Hilt's view model lookup, keyed by its fully qualified class
 * name. KeyModule adds the name to the key set, and BindsModule maps that same name to the
 * ProfileViewModel instance, exposed as a plain ViewModel.
 */
package com.raldetix.topmovies_compose.ui.screnns.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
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
      return "com.raldetix.topmovies_compose.ui.screnns.profile.ProfileViewModel";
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
        "com.raldetix.topmovies_compose.ui.screnns.profile.ProfileViewModel"
    )
    public abstract ViewModel binds(ProfileViewModel vm);
  }
}
