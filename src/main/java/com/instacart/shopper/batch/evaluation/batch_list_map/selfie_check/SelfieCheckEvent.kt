/*
 * Sealed root for selfie check events, such as status requests.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

sealed class SelfieCheckEvent
