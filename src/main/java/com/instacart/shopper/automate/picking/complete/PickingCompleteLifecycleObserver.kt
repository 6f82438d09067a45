/*
 * Hosts the picking-complete screen for an activity and takes the activity's view model store and
 * lifecycle by delegation. Construction sends the view model a None event. onCreate then renders
 * PickingCompleteScreen from the view state stream, routes UI events to processInput and shows
 * error effects on the main thread. The effect subscription joins a CompositeDisposable that is
 * passed to LifecycleDisposable with ON_DESTROY.
 */
package com.instacart.shopper.automate.picking.complete

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_pickingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class PickingCompleteLifecycleObserver(
    val activity: ComponentActivity,
    pickingCompleteVMFactory: ISViewModelFactory<PickingCompleteVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    val disposables = CompositeDisposable()
    val vm: PickingCompleteVM by ViewModelDelegate(PickingCompleteVM::class.java, { pickingCompleteVMFactory }, false)

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        // Sends the first input as soon as the observer exists, before onCreate sets any content.
        vm.processInput(PickingCompleteEvent.None())
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Until viewState emits, the screen draws a default PickingCompleteState, and each later
        // emission recomposes it.
        activity.setContent {
            PickingCompleteScreen(
                state = vm.viewState.subscribeAsState(initial = PickingCompleteState()).value,
                eventConsumer = vm::processInput
            )
        }

        // Use the owning team's logger when one is registered
        val team = Codeowner_sharedshopper_automate_pickingimpl.CODEOWNER
        // For a non-null team, teamTimberLoggers must hold an entry, because !! throws otherwise.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        is PickingCompleteEffect.Error -> {
                            // An Error effect whose error is null shows nothing, and a failure of
                            // the effect stream itself is only logged.
                            it.error?.let(activity::showIDSError)
                        }
                    }
                },
                { logger.e(it) }
            )
    }
}
