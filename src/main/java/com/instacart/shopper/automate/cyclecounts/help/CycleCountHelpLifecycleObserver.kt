/*
 * Adds a help menu item to a top navigation bar and turns the view model's effects into screens,
 * sheets and errors on the host activity. User choices from the menu, action sheets and
 * confirmation sheets go into one event relay, are throttled, and are passed to the view model as
 * input. Both subscriptions start in onCreate and are held in one disposable set tied to the
 * activity's destroy event. The view model lives in the activity's store, so it is shared with
 * that activity.
 */
package com.instacart.shopper.automate.cyclecounts.help

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.sheet.action.actionSheet
import com.instacart.design.sheet.confirmation.confirmationSheet
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CycleCountHelpLifecycleObserver @AssistedInject constructor(
  @Assisted val activity: BaseActivity<*>,
  @Assisted val navLayout: TopNavigationLayout,
  @Assisted val helpMenuType: HelpMenuType,
  factory: ISViewModelFactory<CycleCountHelpVM>,
  private val intentProvider: DefaultIntentProvider
) : DefaultLifecycleObserver, ViewModelStoreOwner {
  /**
   * The view model is resolved through this object's viewModelStore, which is the activity's
   * store.
   */
  private val viewModel by ViewModelDelegate(CycleCountHelpVM::class.java, { factory }, false)

  /**
   * Uses the activity's store, so the view model lasts as long as the activity's store does.
   */
  override val viewModelStore: ViewModelStore get() = activity.viewModelStore

  private val disposables = CompositeDisposable()
  /**
   * All user choices pass through this relay, so the throttle below covers every source at once.
   */
  private val eventRelay = PublishRelay.create<CycleCountHelpEvent>()

  init {
    // Hands the disposables to LifecycleDisposable with ON_DESTROY, so the subscriptions made in
    // onCreate are tied to the activity's destroy event.
    LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposables)
    // Registering here means onCreate runs even if the activity is already created, because
    // androidx lifecycles replay missed events to new observers.
    activity.lifecycle.addObserver(this)
  }

  override fun onCreate(owner: LifecycleOwner) {
    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = activity::showIDSError,
        onNext = { effect ->
          when (effect) {
            is CycleCountHelpEffect.GoTo -> activity.startActivity(intentProvider.intentFor(effect.route))

            is CycleCountHelpEffect.Error -> effect.error?.let(activity::showIDSError)

            is CycleCountHelpEffect.ConfirmationSheet -> {
              confirmationSheet {
                description(effect.description)
                confirmAction(effect.confirmAction.title) {
                  eventRelay.accept(effect.confirmAction.event)
                }
                cancelAction(effect.cancelAction.title) {
                  eventRelay.accept(effect.cancelAction.event)
                }
                title(effect.title)
                // Touching outside does not dismiss the sheet, so it closes through the confirm or
                // cancel action.
                dismissOnOutsideTouch(false)
              }.show(activity)
            }

            is CycleCountHelpEffect.Menu -> {
              actionSheet {
                // FULL_MENU adds three help options above the leave action, while LIGHT_MENU shows
                // only leave and close.
                when (helpMenuType) {
                  // full menu
                  HelpMenuType.FULL_MENU -> {
                    // help options
                    action {
                      title(R.string.help_wrong_item)
                      onClick { eventRelay.accept(CycleCountHelpEvent.WrongItem()) }
                    }
                    action {
                      title(R.string.help_location_empty)
                      onClick { eventRelay.accept(CycleCountHelpEvent.LocationEmpty()) }
                    }
                    action {
                      title(R.string.help_item_not_auditable)
                      onClick { eventRelay.accept(CycleCountHelpEvent.ItemNotAuditable()) }
                    }
                  }

                  HelpMenuType.LIGHT_MENU -> {
                    // empty on purpose
                  }
                }

                // leave auditing options
                action {
                  title(R.string.help_leave_auditing)
                  leadingIcon(Icons.LogOut)
                  onClick { eventRelay.accept(CycleCountHelpEvent.LeaveAuditing()) }
                }

                // close button
                closeAction(com.instacart.shopper.core.utils.android.R.string.text_close)
              }.show(activity)
            }
          }
        })
      .addTo(disposables)

    eventRelay
      .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
      .subscribe(viewModel::processInput, activity::showIDSError)
      .addTo(disposables)

    navLayout
      .addMenuItem(com.instacart.shopper.core.utils.android.R.string.text_help)
      .let { navLayout.setMenuItemIcon(Icons.Help, null, it) }
      .setOnMenuItemClickListener {
        eventRelay.accept(CycleCountHelpEvent.Help())
        // Returning true marks the menu click as handled.
        true
      }
  }

  @AssistedFactory
  interface Factory {
    fun create(
      activity: BaseActivity<*>,
      layout: TopNavigationLayout,
      helpMenuType: HelpMenuType = HelpMenuType.LIGHT_MENU
    ): CycleCountHelpLifecycleObserver
  }
}
