/*
 * A result event that carries one BatchListSheetEffect.RouteViewEffect value.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

data class RouteViewEffectResult(val effect: BatchListSheetEffect.RouteViewEffect) : BatchListSheetResult()
