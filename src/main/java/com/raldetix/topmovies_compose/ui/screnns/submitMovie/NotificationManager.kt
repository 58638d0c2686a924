/*
 * Posts a notification for a created movie, with a title that names the upload kind and text that
 * shows the movie's id. Both show methods build through builder and post through notify, which
 * registers the channel before every post. The movie id is also the notification id, so a second
 * post for the same id replaces the first.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.util.Convertors

/**
 * Tells that a submitted movie was created; callers check POST_NOTIFICATIONS first.
 */
class NotificationManager(private val context: Context) {

    fun showSimpleNotification(movieId: Int) {
        notify(movieId, builder(R.string.submit_movie_base64, movieId))
    }

    /**
     * Shows the picked poster with the notification when there is one.
     */
    fun showImageNotification(movieId: Int, imageUri: Uri?) {
        val builder = builder(R.string.submit_movie_multipart, movieId)
        imageUri?.let {
            // The picked image is decoded once and used both as the large icon and as the expanded
            // picture.
            val poster = Convertors().convertUriToBitmap(context, it)
            builder.setLargeIcon(poster).setStyle(NotificationCompat.BigPictureStyle().bigPicture(poster))
        }
        notify(movieId, builder)
    }

    /**
     * setAutoCancel removes the notification when it is tapped. For example, movie 42 gives the
     * string of R.string.id, then a colon, then 42.
     */
    private fun builder(title: Int, movieId: Int) = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.place_holder)
        .setContentTitle(context.getString(title))
        .setContentText("${context.getString(R.string.id)}: $movieId")
        .setAutoCancel(true)

    @SuppressLint("MissingPermission")
    private fun notify(movieId: Int, builder: NotificationCompat.Builder) {
        val manager = NotificationManagerCompat.from(context)
        // Creating a channel that already exists with the same values does nothing. That is why
        // this runs on every post: it makes sure the channel exists before notify.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.app_name))
                .build()
        )
        // Passing movieId as the id makes a repeat post for the same movie update the notification
        // instead of adding one.
        manager.notify(movieId, builder.build())
    }

    private companion object {
        const val CHANNEL_ID = "submitted_movies"
    }
}
