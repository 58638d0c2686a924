/*
 * The application class; its base builds the Hilt singleton component and injects it in onCreate.
 */
package com.raldetix.topmovies_compose

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class TopMoviesApplication : Hilt_TopMoviesApplication()
