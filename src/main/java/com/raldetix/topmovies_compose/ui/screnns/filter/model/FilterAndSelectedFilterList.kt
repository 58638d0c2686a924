/*
 * Pairs available filter names with the selected ones, and only selectedFilters can be reassigned.
 */
package com.raldetix.topmovies_compose.ui.screnns.filter.model

data class FilterAndSelectedFilterList(
    val filters: Set<String> = emptySet(),
    var selectedFilters: Set<String> = emptySet()
)
