/*
 * Builds FavoriteScreenViewModel instances for Dagger. The factory holds one provider per
 * constructor dependency, and each get call pulls a RoomRepository and a FavoriteMovieRepository
 * and passes them to the constructor.
 */
package com.raldetix.topmovies_compose.ui.screnns.favorite;

import com.raldetix.topmovies_compose.data.repository.FavoriteMovieRepository;
import com.raldetix.topmovies_compose.data.repository.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteScreenViewModel_Factory implements Factory<FavoriteScreenViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<FavoriteMovieRepository> favoriteRepositoryProvider;

  public FavoriteScreenViewModel_Factory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<FavoriteMovieRepository> favoriteRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public FavoriteScreenViewModel get() {
    // The providers are queried on every call, so each get returns a new view model. Whether the
    // repositories themselves are shared depends on how their providers are scoped.
    return newInstance(roomRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }

  public static FavoriteScreenViewModel_Factory create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<FavoriteMovieRepository> favoriteRepositoryProvider) {
    return new FavoriteScreenViewModel_Factory(roomRepositoryProvider, favoriteRepositoryProvider);
  }

  /**
   * Static, so callers that already hold both repositories can build the view model without a
   * factory instance.
   */
  public static FavoriteScreenViewModel newInstance(RoomRepository roomRepository,
      FavoriteMovieRepository favoriteRepository) {
    return new FavoriteScreenViewModel(roomRepository, favoriteRepository);
  }
}
