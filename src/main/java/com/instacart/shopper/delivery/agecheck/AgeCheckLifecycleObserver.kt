/*
 * Hosts the age-check screen inside a ComponentActivity, acting as a lifecycle observer that
 * borrows the activity's lifecycle and view-model store. On create it sets Compose content from
 * the age-check and top-nav view models' state streams and sends the screen-load event. It then
 * subscribes to one-shot effects, which either start another activity, launch one for a result, or
 * set the activity result and finish. Results from launched activities come back through the
 * registered launchers and are sent to the age-check view model as events.
 */
package com.instacart.shopper.delivery.agecheck

import android.app.Activity
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.IdentificationParsingData
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class AgeCheckLifecycleObserver(
    private val activity: ComponentActivity,
    private val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<AgeCheckVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    private val disposables = CompositeDisposable()

    init {
        // Hands the container to LifecycleDisposable with ON_DESTROY, so the effect subscription
        // added in onCreate is tied to this owner's destroy event.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    private val vm: AgeCheckVM by ViewModelDelegate(AgeCheckVM::class.java, { factory }, false)

    /**
     * Must be injected before topNavVM is first read in onCreate, because the delegate's factory
     * lambda reads this lateinit field only at that point.
     */
    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    /**
     * Delegating to the activity means lifecycle-bound helpers, such as LifecycleDisposable above,
     * see the activity's own events.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    /**
     * View models created through the delegates are kept in the activity's store, so they live as
     * long as the activity's own view models.
     */
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // AgeState() is shown until the view model's stream emits its first state.
            val state = vm.viewState.subscribeAsState(AgeState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            // remember(vm) keeps the same function reference across recompositions, so the content
            // is not handed a new callback each time.
            AgeCheckContent(state.value, topNavState.value, remember(vm) { vm::processInput })
        }
        vm.processInput(AgeEvent.ScreenLoad)

        topNavVM.processInput(
            TopNavEvent.BindCustom(MenuIcon.SafetyTools(BatchSupportType.AGE_CHECK), null)
        )
        // Effects are moved to the main thread because each branch starts activities, launches
        // results or finishes the activity.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect: AgeEffect ->
                    when (effect) {
                        is AgeEffect.Navigate -> {
                            return@subscribe activity.startActivity(intentProvider.intentFor(effect.route))
                        }
                        is AgeEffect.NavigateRefund -> {
                            val intent = intentProvider.intentFor(effect.route)
                            return@subscribe refundResult.launch(intent, null)
                        }
                        is AgeEffect.NavigateScan -> {
                            val intent = intentProvider.intentFor(effect.route)
                            return@subscribe scanResult.launch(intent, null)
                        }
                        is AgeEffect.NavigateManualForm -> {
                            val intent = intentProvider.intentFor(effect.route)
                            return@subscribe ageResult.launch(intent, null)
                        }
                        is AgeEffect.NavigateToCertifiedRefund -> {
                            val intent = intentProvider.intentFor(effect.route)
                            return@subscribe certificateRefundResult.launch(intent, null)
                        }
                        is AgeEffect.FinishVerified -> {
                            // The verification data is stored in the launching intent under
                            // "order_delivery_identification", and that same intent is returned as
                            // the RESULT_OK data.
                            val intent = activity.intent
                            intent.putExtra("order_delivery_identification", effect.verificationData as Parcelable)
                            activity.setResult(Activity.RESULT_OK, activity.intent)
                            return@subscribe activity.finish()
                        }
                        is AgeEffect.FinishRefunded -> {
                            // Passes the effect's own result code through to the caller rather
                            // than a fixed code.
                            activity.setResult(effect.resultCode)
                            return@subscribe activity.finish()
                        }
                        is AgeEffect.Error -> {
                            return@subscribe activity.showIDSError(null)
                        }
                    }
                },
                {
                    // A stream error is shown with the same error UI, and the subscription then
                    // ends, so no later effects are handled.
                    activity.showIDSError(it)
                }
            )
    }

    /**
     * The launchers are registered while the observer is being constructed, because the Activity
     * Result API requires registration before the activity reaches STARTED.
     */
    private val scanResult =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    vm.processInput(
                        AgeEvent.DataScanned(
                            identificationScanResult = result.data?.extras?.getParcelableCompat(
                                "identification_scan_result",
                                IdentificationParsingData::class.java
                            )
                        )
                    )
                }
                // Result code 404 asks the view model to move on to the refund path; any code
                // other than RESULT_OK and 404 is ignored.
                404 -> vm.processInput(AgeEvent.IDFail.ProceedRefundRequested)
            }
        }

    private val refundResult =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            when (result.resultCode) {
                // Only result code 16 is forwarded; every other code, including a cancel, leaves
                // the screen as it is.
                16 -> vm.processInput(AgeEvent.Refunded(result.resultCode))
            }
        }

    private val certificateRefundResult =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            when (result.resultCode) {
                // Both 8 and 16 are forwarded as Refunded carrying the received code, so
                // FinishRefunded can return that same code.
                8,
                16 -> vm.processInput(AgeEvent.Refunded(result.resultCode))
            }
        }

    private val ageResult =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // The identification extra may be absent, in which case AgeVerified receives null.
                Activity.RESULT_OK -> {
                    vm.processInput(
                        AgeEvent.AgeVerified(
                            result.data?.extras?.getParcelableCompat(
                                "order_delivery_identification",
                                OrderDeliveryIdentification::class.java
                            )
                        )
                    )
                }
            }
        }

}
