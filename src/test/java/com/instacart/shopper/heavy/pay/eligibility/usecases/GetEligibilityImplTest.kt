/*
 * Checks that GetEligibilityImpl fetches the trustworthy heavy pay response for its batch and
 * turns it into an eligibility screen through GetEligibilityTransformer. FakeService returns one
 * canned response and records each batch id it is asked for, so a test can check both the request
 * and the result. The use case runs on Dispatchers.Unconfined and the trampoline scheduler, so its
 * stream runs on the calling thread, and awaitDone caps each wait at five seconds.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyRequest
import instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyResponse
import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayRequest
import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse
import instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayServiceApi
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GetEligibilityImplTest {

  /**
   * Only GetTrustworthyHeavyPay is served; GetHeavyPayPolicy throws, so any call to it would fail
   * the stream under test.
   */
  private class FakeService(private val response: GetTrustworthyHeavyPayResponse) : TrustworthyHeavyPayServiceApi {
    val requestedBatchIds = mutableListOf<Long>()

    override suspend fun GetHeavyPayPolicy(request: GetHeavyPayPolicyRequest): GetHeavyPayPolicyResponse =
      throw UnsupportedOperationException()

    override suspend fun GetTrustworthyHeavyPay(request: GetTrustworthyHeavyPayRequest): GetTrustworthyHeavyPayResponse {
      requestedBatchIds += request.batch_id
      return response
    }
  }

  /**
   * The fixed batch id 42 is the value the first test expects to find in requestedBatchIds.
   */
  private fun getEligibility(service: FakeService) = GetEligibilityImpl(
    batchId = 42L,
    ioDispatcher = Dispatchers.Unconfined,
    computationScheduler = Schedulers.trampoline(),
    transformerFactory = { response, events -> GetEligibilityTransformer(response, events, IdsTransformerImpl()) },
    trustWorthyHeavyPayService = service,
  )

  @Test
  fun showAllLabelListsEveryWarehouseItemCollapsedWhenNoRowIsSent() {
    val service = FakeService(
      GetTrustworthyHeavyPayResponse(
        warehouses = listOf(GetTrustworthyHeavyPayResponse.Warehouse(id = 1L, name = "Store")),
        order_items = listOf(
          GetTrustworthyHeavyPayResponse.OrderItem(id = 10L, warehouse_id = 1L, name = "Water"),
          GetTrustworthyHeavyPayResponse.OrderItem(id = 11L, warehouse_id = 1L, name = "Soda"),
        ),
        eligibility = GetTrustworthyHeavyPayResponse.EligibilityScreen(
          title = "Heavy pay",
          show_all_items_label = "Show all",
        ),
      )
    )

    // invoke takes an empty lambda here, and single() fails unless exactly one screen was emitted.
    val eligibility = getEligibility(service).invoke {}
      .test().awaitDone(5, TimeUnit.SECONDS)
      .assertNoErrors()
      .values().single()

    assertEquals(listOf(42L), service.requestedBatchIds)
    assertEquals("Heavy pay", eligibility.title)
    assertNull(eligibility.subHeader)
    assertNull(eligibility.heavyPayState)
    assertNull(eligibility.heavyItemsInThisBatch)
    // The response sends no row settings, yet the row must still exist. It must be collapsed and
    // hold both items under their one warehouse.
    val row = eligibility.collapsibleOrderItemsRow!!
    assertFalse(row.isExpanded)
    assertEquals(1, row.warehouseOrderItems.size)
    assertEquals(2, row.warehouseOrderItems.single().orderItems.size)
  }

  @Test
  fun responseWithoutEligibilityScreenFailsTheLoad() {
    // A default response has no eligibility screen, so the load is expected to fail with
    // NullPointerException rather than emit a partial screen.
    getEligibility(FakeService(GetTrustworthyHeavyPayResponse()))
      .invoke {}
      .test().awaitDone(5, TimeUnit.SECONDS)
      .assertError(NullPointerException::class.java)
  }
}
