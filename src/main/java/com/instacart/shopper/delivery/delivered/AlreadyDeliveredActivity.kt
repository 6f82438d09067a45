/*
 * Screen that builds its dependency graph from the launching intent's batch id, delivery id and
 * scan type, then renders a Compose scaffold from the state streams of two view models. Injection
 * must finish before vm or topNavVM is first read, because their delegates pull the lateinit
 * factories. After creation, UI input goes to vm, the activity closes itself when vm emits a
 * Finish effect, and the top bar is bound to the same batch id.
 */
package com.instacart.shopper.delivery.delivered

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.delivering.util.scan.scanType
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.helper.BatchSupportType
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
import javax.inject.Inject

class AlreadyDeliveredActivity : BaseActivity<AlreadyDeliveredComponent.Parent>() {
    @Inject lateinit var alreadyDeliveredVMFactory: ISViewModelFactory<AlreadyDeliveredVM>
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory is passed as a lambda, so the lateinit field is read only when the view model is
     * first needed.
     */
    val vm: AlreadyDeliveredVM by ViewModelDelegate(AlreadyDeliveredVM::class.java, { alreadyDeliveredVMFactory }, false)
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    private val disposables = CompositeDisposable()

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Missing or unparsable extras fall back to -1. For example, a String "42" gives 42 and "abc"
     * gives -1.
     */
    override fun inject(args: Bundle?, parent: AlreadyDeliveredComponent.Parent) {
        val componentFactory = parent.alreadyDeliveredComponent()
        // The ids may arrive either as a Long or as a String.
        val batchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val deliveryId = (intent.extras?.get("order_delivery_id") as? Long)
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        componentFactory.create(batchId, deliveryId, scanType(intent)).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // Starts from a state holding null until the view model emits.
            val viewState by vm.viewState.subscribeAsState(AlreadyDeliveredState(null))
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            AlreadyDeliveredScaffold(
                viewState = viewState,
                eventConsumer = remember(vm) { vm::processInput },
                topNavViewState = topNavState
            )
        }

        // Effects are handled on the main thread because finish() acts on the activity. Stream
        // errors are logged, so a failure ends the subscription without a crash.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is AlreadyDeliveredEffect.Finish -> finish()
                    }
                },
                { t -> TimberLogger.e(t) }
            )

        // The batch id may arrive either as a Long or as a String.
        val batchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // Uses the same parsing and -1 fallback as inject, so the top bar gets the id the
        // component was built with.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(
            batchId = batchId,
            batchSupportType = BatchSupportType.DELIVERY_DETAILS
        ))
    }, null)
}
