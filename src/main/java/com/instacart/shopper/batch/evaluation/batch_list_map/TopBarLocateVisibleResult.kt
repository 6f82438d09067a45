/*
 * A result carrying one visibility flag, so equal flags give equal results.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

data class TopBarLocateVisibleResult(val visible: Boolean) : BatchListMapResult()
