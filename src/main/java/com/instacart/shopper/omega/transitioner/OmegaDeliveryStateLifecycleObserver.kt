/*
 * Reacts to Omega target changes by bringing a delivery's workflow state in line with the actions
 * carried by the move. Leaving a delivery screen with MarkStatusInProgress moves that source
 * delivery to delivering. Moving from the delivery list into a delivery with MarkStatusCompleted
 * moves the target delivery to delivered. Both cases go through isActionToState, which loads the
 * delivery once and writes a new workflow stamped with trueTime only if the state differs.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.OmegaLifecycleObserver
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.action.OmegaAction
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.state.OmegaStateDeliveryList
import com.instacart.shopper.omega.state.metaDelivery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

class OmegaDeliveryStateLifecycleObserver(
    val deliveryRepo: OrderDeliveryApi,
    val trueTime: ISTrueTimeImpl
) : OmegaLifecycleObserver {

    /**
     * Deferring builds the chain on each subscription, so source and target meta are read only
     * when the Completable is subscribed.
     */
    override fun onTargetChange(
        from: OmegaState.MoveType,
        target: OmegaTarget,
        source: OmegaTarget,
        actions: List<OmegaAction>
    ): Completable = Completable.defer {
        // Branches are tried in order: whenever the source is a delivery, only the
        // MarkStatusInProgress check runs, even if the target is also a delivery.
        when {
            source.meta is OmegaStateDelivery.MetaDelivery -> source.metaDelivery().orderDeliveryId().let { deliveryId ->
                isActionToState(
                    actions = actions,
                    observing = deliveryId,
                    type = OmegaAction.Name.MarkStatusInProgress,
                    targetState = ISWorkflow.ISWorkflowState.delivering
                )
            }
            source.meta is OmegaStateDeliveryList.MetaDeliveryList && target.meta is OmegaStateDelivery.MetaDelivery -> target.metaDelivery().orderDeliveryId().let { deliveryId ->
                isActionToState(
                    actions = actions,
                    observing = deliveryId,
                    type = OmegaAction.Name.MarkStatusCompleted,
                    targetState = ISWorkflow.ISWorkflowState.delivered
                )
            }
            else -> Completable.complete()
        }
    }

    /**
     * Completes with no update when the action is absent, when no delivery is loaded for the id,
     * or when its workflow already has targetState.
     */
    private fun isActionToState(
        actions: List<OmegaAction>,
        observing: Long,
        type: OmegaAction.Name,
        targetState: ISWorkflow.ISWorkflowState
    ): Completable {
        return Completable.defer {
            if (!actions.contains(OmegaAction(type))) {
                return@defer Completable.complete()
            }
            // A null value in the loaded optional becomes an empty Maybe, which skips the filter
            // and the update.
            deliveryRepo.deliveryOnce(observing)
                .flatMapMaybe { optional -> optional.value?.let { Maybe.just(it) } ?: Maybe.empty<ISOrderDelivery>() }
                .filter { it.workflow?.state != targetState } // do nothing when same status
                .flatMapCompletable { delivery ->
                    deliveryRepo.updateWorkflow(delivery, ISWorkflow(trueTime, targetState))
                }
        }
    }
}
