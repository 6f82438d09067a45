/*
 * Binds a ComponentActivity to the handoff verification view model. On create it sets Compose
 * content from two view models' state, sends the initial events, and turns each view-model effect
 * into a plain navigation, a launch that waits for a result, or finishing the activity with a
 * result. Results from launched screens come back through launchers registered here, which turn
 * result codes and extras into view-model events. Delegating ViewModelStoreOwner and
 * LifecycleOwner to the activity scopes both view models to it and ties disposal to its lifecycle.
 * Because the launchers are registered while this object is built, it must be created before the
 * activity reaches STARTED.
 */
package com.instacart.shopper.handoff.verification

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.shopper.core.errors.showIDSError
import android.os.Parcelable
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

class HandoffVerificationLifecycleObserver(
    private val activity: ComponentActivity,
    private val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<HandoffVerificationVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    /**
     * Field-injected and read only inside the topNavVM factory lambda, so injection must finish
     * before that lambda first runs.
     */
    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Holds the view-effect subscription made in onCreate.
     */
    private val disposables = CompositeDisposable()

    init {
        // Passing this as the owner works because its lifecycle is the activity's, so the
        // disposables are tied to the activity's ON_DESTROY.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Stored in the activity's ViewModelStore through the delegated ViewModelStoreOwner, so it
     * survives configuration changes together with the activity.
     */
    val vm: HandoffVerificationVM by ViewModelDelegate(HandoffVerificationVM::class.java, { factory }, false)

    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    /**
     * On RESULT_OK the parsed scan is read from the extras. It may be null when the key is absent
     * and is forwarded anyway. Result code 404 becomes a refund request. Every other code,
     * including a cancel, is dropped.
     */
    private val scanResult = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data?.extras?.getParcelableCompat(
                "identification_scan_result",
                IdentificationParsingData::class.java
            )
            vm.processInput(HandoffVerificationEvent.DataScanned(data))
        } else if (it.resultCode == 404) {
            vm.processInput(HandoffVerificationEvent.IDFail.ProceedRefundRequested())
        }
    }

    private val refundResult = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only result code 16 is forwarded. RESULT_OK (-1) and RESULT_CANCELED (0) are ignored.
        // The certified-refund launcher below also accepts 8.
        if (listOf(16).contains(it.resultCode)) {
            vm.processInput(HandoffVerificationEvent.Refunded(it.resultCode))
        }
    }

    private val certificateRefundResult = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (listOf(8, 16).contains(it.resultCode)) {
            vm.processInput(HandoffVerificationEvent.Refunded(it.resultCode))
        }
    }

    /**
     * The manual form returns its identification under the same extra key that FinishVerified
     * writes back to this activity's caller.
     */
    private val ageResult = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val identification = it.data?.extras?.getParcelableCompat(
                "order_delivery_identification",
                OrderDeliveryIdentification::class.java
            )
            vm.processInput(HandoffVerificationEvent.AgeVerified(identification))
        }
    }

    private val signatureResult = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            vm.processInput(HandoffVerificationEvent.SignatureVerified)
        }
    }

    /**
     * Content is set first, then ScreenLoad is sent, then the effects stream is subscribed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // The default states are shown until each stream emits its first value.
            val handoffVerificationState by vm.viewState.subscribeAsState(HandoffVerificationState())
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())

            HandoffVerificationContent(
                viewState = handoffVerificationState,
                topNavViewState = topNavState,
                eventConsumer = vm::processInput
            )
        }
        vm.processInput(HandoffVerificationEvent.ScreenLoad())
        topNavVM.processInput(TopNavEvent.BindCustom(MenuIcon.SafetyTools(BatchSupportType.AGE_CHECK), null))

        // Effects are moved to the main thread because starting activities, launching for results
        // and finishing must all happen there.
        vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is HandoffVerificationEffect.NavigateToMia -> {
                            // NavigateToMia and NavigateWeb use startActivity, so nothing from
                            // those screens returns to the view model.
                            activity.startActivity(intentProvider.intentFor(effect.route))
                        }
                        is HandoffVerificationEffect.NavigateSignature -> {
                            signatureResult.launch(intentProvider.intentFor(effect.route))
                        }
                        is HandoffVerificationEffect.NavigateScan -> {
                            scanResult.launch(intentProvider.intentFor(effect.route))
                        }
                        is HandoffVerificationEffect.NavigateRefund -> {
                            refundResult.launch(intentProvider.intentFor(effect.route))
                        }
                        is HandoffVerificationEffect.NavigateToCertifiedRefund -> {
                            certificateRefundResult.launch(intentProvider.intentFor(effect.route))
                        }
                        is HandoffVerificationEffect.NavigateWeb -> {
                            activity.startActivity(intentProvider.intentFor(effect.route))
                        }
                        is HandoffVerificationEffect.NavigateManualForm -> {
                            ageResult.launch(intentProvider.intentFor(effect.route))
                        }
                        is HandoffVerificationEffect.FinishVerified -> {
                            // Reuses the intent that started this activity as the result data.
                            // verificationData must be Parcelable, or the cast throws before any
                            // result is set.
                            activity.intent.apply {
                                putExtra("order_delivery_identification", effect.verificationData as Parcelable)
                                activity.setResult(Activity.RESULT_OK, activity.intent)
                                activity.finish()
                            }
                        }

                        is HandoffVerificationEffect.FinishRefunded -> {
                            // Returns the effect's result code with no data intent.
                            activity.apply {
                                setResult(effect.resultCode)
                                activity.finish()
                            }
                        }
                        is HandoffVerificationEffect.Error -> {
                            // An Error effect shows the error UI with no throwable. A stream error
                            // reaches the handler below instead, and after it the subscription
                            // ends, so no later effects are handled.
                            activity.showIDSError(null)
                        }
                        else -> Unit
                    }
                },
                { error ->
                    activity.showIDSError(error)
                }
            ).let { disposables += it }
    }
}
