package com.raldetix.topmovies_compose.util

import android.app.Activity
import android.content.Context
import javax.inject.Inject

/**
 * Activity-bound holder that ShowNotification_Factory builds; nothing reads it yet.
 */
class ShowNotification @Inject constructor(val activity: Activity, val context: Context)
