/*
 * Builds SubmitMultipartViewModel objects for the Dagger graph from two providers, one for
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
public final class SubmitMultipartViewModel_Factory implements Factory<SubmitMultipartViewModel> {
  private final Provider<SubmitMovieRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public SubmitMultipartViewModel_Factory(Provider<SubmitMovieRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SubmitMultipartViewModel get() {
    // The repository is requested first and the resources provider second, matching the parameter
    // order of newInstance and the view model constructor.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static SubmitMultipartViewModel_Factory create(
      Provider<SubmitMovieRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new SubmitMultipartViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  // Builds directly from dependencies the caller already holds, bypassing the providers.
  public static SubmitMultipartViewModel newInstance(SubmitMovieRepository repository,
      ResourcesProvider resourcesProvider) {
    return new SubmitMultipartViewModel(repository, resourcesProvider);
  }
}
