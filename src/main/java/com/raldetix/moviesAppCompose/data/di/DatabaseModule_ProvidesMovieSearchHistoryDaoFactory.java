/*
 * Supplies a MovieSearchHistoryDao on demand. It resolves a MovieDatabase through the stored
 * provider and hands it to the DatabaseModule singleton, which returns the DAO. get() and the
 * static providesMovieSearchHistoryDao share one path, so the null check below applies to both.
 */
package com.raldetix.moviesAppCompose.data.di;

import com.raldetix.topmovies_compose.data.roomDatabase.Dao.MovieSearchHistoryDao;
import com.raldetix.topmovies_compose.data.roomDatabase.MovieDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesMovieSearchHistoryDaoFactory implements Factory<MovieSearchHistoryDao> {
  private final Provider<MovieDatabase> databaseProvider;

  public DatabaseModule_ProvidesMovieSearchHistoryDaoFactory(
      Provider<MovieDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MovieSearchHistoryDao get() {
    // The database is fetched lazily here, not in the constructor, so building this factory never
    // opens it.
    return providesMovieSearchHistoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesMovieSearchHistoryDaoFactory create(
      Provider<MovieDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesMovieSearchHistoryDaoFactory(databaseProvider);
  }

  public static MovieSearchHistoryDao providesMovieSearchHistoryDao(MovieDatabase database) {
    // A null from the module throws immediately rather than passing a missing DAO onward.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesMovieSearchHistoryDao(database));
  }
}
