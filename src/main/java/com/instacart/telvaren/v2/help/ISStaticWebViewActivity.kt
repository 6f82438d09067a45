/*
 * Shows either a bundled HTML asset or an external web page in a WebView, chosen from intent
 * extras in onCreate, and closes itself when neither is usable. The external URL is read or built
 * from the applicants base URI and optionally sanitized. It is loaded in-app only for a fixed set
 * of hosts, with JavaScript, auth headers and an optional impersonation header kept in the shared
 * headers map. A WebViewClient installed in onCreate then routes each navigation: special schemes
 * go to other apps or onTelvarenUrl, listed prefixes reload in place with the same headers, and
 * the rest go to an external app.
 */
package com.instacart.telvaren.v2.help

import com.instacart.shopper.auth.TokenStoreImpl
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.net.toUri
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityStaticWebviewBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.telvaren.v2.ISConfiguration
import com.instacart.telvaren.v2.network.buildAuthHeader
import com.instacart.shopper.api.ext.sanitizeUrl
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.internaltools.impersonation.Impersonator
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.web.view.client.BaseWebViewClient
import com.telvaren.coreui.extensions.setIndicator
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Opens a bundled asset or an external URL in a WebView, and routes mailto, tel and telvaren
 * links to other handlers.
 */
class ISStaticWebViewActivity : ISBaseActivity() {

    /**
     * Filled by inject(); supplies the API base URIs, the allowed host set and the token store
     * input used in onCreate.
     */
    @Inject
    lateinit var config: ISConfiguration

    @Inject
    lateinit var impersonator: Impersonator

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStaticWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Null when neither URL extra is present; after sanitizeUrl it holds whatever that call
     * produced.
     */
    private var htmlExternalUrl: String? = null

    private var htmlUri: String? = null

    /**
     * Shared by the first load and by later in-page loads of allowed prefixes, so auth and
     * impersonation headers carry over to link clicks; it stays empty when the page came from an
     * asset.
     */
    private val headers = mutableMapOf<String, String>()

    lateinit var webView: WebView

    override fun inject(extras: Bundle?, application: ApplicationParent) {
        application.staticWebViewComponent()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()
        supportActionBar.setIndicator(com.telvaren.coreui.R.drawable.is_back_black)
        // Assigned before the early finish below, so onDestroy can always tear it down.
        webView = binding.isWebview
        webView.settings.domStorageEnabled = true
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        val title = intent.getStringExtra("title")
        htmlUri = intent.getStringExtra("html_uri")
        htmlExternalUrl = htmlExternalUrl()
        // Must run after the URL is read and before the validity check, so the check sees the
        // sanitized value.
        sanitizeUrl()
        // Finishes when there is no asset path and the external URL is not a valid URL, for
        // example html_uri absent and html_external_url "help".
        if (htmlUri.isNullOrEmpty() && !URLUtil.isValidUrl(htmlExternalUrl)) {
            TimberLogger.d("Missing info htmlUri: ${this.htmlUri} - htmlExternalUrl: $htmlExternalUrl")
            finish()
            return
        }
        setTitle(title)
        val applicantsURL = config.applicantsApiUri.toString()
        val shopperURL = config.shopperApiUri.toString()
        webView.webViewClient = object : BaseWebViewClient("static-web-view") {

            // Subframe web navigations stay in their own frame; the rest go through the handler below.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!request.isForMainFrame && (request.url.scheme == "http" || request.url.scheme == "https")) return false
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            @Suppress("OverridingDeprecatedMember", "DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                TimberLogger.v("Uri -> $uri - Url -> {$url}")
                when (uri.scheme) {
                    "mailto" -> {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            TimberLogger.d("No app to open $url")
                        }
                        return true
                    }
                    "tel" -> {
                        // In demo mode a dialog replaces the dialer.
                        if (demoModeApi.isDemoMode) {
                            dialogManager.showDialogOkOnly(com.instacart.shopper.core.utils.android.R.string.text_hey_excl, com.instacart.shopper.core.utils.android.R.string.text_demo_functiondisabled, com.instacart.shopper.core.utils.android.R.string.ok, null)
                            return true
                        }
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                        return true
                    }
                    "telvaren" -> {
                        onTelvarenUrl(url)
                        return true
                    }
                }

                // PDFs are shown through an online document viewer
                if (uri.path?.endsWith(".pdf") == true) {
                    webView.loadUrl("https://docs.google.com/viewer?url=${Uri.encode(url)}")
                    return true
                }

                // Returning false lets the WebView load this page itself, without the custom
                // headers.
                if (uri.path?.contains("/food_safety/complete") == true) {
                    return false
                }

                for (allowUrl in webViewUrls) {
                    if (url.startsWith(allowUrl)) {
                        TimberLogger.v("Processing $url in webView")
                        webView.loadUrl(url, headers)
                        return true
                    }
                }
                TimberLogger.d("Unknown host deeplink $url")
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    TimberLogger.d("No app to open $url")
                }
                return true
            }
        }

        // Loads in-app only when the host is in the configured host set plus the one fixed form
        // host; a URL with no host fails this test.
        if (htmlExternalUrl.isNotEmptyNorNull() && Uri.parse(htmlExternalUrl).host.let { host ->
                host != null && host in config.instacartHosts +
                    listOfNotNull(Uri.parse("https://example-shoppers.typeform.com/").host).toHashSet()
            }
        ) {
            webView.settings.javaScriptEnabled = true
            if (htmlExternalUrl != null) {
                // The impersonation header is added only when the URL starts with the applicants
                // or shopper API base.
                if (htmlExternalUrl!!.startsWith(applicantsURL) || htmlExternalUrl!!.startsWith(shopperURL)) {
                    // Add impersonation header if we're an impersonated shopper
                    impersonator.getImpersonated()?.let { headers["X-Shopper-Impersonated"] = it }
                }
            }

            // Auth headers are built for every allowed host, from the URL and a token store made
            // from config.
            headers.putAll(buildAuthHeader(htmlExternalUrl!!, TokenStoreImpl(config)))
            webView.loadUrl(htmlExternalUrl!!, headers)
        } else if (htmlUri.isNotEmptyNorNull()) {
            webView.loadUrl("file:///android_asset/$htmlUri")
        } else if (htmlExternalUrl.isNotEmptyNorNull() && Uri.parse(htmlExternalUrl).host == "telvaren") {
            onTelvarenUrl(htmlExternalUrl!!)
        } else if (htmlExternalUrl.isNotEmptyNorNull()) {
            TimberLogger.d("Unknown host deeplink $htmlExternalUrl")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(htmlExternalUrl)))
            finish()
        }
    }

    /**
     * html_external_url wins; otherwise applicants_url is appended to the applicants base with a
     * slash, e.g. "form" gives "<base>/form". It returns null when neither extra is set.
     */
    private fun htmlExternalUrl(): String? {
        return intent.getStringExtra("html_external_url")?.also { return it }
                ?: intent.getStringExtra("applicants_url")
                    ?.let { applicantsUrl -> "${config.applicantsApiUri}/$applicantsUrl" }
    }

    private fun sanitizeUrl() {
        // Sanitizing is on unless the caller passes sanitize=false; the empty list is passed
        // straight to sanitizeUrl.
        if (intent.getBooleanExtra("sanitize", true)) {
            htmlExternalUrl = htmlExternalUrl.toString().sanitizeUrl(emptyList())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Children are removed and the cache is dropped before destroy, after which the WebView
        // must not be used.
        webView.removeAllViews()
        webView.destroyDrawingCache()
        webView.destroy()
    }

    fun onTelvarenUrl(url: String) {
        val uri = Uri.parse(url)
        val path = uri.host
        TimberLogger.d("onTelvarenUrl(path = $path, url = $url)")
        when {
            path!!.startsWith("payment_card") -> finish()
            path.startsWith("training_checklist") -> finish()
            path.startsWith("webview_dismiss") -> finish()
            path.startsWith("open_map") -> {
                val location: Uri = "geo:0,0?q=${Uri.encode(uri.getQueryParameter("address").orEmpty())}".toUri()
                val mapIntent = Intent(Intent.ACTION_VIEW).setDataAndNormalize(location)
                startActivity(mapIntent)
            }
            else -> {
                startActivity(intentProvider.intentFor(Route.DeepLink(url)))
            }
        }
    }

    companion object {
        /**
         * Prefixes whose in-page navigations reload in this WebView with the stored headers.
         */
        val webViewUrls = setOf(
            "https://shoppers.app.example/webview",
            "https://shoppers.app.example/help_center",
            "https://shoppers.app.example/onboarding_help",
            "https://shoppers.app.example/onboarding_contact",
            "https://shoppers.app.example/signup_help",
            "https://shoppers.app.example/help",
            "https://shoppers.app.example/generic_compliance",
            "https://www.app.example/help",
            "https://www.app.example/contact",
            "https://shopper-api.app.example/safety_trainings/training_complete",
            "https://shopper-api.app.example/generic_compliance",
        )
    }
}
