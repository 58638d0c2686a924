/*
 * Turns a picked image's Uri into a path on disk that File-based code can open.
 */
package com.raldetix.topmovies_compose.util

import android.content.Context
import android.net.Uri
import java.io.File

object RealPathUtil {
    /**
     * A file Uri gives its own path. A content Uri, such as the photo picker's, has no file path,
     * so its bytes are copied into the cache and that file's path is returned.
     */
    fun getRealPath(context: Context, uri: Uri): String {
        // A file Uri already names a path on disk, so nothing is copied.
        if (uri.scheme == "file") return uri.path!!
        // For example, a content Uri whose last segment is 123 gives upload_123 in the cache
        // directory, and picking the same Uri again overwrites that file.
        val file = File(context.cacheDir, "upload_${uri.lastPathSegment ?: "image"}")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }
}
