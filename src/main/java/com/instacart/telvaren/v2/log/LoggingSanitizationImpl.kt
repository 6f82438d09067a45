/*
 * Holds shared logging sanitization settings. These are the property names to mask, taken from
 * MASKED_PROPERTIES_STRICT. They also include exception classes treated as ignorable, which are
 * mostly DNS, socket, timeout, TLS and HTTP/2 stream-reset failures plus UnavailableException.
 */
package com.instacart.telvaren.v2.log

import com.instacart.shopper.rpc.UnavailableException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import okhttp3.internal.http2.StreamResetException

internal object LoggingSanitizationImpl {
    /**
     * Converting to a Set drops duplicate names and gives constant-time membership checks.
     */
    val maskedProperties: Set<String> = MASKED_PROPERTIES_STRICT.toSet()

    val ignoredExceptionTypes: Set<Class<out Throwable>> = setOf(
        UnknownHostException::class.java,
        SocketTimeoutException::class.java,
        SocketException::class.java,
        SSLPeerUnverifiedException::class.java,
        SSLHandshakeException::class.java,
        ConnectException::class.java,
        InterruptedIOException::class.java,
        StreamResetException::class.java,
        NoRouteToHostException::class.java,
        SSLProtocolException::class.java,
        UnavailableException::class.java
    )
}
