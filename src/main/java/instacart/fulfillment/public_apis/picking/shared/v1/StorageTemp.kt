/*
 * Maps each storage temperature code used on the wire to a named constant and back. The
 * companion's ADAPTER reads and writes that code through fromValue, with STORAGE_TEMP_UNKNOWN (0)
 * as the proto3 default.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class StorageTemp(
  override val value: Int
) : WireEnum {
  /**
   * Default value when no storage temperature is set.
   */
  STORAGE_TEMP_UNKNOWN(0),
  STORAGE_TEMP_FROZEN(1),
  STORAGE_TEMP_CHILLED(2),
  STORAGE_TEMP_ROOM(3),
  STORAGE_TEMP_HEATED(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StorageTemp> = object : EnumAdapter<StorageTemp>(
      StorageTemp::class,
      Syntax.PROTO_3,
      StorageTemp.STORAGE_TEMP_UNKNOWN
    ) {
      // A code outside 0–4, such as 5, gives null here, and the base EnumAdapter then raises a
      // not-found error instead of returning a constant.
      override fun fromValue(value: Int): StorageTemp? = StorageTemp.fromValue(value)
    }

    /**
     * Returns the constant for [value], or null if there is none.
     */
    @JvmStatic
    fun fromValue(value: Int): StorageTemp? = when (value) {
      0 -> STORAGE_TEMP_UNKNOWN
      1 -> STORAGE_TEMP_FROZEN
      2 -> STORAGE_TEMP_CHILLED
      3 -> STORAGE_TEMP_ROOM
      4 -> STORAGE_TEMP_HEATED
      else -> null
    }
  }
}
