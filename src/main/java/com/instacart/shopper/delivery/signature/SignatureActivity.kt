/*
 * Hosts the signature screen. inject reads the order delivery id, batch id and screen key from the
 * launching intent and builds the Dagger subcomponent that sets vmFactory. The create observer
 * then renders SignatureScaffold from the view model's state stream and routes UI input to
 * processInput. It subscribes to view effects on the main thread, with the exit handler and an
 * error logger, and sends ScreenLoad last. The effect subscription is held in disposables, which
 * are tied to ON_DESTROY.
 */
package com.instacart.shopper.delivery.signature

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_signatureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class SignatureActivity : BaseActivity<SignatureComponent.Parent>(), Trackable {
    /**
     * Built through vmFactory, so it must not be read before inject has set that lateinit field.
     */
    val viewModel: SignatureViewModel by ViewModelDelegate(SignatureViewModel::class.java, { vmFactory }, false)
    val disposables: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var vmFactory: ISViewModelFactory<SignatureViewModel>

    init {
        // Tied to ON_DESTROY from construction, before the create observer adds any subscription.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver({
            setContent {
                // Starts from a default ViewState() until the stream emits.
                val state by viewModel.viewState.subscribeAsState(ViewState())
                val input = viewModel::processInput
                SignatureScaffold(state, input)
            }
            // Errors go to the owning team's logger when one is registered
            val team = Codeowner_sharedshopper_delivery_signatureimpl.CODEOWNER
            // A non-null team needs an entry in teamTimberLoggers, since !! throws otherwise.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            disposables += viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hookInOutputs(), LogErrorConsumer(logger))
            viewModel.processInput(Event.ScreenLoad())
        }, null)
    }

    override fun screenEvent(id: String) = AnalyticsEvent("SignatureActivity", id)

    override fun inject(bundle: Bundle?, parent: SignatureComponent.Parent) {
        // Ids may arrive either as Long or as numeric String extras
        val orderDeliveryId = intent.extras?.run {
            // A String "42" yields 42, while "abc", another type or missing extras yields -1.
            when (val id = get("order_delivery_id")) {
                is Long -> id
                is String -> id.toLongOrNull() ?: -1L
                else -> -1L
            }
        } ?: -1L
        val batchId = intent.extras?.run {
            // Same parsing as the delivery id, wrapped in BatchId, with BatchId(-1) as the
            // fallback.
            when (val id = get("batch_id")) {
                is Long -> BatchId(id)
                is String -> BatchId(id.toLongOrNull() ?: -1L)
                else -> BatchId(-1L)
            }
        } ?: BatchId(-1L)
        val screenKey = intent.getStringExtra("screen_key")
        // Null when the extra is absent or matches no entry's key.
        val screen = OmegaState.Screen.entries.find { it.key == screenKey }

        val module = OmegaStateTransitionerModule(batchId, screen, this)

        parent.signatureComponent()
            .create(module, orderDeliveryId)
            .inject(this)
    }
}
