/*
 * Creates SearchHistoryViewModel instances for Dagger, each backed by a RoomRepository fetched
 * from its provider. create wraps a provider in a new factory, and newInstance builds the view
 * model directly from an existing repository.
 */
package com.raldetix.topmovies_compose.ui.screnns.search;

import com.raldetix.topmovies_compose.data.repository.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryViewModel_Factory implements Factory<SearchHistoryViewModel> {
  private final Provider<RoomRepository> repositoryProvider;

  public SearchHistoryViewModel_Factory(Provider<RoomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchHistoryViewModel get() {
    // The provider is queried on each call, and each call builds a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static SearchHistoryViewModel_Factory create(
      Provider<RoomRepository> repositoryProvider) {
    return new SearchHistoryViewModel_Factory(repositoryProvider);
  }

  public static SearchHistoryViewModel newInstance(RoomRepository repository) {
    return new SearchHistoryViewModel(repository);
  }
}
