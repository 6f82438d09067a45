/*
 * Tests the conversion of order-status proto messages into DTOs. A toast with text maps to a DTO
 * holding that text and a null second value. Blank text throws RpcValidationException with a fixed
 * message. An assignment response that needs a replacement warning maps its result to the DTO enum
 * and carries its warning sheet's four texts.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.AssignmentResult
import instacart.fulfillment.public_apis.orders.order_status.v1.DeviceReplacementWarning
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

    // Whitespace-only text counts as blank, not only empty text.
    val error = assertThrows(RpcValidationException::class.java) { ToastMessage(text = "  ").toDto() }
    assertEquals("[manual_batching] Toast message text is required but was blank", error.message)
  }

  @Test
  fun anAssignmentThatNeedsReplacingCarriesItsWarningSheet() {
    val response = AssignDeviceResponse(
      result = AssignmentResult.ASSIGNMENT_RESULT_REQUIRES_REPLACEMENT_WARNING,
      warning_sheet = DeviceReplacementWarning(
        title = "Replace order?",
        subtitle = "The device has an order",
        secondary_button_text = "Cancel",
        primary_button_text = "Replace",
      ),
    )

    // With no toast messages set in the proto, both toast fields stay null; the sheet texts keep
    // the order title, subtitle, secondary button, primary button.
    assertEquals(
      AssignDeviceResponseDto(
        result = DeviceAssignmentResult.REQUIRES_REPLACEMENT_WARNING,
        successToastMessage = null,
        failureToastMessage = null,
        warningSheet = DeviceAssignmentWarningSheetDto("Replace order?", "The device has an order", "Cancel", "Replace"),
      ),
      response.toDto()
    )
  }
}
