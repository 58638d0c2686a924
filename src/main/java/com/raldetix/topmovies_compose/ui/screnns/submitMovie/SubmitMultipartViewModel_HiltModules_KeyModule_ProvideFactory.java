/*
 * Hands the key string from SubmitMultipartViewModel_HiltModules.KeyModule to Dagger, checking
 * first that it is non-null.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubmitMultipartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // The factory keeps no state, so one instance serves every caller. The nested holder class
  // creates it on first access.
  public static SubmitMultipartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SubmitMultipartViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubmitMultipartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitMultipartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
