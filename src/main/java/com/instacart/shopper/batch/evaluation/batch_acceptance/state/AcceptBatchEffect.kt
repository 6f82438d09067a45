/*
 * View effect that carries an Android Intent for the view to act on.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import android.content.Intent

data class AcceptBatchEffect(val intent: Intent) : ViewEffect()
