/*
 * Payload-free ViewEvent whose instances all compare equal by class alone.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

class LoadBatchEvent : ViewEvent()
