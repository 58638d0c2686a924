/*
 * Builds SearchViewModel instances for Dagger from an ApiClient provider and a MovieMapper
 * provider. get resolves both on every call and passes them to newInstance, which calls the
 * constructor. create only stores the providers in a new factory.
 */
package com.raldetix.topmovies_compose.ui.screnns.search;

import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper;
import com.raldetix.topmovies_compose.data.remote.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MovieMapper> movieMapperProvider;

  public SearchViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<MovieMapper> movieMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.movieMapperProvider = movieMapperProvider;
  }

  @Override
  public SearchViewModel get() {
    // Both providers are queried on every call, so every get returns a new view model.
    return newInstance(apiClientProvider.get(), movieMapperProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<MovieMapper> movieMapperProvider) {
    return new SearchViewModel_Factory(apiClientProvider, movieMapperProvider);
  }

  public static SearchViewModel newInstance(ApiClient apiClient, MovieMapper movieMapper) {
    return new SearchViewModel(apiClient, movieMapper);
  }
}
