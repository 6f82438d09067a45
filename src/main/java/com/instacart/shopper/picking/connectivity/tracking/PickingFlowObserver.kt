/*
 * Routes navigation target changes to the offline tracking engine. Screens reached after checkout
 * hand off to an ExitCheckoutFlowSupplier built from the engine and the target. Picking screens
 * pass the target's delivery ids and warehouse meta to onEnterPickingFlow. Any other screen
 * completes without work.
 */
package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.omega.OmegaLifecycleObserver
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.action.OmegaAction
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import io.reactivex.rxjava3.core.Completable

class PickingFlowObserver internal constructor(
    private val pickingDeliveryFlowObserver: OfflineTrackingEngineImpl
) : OmegaLifecycleObserver {

    private val afterCheckoutScreens = hashSetOf(
        OmegaState.Screen.Delivery,
        OmegaState.Screen.DeliveryList,
        OmegaState.Screen.StageGroceries,
    )
    private val pickingScreens = hashSetOf(
        OmegaState.Screen.PickingOnly,
        OmegaState.Screen.Picking,
        OmegaState.Screen.RxPicking
    )

    override fun onTargetChange(
        moveType: OmegaState.MoveType,
        previousTarget: OmegaTarget,
        target: OmegaTarget,
        actions: List<OmegaAction>
    ): Completable {
        // Deferral runs the log and the screen check only when the Completable is subscribed, and
        // an exception thrown inside becomes the Completable's error.
        return Completable.defer {
            connectivityTrackingLogger().d("[Connectivity Tracking] onOmegaTargetChange: ${target.screen}")
            when (target.screen) {
                in afterCheckoutScreens -> {
                    Completable.defer(
                        ExitCheckoutFlowSupplier(
                            pickingDeliveryFlowObserver, target
                        )
                    )
                }

                in pickingScreens -> {
                    // A picking target whose meta has no delivery ids completes without tracking.
                    val deliveries =
                        (target.meta as? OmegaMetaWithDeliveries)?.orderDeliveryIds
                            ?: return@defer Completable.complete()
                    // The meta must also carry warehouse data; otherwise this cast throws, and
                    // defer delivers that as an error.
                    val omegaMeta = target.meta as OmegaMetaWithWarehouse
                    pickingDeliveryFlowObserver.onEnterPickingFlow(omegaMeta, deliveries)
                }

                else -> Completable.complete()
            }
        }
    }
}
