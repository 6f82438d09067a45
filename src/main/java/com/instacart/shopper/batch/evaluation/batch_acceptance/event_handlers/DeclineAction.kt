/*
 * Lists the kinds of decline control a batch sheet can offer.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

enum class DeclineAction {
    NONE,
    BACK,
    DECLINE,
}
