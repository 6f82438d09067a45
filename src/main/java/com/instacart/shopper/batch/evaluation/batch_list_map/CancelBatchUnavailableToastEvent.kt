package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instabug.bug.di.a

/**
 * Singleton with no payload, so every dispatch is the same instance.
 */
object CancelBatchUnavailableToastEvent: a()
