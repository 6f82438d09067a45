/*
 * Shows a full-screen information message whose title, body, illustration, help link and up to two
 * buttons are filled from the view model's state stream. onCreate sets up the top bar, subscribes
 * to viewState to fill the views and to viewEffects to open deep links or finish. It then sends a
 * ScreenLoadEvent with the message type read from the launching intent. Taps become events passed
 * to viewModel.processInput. All subscriptions share one CompositeDisposable, and the message type
 * also names the analytics screen event.
 */
package com.instacart.shopper.fullscreen_takeover

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.instacart.design.molecules.Section
import com.instacart.design.view.ViewUtils
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.linkifyHtmlText
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.fullscreen.takeover.impl.databinding.ActivityFullscreenInfoMessageBinding
import com.instacart.shopper.log.Codeowner_sharedshopper_fullscreen_takeoverimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import com.instacart.design.icon.R as IconR
import com.instacart.shopper.core.utils.android.R as UtilsR

class FullscreenInfoMessageActivity : BaseActivity<FullscreenMessageParent>(), Trackable {

    @Inject
    lateinit var intentProvider: IntentProvider

    @Inject
    lateinit var vmFactory: ISViewModelFactory<FullscreenInfoMessageVM>
    /**
     * The factory is passed as a lambda, so the lateinit field is read only when the delegate
     * needs it, not while the activity is being constructed and not yet injected.
     */
    val viewModel by ViewModelDelegate(FullscreenInfoMessageVM::class.java, { vmFactory }, false)

    /**
     * NONE skips synchronization because the binding is first touched on the main thread in
     * onCreate, which inflates it there.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFullscreenInfoMessageBinding.inflate(layoutInflater)
    }

    // Cleared when the activity is destroyed
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, component: FullscreenMessageParent) {
        DaggerFullscreenMessageComponent
            .factory()
            .create(component)
            .inject(this)
    }

    override fun onCreate(savedState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        binding.infoMessageTopbar.apply {
            setCollapsed(true)
            setLiftOnScroll(false)
            setNavigationIcon(IconR.drawable.ds_arrow_left)
            // The back arrow does not call finish directly. It sends CloseScreenEvent, and the
            // screen closes only when the view model emits CloseScreenEffect.
            setNavigationOnClickListener { viewModel.processInput(FullscreenInfoMessageEvent.CloseScreenEvent) }
        }

        viewModel
            .viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The help item is added only when the state carries a URL. Returning true
                    // from the click listener marks the menu click as consumed.
                    it.helpCenterArticleUrl?.let { url ->
                        binding.infoMessageTopbar
                            .addMenuItem(UtilsR.string.text_help)
                            .setIcon(IconR.drawable.ds_services_help)
                            .setOnMenuItemClickListener {
                                viewModel.processInput(FullscreenInfoMessageEvent.HelpCenterClickedEvent(url))
                                true
                            }
                    }

                    // A null title or body leaves the view's current content untouched rather than
                    // clearing it.
                    it.title?.let { titleText ->
                        binding.infoMessageTitle.setSection(Section.fromTitle(titleText))
                    }

                    it.body?.let { bodyText ->
                        binding.infoMessageBody.linkifyHtmlText(bodyText)
                    }

                    // The illustration is made visible only when a URL exists. Coil then loads the
                    // image asynchronously into this view.
                    it.illustrationUrl?.let { illustrationUrl ->
                        binding.infoMessageIllustration.apply {
                            isGone = false
                            val imageLoader: ImageLoader = Coil.imageLoader(context)
                            val request = ImageRequest.Builder(context)
                                .data(illustrationUrl)
                                .target(this)
                                .build()
                            imageLoader.enqueue(request)
                        }
                    }

                    // The button is hidden when its text is null or empty.
                    val hasPrimaryButtonText = StringExt.isNotEmptyNorNull(it.primaryButtonText)
                    binding.infoMessagePrimaryButton.apply {
                        isVisible = hasPrimaryButtonText
                        setButtonText(it.primaryButtonText)

                        // A click handler is set only when a link exists, so a visible button
                        // without a link gets no handler here.
                        it.primaryButtonLink?.let { link ->
                            ViewUtils.setOnClick(this) {
                                viewModel.processInput(FullscreenInfoMessageEvent.ButtonClickedEvent(link))
                            }
                        }
                    }

                    val hasSecondaryButtonText = StringExt.isNotEmptyNorNull(it.secondaryButtonText)
                    binding.infoMessageSecondaryButton.apply {
                        isVisible = hasSecondaryButtonText
                        setButtonText(it.secondaryButtonText)

                        it.secondaryButtonLink?.let { link ->
                            ViewUtils.setOnClick(this) {
                                viewModel.processInput(FullscreenInfoMessageEvent.ButtonClickedEvent(link))
                            }
                        }
                    }
                },
                ::logUnexpectedError
            )
            .addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // OpenLinkEffect routes its link through IntentProvider as a deep link, and
                    // CloseScreenEffect finishes the activity.
                    when (it) {
                        is FullscreenInfoMessageEffect.OpenLinkEffect -> {
                            startActivity(
                                intentProvider.intentFor(Route.DeepLink(it.link))
                            )
                        }
                        FullscreenInfoMessageEffect.CloseScreenEffect -> {
                            finish()
                        }
                    }
                },
                ::logUnexpectedError
            )
            .addTo(disposable)

        // A missing extra becomes an empty string. This assignment also initializes the lateinit
        // field that screenEvent reads.
        messageType = intent.getStringExtra(EXTRA_MESSAGE_TYPE).orEmpty()
        when {
            // With no message type, only an error is logged and no load event is sent, so the
            // views keep their layout defaults.
            messageType.isEmpty() -> {
                logUnexpectedError(Throwable("Attempting to open non existent fullscreen info message screen"))
            }

            else -> {
                val event = FullscreenInfoMessageEvent.ScreenLoadEvent(messageType)
                val team: Team? = Codeowner_sharedshopper_fullscreen_takeoverimpl.CODEOWNER
                // The logger falls back to TimberLogger when there is no code owner. A team that
                // is absent from teamTimberLoggers throws here because of the !!.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // Observable.just emits the load event synchronously on subscribe. If processInput
                // throws, the error goes to the second lambda and is logged as a warning.
                Observable.just(event)
                    .subscribe(
                        viewModel::processInput,
                        { logger.w(it) }
                    )
                    .addTo(disposable)
            }
        }
    }

    /**
     * The message type becomes part of the event name, for example type "promo" gives
     * "fullscreen_info_message.promo". Calling this before onCreate assigns messageType throws
     * UninitializedPropertyAccessException.
     */
    override fun screenEvent(propName: String): AnalyticsEvent {
        return AnalyticsEvent(
            "fullscreen_info_message.${messageType}",
            propName,
        )
    }

    lateinit var messageType: String

    companion object {

        /**
         * This is the intent extra key that onCreate reads the message type from.
         */
        private const val EXTRA_MESSAGE_TYPE = "message_type"

        /**
         * Both stream subscriptions and the missing-type case use this shared handler, which logs
         * at error level through the same team logger lookup as the load path.
         */
        private fun logUnexpectedError(error: Throwable) {
            val team: Team? = Codeowner_sharedshopper_fullscreen_takeoverimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(error, "Unexpected error on Fullscreen Info Message")
        }
    }
}
