/*
 * A singleton BatchListMapEvent with no fields, shared by every reference to it.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

object OnEmptyStateSessionEndsEvent : BatchListMapEvent()
