/*
 * Shows one help-center category screen. inject reads the parcelled data and category slug from
 * the intent extras, builds the DI component and view-model factory, and creates the
 * emergency-contact helper. onCreate sets up the layout, toolbar and list controller, then sends
 * list events, retry clicks and toolbar clicks into the view model. It renders each view state and
 * acts on each effect by finishing, starting a support screen or opening a link. The lateinit
 * fields set in inject are read in onCreate and by the lazy controller, so inject has to have run
 * before them.
 */
package com.instacart.shopper.help_center.category

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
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
import com.instacart.shopper.help_center.SupportType
import com.instacart.shopper.help_center.article.ISHelpArticleSource
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryEffect.CloseScreen
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryEffect.LaunchSupport
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryEffect.NavigateToLink
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryEvent.ClickBack
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryEvent.ClickSupport
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryEvent.LoadContent
import com.instacart.shopper.help_center.internal.InternalHelpRoute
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
import com.instacart.shopper.safety.emergency_services.EmergencyContactInteractorImpl
import com.instacart.shopper.safety.emergency_services.EmergencyContactRouletteImpl
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import com.instacart.shopper.shopper.help_center.OpenHelpWebView
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

/**
 * For analytics and flow tagging, the screen reports the same GetHelp(HELP_CATEGORY) tag, once as
 * a one-element stream and once as a list.
 */
class ISHelpCenterCategoryActivity : BaseActivity<HelpCategoryComponent.Parent>(), Trackable, TaggableFlow {
    override val analyticsScreen = AnalyticsScreen.Support.HelpCenter.Category

    override fun appFlowStream(): Observable<AppFlowTag> = Observable.just(GetHelp(HelpType.HELP_CATEGORY))

    override fun contentAppFlows(): List<AppFlowTag> = listOf(GetHelp(HelpType.HELP_CATEGORY))

    private lateinit var vmFactory: ISViewModelFactory<ISHelpCenterCategoryVM>
    private lateinit var intentProvider: DefaultIntentProvider
    private lateinit var data: ISHelpCenterData
    private lateinit var categorySlug: String
    private lateinit var emergencyContactInteractor: EmergencyContactInteractorImpl

    /**
     * The factory is passed as a lambda, so vmFactory is read only when the view model is first
     * used, after inject has set it.
     */
    private val viewModel by ViewModelDelegate(ISHelpCenterCategoryVM::class.java, { vmFactory }, false)
    /**
     * Inflated on first access, which is setContentView in onCreate, with no locking because of
     * LazyThreadSafetyMode.NONE.
     */
    private val binding: ActivityHelpCenterScreensBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityHelpCenterScreensBinding.inflate(layoutInflater) }
    /**
     * Handed to LifecycleDisposable with ON_DESTROY; all three subscriptions made in onCreate are
     * added to it and share its lifetime.
     */
    private val disposable = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    /**
     * A BehaviorRelay gives its latest value to each new subscriber, so subscribing in onCreate at
     * once delivers this LoadContent and starts the first load.
     */
    private val eventsRelay = BehaviorRelay.createDefault<ISHelpCenterCategoryEvent>(LoadContent())
    private val loadingState = LoadingState(this)
    /**
     * Lazy because it needs emergencyContactInteractor, which exists only after inject; the
     * controller pushes its list events into eventsRelay.
     */
    private val helpCenterCategoryEpoxyController by lazy { HelpCenterCategoryEpoxyController(eventsRelay, emergencyContactInteractor) }
    /**
     * Assigned during toolbar setup in onCreate, before the viewState subscription whose render
     * call reads it.
     */
    private lateinit var supportMenuItem: MenuItem

    override fun inject(savedInstanceState: Bundle?, parent: HelpCategoryComponent.Parent) {
        val factory = parent.helpCategoryComponent()
        // requireNotNull throws IllegalArgumentException when the extras or the parcelable under
        // CategoryKey.DATA are missing; the slug below fails the same way.
        val data = requireNotNull(intent.extras?.let { BundleExt.getParcelableCompat(it, CategoryKey.DATA, ISHelpCenterData::class.java) })
        val categorySlug = requireNotNull(intent.getStringExtra(CategoryKey.SLUG))
        val appComponent = factory.iSAppComponentImpl
        // The data and slug go into the component, so the view model its provider builds is scoped
        // to this category.
        val component = DaggerISAppComponent.HelpCategoryComponentImpl(appComponent, data, categorySlug)

        this.vmFactory = ISViewModelFactory(component.iSHelpCenterCategoryVMProvider)
        this.intentProvider = appComponent.intentProvider()
        this.data = data
        this.categorySlug = categorySlug
        // Built by hand from app-component providers rather than injected, with the roulette
        // client and analytics providers cast to their interface types.
        this.emergencyContactInteractor = EmergencyContactInteractorImpl(
            EmergencyContactRouletteImpl(appComponent.rouletteClientImplProvider.get() as RouletteClient),
            appComponent.intentProvider(),
            appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        emergencyContactInteractor.analyticsBase = "support.help_center.category"
        // A WeakReference lets the helper reach this activity without keeping it alive after it is
        // destroyed.
        emergencyContactInteractor.activity = WeakReference(this)

        binding.isHelpCenterContent.setController(helpCenterCategoryEpoxyController)

        binding.isToolbar.apply {
            navigationIcon = Icons.ArrowLeft
            isCollapsed = true
            isLiftOnScroll = true
            setNavigationOnClickListener { viewModel.processInput(ClickBack()) }
            // Returning true from the listener marks the menu click as handled.
            supportMenuItem = addMenuItem(R.string.text_support).setIcon(Icons.Support.toDrawable(context, null)).setOnMenuItemClickListener {
                viewModel.processInput(ClickSupport())
                true
            }
        }

        val logger = helpCenterLogger()
        // Retry-button clicks become LoadContent, like the relay's first value. Stream errors are
        // only logged, and the subscription ends after the first one.
        disposable += Observable.merge(eventsRelay, binding.isHelpCenterRetry.clicks().map { LoadContent() })
            .subscribe(viewModel::processInput, { logger.w(it) })

        // Switched to the main thread because render changes views.
        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render, ::error)

        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is CloseScreen -> finish()
                    is LaunchSupport -> {
                        // The when has no else branch, so a support type other than DEEPLINK or
                        // WEBVIEW starts nothing.
                        when {
                            effect.support.type == SupportType.DEEPLINK -> startActivity(intentProvider.intentFor(Route.DeepLink(effect.support.url)))
                            effect.support.type == SupportType.WEBVIEW -> startActivity(intentProvider.intentFor(OpenHelpWebView(effect.support.url, data.grouping, data.screenName, false)))
                        }
                    }
                    is NavigateToLink -> {
                        val route = try {
                            // URLs that begin with this prefix open inside the help center as an
                            // internal link that keeps the effect's data. Any other URL becomes a
                            // generic deep link.
                            if (effect.url.startsWith("telvaren://help/")) {
                                InternalHelpRoute.Link(effect.data, effect.url, ISHelpArticleSource.HELP_CATEGORY)
                            } else {
                                Route.DeepLink(effect.url)
                            }
                        } catch (error: IllegalArgumentException) {
                            helpCenterLogger().e(error)
                            null
                        }
                        if (route != null) {
                            startActivity(intentProvider.intentFor(route))
                        }
                    }
                }
            }, ::error)
    }

    private fun render(state: ISHelpCenterCategoryViewState) {
        loadingState.show(state.isLoading)

        // The error view shows whenever state.error is non-null, whatever its contents.
        binding.isHelpCenterError.visibility = state.error?.let { View.VISIBLE } ?: View.GONE

        // An empty section list leaves the rows already set in place, so a loading state with no
        // sections keeps showing the previous content.
        if (state.sections.isNotEmpty()) {
            helpCenterCategoryEpoxyController.setData(state.sections)
        }

        // Hides the toolbar support action when the state has no support option.
        supportMenuItem.isVisible = state.support != null
    }

    private fun error(e: Throwable) {
        helpCenterLogger().e(e, "Unexpected error on Help Center Category screen")
    }

    /**
     * Tags the screen analytics event with the screen name from the intent data and the category
     * slug.
     */
    override fun screenEvent(traceId: String): AnalyticsEvent {
        return helpCenterEvent("category", traceId) {
            mapOf(
                Prop("screen") to data.screenName,
                Prop("category_slug") to categorySlug
            )
        }
    }

    /**
     * Intent extra keys read in inject; code that starts this screen has to put the data and the
     * slug under these exact keys.
     */
    private object CategoryKey {
        const val DATA = "help_center_data"
        const val SLUG = "help_center.category.slug"
    }
}

// Logger of the help center code owner team, or the default Timber logger when no team is set.
private fun helpCenterLogger(): Logger {
    val team = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
    // The !! throws NullPointerException when a team is set but teamTimberLoggers has no entry for
    // it.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
}
