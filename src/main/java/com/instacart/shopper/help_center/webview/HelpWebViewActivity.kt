/*
 * Shows a help-center web page in a WebView and turns page actions into native behaviour. onCreate
 * picks one of two layouts, sets up the WebView's clients, settings and JavaScript bridge,
 * subscribes to the view model's effects on the main thread, and then sends the opening event with
 * the URL and how the screen was opened. Bridge calls, tel links, deep links and back presses
 * become view-model inputs, and the effects that come back are handled in handleEffect. The
 * process-wide HelpChatFabSession holds a resume intent and a position, which are reset on open,
 * close, agent handoff and destroy when the floating chat flag is on. File uploads go through one
 * pending ValueCallback that the result launcher answers and then clears.
 */
package com.instacart.shopper.help_center.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.agent_support.PhoneAgentSupportHandler
import com.instacart.shopper.agent_support.SupportCategory
import com.instacart.shopper.agent_support.SupportController
import com.instacart.shopper.agent_support.SupportOptions
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.GetHelp
import com.instacart.shopper.app.quality.HelpType
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.bug.report.ISDiskLogRouletteImpl
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.utils.android.intent.launchPhoneDialer
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.help.center.impl.databinding.ActivityHelpNoToolbarWebviewBinding
import com.instacart.shopper.help.center.impl.databinding.ActivityHelpWebviewBinding
import com.instacart.shopper.help_center.internal.Prop
import com.instacart.shopper.help_center.internal.helpCenterEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_help_centerimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.voip.VoiceCallApiImpl
import com.instacart.shopper.voip.VoiceCallTarget
import com.instacart.shopper.web.view.client.BaseWebViewClient
import com.instacart.shopper.web.view.client.WebViewUriValidatorImpl
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class HelpWebViewActivity : BaseActivity<HelpWebViewComponent.Parent>(), Trackable, TaggableFlow {

    @Inject
    lateinit var vmFactory: ISViewModelFactory<HelpWebViewVM>
    /**
     * The factory is passed as a lambda, not a value, because vmFactory is lateinit and reading it
     * while the activity is being constructed would throw.
     */
    private val vm: HelpWebViewVM by ViewModelDelegate(HelpWebViewVM::class.java, { vmFactory }, false)
    /**
     * Disposal is tied to ON_DESTROY through LifecycleDisposable, and onDestroy also clears the
     * container explicitly.
     */
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    /**
     * Lazy because the activity's intent is not available during construction; the value is cached
     * on first read, so later intents never change it.
     */
    private val webViewUrl: String by lazy { intent.getStringExtra("help_center.web_view.url") ?: "" }

    // The URL's query parameter takes precedence over the intent extra and the shopper config.
    private val withoutToolbar: Boolean by lazy {
        // Example: a URL with no_native_header=false gives false even if the extra is true, and
        // any value other than "true" also parses to false. Only when the parameter is absent do
        // the extra and the injected config decide, so this must not be read before injection.
        Uri.parse(webViewUrl).getQueryParameter("no_native_header")?.toBoolean()
            ?: (intent.booleanExtra("no_native_header") || shopperConfig.liveAgentNoNativeHeader)
    }

    @Inject
    lateinit var config: ShoppingConfiguration
    @Inject
    lateinit var supportController: SupportController
    @Inject
    lateinit var intentProvider: DefaultIntentProvider
    @Inject
    lateinit var phoneAgentSupportHandler: PhoneAgentSupportHandler
    @Inject
    lateinit var shopperConfig: PreferenceBackedShopperConfig
    @Inject
    lateinit var voiceCallApi: VoiceCallApiImpl
    /**
     * Its hasInAppFloatingChatButtonEnabled flag decides whether HelpChatFabSession is reset and
     * whether hiding the screen moves the task back instead of finishing.
     */
    @Inject
    internal lateinit var rouletteApi: ISDiskLogRouletteImpl
    /**
     * Decides whether an http URL loads in this WebView or is handed to an external browser.
     */
    @Inject
    lateinit var webViewUriValidator: WebViewUriValidatorImpl

    /**
     * Assigned in onCreate from whichever binding was inflated; the back callback and onDestroy
     * both use it.
     */
    private lateinit var webView: WebView
    /**
     * Only the binding chosen by withoutToolbar is ever inflated, because both are lazy; NONE is
     * enough since both are used only on the main thread.
     */
    private val bindingWithToolbar: ActivityHelpWebviewBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityHelpWebviewBinding.inflate(layoutInflater) }
    private val bindingWithoutToolbar: ActivityHelpNoToolbarWebviewBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityHelpNoToolbarWebviewBinding.inflate(layoutInflater) }
    /**
     * Stays null in the no-toolbar layout, so page titles are then silently dropped.
     */
    private var toolbar: TopNavigationLayout? = null

    /**
     * Holds the WebView's callback for the file chooser that is currently open; it is answered
     * once and then set back to null.
     */
    private var webViewFileSelectorCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a field because result launchers must be registered before the activity
     * starts. A cancelled or failed pick answers null, an OK result is parsed into URIs, and
     * clearing afterwards keeps a late result from reaching an old callback.
     */
    private val fileSelectorLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        webViewFileSelectorCallback?.onReceiveValue(
            if (result.resultCode == Activity.RESULT_OK) {
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            } else {
                null
            }
        )
        webViewFileSelectorCallback = null
    }

    /**
     * Created on first use and exposed to the page as SupportClient. Its three callbacks map page
     * calls to view-model inputs: close, agent handoff with ticket id, summary and params, and
     * hide.
     */
    private val jsBridge: SupportJavaScriptBridge by lazy {
        SupportJavaScriptBridge(
            { vm.processInput(HelpWebViewEvent.CloseScreen()) },
            { ticketId, summary, params ->
                vm.processInput(HelpWebViewEvent.AgentHandoff(ticketId, summary, params))
            },
            {
                // The three reopen intents, for bubble, push and shortcut, are built from the
                // current intent's extras at the moment the page asks to hide.
                vm.processInput(
                    HelpWebViewEvent.HideScreen(
                        bubbleIntent(OpenedThrough.Bubble),
                        bubbleIntent(OpenedThrough.Push),
                        bubbleIntent(OpenedThrough.Shortcut),
                    )
                )
            }
        )
    }

    /**
     * Registered at construction with this activity as the lifecycle owner, so the callback is
     * only active while the activity is started.
     */
    init {
        // Let the web page handle the back button first; close the screen if it does not.
        onBackPressedDispatcher.addCallback(this) {
            try {
                // The result arrives as a JSON string, so only a page function that returns true
                // gives "true". A page that does not define the function, or returns anything
                // else, closes the screen.
                webView.evaluateJavascript("window.nativeBackButtonPressed && window.nativeBackButtonPressed()") { result ->
                    if (result == "true") {
                        teamLogger().tag("help-center").d("Back button handled by the WebView.")
                    } else {
                        teamLogger().tag("help-center")
                            .e("Fallback to the android back button handling", LogValue("result", result))
                        vm.processInput(HelpWebViewEvent.CloseScreen())
                    }
                }
            } catch (e: Throwable) {
                // This also covers back presses before onCreate has assigned webView, since
                // reading an unset lateinit throws.
                teamLogger().tag("help-center").e(e, "JS evaluation for the back button failed")
                vm.processInput(HelpWebViewEvent.CloseScreen())
            }
        }
    }

    /**
     * Builds the screen's component from intent data. Example: screenName "onboarding_tips" sets
     * isOnboarding to true, while a missing extra becomes "" and gives false. The grouping passes
     * through as null when absent.
     */
    override fun inject(savedInstanceState: Bundle?, parent: HelpWebViewComponent.Parent) {
        val component = parent.helpWebViewComponent()
        val screenName = intent.getStringExtra("help_center_data.screenName") ?: ""
        val grouping = intent.getStringExtra("help_center_data.grouping")
        val isOnboarding = screenName.startsWith("onboarding")

        component.create(screenName, grouping, isOnboarding).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        // First read of withoutToolbar, so the layout is fixed once for the activity's lifetime.
        if (withoutToolbar) {
            setContentView(bindingWithoutToolbar.root)
            bindingWithoutToolbar.root.systemBarsPaddingWithImePadding()
            webView = bindingWithoutToolbar.helpWebView
        } else {
            setContentView(bindingWithToolbar.root)
            bindingWithToolbar.root.systemBarsPaddingWithImePadding()
            webView = bindingWithToolbar.helpWebView
            toolbar = bindingWithToolbar.toolbar.apply {
                setCollapsed(true)
                setLiftOnScroll(true)
                setNavigationIcon(Icons.Close)
                // The close icon finishes only this activity, unlike the CloseScreen effect, which
                // uses finishAffinity.
                setNavigationOnClickListener {
                    finish()
                }
            }
        }

        // Starts each fresh screen without a resume intent or button position left over from an
        // earlier session.
        if (rouletteApi.hasInAppFloatingChatButtonEnabled()) {
            HelpChatFabSession.resumeIntent = null
            HelpChatFabSession.lastY = null
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                toolbar?.setTitle(title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Any earlier chooser still waiting is answered with null before its callback is
                // replaced, so it is never left pending.
                webViewFileSelectorCallback?.onReceiveValue(null)
                webViewFileSelectorCallback = filePathCallback

                try {
                    fileChooserParams?.createIntent()?.also { intent ->
                        fileSelectorLauncher.launch(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    // When no app can pick files, the callback is answered with null and false is
                    // returned, so the WebView does not wait for a result.
                    webViewFileSelectorCallback = null
                    filePathCallback?.onReceiveValue(null)
                    return false
                }
                return true
            }
        }

        webView.webViewClient = object : BaseWebViewClient("help-center") {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // tel and telvaren links are handled natively and returning true stops the
                // WebView loading them; every other scheme loads in the WebView.
                return when (request.url.scheme) {
                    "tel" -> {
                        teamLogger().tag("help-center").d("Triggering tel link: ${request.url}")
                        // The tel URI is not dialed here; it goes to the view model, and dialing
                        // happens in handleEffect when a DialPhoneNumber effect arrives.
                        vm.processInput(HelpWebViewEvent.DialPhoneNumber(request.url))
                        true
                    }
                    "telvaren" -> {
                        teamLogger().tag("help-center").d("Triggering deep link: ${request.url}")
                        // Returning true keeps the WebView from trying to load the custom scheme
                        // itself.
                        startActivity(intentProvider.intentFor(Route.DeepLink(request.url)))
                        true
                    }
                    else -> false
                }
            }
        }

        // JavaScript is needed for the bridge and the back-button hook. File access is off and
        // content access is on, so content URIs can still be read.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = true
        // Added before any page loads, because a JavaScript interface is only visible to pages
        // loaded after it is added. Pages reach it as window.SupportClient.
        webView.addJavascriptInterface(jsBridge, "SupportClient")

        val logger = teamLogger()
        // The subscription is made before the opening input is sent, so effects answering that
        // input reach handleEffect. An error is only logged, and the stream then ends.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({
            handleEffect(it)
        }, { error ->
            logger.e(error)
        })

        // Sends the raw URL and the way the launch intent says the screen was opened; the page
        // itself loads only when an OpenHelpPage effect comes back.
        vm.processInput(HelpWebViewEvent.OpenHelpChat(webViewUrl, intent.openedThrough()))
        // this.intent is not replaced here, so the first argument is always the original launch
        // route and the second is the route of the new intent.
        addOnNewIntentListener { intent ->
            vm.processInput(HelpWebViewEvent.ReopenedHelpChat(this.intent.openedThrough(), intent.openedThrough()))
        }
    }

    private fun handleEffect(effect: HelpWebViewEffect) {
        when (effect) {
            is HelpWebViewEffect.OpenHelpPage -> {
                val url = effect.webViewUrl
                val headers = effect.headers

                // Example: a blank URL or one not starting with "http" finishes the screen. A help
                // page URL whose host the validator rejects opens in a browser through
                // ACTION_VIEW, and this screen finishes.
                when {
                    url.isBlank() -> {
                        teamLogger().tag("help-center").w("Unable to handle support: no url provided")
                        finish()
                    }
                    !url.startsWith("http") -> {
                        teamLogger().tag("help-center").w("Unable to handle support: malformed url", LogValue("url", url))
                        finish()
                    }
                    else -> {
                        if (!webViewUriValidator.isValidHost(Uri.parse(url))) {
                            teamLogger().d("Opening a browser for url: $url")
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                            startActivity(intent)
                            finish()
                        } else {
                            teamLogger().d("Processing in webView for url: $url")
                            // The headers from the effect are sent along with this load.
                            webView.loadUrl(url, headers)
                        }
                    }
                }
            }
            is HelpWebViewEffect.ShowInAppFloatingButton -> {
                // Stores a copy of the reopen intent so the floating button can bring the chat
                // back; it is reset on close, handoff and destroy when the flag is on.
                HelpChatFabSession.resumeIntent = Intent(effect.reopenIntent)
            }
            is HelpWebViewEffect.CallRxSupport -> {
                phoneAgentSupportHandler.callRxLiveAgentSupport(this)
            }
            is HelpWebViewEffect.DialPhoneNumber -> {
                launchPhoneDialer(effect.phoneNumber)
            }
            is HelpWebViewEffect.StartVoipCall -> {
                voiceCallApi.startCallMaybe(
                    0L,
                    VoiceCallTarget.SUPPORT
                )
            }
            is HelpWebViewEffect.CloseScreen -> {
                if (rouletteApi.hasInAppFloatingChatButtonEnabled()) {
                    HelpChatFabSession.resumeIntent = null
                    HelpChatFabSession.lastY = null
                }
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, not just this screen.
                finishAffinity()
            }
            is HelpWebViewEffect.HideScreen -> {
                if (rouletteApi.hasInAppFloatingChatButtonEnabled()) {
                    // Moving the task back keeps this activity and its WebView alive, so a reopen
                    // intent can resume the same chat.
                    moveTaskToBack(true)
                } else {
                    finish()
                }
            }
            is HelpWebViewEffect.AgentHandoff -> {
                if (rouletteApi.hasInAppFloatingChatButtonEnabled()) {
                    HelpChatFabSession.resumeIntent = null
                    HelpChatFabSession.lastY = null
                }

                // Get grouping from backend or from intent if available
                val name = intent.getStringExtra("help_center_data.screenName") ?: ""
                // Grouping order: a non-blank supportDap from the effect, then the intent extra,
                // then "". Example: a supportDap of "  " is blank, so the intent's grouping is
                // used.
                val grouping = effect.supportDap?.takeIf { it.isNotBlank() } ?:
                intent.getStringExtra("help_center_data.grouping") ?: ""
                val reportCategory = SupportCategory(grouping, name)
                val queueInfoRequest = mapOf("chatbot_ticket" to true)

                supportController.start(
                    this,
                    SupportOptions(
                        reportCategory,
                        effect.ticketId,
                        effect.transcript,
                        queueInfoRequest
                    )
                )
                // The screen finishes right after the support flow is started, so back does not
                // return to the chat page.
                finish()
            }
        }
    }

    override fun onDestroy() {
        // The session is reset and subscriptions are cleared before the WebView is torn down.
        // destroy comes last, and the WebView must not be used after it.
        super.onDestroy()
        if (rouletteApi.hasInAppFloatingChatButtonEnabled()) {
            HelpChatFabSession.resumeIntent = null
            HelpChatFabSession.lastY = null
        }

        disposables.clear()
        // Clear webView
        webView.removeJavascriptInterface("SupportClient")
        webView.removeAllViews()
        webView.destroy()
    }

    /**
     * The analytics event carries the launch URL as its link property.
     */
    override fun screenEvent(summary: String): AnalyticsEvent =
        helpCenterEvent("web_view", summary) { mapOf(Prop("link") to webViewUrl) }

    override fun contentAppFlows(): List<AppFlowTag> = listOf(GetHelp(HelpType.CONTACT_SUPPORT))
    /**
     * Reports the same single flow tag as contentAppFlows, as a one-item stream.
     */
    override fun appFlowStream(): Observable<AppFlowTag> = Observable.just(GetHelp(HelpType.CONTACT_SUPPORT))

    /**
     * Copies the URL, screen name, grouping and header flag into a fresh intent for this activity.
     * Bubble and Shortcut add their own flag, while Push adds none, so openedThrough later falls
     * back to Push. The header flag is always written as a Boolean, even when the original was a
     * String.
     */
    private fun bubbleIntent(openedThrough: OpenedThrough): Intent {
        val extras = intent.extras
        return Intent(this, HelpWebViewActivity::class.java).apply {
            putExtra(
                "help_center.web_view.url",
                extras?.getString("help_center.web_view.url")
            )
            putExtra(
                "help_center_data.screenName",
                extras?.getString("help_center_data.screenName")
            )
            putExtra(
                "help_center_data.grouping",
                extras?.getString("help_center_data.grouping")
            )
            putExtra(
                "no_native_header",
                intent.booleanExtra("no_native_header")
            )
            when (openedThrough) {
                is OpenedThrough.Bubble -> putExtra("opened_from_bubble", true)
                is OpenedThrough.Shortcut -> putExtra("opened_from_shortcut", true)
                else -> {
                }
            }
        }
    }

    companion object {

        /**
         * Checked in order: deep link, shortcut, bubble, then push. Example: an intent with both
         * opened_from_shortcut and opened_from_bubble set to true returns Shortcut.
         */
        fun Intent.openedThrough(): OpenedThrough {
            val deepLink = booleanExtra("is_deep_link_flag")
            if (deepLink) {
                return OpenedThrough.DeepLink
            }
            val fromShortcut = booleanExtra("opened_from_shortcut")
            if (fromShortcut) {
                return OpenedThrough.Shortcut
            }

            val fromBubble = booleanExtra("opened_from_bubble")
            if (fromBubble) {
                return OpenedThrough.Bubble
            }

            //  assume that this activity was opened from push notifications by default
            return OpenedThrough.Push
        }

        // Reads a flag stored either as a Boolean or as a String extra.
        private fun Intent.booleanExtra(key: String): Boolean =
            extras?.get(key) as? Boolean
                ?: (extras?.get(key) as? String)?.toBoolean()
                ?: false

        private fun teamLogger(): Logger {
            val team = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
            // Uses the team's logger from teamTimberLoggers when a codeowner is set, and the
            // default TimberLogger otherwise.
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }
    }
}
