/*
 * Runs the scan feedback screen as a Compose activity backed by an MVI view model and a shared top
 * nav view model. inject reads the batch id, order delivery id and scan type from the intent and
 * sets both lateinit factories. Once the lifecycle observer runs, it renders both view models'
 * states and collects one-shot effects. It then sends ScreenLoad and binds the top nav to the
 * batch. Both view model delegates read those factories, so neither view model may be touched
 * before inject has run.
 */
package com.instacart.shopper.delivery.scan.feedback

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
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

class ScanFeedbackActivity : BaseActivity<ScanFeedbackComponent.Parent>() {

    lateinit var scanFeedbackVMFactory: ISViewModelFactory<ScanFeedbackVM>

    /**
     * Created lazily through the delegate, which reads scanFeedbackVMFactory, so the first access
     * must come after inject has assigned it.
     */
    val vm: ScanFeedbackVM by ViewModelDelegate(ScanFeedbackVM::class.java, { scanFeedbackVMFactory }, false)
    /**
     * Handed to LifecycleDisposable with ON_DESTROY when the activity is constructed, which ties
     * the effects subscription below to the activity lifecycle.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    //top nav support injections
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory lambda calls topNavFactory.create with this activity only when the view model is
     * first needed, so topNavFactory must already be set by inject.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        {
            ISViewModelFactory {
                topNavFactory.create(this@ScanFeedbackActivity)
            }
        },
        false
    )

    override fun inject(savedInst: Bundle?, component: ScanFeedbackComponent.Parent) {
        val factory = component.scanFeedbackComponent()
        // Ids may arrive as Long or as String extras
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // Same parsing as for batchId: a Long extra 42 is used as is, a String "42" becomes 42,
        // and "abc" or a missing extra gives -1.
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        val scanType = scanType(intent)

        val module = ScanFeedbackServiceModule()
        val appComponent = factory.iSAppComponentImpl
        // The per-screen component receives the ids and scan type, so the view model gets them
        // through its provider rather than from the intent.
        scanFeedbackVMFactory = ISViewModelFactory(
            DaggerISAppComponent.ScanFeedbackComponent_5f62c01bImpl(
                appComponent,
                module,
                batchId,
                orderDeliveryId,
                scanType
            ).scanFeedbackVMProvider
        )
        // The provider's value is cast to the factory type, so a different type here throws
        // ClassCastException.
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        setContent {
            // Starts from an empty ScanFeedbackState, so the first frame shows defaults until the
            // view model emits.
            val vmState = vm.viewState.subscribeAsState(ScanFeedbackState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            ScanFeedbackScaffold(
                viewState = vmState.value,
                eventConsumer = vm::processInput,
                topNavViewState = topNavState.value,
            )
        }

        // Observed on the main thread because renderEffect calls finish(). After an error is
        // logged the stream has terminated, so later effects are not received.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderEffect) { TimberLogger.e(it) }

        // Sent once each time this block runs, which kicks off the screen's initial loading in the
        // view model.
        vm.processInput(ScanFeedbackEvent.ScreenLoad())

        // Re-parsed with the same Long or String rule as in inject, giving -1 when the extra is
        // absent or unparseable.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId,
                BatchSupportType.DELIVERY_DETAILS
            )
        )
    }

    /**
     * Only Finish leads to an action; it closes the activity.
     */
    private fun renderEffect(effect: ScanFeedbackEffect) {
        if (effect is ScanFeedbackEffect.Finish) {
            finish()
        }
    }
}
