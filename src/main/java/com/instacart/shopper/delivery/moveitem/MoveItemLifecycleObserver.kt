/*
 * Runs the move-item screen for a MoveItemActivity. On create, it sets Compose content that draws
 * the view model's state and sends UI input back to it. It then sends a screen-load event and
 * listens for view effects on the main thread. Owner roles are delegated to the activity, so the
 * view model delegate is scoped to it. Subscriptions gather in one CompositeDisposable bound to
 * ON_DESTROY.
 */
package com.instacart.shopper.delivery.moveitem

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class MoveItemLifecycleObserver(
  private val activity: MoveItemActivity,
  private val moveItemVMFactory: ISViewModelFactory<MoveItemVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

  private val vm by ViewModelDelegate(MoveItemVM::class.java, { moveItemVMFactory }, false)
  private val disposables = CompositeDisposable()

  init {
    // Set up in init, before onCreate adds the effect subscription, so that subscription falls
    // under the ON_DESTROY binding.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun onCreate(owner: LifecycleOwner) {
    activity.setContent {
      val state by vm.viewState.subscribeAsState(MoveItemState())
      // remember(vm) keeps one function reference across recompositions while vm stays the same.
      MoveItemsScaffold(state, remember(vm) { vm::processInput })
    }

    // Sent after setContent, so the first frame shows the default MoveItemState.
    vm.processInput(MoveItemEvent.ScreenLoadEvent())
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ e ->
        when (e) {
          is MoveItemEffect.GoBack -> {
            // Without confirmation, no result is set here before finishing.
            if (e.hasConfirmed) {
              activity.setResult(Activity.RESULT_OK)
            }
            activity.finish()
          }
        }
      }, { TimberLogger.e(it) })
  }
}
