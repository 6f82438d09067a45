/*
 * Drives the info page screen from the host activity's lifecycle. It reuses the activity's
 * lifecycle and ViewModelStore, so the VM is scoped to the activity. On create it slides the
 * screen in from the bottom and sets Compose content that renders the VM state and sends Dismiss
 * on back press. It also subscribes to VM effects on the main thread, so that a Dismiss finishes
 * the activity. Every resume requests a fresh screen load, and the effect subscription is disposed
 * on destroy.
 */
package com.instacart.shopper.diagnostic.tool.info_page

import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.setTransition
import com.instacart.shopper.log.Codeowner_sharedshopper_diagnostic_toolimpl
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

internal class InfoPageLifecycleObserver(
    val activity: BaseActivity<*>,
    factory: ISViewModelFactory<InfoPageVM>
): DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    override val lifecycle: Lifecycle get() = activity.lifecycle
    override val viewModelStore: ViewModelStore get() = activity.viewModelStore

    /**
     * The VM is obtained through the delegate from the given factory, in the activity's
     * ViewModelStore.
     */
    val vm: InfoPageVM by ViewModelDelegate(InfoPageVM::class.java, { factory }, false)
    /**
     * All subscriptions added here are disposed when the lifecycle reaches ON_DESTROY.
     */
    val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setTransition(Direction.BOTTOM_IN)
        activity.setContent {
            // The screen renders an empty state, with null title and content, until the VM emits;
            // errors in the state stream are shown as an IDS error.
            val viewState by vm.viewState.subscribeAsState(InfoPageState(null, null)) {
                activity.showIDSError(it)
            }

            BackHandler {
                vm.processInput(InfoPageEvent.Dismiss())
            }

            InfoPageScaffold(viewState)
        }

        val effects = vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
        // Errors go to the code owner's team logger when one is registered
        val team = Codeowner_sharedshopper_diagnostic_toolimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        disposables += effects
            .subscribe({
                // Dismiss is the only effect handled; any other effect is ignored.
                when (it) {
                    is InfoPageEffect.Dismiss -> {
                        activity.finish()
                    }
                    else -> Unit
                }
            }, {
                logger.e(it)
            })
    }

    override fun onResume(owner: LifecycleOwner) {
        // Because this runs on each resume, returning to the screen reloads its content.
        vm.processInput(InfoPageEvent.ScreenLoad())
    }
}
