package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instabug.bug.di.a

/**
 * Singleton with no payload; every send is the same object.
 */
object OnEmptyStateSessionEndsEvent : a()
