/*
 * The result of moving forward: the single Success object, or a Failure holding its throwable.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

sealed class MoveForwardResult {
    object Success: MoveForwardResult()
    data class Failure(val throwable: Throwable): MoveForwardResult()
}
