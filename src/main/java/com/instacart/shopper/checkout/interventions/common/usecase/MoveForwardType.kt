/*
 * Moving forward is either Done or Skip, and a when-expression over them covers every case.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

sealed class MoveForwardType {
    object Done: MoveForwardType()
    object Skip: MoveForwardType()
}
