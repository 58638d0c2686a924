/*
 * Through out T, the one Loading object stands in for every Resource<T>.
 */
package com.raldetix.moviesAppCompose.data.model.ui

/**
 * The state of a screen's data: Loading until it arrives, then Success holding it.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<T>(val data: T) : Resource<T>()
}
