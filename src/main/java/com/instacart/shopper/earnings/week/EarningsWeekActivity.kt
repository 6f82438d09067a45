/*
 * Shows one week of earnings, taking the week from the launching intent and rendering the fetched
 * breakdown in an Epoxy-backed list. onCreate sets the toolbar title, builds a date-range query
 * and joins the driver stream with the weekly earnings stream. Each result creates a fresh
 * controller that reports taps back through postEvent. Those taps, and the receipt-destination
 * result, are pushed into one PublishSubject that drives navigation, the receipt picker and the
 * file write. Both subscriptions go into one CompositeDisposable, which is handed to
 * LifecycleDisposable for ON_DESTROY.
 */
package com.instacart.shopper.earnings.week

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.shopper.earnings.endpoint.EarningsRepoApiImpl
import com.instacart.events.EventCollector
import com.instacart.events.shoppers.earnings.WeeklyEarningsLoaded
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarningsInfo
import com.instacart.shopper.earnings.endpoint.models.SavableReceipt
import com.instacart.shopper.earnings.weeklysummary.R as WeeklySummaryR
import com.instacart.shopper.earnings.weeklysummary.impl.databinding.EarningsWeekActivityBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.localization.formatDateRange
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.instacart.shopper.write.to.uri.WriteToUriRequest
import com.instacart.shopper.write.to.uri.WriteToUriImpl
import com.telvaren.coreui.R as CoreUiR
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class EarningsWeekActivity : BaseActivity<EarningsWeekComponent.Parent>(), ISEventReceiver<ISEarningsWeekBaseEvent>,
  NamedScreen {

  @Inject
  lateinit var driverApi: ISDriverRepoApi

  @Inject
  lateinit var currencyUtil: CurrencyUtil

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  @Inject
  lateinit var earningRepo: EarningsRepoApiImpl

  @Inject
  lateinit var locale: Locale
  /**
   * Assigned in onCreate before either subscription starts, so the title code and event handlers
   * can read it without a lateinit failure.
   */
  lateinit var weekEarningVM: ISWeeklyEarningViewModel
  /**
   * Stays null when the intent has no "earning_week" parcelable; the title then falls back to an
   * empty string.
   */
  var weekEarning: ISWeeklyEarning? = null

  @Inject
  lateinit var eventCollector: EventCollector

  @Inject
  lateinit var earningsAnalytics: TaskPlatformRouletteImpl

  @Inject
  lateinit var writeToUri: WriteToUriImpl

  /**
   * NONE skips locking, which holds only while the binding is touched from the main thread; it is
   * inflated on first use in onCreate.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    EarningsWeekActivityBinding.inflate(layoutInflater)
  }

  /**
   * A PublishSubject does not replay, so events posted before the subscription at the end of
   * onCreate are dropped.
   */
  private val events = PublishSubject.create<ISEarningsWeekBaseEvent>()
  private val disposables = CompositeDisposable()
  /**
   * Registered in a property initializer, during construction and before the activity starts, as
   * activity-result registration requires. The returned destination and content re-enter the event
   * stream as OnSave, so picking a destination and writing to it are two separate events.
   */
  private val createReceiptDestination: ActivityResultLauncher<SavableReceipt> = registerForActivityResult(CreateReceiptDestination()) {
    events.onNext(ISEarningsWeekBaseEvent.SaveReceiptEvent.OnSave(it.destination, it.content))
  }
  override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Shopper.EarningsWeek

  init {
    // Runs at construction, so the disposables are tied to ON_DESTROY before onCreate adds
    // anything.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun inject(androidInjection: Bundle?, parent: EarningsWeekComponent.Parent) {
    // Builds the week subcomponent from the parent and fills every @Inject field; lateinit fields
    // are unset until this runs.
    val component = parent.earningsWeekComponent().create()
    component.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Called before super.onCreate so edge-to-edge is set up before the window content is
    // attached; systemBarsPadding below then applies the bar insets to the root.
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    binding.root.systemBarsPadding()

    val extras = intent.extras
    if (extras != null) {
      BundleExt.getParcelableCompat(extras, "earning_week", ISWeeklyEarning::class.java)?.let { extra ->
        weekEarning = extra
      }
    }

    // Only the exact string "true" selects the current-week title; a missing extra or any other
    // value falls through to the date range.
    val isCurrentWeek = intent.extras?.getString("current_week") == "true"
    weekEarningVM = ISWeeklyEarningViewModel(weekEarning = weekEarning, locale = locale)

    val backDrawable = ContextCompat.getDrawable(this, CoreUiR.drawable.is_back_black)

    val actionBar = supportActionBar
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(true)
      val title = when {
        isCurrentWeek -> {
          getString(WeeklySummaryR.string.is_earnings_current_week)
        }
        else -> {
          val vmEarning = weekEarningVM.weekEarning
          if (vmEarning != null) {
            val start = vmEarning.startDate
            // The range spans the start date plus 6 days, inclusive: a start on day 1 shows
            // through day 7, formatted in UTC with the injected locale.
            val tz = TimeZone.getTimeZone("UTC")
            formatDateRange(
              startDate = start,
              endDate = DateExt.add(start, Calendar.DATE, 6),
              timeZone = tz,
              locale = weekEarningVM.locale
            )
          } else {
            ""
          }
        }
      }
      actionBar.title = title
      actionBar.setDisplayHomeAsUpEnabled(true)
      // The home icon is hidden and the up arrow is replaced with the back drawable.
      actionBar.setDisplayShowHomeEnabled(false)
      actionBar.setHomeAsUpIndicator(backDrawable)
    }

    binding.isEarningsList.layoutManager = LinearLayoutManager(this)
    // The driver value is ignored by the combiner; it only has to emit before any list is built.
    val driverFlowable = driverApi.singleDriver().toFlowable()
    val vmEarning = weekEarningVM.weekEarning
    val vmStartData = vmEarning?.startDate
    // Missing earnings or a missing date leaves start or end as null.
    val start = if (vmEarning == null || vmStartData == null) {
      null
    } else {
      DateExt.toStringServerFormatDateOnly(vmStartData)
    }
    val vmEndData = vmEarning?.endDate
    val end = if (vmEarning == null || vmEndData == null) {
      null
    } else {
      DateExt.toStringServerFormatDateOnly(vmEndData)
    }
    // The query has the form start...end. Locale.US keeps the pattern locale-independent. A null
    // start or end is written by %s as the word null.
    val weeklyEarningsFlowable = earningRepo.fetchEarningsWeek(dateRange = String.format(Locale.US, "%s...%s", start, end))

    // combineLatest emits only after both sources have emitted once, then again whenever either
    // one emits.
    Flowable
      .combineLatest(driverFlowable, weeklyEarningsFlowable) { _: ISDriver, weeklyEarning: ISWeeklyEarningsInfo ->
        ISWeeklyEarningsInfoViewModel(weeklyEarningsInfo = weeklyEarning, currencyUtil = currencyUtil)
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally {
        // Hides the spinner on completion, on error, or on disposal.
        binding.isEarningsSpinner.isVisible = false
      }
      .subscribeBy(
        onNext = { vm: ISWeeklyEarningsInfoViewModel ->
          val controller: TypedEpoxyController<ISWeeklyEarningsInfoViewModel> = EarningsWeekEarningsInfoController(
            resources = resources,
            eventReceiver = this@EarningsWeekActivity,
            currencyUtil = currencyUtil,
            deeplinkLauncher = { url ->
              earningsAnalytics.track(AnalyticsEvent("earnings_weekly.deeplink_tapped", null, mapOf("url" to url), 6))
              startActivity(intentProvider.intentFor(Route.DeepLink(url)))
            },
            tooltipListener = { title ->
              earningsAnalytics.track(AnalyticsEvent("earnings_weekly.tooltip_content_tapped", null, mapOf("title" to title), 6))
            }
          )
          binding.isEarningsList.setController(controller)

          controller.setData(vm)
          binding.isEarningsList.scheduleLayoutAnimation()
        }, onError = { ex ->
          showIDSError(ex)
        }
      )
      .addTo(disposables)

    // Every branch returns a Completable; flatMapCompletable subscribes to each one as its event
    // arrives, so several writes can run at once.
    events
      .flatMapCompletable { event ->
        when (event) {
          is ISEarningsWeekBaseEvent.ISDailyEarningClickedEvent -> {
            eventCollector.track(WeeklyEarningsDailyEarningTapped())
            val dailyEarning = event.dailyEarning
            // Only delayed earnings pass the week start date to the day screen; for others it is
            // null.
            val weekStartDate = when (event.isDelayedEarning) {
              true -> weekEarningVM.weekEarning?.startDate?.let {
                DateExt.toStringServerFormatDateOnly(it)
              }
              false -> null
            }
            startActivity(intentProvider.intentFor(Route.Earnings.Day(dailyEarning, weekStartDate)))
            Completable.complete()
          }
          is ISEarningsWeekBaseEvent.SaveReceiptEvent.OnClick -> {
            // fromCallable defers the launch until flatMapCompletable subscribes, which happens
            // right away on the thread that emitted the event.
            Completable.fromCallable {
              createReceiptDestination.launch(event.savableReceipt)
            }
          }
          is ISEarningsWeekBaseEvent.SaveReceiptEvent.OnSave -> {
            // A null uri completes without writing anything.
            event.uri?.let { uri ->
              writeToUri.write(
                WriteToUriRequest(uri, event.content)
              )
                .doOnComplete {
                  earningsAnalytics.track(AnalyticsEvent("earnings_weekly", "download_receipt", emptyMap(), 4))
                }.doOnError {
                  // Write failures are shown and then swallowed by onErrorComplete, so one failed
                  // save does not end the event stream.
                  showIDSError(it)
                }.onErrorComplete()
            } ?: Completable.complete()
          }
        }
      }
      .subscribeBy(onError = { error ->
        // Log the failure and let the screen show it when it can display errors
        val contextRef = WeakReference<Context>(this)
        TimberLogger.w(error)
        val context = contextRef.get()
        if (context is ErrorView) {
          // This handler runs only if the event stream itself errors, and after it runs, no later
          // event is handled.
          ISErrorController.handleError(error, context)
        }
      })
      .addTo(disposables)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    // Inflates the help-center menu, whose help action is handled in onOptionsItemSelected.
    menuInflater.inflate(R.menu.help_center, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // The toolbar up arrow goes through the back dispatcher, the same path as the system back
        // action.
        onBackPressedDispatcher.onBackPressed()
        return true
      }

      R.id.action_open_help -> {
        // Opens the help center at its weekly earnings screen.
        startActivity(intentProvider.intentFor(Route.HelpCenter.Screen(ISHelpCenterScreen.Earnings.Week)))
        return true
      }

      else -> return super.onOptionsItemSelected(item)
    }
  }

  override fun onResume() {
    super.onResume()

    // Fires on every resume, including returns from the day screen, not only on the first load.
    eventCollector.track(WeeklyEarningsLoaded())
  }

  override fun postEvent(event: ISEarningsWeekBaseEvent) {
    // Called by the list controller, which receives this activity as its eventReceiver.
    events.onNext(event)
  }
}
