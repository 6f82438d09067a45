/*
 * Fetches the virtual provisioning data for the intro screen with one service call, run on an
 * injected dispatcher.
 */
package com.instacart.shopper.onboarding.vm.provision

import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningRequest
import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningResponse
import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.VirtualProvisioningServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VmProvisionIntroRepoImpl(
    private val api: VirtualProvisioningServiceApi,
    private val dispatcher : CoroutineDispatcher
) {

    /**
     * Sends a default request on the given dispatcher. Any exception from the API call propagates
     * to the suspending caller, which resumes in its own context afterwards.
     */
    suspend fun getVirtualProvisioningResponse() : GetVirtualProvisioningResponse {
        return withContext(dispatcher) {
            api.GetVirtualProvisioning(GetVirtualProvisioningRequest())
        }
    }
}
