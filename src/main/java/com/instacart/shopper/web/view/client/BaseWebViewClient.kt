/*
 * Base WebViewClient that turns the three WebView error callbacks into one tagged warning log plus
 * a call to the overridable handleError hook. Each callback repackages the platform arguments into
 * the nested Request and Response classes, so subclasses react to errors without touching WebView
 * types. Logging always happens before handleError, and the base hook does nothing.
 */
package com.instacart.shopper.web.view.client

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.instacart.shopper.api.ext.sanitizeUrl
import com.instacart.shopper.log.Codeowner_sharedshopper_web_view_clientpublic
import com.instacart.shopper.log.LogAttributes
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger

@SuppressLint("WebViewClientUsage")
open class BaseWebViewClient(private val logTag: String) : WebViewClient() {

    /**
     * Runs after each error has been logged; subclasses override it to react, and the default
     * leaves the WebView as it is.
     */
    open fun handleError(request: Request, response: Response) {
    }

    private fun log(statusCode: Int?, message: String, url: String?, description: String?) {
        // Use the code owner's logger when one is registered, else the default logger
        val team = Codeowner_sharedshopper_web_view_clientpublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        val taggedLogger = logger.tag(logTag)
        // When the status code or description is missing, statusCode?.let and description?.let
        // give null instead of a pair; the url entry is always present and first passes through
        // sanitizeUrl with an empty list.
        val values = LogAttributes.logValuesOfNotNull(
            "url" to sanitizeUrl(url, emptyList()),
            statusCode?.let { "error.code" to it },
            description?.let { "error.description" to it },
        )
        taggedLogger.w(message, *values)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // The log uses the page URL currently shown in the view, whereas handleError gets
        // failingUrl, and every error here is reported as main-frame with no headers.
        val url = view?.url
        log(errorCode, "Received web loading error", url, description)
        handleError(
            request = Request(
                url = failingUrl,
                headers = null,
                forMainFrame = true
            ),
            response = Response(
                statusCode = errorCode,
                description = description,
                headers = null
            )
        )
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        // If request or its url is null, toString yields the text "null"; a missing reason phrase
        // likewise becomes "null" in both the log and the Response.
        val url = request?.url.toString()
        log(response?.statusCode, "Received http error", url, response?.reasonPhrase.toString())
        handleError(
            request = Request(
                url = request?.url.toString(),
                headers = request?.requestHeaders,
                forMainFrame = request?.isForMainFrame ?: true
            ),
            response = Response(
                statusCode = response?.statusCode,
                description = response?.reasonPhrase.toString(),
                headers = response?.responseHeaders
            )
        )
    }

    /**
     * forMainFrame falls back to true when request is null, and response headers are always null
     * for this callback.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

        val url = request?.url.toString()
        log(error?.errorCode, "Received web main frame loading error", url, error?.description.toString())
        handleError(
            request = Request(
                url = request?.url.toString(),
                headers = request?.requestHeaders,
                forMainFrame = request?.isForMainFrame ?: true
            ),
            response = Response(
                statusCode = error?.errorCode,
                description = error?.description.toString(),
                headers = null
            )
        )
    }

    /**
     * Platform-independent copy of the failing request handed to handleError; headers are null
     * when the callback has none.
     */
    data class Request(
        val url: String?,
        val headers: Map<String, String>?,
        val forMainFrame: Boolean,
    )

    data class Response(
        val statusCode: Int?,
        val description: String?,
        val headers: Map<String, String>?,
    )
}
