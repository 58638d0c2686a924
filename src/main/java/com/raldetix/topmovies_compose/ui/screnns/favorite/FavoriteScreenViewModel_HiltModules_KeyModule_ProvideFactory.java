/*
 * Wraps KeyModule.provide as a Dagger Factory<String> that null-checks the key, and create returns
 * one shared instance because the factory holds no state.
 */
package com.raldetix.topmovies_compose.ui.screnns.favorite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide ever returns null.
    return Preconditions.checkNotNullFromProvides(FavoriteScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create call, when the JVM initializes InstanceHolder.
     */
    private static final FavoriteScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
