/*
 * Creates ResourcesProvider objects for Dagger. Each get call asks the injected Context provider
 * for a Context and passes it to newInstance.
 */
package com.raldetix.topmovies_compose.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResourcesProvider_Factory implements Factory<ResourcesProvider> {
  private final Provider<Context> contextProvider;

  public ResourcesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ResourcesProvider_Factory create(Provider<Context> contextProvider) {
    return new ResourcesProvider_Factory(contextProvider);
  }

  // Builds from a Context the caller already holds, without going through the provider.
  public static ResourcesProvider newInstance(Context context) {
    return new ResourcesProvider(context);
  }
}
