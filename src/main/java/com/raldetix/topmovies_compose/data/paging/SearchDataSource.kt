/*
 * Pages through movie search results for one fixed query string. load asks ApiClient for a page
 * number, maps each item to DomainMovieModel with MovieMapper, and gives Paging the neighbouring
 * page keys. Keys are 1-based page numbers, starting at 1 when Paging supplies no key.
 */
package com.raldetix.topmovies_compose.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.raldetix.moviesAppCompose.data.remote.SimpleResponse
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.model.network.PagingModel
import com.raldetix.topmovies_compose.data.remote.ApiClient

class SearchDataSource(
    private val apiClient: ApiClient,
    private val movieMapper: MovieMapper,
    private val userSearch: String
) : PagingSource<Int, DomainMovieModel>() {
    /**
     * Chooses the page to reload after invalidation from the page nearest the last viewed
     * position: a prevKey of 2 gives 3, and with only a nextKey of 4 it also gives 3; with no
     * viewed position it gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, DomainMovieModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    }

    /**
     * current_page 3 with page_count 5 gives 4, current_page 5 gives null, and a missing body
     * gives null.
     */
    private fun calculateNextPage(request: SimpleResponse<PagingModel>): Int? {
        return request.bodyNullable?.let {
            val pageCount = it.metadata.page_count
            val current = it.metadata.current_page.toInt()
            if (current < pageCount) {
                current + 1
            } else {
                null
            }
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, DomainMovieModel> {
        val page = params.key ?: 1
        return try {
            val response = apiClient.getMoviesPagingByName(userSearch, page)
            val movies = response.bodyNullable?.data
            val noMoreData = movies?.isEmpty()
            // An empty or missing list ends paging in both directions, so the first empty page is
            // the last one loaded.
            if (!movies.isNullOrEmpty()) {
                LoadResult.Page(
                    data = movies.map { movieMapper.buildFrom(it) },
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (noMoreData!!) null else page + 1
                )
            } else {
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }
        } catch (ex: Exception) {
            // Any thrown exception, such as a network failure, becomes an error result for Paging
            // instead of escaping load.
            return LoadResult.Error(ex)
        }
    }
}
