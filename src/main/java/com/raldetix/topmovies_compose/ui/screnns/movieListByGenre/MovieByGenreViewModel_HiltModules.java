/*
 * Registers MovieByGenreViewModel with Hilt's view model lookup, keyed by its fully qualified
 * class name. KeyModule contributes the name to the key set, and BindsModule maps the same name to
 * the view model as a ViewModel.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieListByGenre;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MovieByGenreViewModel_HiltModules {
  private MovieByGenreViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep identical to the StringKey below; renaming or moving the class means updating both.
      return "com.raldetix.topmovies_compose.ui.screnns.movieListByGenre.MovieByGenreViewModel";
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
        "com.raldetix.topmovies_compose.ui.screnns.movieListByGenre.MovieByGenreViewModel"
    )
    public abstract ViewModel binds(MovieByGenreViewModel vm);
  }
}
