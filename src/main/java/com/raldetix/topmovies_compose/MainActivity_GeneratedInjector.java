/*
 * Declares a single hook that injects dependencies into a MainActivity.
 */
package com.raldetix.topmovies_compose;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
