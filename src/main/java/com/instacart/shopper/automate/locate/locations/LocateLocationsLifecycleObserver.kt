/*
 * Connects the activity lifecycle to the locations view model. On create it subscribes to the
 * model's effects on the main thread and then sends the initial Load event. An Error effect shows
 * an error on the activity, and a GoTo effect turns its route into an intent and starts that
 * activity. The subscription is kept in a CompositeDisposable that is registered with
 * LifecycleDisposable for ON_DESTROY.
 */
package com.instacart.shopper.automate.locate.locations

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_locateimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class LocateLocationsLifecycleObserver(
    private val activity: ComponentActivity,
    private val intentProvider: DefaultIntentProvider,
    viewModelFactory: ISViewModelFactory<LocateLocationsVM>
) : DefaultLifecycleObserver,
    ViewModelStoreOwner by activity,
    LifecycleOwner by activity {

    private val disposables = CompositeDisposable()

    init {
        // Registers the composite with this owner's lifecycle at ON_DESTROY; lifecycle calls are
        // delegated to the activity.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * The view model is obtained with the injected factory, and the ViewModelStore is delegated to
     * the activity.
     */
    private val vm: LocateLocationsVM by ViewModelDelegate(LocateLocationsVM::class.java, { viewModelFactory }, false)

    override fun onCreate(owner: LifecycleOwner) {
        // Errors are logged with the code owner's team logger, or the default logger if none is set
        val team: Team? = Codeowner_sharedshopper_automate_locateimpl.CODEOWNER
        // If a team is set but has no entry in teamTimberLoggers, the !! throws here.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // The subscription is made before Load is sent below, so effects from the first load
        // already have a handler.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is LocateLocationsEffect.Error -> activity.showIDSError(effect.error)
                    is LocateLocationsEffect.GoTo -> {
                        val intent = intentProvider.intentFor(effect.route)
                        activity.startActivity(intent)
                    }
                }
            }, { error ->
                logger.e(error)
            })

        vm.processInput(LocateLocationsEvent.Load())
    }
}
