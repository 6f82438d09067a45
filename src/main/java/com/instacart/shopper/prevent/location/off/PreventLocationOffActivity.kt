/*
 * Hosts a Compose screen that asks the shopper to restore location access and turns the view
 * model's effects into Android actions. `inject` reads the launch intent's extras into the
 * component. On create, the lifecycle observer does three things in order: it sets content from
 * the screen and top-nav states, subscribes to effects, then sends `ScreenCreated` and binds
 * top-nav icons chosen from `presenting_from`. Each resume sends `ScreenLoad` so the state can be
 * rechecked after returning from settings or a permission dialog.
 */
package com.instacart.shopper.prevent.location.off

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_prevent_location_offimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.permissions.ISPermissionHelper
import com.instacart.shopper.prevent.location.off.lifecycle.observers.ShouldNotShowPreventLocationOffFst
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

/**
Params are sent in via an intent when launching this Activity.
*/

class PreventLocationOffActivity : BaseActivity<PreventLocationOffComponent.Parent>(), ShouldNotShowPreventLocationOffFst {

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject
  lateinit var preventLocationOffVMFactory: @JvmSuppressWildcards ISViewModelFactory<PreventLocationOffVM>

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  /**
   * The factory lambda reads a lateinit field, so it must not run before `inject` has filled
   * `preventLocationOffVMFactory`.
   */
  val vm by ViewModelDelegate(PreventLocationOffVM::class.java, {
    preventLocationOffVMFactory
  }, false)

  private val topNavVM by ViewModelDelegate(TopNavComposeVM::class.java, {
    // Passes this activity to the top-nav factory and wraps the result as a view-model factory.
    ISViewModelFactory { topNavFactory.create(this) }
  }, false)

  /**
   * Holds the view-effect subscription made in onCreate.
   */
  private val disposables = CompositeDisposable()

  init {
    // Hands the disposables to `LifecycleDisposable` with the ON_DESTROY event.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  /**
   * Registered as a property initializer because AndroidX requires result launchers to be
   * registered before the activity is started. The launch comes from the `CheckForPermissions`
   * effect.
   */
  private val contract = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
    if (isGranted) {
      // A denied request sends nothing, so the view model only learns of a grant here; any other
      // change is picked up on the next resume.
      vm.processInput(PreventLocationOffEvent.OnLocationPermissionGranted())
    }
  }

  override fun inject(savedInstanceState: Bundle?, component: PreventLocationOffComponent.Parent) {
    // `isBlocking` is true whenever the extra is present at all, whatever its text. Missing
    // `presenting_from` or `presentation_reason` become empty strings.
    component.preventLocationOffComponent()
      .create(
        isBlocking = intent.getStringExtra("is_blocking") != null,
        presentingFrom = intent.getStringExtra("presenting_from") ?: "",
        presentationReason = intent.getStringExtra("presentation_reason") ?: ""
      )
      .inject(this)
  }

  /**
   * Controller Logic
   */
  override fun lifecycleObserver(): LifecycleObserver {
    // Effects are subscribed only after `setContent`, and `ScreenCreated` is sent only after the
    // subscription. Effects emitted in response to that event therefore reach this handler, unless
    // the stream replays earlier ones.
    return SimpleLifecycleObserver(
      onCreate = {
        setContent {
          // Both screens render default states until their streams emit.
          val screenState = vm.viewState.subscribeAsState(PreventLocationOffState())
          val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
          PreventLocationOffScaffold(
            viewState = screenState.value,
            topNavViewState = topNavState.value,
            eventConsumer = vm::processInput
          )
        }

        // Errors go to the owning team's logger, or to the default one
        val team = Codeowner_sharedshopper_prevent_location_offimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        disposables += vm.viewEffects
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { effect ->
              when (effect) {
                is PreventLocationOffEffect.Finish -> {
                  // Closes only this activity; any settings screen started earlier keeps running
                  // in its own task.
                  finish()
                }
                is PreventLocationOffEffect.OnOpenLocationSettingsClicked -> {
                  // When the flag is true, this goes to the app's settings page instead of the
                  // device location-source settings.
                  if (effect.shouldNavigateToAppSettings) {
                    ISPermissionHelper.showAppSystemSettings(this)
                  } else {
                    startActivity(
                      Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                      }
                    )
                  }
                }
                is PreventLocationOffEffect.CheckForPermissions -> {
                  when (effect.screenState) {
                    // Only the missing-permission state opens the fine-location dialog. The result
                    // comes back through `contract`.
                    PreventLocationOffScreenState.NO_LOCATION_PERMISSION -> contract.launch(
                      Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    PreventLocationOffScreenState.NO_GPS_OR_NETWORK_PROVIDER -> {
                      // No-op
                    }
                    else -> {}
                  }
                }
                is PreventLocationOffEffect.RouteViewEffect -> {
                  // `intentProvider` maps the web-view route to the intent that is started.
                  startActivity(intentProvider.intentFor(effect.route))
                }
              }
            },
            { logger.e(it) }
          )
        vm.processInput(PreventLocationOffEvent.ScreenCreated())
        val presentingFrom = intent.getStringExtra("presenting_from") ?: ""
        topNavVM.processInput(
          TopNavEvent.BindCustom(
            MenuIcon.SafetyTools(
              batchSupportType = when (presentingFrom) {
                // If `presenting_from` equals the name of the batch-acceptance or head-to-store
                // screen, the type is `ACKNOWLEDGE`. The delivery-intro name gives `DELIVERING`,
                // and any other text gives `UNKNOWN`.
                PreventLocationOffValidationBlockingScreen.BatchListBatchAcceptance.nameOfScreen,
                PreventLocationOffValidationBlockingScreen.HeadToStore.nameOfScreen -> BatchSupportType.ACKNOWLEDGE
                PreventLocationOffValidationBlockingScreen.DeliveryIntro.nameOfScreen -> BatchSupportType.DELIVERING
                else -> BatchSupportType.UNKNOWN
              }
            ),
            MenuIcon.Help(
              helpCenterScreen = ISHelpCenterScreen.PreventLocationOff
            )
          )
        )
      },
      onResume = {
        vm.processInput(PreventLocationOffEvent.ScreenLoad())
      }
    )
  }
}
