/*
 * Empty sealed base class whose subclasses must share its package and module.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

sealed class BatchListMapEffect
