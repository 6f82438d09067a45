/*
 * Connects an UnattendedActivity to its unattended-delivery screen by getting the screen and
 * top-nav view models through the activity's view model store and rendering both states with
 * Compose. On create, it sets the content, binds the top nav to the batch, subscribes to the
 * screen's effects and then sends ScreenLoad. A TakePhotoClick effect launches the camera route.
 * The camera's result goes back into the view model as an event, and the matching effect sets the
 * activity result and finishes the activity. Effect subscriptions live until ON_DESTROY.
 */
package com.instacart.shopper.delivering.unattended

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.navigation.DefaultIntentProvider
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
import javax.inject.Named

class UnattendedLifecycleObserver(
    private val activity: UnattendedActivity,
    private val intentProvider: DefaultIntentProvider,
    @param:Named("batch_id") private val batchId: Long,
    private val batchSupportType: BatchSupportType,
    unattendedVMFactory: ISViewModelFactory<UnattendedVM>,
    topNavVMFactory: TopNavComposeVM.Factory
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    // Cleared once this owner's lifecycle reaches ON_DESTROY
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Resolved on first access through this observer, which delegates its view model store to the
     * activity.
     */
    val vm: UnattendedVM by ViewModelDelegate(UnattendedVM::class.java, { unattendedVMFactory }, false)
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavVMFactory.create(activity) } },
        false
    )

    /**
     * This is registered while the observer is being constructed, because AndroidX requires result
     * launchers to be registered before the activity reaches STARTED.
     */
    private val cameraResult = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val extras = result.data?.extras?.let { BundleExt.toMap(it) }
        // If the result has no data or no extras, the map is null and the nullable cast lets that
        // null through.
        vm.processInput(Event.CameraResult(result.resultCode, extras as LinkedHashMap<*, *>?))
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            val state = vm.viewState.subscribeAsState(ViewState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            UnattendedScaffold(vm::processInput, state.value, topNavState.value)
        }

        // Gives the top nav the same batch id and support type that were injected into this
        // observer.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, batchSupportType))

        // Effects are handled on the main thread because they launch activities and finish the
        // activity.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is Effect.TakePhotoClick -> cameraResult.launch(intentProvider.intentFor(effect.route))
                    is Effect.CameraResult -> activity.apply {
                        // The camera's result code becomes this activity's result before it
                        // closes.
                        setResult(effect.resultCode)
                        finish()
                    }
                }
            }, { activity.showIDSError(it) })
        // ScreenLoad is sent last, after the content and the effect subscription are already in
        // place.
        vm.processInput(Event.ScreenLoad())
    }
}
