/*
 * Makes DashboardViewModel available through Hilt's view-model map by pairing a key-set entry with
 * a map binding that share one string key.
 */
package com.raldetix.topmovies_compose.ui.screnns.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept equal to the @StringKey on binds, because a key found in the set but not in the map,
      // or the reverse, breaks the pairing.
      return "com.raldetix.topmovies_compose.ui.screnns.dashboard.DashboardViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.raldetix.topmovies_compose.ui.screnns.dashboard.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  private DashboardViewModel_HiltModules() {
  }
}
