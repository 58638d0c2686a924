/*
 * Dagger factory for the database binding. The constructor and create() only store the provider,
 * so no Context is read until get() runs. The static providesMovieDatabase lets callers build the
 * database without a factory instance.
 */
package com.raldetix.moviesAppCompose.data.di;

import android.content.Context;

import com.raldetix.topmovies_compose.data.roomDatabase.MovieDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MovieDatabase by passing the application context from the provider to
 * DatabaseModule.
 */
public final class DatabaseModule_ProvidesMovieDatabaseFactory implements Factory<MovieDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesMovieDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MovieDatabase get() {
    // Each get() calls the module again, and this factory keeps no instance of its own.
    return providesMovieDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvidesMovieDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesMovieDatabaseFactory(contextProvider);
  }

  public static MovieDatabase providesMovieDatabase(Context context) {
    // checkNotNullFromProvides throws if the module returns null. DatabaseModule is a Kotlin
    // object, so it is reached through INSTANCE.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesMovieDatabase(context));
  }
}
