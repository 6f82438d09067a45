/*
 * Runs the help center search screen. It reads ISHelpCenterData from the intent extras during
 * injection and adds a search bar to the toolbar. It then feeds three sources into the view
 * model's processInput: a delayed load of popular terms, debounced search text, and list events
 * coming back through eventRelay. View state fills the Epoxy list. View effects set the input
 * text, open an article, show a snackbar or close the screen. Every subscription joins one
 * CompositeDisposable tied to ON_DESTROY, and data is a lateinit that screenEvent and article
 * navigation read only after inject has assigned it.
 */
package com.instacart.shopper.help_center.search

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.instacart.design.compose.atoms.icons.Icons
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
import com.instacart.shopper.help.center.impl.databinding.ActivityHelpSearchBinding
import com.instacart.shopper.help_center.article.ISHelpArticleSource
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
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ISHelpCenterSearchActivity : BaseActivity<HelpSearchComponent.Parent>(), Trackable, TaggableFlow {
    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Support.HelpCenter.Search

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ISHelpCenterSearchVM>

    @Inject
    lateinit var intentProvider: DefaultIntentProvider
    /**
     * The factory is passed as a lambda, so the injected vmFactory is read only when viewModel is
     * first used, not when the activity is constructed.
     */
    private val viewModel: ISHelpCenterSearchVM by ViewModelDelegate(ISHelpCenterSearchVM::class.java, { vmFactory }, false)
    /**
     * NONE skips lazy locking; in this file the binding is only touched from onCreate and
     * main-thread subscribers.
     */
    private val binding: ActivityHelpSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHelpSearchBinding.inflate(layoutInflater)
    }

    private lateinit var searchBar: SearchBar
    private lateinit var data: ISHelpCenterData

    /**
     * Registering with LifecycleDisposable ties this container to ON_DESTROY, so the three
     * subscriptions made in onCreate share that one teardown point.
     */
    private val disposable = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    private val helpCenterSearchEpoxyController: HelpCenterSearchEpoxyController by lazy {
        HelpCenterSearchEpoxyController(resources)
    }

    /**
     * The Epoxy controller pushes row events here. A PublishRelay replays nothing, so events sent
     * before the merged subscription in onCreate exist are lost.
     */
    private val eventRelay: PublishRelay<ISHelpCenterSearchEvent> = PublishRelay.create()
    private val searchBarInputRelay: PublishRelay<CharSequence> = PublishRelay.create()

    override fun appFlowStream(): Observable<AppFlowTag> = Observable.just(GetHelp(HelpType.HELP_SEARCH))

    override fun contentAppFlows(): List<AppFlowTag> = listOf(GetHelp(HelpType.HELP_SEARCH))

    override fun inject(savedInstanceState: Bundle?, dependencies: HelpSearchComponent.Parent) {
        // A null extras bundle and a missing "help_center_data" parcelable both end in the same
        // IllegalArgumentException, which stops injection.
        val param = intent.extras.takeIf { it != null }
            ?.getParcelableCompat("help_center_data", ISHelpCenterData::class.java)
            ?: throw IllegalArgumentException("Required value was null.")

        // The parsed data goes into the component, so the injected view model factory is built for
        // this specific help center context.
        val component = dependencies.helpSearchComponent().build(param)
        component.inject(this)
        data = param
    }

    private fun error(throwable: Throwable) {
        val team = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
        // The team's logger is used when CODEOWNER is set; if teamTimberLoggers has no entry for
        // that team, the !! throws inside the error handler.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(throwable, "Unexpected error on Help Center Search screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        binding.isHelpCenterSearchContent.setController(helpCenterSearchEpoxyController)

        searchBar = SearchBar(this).apply {
            mode = SearchBar.Mode.INPUT
            setInputEndButtonIcon(Icons.Search)
            setOnInputChangedListener { searchBarInputRelay.accept(it) }
            transitionName = "search_bar"
        }

        binding.isSearchToolbar.apply {
            addBottomView(searchBar)
            setNavigationIcon(Icons.Close)
            setLiftOnScroll(true)
            setCollapsed(true)
            // Cancel is routed through the view model instead of finishing directly; the screen
            // actually closes only when CloseScreenEffect comes back.
            setNavigationOnClickListener { this@ISHelpCenterSearchActivity.viewModel.processInput(ISHelpCenterSearchEvent.ClickCancelEvent) }
        }

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    // set search results if we have search results to display otherwise display popular terms.
                    val results = state.searchResults.takeIf { it.isNotEmpty() }
                        ?: state.popularTerms
                    // For example, empty searchResults with popularTerms ["pay","tax"] shows the
                    // two terms; if both lists are empty, the list is cleared.
                    helpCenterSearchEpoxyController.setData(results, eventRelay)

                    // Runs on every state emission, so each new result set starts at the top.
                    binding.isHelpCenterSearchContent.smoothScrollToPosition(0)
                },
                {
                    error(it)
                }
            )
            .addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is ISHelpCenterSearchEffect.UpdateTermEffect -> {
                            searchBar.setInputText(effect.term)
                            with(searchBar.searchInput.editText) {
                                // The selection runs from the end of the term to the end of the
                                // field. When the field holds exactly the term, e.g. "tax", the
                                // range is (3,3), which leaves the cursor after the last letter.
                                setSelection(effect.term.length, text.toString().length)
                            }
                        }
                        is ISHelpCenterSearchEffect.NavigateToArticleEffect -> {
                            // The article route carries this screen's screenName and grouping from
                            // the intent data, with HELP_SEARCH as the source.
                            startActivity(
                                intentProvider.intentFor(
                                    Route.HelpCenter.Article(
                                        articleId = effect.articleId,
                                        source = ISHelpArticleSource.HELP_SEARCH.value,
                                        screenName = data.screenName,
                                        grouping = data.grouping
                                    )
                                ),
                                Direction.RIGHT_IN_LEFT_OUT
                            )
                        }
                        is ISHelpCenterSearchEffect.ShowErrorEffect -> {
                            Snackbar.make(binding.isHelpCenterSearchContent, effect.messageId, Snackbar.LENGTH_SHORT)
                                .show()
                        }
                        is ISHelpCenterSearchEffect.CloseScreenEffect -> {
                            // The input is cleared before the exit transition runs; the search bar
                            // has the transition name "search_bar".
                            searchBar.setInputText("")
                            finishAfterTransition()
                        }
                    }
                },
                { error(it) }
            )
            .addTo(disposable)

        // The timer fires once, 750 ms after subscription, on the io scheduler. If the
        // popular-terms extra is absent, LoadTermsEvent gets an empty list.
        val publicSearchTerms = Observable.timer(750, TimeUnit.MILLISECONDS, Schedulers.io())
            .map {
                val popularTerms = intent.getStringArrayExtra("help_center.search.popular_terms")?.toList().orEmpty()
                ISHelpCenterSearchEvent.LoadTermsEvent(popularTerms)
            }

        // Only text that has been stable for 400 ms gets through. For example, typing "p", "pa",
        // "pay" quickly yields a single UpdateSearchTermEvent("pay").
        val searchTerms = searchBarInputRelay
            .debounce(400, TimeUnit.MILLISECONDS, Schedulers.computation())
            .map { ISHelpCenterSearchEvent.UpdateSearchTermEvent(it.toString()) }

        val team = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // There is no observeOn here, so processInput runs on whichever thread emitted: io for the
        // timer, computation for debounced text, or the caller's thread for eventRelay. Any error
        // is logged as a warning and ends this merged subscription.
        Observable.mergeArray(publicSearchTerms, searchTerms, eventRelay)
            .subscribe({ viewModel.processInput(it) }, { logger.w(it) })
            .addTo(disposable)
    }

    override fun screenEvent(eventName: String): AnalyticsEvent {
        // Each analytics event is namespaced under "search" and carries the screen name from the
        // launch data as its "screen" property.
        return helpCenterEvent("search", eventName) {
            mapOf(Prop("screen") to data.screenName)
        }
    }
}
