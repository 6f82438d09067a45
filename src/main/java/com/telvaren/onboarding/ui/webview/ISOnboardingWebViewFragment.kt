package com.telvaren.onboarding.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.instacart.telvaren.v2.network.buildAuthHeader
import com.instacart.shopper.api.ext.sanitizeUrl
import com.instacart.shopper.common.ApplicationUrlUtil
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.web.view.client.BaseWebViewClient
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.IsFragmentOnboardingWebviewBinding
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

internal class ISOnboardingWebViewFragment : ISBaseOnboardingFragment() {

    private var _binding: IsFragmentOnboardingWebviewBinding? = null

    internal var url: String? = null
    private var currentStep: String? = null
    private var requiresAuthToken: Boolean = false

    /*
    UI
     */

    override val layoutResId: Int
        get() = R.layout.is_fragment_onboarding_webview

    /**
     * Valid only once onViewCreated has set _binding; earlier access throws NullPointerException.
     */
    val webView: WebView get() = _binding!!.isOnboardingWebview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments so a recreated fragment keeps its values; a missing step
        // falls back to "webview".
        val bundle = savedInstanceState ?: arguments
        if (bundle != null) {
            url = bundle.getString(KEY_URL)
            requiresAuthToken = bundle.getBoolean(KEY_REQUIRES_AUTH_TOKEN)
            currentStep = bundle.getString(KEY_CURRENT_STEP) ?: STEP_WEBVIEW
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones onCreate reads back.
        outState.putString(KEY_URL, url)
        outState.putBoolean(KEY_REQUIRES_AUTH_TOKEN, requiresAuthToken)
        outState.putString(KEY_CURRENT_STEP, currentStep)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        _binding = IsFragmentOnboardingWebviewBinding.bind(_customView!!).apply {
            // Copies the fragment's url into a local val for the null check. When it is null, no
            // client is set and nothing loads.
            val url = this@ISOnboardingWebViewFragment.url
            if (url != null) {
                isOnboardingWebview.webViewClient = object : BaseWebViewClient("onboarding-web-view") {
                    override fun handleError(request: Request, response: Response) {
                        codeownerLogger().v(
                            "statusCode: ${response.statusCode} - responseHeaders: ${response.headers}"
                        )
                        codeownerLogger().v(
                            "requested url: ${request.url.sanitizeUrl(emptyList())} - requested headers ${request.headers}"
                        )
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // The spinner is hidden and the WebView shown only after a page has
                        // finished loading.
                        _binding!!.isOnboardingWebviewProgress.visibility = View.GONE
                        this@ISOnboardingWebViewFragment.webView.visibility = View.VISIBLE
                    }

                    @Deprecated("Deprecated in Java")
                    @SuppressLint("OverridingDeprecatedMember", "WrongConstant")
                    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                        val urlToLoad = if (url.startsWith("intent://")) {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent?.getStringExtra("browser_fallback_url") ?: url
                        } else {
                            url
                        }
                        val parsedUrl = Uri.parse(urlToLoad)
                        when {
                            // The #finished path is taken from the original url, not urlToLoad,
                            // and the refresh needs the fragment to be attached to an activity.
                            parsedUrl.scheme == "telvaren" &&
                                ApplicationUrlUtil.getPathForRouting(url, false) == "#finished" &&
                                activity != null -> {
                                onboardingActivity.refresh()
                            }

                            parsedUrl.host == "onboarding.branchapp.com" || parsedUrl.host == "onboarding-sandbox.branchapp.com" ->
                                onboardingActivity.openExternally(parsedUrl)

                            else -> {
                                // Auth headers are added only when the target host matches the
                                // starting URL's host, so the token goes nowhere else.
                                val navigationHeaders = if (hasOnboardingHost(parsedUrl)) {
                                    buildAuthHeader(urlToLoad, tokenStore)
                                } else {
                                    emptyMap()
                                }
                                this@ISOnboardingWebViewFragment.webView.loadUrl(
                                    urlToLoad,
                                    navigationHeaders
                                )
                            }
                        }
                        // Returning true means the WebView never loads a link by itself; every
                        // navigation goes through the branches above.
                        return true
                    }
                }
                isOnboardingWebview.settings.javaScriptEnabled = true
                isOnboardingWebview.settings.domStorageEnabled = true

                // Only the first load depends on requiresAuthToken; later loads are decided by
                // hasOnboardingHost.
                val headers = if (requiresAuthToken) { buildAuthHeader(url, tokenStore) } else { emptyMap() }
                isOnboardingWebview.loadUrl(url, headers)
            }
        }
    }

    private fun hasOnboardingHost(target: Uri): Boolean {
        // Returns false when either URL has no host. The comparison ignores case, so
        // "Onboarding.Host" matches "onboarding.host".
        val baseHost = url?.let { Uri.parse(it).host } ?: return false
        val targetHost = target.host ?: return false
        return baseHost.equals(targetHost, ignoreCase = true)
    }

    internal override val nameForAnalytics: String
        get() = "$SCREEN_NAME_TEMPLATE.$currentStep"

    override fun shouldGoBack(): Boolean {
        // false tells the caller the back press was used up by WebView history; true lets the app
        // go back.
        return if (webView.canGoBack()) {
            codeownerLogger().d("Going back in webview")
            webView.goBack()
            false
        } else {
            codeownerLogger().d("Going back in the app")
            true
        }
    }

    companion object {
        const val SCREEN_NAME_TEMPLATE = "applicant.paperwork"
        internal const val KEY_URL = "url"
        private const val KEY_REQUIRES_AUTH_TOKEN = "requires_auth_token"
        private const val KEY_CURRENT_STEP = "current_step"
        private const val STEP_WEBVIEW = "webview"
    }
}

// Logger of the onboarding code owner team, or the default logger when no team is set.
private fun codeownerLogger(): Logger {
    val team: Team? = Codeowner_featuresonboarding.CODEOWNER
    // The !! throws if a set team has no entry in teamTimberLoggers.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}
