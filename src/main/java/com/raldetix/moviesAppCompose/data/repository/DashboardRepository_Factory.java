/*
 * Builds a DashboardRepository from an ApiClient and a MovieMapper, each pulled from its own
 * provider. create() wraps the providers in a factory, newInstance() constructs directly from
 * ready values, and get() chains the two.
 */
package com.raldetix.moviesAppCompose.data.repository;

import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper;
import com.raldetix.topmovies_compose.data.remote.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MovieMapper> movieMapperProvider;

  public DashboardRepository_Factory(Provider<ApiClient> apiClientProvider,
      Provider<MovieMapper> movieMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.movieMapperProvider = movieMapperProvider;
  }

  @Override
  public DashboardRepository get() {
    // Nothing is cached here, so each get() produces a separate repository with freshly resolved
    // arguments.
    return newInstance(apiClientProvider.get(), movieMapperProvider.get());
  }

  public static DashboardRepository_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<MovieMapper> movieMapperProvider) {
    return new DashboardRepository_Factory(apiClientProvider, movieMapperProvider);
  }

  public static DashboardRepository newInstance(ApiClient apiClient, MovieMapper movieMapper) {
    // The constructor takes the client first and the mapper second, and this call must keep that
    // order.
    return new DashboardRepository(apiClient, movieMapper);
  }
}
