/*
 * Sealed root type for effects of the selfie check flow.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

sealed class SelfieCheckEffect
