/*
 * Runs the help center landing screen as a view over an MVI view model. Toolbar actions, search,
 * retry clicks and list item events all go through one relay merged into a single input stream for
 * processInput. The view model's viewState drives the loading, error, list, search bar and menu
 * visibility, and its viewEffects trigger closing or navigation to search, categories, links or
 * support. The screen data parcel is read from the launching intent in inject and handed to the
 * component, which then supplies data, the view-model factory and the intent provider, so
 * injection must run before onCreate reads them.
 */
package com.instacart.shopper.help_center.screen

import android.app.ActivityOptions
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.R.drawable
import com.instacart.design.organisms.SearchBar
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.GetHelp
import com.instacart.shopper.app.quality.HelpType
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.help.center.impl.R
import com.instacart.shopper.help.center.impl.databinding.ActivityHelpCenterScreensBinding
import com.instacart.shopper.help_center.SupportType
import com.instacart.shopper.help_center.article.ISHelpArticleSource
import com.instacart.shopper.help_center.internal.InternalHelpRoute
import com.instacart.shopper.help_center.internal.LoadingState
import com.instacart.shopper.help_center.internal.Prop
import com.instacart.shopper.help_center.internal.helpCenterEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_help_centerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import com.instacart.shopper.shopper.help_center.OpenHelpWebView
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ISHelpCenterScreenActivity: BaseActivity<HelpScreenComponent.Parent>(), Trackable, TaggableFlow {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Support.HelpCenter.Screen

    /**
     * Inflated on first access. No synchronization is used because the binding is only touched
     * from activity callbacks and main-thread subscribers.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHelpCenterScreensBinding.inflate(layoutInflater) }

    @Inject lateinit var vmFactory: ISViewModelFactory<ISHelpCenterScreenVM>

    @Inject internal lateinit var intentProvider: IntentProvider

    /**
     * Built lazily through vmFactory, which is only assigned in inject, so the view model must not
     * be read before injection.
     */
    private val viewModel: ISHelpCenterScreenVM by ViewModelDelegate(ISHelpCenterScreenVM::class.java, { vmFactory }, false)

    // Cleared when the activity is destroyed
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    private val helpCenterEpoxyController by lazy { HelpCenterEpoxyController(resources) }
    /**
     * The default LoadContent is replayed to the first subscriber, so the view model starts
     * loading as soon as onCreate subscribes the merged stream, with no separate load call.
     */
    private val eventsRelay = BehaviorRelay.createDefault<ISHelpCenterScreenEvent>(ISHelpCenterScreenEvent.LoadContent)
    private val loadingState = LoadingState(this)

    /**
     * Created only once a state with non-empty sections arrives; the NavigateToSearch effect uses
     * it as the shared element and throws if it was never initialized.
     */
    lateinit var searchBar: SearchBar
    /**
     * Both menu items are assigned in onCreate before the viewState subscription that toggles
     * their visibility.
     */
    lateinit var logoutMenuItem: MenuItem
    lateinit var contactSupportMenuItem: MenuItem

    /**
     * Holds the same parcel that inject reads from the intent and passes to factory.create.
     */
    @Inject
    internal lateinit var data: ISHelpCenterData

    override fun inject(savedInstanceState: Bundle?, component: HelpScreenComponent.Parent) {
        val factory = component.helpScreenComponent()
        // requireNotNull throws IllegalArgumentException when the "help_center_data" extra is
        // missing, so the screen cannot start without it.
        val data = requireNotNull(
            intent.extras?.getParcelableCompat("help_center_data", ISHelpCenterData::class.java)
        )
        factory.create(data).inject(this)
    }

    private fun error(e: Throwable) {
        val team = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
        // Uses the team logger when the codeowner constant is non-null; the !! throws if
        // teamTimberLoggers has no entry for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e, "Unexpected error on Help Center Landing screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        // With edge-to-edge enabled above, this pads the root by the system bar insets so content
        // is not drawn under them.
        binding.rootView.systemBarsPadding()

        binding.isToolbar.apply {
            setNavigationIcon(Icons.Close)
            // Close does not finish directly; ClickBack goes to the view model, and finishing
            // happens only when it emits CloseScreen.
            setNavigationOnClickListener { eventsRelay.accept(ISHelpCenterScreenEvent.ClickBack) }
            setTitle(R.string.is_help_center_landing_title)

            logoutMenuItem = addMenuItem(R.string.is_logout)
                .setIcon(drawable.ds_signin_log_out)
                .setOnMenuItemClickListener {
                    eventsRelay.accept(ISHelpCenterScreenEvent.ClickLogout)
                    true
                }

            contactSupportMenuItem = addMenuItem(R.string.text_support)
                .setIcon(drawable.ds_services_contact_support)
                .setOnMenuItemClickListener {
                    eventsRelay.accept(ISHelpCenterScreenEvent.ClickSupport)
                    true
                }
        }

        binding.isHelpCenterContent.apply {
            // Avoids invalidating/revalidating the recyclerview unnecessarily
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setController(helpCenterEpoxyController)
        }

        // Toolbar, search and retry clicks are fed to the view model as one input stream.
        val team = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Retry clicks map to LoadContent, the same event as the initial load, so retry reruns the
        // load. An error ends this stream after being logged, and later input is then dropped.
        Observable.merge<ISHelpCenterScreenEvent>(
            eventsRelay,
            binding.isHelpCenterRetry.clicks().map { ISHelpCenterScreenEvent.LoadContent })
            .subscribe(viewModel::processInput) { logger.e(it) }
            .addTo(disposable)

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading and error visibility are applied on every state, before the section
                // check, so they update even when the list is empty.
                loadingState.show(it.isLoading)
                binding.isHelpCenterError.visibility = if (it.hasError) View.VISIBLE else View.GONE

                // An empty sections list leaves the controller's previous data in place. The
                // isInitialized guard adds the search bar to the toolbar only once, on the first
                // non-empty state.
                if (it.sections.isNotEmpty()) {
                    if (!::searchBar.isInitialized) searchBar = SearchBar(this).apply {
                        mode = SearchBar.Mode.BUTTON
                        setButtonText(R.string.is_help_center_search)
                        setOnSearchBarSelected {
                            eventsRelay.accept(ISHelpCenterScreenEvent.ClickSearch)
                        }
                    }.also(binding.isToolbar::addBottomView)

                    // The relay is handed to the controller alongside the sections.
                    helpCenterEpoxyController.setData(it.sections, eventsRelay)
                }

                // Logout visibility comes from the launch data, not the state; contact support
                // shows only while the state carries a support entry.
                logoutMenuItem.setVisible(data.isForOnboarding)
                contactSupportMenuItem.setVisible(it.support != null)

            }, { error(it) }).addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is ISHelpCenterScreenEffect.CloseScreen -> finish()

                    is ISHelpCenterScreenEffect.LaunchSupport -> {
                        val supportType = it.support.type
                        val supportPostClaim = it.support.url
                        // Support types other than DEEPLINK and WEBVIEW start nothing.
                        if (supportType == SupportType.DEEPLINK) {
                            startActivity(intentProvider.intentFor(Route.DeepLink(supportPostClaim)))
                        }
                        else if (supportType == SupportType.WEBVIEW) {
                            OpenHelpWebView(supportPostClaim, data.grouping, data.screenName, false)
                                .let(intentProvider::intentFor)
                                .let(::startActivity)
                        }
                    }
                    is ISHelpCenterScreenEffect.NavigateToSearch -> {
                        // The transition name "search_bar" pairs the toolbar search bar with the
                        // search screen's shared element.
                        val activityOptions = ActivityOptions.makeSceneTransitionAnimation(
                            this, searchBar, "search_bar")
                        InternalHelpRoute.Search(data, it.popularSearchTerms)
                            .let(intentProvider::intentFor)
                            .also {
                                val optionsBundle = activityOptions.toBundle()
                                // When the options produce no bundle, the launch falls back to a
                                // plain bottom-in animation.
                                if (optionsBundle == null) {
                                    startActivity(it, Direction.BOTTOM_IN)
                                } else {
                                    startActivity(it, optionsBundle)
                                }
                            }
                    }
                    is ISHelpCenterScreenEffect.NavigateToLink -> {
                        val url = it.url
                        val route: Route? = try {
                            if (url.startsWith("telvaren://help/")) {
                                InternalHelpRoute.Link(
                                    data = data,
                                    source = ISHelpArticleSource.HELP_CENTER,
                                    url = url)
                            } else {
                                Route.DeepLink(url)
                            }
                        } catch (ex: IllegalArgumentException) {
                            val errorTeam = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
                            val errorLogger: Logger =
                                if (errorTeam != null) teamTimberLoggers[errorTeam]!! else TimberLogger
                            errorLogger.e(ex)
                            null
                        }
                        // A null route means construction failed, so nothing is launched.
                        if (route != null) {
                            startActivity(intentProvider.intentFor(route), Direction.BOTTOM_IN_FADE_OUT)
                        }
                    }
                    is ISHelpCenterScreenEffect.NavigateToCategory -> {
                        // Opens the category screen for the tapped slug with a right-in, left-out
                        // transition.
                        InternalHelpRoute.Category(data, it.categorySlug)
                            .let(intentProvider::intentFor)
                            .also { startActivity(it, Direction.RIGHT_IN_LEFT_OUT) }
                    }
                }
            }, { error(it) })
            .addTo(disposable)
    }

    override fun screenEvent(name: String): AnalyticsEvent {
        // Each screen event carries the launch data's screenName under the "screen" property.
        return helpCenterEvent("screen", name) {
            mapOf(Prop("screen") to data.screenName)
        }
    }

    override fun appFlowStream(): Observable<AppFlowTag> {
        // Emits the single help center tag once and completes, matching the list returned by
        // contentAppFlows.
        return Observable.just(GetHelp(HelpType.HELP_CENTER))
    }

    override fun contentAppFlows(): List<AppFlowTag> {
        return listOf(GetHelp(HelpType.HELP_CENTER))
    }
}
