/*
 * Per-batch metadata holding the earnings estimate text as a plain string.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

data class Metadata(val earnings: String)
