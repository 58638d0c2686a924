/*
 * Builds SubmitBase64ViewModel objects for the Dagger graph from two providers, one for
 * SubmitMovieRepository and one for ResourcesProvider. The graph passes the providers in through
 * create or the constructor. Each get call then asks both providers for a value and hands the pair
 * to newInstance, so whether view models share a repository depends on how those providers are
 * scoped.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie;

import com.raldetix.topmovies_compose.data.repository.SubmitMovieRepository;
import com.raldetix.topmovies_compose.util.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubmitBase64ViewModel_Factory implements Factory<SubmitBase64ViewModel> {
  private final Provider<SubmitMovieRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public SubmitBase64ViewModel_Factory(Provider<SubmitMovieRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SubmitBase64ViewModel get() {
    // The repository is requested before the resources provider, matching the parameter order of
    // newInstance and the view model constructor.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static SubmitBase64ViewModel_Factory create(
      Provider<SubmitMovieRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new SubmitBase64ViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  // Builds directly from dependencies the caller already holds, bypassing the providers.
  public static SubmitBase64ViewModel newInstance(SubmitMovieRepository repository,
      ResourcesProvider resourcesProvider) {
    return new SubmitBase64ViewModel(repository, resourcesProvider);
  }
}
