/*
 * Bag pickup screen that asks the shopper to find the order's bags. It reads the batch, screen and
 * order delivery ids from intent extras and builds the dependency graph in inject. Once created,
 * it shows view state from FindBagsVM in a recycler view and turns one-off effects into finishing,
 * navigating, calling or error messages. The lifecycle observer's onCreate reads factory,
 * controller, intentProvider and other injected fields, so inject must have run before it.
 */
package com.instacart.shopper.picking.bagscan.findbags

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.intent.launchPhoneDialer
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.impl.databinding.ActivityFindBagsBinding
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.voip.VoiceCallApiImpl
import com.instacart.shopper.voip.VoiceCallTarget
import com.instacart.shopper_batch_toolbar_nav.TopNavBinder
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Provider

class FindBagsActivity : BaseActivity<FindBagsComponent.FindBagsParent>(), Trackable, TopNavConfigurable {
  override val batchSupportType: BatchSupportType = BatchSupportType.BAG_PICKUP
  /**
   * Handed to LifecycleDisposable with ON_DESTROY, so it holds subscriptions made once in onCreate
   * that should last for the whole activity.
   */
  private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
  /**
   * Paired with ON_STOP, so subscriptions made in onStart are dropped at each stop and made again
   * at the next start.
   */
  private val uiDisposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it) }

  lateinit var factory: ISViewModelFactory<FindBagsVM>
  /**
   * The factory lambda is evaluated only when vm is first read, so factory must be assigned in
   * inject before anything touches vm.
   */
  private val vm: FindBagsVM by ViewModelDelegate(FindBagsVM::class.java, { factory }, false)
  private lateinit var controller: FindBagsController
  private lateinit var binding: ActivityFindBagsBinding
  private lateinit var intentProvider: DefaultIntentProvider
  private lateinit var analytics: BagScanAnalyticsImpl
  private lateinit var voiceCallApi: VoiceCallApiImpl
  private lateinit var topNavBinder: TopNavBinder

  val navigationLayout: TopNavigationLayout
    get() = binding.findBagsTopNavigationLayout

  // The id extra may arrive either as a Long or as a numeric String
  override val batchId: Long
    get() = intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L

  override fun inject(savedInstanceState: Bundle?, parentComponent: FindBagsComponent.FindBagsParent) {
    val componentFactory = parentComponent
      .findBagsComponent()
    val batchIdValue = BatchId(batchId)
    // first throws if the screen_key extra is missing or matches no Screen key, so callers must
    // always supply a valid key.
    val screen = OmegaState.Screen.values().first { it.key == intent.getStringExtra("screen_key") }
    val module = OmegaStateTransitionerModule(batchIdValue, screen, this)
    // Same Long-or-String fallback as batchId, ending in -1L when the extra is absent or not
    // numeric.
    val orderDeliveryId: Long = intent.extras?.get("order_delivery_id") as? Long
      ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
      ?: -1L
    val appComponent = componentFactory.iSAppComponentImpl
    // The order delivery id is passed straight into the generated component alongside the
    // transitioner module built from the batch id and screen.
    val component = DaggerISAppComponent.FindBagsComponentImpl(appComponent, module, orderDeliveryId)
    controller = FindBagsController()
    // The component's provider is untyped; it builds a FindBagsVM.
    factory = ISViewModelFactory(component.findBagsVMProvider as Provider<FindBagsVM>)
    intentProvider = appComponent.intentProvider()
    analytics = BagScanAnalyticsImpl(
      appComponent.iSAnalyticsApiImplProvider.get(),
      appComponent.clientMonitoringApiProvider.get()
    )
    appComponent.iSFeatureApiImpl()
    voiceCallApi = appComponent.voiceCallApiImplProvider.get()
    topNavBinder = TopNavBinder(appComponent.topNavScreenBinderFactory(), this)
  }

  override fun parentComponent(): FindBagsComponent.FindBagsParent = ComponentHolder.requireComponent(FindBagsComponent.FindBagsParent::class.java)

  override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
      // binding is first assigned here, and navigationLayout reads it, so the top navigation
      // layout cannot be used before onCreate.
      binding = ActivityFindBagsBinding.inflate(layoutInflater).apply { setContentView(root) }

      // The title is refreshed on every state, but the controller only receives data while bags
      // are not ready. When bagsReady is true the list keeps whatever it showed last, and the
      // bags_not_ready event is tracked once per such emission.
      vm.viewState.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
        onError = { showError(it) },
        onNext = { state ->
          navigationLayout.title = getString(state.toolbarTitle)

          if (!state.bagsReady) {
            controller.setData(state, vm)
            analytics.track(
              AnalyticsEvent(
                "delivery.bags_not_ready",
                null,
                mapOf("batch_id" to batchId)
              )
            )
          }
        }
      ).addTo(disposables)

      vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
        onError = { showError(it) },
        onNext = { effect ->
          when (effect) {
            is Effect.NavigationBack -> {
              finish()
            }

            is Effect.Navigate -> {
              startActivity(intentProvider.intentFor(effect.route))
            }

            is Effect.NextStep -> {
              // Finishing first and then starting the next route takes this screen off the back
              // stack, so going back from the next step skips it.
              finish()
              startActivity(intentProvider.intentFor(effect.route))
            }

            is Effect.ContactShopper -> {
              // startCallMaybe reports whether a call began; the result picks between the dialer
              // fallback and the error message below.
              val callStarted = voiceCallApi.startCallMaybe(
                effect.deliveryId,
                VoiceCallTarget.PICKER
              )

              // Fall back to the phone dialer, and report failure only when no number is known
              val shopperPhone = effect.shopperPhone
              if (!callStarted && shopperPhone != null) {
                launchPhoneDialer(shopperPhone)
              } else if (!callStarted) {
                showError(
                  getString(R.string.find_bags_contact_shopper_failed),
                  ""
                )
              }
            }

            is Effect.Error -> showIDSError(effect.throwable)
          }
        }
      ).addTo(disposables)

      topNavBinder.bindWithChat(navigationLayout, this@FindBagsActivity)
      navigationLayout.setNavigationIcon(Icons.Close)
      navigationLayout.setLiftOnScroll(true)

      // The controller is attached only after both subscriptions exist, so state already buffered
      // by the VM reaches it through setData.
      binding.findBagsRecyclerView.setController(controller)
    }

    override fun onStart(owner: LifecycleOwner) {
      // Toolbar navigation clicks become ClickNavigationBack events for the VM, which may answer
      // with a NavigationBack effect that finishes the activity. The subscription goes into
      // uiDisposables, so clicks are only forwarded between start and stop.
      navigationLayout.toolbar.navigationClicks()
        .map { Event.ClickNavigationBack() }
        .subscribeBy(
          onError = { showError(it) },
          onNext = vm::processInput
        )
        .addTo(uiDisposables)
    }
  }

  override fun screenEvent(screenName: String): AnalyticsEvent {
    // Screen events are only built once analytics has been injected
    analytics
    // batch_id comes from the batchId getter, so it is -1 when the intent carried no usable id.
    return AnalyticsEvent(
      "delivery.bag_pickup_intro",
      screenName,
      mapOf("batch_id" to batchId)
    )
  }
}
