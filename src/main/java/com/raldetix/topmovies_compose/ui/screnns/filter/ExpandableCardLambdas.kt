/*
 * Defines composable lambdas for the filter screen. One is a 40 dp drop-down arrow icon tinted
 * with the theme's onPrimary color, and the other shows an ExpandableCard with fixed data for
 * previewing.
 */
package com.raldetix.topmovies_compose.ui.screnns.filter

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raldetix.topmovies_compose.ui.screnns.filter.model.UiFilter

internal val dropDownArrowIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowDropDown, "Drop-down-arrow", Modifier.size(40.dp),
    MaterialTheme.colorScheme.onPrimary) }
/**
 * Four entries share one label and differ only in their boolean flag, so both flag states are
 * shown. The selection callback does nothing.
 */
internal val expandableCardPreview: @Composable () -> Unit = { ExpandableCard(Modifier, "genre", listOf(UiFilter("filter1", false),
    UiFilter("filter1", true),UiFilter("filter1", true),UiFilter("filter1", false)),
    filterOptionSelected = {} ) }
