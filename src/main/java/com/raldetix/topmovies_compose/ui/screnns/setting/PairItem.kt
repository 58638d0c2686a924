package com.raldetix.topmovies_compose.ui.screnns.setting

/**
 * A setting's stored code and the label shown for it.
 */
data class PairItem(val code: String, val displayName: String)
