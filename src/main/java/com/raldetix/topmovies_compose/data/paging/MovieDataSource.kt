/*
 * Paging source keyed by page number. load fetches one page through the supplied function and maps
 * each movie. It then sets the neighbour keys from the page number and page_count.
 */
package com.raldetix.topmovies_compose.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.raldetix.moviesAppCompose.data.remote.SimpleResponse
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.model.network.PagingModel
import java.io.IOException

/**
 * Pages the movies that loadPage fetches (all movies, or one genre's), page 1 first, until the
 * metadata's page_count.
 */
class MovieDataSource(
    private val movieMapper: MovieMapper,
    private val loadPage: suspend (page: Int) -> SimpleResponse<PagingModel>
) : PagingSource<Int, DomainMovieModel>() {
    override fun getRefreshKey(state: PagingState<Int, DomainMovieModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own number from a neighbour key. For example, prevKey 2
            // gives 3; with no prevKey (page 1), nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DomainMovieModel> {
        // A null key means the first load, which always starts at page 1.
        val page = params.key ?: 1
        val response = loadPage(page)
        // Unsuccessful also covers a call that threw, so body below is read only after a
        // successful response.
        if (!response.isSuccessful) {
            return LoadResult.Error(IOException("page $page could not be loaded"))
        }
        val body = response.body
        return LoadResult.Page(
            data = body.data.map { movieMapper.buildFrom(it) },
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (page < body.metadata.page_count) page + 1 else null
        )
    }
}
