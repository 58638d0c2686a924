package com.raldetix.topmovies_compose.ui.screnns.filter.model

// The display name and selected state of filter
data class UiFilter(
    val filterDisplayName: String,
    val isSelected: Boolean
)
