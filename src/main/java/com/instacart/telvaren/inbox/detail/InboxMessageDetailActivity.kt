/*
 * Shows one inbox message. It reads the "id" extra, sends it to the view model as a load event,
 * and renders each view state into a web view body, a section header and an optional
 * call-to-action button. Taps on the help item, the back arrow, the call-to-action button and
 * links in the body become input events. The effects stream answers with navigation, an error or
 * closing the screen. Both streams share one disposable tied to ON_DESTROY, and the load event is
 * sent last in onCreate, after the streams are subscribed and the web view is configured.
 */
package com.instacart.telvaren.inbox.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Section
import com.instacart.design.view.ViewUtils
import com.instacart.telvaren.inbox.InboxComponent
import com.instacart.telvaren.inbox.databinding.InboxMessageDetailActivityBinding
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.errors.unhandleableError
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.web.view.client.BaseWebViewClient
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import android.view.MenuItem
import com.instacart.design.icon.IconResource
import com.instacart.design.organisms.TopNavigationLayout

class InboxMessageDetailActivity : BaseActivity<InboxComponent.InboxParent>(), Trackable {

    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var vmFactory: ISViewModelFactory<InboxMessageDetailVM>

    /**
     * Builds a fresh inbox component from the parent to fill the two injected fields;
     * ViewModelDelegate reads vmFactory through a lambda, so the factory is only needed once
     * viewModel is first touched in onCreate.
     */
    override fun inject(savedInstanceState: Bundle?, parent: InboxComponent.InboxParent) {
        parent
            .inboxComponentBuilder()
            .build()
            .inject(this)
    }

    /**
     * Inflated on first access with no locking, so it must only be used from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { InboxMessageDetailActivityBinding.inflate(layoutInflater) }
    private val viewModel: InboxMessageDetailVM by ViewModelDelegate(InboxMessageDetailVM::class.java, { vmFactory }, false)
    /**
     * Registering the composite with LifecycleDisposable for ON_DESTROY gives every subscription
     * added with addTo below the same lifetime.
     */
    private val disposable = CompositeDisposable().apply {
        LifecycleDisposable(this@InboxMessageDetailActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The body is wrapped in a small HTML page: the viewport meta fits it to the
                    // device width and max-width 100% keeps wide elements inside the screen; a
                    // null body leaves the previous content loaded.
                    it.body?.let { body ->
                        binding.inboxMessageDetailBody.loadDataWithBaseURL(
                            null,
                            """
                                    |<html><head>
                                    |<meta name="viewport" content="width=device-width, initial-scale=1">
                                    |<style> * { max-width: 100% }</style>
                                    |</head>
                                    |<body>${body}</body>
                                    |</html>
                        """.trimMargin(), "text/html", "UTF-8", null
                        )
                    }
                    // A present title with a null subtitle shows an empty subtitle, while a null
                    // title leaves the header unchanged.
                    it.title?.let { title ->
                        binding.inboxMessageDetailSectionHeader.setSection(Section.fromTitleAndSubtitle(title, it.subtitle ?: ""))
                    }
                    // Copied to a local so it can be smart-cast, and so the click handler keeps
                    // the link from the state that set it up.
                    val cta = it.cta
                    if (cta != null) {
                        binding.inboxMessageDetailCtaButton.setButtonText(cta.text)
                        ViewUtils.setOnClick(binding.inboxMessageDetailCtaButton) {
                            viewModel.processInput(CtaClickEvent(cta.link))
                        }
                        binding.inboxMessageDetailCtaButtonContainer.isVisible = true
                    } else {
                        binding.inboxMessageDetailCtaButtonContainer.isVisible = false
                    }
                },
                { unhandleableError(it) }
            )
            .addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Route effects open the intent from intentProvider, errors go to showError, and
                // only CloseClickEffect ends the screen.
                when (it) {
                    is RouteEffect -> startActivity(intentProvider.intentFor(it.route))
                    is ErrorEffect -> showError(it.error)
                    CloseClickEffect -> finish()
                }
            }, { unhandleableError(it) })
            .addTo(disposable)

        binding.inboxMessageDetailTopbar.setCollapsed(true)
        // Returning true marks the help click as handled after HelpClickEvent is sent.
        binding.inboxMessageDetailTopbar.addMenuItem(com.instacart.shopper.core.utils.android.R.string.text_help)
            .setIcon(Icons.Help.toDrawable(binding.inboxMessageDetailTopbar.context, null))
            .setOnMenuItemClickListener {
                viewModel.processInput(HelpClickEvent)
                true
            }
        binding.inboxMessageDetailTopbar.setNavigationIcon(Icons.ArrowLeft)
        // Back only sends CloseClickEvent, and the screen closes when the view model answers with
        // CloseClickEffect.
        binding.inboxMessageDetailTopbar.setNavigationOnClickListener {
            viewModel.processInput(CloseClickEvent)
        }


        with(binding.inboxMessageDetailBody) {
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            // enable localstorage
            settings.domStorageEnabled = true
            // enable responsive styling
            settings.useWideViewPort = true
            webViewClient = object : BaseWebViewClient("inbox-message-detail") {
                // Each link with a non-null request is reported as a click-through and opened with
                // ACTION_VIEW. Returning true keeps the web view from loading it in place, and a
                // null request returns false so the web view handles it.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url ?: return false
                    viewModel.processInput(MessageClickThroughEvent(url.toString()))
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link, so the message stays in place.
                    }
                    return true
                }
            }
        }

        // A missing "id" extra goes to unhandleableError, and no load event is sent.
        val id = intent.getStringExtra("id")
        if (id != null) {
            viewModel.processInput(LoadMessageDetailEvent(id))
        } else {
            unhandleableError(IllegalStateException("No id passed for message"))
        }
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // Tags every screen event from this activity with the "inbox_message" category.
        return AnalyticsEvent("inbox_message", screenName)
    }
}

