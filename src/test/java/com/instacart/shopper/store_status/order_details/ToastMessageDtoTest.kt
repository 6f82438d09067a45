package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.orders.order_status.v1.ToastMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToastMessageDtoTest {

  @Test
  fun aToastWithTextBecomesItsDtoAndABlankOneFailsValidation() {
    assertEquals(ToastMessageDto("Order handed off", null), ToastMessage(text = "Order handed off").toDto())

    val error = assertThrows(RpcValidationException::class.java) { ToastMessage(text = "  ").toDto() }
    assertEquals("[manual_batching] Toast message text is required but was blank", error.message)
  }
}
