/*
 * Supplies the SearchHistoryViewModel key string to Dagger as a Factory by delegating to
 * KeyModule.provide. checkNotNullFromProvides rejects a null result. The factory holds no state,
 * so one shared instance is created on first use through the holder class.
 */
package com.raldetix.topmovies_compose.ui.screnns.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
