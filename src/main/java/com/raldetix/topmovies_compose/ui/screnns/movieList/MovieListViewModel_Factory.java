/*
 * Builds MovieListViewModel instances for Dagger by taking an ApiClient and a MovieMapper from
 * their providers and passing them to the view model constructor. The static create method only
 * wraps two providers in a new factory and resolves nothing. newInstance skips providers, so a
 * caller that already holds both dependencies can construct the view model directly.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieList;

import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper;
import com.raldetix.topmovies_compose.data.remote.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieListViewModel_Factory implements Factory<MovieListViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MovieMapper> movieMapperProvider;

  public MovieListViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<MovieMapper> movieMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.movieMapperProvider = movieMapperProvider;
  }

  @Override
  public MovieListViewModel get() {
    // Both providers are queried on every call, and each call builds a new view model.
    return newInstance(apiClientProvider.get(), movieMapperProvider.get());
  }

  public static MovieListViewModel_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<MovieMapper> movieMapperProvider) {
    return new MovieListViewModel_Factory(apiClientProvider, movieMapperProvider);
  }

  public static MovieListViewModel newInstance(ApiClient apiClient, MovieMapper movieMapper) {
    return new MovieListViewModel(apiClient, movieMapper);
  }
}
