/*
 * Keeps a coroutine scope alive for as long as a Compose remember slot holds this object, and
 * converts Coil image results into map marker bitmap descriptors. onRemembered opens the scope and
 * launches a pipeline that executes each non-null ImageRequest, maps the result through toState
 * and hands it to updateState. onAbandoned and onForgotten cancel the scope.
 */
package com.instacart.shopper.maps.utilities.models.marker

import android.graphics.Bitmap
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.snapshotFlow
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class AsyncBitmapDescriptor() : RememberObserver {
    /**
     * Non-null only between onRemembered and onAbandoned or onForgotten; a non-null value also
     * stops a second scope from being opened.
     */
    private var rememberScope: CoroutineScope? = null

    sealed class State {
        data class Success(
            val bitmapDescriptor: BitmapDescriptor,
            val result: SuccessResult,
        ) : State()

        data class Error(
            val bitmapDescriptor: BitmapDescriptor?,
            val result: ErrorResult,
        ) : State()
    }

    /**
     * Suspends because both size resolution and the transformations are suspend calls. A success
     * uses the loaded drawable unchanged. An error runs the request's transformations over its
     * error drawable. With no error drawable, the descriptor is null.
     */
    private suspend fun toState(result: ImageResult): State {
        return when (result) {
            is SuccessResult -> {
                val bitmap: Bitmap = result.drawable.toBitmap()
                State.Success(
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap),
                    result = result
                )
            }
            is ErrorResult -> {
                // The size is resolved once, and every transformation gets that same size.
                val size = result.request.sizeResolver.size()
                var drawable = result.drawable
                if (drawable != null) {
                    var bitmap = drawable.toBitmap()
                    // Transformations are applied in order, each to the previous output: with [A,
                    // B] the descriptor shows B(A(bitmap)).
                    result.request.transformations.forEach { transformation ->
                        bitmap = transformation.transform(bitmap, size)
                    }
                    State.Error(
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap),
                        result = result
                    )
                } else {
                    State.Error(
                        bitmapDescriptor = null,
                        result = result
                    )
                }
            }
        }
    }

    private fun updateState(state: State) {

    }

    override fun onRemembered() {
        if (rememberScope != null) return

        // SupervisorJob keeps a failed child from cancelling the whole scope.
        rememberScope = CoroutineScope(SupervisorJob() + (Dispatchers.Main.immediate))
        rememberScope!!.launch {
            // mapLatest cancels an execute still in progress when a newer non-null request
            // arrives.
            snapshotFlow<ImageRequest?> { null }
                .filterNotNull()
                .mapLatest { request ->
                    val imageRequest = request.newBuilder().build()
                    toState(imageRequest.context.imageLoader.execute(imageRequest))
                }
                .collect(::updateState)
        }
    }

    override fun onAbandoned() {
        // Cancelling and clearing the scope lets a later onRemembered start a fresh one.
        rememberScope?.cancel()
        rememberScope = null
    }

    override fun onForgotten() {
        rememberScope?.cancel()
        rememberScope = null
    }
}
