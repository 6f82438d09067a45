/*
 * Logs each HTTP exchange under the Retrofit tag. intercept first picks a level: NONE for protobuf
 * requests while the RPC logging toggle is on, else the first endpoint override whose pattern
 * matches the URL, else BODY. At NONE the request just proceeds. Otherwise logRequest writes the
 * request line, the call is timed, failures are logged with a classification tag and rethrown, and
 * logResponse writes status, duration and, when the level allows, the body. Headers come only from
 * HEADER_ALLOW_LIST, attribute URLs have digit runs replaced by *, and listed fields in form and
 * JSON bodies are masked.
 */
package com.instacart.telvaren.v2.data.remote.interceptor

import android.os.SystemClock
import com.instacart.telvaren.v2.log.MASKED_PROPERTIES_STRICT
import com.instacart.telvaren.v2.log.RpcLoggingRouletteImpl
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.LogPriority
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.network.headers.HEADER_ALLOW_LIST
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets.UTF_8
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import okio.BufferedSink

class ShopperHttpLoggingInterceptor(
    private val demoModeApi: DemoModeApi,
    private val rpcLoggingRoulette: RpcLoggingRouletteImpl,
) : Interceptor {

    /**
     * NONE and BASIC carry the same flags; they differ only because intercept returns before any
     * logging at NONE, while BASIC still logs the request and response lines.
     */
    enum class Level(val logHeaders: Boolean, val logBody: Boolean) {
        /** No logs. */
        NONE(logHeaders = false, logBody = false),

        /** Logs request and response lines. */
        BASIC(logHeaders = false, logBody = false),

        /** Logs request and response lines and their allow-listed headers. */
        HEADERS(logHeaders = true, logBody = false),

        /** Logs request and response lines, their allow-listed headers and bodies (if present). */
        BODY(logHeaders = true, logBody = true),

        /** Logs request and response bodies (if present) without headers. */
        BODY_ONLY(logHeaders = false, logBody = true)
    }

    /**
     * Fallback level when no endpoint override matches.
     */
    private val level = Level.BODY
    private val endpointOverrides = ENDPOINT_OVERRIDES_RELEASE

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast gives access to connection() in logRequest; a chain of any other type fails
        // here with ClassCastException.
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val url = request.url.toString()

        val enableRpcLogging = FeatureToggle("platform_android_enable_rpc_logging")
        var isRpcRequest = rpcLoggingRoulette.client.evaluate(enableRpcLogging)
        if (isRpcRequest) {
            // The toggle alone is not enough: only a body whose content type equals
            // application/protobuf marks an RPC request, so bodiless or JSON requests keep normal
            // logging.
            isRpcRequest = request.body?.contentType() == "application/protobuf".toMediaType()
        }

        val logLevel = when {
            isRpcRequest -> Level.NONE
            else -> endpointOverrides.entries.firstOrNull { (key, _) ->
                key.toRegex().containsMatchIn(url)
            }?.value ?: level
        }

        // Returns before timing, so requests at NONE produce no log lines, not even on failure.
        if (logLevel == Level.NONE) {
            return realChain.proceed(request)
        }

        // A failure while logging is reported by handleThrowable and the request still proceeds.
        try {
            logRequest(request, chain, logLevel)
        } catch (e: Throwable) {
            handleThrowable("request", e)
        }

        // Monotonic clock started after request logging, so the duration excludes that work and is
        // unaffected by wall-clock changes.
        val requestStartNs: Long = SystemClock.elapsedRealtimeNanos()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // Never null: falls back from the localized message to the plain message, then to the
            // class name.
            val message = e.localizedMessage ?: e.message ?: e.javaClass.name
            val attributes = request.asLogAttributes()
            // Cancelled calls are not logged but are still rethrown below.
            if (!message.equals("canceled", ignoreCase = true)) {
                // Counts as a connection problem if either the exception or its direct cause is a
                // connection exception class.
                val connectionException = ISErrorController.isConnectionException(e.javaClass)
                    || e.cause?.let { cause -> ISErrorController.isConnectionException(cause.javaClass) } ?: false
                var warning: String? = null
                if (connectionException) {
                    // Tag chosen from the message text, first match wins; e.g. "Read timed out"
                    // gives timeout, "Failed to connect to host" gives connection_failure, and an
                    // unmatched message falls back to the class's simple name.
                    val tag = when {
                        message.startsWith("Dns lookup failed", true) -> "dns_failure"
                        message.startsWith("timeout", true) || message.contains("timed out", true) -> "timeout"
                        message.equals("Socket is closed", true) -> "socket_closed"
                        message.startsWith("Failed to connect", true) -> "connection_failure"
                        message.startsWith("unknown host", true) -> "unknown_host"
                        else -> e.javaClass.simpleName
                    }
                    // canonicalName is null for anonymous or local classes, so an empty string is
                    // logged instead.
                    attributes.add(LogValue("class", e.javaClass.canonicalName ?: ""))
                    attributes.add(LogValue("tag", tag))
                    warning = "Connection issue: $message"
                } else if (e is InterruptedException || e is InterruptedIOException) {
                    attributes.add(LogValue("tag", "interrupted"))
                    warning = "Interrupted: $message"
                }
                // Other exceptions are still logged, with a null message and only the request
                // attributes.
                logger().w(null, warning, *attributes.toTypedArray())
            }
            // Rethrows the original exception so callers see the failure unchanged.
            throw e
        }
        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - requestStartNs)
        val requestUrl = request.url.toString()

        // Substring match on the full URL; these endpoints skip response logging, though their
        // request was already logged above.
        val ignoredEndpoints = ENDPOINT_NO_LOG_LIST.any {
            requestUrl.contains(it)
        }

        if (ignoredEndpoints) {
            return response
        }

        // Logging errors are contained, so the response is still returned.
        try {
            logResponse(request, response, tookMs, logLevel)
        } catch (e: Throwable) {
            handleThrowable("response", e)
        }
        return response
    }

    /**
     * Logs the request line with allow-listed headers as attributes and, if enabled, the masked body.
     */
    private fun logRequest(request: Request, chain: RealInterceptorChain, logLevel: Level) {
        // Starts with the masked URL and method attributes built by Request.asLogAttributes.
        val attributes = request.asLogAttributes()

        val message = StringBuilder()

        val requestStartMessage = "--> ${request.method} ${request.url}"

        message.append(requestStartMessage)
        message.append(' ')

        val connection = chain.connection()
        // connection() can return null; the line then shows HTTP/1.1.
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1

        message.append(protocol)
        message.append(' ')

        val logHeads = logLevel.logHeaders
        val requestBody: RequestBody? = request.body

        // Without header logging only the body length is shown, which is -1 when the length is
        // unknown.
        if (!logHeads && requestBody != null) {
            message.append('(')
            message.append(requestBody.contentLength())
            message.append("-byte body ")
        }

        if (logHeads) {
            requestBody?.contentType()?.let {
                message.append("[Content-Type: $it] ")
            }
            // An unknown length of -1 is left out of both the attribute and the message.
            val contentLength = requestBody?.contentLength()?.takeIf { it != -1L }
            if (contentLength != null) {
                attributes.add(LogValue("http.content_length", contentLength))
                message.append("[Content-Length: $contentLength] ")
            }
            attributes.addAll(request.headers.asLogAttributes())
        }

        if (logLevel.logBody) {
            appendRequestBody(message, request)
        }

        val requestStartText = message.toString()
        // Request lines are logged at verbose priority whatever the level.
        logger().v(requestStartText, *attributes.toTypedArray())
    }

    /**
     * Logs the response line with allow-listed headers as attributes and, if enabled, the body.
     */
    private fun logResponse(
        request: Request,
        response: Response,
        tookMs: Long,
        logLevel: Level
    ) = with(response) {
        // Duration is added under both http.duration and duration.
        val attributes = request.asLogAttributes(
            LogValue("http.status_code", response.code),
            LogValue("http.duration", tookMs),
            LogValue("duration", tookMs),
        )

        val message = StringBuilder()

        val responseMessage = "<-- $code ${response.message} ${request.url} "
        message.append(responseMessage)

        val logHeads = logLevel.logHeaders
        val responseBody = body

        // Length is reported only when headers are not logged; it is -1 both for a missing body
        // and for an unknown length.
        if (!logHeads) {
            val contentLength: Long = responseBody?.contentLength() ?: -1L
            attributes.add(LogValue("http.content_length", contentLength))
            message.append("[Content-Length: $contentLength] ")
        }

        var bufferReadable = false
        // Body checks run in order: encoded, image type, larger than MAX_BODY_LOG_SIZE_BYTES, then
        // binary; only a body passing all of them is marked readable. An unknown length of -1
        // passes the size check.
        if (logLevel.logBody && responseBody != null) {
            val encodedBody = headers.isBodyEncoded()
            if (encodedBody) {
                message.append("\n(encoded body omitted)")
            } else {
                val contentType: String? = responseBody.contentType()?.type
                if (OMITTED_CONTENT_TYPE.contains(contentType)) {
                    message.append("\n(blacklisted content type ($contentType) body omitted)")
                } else {
                    val contentLength: Long = responseBody.contentLength()
                    val requestUrl = request.url.toString()
                    if (contentLength > MAX_BODY_LOG_SIZE_BYTES) {
                        message.append("\n(large body omitted [$contentLength-bytes])")
                        TimberLogger.w("Attempting to log large response body: (url: $requestUrl, contentLength: $contentLength)")
                    } else if (!responseBody.source().apply { request(Long.MAX_VALUE) }.buffer.isPlaintext()) {
                        message.append("\n(binary $contentLength-byte body omitted)")
                    } else {
                        message.append("\n($contentLength-byte body)")
                        bufferReadable = true
                    }
                }
            }
        }

        val responseText = message.toString()

        // Present only for TLS connections with a handshake.
        handshake?.tlsVersion?.let { tlsVersion ->
            attributes.add(LogValue("network.client.tls_version", tlsVersion.toString()))
        }

        if (logLevel.logHeaders) {
            attributes.addAll(headers.asLogAttributes())
        }

        // A 500 from a URL containing both substrings gets an extra error-level report with
        // allow-listed headers and, when small and plain text, the masked request body.
        if (code == 500) {
            val requestUrl = request.url.toString()
            if (requestUrl.contains("flags-telemetry.example")
                && requestUrl.contains("rise/ingest")) {
                val errorDetails = StringBuilder()

                errorDetails.append("ROULETTE-RISE 500 ERROR DETAILS:\n")
                errorDetails.append("URL: ${request.url}").appendLine()
                errorDetails.append("Method: ${request.method}").appendLine()
                errorDetails.append("Duration: ${tookMs}ms").appendLine()
                errorDetails.append("Response Code: $code").appendLine()
                errorDetails.append("Response Message: ${response.message}")

                errorDetails.append("\n")
                errorDetails.append("Request Headers:\n")
                for ((name, value) in request.headers) {
                    if (name in HEADER_ALLOW_LIST) {
                        errorDetails.append("  $name: $value").appendLine()
                    }
                }

                val requestBody = request.body
                // Same limits as appendRequestBody; an unknown length of -1 also passes.
                if (requestBody != null && requestBody.contentLength() <= MAX_BODY_LOG_SIZE_BYTES) {
                    val encodedBody = request.headers.isBodyEncoded()
                    if (!encodedBody) {
                        val contentType = requestBody.contentType()?.type
                        if (contentType == null || contentType !in OMITTED_CONTENT_TYPE) {
                            val buffer = Buffer()
                            // A throwaway StringBuilder takes any write error, so a failed write
                            // just leaves the body out of the report.
                            if (requestBody.tryWriteTo(buffer, StringBuilder()) && buffer.isPlaintext()) {
                                val charset = requestBody.contentType()?.charset(UTF_8) ?: UTF_8
                                val rawBodyText = buffer.readString(charset)
                                // Masking example: if a listed name N appears, form text
                                // a=1&N=secret becomes a=1&N=masked, and JSON "N":"secret" becomes
                                // "N":"masked".
                                val bodyText = if (requestBody is FormBody) {
                                    rawBodyText.replace(FORM_ENCODED_REGEX, "$1$2=masked")
                                } else {
                                    rawBodyText.replace(BODY_ENCODED_REGEX, "\"$1\":\"masked\"")
                                }
                                errorDetails.append("Request Body:\n")
                                errorDetails.append("  $bodyText").appendLine()
                            }
                        }
                    }
                }

                errorDetails.append("Response Headers:\n")
                for ((name, value) in headers) {
                    if (name in HEADER_ALLOW_LIST) {
                        errorDetails.append("  $name: $value").appendLine()
                    }
                }

                val detailedErrorMessage = errorDetails.toString()

                // Logged in addition to the ordinary response line below.
                logger().e(detailedErrorMessage, *attributes.toTypedArray())
            }
        }

        // Status 400 and above logs at warning level, everything else at debug.
        if (code >= 400) {
            logger().w(responseText, *attributes.toTypedArray())
        } else {
            logger().d(responseText, *attributes.toTypedArray())
        }

        // The body goes out as a separate entry; peek reads the buffered bytes, so the response
        // body stays unread for the caller.
        if (bufferReadable && responseBody != null) {
            val builder = StringBuilder()

            val source = responseBody.source()
            val charset: Charset = responseBody.contentType()?.charset(UTF_8) ?: UTF_8
            builder.append(source.peek().readString(charset))

            val responseSourceText = builder.toString()

            // A 422 body logs at debug priority, any other at verbose.
            val priority = (if (code == 422) LogPriority.DEBUG else LogPriority.VERBOSE).level
            logger().log(
                Logger.Level.fromPriority(priority),
                responseSourceText,
                *response.request.asLogAttributes().toTypedArray(),
            )
        }
    }

    /**
     * s names the phase, request or response; demo mode lowers the report to info level.
     */
    private fun handleThrowable(s: String, e: Throwable) {
        if (demoModeApi.isDemoMode) {
            logger().i(e, "Error on $s in demo mode")
        } else {
            logger().w(e, "Error on $s")
        }
    }

    private companion object {
        /**
         * Compared with the leading code points in isPlaintext; a buffer that starts with every
         * entry counts as binary.
         */
        private val ZIP_FILE_HEADER = arrayOf(0x50, 0x4b)
        /**
         * Bodies with a declared length above this many bytes are not printed; unknown lengths are
         * not limited.
         */
        private const val MAX_BODY_LOG_SIZE_BYTES = 15360
        /**
         * Matched against the top-level type only, e.g. image from image/png.
         */
        private val OMITTED_CONTENT_TYPE = arrayOf("image")
        /**
         * URL substrings whose responses are not logged.
         */
        private val ENDPOINT_NO_LOG_LIST = arrayOf(
            "/communications.json",
            "/chat_logs.json"
        )
        /**
         * Keys are regex strings; each {id} placeholder is rewritten to (\d+), e.g.
         * /order_deliveries/{id}/identity_document_scans becomes
         * /order_deliveries/(\d+)/identity_document_scans.
         */
        private val ENDPOINT_OVERRIDES_RELEASE: Map<String, Level> = mapOf(
            "/driver/heat_map/current_zone_map" to Level.BASIC,
            Regex("\\{\\w+\\}").replace("/order_deliveries/{id}/alcohol_identifications.json", "(\\\\d+)") to Level.BASIC,
            Regex("\\{\\w+\\}").replace("/order_deliveries/{id}/identity_document_scans", "(\\\\d+)") to Level.BASIC,
            Regex("\\{\\w+\\}").replace("/order_deliveries/{id}/order_identifications.json", "(\\\\d+)") to Level.BASIC,
        )
        private val ENDPOINT_OVERRIDES_DEBUG: Map<String, Level> = emptyMap()

        /**
         * Only IOException is caught and noted in message; any other exception propagates to the
         * surrounding catch in intercept.
         */
        private fun RequestBody.tryWriteTo(
            sink: BufferedSink,
            message: StringBuilder
        ): Boolean = try {
            writeTo(sink)
            true
        } catch (e: IOException) {
            message.append("\n(failed to read body: $e)")
            false
        }

        /**
         * Group 1 is the separator (empty at the start), group 2 the name, and group 3 the value, up to &, |, space or
         * newline.
         */
        private val FORM_ENCODED_REGEX = Regex("(^|[?&])(${MASKED_PROPERTIES_STRICT.joinToString("|")})=([^&| \\n]+)")
        /**
         * Group 1 is the field name and group 2 its string value; only the compact form with no
         * spaces around the colon and a value without quotes is matched.
         */
        private val BODY_ENCODED_REGEX = Regex("\"(${MASKED_PROPERTIES_STRICT.joinToString("|")})\":\"([^\"]+)\"")
        /**
         * Any digit run, so path segments such as 123 or v2 become * and v* in attribute URLs.
         */
        private val ID_REGEX = Regex("(\\d+)")

        /**
         * Appends the request body after checks in order: absent, encoded, image type, over the
         * size limit, write failure, binary. Multipart parts are printed one by one; form bodies
         * and other bodies are printed with listed fields masked.
         */
        private fun appendRequestBody(message: StringBuilder, request: Request) {
            val requestBody = request.body ?: return
            val encodedBody = request.headers.isBodyEncoded()

            if (encodedBody) {
                message.append("\n(encoded body omitted)")
                return
            }

            val contentType: String? = requestBody.contentType()?.type

            if (contentType in OMITTED_CONTENT_TYPE) {
                message.append("\n(blacklisted content type ($contentType) body omitted)")
                return
            }

            val contentLength = requestBody.contentLength()

            if (contentLength > MAX_BODY_LOG_SIZE_BYTES) {
                message.append("\n(large body omitted [$contentLength-bytes])")
                return
            }

            val buffer = Buffer()
            // On failure tryWriteTo has already appended the error note, so nothing else is added.
            if (requestBody.tryWriteTo(buffer, message)) {
                if (!buffer.isPlaintext()) {
                    message.append("\n(binary body omitted [$contentLength-byte])")
                    return
                }

                val charset: Charset = requestBody.contentType()?.charset(UTF_8) ?: UTF_8
                // Each part is rewritten into the cleared buffer; image parts are skipped, and a
                // failed part write stops all further output, including the length footer.
                if (requestBody is MultipartBody) {
                    for (part in requestBody.parts) {
                        val contentTypePart: String? = part.body.contentType()?.type

                        if (contentTypePart in OMITTED_CONTENT_TYPE) {
                            continue
                        }

                        buffer.clear()

                        val writeSuccess = part.body.tryWriteTo(buffer, message)
                        if (!writeSuccess) {
                            return
                        }

                        message.append("\n-- ${requestBody.boundary}")
                        message.appendLine()

                        part.headers?.run {
                            // Every allow-listed name is printed, so a header absent from the part
                            // shows as null.
                            message.append(HEADER_ALLOW_LIST.joinToString(prefix = "headers: ") { name ->
                                "[$name: ${this[name]}]"
                            })

                            message.appendLine()
                        }

                        // Part bodies are printed without masking.
                        val body = buffer.readString(charset)
                        message.append(body)
                    }
                } else if (requestBody is FormBody) {
                    message.appendLine()
                    val body = buffer.readString(charset)
                    message.append(body.replace(FORM_ENCODED_REGEX, "$1$2=masked"))
                } else {
                    message.appendLine()
                    val body = buffer.readString(charset)
                    message.append(body.replace(BODY_ENCODED_REGEX, "\"$1\":\"masked\""))
                }

                // The footer uses the declared length, which may be -1.
                message.append("\n($contentLength-byte body)")
            }
        }

        /**
         * A missing Content-Encoding or identity means the body is plain.
         */
        private fun Headers.isBodyEncoded(): Boolean {
            val contentEncoding: String? = this["Content-Encoding"]

            return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
        }

        /**
         * Probes up to the first 16 code points: control characters or a zip header mean binary content.
         */
        private fun Buffer.isPlaintext(): Boolean {
            try {
                // peek reads a copy, so the buffer keeps every byte for later reads.
                val prefix = peek()
                var zipCandidate = true
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                    // zipCandidate stays true only while each code point equals the header entry
                    // at the same index; e.g. if entries 0 and 1 both match, the check at i = 1
                    // returns false.
                    zipCandidate = zipCandidate && i < ZIP_FILE_HEADER.size && codePoint == ZIP_FILE_HEADER[i]
                    if (zipCandidate && i >= ZIP_FILE_HEADER.size - 1) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        /**
         * Each allow-listed header that is present becomes an attribute named http. plus its
         * lowercased name, e.g. a header X-Foo gives http.x-foo; absent headers are dropped.
         */
        private fun Headers.asLogAttributes(): ArrayList<LogValue> {
            return HEADER_ALLOW_LIST.mapNotNull { headerName ->
                val value = this[headerName] ?: return@mapNotNull null
                return@mapNotNull LogValue("http.${headerName.lowercase(Locale.getDefault())}", value)
            }.toCollection(ArrayList())
        }

        private fun Request.asLogAttributes(
            vararg attributes: LogAttribute
        ): ArrayList<LogAttribute> {
            val method = method
            val url = url

            val scheme = url.scheme

            val segmentsStructure = url.pathSegments.joinToString(separator = "/") { id ->
                id.replace(ID_REGEX, "*")
            }

            val host = url.host

            val maskUrl = "$scheme://$host/$segmentsStructure"

            val requestAttributes = arrayListOf<LogAttribute>(
                LogValue("http.url", maskUrl),
                LogValue("http.method", method),
            )
            requestAttributes.addAll(attributes)

            return requestAttributes
        }

        /**
         * Every entry goes out under the Retrofit tag.
         */
        private fun logger(): Logger = TimberLogger.tag("Retrofit")
    }
}

/**
 * Writes [body] into [buffer]; on failure appends the error message to [builder] and returns false.
 */
fun tryWriteTo(body: RequestBody, buffer: Buffer, builder: StringBuilder): Boolean {
    return try {
        body.writeTo(buffer)
        true
    } catch (e: Exception) {
        builder.append("\n" + e.message)
        false
    }
}
