/*
 * A stateless singleton BatchListMapEffect, so every reference shares one instance.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

object LfwScreenResumedEffect : BatchListMapEffect()
