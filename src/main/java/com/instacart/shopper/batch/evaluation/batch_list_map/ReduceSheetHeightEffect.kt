/*
 * A payload-free singleton effect, so every use shares one instance.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

object ReduceSheetHeightEffect : BatchListMapEffect()
