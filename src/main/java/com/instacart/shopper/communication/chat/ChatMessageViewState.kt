/*
 * Holds one chat message for display and derives its opacity and its read or failed status line
 * from the stored fields. The custom equals, hashCode and toString cover all twelve constructor
 * fields, so instances compare like a data class.
 */
package com.instacart.shopper.communication.chat

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import java.util.Date

class ChatMessageViewState(
  val id: Long,
  val type: Int,
  val iconType: String? = null,
  val message: String?,
  val translatedText: TranslatedTextSpec? = null,
  val imageUrl: String?,
  val timestamp: Date?,
  val description: String = "",
  val readAt: String = "",
  val resendId: Long = -1L,
  val isDelivered: Boolean,
  val failedToSend: Boolean
) {
  /**
   * Type 1 is always fully opaque; any other type is dimmed to 0.6 when undelivered or failed. For
   * example, type 2 with isDelivered true and failedToSend true gives 0.6.
   */
  val alpha: Float
    get() {
      if (type == 1) return 1f
      return when {
        !isDelivered -> 0.6f
        failedToSend -> 0.6f
        else -> 1f
      }
    }

  /**
   * Types 1 and 5 never show a status. Otherwise a non-blank readAt wins and is formatted into the
   * read string; failing that, a failed send shows the failure string; else null. For example,
   * readAt "10:02" with failedToSend true still yields the read text.
   */
  val readAtTimestamp: TextSpec?
    get() {
      return when (type) {
        1, 5 -> null
        else -> {
          when {
            readAt.isNotBlank() -> {
              val formatArgs = listOf(readAt)
              ResourceTextWithFormatArgs(R.string.is_chat_read, formatArgs)
            }

            failedToSend -> {
              ResourceText(R.string.is_chat_send_failed)
            }

            else -> null
          }
        }
      }
    }

  /**
   * Checks every constructor field in order; the derived alpha and readAtTimestamp are not
   * compared because they follow from those fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatMessageViewState) return false

    if (id != other.id) return false
    if (type != other.type) return false
    if (iconType != other.iconType) return false
    if (message != other.message) return false
    if (translatedText != other.translatedText) return false
    if (imageUrl != other.imageUrl) return false
    if (timestamp != other.timestamp) return false
    if (description != other.description) return false
    if (readAt != other.readAt) return false
    if (resendId != other.resendId) return false
    if (isDelivered != other.isDelivered) return false

    return failedToSend == other.failedToSend
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // type is already an Int, so it is mixed in directly; nullable fields contribute 0 when null,
    // matching equals treating two nulls as equal.
    result = 31 * result + type
    result = 31 * result + (iconType?.hashCode() ?: 0)
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (translatedText?.hashCode() ?: 0)
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (timestamp?.hashCode() ?: 0)
    result = 31 * result + description.hashCode()
    result = 31 * result + readAt.hashCode()
    result = 31 * result + resendId.hashCode()
    result = 31 * result + isDelivered.hashCode()
    result = 31 * result + failedToSend.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChatMessageViewState(" +
      "id=$id, " +
      "type=$type, " +
      "iconType=$iconType, " +
      "message=$message, " +
      "translatedText=$translatedText, " +
      "imageUrl=$imageUrl, " +
      "timestamp=$timestamp, " +
      "description=$description, " +
      "readAt=$readAt, " +
      "resendId=$resendId, " +
      "isDelivered=$isDelivered, " +
      "failedToSend=$failedToSend" +
      ")"
  }

}
