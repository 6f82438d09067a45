/*
 * Maps the four image-match states to their protobuf integer values and back. ADAPTER hands
 * decoding to fromValue and treats IMAGE_MATCH_STATUS_UNKNOWN (0) as the proto3 default value.
 */
package instacart.fulfillment.public_apis.picking.item_image_match.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ImageMatchStatus(
  override val `value`: Int
) : WireEnum {
  IMAGE_MATCH_STATUS_UNKNOWN(0),

  IMAGE_MATCH_STATUS_SAME_ITEM(1),

  IMAGE_MATCH_STATUS_WRONG_ITEM(2),

  IMAGE_MATCH_STATUS_IN_PROGRESS(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ImageMatchStatus> = object : EnumAdapter<ImageMatchStatus>(
      ImageMatchStatus::class,
      Syntax.PROTO_3,
      IMAGE_MATCH_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ImageMatchStatus? = ImageMatchStatus.fromValue(value)
    }

    /**
     * Returns null for any number outside 0..3, such as 7, so that a caller can tell an
     * unrecognised number from a known constant.
     */
    @JvmStatic
    fun fromValue(`value`: Int): ImageMatchStatus? = when (value) {
      0 -> IMAGE_MATCH_STATUS_UNKNOWN
      1 -> IMAGE_MATCH_STATUS_SAME_ITEM
      2 -> IMAGE_MATCH_STATUS_WRONG_ITEM
      3 -> IMAGE_MATCH_STATUS_IN_PROGRESS
      else -> null
    }
  }
}
