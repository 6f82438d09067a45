/*
 * Lists the artwork size choices with their wire numbers, and its adapter maps numbers back to
 * constants through fromValue.
 */
package instacart.fulfillment.public_apis.orientations.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ArtworkSize(
  override val value: Int,
) : WireEnum {
  ARTWORK_SIZE_UNKNOWN(0),
  ARTWORK_SIZE_SMALL(1),
  ARTWORK_SIZE_MEDIUM(2),
  ARTWORK_SIZE_LARGE(3),
  ;

  public companion object {
    /**
     * ARTWORK_SIZE_UNKNOWN, number 0, is passed as the adapter's identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ArtworkSize> = object : EnumAdapter<ArtworkSize>(
      ArtworkSize::class, 
      Syntax.PROTO_3, 
      ARTWORK_SIZE_UNKNOWN
    ) {
      public override fun fromValue(value: Int): ArtworkSize? = ArtworkSize.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(value: Int): ArtworkSize? = when (value) {
      0 -> ARTWORK_SIZE_UNKNOWN
      1 -> ARTWORK_SIZE_SMALL
      2 -> ARTWORK_SIZE_MEDIUM
      3 -> ARTWORK_SIZE_LARGE
      else -> null
    }
  }
}
