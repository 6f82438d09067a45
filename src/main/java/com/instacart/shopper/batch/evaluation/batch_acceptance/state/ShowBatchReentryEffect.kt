/*
 * Payload-free singleton ViewEffect whose type alone signals batch reentry.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

object ShowBatchReentryEffect : ViewEffect()
