/*
 * Drives the locate details screen from the activity: it gets the LocateDetailsVM, subscribes to
 * its effects once the activity is created, asks it to load, and turns each effect into navigation
 * or an error message. It reports the activity's view model store and lifecycle as its own, so the
 * view model is kept in the activity's store.
 */
package com.instacart.shopper.automate.locate.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_locateimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class LocateDetailsLifecycleObserver(
    private val activity: ComponentActivity,
    private val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<LocateDetailsVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    private val vm: LocateDetailsVM by ViewModelDelegate(LocateDetailsVM::class.java, { factory }, false)
    private val disposables = CompositeDisposable()

    override val viewModelStore: ViewModelStore get() = activity.viewModelStore
    override val lifecycle: Lifecycle get() = activity.lifecycle

    init {
        // Binds the composite to the ON_DESTROY event of the activity's lifecycle; the effect
        // subscription added in onCreate lives in this composite.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Errors go to the code owner's logger when one is registered, else to the default one
        val team = Codeowner_sharedshopper_automate_locateimpl.CODEOWNER
        // A registered team with no entry in teamTimberLoggers makes this throw.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are handled on the main thread because they start activities and show error UI;
        // a stream error is only logged, and it ends the subscription.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleEffect(it) },
                { logger.e(it) }
            )

        vm.processInput(LocateDetailsEvent.Load())
    }

    private fun handleEffect(effect: LocateDetailsEffect) {
        when (effect) {
            is LocateDetailsEffect.GoTo -> {
                activity.startActivity(intentProvider.intentFor(effect.route))
            }
            is LocateDetailsEffect.Error -> {
                activity.showIDSError(effect.error)
            }
        }
    }
}
