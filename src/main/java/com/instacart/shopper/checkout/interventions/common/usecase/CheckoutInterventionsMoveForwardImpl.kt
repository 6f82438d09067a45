/*
 * Counts how the shopper leaves a checkout intervention, then moves the Omega state to the next
 * screen and reports the outcome as a value.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Single

class CheckoutInterventionsMoveForwardImpl(
    val omega: OmegaStateTransitioner,
    val clientMonitoring: ClientMonitoringApi
) {

    fun moveForward(type: MoveForwardType): Single<MoveForwardResult> {
        // Only Skip and Done bump a counter. Other types move forward without one.
        if (type == MoveForwardType.Skip) {
            clientMonitoring.increment("checkout.checkout_intervention.skip", null)
        } else if (type == MoveForwardType.Done) {
            clientMonitoring.increment("checkout.checkout_intervention.done", null)
        }

        // A completed move gives Success, and any error becomes Failure, so the Single never fails
        // itself. The cast widens the type so that onErrorReturn can supply Failure.
        return omega.move(OmegaState.MoveType.NEXT)
            .toSingleDefault(MoveForwardResult.Success as MoveForwardResult)
            .onErrorReturn { throwable ->
                MoveForwardResult.Failure(throwable)
            }
    }
}
