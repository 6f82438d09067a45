/*
 * Singleton ViewEvent with no data, so every occurrence compares equal.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

object AcceptBatchEvent : ViewEvent()
