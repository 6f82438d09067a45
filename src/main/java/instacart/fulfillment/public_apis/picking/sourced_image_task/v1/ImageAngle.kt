/*
 * ImageAngle lists the proto3 enum of image angles as numbered WireEnum constants, and its ADAPTER
 * maps wire integers to these constants through fromValue.
 */
package instacart.fulfillment.public_apis.picking.sourced_image_task.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ImageAngle(
  override val value: Int
) : WireEnum {
  /**
   * Number 0 is the proto3 default and the identity value given to the adapter below.
   */
  IMAGE_ANGLE_UNKNOWN(0),

  IMAGE_ANGLE_FRONT(1),

  IMAGE_ANGLE_BACK(2),

  IMAGE_ANGLE_SIDE(3),

  IMAGE_ANGLE_ADDITIONAL(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ImageAngle> = object : EnumAdapter<ImageAngle>(
      ImageAngle::class, 
      Syntax.PROTO_3, 
      IMAGE_ANGLE_UNKNOWN
    ) {
      override fun fromValue(value: Int): ImageAngle? = ImageAngle.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ImageAngle? = when(value) {
      0 -> IMAGE_ANGLE_UNKNOWN
      1 -> IMAGE_ANGLE_FRONT
      2 -> IMAGE_ANGLE_BACK
      3 -> IMAGE_ANGLE_SIDE
      4 -> IMAGE_ANGLE_ADDITIONAL
      else -> null
    }
  }
}
