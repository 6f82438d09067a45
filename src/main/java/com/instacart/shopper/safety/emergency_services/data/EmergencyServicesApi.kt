/*
 * Emergency-service actions: contact and cancel report status through relays, and content and EULA
 * text each load as a Single.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Single

interface EmergencyServicesApi {
    fun contact(): BehaviorRelay<ContactStatus>
    fun cancel(): BehaviorRelay<ContactStatus>
    fun getContent(): Single<EmergencyContactContent>
    fun getEulaContent(): Single<EulaContent>
    fun dispose()
}
