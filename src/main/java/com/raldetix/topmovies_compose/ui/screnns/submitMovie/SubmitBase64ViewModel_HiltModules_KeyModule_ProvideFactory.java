/*
 * Hands the key string from SubmitBase64ViewModel_HiltModules.KeyModule to Dagger, checking first
 * that it is non-null.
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
public final class SubmitBase64ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // The factory holds no state, so one instance serves every caller. The holder class creates it
  // on first access.
  public static SubmitBase64ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SubmitBase64ViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubmitBase64ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitBase64ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
