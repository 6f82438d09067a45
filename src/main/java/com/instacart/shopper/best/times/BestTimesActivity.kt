/*
 * Shows a per-zone list of best day/times through an MVI view model and reloads it when the user
 * picks another zone. Three input sources are merged into one stream for viewModel.processInput: a
 * load event built from the launch intent, list clicks from the adapter's clickRelay, and
 * asyncEvents, which the zone picker result feeds. The view model answers on two streams:
 * viewState toggles the loader, error text and list and fills the adapter, and viewEffects opens
 * the zone picker or an information sheet. Every subscription goes into one CompositeDisposable
 * that is cleared on ON_DESTROY, and vmFactory must be injected before viewModel is first read.
 */
package com.instacart.shopper.best.times

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.best.times.impl.databinding.IsActivityBestTimesBinding
import com.instacart.shopper.best.times.zoneselection.BestTimesZonesActivity
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_best_timesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.inflate
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class BestTimesActivity : BaseActivity<BestTimesComponent.Parent>(), NamedScreen {
    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Promotions.BestTimes

    override fun inject(savedInstanceState: Bundle?, component: BestTimesComponent.Parent) {
        component.bestTimesComponent()
            .create(BestTimesModule())
            .inject(this)
    }

    /**
     * No locking: the binding is first touched by setContentView in onCreate and afterwards only
     * from main-thread callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { IsActivityBestTimesBinding.inflate(layoutInflater) }

    @Inject lateinit var analyticsApi: AnalyticsApi

    /**
     * Not injected; onCreate assigns it before subscribing to its clickRelay, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bestDayTimesAdapter: BestDayTimesAdapter

    @Inject lateinit var vmFactory: ISViewModelFactory<BestTimesVM>

    @Inject lateinit var intentProvider: DefaultIntentProvider

    /**
     * The factory is passed as a lambda, so vmFactory is read only when the delegate first
     * resolves the view model, after injection.
     */
    private val viewModel: BestTimesVM by ViewModelDelegate(BestTimesVM::class.java, { vmFactory }, false)

    /**
     * Carries events that arrive outside the click flow, here the reload after a zone pick; a
     * PublishRelay keeps no history, so an event accepted before onCreate subscribes would be
     * lost.
     */
    private val asyncEvents = PublishRelay.create<ISBestTimesEvent>()

    // Cleared automatically when the activity is destroyed
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Registered as a field because androidx requires result launchers to be registered before the
     * activity is started. Only RESULT_OK triggers a reload: no data gives zoneId null, and data
     * without the extra gives 0L.
     */
    private val activityZoneResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                asyncEvents.accept(
                    ISBestTimesEvent.ScreenLoadEvent(
                        zoneId = data?.getLongExtra("selected_zone_id", 0L)
                    )
                )
            }
        }

    /**
     * Uses the code owner's team logger when one is set, else TimberLogger; the !! throws if
     * teamTimberLoggers has no entry for that team.
     */
    private fun error(throwable: Throwable) {
        val team: Team? = Codeowner_sharedshopper_best_timesimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(throwable, "Unexpected BestTimesVM error")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, and the root then gets system-bar padding
        // so content is inset from the bars.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        supportActionBar?.setIndicator(CoreUiR.drawable.is_back_black)

        // Created before the merge below, because the merged stream subscribes to its clickRelay.
        bestDayTimesAdapter = BestDayTimesAdapter()
        with(binding.bestDayTimes) {
            adapter = bestDayTimesAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // The zone id arrives as a String extra: "42" becomes 42L, a missing extra gives null, and
        // a non-numeric value makes toLong throw.
        val startEvent = ISBestTimesEvent.ScreenLoadEvent(zoneId = intent.getStringExtra(EXTRA_ZONE_ID)?.toLong())

        val team: Team? = Codeowner_sharedshopper_best_timesimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Observable.just emits as soon as the merge is subscribed, so the view model receives the
        // load event before any click or zone result. Stream errors are only logged as warnings.
        disposable += Observable
            .merge(
                Observable.just(startEvent),
                bestDayTimesAdapter.clickRelay.map { clickEvent ->
                    when (clickEvent) {
                        is BestDayTimesAdapter.ClickEvent.Info -> {
                            ISBestTimesEvent.InfoClickEvent(clickEvent.dayTimeTitle)
                        }

                        is BestDayTimesAdapter.ClickEvent.ChangeZone -> {
                            // The current zone id is passed along so the view model can hand it
                            // back in ChangeZonesEffect for the picker.
                            ISBestTimesEvent.ChangeZonesEvent(clickEvent.currentZoneId)
                        }
                    }
                },
                asyncEvents
            )
            .subscribe(
                { event -> viewModel.processInput(event) },
                { throwable -> logger.w(throwable) }
            )

        // Observed on the main thread because each state touches views. The list shows only when
        // neither loading nor error is set, while the loader and error text follow their own
        // flags.
        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    binding.loader.isVisible = state.loading
                    binding.errorText.isVisible = state.error
                    binding.bestDayTimes.isVisible = state.loading.not() && state.error.not()
                    bestDayTimesAdapter.submitList(state.bestDayTimeItems)

                    // Tracked on every emitted state that is neither loading nor error, so
                    // repeated ready states each send a view_load event.
                    if (state.loading.not() && state.error.not()) {
                        analyticsApi.track(
                            AnalyticsEvent(
                                event = BEST_TIMES_VIEW_LOAD,
                                properties = mapOf(
                                    SOURCE to intent.getStringExtra(SOURCE),
                                    ZONE_ID_KEY to state.currentZoneId
                                )
                            )
                        )
                    }
                },
                { throwable -> error(throwable) }
            )

        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is ISBestTimesEffect.ChangeZonesEffect -> {
                            // The picker gets the current zone; its result returns through
                            // activityZoneResult and asyncEvents to processInput.
                            val intent = Intent(this, BestTimesZonesActivity::class.java)
                                .putExtra("current_zone_id", effect.currentZoneId)
                            activityZoneResult.launch(intent, null)
                        }

                        is ISBestTimesEffect.InfoClickEffect -> {
                            // Title and subtitle come from the effect, and the button uses the
                            // text_close string; the passed lambdas do nothing.
                            InformationSheet(
                                null,
                                Label(Text.value(effect.title)),
                                Label(Text.value(effect.subtitle)),
                                null,
                                {},
                                Label(Text.fromResource(R.string.text_close)),
                                {},
                                null,
                                null,
                                true,
                                null,
                                null
                            ).show(this)
                        }
                    }
                },
                { throwable -> error(throwable) }
            )

        // Tracked once per onCreate, so it fires again when the activity is recreated; the source
        // extra may be null.
        analyticsApi.track(
            AnalyticsEvent(
                event = BEST_TIMES_VIEW_APPEAR,
                properties = mapOf(SOURCE to intent.getStringExtra(SOURCE))
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_center, menu = menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_open_help -> {
            startActivity(
                intent = intentProvider.intentFor(
                    Route.HelpCenter.Screen(
                        "best_times_to_shop",
                        ISHelpCenterScreen.BestTimesToShop.grouping
                    )
                ),
                direction = Direction.RIGHT_IN_LEFT_OUT
            )
            true
        }

        // The toolbar home button goes through the back dispatcher, so it acts the same as a
        // system back press.
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Public so callers can put the zone id as a String extra holding digits, since onCreate
         * parses it with toLong. ZONE_ID_KEY uses the same text but only as an analytics property
         * key.
         */
        const val EXTRA_ZONE_ID = "zone_id"
        private const val SOURCE = "source"
        private const val ZONE_ID_KEY = "zone_id"
        private const val BEST_TIMES_VIEW_LOAD = "promotions.best_times.view_load"
        private const val BEST_TIMES_VIEW_APPEAR = "promotions.best_times.view_appear"
    }
}
