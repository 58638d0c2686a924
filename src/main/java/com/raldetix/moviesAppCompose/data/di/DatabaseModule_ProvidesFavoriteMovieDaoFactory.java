/*
 * Supplies a FavoriteMovieDao on demand. It pulls a MovieDatabase from the injected provider and
 * asks the DatabaseModule singleton for the DAO. get() defers to the static
 * providesFavoriteMovieDao, so code that already holds a database can skip the provider.
 */
package com.raldetix.moviesAppCompose.data.di;

import com.raldetix.topmovies_compose.data.roomDatabase.Dao.FavoriteMovieDao;
import com.raldetix.topmovies_compose.data.roomDatabase.MovieDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesFavoriteMovieDaoFactory implements Factory<FavoriteMovieDao> {
  private final Provider<MovieDatabase> databaseProvider;

  public DatabaseModule_ProvidesFavoriteMovieDaoFactory(Provider<MovieDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteMovieDao get() {
    // The provider is queried again on every call, so whether the database instance repeats
    // depends on that provider's scope.
    return providesFavoriteMovieDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesFavoriteMovieDaoFactory create(
      Provider<MovieDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesFavoriteMovieDaoFactory(databaseProvider);
  }

  public static FavoriteMovieDao providesFavoriteMovieDao(MovieDatabase database) {
    // A null from the module throws here instead of reaching whatever receives the DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesFavoriteMovieDao(database));
  }
}
