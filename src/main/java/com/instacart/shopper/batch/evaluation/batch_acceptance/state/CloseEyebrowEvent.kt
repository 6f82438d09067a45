/*
 * Internal singleton ViewEvent without fields, limited to this module's code.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

internal object CloseEyebrowEvent : ViewEvent()
