/*
 * Pins the validation helpers and the movie list filter with table-style checks, each list of
 * inputs mapped to a list of expected results. The filter checks show that genres within one set
 * are alternatives, and so are IMDb ranges within one set. An empty set imposes no limit, and the
 * two sets must both match.
 */
package com.raldetix.topmovies_compose

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.ui.screnns.filter.matches
import com.raldetix.topmovies_compose.ui.screnns.filter.model.ModelDataForMovieList
import com.raldetix.topmovies_compose.util.isValidEmail
import com.raldetix.topmovies_compose.util.isValidImdbId
import com.raldetix.topmovies_compose.util.isValidPassword
import com.raldetix.topmovies_compose.util.isValidUserName
import com.raldetix.topmovies_compose.util.isValidYear
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun formFieldRules() {
        // A lone @ is not enough, since text after it is required, and empty input is invalid.
        assertEquals(listOf(true, false, false, false), listOf("ann@example.com", "ann@", "ann.example.com", "").map(::isValidEmail))
        // Passwords need at least 8 characters: 8 passes and 7 fails.
        assertEquals(listOf(true, false), listOf("12345678", "1234567").map(::isValidPassword))
        // A two-letter name fails with or without padding spaces, while three letters pass.
        assertEquals(listOf(true, false, false), listOf("Ann", "An", "  An  ").map(::isValidUserName))
        // tt followed by 7 or 8 digits passes. Six digits, a missing prefix or a trailing letter
        // fails.
        assertEquals(listOf(true, true, false, false, false), listOf("tt0111161", "tt10872600", "tt011116", "0111161", "tt0111161x").map(::isValidImdbId))
        // Only exactly four digits pass: 0, five digits and a letter all fail.
        assertEquals(listOf(true, false, false, false), listOf("2021", "0", "20210", "20a1").map(::isValidYear))
    }

    @Test
    fun filterRules() {
        val comedy = DomainMovieModel(genres = listOf("Comedy", "Crime"), imdb_rating = "8.1")
        val drama = DomainMovieModel(genres = listOf("Drama"), imdb_rating = "9.0")
        // An empty rating falls in no IMDb range but still passes when no range is chosen.
        val unrated = DomainMovieModel(genres = listOf("Drama"), imdb_rating = "")
        val movies = listOf(comedy, drama, unrated)
        fun matching(genres: Set<String> = emptySet(), imdb: Set<String> = emptySet()) =
            movies.filter { ModelDataForMovieList(genres, imdb).matches(it) }

        assertEquals(movies, matching())
        assertEquals(listOf(comedy), matching(genres = setOf("Crime")))
        // Genres are alternatives: Crime or Drama keeps all three movies, the unrated one
        // included.
        assertEquals(listOf(comedy, drama, unrated), matching(genres = setOf("Crime", "Drama")))
        assertEquals(listOf(drama), matching(imdb = setOf("9 - 10")))
        // 8.1 falls in 8 - 9, and 9.0 lands in 9 - 10 as the check above shows. The unrated movie
        // matches neither range.
        assertEquals(listOf(comedy, drama), matching(imdb = setOf("8 - 9", "9 - 10")))
        // Genre and rating must both match: the comedy is rated 8.1, which is outside 9 - 10.
        assertEquals(emptyList<DomainMovieModel>(), matching(genres = setOf("Comedy"), imdb = setOf("9 - 10")))
    }
}
