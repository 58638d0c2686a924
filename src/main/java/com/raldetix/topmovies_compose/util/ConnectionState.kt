/*
 * Reports network connectivity to Compose. It has a sealed pair of states, a one-time read of the
 * current state, and a State that follows changes through system callbacks.
 */
package com.raldetix.topmovies_compose.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState

sealed class ConnectionState {
    object Available : ConnectionState()
    object Unavailable : ConnectionState()
}

/**
 * Anything but a connected active network, including no network at all, counts as Unavailable.
 */
private fun ConnectivityManager.currentState(): ConnectionState =
    if (activeNetworkInfo?.isConnected == true) ConnectionState.Available else ConnectionState.Unavailable

/**
 * Starts from the current connectivity and follows the system's default-network callbacks until
 * the caller leaves composition.
 */
@Composable
fun connectivityState(context: Context): State<ConnectionState> {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    // The current reading is the initial value, so the first frame already shows a state before
    // any callback arrives.
    return produceState(initialValue = connectivityManager.currentState()) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                value = ConnectionState.Available
            }

            override fun onLost(network: Network) {
                value = ConnectionState.Unavailable
            }
        }
        // When the callback is registered, the system calls onAvailable at once if a default
        // network exists.
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Suspends until the caller leaves composition, then unregisters so the callback does not
        // outlive the screen.
        awaitDispose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
