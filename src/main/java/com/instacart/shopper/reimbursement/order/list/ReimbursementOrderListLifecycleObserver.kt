/*
 * Hosts the reimbursement order list screen for its activity. It binds the list and top-nav view
 * models to Compose and feeds them input events. It also reacts to one-time effects emitted by the
 * list view model. Tapping an order opens the create/edit screen through a result launcher, and a
 * successful result comes back as a LoadSubmitResponse event. The resulting effect then either
 * restarts this screen or returns the response to its caller.
 */
package com.instacart.shopper.reimbursement.order.list

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.log.Codeowner_sharedshopper_reimbursement_order_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Delegating ViewModelStoreOwner and LifecycleOwner to the activity lets the view model delegates
 * and the lifecycle-bound disposable resolve against the activity's store and lifecycle.
 */
class ReimbursementOrderListLifecycleObserver(
    val activity: ReimbursementOrderListActivity,
    val topNavFactory: TopNavComposeVM.Factory,
    val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<ReimbursementOrderListVM>,
) : DefaultLifecycleObserver,
    ViewModelStoreOwner by activity,
    LifecycleOwner by activity {

    // Disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * The list view model is built by the injected factory and lives in the activity's
     * ViewModelStore.
     */
    val vm by ViewModelDelegate(ReimbursementOrderListVM::class.java, { factory }, false)
    /**
     * The top-nav view model is created by a factory that wraps topNavFactory.create(activity).
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    /**
     * AndroidX requires result callbacks to be registered before the activity reaches STARTED.
     * Doing it in a property initializer meets that rule.
     */
    private val successfulSubmissionResult: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the result carries no extras or no parcelable under this key, null is passed on
            // to the view model.
            val reimbursementResponse: ReimbursementSubmitResponse? = result.data?.extras?.let {
                BundleExt.getParcelableCompat(
                    it,
                    "reimbursement_successful_submission_data",
                    ReimbursementSubmitResponse::class.java
                )
            }

            // Only RESULT_OK is handled; other result codes, such as a cancel, are ignored.
            vm.processInput(ReimbursementOrderEvent.LoadSubmitResponse(reimbursementResponse))
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Errors on the view state stream are shown as an error through showIDSError instead
            // of crashing composition.
            val viewState by vm.viewState.subscribeAsState(ReimbursementOrderState()) { throwable ->
                activity.showIDSError(throwable)
            }

            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())

            ReimbursementOrderScaffold(
                viewState,
                vm,
                topNavViewState
            )
        }
        // The initial load is requested after the content is set, so the first state renders from
        // the ReimbursementOrderState() default.
        vm.processInput(ReimbursementOrderEvent.LoadEvent())
        topNavVM.processInput(TopNavEvent.BindHelpCenter(ISHelpCenterScreen.Earnings.ReimbursementRequests))
        val team = Codeowner_sharedshopper_reimbursement_order_listimpl.CODEOWNER
        // A team-specific logger is used when a code owner is defined; otherwise TimberLogger is
        // used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread because the handlers start and finish
        // activities. The subscription is released with the other disposables on destroy.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is ReimbursementOrderEffect.OrderRowClicked -> {
                        intentProvider.intentFor(
                            Route.Earnings.Reimbursements.CreateEdit(effect.orderDeliveryId)
                        ).run {
                            // The create/edit screen's result returns to the
                            // successfulSubmissionResult callback above.
                            successfulSubmissionResult.launch(this)
                        }
                    }
                    is ReimbursementOrderEffect.LoadSubmitResponse -> {
                        val launchedFromPush = activity.intent.getStringExtra("reimbursement_launched_from_push_notification")

                        // Any value other than the exact string "false" takes this branch. For
                        // example, a missing extra gives null, and null != "false" restarts the
                        // screen.
                        if (launchedFromPush != "false") {
                            // Launched from push
                            // restart the reimbursements screen with the response data
                            val launchRoute = intentProvider.intentFor(
                                Route.Earnings.Reimbursements(effect.submitResponse)
                            )
                            activity.finish()
                            activity.startActivity(launchRoute)
                        } else {
                            // Only hand the response data back to the caller and close.
                            val setResultIntent = Intent().apply {
                                putExtra("reimbursement_successful_submission_data", effect.submitResponse)
                            }
                            // The caller reads the same "reimbursement_successful_submission_data"
                            // key that this screen reads from the create/edit result.
                            activity.setResult(Activity.RESULT_OK, setResultIntent)
                            activity.finish()
                        }
                    }
                    is ReimbursementOrderEffect.DismissErrorDialog -> {
                        // Dismissing the error dialog closes the whole screen.
                        activity.finish()
                    }
                }
            }, { throwable ->
                logger.e(throwable)
            })
    }
}
