/*
 * A singleton event with no fields, so every dispatch reuses one object.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

object ScreenStartedEvent: BatchListMapEvent()
