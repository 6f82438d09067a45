/*
 * This is a class, not an object, so each construction makes a new instance.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

class StoreBusynessInfoWindowClosedEvent: BatchListMapEvent()
