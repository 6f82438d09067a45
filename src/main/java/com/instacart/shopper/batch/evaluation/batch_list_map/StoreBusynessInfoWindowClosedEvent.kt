package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instabug.bug.di.a

/**
 * A plain class, not an object, so separate instances never compare equal.
 */
class StoreBusynessInfoWindowClosedEvent: a()
