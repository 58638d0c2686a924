/*
 * Registers MovieDetailViewModel with Hilt's view-model lookup by pairing a key-set entry from
 * KeyModule with a ViewModel map binding from BindsModule, both keyed by the class's fully
 * qualified name.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MovieDetailViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on binds, including the camel-case movieDetail package segment.
      return "com.raldetix.topmovies_compose.ui.screnns.movieDetail.MovieDetailViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.raldetix.topmovies_compose.ui.screnns.movieDetail.MovieDetailViewModel")
    public abstract ViewModel binds(MovieDetailViewModel vm);
  }

  private MovieDetailViewModel_HiltModules() {
  }
}
