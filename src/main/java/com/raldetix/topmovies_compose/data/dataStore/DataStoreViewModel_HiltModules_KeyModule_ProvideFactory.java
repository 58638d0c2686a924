/*
 * Serves the DataStoreViewModel key string to Dagger through one shared, stateless factory.
 */
package com.raldetix.topmovies_compose.data.dataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException if provide ever returns null, rather than passing null
    // into the key set.
    return Preconditions.checkNotNullFromProvides(DataStoreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so the single factory instance is
   * created lazily and once.
   */
  private static final class InstanceHolder {
    private static final DataStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
