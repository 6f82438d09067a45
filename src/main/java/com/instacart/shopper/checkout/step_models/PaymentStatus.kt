/*
 * Enumerates three outcomes: still waiting, succeeded or failed.
 */
package com.instacart.shopper.checkout.step_models

enum class PaymentStatus {
    WAITING,
    SUCCESS,
    FAILURE
}
