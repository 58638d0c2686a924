/*
 * Installs the DataStore managers in the singleton component, so every injection shares one
 * instance of each, created on first request.
 */
package com.raldetix.topmovies_compose.data.di;

import android.content.Context;

import com.raldetix.topmovies_compose.data.dataStore.BiometricManager;
import com.raldetix.topmovies_compose.data.dataStore.LocaleManager;
import com.raldetix.topmovies_compose.data.dataStore.ThemeManager;
import com.raldetix.topmovies_compose.data.dataStore.TokenManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * One manager per DataStore file, each built on the application context.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class DataStoreModule {
  /**
   * Only the static provider methods are used, so no instance is ever needed.
   */
  private DataStoreModule() {
  }

  @Provides
  @Singleton
  static TokenManager provideTokenManager(@ApplicationContext Context context) {
    return new TokenManager(context);
  }

  @Provides
  @Singleton
  static LocaleManager provideLocaleManager(@ApplicationContext Context context) {
    return new LocaleManager(context);
  }

  @Provides
  @Singleton
  static BiometricManager provideBiometricManager(@ApplicationContext Context context) {
    return new BiometricManager(context);
  }

  @Provides
  @Singleton
  static ThemeManager provideThemeManager(@ApplicationContext Context context) {
    return new ThemeManager(context);
  }
}
