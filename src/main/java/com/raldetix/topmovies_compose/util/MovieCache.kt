/*
 * A process-wide map of movies by id. ConcurrentHashMap lets code on different threads read and
 * write it at the same time.
 */
package com.raldetix.topmovies_compose.util

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Movies fetched by id, kept for the life of the process.
 */
object MovieCache {
    val movieMap: MutableMap<Int, DomainMovieModel> = ConcurrentHashMap()
}
