/*
 * Hosts the past-shifts screen for its activity. In onCreate it renders Compose content from the
 * view model's state stream, sends a Load event, and shows error effects from a second stream.
 * View model store and lifecycle are delegated to the activity, so the view model lives in the
 * activity's store. The effect subscription is held in a composite disposable tied to the
 * ON_DESTROY event.
 */
package com.instacart.shopper.schedule.pastshifts

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.localization.getTimeHoursMinutesFormat
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Locale

class PastShiftsLifecycleObserver(
  private val activity: PastShiftsActivity,
  factory: ISViewModelFactory<PastShiftsVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {
  private val disposables = CompositeDisposable()

  init {
    // Registers the composite with this observer's lifecycle, which is the activity's, for
    // ON_DESTROY, so subscriptions added later in onCreate are bound to it.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  private val vm by ViewModelDelegate(PastShiftsVM::class.java, { factory }, false)

  override fun onCreate(owner: LifecycleOwner) {
    activity.setContent {
      // The UI starts from an empty PastShiftsState until the stream emits, and errors on the
      // state stream go to showIDSError.
      val state by vm.viewState.subscribeAsState(PastShiftsState()) {
        activity.showIDSError(it)
      }

      PastShiftsScaffold(state)
    }

    // Load carries the device's hours and minutes format and the default locale for shift time
    // formatting.
    vm.processInput(PastShiftsEvent.Load(getTimeHoursMinutesFormat(activity, null), Locale.getDefault()))

    // Errors go to the owning team's logger when one is registered
    val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
    // The map lookup is non-null asserted, so a registered team with no entry in teamTimberLoggers
    // throws here.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ effect ->
        when (effect) {
          is PastShiftsEffect.Error -> activity.showIDSError(effect.error)
        }
      }, {
        // Only failures of the effect stream itself reach here, and they are logged, not shown.
        logger.e(it)
      })
  }
}
