/*
 * Shows one help-center article screen. It reads the article id, source, category slug and help
 * data from the launching intent and passes them to a dependency component that injects this
 * activity. Inputs from the initial load, retry taps, list events, back and support reach the view
 * model through processInput. Its viewState drives the loading, error, support-icon and list
 * display, and its viewEffects finish the screen, start live-agent chat, or open a deep link or
 * web view. The injected fields must be set before onCreate subscribes, and every subscription is
 * collected in a composite registered for ON_DESTROY.
 */
package com.instacart.shopper.help_center.article

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.agent_support.SupportCategory
import com.instacart.shopper.agent_support.SupportController
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.GetHelp
import com.instacart.shopper.app.quality.HelpType
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.help.center.impl.R
import com.instacart.shopper.help.center.impl.databinding.ActivityHelpCenterScreensBinding
import com.instacart.shopper.help_center.ISHelpSupportIcon
import com.instacart.shopper.help_center.SupportType
import com.instacart.shopper.help_center.internal.LoadingState
import com.instacart.shopper.help_center.internal.Prop
import com.instacart.shopper.help_center.internal.helpCenterEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_help_centerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import com.instacart.shopper.shopper.help_center.OpenHelpWebView
import com.instacart.shopper.update.UndismissibleByAppOutOfDate
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.io.Serializable
import javax.inject.Inject

class ISHelpCenterArticleActivity : BaseActivity<HelpArticleComponent.Parent>(),
    UndismissibleByAppOutOfDate, Trackable, TaggableFlow {

    /**
     * The binding is only read from onCreate and from viewState callbacks observed on the main
     * thread, so this lazy skips synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHelpCenterScreensBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ISHelpCenterArticleVM>

    /**
     * The factory is passed as a lambda, so vmFactory is only read when the view model is first
     * used, after injection has set it.
     */
    private val viewModel by ViewModelDelegate(ISHelpCenterArticleVM::class.java, { vmFactory }, false)

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * This field is filled by injection. The local of the same name in inject() is only what gets
     * passed to the component.
     */
    @Inject
    lateinit var data: ISHelpCenterData
    /**
     * This is assigned in onCreate before the viewState subscription, whose callback writes its
     * visibility. Reordering those steps would touch it before it is initialized.
     */
    private lateinit var supportMenuItem: MenuItem

    @Inject
    lateinit var supportController: SupportController

    /**
     * Every subscription made in onCreate is added here through addTo.
     */
    private val disposable = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    /**
     * BehaviorRelay replays its latest value to new subscribers, so the merge in onCreate receives
     * LoadContent at once and the first load starts without user action.
     */
    private val eventsRelay: BehaviorRelay<ISHelpCenterArticleEvent> =
        BehaviorRelay.createDefault(ISHelpCenterArticleEvent.LoadContent())
    private val loadingState = LoadingState(this)

    /**
     * The controller gets the same relay, so events from list items reach the view model through
     * the merge in onCreate.
     */
    private val helpCenterArticleEpoxyController: Lazy<HelpCenterArticleEpoxyController> = lazy {
        HelpCenterArticleEpoxyController(eventsRelay)
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Support.HelpCenter.Article

    public override fun appFlowStream(): Observable<AppFlowTag> = Observable.just(GetHelp(HelpType.HELP_ARTICLE))
    override fun contentAppFlows(): List<AppFlowTag> = listOf(GetHelp(HelpType.HELP_ARTICLE))

    // Logger of the help center's code owners, or the default logger when no owner is set.
    private fun teamLogger(): Logger {
        val team = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    private fun error(e: Throwable) {
        teamLogger().w(e, "ISHelpArticleActivity: Stream error")
    }

    /**
     * On API 33 and later this uses the typed getSerializable, and on older versions the
     * deprecated untyped one. The safe cast then covers both paths.
     */
    private fun getSource(): ISHelpArticleSource {
        val extras = intent.extras
        val serializable: Serializable? = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 ->
                extras.getSerializable("help_center.article.source", ISHelpArticleSource::class.java)
            else ->
                @Suppress("DEPRECATION")
                extras.getSerializable("help_center.article.source")
        }
        // Missing extras, a missing key, or a value of another type all log an error and fall back
        // to UNKNOWN instead of throwing. Because inject and screenEvent both call this, a bad
        // source is logged on each call.
        return serializable as? ISHelpArticleSource
            ?: run {
                teamLogger().e(IllegalArgumentException("Unknown help article source"))
                ISHelpArticleSource.UNKNOWN
            }
    }

    override fun inject(savedInstanceState: Bundle?, parentComponent: HelpArticleComponent.Parent) {
        val component = parentComponent.helpArticleComponent()
        // The help data is required: without extras or the parcelable, inject throws and the
        // activity cannot be set up.
        val data = intent.extras?.let {
            BundleExt.getParcelableCompat(it, "help_center_data", ISHelpCenterData::class.java)
        } ?: throw IllegalArgumentException("Required value was null.")

        // A missing article id becomes 0, and the category slug may be null. Both are passed on
        // unchecked.
        val articleId = intent.getLongExtra("help_center.article.id", 0L)
        val source = getSource()
        val categorySlug = intent.getStringExtra("help_center.category.slug")
        component.create(data, articleId, source, categorySlug).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()
        // The controller is attached before any subscription can call setData on it.
        binding.isHelpCenterContent.setController(helpCenterArticleEpoxyController.value)

        binding.isToolbar.apply {
            setNavigationIcon(Icons.ArrowLeft)
            isCollapsed = true
            isLiftOnScroll = true
            setNavigationOnClickListener { viewModel.processInput(ISHelpCenterArticleEvent.ClickBack()) }

            supportMenuItem = addMenuItem(R.string.text_support)
                .setMenuItemIcon(Icons.Support)
                .setOnMenuItemClickListener {
                    viewModel.processInput(ISHelpCenterArticleEvent.ClickSupport())
                    true
                }
        }

        // Retry taps are mapped to the same LoadContent event that the relay replays, so a retry
        // repeats the initial load. The error handler is the w method of the logger fetched once
        // at subscribe time.
        Observable.mergeArray(
            eventsRelay,
            binding.isHelpCenterRetry.clicks().map { ISHelpCenterArticleEvent.LoadContent() }
        ).subscribe({ viewModel.processInput(it) }, teamLogger()::w).addTo(disposable)

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                loadingState.show(state.isLoading)
                // The support action shows for every icon value except HIDE.
                supportMenuItem.isVisible = state.supportIcon != ISHelpSupportIcon.HIDE
                binding.isHelpCenterError.isVisible = state.hasError

                // An empty section list skips setData, so the list keeps whatever was rendered
                // last. For example, a reload that returns no sections leaves the earlier article
                // on screen.
                state.sections.takeIf { it.isNotEmpty() }?.let { sections ->
                    helpCenterArticleEpoxyController.value.setData(sections)
                }
            }, {
                error(it)
            }).addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is ISHelpCenterArticleEffect.CloseScreen -> finish()
                    is ISHelpCenterArticleEffect.LaunchLiveAgentChat -> {
                        // The chat category pairs the effect's supportDap with the injected screen
                        // name.
                        supportController.start(
                            this,
                            SupportCategory(effect.supportDap, data.screenName)
                        )
                    }
                    is ISHelpCenterArticleEffect.LaunchSupport -> {
                        val support = effect.support
                        val supportType: SupportType = support.type
                        val supportUrl = support.url
                        // This when has no else branch, so a support type other than DEEPLINK or
                        // WEBVIEW starts nothing.
                        when {
                            supportType == SupportType.DEEPLINK -> {
                                val route = Route.DeepLink(supportUrl)
                                val intent = intentProvider.intentFor(route)
                                startActivity(intent)
                            }
                            supportType == SupportType.WEBVIEW -> {
                                // The web view route carries the support URL together with the
                                // grouping and screen name from the injected help data.
                                val intent = intentProvider.intentFor(OpenHelpWebView(
                                    supportUrl,
                                    data.grouping,
                                    data.screenName,
                                    false
                                ))
                                startActivity(intent)
                            }
                        }
                    }
                }
            }, {
                error(it)
            }).addTo(disposable)
    }

    /**
     * Builds an "article" help-center analytics event whose properties are reread from the intent
     * on each call. A missing id is reported as 0, a missing slug as null, and a bad source as
     * UNKNOWN after getSource logs it.
     */
    override fun screenEvent(
        eventName: String,
    ): AnalyticsEvent = helpCenterEvent("article", eventName) {
        mapOf(
            Prop("screen") to data.screenName,
            Prop("article_id") to intent.getLongExtra("help_center.article.id", 0L),
            Prop("source") to getSource(),
            Prop("category_slug") to intent.getStringExtra("help_center.category.slug")
        )
    }
}
