/*
 * Application base that builds the singleton component from
 * DaggerTopMoviesApplication_HiltComponents_SingletonC and injects the application before the
 * platform's onCreate work runs. The injected flag makes a repeated onCreate skip injection.
 */
package com.raldetix.topmovies_compose;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in place of the base class that Hilt's processor generates (no Hilt processor
 * runs in this build): it creates the Dagger component that TopMoviesApplication_HiltComponents
 * declares and injects the application in onCreate.
 */
public abstract class Hilt_TopMoviesApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerTopMoviesApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TopMoviesApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so fields are ready for anything that runs inside
    // it.
    if (!injected) {
      injected = true;
      ((TopMoviesApplication_GeneratedInjector) generatedComponent())
          .injectTopMoviesApplication(UnsafeCasts.<TopMoviesApplication>unsafeCast(this));
    }
    super.onCreate();
  }
}
