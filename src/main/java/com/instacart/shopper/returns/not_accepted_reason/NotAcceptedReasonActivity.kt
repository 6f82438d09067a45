/*
 * Hosts the not-accepted-reason screen. inject builds the view-model factory from the parent's
 * component and a batch id read from the intent. The on-create observer then sets Compose content
 * that renders vm.viewState through NotAcceptedReasonScaffold and subscribes to vm.viewEffects. A
 * Finish effect sets RESULT_OK and closes the activity. ScreenLoad is sent only after both are in
 * place.
 */
package com.instacart.shopper.returns.not_accepted_reason

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class NotAcceptedReasonActivity : BaseActivity<NotAcceptedReasonComponent.Parent>(),
    Trackable {

    /**
     * Lateinit, assigned in inject; the vm delegate reads it through a lambda, so touching vm
     * before inject runs throws.
     */
    internal lateinit var vmFactory: ISViewModelFactory<NotAcceptedReasonVM>

    val vm: NotAcceptedReasonVM by ViewModelDelegate(NotAcceptedReasonVM::class.java, { vmFactory }, false)

    /**
     * Passed to LifecycleDisposable with ON_DESTROY as the clear event, so the effect subscription
     * is meant to end with the activity.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(
            lifecycleOwner = this,
            clearEvent = Lifecycle.Event.ON_DESTROY,
            compositeDisposable = it
        )
    }

    override fun inject(
        savedInstanceState: Bundle?,
        parent: NotAcceptedReasonComponent.Parent
    ) {
        val deps = parent.notAcceptedReasonComponent()
        // batch_id may be passed as a Long or as a String; -1 when missing or unparsable
        val batchId = BatchId(
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
        )
        // Takes the app component from the factory's this$0 field; the cast throws
        // ClassCastException if it is any other type.
        val appComponent = deps.`this$0` as DaggerISAppComponent.ISAppComponentImpl
        // The provider comes from a component built with this batch id, so the view model is tied
        // to the batch from the intent, or to -1.
        vmFactory = ISViewModelFactory(
            DaggerISAppComponent.NotAcceptedReasonComponent_95ff228eImpl(appComponent, batchId)
                .notAcceptedReasonVMProvider
        )
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver {
            setContent {
                // ViewState() is shown until viewState first emits.
                val currentState by vm.viewState.subscribeAsState(ViewState())
                NotAcceptedReasonScaffold(state = currentState.uiState)
            }

            // Effects are handled on the main thread because setResult and finish act on the
            // activity.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is Effect.Finish -> {
                            // Finish follows a sent reason only; the get-help screen goes on when it is OK.
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }, {
                    // An error ends this RxJava subscription, so no later Finish is handled once
                    // the error is shown.
                    showError(it)
                })
            vm.processInput(Event.ScreenLoad())
        }
    }

    /**
     * Analytics events from this screen carry the activity name as their screen label.
     */
    override fun screenEvent(event: String): AnalyticsEvent =
        AnalyticsEvent("NotAcceptedReasonActivity", event)
}
