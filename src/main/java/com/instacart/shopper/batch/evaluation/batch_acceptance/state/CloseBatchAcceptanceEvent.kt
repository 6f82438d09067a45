/*
 * Internal data-free singleton ViewEvent, visible only within this module.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

internal object CloseBatchAcceptanceEvent : ViewEvent()
