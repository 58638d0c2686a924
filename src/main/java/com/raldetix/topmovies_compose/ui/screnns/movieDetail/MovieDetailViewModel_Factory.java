/*
 * Creates MovieDetailViewModel for Dagger from a MovieDetailRepository and a RoomRepository. get
 * pulls one of each from the stored providers and hands them to the constructor in that order.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieDetail;

import com.raldetix.moviesAppCompose.data.repository.MovieDetailRepository;
import com.raldetix.topmovies_compose.data.repository.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieDetailViewModel_Factory implements Factory<MovieDetailViewModel> {
  private final Provider<MovieDetailRepository> repositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  public MovieDetailViewModel_Factory(Provider<MovieDetailRepository> repositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public MovieDetailViewModel get() {
    // The providers are consulted on each call, so every get returns a new view model.
    return newInstance(repositoryProvider.get(), roomRepositoryProvider.get());
  }

  public static MovieDetailViewModel_Factory create(
      Provider<MovieDetailRepository> repositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    return new MovieDetailViewModel_Factory(repositoryProvider, roomRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers when both repositories are already in hand.
   */
  public static MovieDetailViewModel newInstance(MovieDetailRepository repository,
      RoomRepository roomRepository) {
    return new MovieDetailViewModel(repository, roomRepository);
  }
}
