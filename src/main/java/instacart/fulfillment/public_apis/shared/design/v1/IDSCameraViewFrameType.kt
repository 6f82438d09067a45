/*
 * Lists the camera frame shapes as protobuf enum constants, each tied to its wire number, and
 * supplies an adapter that maps numbers back to constants. fromValue returns null for any number
 * outside 0 to 4, which lets the adapter report an unrecognized constant that the camera-view
 * decoder then keeps as an unknown field.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class IDSCameraViewFrameType(
  override val `value`: Int,
) : WireEnum {
  /**
   * Number 0 is the identity value handed to EnumAdapter, and the camera-view encoders skip it.
   */
  IDS_CAMERA_VIEW_FRAME_TYPE_UNKNOWN(0),
  IDS_CAMERA_VIEW_FRAME_TYPE_NONE(1),
  IDS_CAMERA_VIEW_FRAME_TYPE_RECTANGLE(2),
  IDS_CAMERA_VIEW_FRAME_TYPE_SQUARE(3),
  IDS_CAMERA_VIEW_FRAME_TYPE_OVAL(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSCameraViewFrameType> = object :
        EnumAdapter<IDSCameraViewFrameType>(
      IDSCameraViewFrameType::class,
      Syntax.PROTO_3,
      IDS_CAMERA_VIEW_FRAME_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): IDSCameraViewFrameType? =
          IDSCameraViewFrameType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): IDSCameraViewFrameType? = when (value) {
      0 -> IDS_CAMERA_VIEW_FRAME_TYPE_UNKNOWN
      1 -> IDS_CAMERA_VIEW_FRAME_TYPE_NONE
      2 -> IDS_CAMERA_VIEW_FRAME_TYPE_RECTANGLE
      3 -> IDS_CAMERA_VIEW_FRAME_TYPE_SQUARE
      4 -> IDS_CAMERA_VIEW_FRAME_TYPE_OVAL
      else -> null
    }
  }
}
