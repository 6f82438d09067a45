/*
 * Hosts the reconciliation survey screen inside an activity, acting as a lifecycle observer that
 * takes the activity's lifecycle and view model store as its own. On onCreate it sets Compose
 * content driven by the view model's state stream, handles view effects on the main thread by
 * showing an orientation or starting the order items screen, sends back presses to the view model,
 * and finally asks the view model to load content. The effect subscription lives in a composite
 * disposable that is cleared when the activity's lifecycle reaches ON_DESTROY.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.telvaren.v2.navigation.legacy.CheckoutRouterImpl
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.log.Codeowner_sharedshopper_reconciliation_surveyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ReconciliationSurveyLifecycleObserver(
    private val activity: ComponentActivity,
    private val checkoutRouter: CheckoutRouterImpl,
    private val orientations: OrientationsImpl,
    factory: ISViewModelFactory<ReconciliationSurveyVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {
    // Disposed automatically when this owner reaches ON_DESTROY
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    private val vm: ReconciliationSurveyVM by ViewModelDelegate(ReconciliationSurveyVM::class.java, { factory }, false)
    /**
     * Because this returns the activity's lifecycle, the ON_DESTROY disposal above follows the
     * activity's destruction.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle
    /**
     * The activity's store is exposed, so view models resolved against this owner are kept in, and
     * cleared with, the activity's store.
     */
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // The screen renders ReconciliationSurveyState() until the first emission. The error
            // handler is remembered per observer, so recomposition keeps the same lambda.
            val state by vm.viewState.subscribeAsState(
                ReconciliationSurveyState(),
                remember(this@ReconciliationSurveyLifecycleObserver) {
                    { throwable: Throwable ->
                        activity.showIDSError(throwable)
                    }
                }
            )
            ReconciliationSurveyScaffold(state)
        }

        val team = Codeowner_sharedshopper_reconciliation_surveyimpl.CODEOWNER
        // A non-null codeowner selects that team's logger; the !! throws if the map has no entry
        // for it.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects start activities and show UI, so they are observed on the main thread; an error
        // is only logged, and it ends the subscription.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is ReconciliationSurveyEffect.ShowOrientation -> {
                        orientations.show(activity, effect.orientationId)
                    }

                    is ReconciliationSurveyEffect.ShowOrderItems -> {
                        // The order items route is built from the effect's delivery and batch ids,
                        // with no customer name.
                        val route = OrderItemsRoute(
                            deliveryId = effect.deliveryId,
                            batchId = effect.batchId,
                            customerName = null
                        )

                        activity.startActivity(checkoutRouter.intentProvider.intentFor(route))
                    }
                }
            }, { throwable -> logger.e(throwable) })

        // This callback has no lifecycle owner and stays enabled, so every back press goes to the
        // view model instead of default back handling.
        activity.onBackPressedDispatcher.addCallback {
            vm.processInput(ReconciliationSurveyEvent.PressBack())
        }

        // Loading is requested last, after the effect subscription and back callback are attached,
        // so any effect it triggers already has a subscriber.
        vm.processInput(ReconciliationSurveyEvent.LoadContent())
    }
}
