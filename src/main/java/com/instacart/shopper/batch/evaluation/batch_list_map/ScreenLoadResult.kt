/*
 * A result carrying an orientation identifier that may be null, unlike ShowOrientationEffect's.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

data class ScreenLoadResult(val orientationIdentifier: String?) : BatchListMapResult()
