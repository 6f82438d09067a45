/*
 * Binds the screen's view model to the activity's lifecycle. View-model storage and lifecycle
 * ownership are delegated to the activity. It renders Compose content from the view model's state
 * stream and turns Navigate effects into activity starts. onCreate sets the content first, then
 * subscribes to effects on the main thread, and only then sends ScreenLoad. The effect
 * subscription is held in one CompositeDisposable, which is handed to LifecycleDisposable with
 * ON_DESTROY.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_aisle_photo_frictionimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class AislePhotoFrictionLifecycleObserver(
    private val activity: AislePhotoFrictionActivity,
    vmFactory: ISViewModelFactory<AislePhotoFrictionVM>,
    private val intentProvider: DefaultIntentProvider,
) : DefaultLifecycleObserver,
    ViewModelStoreOwner by activity,
    LifecycleOwner by activity {
    /**
     * Resolved through ViewModelDelegate when accessed. Store ownership is delegated to the
     * activity, so the view model lives in the activity's ViewModelStore.
     */
    private val vm: AislePhotoFrictionVM by ViewModelDelegate(AislePhotoFrictionVM::class.java, { vmFactory }, false)
    private val disposables = CompositeDisposable()

    init {
        // The lifecycle here is the activity's, through delegation, so the disposables are tied to
        // the activity reaching ON_DESTROY.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Until the state stream emits, a default AislePhotoFrictionState is rendered. Stream
            // errors are passed to showIDSError on the activity.
            AislePhotoFrictionScaffold(
                state = vm.viewState.subscribeAsState(
                    initial = AislePhotoFrictionState(),
                    onError = { activity.showIDSError(it) }
                ).value,
                eventConsumer = vm::processInput
            )
        }

        // Team logger of the code owner, or the default logger when no owner is set
        val team = Codeowner_sharedshopper_picking_aisle_photo_frictionimpl.CODEOWNER
        // The !! throws if teamTimberLoggers has no entry for a non-null owner team.
        val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are observed on the main thread because they start and finish the activity.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is AislePhotoFrictionEffect.Navigate -> {
                            val intent = intentProvider.intentFor(effect.route)
                                .apply {
                                    // Each Boolean param becomes an intent extra under its own
                                    // key; an empty map adds none.
                                    effect.params.forEach { (k, v) ->
                                        putExtra(k, v)
                                    }
                                }
                            activity.startActivity(intent)
                            // finish is called only after startActivity, so the next screen is
                            // launched before this one closes.
                            if (effect.shouldFinish) activity.finish()
                        }
                    }
                },
                { t -> logger.e(t, "Observing AislePhotoFriction Screen Effects Error") }
            )

        // Sent last, once the state content and effect subscription are both set up.
        vm.processInput(AislePhotoFrictionEvent.ScreenLoad())
    }
}
