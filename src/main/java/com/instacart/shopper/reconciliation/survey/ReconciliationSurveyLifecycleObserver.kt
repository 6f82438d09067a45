/*
 * Hosts the reconciliation survey screen inside a ComponentActivity, acting as a lifecycle
 * observer that reuses the activity's lifecycle and view model store. On create it draws edge to
 * edge and sets Compose content that renders the view model's state and sends UI events back to
 * it. It then subscribes to one-shot effects, which show an error, show a success sheet or open
 * the order items screen, before asking the view model to load.
 */
package com.instacart.shopper.reconciliation.survey

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.telvaren.v2.navigation.legacy.CheckoutRouterImpl
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.log.Codeowner_sharedshopper_reconciliation_surveyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ReconciliationSurveyLifecycleObserver(
    private val activity: ComponentActivity,
    private val checkoutRouter: CheckoutRouterImpl,
    vmFactory: ISViewModelFactory<ReconciliationSurveyVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    /**
     * Registered with LifecycleDisposable for ON_DESTROY on this owner's lifecycle, which is the
     * activity's, so the effect subscription is tied to the activity's end.
     */
    private val disposables = CompositeDisposable().also { disposable ->
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    /**
     * The factory is passed as a lambda; as ViewModelStoreOwner this object hands out the
     * activity's store.
     */
    private val vm: ReconciliationSurveyVM by ViewModelDelegate(ReconciliationSurveyVM::class.java, { vmFactory }, false)

    /**
     * Both overrides delegate to the activity so that lifecycle-bound helpers see the activity's
     * state.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {

        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

        activity.setContent {

            // Renders an empty ReconciliationSurveyState until the first emission, and stream
            // errors go to an error display instead of propagating.
            val state = vm.viewState.subscribeAsState(
                initial = ReconciliationSurveyState(),
                onError = { e -> activity.showIDSError(e) }
            )

            ReconciliationSurveyScaffold(
                state = state.value,
                eventConsumer = vm::processInput
            )
        }

        // Use the owning team's logger when one is registered, otherwise the default one
        val team: Team? = Codeowner_sharedshopper_reconciliation_surveyimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Observed on the main thread because every branch shows UI or starts an activity;
        // subscription errors are only logged.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is ReconciliationSurveyEffect.ShowErrorMessage -> {
                        // The error path and the success sheet's confirm both send CompleteSurvey,
                        // so the view model completes the same way after either outcome.
                        activity.showIDSError(effect.throwable) {
                            vm.processInput(ReconciliationSurveyEvent.CompleteSurvey())
                        }
                    }
                    is ReconciliationSurveyEffect.ShowSuccessMessage -> {
                        InformationSheet {
                            title(Label(Text.value(effect.title)))
                            message(Label(Text.value(effect.message)))
                            confirmAction(Label(Text.fromResource(R.string.okay))) {
                                vm.processInput(ReconciliationSurveyEvent.CompleteSurvey())
                            }
                        }.show(activity)
                    }
                    is ReconciliationSurveyEffect.ShowOrderItems -> {
                        val route = OrderItemsRoute(
                            deliveryId = effect.deliveryId,
                            batchId = effect.batchId
                        )
                        // The route carries the effect's delivery and batch ids into the intent
                        // from the checkout router.
                        activity.startActivity(checkoutRouter.intentProvider.intentFor(route))
                    }
                }
            }, { e -> logger.e(e) })

        // Sent last, after the content and the effect subscription exist, so effects produced by
        // loading have a subscriber.
        vm.processInput(ReconciliationSurveyEvent.LoadContent())
    }
}
