/*
 * An event carrying a BatchTakenToastHelper.Spec; the matching effect holds the same type.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

data class ShowBatchUnavailableToastEvent(val spec: BatchTakenToastHelper.Spec): BatchListMapEvent()
