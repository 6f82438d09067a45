/*
 * The result of moving back: the single Success object, or a Failure carrying the throwable.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

sealed class MoveBackResult {
    object Success: MoveBackResult()
    data class Failure(val throwable: Throwable): MoveBackResult()
}
