/*
 * Tests the returns-code intro view model against an in-memory analytics recorder and a fake
 * checkout-code service. A ScreenLoad event carries a warehouse id through ReturnCodesServiceImpl
 * to the fake service. The service's single return code and warehouse details must then come back
 * as the loaded view state. Tapping the loaded order must emit an open-details effect and record
 * two analytics events in order.
 */
package com.instacart.shopper.returns.code.intro

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEvent
import instacart.fulfillment.public_apis.support_and_protect.v1.CheckoutCodeServiceApi
import instacart.fulfillment.public_apis.support_and_protect.v1.ReturnCode
import instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperRequest
import instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperResponse
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReturnsCodeIntroVMTest {

  /**
   * Every tracked event in call order, so the test can check the action names and the last event's
   * properties.
   */
  private val tracked = mutableListOf<AnalyticsEvent>()

  private val analytics = object : AnalyticsApi {
    override fun track(event: AnalyticsEvent) {
      tracked += event
    }

    // Structured events are dropped; only track calls are asserted on.
    override fun trackEvent(event: StructuredEvent) = Unit
  }

  /**
   * Warehouse id of each service request, to show that one ScreenLoad makes exactly one fetch for
   * the given id.
   */
  private val requests = mutableListOf<Long>()

  private val serviceApi = object : CheckoutCodeServiceApi {
    // Answers every call with the same single order (delivery id 42) and the same PIN, so the
    // assertions know what the mapped state must hold.
    override suspend fun SendReturnCodesToShopper(request: SendReturnCodesToShopperRequest): SendReturnCodesToShopperResponse {
      requests += request.warehouse_id
      return SendReturnCodesToShopperResponse(
        return_codes = listOf(ReturnCode(order_delivery_id = 42L, delivery_time = "Mon 10am", return_qr_code = "QR-42")),
        warehouse_name = "Corner Store",
        marqeta_pin = "1234",
      )
    }
  }

  /**
   * Dispatchers.Unconfined starts the service call on the calling thread instead of handing it to
   * a background pool.
   */
  private val vm = ReturnsCodeIntroVM(ReturnCodesServiceImpl(Dispatchers.Unconfined, serviceApi), analytics)

  @Test
  fun loadingAWarehouseShowsItsOrdersAndTappingOneOpensItsCodeDetails() {
    val states = vm.viewState.test()
    val effects = vm.viewEffects.test()

    vm.processInput(ReturnsCodeIntroEvent.ScreenLoad(7L))
    // The codes are fetched on a coroutine, so the loaded state arrives off this thread.
    val deadline = System.currentTimeMillis() + 5000
    // Polls for up to five seconds for loading to end; if it never ends, the isLoading assertion
    // below fails instead of the test hanging.
    while (states.values().last().isLoading && System.currentTimeMillis() < deadline) Thread.sleep(10)
    val loaded = states.values().last()

    assertEquals(listOf(7L), requests)
    assertFalse(loaded.isLoading)
    assertEquals("Corner Store", loaded.warehouseName)
    val order = loaded.orders.single()
    assertEquals(42L, order.orderDeliveryId)
    assertEquals("QR-42", order.returnQrCode)
    // The response's PIN field shows up on the order as its debitCardPin.
    assertEquals("1234", order.debitCardPin)

    vm.processInput(ReturnsCodeIntroEvent.OrderTapped(order))
    effects.awaitCount(1)

    effects.assertValue(ReturnsCodeIntroEffect.OpenReturnsCodeDetails(order))
    assertEquals(listOf("intro.displayed", "order.tapped"), tracked.map { it.action })
    // The tap event carries the tapped order's delivery id as its only property.
    assertEquals(mapOf("order_delivery_id" to 42L), tracked.last().properties)
  }
}
