/*
 * Declares a single hook that injects dependencies into TopMoviesApplication.
 */
package com.raldetix.topmovies_compose;

public interface TopMoviesApplication_GeneratedInjector {
  void injectTopMoviesApplication(TopMoviesApplication topMoviesApplication);
}
