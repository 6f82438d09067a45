/*
 * A payload-free singleton event, so handlers can match it by identity or type.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

object ScreenLoadEvent: BatchListMapEvent()
