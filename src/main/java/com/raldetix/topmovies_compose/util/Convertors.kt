/*
 * Stateless helpers for display text, image encoding and upload parts, plus Room's list
 * converters; each call uses only its own arguments.
 */
package com.raldetix.topmovies_compose.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.room.TypeConverter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Conversions for the screens and the uploads; the two TypeConverters keep List<String> columns
 * as JSON arrays in Room.
 */
class Convertors {

    /**
     * For example, Crime and Drama give "Crime, Drama".
     */
    fun convertListToText(list: List<String>): String = list.joinToString(", ")

    fun convertUriToBitmap(context: Context, uri: Uri): Bitmap =
        context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }

    fun convertBitmapTOBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        // Compresses to JPEG at quality 90. NO_WRAP keeps the Base64 text on one line, without
        // newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    fun convertImagePathToRequestBody(path: String, partName: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(partName, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    }

    @TypeConverter
    fun fromList(list: List<String>): String = JSONArray(list).toString()

    @TypeConverter
    fun toList(json: String): List<String> = JSONArray(json).let { array -> List(array.length()) { array.getString(it) } }
}
