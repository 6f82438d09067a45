/*
 * Filters Coil image-load errors and logs only what remains, wrapped in ImageDownloadFailure,
 * through a tagged TimberLogger debug call that carries the request data. The checks run in order:
 * data that is not a usable URL string, connection errors, FileNotFoundException, then any
 * non-PROD environment. The first check that matches returns without logging.
 */
package com.instacart.telvaren.v2.image

import coil.EventListener
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger
import java.io.FileNotFoundException
import javax.inject.Inject

class DefaultCoilEventListener @Inject constructor(
    val configuration: ShoppingConfiguration
) : EventListener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        val requestData = request.data
        // Only non-blank String data other than the literal "fake_url" goes on to be checked; for
        // example, an Int drawable resource id returns here.
        if (!(requestData is String && requestData.isNotBlank() && request.data != "fake_url")) {
            return
        }

        // Don't record any failure due to connection errors.
        val throwable = result.throwable
        // The let yields null when there is no throwable, so a null throwable falls through to the
        // later checks. Only the error itself and its immediate cause are tested as connection
        // exceptions, not deeper causes.
        if (throwable?.let { error ->
            var isConnectionError = ISErrorController.isConnectionException(error.javaClass)
            error.cause?.let { cause ->
                isConnectionError = isConnectionError || ISErrorController.isConnectionException(cause.javaClass)
            }
            isConnectionError
        } == true) {
            return
        }

        // Don't record missing-file errors
        if (result.throwable is FileNotFoundException) {
            return
        }

        // don't report any image failures in non-prod versions
        if (configuration.envType != ShoppingConfiguration.EnvType.PROD) {
            return
        }

        (TimberLogger.tag("image-download-failure") as TimberLogger).d(ImageDownloadFailure(result.throwable), null,
            LogValue(key = "request-data", value = result.request.data.toString()))
    }

}
