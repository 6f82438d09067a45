/*
 * Shows a bag-scan introduction screen for one batch: user input goes to a view model, and the
 * screen is redrawn from its state stream and acts on its one-shot effects. inject() builds the
 * dependency graph from the batch id and a screen key taken from the launching intent. onCreate
 * must then inflate the binding before anything reads topNavLayout. viewState feeds render, which
 * updates the Epoxy controller and the top bar, while viewEffects feed trigger, which opens a
 * route or closes the screen.
 */
package com.instacart.shopper.picking.bagscan.bag_scan_intro

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagscanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.bagscan.impl.databinding.ActivityBagScanIntroBinding
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper_batch_toolbar_nav.TopNavBinder
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class BagScanIntroActivity : BaseActivity<BagScanIntroComponent.BagScanIntroParent>(), Trackable, BatchSupportable, TopNavConfigurable {

  @Inject
  lateinit var vmFactory: ISViewModelFactory<BagScanIntroVM>
  /**
   * The view model is created on first access through the factory lambda, so vmFactory must
   * already be injected by then.
   */
  val vm: BagScanIntroVM by ViewModelDelegate(BagScanIntroVM::class.java, { vmFactory }, false)
  private val disposables = CompositeDisposable()

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  @Inject
  lateinit var controller: BagScanIntroController

  @Inject
  lateinit var analytics: BagScanAnalyticsImpl

  @Inject
  lateinit var topNavBinder: TopNavBinder

  lateinit var binding: ActivityBagScanIntroBinding

  /**
   * Read from the current intent on every access. The extra may be a Long or a numeric String, so
   * "42" gives 42, and a missing or non-numeric value gives -1.
   */
  override val batchId: Long get() = intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1

  override val batchSupportType: BatchSupportType get() = BatchSupportType.BAG_PICKUP_INTRO

  val topNavLayout: TopNavigationLayout
    get() = binding.bagScanIntroNav

  init {
    // Registered in the constructor so the shared disposables are tied to ON_DESTROY before any
    // subscription is added.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun inject(savedInstanceState: Bundle?, activityParent: BagScanIntroComponent.BagScanIntroParent) {
    // first throws NoSuchElementException if the screen_key extra is absent or matches no Screen
    // key, so the launching intent must carry a valid key.
    activityParent.bagScanIntroComponent()
      .create(
          OmegaStateTransitionerModule(
              BatchId(batchId),
              OmegaState.Screen.values().first { it.key == intent.getStringExtra("screen_key") },
              this,
              OmegaStateTransitionerConfig(false)
          )
      )
      .inject(this)
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    binding = ActivityBagScanIntroBinding.inflate(layoutInflater)
    setContentView(binding.root)
    topNavBinder.bindWithChat(topNavLayout, this)
    val navBarViewState = topNavLayout
    navBarViewState.setNavigationIcon(Icons.ArrowLeft)
    navBarViewState.setLiftOnScroll(true)
    navBarViewState.setCollapsed(true)
    bindRecyclerView()
    // Both streams are subscribed before ScreenLoad is sent, so whatever that input emits reaches
    // render and trigger.
    binding.apply {
      vm.viewState.observeOn(AndroidSchedulers.mainThread())
          .subscribeBy(
              onError = this@BagScanIntroActivity::showIDSError,
              onNext = this@BagScanIntroActivity::render
          )
          .addTo(disposables)

      vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
          .subscribeBy(
              onError = this@BagScanIntroActivity::showIDSError,
              onNext = this@BagScanIntroActivity::trigger
          )
          .addTo(disposables)

      ViewUtils.setOnClick(bagScanIntroNextButton) { vm.processInput(Event.Next()) }
      topNavLayout.toolbar.setNavigationOnClickListener { vm.processInput(Event.Back()) }
      vm.processInput(Event.ScreenLoad())
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Captured before setIntent, so it still holds the old intent's id.
    val currentBatchId = batchId
    val newBatchId = intent.extras?.get("batch_id") as? Long
        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
        ?: -1L
    // The same id means the new intent is ignored and the screen keeps its state. A different id
    // adopts the new intent and rebuilds the screen.
    if (currentBatchId != newBatchId) {
      setIntent(intent)
      val team: Team? = Codeowner_sharedshopper_picking_bagscanimpl.CODEOWNER
      // The !! throws if the code owner team has no entry in teamTimberLoggers.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      // batchId already reads the new intent here because setIntent ran first.
      logger.i("BagScan: Restarting due to different batchId [$batchId]")
      // Clearing the store makes recreate build a fresh view model for the new batch instead of
      // reusing the retained one.
      viewModelStore.clear()
      recreate()
    }
  }

  override fun onResume() {
    super.onResume()
    topNavLayout.isVisible = true
  }

  override fun onStart() {
    super.onStart()
    // Paired with the clear in onStop, so the list is bound only while the screen is started.
    binding.bagScanIntroRecyclerView.setController(controller)
  }

  override fun onStop() {
    super.onStop()
    binding.bagScanIntroRecyclerView.clear()
  }

  override fun provideOverFlowSelectionHook(): (overFlowMenuItemType: OverFlowMenuItemType) -> Unit {
    return { vm.processInput(Event.OverflowMenuItemSelected(overFlowMenuItemType = it)) }
  }

  override fun screenEvent(eventName: String): AnalyticsEvent {
    // Fails fast when injection has not run yet.
    analytics
    val batchId = batchId
    return AnalyticsEvent(
        "delivery.bags_scan_intro",
        eventName,
        mapOf("batch_id" to batchId)
    )
  }

  private fun render(state: State) {
    controller.setData(state, vm)
    // The bottom card holding the Next button is shown only while Next is enabled.
    binding.bagScanIntroBottomCard.isVisible = state.isNextEnabled
    state.run {
      // This only hides the bar. render never shows it again, and onResume is what makes it
      // visible.
      if (isSplashScreenShowing) {
        topNavLayout.isVisible = false
      }
    }
    with(state.runnerToolbarViewState) {
      // A visible timer wins over the title. A null timerState falls back to ON_TIME and null text
      // becomes empty.
      when {
        this.timer.isVisible -> topNavLayout.setTimer(
            text = this.timer.text.orEmpty(),
            state = this.timer.timerState ?: TopNavigationLayout.TimerState.ON_TIME
        )
        this.isTitleVisible -> {
          topNavLayout.clearTimer()
          topNavLayout.setTitle(title = this.title)
        }
        else -> {
          topNavLayout.clearTimer()
          topNavLayout.setTitle(null)
        }
      }
    }
  }

  private fun trigger(event: Effect) {
    when (event) {
      is Effect.Next -> {
        // The route is started without calling finish, so this screen stays on the back stack
        // under it.
        startActivity(intentProvider.intentFor(event.route))
      }
      is Effect.StartScanning -> {
        startActivity(intentProvider.intentFor(event.route))
      }
      is Effect.Back -> {
        finish()
      }
    }
  }

  private fun bindRecyclerView() {
    // A new tracker is attached on each onCreate, including after a recreate for a new batch.
    val epoxyVisibilityTracker = EpoxyVisibilityTracker()
    epoxyVisibilityTracker.attach(binding.bagScanIntroRecyclerView)
  }
}
