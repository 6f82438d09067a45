/*
 * Tests that PackageConsolidationStateRpcRequester asks the screen details service about a state's
 * first order delivery and hands back the service's response through its Rx result. The fake
 * service records each request and always answers the same response object.
 */
package com.instacart.shopper.packages.consolidation

import android.os.Parcel
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.PackageConsolidationScreenDetailsServiceApi
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackageConsolidationStateRpcRequesterTest {

    /**
     * A minimal meta with deliveries: only orderDeliveryIds matter, batchIds is fixed, and
     * parceling does nothing because the meta is never parceled here.
     */
    private class Meta(override val orderDeliveryIds: List<Long>) : OmegaMeta, OmegaMetaWithDeliveries {
        override val batchIds: List<Long> = listOf(1L)
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    /**
     * Requests in call order, so the test can check both the count and the delivery id.
     */
    private val requests = mutableListOf<GetScreenDetailsRequest>()
    private val response = GetScreenDetailsResponse(title = "Consolidate packages")

    private val api = object : PackageConsolidationScreenDetailsServiceApi {
        override suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse {
            requests += request
            return response
        }
    }

    @Test
    fun theScreenDetailsAreAskedForTheFirstDeliveryOfTheState() {
        // Dispatchers.Unconfined is passed as the requester's dispatcher.
        val requester = PackageConsolidationStateRpcRequester(Dispatchers.Unconfined, api)

        // blockingGet waits for the Rx result; the state has two deliveries, 55 and 56.
        val result = requester.getStateRpcResponse(Meta(listOf(55L, 56L))).blockingGet()

        assertEquals(response, result)
        // Exactly one request was made, and it was for 55, the first delivery; 56 is not asked
        // about.
        assertEquals(listOf(55L), requests.map { it.order_delivery_id })
    }
}
