/*
 * Hosts the dispute confirmation screen for the activity it observes, sharing that activity's view
 * model store and lifecycle through delegation. On create it subscribes to the screen view model's
 * effects on the main thread, sets Compose content that pairs that view model with the top
 * navigation state, then binds the help center on the top navigation.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.shopper.log.Codeowner_sharedshopper_order_issues_dispute_confirmation_screenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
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

class DisputeConfirmationLifecycleObserver(
    private val activity: DisputeConfirmationActivity,
    private val topNavFactory: TopNavComposeVM.Factory,
    factory: ISViewModelFactory<DisputeConfirmationVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    // Disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        // The owner passed here is this observer, whose lifecycle is the activity's by delegation.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    private val vm: DisputeConfirmationVM by ViewModelDelegate(
        DisputeConfirmationVM::class.java,
        { factory },
        false,
    )

    /**
     * The top navigation factory is wrapped so that its create call receives the activity.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false,
    )

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val team = Codeowner_sharedshopper_order_issues_dispute_confirmation_screenimpl.CODEOWNER
        // A null codeowner falls back to TimberLogger; a non-null team absent from
        // teamTimberLoggers throws at the !!.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Finishing the activity is the only effect handled; an error is logged and, per RxJava,
        // ends this subscription.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is DisputeConfirmationEffect.FinishActivityEffect -> activity.finish()
                    }
                },
                { error ->
                    logger.e(error)
                }
            )

        // The top navigation state starts as an empty TopNavViewState until the view model emits.
        activity.setContent {
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            DisputeConfirmationScaffold(vm, topNavState.value)
        }

        topNavVM.processInput(
            TopNavEvent.BindHelpCenter(ISHelpCenterScreen.Metrics.FeedbackDetails),
        )
    }
}
