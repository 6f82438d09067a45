/*
 * A payload-free singleton event, so all dispatches share one instance.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

object ScreenResumedEvent: BatchListMapEvent()
