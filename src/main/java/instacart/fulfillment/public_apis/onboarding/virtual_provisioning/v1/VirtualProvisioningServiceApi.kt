/*
 * Declares one suspend RPC that takes a GetVirtualProvisioningRequest and returns a
 * GetVirtualProvisioningResponse. The WireRpc annotation binds it to its service path and to the
 * ADAPTER fields that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * VirtualProvisioningService is responsible for
 * providing virtual provisioning to a user.
 */
public interface VirtualProvisioningServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.VirtualProvisioningService/GetVirtualProvisioning",
    requestAdapter =
        "instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/onboarding/virtual_provisioning/v1/virtual_provisioning.proto"
  )
  /**
   * Suspends, so it must be called from a coroutine.
   */
  public suspend fun GetVirtualProvisioning(request: GetVirtualProvisioningRequest):
      GetVirtualProvisioningResponse
}
