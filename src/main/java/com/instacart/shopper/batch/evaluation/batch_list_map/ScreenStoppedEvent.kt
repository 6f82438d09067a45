/*
 * A payload-free singleton event, so one shared instance serves every dispatch.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

object ScreenStoppedEvent: BatchListMapEvent()
