package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instabug.bug.di.a

/**
 * A singleton, so every stop event is the same instance.
 */
object ScreenStoppedEvent: a()
