/*
 * Hosts a WebView screen whose subclasses decide what to load by implementing reload(). onCreate
 * attaches the layout, and hookInControls must then run to assign webView, enable JavaScript and
 * DOM storage, install both clients and call reload(). The back handler and onDestroy use webView,
 * so hookInControls has to run before them. Navigations first pass through
 * shouldInterceptUrlLoading, which hands some schemes to other apps; anything else is reloaded
 * with the headers from getHeaders. The html_path extra feeds analytics and decides whether the
 * dashboard title is shown.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.auth.TokenStoreImpl
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityWebviewBinding
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.telvaren.v2.ISConfiguration
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.buildAuthHeader
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.internaltools.impersonation.Impersonator
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.web.view.client.BaseWebViewClient
import com.telvaren.coreui.extensions.setIndicator
import java.net.URLDecoder
import javax.inject.Inject

/**
 * Subclasses supply only reload(); addCustomTracking and onDestroy are final, so the tracked url
 * and the WebView teardown stay as written here.
 */
abstract class ISAbstractWebActivity : ISBaseActivity() {

    @Inject lateinit var configuration: ISConfiguration
    @Inject lateinit var impersonator: Impersonator
    @Inject lateinit var batchRepo: ISBatchRepoApi
    @Inject lateinit var orderItemsRepo: ISOrderItemsRepoApi
    @Inject lateinit var roulette: RouletteApi

    /**
     * The lazy is not synchronized, which holds as long as it is first read on the main thread, as
     * onCreate does.
     */
    private val binding: ActivityWebviewBinding by lazy<ActivityWebviewBinding>(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_webview, null, false)
        // Every required child view must be present before the binding is built
        var missingId = R.id.btnBatches
        if (ViewBindings.findChildViewById<Button>(view, missingId) != null) {
            missingId = R.id.footer
            if (ViewBindings.findChildViewById<RelativeLayout>(view, missingId) != null) {
                missingId = R.id.webView
                val bindingWebView = ViewBindings.findChildViewById<WebView>(view, missingId)
                if (bindingWebView != null) {
                    return@lazy ActivityWebviewBinding(view as RelativeLayout, bindingWebView)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    lateinit var webView: WebView
    /**
     * The "#dashboard" default is used only for analytics and logging; the title check in onCreate
     * reads the extra directly.
     */
    private val htmlPath: String by lazy {
        intent.getStringExtra("html_path") ?: "#dashboard"
    }

    final override fun addCustomTracking(builder: ISAnalyticsDataBuilder) {
        builder.properties["url"] = htmlPath
    }

    fun getHeaders(url: String): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        // The impersonation header is added only when getImpersonated returns non-null.
        impersonator.getImpersonated()?.let { headers["X-Shopper-Impersonated"] = it }
        // The auth entries are merged in afterwards, so they overwrite any entry with the same
        // key.
        headers += buildAuthHeader(url, TokenStoreImpl(configuration))

        return headers
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun hookInControls() {
        webView = binding.webView
        webView.settings.javaScriptEnabled = true

        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                TimberLogger.tag("ISAbstractWebActivity").d("onConsoleMessage ${message.message()} src ${message.sourceId()} line nbr ${message.lineNumber()}")
                return super.onConsoleMessage(message)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                TimberLogger.tag("ISAbstractWebActivity").d("onReceivedTitle $title")
                setToolbarTitle(title)
            }
        }

        webView.webViewClient = object : BaseWebViewClient("abstract-web-view") {
            // The interceptor's result is discarded here, so a matching resource URL starts its
            // activity while the resource still loads.
            override fun onLoadResource(view: WebView, requestUrl: String) {
                var url = requestUrl
                try {
                    // On a malformed escape such as "%zz", decode throws and url keeps the raw
                    // text.
                    url = URLDecoder.decode(url, "utf-8")
                } catch (e: Exception) {
                    // No op
                }
                TimberLogger.v("onLoadResource $url")
                shouldInterceptUrlLoading(url)
            }

            override fun onPageFinished(view: WebView, requestUrl: String) {
                TimberLogger.v("onPageFinished $requestUrl")
            }

            // Subframe web navigations stay in their own frame; the rest go through the handler below.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the WebView load the subframe itself, without the headers
                // from getHeaders.
                if (!request.isForMainFrame && (request.url.scheme == "http" || request.url.scheme == "https")) return false
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, requestUrl: String): Boolean {
                var url = requestUrl
                try {
                    url = URLDecoder.decode(url, "utf-8")
                } catch (e: Exception) {
                    // No op
                }
                TimberLogger.v("shouldOverrideUrlLoading $url")
                if (shouldInterceptUrlLoading(url)) return true
                // Loading here and returning true, instead of returning false, makes every page
                // navigation carry the impersonation and auth headers. The original, undecoded URL
                // is the one loaded.
                webView.loadUrl(requestUrl, getHeaders(requestUrl))
                return true
            }
        }
        // reload() runs last, so even the first page load goes through the clients installed
        // above.
        reload()
    }

    abstract fun reload()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        // The lambda reports true only after stepping the WebView back one page; with no history
        // it reports false.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            when {
                webView.canGoBack() -> {
                    webView.goBack()
                    true
                }

                else -> false
            }
        }

        TimberLogger.d("onCreate mHtmlPath=$htmlPath")

        supportActionBar?.apply {
            this.setIndicator(com.telvaren.coreui.R.drawable.is_close_black)
        }

        // When html_path is supplied, the title comes from the page through onReceivedTitle
        // instead.
        if (intent.getStringExtra("html_path") != null) return

        setToolbarTitle(getString(com.telvaren.fulfillment_utils.R.string.title_dashboard))
    }

    final override fun onDestroy() {
        super.onDestroy()

        // The WebView is torn down after the activity's own destroy work has run.
        webView.removeAllViews()
        webView.destroyDrawingCache()
        webView.destroy()
    }

    fun setToolbarTitle(title: String?) {
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setTitle(title)
        }
    }

    private fun shouldInterceptUrlLoading(url: String): Boolean {
        val uri = Uri.parse(url)
        TimberLogger.v("shouldOverrideUrlLoading internal for url $url scheme ${uri.scheme}")
        // Schemes are compared exactly, and a URL with no scheme falls to the else branch and is
        // not intercepted.
        when (uri.scheme) {
            "telvaren", "geo", "tel", "mailto" -> {
                startActivity(intentProvider.intentFor(Route.DeepLink(url)))
                return true
            }

            "sms" -> {
                // The URL has already been decoded, so "sms:555?body=hi there" splits into
                // "sms:555" and "body=hi there". A leading "?" is added so the piece parses as a
                // query, and the body value "hi there" becomes the sms_body extra. Text after a
                // second "?" is dropped.
                val smsParts = uri.toString().split("?").toTypedArray()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(smsParts[0]))
                if (smsParts.size > 1) {
                    Uri.parse("?" + smsParts[1]).queryParameterNames.forEach { param ->
                        if ("body" == param) {
                            intent.putExtra("sms_body", Uri.parse("?" + smsParts[1]).getQueryParameter(param))
                        }
                    }
                }
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    TimberLogger.d("No app to open $url")
                }
                // true is returned even when no app can handle the link, so the WebView never
                // tries to load an sms URL itself.
                return true
            }

            else -> return false
        }
    }

    companion object {
        fun getUrl(uri: Uri, path: String): String {
            return Uri.parse(uri.toString() + path).toString()
        }
    }
}
