/*
 * Builds MovieByGenreViewModel instances for Dagger from three providers: an ApiClient, a
 * MovieMapper and a DashboardRepository. get resolves all three on every call and hands them to
 * newInstance, which calls the constructor directly. create only wraps the providers in a new
 * factory and resolves nothing.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieListByGenre;

import com.raldetix.moviesAppCompose.data.repository.DashboardRepository;
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper;
import com.raldetix.topmovies_compose.data.remote.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieByGenreViewModel_Factory implements Factory<MovieByGenreViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MovieMapper> movieMapperProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public MovieByGenreViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<MovieMapper> movieMapperProvider, Provider<DashboardRepository> repositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.movieMapperProvider = movieMapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MovieByGenreViewModel get() {
    // Arguments follow the constructor's order: client, mapper, then repository. Each provider is
    // asked once per call, so every get yields a new view model.
    return newInstance(apiClientProvider.get(), movieMapperProvider.get(), repositoryProvider.get());
  }

  public static MovieByGenreViewModel_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<MovieMapper> movieMapperProvider, Provider<DashboardRepository> repositoryProvider) {
    return new MovieByGenreViewModel_Factory(apiClientProvider, movieMapperProvider, repositoryProvider);
  }

  public static MovieByGenreViewModel newInstance(ApiClient apiClient, MovieMapper movieMapper,
      DashboardRepository repository) {
    return new MovieByGenreViewModel(apiClient, movieMapper, repository);
  }
}
