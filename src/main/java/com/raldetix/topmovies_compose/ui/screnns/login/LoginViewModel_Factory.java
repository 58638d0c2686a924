/*
 * Constructs LoginViewModel for Dagger from a UserRepository and a ResourcesProvider, each drawn
 * from its own provider at the moment get is called.
 */
package com.raldetix.topmovies_compose.ui.screnns.login;

import com.raldetix.topmovies_compose.data.repository.UserRepository;
import com.raldetix.topmovies_compose.util.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public LoginViewModel_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are resolved on each call, so each get yields a fresh LoginViewModel. The
    // arguments are passed in the order of the constructor's parameters.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new LoginViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  public static LoginViewModel newInstance(UserRepository repository,
      ResourcesProvider resourcesProvider) {
    // Usable directly when both dependencies are already at hand.
    return new LoginViewModel(repository, resourcesProvider);
  }
}
