package com.instacart.shopper.core.errors

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Turns errors into what an ErrorView shows.
 */
object ISErrorController {

    /** Shows the error's title and message on view. */
    fun handleError(throwable: Throwable, view: ErrorView) {
        val error = throwable.toPresentableError()
        view.showError(
            ISErrorContent(
                message = error.message().getValue(view.getResources()),
                title = error.title().getValue(view.getResources())
            )
        )
    }

    /**
     * True for the failures of a connection that could not be made or was lost (no network, DNS,
     * refused or reset connections, timeouts, TLS), which are not worth reporting.
     */
    fun isConnectionException(type: Class<out Throwable>): Boolean =
        CONNECTION_EXCEPTIONS.any { it.isAssignableFrom(type) }

    private val CONNECTION_EXCEPTIONS = listOf(
        UnknownHostException::class.java,
        ConnectException::class.java,
        NoRouteToHostException::class.java,
        SocketException::class.java,
        InterruptedIOException::class.java,
        SSLException::class.java,
    )
}
