package com.instacart.shopper.batch.evaluation.batch_list_map

/**
 * Event of an accepted batch.
 */
class AcceptedBatchEvent : BatchListMapEvent()
