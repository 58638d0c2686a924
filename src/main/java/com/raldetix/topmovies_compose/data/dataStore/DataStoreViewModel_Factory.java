/*
 * Builds DataStoreViewModel from four providers: the token, locale, biometric and theme managers.
 * The constructor and create only store the providers, while get resolves every dependency and
 * delegates to newInstance.
 */
package com.raldetix.topmovies_compose.data.dataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreViewModel_Factory implements Factory<DataStoreViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public DataStoreViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public DataStoreViewModel get() {
    // Each call asks all four providers again, so any unscoped manager is created fresh per view
    // model. The arguments are passed in the constructor's declared order.
    return newInstance(tokenManagerProvider.get(), localeManagerProvider.get(), biometricManagerProvider.get(), themeManagerProvider.get());
  }

  public static DataStoreViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new DataStoreViewModel_Factory(tokenManagerProvider, localeManagerProvider, biometricManagerProvider, themeManagerProvider);
  }

  /**
   * Lets callers that already hold the four managers construct the view model without going
   * through providers. A change to the DataStoreViewModel constructor signature must be mirrored
   * here.
   */
  public static DataStoreViewModel newInstance(TokenManager tokenManager,
      LocaleManager localeManager, BiometricManager biometricManager, ThemeManager themeManager) {
    return new DataStoreViewModel(tokenManager, localeManager, biometricManager, themeManager);
  }
}
