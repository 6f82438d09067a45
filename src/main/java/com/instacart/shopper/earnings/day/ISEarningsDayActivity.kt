/*
 * Shows one day's earnings breakdown. The activity reads a daily earning and an optional payment
 * week from its launch intent, loads the driver and that day's earnings batch off the main thread,
 * and hands the combined view model to a list controller. Fields set in inject are lateinit, so
 * inject must run before onCreate reads them. The load subscription lasts until ON_DESTROY, but
 * the click subscription is remade on every onResume and cleared at ON_STOP, so resume/stop cycles
 * never stack subscribers on clickSubject.
 */
package com.instacart.shopper.earnings.day

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.earnings.endpoint.EarningsRepoApiImpl
import com.instacart.events.EventCollector
import com.instacart.events.shoppers.earnings.DailyEarningsLoaded
import com.instacart.telvaren.v2.AppModule_ProvidesLocaleFactory
import com.instacart.telvaren.v2.ISLiveModule_ProvidesIoDispatcherFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.getDrawableMutated
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.earnings.dailysummary.impl.databinding.EarningsDayActivityBinding
import com.instacart.shopper.earnings.endpoint.EarningsDayBatchMapper
import com.instacart.shopper.earnings.endpoint.models.ISDailyEarning
import com.instacart.shopper.earnings.endpoint.retrofit.EarningsEndpoint
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.telvaren.coreui.R as CoreUiR
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class ISEarningsDayActivity :
    BaseActivity<EarningsDayComponent.Parent>(),
    ISEventReceiver<ISEarningsDayBaseEvent>,
    NamedScreen {
    override val analyticsScreen:AnalyticsScreen = AnalyticsScreen.Shopper.EarningsDay

    private lateinit var earningRepo: EarningsRepoApiImpl
    private lateinit var driverRepoApi: ISDriverRepoApi
    /**
     * Holds subscriptions made in onResume and is tied to ON_STOP, so each resume starts from an
     * empty set instead of adding a second listener.
     */
    private val uiDisposables: CompositeDisposable =
        CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it) }
    /**
     * Holds the day's earnings load started in onCreate, which is disposed only at ON_DESTROY.
     */
    private val loadDisposables: CompositeDisposable =
        CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    private lateinit var dailyEarningVM: ISDailyEarningViewModel
    @Suppress("MemberVisibilityCanBePrivate")
    private lateinit var dayEarning: ISDailyEarning
    private lateinit var currencyUtil: CurrencyUtil
    /**
     * Has no replay, so events posted while nothing is subscribed (after ON_STOP, before the next
     * onResume) are dropped.
     */
    private val clickSubject: PublishSubject<ISEarningsDayBaseEvent> = PublishSubject.create()
    private lateinit var intentProvider: DefaultIntentProvider
    private lateinit var eventCollector: EventCollector

    private lateinit var earningsAnalytics: TaskPlatformRouletteImpl

    /**
     * Inflated on first access; NONE skips locking because it is only touched from main-thread
     * callbacks.
     */
    private val binding: EarningsDayActivityBinding by lazy(LazyThreadSafetyMode.NONE) { EarningsDayActivityBinding.inflate(layoutInflater) }

    /**
     * Pulls every dependency from the earnings-day component; the driver repo provider result is
     * cast to ISDriverRepoApi, which throws if it is another type.
     */
    override fun inject(savedInstanceState: Bundle?, appComponent: EarningsDayComponent.Parent) {
        val appComponentImpl = appComponent
            .earningsDayComponent().iSAppComponentImpl

        intentProvider = appComponentImpl.intentProvider()
        currencyUtil = appComponentImpl.currencyUtilImplProvider.get()
        val endpoint = appComponentImpl.earningsEndpoint()
        ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        earningRepo = EarningsRepoApiImpl(endpoint)
        AppModule_ProvidesLocaleFactory.providesLocale()
        eventCollector = appComponentImpl.provideEventCollectorProvider.get()
        earningsAnalytics = appComponentImpl.earningsAnalyticsImpl()
        driverRepoApi = appComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.systemBarsPadding()

        // May be null; it is passed as-is to both the endpoint call and the controller.
        val paymentWeek = intent?.extras?.getString(EXTRA_PAYMENT_WEEK)
        val dayEarning = intent?.extras?.getParcelableCompat(EXTRA_EARNING, ISDailyEarning::class.java)
        // Without the parcelable earning the screen cannot render, so it finishes and returns
        // before the toolbar, list or load touch the unset view model.
        if (dayEarning == null) {
            finish()
            return
        } else {
            this.dayEarning = dayEarning
            this.dailyEarningVM = ISDailyEarningViewModel(dayEarning)
        }

        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setTitle(dailyEarningVM.toolbarTitle)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setHomeAsUpIndicator(getDrawableMutated(CoreUiR.drawable.is_back_black))
        }

        binding.isEarningsList.layoutManager = LinearLayoutManager(this)
            .apply { orientation = RecyclerView.VERTICAL }

        // Fetches the driver, then for each driver requests the day's batch for the view model's
        // server date, maps it, and pairs it with the driver so both reach
        // ISDailyEarningsInfoViewModel; the work runs on the IO scheduler and results arrive on
        // the main thread.
        driverRepoApi.singleDriver()
            .toFlowable()
            .flatMap { driver ->
                earningRepo.earningsEndpoint.getEarningsDayBatch(dailyEarningVM.dateForServerCall, paymentWeek)
                    .map(EarningsDayBatchMapper)
                    .map { driver to it }
            }
            .map { (driver, earningsInfo) -> ISDailyEarningsInfoViewModel(earningsInfo, currencyUtil, driver) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally hides the spinner on success, on error and on disposal, so it never
                // stays visible after the load ends.
                binding.isEarningsSpinner.visibility = View.GONE
            }
            .subscribe(
                {
                    // A new controller is built and attached for each emitted view model,
                    // replacing any earlier one on the list.
                    val controller = EarningsDayController(resources, this, paymentWeek)
                    binding.isEarningsList.setController(controller)
                    controller.setData(it)
                },
                {
                    // Load failures go to showIDSError rather than handleError.
                    showIDSError(it)
                }
            ).addTo(loadDisposables)
    }

    /**
     * Adds the help-center action; the result still comes from the superclass.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_center, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_open_help -> {
                val intent =
                    intentProvider.intentFor(Route.HelpCenter.Screen(ISHelpCenterScreen.Earnings.Day))
                startActivity(intent)
                return true
            }
            android.R.id.home -> {
                // Sends the toolbar up arrow through the back dispatcher, so it behaves the same
                // as a back press.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribing here and disposing at ON_STOP means events are rendered only while the
        // activity is started.
        clickSubject.subscribe(::render, this::handleError)
            .addTo(uiDisposables)

        // A missing launch source is tracked as an empty string rather than null.
        val requesterOfDateScreen = intent.getStringExtra(EXTRA_LAUNCH_SOURCE).orEmpty()
        // The analytics event takes text, so the boolean is sent as "true" or "false".
        val isToday = when (DateExt.isToday(dayEarning.date)) {
            true -> "true"
            else -> "false"
        }
        // Tracked on every resume, not once per load, so returning to the screen logs another
        // event.
        eventCollector.track(DailyEarningsLoaded(requesterOfDateScreen, isToday))
    }

    private fun render(event: ISEarningsDayBaseEvent) {
        // Events with no route are ignored; otherwise the route is resolved to an intent and
        // started.
        event.route?.let { startActivity(intentProvider.intentFor(it)) }
    }

    private fun handleError(throwable: Throwable) {
        val contextReference = WeakReference(this as Context)
        TimberLogger.w(throwable)
        // Only logged if the activity is not an ErrorView; otherwise the error is also passed to
        // ISErrorController with this activity as the view.
        contextReference.get()
            .let { it as? ErrorView }
            ?.let { view -> ISErrorController.handleError(throwable, view) }
    }

    override fun postEvent(event: ISEarningsDayBaseEvent) {
        // Events go through the subject rather than straight to render, so they are handled only
        // while the onResume subscription is active.
        clickSubject.onNext(event)
    }

    companion object {
        private const val EXTRA_EARNING = "earning_daily"
        private const val EXTRA_PAYMENT_WEEK = "payment_week"
        private const val EXTRA_LAUNCH_SOURCE = "launch_source"
    }
}
