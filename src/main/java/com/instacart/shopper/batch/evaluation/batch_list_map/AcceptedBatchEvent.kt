package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instabug.bug.di.a

/**
 * Event of an accepted batch.
 */
class AcceptedBatchEvent : a()
