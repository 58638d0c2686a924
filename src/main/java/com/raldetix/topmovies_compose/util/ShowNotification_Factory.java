/*
 * Creates ShowNotification objects for Dagger from two providers, one supplying an Activity and
 * the other a Context. The graph passes the providers in through create or the constructor. Each
 * get call asks both providers for a value and passes the values to newInstance.
 */
package com.raldetix.topmovies_compose.util;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowNotification_Factory implements Factory<ShowNotification> {
  private final Provider<Activity> activityProvider;

  private final Provider<Context> contextProvider;

  public ShowNotification_Factory(Provider<Activity> activityProvider,
      Provider<Context> contextProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShowNotification get() {
    // The Activity is requested before the Context, in the same order the ShowNotification
    // constructor takes them.
    return newInstance(activityProvider.get(), contextProvider.get());
  }

  public static ShowNotification_Factory create(Provider<Activity> activityProvider,
      Provider<Context> contextProvider) {
    return new ShowNotification_Factory(activityProvider, contextProvider);
  }

  // Builds from an Activity and a Context the caller already holds, skipping the providers. The
  // Activity comes first and the Context second.
  public static ShowNotification newInstance(Activity activity, Context context) {
    return new ShowNotification(activity, context);
  }
}
