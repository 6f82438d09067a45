/*
 * Connects the pick-to-light VM to an activity. The VM is looked up when the observer is
 * constructed. In onCreate the observer subscribes to the VM's effects, hands each effect to an
 * error, orientation or toast helper, and then sends ScreenLoad. Effects are handled only once the
 * observer has been registered and onCreate has run.
 */
package com.instacart.shopper.picking.p2l

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_pick_to_lightpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.pick.to.light.R
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toast.ToastUtil
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Binds the PickToLight VM to the lifecycle of the activity that owns it.
 *
 * The subscription to the VM's effects is disposed when the activity is destroyed.
 */
class PickToLightLifecycleObserver(
    private val activity: ComponentActivity,
    private val orientations: OrientationsImpl,
    factory: ISViewModelFactory<PickToLightVM>,
) : DefaultLifecycleObserver {

    /**
     * Fetching under an explicit key built from the canonical class name makes every lookup with
     * the same key in this activity's store return the same VM instance instead of creating a new
     * one.
     */
    val vm = ViewModelProvider(activity, factory).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + PickToLightVM::class.java.canonicalName,
        PickToLightVM::class.java,
    )

    override fun onCreate(owner: LifecycleOwner) {
        // Holds the effect subscription so LifecycleDisposable can dispose it on ON_DESTROY of the
        // activity passed in, not of the owner argument.
        val disposable = CompositeDisposable()
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposable)
        // Effects are observed on the main thread because every handler touches the activity. An
        // error ends the stream, so no later effects are handled. The error is logged with the
        // team's logger when CODEOWNER is set, which requires teamTimberLoggers to hold an entry
        // for that team, and with TimberLogger otherwise.
        vm
            .viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    val team: Team? = Codeowner_sharedshopper_picking_pick_to_lightpublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.tag("PickToLight").e(it)
                },
                onNext = {
                    when (it) {
                        is PickToLightEffect.Error -> activity.showIDSError(it.error)
                        is PickToLightEffect.ShowOrientation -> orientations.show(
                            activity,
                            it.orientationId
                        )
                        is PickToLightEffect.ShowGeneralErrorToast -> ToastUtil.show(
                            activity,
                            activity.getString(R.string.pick_to_light_general_message),
                            iconDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_pick_to_light),
                        )
                    }
                }
            )
            .addTo(disposable)

        // Sent only after the subscription exists, so effects the VM emits in reaction to
        // ScreenLoad reach the handler above.
        vm.processInput(PickToLightEvent.ScreenLoad())
    }
}
