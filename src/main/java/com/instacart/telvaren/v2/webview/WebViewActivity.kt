/*
 * Hosts a single WebView screen that opens a URL taken from the launch intent, either a direct
 * "url" extra or a "relative_shopper_path" joined to the applicants API base. processUri is the
 * one entry point for every main-frame navigation: it adds impersonation, auth and optional
 * Ahoy-Visitor headers, routes "telvaren" URIs to deep links or dismissal, loads approved hosts in
 * the WebView and hands any other host to an external app. lastUri and clearHistory are shared by
 * onCreate, the refresh listener, processUri and the WebViewClient. lastUri must be set before
 * processUri first runs, and the history wipe that follows a "lessons/authorize" page happens in
 * onPageStarted.
 */
package com.instacart.telvaren.v2.webview

import com.instacart.shopper.auth.TokenStoreImpl
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.net.toUri
import com.instacart.design.R.color
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityAuthWebviewBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISConfiguration
import com.instacart.telvaren.v2.network.buildAuthHeader
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.analytics.Ahoy
import com.instacart.shopper.api.ext.sanitizeUrl
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.internaltools.impersonation.Impersonator
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.web.view.client.BaseWebViewClient
import com.instacart.shopper.web.view.client.WebViewUriValidator
import com.instacart.shopper.web.view.client.WebViewUriValidatorImpl
import com.telvaren.coreui.R.drawable
import com.telvaren.coreui.extensions.setIndicator

class WebViewActivity : BaseActivity<ApplicationParent>() {

    companion object {
        @JvmStatic
        fun logger(): Logger = TimberLogger.tag("shopper-webview")
    }

    /**
     * Created on first access with no locking, so it is only meant to be touched from the main
     * thread; onCreate reaches it first through setContentView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAuthWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Set by processUri when the page being left was the shopper host's "lessons/authorize" path.
     * It is read and reset in onPageStarted, so history is wiped at most once per such navigation.
     */
    var clearHistory = false
    /**
     * Last URI passed to processUri. The refresh listener reloads it, and processUri reads it as
     * the previous page before overwriting it.
     */
    lateinit var lastUri: Uri

    lateinit var config: ISConfiguration
    lateinit var impersonator: Impersonator
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var intentParser: WebViewIntentParser
    lateinit var ahoy: Ahoy
    lateinit var webViewUriValidator: WebViewUriValidatorImpl

    /**
     * All dependencies come from the auth webview component. The URI validator is built around the
     * same configuration that processUri later reads the shopper host from.
     */
    override fun inject(savedInstanceState: Bundle?, component: ApplicationParent) {
        val appComponent = component.authWebviewComponent()
        this.config = appComponent.config()
        appComponent.featureApi()
        this.impersonator = appComponent.impersonator()
        this.intentProvider = appComponent.intentProvider()
        this.intentParser = WebViewIntentParser()
        this.ahoy = appComponent.ahoy()
        this.webViewUriValidator = WebViewUriValidatorImpl(appComponent.config())
    }

    /**
     * Edge-to-edge is enabled before super.onCreate, and the content view is set before any
     * binding view is configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        // If this activity is launched with backPressDisabled, then back press is disabled
        // for that webview
        val disableBackPress = intent?.getStringExtra("backPressDisabled")?.toBoolean()

        // The lambda's Boolean is handed to addCallbackWithResult. It returns true without
        // navigating when back is disabled, and false when the WebView should not step back.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            if (disableBackPress == true) return@addCallbackWithResult true
            if (!binding.webview.canGoBack()) return@addCallbackWithResult false
            val currentUrl = binding.webview.url?.toUri()
            if (currentUrl != null) {
                if (currentUrl.pathSegments.isEmpty()) return@addCallbackWithResult false
                try {
                    val history = binding.webview.copyBackForwardList()
                    // If the previous history entry carries every login-redirect query parameter,
                    // going back would land on the login redirect, so it returns false instead.
                    if (history.currentIndex > 0) {
                        val prevUrl = history.getItemAtIndex(history.currentIndex - 1)?.url?.toUri()
                        if (prevUrl?.queryParameterNames?.containsAll(WebViewUriValidator.LOGIN_REDIRECT_PARAMS) == true) return@addCallbackWithResult false
                    }
                } catch (ex: Exception) {
                    // A failure while reading history is only logged, and the normal goBack below
                    // still runs.
                    logger().w("Error checking back history", LogValue("error", ex.message.orEmpty()))
                }
            }

            // Any error text left from the current page is hidden before the WebView steps back.
            binding.loadingErrorTitle.visibility = View.GONE
            binding.loadingErrorContent.visibility = View.GONE
            binding.webview.goBack()
            true
        }

        val redirectUri = intent.getStringExtra("url")
        // The match is a substring test on the whole URL string, so an audit host appearing
        // anywhere in the URL hides the action bar.
        if (WebViewUriValidator.AUDIT_MANAGER_HOSTS.any { redirectUri != null && redirectUri.contains(it) }) {
            supportActionBar?.hide()
        } else {
            supportActionBar.setIndicator(drawable.is_back_black)
            supportActionBar?.title = intent.getStringExtra("title") ?: getString(R.string.app_name)
            binding.webview.setWebChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    val actionBar = supportActionBar ?: return
                    actionBar.title = title
                }
            })
        }

        binding.swipeRefreshLayout.setColorSchemeResources(color.ds_brand_primary_regular)
        // Pull-to-refresh clears both error views and reloads lastUri through processUri, so the
        // headers are rebuilt.
        binding.swipeRefreshLayout.setOnRefreshListener {
            setError(null, null)
            processUri(lastUri)
        }

        binding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Audit manager pages keep a hidden action bar, so page titles are ignored for
                // them.
                if (WebViewUriValidator.AUDIT_MANAGER_HOSTS.any { redirectUri != null && redirectUri.contains(it) }) return
                val actionBar = supportActionBar ?: return
                actionBar.title = title
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                val host = request?.origin?.host
                // Only an exact origin-host match with an audit manager host gets the requested
                // resources. For any other origin the request is neither granted nor denied here.
                if (WebViewUriValidator.AUDIT_MANAGER_HOSTS.contains(host)) {
                    request?.grant(request.resources)
                }
            }
        })

        binding.webview.webViewClient = object : BaseWebViewClient("shopper-webview") {
            override fun handleError(request: Request, response: Response) {
                // A missing status code is shown and logged as -1.
                val statusCode = response.statusCode ?: -1
                val sanitizedUrlString = sanitizeUrl(request.url, emptyList())
                logger().w("WebView received error", LogValue("error_code", statusCode), LogValue("url", sanitizedUrlString))
                // Subresource errors are only logged. Only a main-frame error hides the WebView
                // and shows the error title and content.
                if (!request.forMainFrame) return
                binding.webview.visibility = View.GONE
                setError(
                    getString(R.string.webview_error_title, statusCode),
                    getString(R.string.webview_error_content, sanitizedUrlString),
                )
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // onPageStarted turns the refresh spinner on and this turns it off, so it spins
                // for each page load.
                binding.swipeRefreshLayout.isRefreshing = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.swipeRefreshLayout.isRefreshing = true
                // Makes the WebView visible again after handleError hid it.
                binding.webview.visibility = View.VISIBLE

                if (!clearHistory) return
                logger().d("Clearing webview history")
                clearHistory = false
                binding.webview.clearHistory()
            }

            // Hitting any internal apps that webview points to in staging/dev env will always require
            // HTTP Authentication
            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                val stagingDomains = setOf(
                    "community-staging.example",
                )

                for (stagingDomain in stagingDomains) {
                    // Matches the domain itself or any subdomain. For example
                    // "a.community-staging.example" matches, but "xcommunity-staging.example" does
                    // not because the leading dot is required.
                    if (host != null && (host == stagingDomain || host.endsWith(".$stagingDomain"))) {
                        handler?.proceed("staging-user", "STAGING_AUTH_PASSWORD")
                        return
                    }
                }

                // If not a staging domain, use default behavior
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }

            // Returning true means the WebView never follows a main-frame link itself. Every
            // main-frame navigation goes through processUri so the headers and host check are
            // applied. Subframe web navigations stay in their own frame; other schemes (telvaren
            // deep links) still go through processUri.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                val uri = request.url
                if (!request.isForMainFrame && (uri.scheme == "http" || uri.scheme == "https")) return false
                processUri(uri)
                return true
            }
        }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true

        // Audit manager URLs are used exactly as given. Every other URL goes through sanitizeUrl
        // or is built from the applicants API base.
        val uri = when {
            // handle audit manager Deeplinks
            WebViewUriValidator.AUDIT_MANAGER_HOSTS.any { redirectUri != null && redirectUri.contains(it) } -> {
                redirectUri?.toUri()
            }

            else -> {
                val applicantsApiUrl = config.applicantsApiUri.toString()
                val parsedUrl = when {
                    // A "url" extra takes priority over "relative_shopper_path". The list passed
                    // to sanitizeUrl changes with the URL: "origin" for the debit-card
                    // interstitial, "context" for the privacy portal, and empty otherwise.
                    intent.hasExtra("url") -> {
                        val url = intent.getStringExtra("url")
                        when {
                            url != null && url.contains("debit_card_interstitial_active_shopper") ->
                                sanitizeUrl(url, listOf("origin"))

                            url != null && url.contains("privacyportal.onetrust.com") ->
                                sanitizeUrl(url, listOf("context"))

                            else -> sanitizeUrl(url, emptyList())
                        }
                    }

                    intent.hasExtra("relative_shopper_path") -> {
                        val relativePath = intent.getStringExtra("relative_shopper_path")
                        val source = intent.getStringExtra("privacy_choices_source")
                        val pathUrl = "$applicantsApiUrl/$relativePath"
                        if (!source.isNullOrEmpty()) {
                            "$pathUrl?source=$source"
                        } else {
                            Timber.w("source param not provided with privacy choices route")
                            pathUrl
                        }
                    }

                    else -> null
                }
                // An empty uri is treated as missing
                parsedUrl?.toUri()?.takeIf { it.toString().isNotEmpty() }
            }
        } ?: kotlin.run {
            // With no usable URI the screen finishes before lastUri is set, so processUri never
            // runs.
            finish()
            return
        }

        // lastUri must be set first because processUri reads it as the previous page. On this
        // first call the previous page and the new one are the same URI.
        this.lastUri = uri
        processUri(uri)
    }

    override fun onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy.
        binding.webview.removeAllViews()
        binding.webview.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button goes through the same back callback, including the
            // disabled-back rule.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    fun processUri(uri: Uri) {
        val uriStr = uri.toString()
        logger().d("Processing URI", LogValue("url", uriStr))
        // Impersonation goes in first, then the auth headers, which win on any shared key, then
        // Ahoy-Visitor when the intent asks for it. These headers are only used by loadUrl. Deep
        // links and external opens do not use them.
        val headers = mutableMapOf<String, String>()
        impersonator.getImpersonated()?.let { impersonatedId ->
            headers["X-Shopper-Impersonated"] = impersonatedId
        }
        headers.putAll(buildAuthHeader(uriStr, TokenStoreImpl(config)))
        if (intent.getBooleanExtra("include_ahoy_header", false)) {
            headers.putAll(mapOf("Ahoy-Visitor" to ahoy.visitorToken))
        }

        val previousUri = lastUri

        if (!clearHistory) {
            val shopperHost = webViewUriValidator.config.shopperApiUri.host
            val uriHost = previousUri.host
            val originatedFromAuth = shopperHost != null && uriHost != null && uriHost.contains(shopperHost) &&
                    previousUri.pathSegments.let { it.size == 2 && it[0] == "lessons" && it[1] == "authorize" }
            this.clearHistory = originatedFromAuth
        }

        // lastUri is updated before the scheme check, so a refresh after a deep link re-runs that
        // deep link.
        this.lastUri = uri
        when (uri.scheme) {
            // deeplinks with the telvaren scheme are routed internally
            "telvaren" -> {
                logger().d("Routing internal deeplink", LogValue("url", uriStr))
                // Handle dismissal deeplink to allow webview to be dismissed
                when {
                    // Any telvaren URI whose host starts with "webview_dismiss" closes the
                    // screen. Neither branch loads anything in the WebView.
                    uri.host?.startsWith("webview_dismiss") == true -> finish()
                    else -> {
                        // Every other telvaren URI is handed to the app's deep-link route, and the
                        // WebView stays on its current page.
                        val intent = intentProvider.intentFor(Route.DeepLink(uriStr))
                        startActivity(intent)
                    }
                }
                return
            }
        }

        // Hosts the validator accepts load in the WebView with the headers. Any other host is
        // offered to an external app through ACTION_VIEW.
        if (webViewUriValidator.isValidHost(uri)) {
            logger().d("Processing in webView", LogValue("url", uriStr))
            binding.webview.loadUrl(uriStr, headers)
        } else {
            logger().i("Opening an external browser", LogValue("url", uriStr))
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (ex: ActivityNotFoundException) {
                // With no app to handle the URI, it is only logged and the WebView is left as it
                // was.
                logger().w("No app to open URI", LogValue("url", uriStr))
            }
        }
    }

    /**
     * A null title or content hides that view, and a non-null one shows it, so setError(null,
     * null) clears the error state.
     */
    fun setError(title: String?, content: String?) {
        binding.loadingErrorTitle.visibility = if (title != null) View.VISIBLE else View.GONE
        binding.loadingErrorContent.visibility = if (content != null) View.VISIBLE else View.GONE
        binding.loadingErrorTitle.text = title
        binding.loadingErrorContent.text = content
    }
}
