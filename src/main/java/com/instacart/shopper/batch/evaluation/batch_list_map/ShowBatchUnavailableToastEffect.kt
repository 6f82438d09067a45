/*
 * An effect forwarding a BatchTakenToastHelper.Spec, the same payload type as the toast event.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

data class ShowBatchUnavailableToastEffect(val spec: BatchTakenToastHelper.Spec) : BatchListMapEffect()
