package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instabug.bug.di.a

/**
 * No fields and identity equality, so each instance is distinct.
 */
class MapMoveStartedEvent : a()
