/*
 * Data-free singleton ViewResult; every reference points to the same instance.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

object NoOpResult : ViewResult()
