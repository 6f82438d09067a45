package com.instacart.shopper.safety.emergency_services.data

import com.instacart.shopper.network.ISResultData
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.internal.operators.single.SingleMap

/**
 * contact and cancel return BehaviorRelays, so a new subscriber first gets the latest result.
 */
interface EmergencyServicesApi {
    fun contact(): BehaviorRelay<ISResultData<EmergencyContactResponse>>
    fun cancel(): BehaviorRelay<ISResultData<EmergencyContactResponse>>
    val content: SingleMap<*, *>
    val eulaContent: SingleMap<*, *>
    fun dispose()
}
