/*
 * Checks two derived properties of ChatMessageViewState: the alpha used to dim messages and the
 * read-status text under a message. The message helper fills every other field with fixed values,
 * so each case varies only the type and the delivery, failure and read fields.
 */
package com.instacart.shopper.communication.chat

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.communication.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatMessageViewStateTest {

  private fun message(type: Int, isDelivered: Boolean = true, failedToSend: Boolean = false, readAt: String = "") =
    ChatMessageViewState(
      id = 1L,
      type = type,
      message = "On my way",
      imageUrl = null,
      timestamp = null,
      readAt = readAt,
      isDelivered = isDelivered,
      failedToSend = failedToSend
    )

  @Test
  fun undeliveredOrFailedMessagesAreDimmedExceptTypeOne() {
    assertEquals(1f, message(type = 2).alpha)
    assertEquals(0.6f, message(type = 2, isDelivered = false).alpha)
    assertEquals(0.6f, message(type = 2, failedToSend = true).alpha)
    // Type 1 stays fully opaque even when it is undelivered and has failed.
    assertEquals(1f, message(type = 1, isDelivered = false, failedToSend = true).alpha)
  }

  @Test
  fun theReadLabelWinsOverTheFailureLabel() {
    // With both a read time and a failure, the read text wins, formatted with the readAt string.
    assertEquals(
      ResourceTextWithFormatArgs(R.string.is_chat_read, listOf("9:41 AM")),
      message(type = 2, failedToSend = true, readAt = "9:41 AM").readAtTimestamp
    )
    assertEquals(ResourceText(R.string.is_chat_send_failed), message(type = 2, failedToSend = true).readAtTimestamp)
    // An empty readAt with no failure gives no label at all.
    assertNull(message(type = 2).readAtTimestamp)
    // Type 5 gets no label even with a read time and a failure.
    assertNull(message(type = 5, failedToSend = true, readAt = "9:41 AM").readAtTimestamp)
  }
}
