package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The type of shopper picking photo.
 * Indicates the context of why the photo was taken.
 */
enum class ShopperPickingPhotoType(
  override val value: Int
) : WireEnum {
  /**
   * Unknown photo type.
   */
  SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN(0),

  /**
   * Item is out of stock.
   */
  SHOPPER_PICKING_PHOTO_TYPE_ITEM_OUT_OF_STOCK(1),

  /**
   * Item is force marked.
   */
  SHOPPER_PICKING_PHOTO_TYPE_ITEM_FORCE_MARK(2),

  /**
   * Item is out of stock in refund flow.
   */
  SHOPPER_PICKING_PHOTO_TYPE_ITEM_OUT_OF_STOCK_REFUND_FLOW(3),

  /**
   * Item is PLU code verification photo.
   */
  SHOPPER_PICKING_PHOTO_TYPE_PLU_VALIDATION(4),

  /**
   * Item is real time product identification photo.
   */
  SHOPPER_PICKING_PHOTO_TYPE_REAL_TIME_PROD_ID(5),

  /**
   * Photo taken for a label OCR audit.
   */
  SHOPPER_PICKING_PHOTO_TYPE_LABEL_OCR_AUDIT(6),

  /**
   * Shopper is photographing a sourced item.
   */
  SHOPPER_PICKING_PHOTO_TYPE_SOURCED_IMAGE(7),

  /**
   * Shopper is photographing a picked preference item.
   */
  SHOPPER_PICKING_PHOTO_TYPE_PICKED_PREFERENCE(8);

  /**
   * SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN (0) is handed to the adapter as the proto3 identity value.
   * A field holding it is never written, and it is what an unset field reads back as.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShopperPickingPhotoType> = object : EnumAdapter<ShopperPickingPhotoType>(
      ShopperPickingPhotoType::class,
      Syntax.PROTO_3,
      ShopperPickingPhotoType.SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN
    ) {
      // The adapter resolves wire numbers only through fromValue below. A number that maps to null
      // is reported as an unknown enum constant rather than decoded.
      override fun fromValue(value: Int): ShopperPickingPhotoType? = ShopperPickingPhotoType.fromValue(value)
    }

    /**
     * Returns the constant for [value], or null if there is none.
     */
    @JvmStatic
    fun fromValue(value: Int): ShopperPickingPhotoType? = when (value) {
      // Each case must mirror a constructor value. A constant left out here can still be encoded
      // but can never be decoded back.
      0 -> SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN
      1 -> SHOPPER_PICKING_PHOTO_TYPE_ITEM_OUT_OF_STOCK
      2 -> SHOPPER_PICKING_PHOTO_TYPE_ITEM_FORCE_MARK
      3 -> SHOPPER_PICKING_PHOTO_TYPE_ITEM_OUT_OF_STOCK_REFUND_FLOW
      4 -> SHOPPER_PICKING_PHOTO_TYPE_PLU_VALIDATION
      5 -> SHOPPER_PICKING_PHOTO_TYPE_REAL_TIME_PROD_ID
      6 -> SHOPPER_PICKING_PHOTO_TYPE_LABEL_OCR_AUDIT
      7 -> SHOPPER_PICKING_PHOTO_TYPE_SOURCED_IMAGE
      8 -> SHOPPER_PICKING_PHOTO_TYPE_PICKED_PREFERENCE
      else -> null
    }
  }
}
