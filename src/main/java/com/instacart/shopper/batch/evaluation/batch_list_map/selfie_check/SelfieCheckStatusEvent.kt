/*
 * Requests the selfie check status, optionally naming an analytics event.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

data class SelfieCheckStatusEvent(
    val trackingEventName: String? = null
) : SelfieCheckEvent()
