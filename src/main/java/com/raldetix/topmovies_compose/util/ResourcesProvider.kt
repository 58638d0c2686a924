/*
 * Wraps the application context's getString so view models can turn string resource ids into text;
 * Hilt injects the context.
 */
package com.raldetix.topmovies_compose.util

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Lets view models read strings without holding an activity.
 */
class ResourcesProvider @Inject constructor(@ApplicationContext private val context: Context) {
    fun getString(@StringRes id: Int): String = context.getString(id)
}
