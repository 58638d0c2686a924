/*
 * Turns Retrofit calls into values: safeApiCall runs the call, and a thrown exception becomes a
 * wrapper over null, which isSuccessful and bodyNullable read as failure and no body.
 */
package com.raldetix.moviesAppCompose.data.remote

import retrofit2.Response

/**
 * Wraps a Retrofit response; a call that threw holds no response and counts as unsuccessful, so
 * callers never catch.
 */
class SimpleResponse<T>(private val response: Response<T>?) {

    val isSuccessful: Boolean
        get() = response?.isSuccessful == true

    /**
     * Only for a successful response; throws when there is no body.
     */
    val body: T
        get() = response!!.body()!!

    val bodyNullable: T?
        get() = response?.body()

    companion object {
        // Only Exception is caught, so an Error still propagates.
        suspend fun <T> safeApiCall(call: suspend () -> Response<T>): SimpleResponse<T> = try {
            SimpleResponse(call())
        } catch (ex: Exception) {
            SimpleResponse(null)
        }
    }
}
