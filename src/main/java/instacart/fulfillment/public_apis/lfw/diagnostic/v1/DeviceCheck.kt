/*
 * Maps each device check to its proto3 wire number, with DEVICE_CHECK_UNKNOWN (0) as the default;
 * ADAPTER reads and writes the enum by delegating to fromValue.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DeviceCheck(
  override val value: Int
) : WireEnum {
  DEVICE_CHECK_UNKNOWN(0),

  DEVICE_CHECK_GPS_ACCURACY(1),

  DEVICE_CHECK_NETWORK_CONNECTIVITY(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceCheck> = object : EnumAdapter<DeviceCheck>(
      DeviceCheck::class,
      Syntax.PROTO_3,
      DEVICE_CHECK_UNKNOWN
    ) {
      override fun fromValue(value: Int): DeviceCheck? = DeviceCheck.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): DeviceCheck? = when (value) {
      0 -> DEVICE_CHECK_UNKNOWN
      1 -> DEVICE_CHECK_GPS_ACCURACY
      2 -> DEVICE_CHECK_NETWORK_CONNECTIVITY
      else -> null
    }
  }
}
