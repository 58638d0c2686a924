/*
 * Checks the previous and next keys that the two paging sources produce. MovieDataSource gets a
 * fake fetch that records each requested page number and reports three pages, so its keys can be
 * traced without a server. SearchDataSource queries the stub server instead. Every load is a
 * Refresh with a load size of 10, and keys() reduces a Page to its previous key, next key and item
 * count.
 */
package com.raldetix.topmovies_compose

import androidx.paging.PagingSource
import com.raldetix.moviesAppCompose.data.remote.SimpleResponse
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.model.network.Metadata
import com.raldetix.topmovies_compose.data.model.network.NetworkMovieModel
import com.raldetix.topmovies_compose.data.model.network.PagingModel
import com.raldetix.topmovies_compose.data.paging.MovieDataSource
import com.raldetix.topmovies_compose.data.paging.SearchDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class PagingKeysTest {
    @get:Rule
    val stub = StubServerRule()

    private fun PagingSource<Int, *>.loadPage(key: Int?) = runBlocking {
        load(PagingSource.LoadParams.Refresh(key, 10, false))
    }

    private fun PagingSource.LoadResult<Int, *>.keys() =
        (this as PagingSource.LoadResult.Page).let { listOf(it.prevKey, it.nextKey, it.data.size) }

    @Test
    fun movieSourceKeysFollowThePageCount() {
        val requested = mutableListOf<Int>()
        val source = MovieDataSource(MovieMapper()) { page ->
            requested += page
            // Each call returns one movie, with metadata that puts the last page at 3.
            SimpleResponse(Response.success(PagingModel(listOf(NetworkMovieModel(id = page)), Metadata("$page", 3, 10, 21))))
        }
        // A null key loads page 1, with no previous key and 2 as next. Page 2 gives 1 and 3. Page
        // 3 is the last, so its next key is null. The recorded requests show that null was sent as
        // page 1.
        assertEquals(listOf(null, 2, 1), source.loadPage(null).keys())
        assertEquals(listOf(1, 3, 1), source.loadPage(2).keys())
        assertEquals(listOf(2, null, 1), source.loadPage(3).keys())
        assertEquals(listOf(1, 2, 3), requested)

        // An HTTP 500 response must surface as LoadResult.Error rather than as an empty page.
        val failing = MovieDataSource(MovieMapper()) { SimpleResponse(Response.error(500, "".toResponseBody())) }
        assertTrue(failing.loadPage(1) is PagingSource.LoadResult.Error)
    }

    @Test
    fun searchSourceKeysGoOnUntilAnEmptyPage() {
        val source = SearchDataSource(apiClient(), MovieMapper(), "a")
        // For the query a, page 1 holds 10 items and page 2 holds 7, yet page 2 still gets a next
        // key of 3. Only the empty page 3 gets null keys, so the source stops on an empty page,
        // not on a short one.
        assertEquals(listOf(null, 2, 10), source.loadPage(null).keys())
        assertEquals(listOf(1, 3, 7), source.loadPage(2).keys())
        assertEquals(listOf(null, null, 0), source.loadPage(3).keys())
        // A query that matches nothing gives an empty first page with no keys.
        assertEquals(listOf(null, null, 0), SearchDataSource(apiClient(), MovieMapper(), "zzz").loadPage(null).keys())
    }
}
