/*
 * Holds a tree of immutable protocol-buffer messages and enums, and gives each one a Wire
 * ProtoAdapter that measures, writes, reads and redacts it. PickingOptions is the root, with ten
 * Booleans, one enum and seven nullable nested messages; every nested field is handled by the
 * ADAPTER of its own nested class, so encoding and decoding recurse down the tree. Every adapter
 * keeps the same contract: encodedSize and both encode methods skip a field under exactly the same
 * default, null or empty test, and decode starts each field at that default and overwrites it tag
 * by tag. Tags a class does not know are kept in unknownFields and written back after the known
 * ones. New values come from the constructor or copy, and redact returns a copy with unknownFields
 * emptied and nested messages redacted in turn.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Root message with ten Booleans, one enum and seven nullable nested messages, numbered by the
 * tags 1 to 18 in the WireField annotations. The Booleans default to false and the enum to
 * DIGITAL_SCALES_EXPERIENCE_UNKNOWN, and OMIT_IDENTITY means those defaults are never written, so
 * a receiver cannot tell false from not sent. Nested fields default to null and are written
 * whenever they are non-null, even if every field inside is at its default, so null and an empty
 * nested message stay distinct across a round trip. unknownFields holds the raw bytes of tags this
 * class does not declare.
 */
public class PickingOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isRxDelivery",
    schemaIndex = 0,
  )
  public val is_rx_delivery: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isRxOnly",
    schemaIndex = 1,
  )
  public val is_rx_only: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isAlcoholAllowed",
    schemaIndex = 2,
  )
  public val is_alcohol_allowed: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canAddNewItem",
    schemaIndex = 3,
  )
  public val can_add_new_item: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canForceMark",
    schemaIndex = 4,
  )
  public val can_force_mark: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canManualEntry",
    schemaIndex = 5,
  )
  public val can_manual_entry: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canBypassCheckout",
    schemaIndex = 6,
  )
  public val can_bypass_checkout: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasDigitalScalesExperience",
    schemaIndex = 7,
  )
  public val has_digital_scales_experience: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}CancelDeliveryOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cancelDeliveryOptions",
    schemaIndex = 8,
  )
  public val cancel_delivery_options: CancelDeliveryOptions? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}BypassCheckoutOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bypassCheckoutOptions",
    schemaIndex = 9,
  )
  public val bypass_checkout_options: BypassCheckoutOptions? = null,
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}MultiscanOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "multiscanOptions",
    schemaIndex = 10,
  )
  public val multiscan_options: MultiscanOptions? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasBypassCheckoutOrientation",
    schemaIndex = 11,
  )
  public val has_bypass_checkout_orientation: Boolean = false,
  @field:WireField(
    tag = 13,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}RxPickingInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rxPickingInfo",
    schemaIndex = 12,
  )
  public val rx_picking_info: RxPickingInfo? = null,
  @field:WireField(
    tag = 14,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}DigitalScalesExperience#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "digitalScalesExperience",
    schemaIndex = 13,
  )
  public val digital_scales_experience: DigitalScalesExperience =
      DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_UNKNOWN,
  @field:WireField(
    tag = 15,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}AddToOrderOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "addToOrderOptions",
    schemaIndex = 14,
  )
  public val add_to_order_options: AddToOrderOptions? = null,
  @field:WireField(
    tag = 16,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}PluValidationOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pluValidationOptions",
    schemaIndex = 15,
  )
  public val plu_validation_options: PluValidationOptions? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isTopUpBatch",
    schemaIndex = 16,
  )
  public val is_top_up_batch: Boolean = false,
  @field:WireField(
    tag = 18,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}ItemImageMatchOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemImageMatchOptions",
    schemaIndex = 17,
  )
  public val item_image_match_options: ItemImageMatchOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingOptions, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError. This class has no builder, so a changed value must be made with
  // the constructor or with copy.
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Checks identity, then type, then unknownFields, then every declared field in declaration
  // order; nested messages are compared through their own equals, so equality goes down the whole
  // tree.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingOptions) return false
    // Unknown bytes take part in equality. A decoded value that carried unknown tags never equals
    // a hand-built value with the same known fields, and never equals its own redacted copy,
    // because redact empties unknownFields.
    if (unknownFields != other.unknownFields) return false
    if (is_rx_delivery != other.is_rx_delivery) return false
    if (is_rx_only != other.is_rx_only) return false
    if (is_alcohol_allowed != other.is_alcohol_allowed) return false
    if (can_add_new_item != other.can_add_new_item) return false
    if (can_force_mark != other.can_force_mark) return false
    if (can_manual_entry != other.can_manual_entry) return false
    if (can_bypass_checkout != other.can_bypass_checkout) return false
    if (has_digital_scales_experience != other.has_digital_scales_experience) return false
    if (cancel_delivery_options != other.cancel_delivery_options) return false
    if (bypass_checkout_options != other.bypass_checkout_options) return false
    if (multiscan_options != other.multiscan_options) return false
    if (has_bypass_checkout_orientation != other.has_bypass_checkout_orientation) return false
    if (rx_picking_info != other.rx_picking_info) return false
    if (digital_scales_experience != other.digital_scales_experience) return false
    if (add_to_order_options != other.add_to_order_options) return false
    if (plu_validation_options != other.plu_validation_options) return false
    if (is_top_up_batch != other.is_top_up_batch) return false
    if (item_image_match_options != other.item_image_match_options) return false
    return true
  }

  // Computes the hash once and caches it in the hashCode field inherited from Message. The value 0
  // means not computed yet, so a value whose real hash is 0 is recomputed on each call, and
  // because every field is a val the recomputed number is always the same.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Only a first call, or a zero hash, gets here. Each step multiplies the running value by 37
    // and adds the next field's hash in declaration order. For example, with empty unknownFields
    // (hash h) and is_rx_delivery true, the result after this line's next step is h * 37 + 1231,
    // since true hashes to 1231 and false to 1237.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_rx_delivery.hashCode()
      result = result * 37 + is_rx_only.hashCode()
      result = result * 37 + is_alcohol_allowed.hashCode()
      result = result * 37 + can_add_new_item.hashCode()
      result = result * 37 + can_force_mark.hashCode()
      result = result * 37 + can_manual_entry.hashCode()
      result = result * 37 + can_bypass_checkout.hashCode()
      result = result * 37 + has_digital_scales_experience.hashCode()
      // A null nested message adds 0. This matches equals, where null only equals null.
      result = result * 37 + (cancel_delivery_options?.hashCode() ?: 0)
      result = result * 37 + (bypass_checkout_options?.hashCode() ?: 0)
      result = result * 37 + (multiscan_options?.hashCode() ?: 0)
      result = result * 37 + has_bypass_checkout_orientation.hashCode()
      result = result * 37 + (rx_picking_info?.hashCode() ?: 0)
      result = result * 37 + digital_scales_experience.hashCode()
      result = result * 37 + (add_to_order_options?.hashCode() ?: 0)
      result = result * 37 + (plu_validation_options?.hashCode() ?: 0)
      result = result * 37 + is_top_up_batch.hashCode()
      result = result * 37 + (item_image_match_options?.hashCode() ?: 0)
      // Saves the result so later calls return straight away. Hash and equality must cover the
      // same fields, so a field added to equals needs a matching line in this block.
      super.hashCode = result
    }
    return result
  }

  // Builds a string of the form PickingOptions{name=value, ...}. The Booleans and the enum are
  // always listed, even at their defaults, while nested messages are listed only when non-null and
  // printed by their own toString, so the text nests. unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_rx_delivery=$is_rx_delivery"""
    result += """is_rx_only=$is_rx_only"""
    result += """is_alcohol_allowed=$is_alcohol_allowed"""
    result += """can_add_new_item=$can_add_new_item"""
    result += """can_force_mark=$can_force_mark"""
    result += """can_manual_entry=$can_manual_entry"""
    result += """can_bypass_checkout=$can_bypass_checkout"""
    result += """has_digital_scales_experience=$has_digital_scales_experience"""
    // A null nested message leaves no entry at all, which differs from an empty nested message
    // that prints as, for example, MultiscanOptions{...} with all its flags false.
    if (cancel_delivery_options != null) result +=
        """cancel_delivery_options=$cancel_delivery_options"""
    if (bypass_checkout_options != null) result +=
        """bypass_checkout_options=$bypass_checkout_options"""
    if (multiscan_options != null) result += """multiscan_options=$multiscan_options"""
    result += """has_bypass_checkout_orientation=$has_bypass_checkout_orientation"""
    if (rx_picking_info != null) result += """rx_picking_info=$rx_picking_info"""
    result += """digital_scales_experience=$digital_scales_experience"""
    if (add_to_order_options != null) result += """add_to_order_options=$add_to_order_options"""
    if (plu_validation_options != null) result +=
        """plu_validation_options=$plu_validation_options"""
    result += """is_top_up_batch=$is_top_up_batch"""
    if (item_image_match_options != null) result +=
        """item_image_match_options=$item_image_match_options"""
    // With every nested field null, the output holds ten Boolean entries and the enum entry,
    // joined by comma and space.
    return result.joinToString(prefix = "PickingOptions{", separator = ", ", postfix = "}")
  }

  // Returns a new instance in which each named argument is replaced and every other field,
  // unknownFields included, is taken from this one. Nested messages are passed by reference, which
  // is sound because they are immutable too.
  public fun copy(
    is_rx_delivery: Boolean = this.is_rx_delivery,
    is_rx_only: Boolean = this.is_rx_only,
    is_alcohol_allowed: Boolean = this.is_alcohol_allowed,
    can_add_new_item: Boolean = this.can_add_new_item,
    can_force_mark: Boolean = this.can_force_mark,
    can_manual_entry: Boolean = this.can_manual_entry,
    can_bypass_checkout: Boolean = this.can_bypass_checkout,
    has_digital_scales_experience: Boolean = this.has_digital_scales_experience,
    cancel_delivery_options: CancelDeliveryOptions? = this.cancel_delivery_options,
    bypass_checkout_options: BypassCheckoutOptions? = this.bypass_checkout_options,
    multiscan_options: MultiscanOptions? = this.multiscan_options,
    has_bypass_checkout_orientation: Boolean = this.has_bypass_checkout_orientation,
    rx_picking_info: RxPickingInfo? = this.rx_picking_info,
    digital_scales_experience: DigitalScalesExperience = this.digital_scales_experience,
    add_to_order_options: AddToOrderOptions? = this.add_to_order_options,
    plu_validation_options: PluValidationOptions? = this.plu_validation_options,
    is_top_up_batch: Boolean = this.is_top_up_batch,
    item_image_match_options: ItemImageMatchOptions? = this.item_image_match_options,
    unknownFields: ByteString = this.unknownFields,
  ): PickingOptions = PickingOptions(is_rx_delivery, is_rx_only, is_alcohol_allowed,
      can_add_new_item, can_force_mark, can_manual_entry, can_bypass_checkout,
      has_digital_scales_experience, cancel_delivery_options, bypass_checkout_options,
      multiscan_options, has_bypass_checkout_orientation, rx_picking_info,
      digital_scales_experience, add_to_order_options, plu_validation_options, is_top_up_batch,
      item_image_match_options, unknownFields)

  public companion object {
    // The single codec for the root message, which the constructor also passes to Message. Its
    // arguments are the length-delimited wire type, the Kotlin class, the type URL, proto3 syntax,
    // a null identity value and the source .proto path.
    @JvmField
    public val ADAPTER: ProtoAdapter<PickingOptions> = object : ProtoAdapter<PickingOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingOptions::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      // Returns the exact number of bytes encode will write: the raw length of unknownFields plus
      // each field that passes the same test encode uses. The two must agree, because a
      // length-delimited write puts this count in front of the body. Example: with only
      // is_rx_delivery true the result is 2 (one key byte for tag 1, one value byte), while with
      // only is_top_up_batch true it is 3, because the key for tag 17 is 17 << 3 = 136 and needs a
      // two-byte varint.
      public override fun encodedSize(`value`: PickingOptions): Int {
        var size = value.unknownFields.size
        // false is the proto3 default and is skipped entirely, so it costs 0 bytes and also cannot
        // be told apart from an absent field on the receiving side.
        if (value.is_rx_delivery != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.is_rx_delivery)
        if (value.is_rx_only != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_rx_only)
        if (value.is_alcohol_allowed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_alcohol_allowed)
        if (value.can_add_new_item != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.can_add_new_item)
        if (value.can_force_mark != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.can_force_mark)
        if (value.can_manual_entry != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.can_manual_entry)
        if (value.can_bypass_checkout != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.can_bypass_checkout)
        if (value.has_digital_scales_experience != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.has_digital_scales_experience)
        // A non-null nested message is counted as key plus length varint plus its own encodedSize.
        // Even an all-default nested message costs 2 bytes here: one byte for the tag 9 key (9 <<
        // 3 | 2 = 74) and one byte for a zero length.
        if (value.cancel_delivery_options != null) size +=
            CancelDeliveryOptions.ADAPTER.encodedSizeWithTag(9, value.cancel_delivery_options)
        if (value.bypass_checkout_options != null) size +=
            BypassCheckoutOptions.ADAPTER.encodedSizeWithTag(10, value.bypass_checkout_options)
        if (value.multiscan_options != null) size +=
            MultiscanOptions.ADAPTER.encodedSizeWithTag(11, value.multiscan_options)
        if (value.has_bypass_checkout_orientation != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(12,
            value.has_bypass_checkout_orientation)
        if (value.rx_picking_info != null) size +=
            RxPickingInfo.ADAPTER.encodedSizeWithTag(13, value.rx_picking_info)
        // The enum is skipped only at DIGITAL_SCALES_EXPERIENCE_UNKNOWN, its number 0. Any other
        // constant costs one key byte plus the varint of its number, e.g. 2 bytes for
        // DIGITAL_SCALES_EXPERIENCE_LEGACY.
        if (value.digital_scales_experience !=
            DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_UNKNOWN) size +=
            DigitalScalesExperience.ADAPTER.encodedSizeWithTag(14, value.digital_scales_experience)
        if (value.add_to_order_options != null) size +=
            AddToOrderOptions.ADAPTER.encodedSizeWithTag(15, value.add_to_order_options)
        // From tag 16 upward each key needs two bytes (16 << 3 | 2 = 130 is above 127), so tags
        // 16, 17 and 18 cost one byte more than the lower tags for the same content.
        if (value.plu_validation_options != null) size +=
            PluValidationOptions.ADAPTER.encodedSizeWithTag(16, value.plu_validation_options)
        if (value.is_top_up_batch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(17,
            value.is_top_up_batch)
        if (value.item_image_match_options != null) size +=
            ItemImageMatchOptions.ADAPTER.encodedSizeWithTag(18, value.item_image_match_options)
        return size
      }

      // Writes the fields that pass their tests in ascending tag order, then appends unknownFields
      // unchanged, so unknown tags always come after the known ones in the output. The skip tests
      // mirror encodedSize line for line; changing one without the other leaves the parent's
      // length prefix wrong.
      public override fun encode(writer: ProtoWriter, `value`: PickingOptions) {
        if (value.is_rx_delivery != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.is_rx_delivery)
        if (value.is_rx_only != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_rx_only)
        if (value.is_alcohol_allowed != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_alcohol_allowed)
        if (value.can_add_new_item != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_add_new_item)
        if (value.can_force_mark != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_force_mark)
        if (value.can_manual_entry != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_manual_entry)
        if (value.can_bypass_checkout != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_bypass_checkout)
        if (value.has_digital_scales_experience != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_digital_scales_experience)
        // encodeWithTag writes the key, then the nested message's encodedSize as the length, then
        // the nested body through that class's adapter.
        if (value.cancel_delivery_options != null) CancelDeliveryOptions.ADAPTER.encodeWithTag(writer,
            9, value.cancel_delivery_options)
        if (value.bypass_checkout_options != null) BypassCheckoutOptions.ADAPTER.encodeWithTag(writer,
            10, value.bypass_checkout_options)
        if (value.multiscan_options != null) MultiscanOptions.ADAPTER.encodeWithTag(writer, 11,
            value.multiscan_options)
        if (value.has_bypass_checkout_orientation != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.has_bypass_checkout_orientation)
        if (value.rx_picking_info != null) RxPickingInfo.ADAPTER.encodeWithTag(writer, 13,
            value.rx_picking_info)
        // Mirrors the size test above: the zero constant is left out, and any other constant is
        // written as a varint under tag 14.
        if (value.digital_scales_experience !=
            DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_UNKNOWN)
            DigitalScalesExperience.ADAPTER.encodeWithTag(writer, 14,
            value.digital_scales_experience)
        if (value.add_to_order_options != null) AddToOrderOptions.ADAPTER.encodeWithTag(writer, 15,
            value.add_to_order_options)
        if (value.plu_validation_options != null) PluValidationOptions.ADAPTER.encodeWithTag(writer,
            16, value.plu_validation_options)
        if (value.is_top_up_batch != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.is_top_up_batch)
        if (value.item_image_match_options != null) ItemImageMatchOptions.ADAPTER.encodeWithTag(writer,
            18, value.item_image_match_options)
        // Unknown tags captured during decode are written back unchanged. This is how a number
        // this code cannot map, such as an unknown enum value, survives a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so writing unknownFields first
      // and then tags 18 down to 1 gives the same byte layout as the forward encode. This order
      // must stay the exact reverse of the forward method, or the two writers produce different
      // bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: PickingOptions) {
        writer.writeBytes(value.unknownFields)
        // With the reverse writer a nested body is written before its length and key, so the
        // length is taken from the bytes already written rather than from a separate size pass.
        if (value.item_image_match_options != null) ItemImageMatchOptions.ADAPTER.encodeWithTag(writer,
            18, value.item_image_match_options)
        if (value.is_top_up_batch != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.is_top_up_batch)
        if (value.plu_validation_options != null) PluValidationOptions.ADAPTER.encodeWithTag(writer,
            16, value.plu_validation_options)
        if (value.add_to_order_options != null) AddToOrderOptions.ADAPTER.encodeWithTag(writer, 15,
            value.add_to_order_options)
        if (value.digital_scales_experience !=
            DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_UNKNOWN)
            DigitalScalesExperience.ADAPTER.encodeWithTag(writer, 14, value.digital_scales_experience)
        if (value.rx_picking_info != null) RxPickingInfo.ADAPTER.encodeWithTag(writer, 13,
            value.rx_picking_info)
        if (value.has_bypass_checkout_orientation != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.has_bypass_checkout_orientation)
        if (value.multiscan_options != null) MultiscanOptions.ADAPTER.encodeWithTag(writer, 11,
            value.multiscan_options)
        if (value.bypass_checkout_options != null) BypassCheckoutOptions.ADAPTER.encodeWithTag(writer,
            10, value.bypass_checkout_options)
        if (value.cancel_delivery_options != null) CancelDeliveryOptions.ADAPTER.encodeWithTag(writer,
            9, value.cancel_delivery_options)
        if (value.has_digital_scales_experience != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_digital_scales_experience)
        if (value.can_bypass_checkout != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_bypass_checkout)
        if (value.can_manual_entry != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_manual_entry)
        if (value.can_force_mark != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_force_mark)
        if (value.can_add_new_item != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_add_new_item)
        if (value.is_alcohol_allowed != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_alcohol_allowed)
        if (value.is_rx_only != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_rx_only)
        if (value.is_rx_delivery != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.is_rx_delivery)
      }

      // Starts each local at its proto3 default, lets forEachTag visit every field in stream order
      // and assign the matching local, then builds one instance. A tag missing from the input
      // keeps its default. A tag that appears twice ends with its last value, and for nested
      // messages the later occurrence replaces the earlier one instead of merging with it.
      public override fun decode(reader: ProtoReader): PickingOptions {
        var is_rx_delivery: Boolean = false
        var is_rx_only: Boolean = false
        var is_alcohol_allowed: Boolean = false
        var can_add_new_item: Boolean = false
        var can_force_mark: Boolean = false
        var can_manual_entry: Boolean = false
        var can_bypass_checkout: Boolean = false
        var has_digital_scales_experience: Boolean = false
        var cancel_delivery_options: CancelDeliveryOptions? = null
        var bypass_checkout_options: BypassCheckoutOptions? = null
        var multiscan_options: MultiscanOptions? = null
        var has_bypass_checkout_orientation: Boolean = false
        var rx_picking_info: RxPickingInfo? = null
        var digital_scales_experience: DigitalScalesExperience =
            DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_UNKNOWN
        var add_to_order_options: AddToOrderOptions? = null
        var plu_validation_options: PluValidationOptions? = null
        var is_top_up_batch: Boolean = false
        var item_image_match_options: ItemImageMatchOptions? = null
        // forEachTag calls the lambda once per field and returns the bytes of every tag handed to
        // readUnknownField or addUnknownField. Each branch must consume exactly one field, either
        // by decoding it or by reading it as unknown, so the reader stays aligned on the next key.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_rx_delivery = ProtoAdapter.BOOL.decode(reader)
            2 -> is_rx_only = ProtoAdapter.BOOL.decode(reader)
            3 -> is_alcohol_allowed = ProtoAdapter.BOOL.decode(reader)
            4 -> can_add_new_item = ProtoAdapter.BOOL.decode(reader)
            5 -> can_force_mark = ProtoAdapter.BOOL.decode(reader)
            6 -> can_manual_entry = ProtoAdapter.BOOL.decode(reader)
            7 -> can_bypass_checkout = ProtoAdapter.BOOL.decode(reader)
            8 -> has_digital_scales_experience = ProtoAdapter.BOOL.decode(reader)
            // A nested adapter reads only its own length-delimited slice, so unknown tags inside a
            // nested message are kept in that nested message's unknownFields, not in this one.
            9 -> cancel_delivery_options = CancelDeliveryOptions.ADAPTER.decode(reader)
            10 -> bypass_checkout_options = BypassCheckoutOptions.ADAPTER.decode(reader)
            11 -> multiscan_options = MultiscanOptions.ADAPTER.decode(reader)
            12 -> has_bypass_checkout_orientation = ProtoAdapter.BOOL.decode(reader)
            13 -> rx_picking_info = RxPickingInfo.ADAPTER.decode(reader)
            // A number not listed in DigitalScalesExperience.fromValue makes the adapter throw
            // EnumConstantNotFoundException. The catch stores that number as an unknown VARINT
            // field under tag 14 and leaves the property at its previous value. Example: tag 14
            // carrying 7 gives DIGITAL_SCALES_EXPERIENCE_UNKNOWN here, and a later encode writes 7
            // back under tag 14 from unknownFields.
            14 -> try {
              digital_scales_experience = DigitalScalesExperience.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> add_to_order_options = AddToOrderOptions.ADAPTER.decode(reader)
            16 -> plu_validation_options = PluValidationOptions.ADAPTER.decode(reader)
            17 -> is_top_up_batch = ProtoAdapter.BOOL.decode(reader)
            18 -> item_image_match_options = ItemImageMatchOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its property, so the constructor's parameter order
        // does not matter at this call.
        return PickingOptions(
          is_rx_delivery = is_rx_delivery,
          is_rx_only = is_rx_only,
          is_alcohol_allowed = is_alcohol_allowed,
          can_add_new_item = can_add_new_item,
          can_force_mark = can_force_mark,
          can_manual_entry = can_manual_entry,
          can_bypass_checkout = can_bypass_checkout,
          has_digital_scales_experience = has_digital_scales_experience,
          cancel_delivery_options = cancel_delivery_options,
          bypass_checkout_options = bypass_checkout_options,
          multiscan_options = multiscan_options,
          has_bypass_checkout_orientation = has_bypass_checkout_orientation,
          rx_picking_info = rx_picking_info,
          digital_scales_experience = digital_scales_experience,
          add_to_order_options = add_to_order_options,
          plu_validation_options = plu_validation_options,
          is_top_up_batch = is_top_up_batch,
          item_image_match_options = item_image_match_options,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each non-null nested message is replaced by its own adapter's
      // redact and unknownFields is emptied. The ten Booleans and the enum are kept as they are,
      // since none of their annotations marks them as redacted.
      public override fun redact(`value`: PickingOptions): PickingOptions = value.copy(
        cancel_delivery_options = value.cancel_delivery_options?.let(CancelDeliveryOptions.ADAPTER::redact),
        bypass_checkout_options = value.bypass_checkout_options?.let(BypassCheckoutOptions.ADAPTER::redact),
        multiscan_options = value.multiscan_options?.let(MultiscanOptions.ADAPTER::redact),
        rx_picking_info = value.rx_picking_info?.let(RxPickingInfo.ADAPTER::redact),
        add_to_order_options = value.add_to_order_options?.let(AddToOrderOptions.ADAPTER::redact),
        plu_validation_options = value.plu_validation_options?.let(PluValidationOptions.ADAPTER::redact),
        item_image_match_options = value.item_image_match_options?.let(ItemImageMatchOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for this class, used by Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }

  // Nested message with a Boolean at tag 1 and an optional text at tag 2. banner_message uses the
  // STRING_VALUE wrapper adapter and has no OMIT_IDENTITY label, so null means absent and an empty
  // string is still sent. This differs from the plain STRING fields of CancelDeliveryOptions,
  // where an empty string is never written.
  public class AddToOrderOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "canAddToOrder",
      schemaIndex = 0,
    )
    public val can_add_to_order: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "bannerMessage",
      schemaIndex = 1,
    )
    public val banner_message: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AddToOrderOptions, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * banner_message equal to null and equal to "" are different values here, just as they are on
     * the wire.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AddToOrderOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (can_add_to_order != other.can_add_to_order) return false
      if (banner_message != other.banner_message) return false
      return true
    }

    /**
     * A null banner_message adds 0 and an empty one adds the empty string's hash, which is also 0,
     * so those two cases differ only through equals, not through the hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + can_add_to_order.hashCode()
        result = result * 37 + (banner_message?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * banner_message is printed as is, without sanitize, and left out when null; can_add_to_order
     * is always printed.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """can_add_to_order=$can_add_to_order"""
      if (banner_message != null) result += """banner_message=$banner_message"""
      return result.joinToString(prefix = "AddToOrderOptions{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance with the named arguments replaced and the rest, unknownFields
     * included, taken from this one.
     */
    public fun copy(
      can_add_to_order: Boolean = this.can_add_to_order,
      banner_message: String? = this.banner_message,
      unknownFields: ByteString = this.unknownFields,
    ): AddToOrderOptions = AddToOrderOptions(can_add_to_order, banner_message, unknownFields)

    public companion object {
      // Codec for AddToOrderOptions, used by the root adapter for tag 15 and passed to Message by
      // the constructor.
      @JvmField
      public val ADAPTER: ProtoAdapter<AddToOrderOptions> = object : ProtoAdapter<AddToOrderOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        AddToOrderOptions::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.AddToOrderOptions", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // Example: can_add_to_order true and banner_message "Hi" cost 2 bytes for tag 1 plus 6 for
        // tag 2: one key byte, one length byte, and a 4-byte wrapper holding its own key, length
        // and the two characters.
        public override fun encodedSize(`value`: AddToOrderOptions): Int {
          var size = value.unknownFields.size
          if (value.can_add_to_order != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
              value.can_add_to_order)
          if (value.banner_message != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.banner_message)
          return size
        }

        // Writes tag 1, then tag 2 only when banner_message is non-null, then the unknown bytes,
        // under the same tests as encodedSize.
        public override fun encode(writer: ProtoWriter, `value`: AddToOrderOptions) {
          if (value.can_add_to_order != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.can_add_to_order)
          if (value.banner_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.banner_message)
          writer.writeBytes(value.unknownFields)
        }

        // Same layout as the forward encode, built backwards: unknown bytes first, then tag 2,
        // then tag 1.
        public override fun encode(writer: ReverseProtoWriter, `value`: AddToOrderOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.banner_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.banner_message)
          if (value.can_add_to_order != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.can_add_to_order)
        }

        // Tag 2 is read as a wrapper message through STRING_VALUE, so its presence in the input is
        // what makes banner_message non-null; an absent tag leaves it null.
        public override fun decode(reader: ProtoReader): AddToOrderOptions {
          var can_add_to_order: Boolean = false
          var banner_message: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> can_add_to_order = ProtoAdapter.BOOL.decode(reader)
              2 -> banner_message = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AddToOrderOptions(
            can_add_to_order = can_add_to_order,
            banner_message = banner_message,
            unknownFields = unknownFields
          )
        }

        // Only banner_message passes through STRING_VALUE's own redact; can_add_to_order is kept
        // and unknownFields is emptied.
        public override fun redact(`value`: AddToOrderOptions): AddToOrderOptions = value.copy(
          banner_message = value.banner_message?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serialization version for this nested class.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Four optional texts stored through the STRING_VALUE wrapper at tags 1 to 4, a list of plain
  // strings at tag 5 and a FallbackBehavior at tag 6. The list parameter is not a property itself;
  // the class body turns it into the bypass_information_sheet_steps property, which is why the tag
  // 5 annotation sits there and not in this parameter list.
  public class BypassCheckoutOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "bypassInformationHeaderTitle",
      schemaIndex = 0,
    )
    public val bypass_information_header_title: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "bypassInformationHeaderDescription",
      schemaIndex = 1,
    )
    public val bypass_information_header_description: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "bypassInformationSheetTitle",
      schemaIndex = 2,
    )
    public val bypass_information_sheet_title: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "bypassInformationSheetDescription",
      schemaIndex = 3,
    )
    public val bypass_information_sheet_description: String? = null,
    bypass_information_sheet_steps: List<String> = emptyList(),
    @field:WireField(
      tag = 6,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}BypassCheckoutOptions${'$'}FallbackBehavior#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "fallbackBehavior",
      schemaIndex = 5,
    )
    public val fallback_behavior: FallbackBehavior = FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BypassCheckoutOptions, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "bypassInformationSheetSteps",
      schemaIndex = 4,
    )
    // Stored through immutableCopyOf, named after the field, so the property is not the mutable
    // buffer that decode fills or a list the caller keeps changing.
    public val bypass_information_sheet_steps: List<String> =
        immutableCopyOf("bypass_information_sheet_steps", bypass_information_sheet_steps)

    // Always throws AssertionError; changed values come from copy or the constructor.
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // The list check is element by element and order-sensitive, so the same steps in another order
    // compare unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BypassCheckoutOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (bypass_information_header_title != other.bypass_information_header_title) return false
      if (bypass_information_header_description != other.bypass_information_header_description) return false
      if (bypass_information_sheet_title != other.bypass_information_sheet_title) return false
      if (bypass_information_sheet_description != other.bypass_information_sheet_description) return false
      if (bypass_information_sheet_steps != other.bypass_information_sheet_steps) return false
      if (fallback_behavior != other.fallback_behavior) return false
      return true
    }

    // Cached as in the root class. An empty list still adds its hash of 1, not 0, and each null
    // text adds 0.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (bypass_information_header_title?.hashCode() ?: 0)
        result = result * 37 + (bypass_information_header_description?.hashCode() ?: 0)
        result = result * 37 + (bypass_information_sheet_title?.hashCode() ?: 0)
        result = result * 37 + (bypass_information_sheet_description?.hashCode() ?: 0)
        result = result * 37 + bypass_information_sheet_steps.hashCode()
        result = result * 37 + fallback_behavior.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Only the list goes through sanitize; the four texts are printed as is and left out when
    // null, the list is left out when empty, and fallback_behavior is always printed.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (bypass_information_header_title != null) result +=
          """bypass_information_header_title=$bypass_information_header_title"""
      if (bypass_information_header_description != null) result +=
          """bypass_information_header_description=$bypass_information_header_description"""
      if (bypass_information_sheet_title != null) result +=
          """bypass_information_sheet_title=$bypass_information_sheet_title"""
      if (bypass_information_sheet_description != null) result +=
          """bypass_information_sheet_description=$bypass_information_sheet_description"""
      if (bypass_information_sheet_steps.isNotEmpty()) result +=
          """bypass_information_sheet_steps=${sanitize(bypass_information_sheet_steps)}"""
      result += """fallback_behavior=$fallback_behavior"""
      return result.joinToString(prefix = "BypassCheckoutOptions{", separator = ", ", postfix = "}")
    }

    // Passing a new list here runs immutableCopyOf again in the constructor, so the copy never
    // holds the argument list itself.
    public fun copy(
      bypass_information_header_title: String? = this.bypass_information_header_title,
      bypass_information_header_description: String? = this.bypass_information_header_description,
      bypass_information_sheet_title: String? = this.bypass_information_sheet_title,
      bypass_information_sheet_description: String? = this.bypass_information_sheet_description,
      bypass_information_sheet_steps: List<String> = this.bypass_information_sheet_steps,
      fallback_behavior: FallbackBehavior = this.fallback_behavior,
      unknownFields: ByteString = this.unknownFields,
    ): BypassCheckoutOptions = BypassCheckoutOptions(bypass_information_header_title,
        bypass_information_header_description, bypass_information_sheet_title,
        bypass_information_sheet_description, bypass_information_sheet_steps, fallback_behavior,
        unknownFields)

    // Enum whose value is the number written on the wire. FALLBACK_BEHAVIOR_UNKNOWN at 0 is the
    // default that encoders skip, and the other constants take 1 to 3.
    public enum class FallbackBehavior(
      override val `value`: Int,
    ) : WireEnum {
      FALLBACK_BEHAVIOR_UNKNOWN(0),
      FALLBACK_BEHAVIOR_REGULAR_CHECKOUT(1),
      FALLBACK_BEHAVIOR_CANCEL_ORDER(2),
      FALLBACK_BEHAVIOR_AUDIT_FALLBACK(3),
      ;

      public companion object {
        /**
         * EnumAdapter writes and reads value as a varint and maps numbers back through fromValue
         * below; FALLBACK_BEHAVIOR_UNKNOWN is passed as the identity, the proto3 default.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<FallbackBehavior> = object : EnumAdapter<FallbackBehavior>(
            FallbackBehavior::class, PROTO_3, FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN) {
          public override fun fromValue(`value`: Int): FallbackBehavior? =
              FallbackBehavior.fromValue(value)
        }

        /**
         * Maps a wire number to its constant, or to null for any number not listed. EnumAdapter
         * turns that null into EnumConstantNotFoundException during decode, so a constant added to
         * the enum also needs a branch here.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): FallbackBehavior? = when (value) {
          0 -> FALLBACK_BEHAVIOR_UNKNOWN
          1 -> FALLBACK_BEHAVIOR_REGULAR_CHECKOUT
          2 -> FALLBACK_BEHAVIOR_CANCEL_ORDER
          3 -> FALLBACK_BEHAVIOR_AUDIT_FALLBACK
          else -> null
        }
      }
    }

    public companion object {
      /**
       * Codec for BypassCheckoutOptions, used by the root adapter for tag 10.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<BypassCheckoutOptions> =
          object : ProtoAdapter<BypassCheckoutOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        BypassCheckoutOptions::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.BypassCheckoutOptions", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // The list is added without any test: asRepeated gives each element its own key and
        // length-prefixed string, and an empty list costs 0 bytes. Example: steps ["a", "bc"] cost
        // (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes, counting key, length and UTF-8 bytes for each.
        public override fun encodedSize(`value`: BypassCheckoutOptions): Int {
          var size = value.unknownFields.size
          if (value.bypass_information_header_title != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.bypass_information_header_title)
          if (value.bypass_information_header_description != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
              value.bypass_information_header_description)
          if (value.bypass_information_sheet_title != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.bypass_information_sheet_title)
          if (value.bypass_information_sheet_description != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4,
              value.bypass_information_sheet_description)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5,
              value.bypass_information_sheet_steps)
          // Example: FALLBACK_BEHAVIOR_CANCEL_ORDER costs 2 bytes, the key 6 << 3 = 48 in one byte
          // and the value 2 in one byte.
          if (value.fallback_behavior != FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN) size +=
              FallbackBehavior.ADAPTER.encodedSizeWithTag(6, value.fallback_behavior)
          return size
        }

        // Writes the set texts in tag order, then the list, then the enum when it is not the zero
        // constant, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: BypassCheckoutOptions) {
          if (value.bypass_information_header_title != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
              value.bypass_information_header_title)
          if (value.bypass_information_header_description != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.bypass_information_header_description)
          if (value.bypass_information_sheet_title != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.bypass_information_sheet_title)
          if (value.bypass_information_sheet_description != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
              value.bypass_information_sheet_description)
          // Each list element is written with its own tag 5 key; strings are never packed into one
          // block.
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5,
              value.bypass_information_sheet_steps)
          if (value.fallback_behavior != FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN)
              FallbackBehavior.ADAPTER.encodeWithTag(writer, 6, value.fallback_behavior)
          writer.writeBytes(value.unknownFields)
        }

        // Backwards layout of the forward encode: unknown bytes, enum, list, then texts 4 down to
        // 1.
        public override fun encode(writer: ReverseProtoWriter, `value`: BypassCheckoutOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.fallback_behavior != FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN)
              FallbackBehavior.ADAPTER.encodeWithTag(writer, 6, value.fallback_behavior)
          // Through the reverse writer the list still comes out in its original element order in
          // the finished bytes.
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5,
              value.bypass_information_sheet_steps)
          if (value.bypass_information_sheet_description != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
              value.bypass_information_sheet_description)
          if (value.bypass_information_sheet_title != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.bypass_information_sheet_title)
          if (value.bypass_information_header_description != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.bypass_information_header_description)
          if (value.bypass_information_header_title != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
              value.bypass_information_header_title)
        }

        // Starts the texts at null, the list as an empty buffer and the enum at its zero constant,
        // then fills them per tag.
        public override fun decode(reader: ProtoReader): BypassCheckoutOptions {
          var bypass_information_header_title: String? = null
          var bypass_information_header_description: String? = null
          var bypass_information_sheet_title: String? = null
          var bypass_information_sheet_description: String? = null
          val bypass_information_sheet_steps = mutableListOf<String>()
          var fallback_behavior: FallbackBehavior = FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> bypass_information_header_title = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> bypass_information_header_description = ProtoAdapter.STRING_VALUE.decode(reader)
              3 -> bypass_information_sheet_title = ProtoAdapter.STRING_VALUE.decode(reader)
              4 -> bypass_information_sheet_description = ProtoAdapter.STRING_VALUE.decode(reader)
              // Each tag 5 occurrence appends one element, so list order follows stream order and
              // duplicates are kept.
              5 -> bypass_information_sheet_steps.add(ProtoAdapter.STRING.decode(reader))
              // An unknown fallback number is kept as an unknown VARINT field under tag 6 and the
              // property stays at its previous value, e.g. FALLBACK_BEHAVIOR_UNKNOWN when tag 6
              // appears once with a number not in fromValue.
              6 -> try {
                fallback_behavior = FallbackBehavior.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable buffer is handed to the constructor, which stores it through
          // immutableCopyOf.
          return BypassCheckoutOptions(
            bypass_information_header_title = bypass_information_header_title,
            bypass_information_header_description = bypass_information_header_description,
            bypass_information_sheet_title = bypass_information_sheet_title,
            bypass_information_sheet_description = bypass_information_sheet_description,
            bypass_information_sheet_steps = bypass_information_sheet_steps,
            fallback_behavior = fallback_behavior,
            unknownFields = unknownFields
          )
        }

        // The four texts pass through STRING_VALUE's own redact and unknownFields is emptied; the
        // steps list and fallback_behavior are kept unchanged.
        public override fun redact(`value`: BypassCheckoutOptions): BypassCheckoutOptions =
            value.copy(
          bypass_information_header_title =
              value.bypass_information_header_title?.let(ProtoAdapter.STRING_VALUE::redact),
          bypass_information_header_description =
              value.bypass_information_header_description?.let(ProtoAdapter.STRING_VALUE::redact),
          bypass_information_sheet_title =
              value.bypass_information_sheet_title?.let(ProtoAdapter.STRING_VALUE::redact),
          bypass_information_sheet_description =
              value.bypass_information_sheet_description?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for this nested class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Four plain strings and one Boolean, all labelled OMIT_IDENTITY. An empty string or false is
  // never written, so a receiver sees an absent text and an empty one the same way, and these
  // fields are never null.
  public class CancelDeliveryOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val explanation: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "canAutomaticallyCancel",
      schemaIndex = 1,
    )
    public val can_automatically_cancel: Boolean = false,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "confirmationMessage",
      schemaIndex = 2,
    )
    public val confirmation_message: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "confirmationSheetTitle",
      schemaIndex = 3,
    )
    public val confirmation_sheet_title: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "confirmationSheetSubtitle",
      schemaIndex = 4,
    )
    public val confirmation_sheet_subtitle: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CancelDeliveryOptions, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields first, then all five fields in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CancelDeliveryOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (explanation != other.explanation) return false
      if (can_automatically_cancel != other.can_automatically_cancel) return false
      if (confirmation_message != other.confirmation_message) return false
      if (confirmation_sheet_title != other.confirmation_sheet_title) return false
      if (confirmation_sheet_subtitle != other.confirmation_sheet_subtitle) return false
      return true
    }

    /**
     * Cached as in the root class; the strings are never null, so their hashes are added directly.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + explanation.hashCode()
        result = result * 37 + can_automatically_cancel.hashCode()
        result = result * 37 + confirmation_message.hashCode()
        result = result * 37 + confirmation_sheet_title.hashCode()
        result = result * 37 + confirmation_sheet_subtitle.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Every field is always printed, the four texts through sanitize, even when they are empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """explanation=${sanitize(explanation)}"""
      result += """can_automatically_cancel=$can_automatically_cancel"""
      result += """confirmation_message=${sanitize(confirmation_message)}"""
      result += """confirmation_sheet_title=${sanitize(confirmation_sheet_title)}"""
      result += """confirmation_sheet_subtitle=${sanitize(confirmation_sheet_subtitle)}"""
      return result.joinToString(prefix = "CancelDeliveryOptions{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance with the named arguments replaced and the rest taken from this one.
     */
    public fun copy(
      explanation: String = this.explanation,
      can_automatically_cancel: Boolean = this.can_automatically_cancel,
      confirmation_message: String = this.confirmation_message,
      confirmation_sheet_title: String = this.confirmation_sheet_title,
      confirmation_sheet_subtitle: String = this.confirmation_sheet_subtitle,
      unknownFields: ByteString = this.unknownFields,
    ): CancelDeliveryOptions = CancelDeliveryOptions(explanation, can_automatically_cancel,
        confirmation_message, confirmation_sheet_title, confirmation_sheet_subtitle, unknownFields)

    public companion object {
      // Codec for CancelDeliveryOptions, used by the root adapter for tag 9.
      @JvmField
      public val ADAPTER: ProtoAdapter<CancelDeliveryOptions> =
          object : ProtoAdapter<CancelDeliveryOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        CancelDeliveryOptions::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.CancelDeliveryOptions", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // A text is skipped only when it equals "" exactly; a single space is still sent. Example:
        // explanation "ok" costs 4 bytes (key, length and two UTF-8 bytes), and a character such
        // as é counts two bytes toward the length.
        public override fun encodedSize(`value`: CancelDeliveryOptions): Int {
          var size = value.unknownFields.size
          if (value.explanation != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.explanation)
          if (value.can_automatically_cancel != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_automatically_cancel)
          if (value.confirmation_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.confirmation_message)
          if (value.confirmation_sheet_title != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.confirmation_sheet_title)
          if (value.confirmation_sheet_subtitle != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(5, value.confirmation_sheet_subtitle)
          return size
        }

        // Writes the fields that differ from their defaults in tag order 1 to 5, then the unknown
        // bytes.
        public override fun encode(writer: ProtoWriter, `value`: CancelDeliveryOptions) {
          if (value.explanation != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.explanation)
          if (value.can_automatically_cancel != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_automatically_cancel)
          if (value.confirmation_message != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.confirmation_message)
          if (value.confirmation_sheet_title != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 4, value.confirmation_sheet_title)
          if (value.confirmation_sheet_subtitle != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 5, value.confirmation_sheet_subtitle)
          writer.writeBytes(value.unknownFields)
        }

        // Backwards layout: unknown bytes, then tags 5 down to 1.
        public override fun encode(writer: ReverseProtoWriter, `value`: CancelDeliveryOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.confirmation_sheet_subtitle != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 5, value.confirmation_sheet_subtitle)
          if (value.confirmation_sheet_title != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 4, value.confirmation_sheet_title)
          if (value.confirmation_message != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.confirmation_message)
          if (value.can_automatically_cancel != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_automatically_cancel)
          if (value.explanation != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.explanation)
        }

        // Each field starts at "" or false, so a message with no tags decodes to the same value as
        // the default constructor.
        public override fun decode(reader: ProtoReader): CancelDeliveryOptions {
          var explanation: String = ""
          var can_automatically_cancel: Boolean = false
          var confirmation_message: String = ""
          var confirmation_sheet_title: String = ""
          var confirmation_sheet_subtitle: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> explanation = ProtoAdapter.STRING.decode(reader)
              2 -> can_automatically_cancel = ProtoAdapter.BOOL.decode(reader)
              3 -> confirmation_message = ProtoAdapter.STRING.decode(reader)
              4 -> confirmation_sheet_title = ProtoAdapter.STRING.decode(reader)
              5 -> confirmation_sheet_subtitle = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CancelDeliveryOptions(
            explanation = explanation,
            can_automatically_cancel = can_automatically_cancel,
            confirmation_message = confirmation_message,
            confirmation_sheet_title = confirmation_sheet_title,
            confirmation_sheet_subtitle = confirmation_sheet_subtitle,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is emptied; every text and the Boolean are kept as they are.
        public override fun redact(`value`: CancelDeliveryOptions): CancelDeliveryOptions =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serialization version for this nested class.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Five Booleans at tags 1 to 5, each skipped when false.
  public class MultiscanOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "normalItemGs1databarexpandedUnique",
      schemaIndex = 0,
    )
    public val normal_item_gs1databarexpanded_unique: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "normalItem",
      schemaIndex = 1,
    )
    public val normal_item: Boolean = false,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val weighted: Boolean = false,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "weightedGs1RequiresVariableScan",
      schemaIndex = 3,
    )
    public val weighted_gs1_requires_variable_scan: Boolean = false,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "skipPriceInput",
      schemaIndex = 4,
    )
    public val skip_price_input: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<MultiscanOptions, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, then the five flags in tag order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MultiscanOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (normal_item_gs1databarexpanded_unique != other.normal_item_gs1databarexpanded_unique)
          return false
      if (normal_item != other.normal_item) return false
      if (weighted != other.weighted) return false
      if (weighted_gs1_requires_variable_scan != other.weighted_gs1_requires_variable_scan)
          return false
      if (skip_price_input != other.skip_price_input) return false
      return true
    }

    /**
     * Cached as in the root class; each flag adds 1231 for true or 1237 for false after
     * multiplying by 37.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + normal_item_gs1databarexpanded_unique.hashCode()
        result = result * 37 + normal_item.hashCode()
        result = result * 37 + weighted.hashCode()
        result = result * 37 + weighted_gs1_requires_variable_scan.hashCode()
        result = result * 37 + skip_price_input.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All five flags are always printed, even when false.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """normal_item_gs1databarexpanded_unique=$normal_item_gs1databarexpanded_unique"""
      result += """normal_item=$normal_item"""
      result += """weighted=$weighted"""
      result += """weighted_gs1_requires_variable_scan=$weighted_gs1_requires_variable_scan"""
      result += """skip_price_input=$skip_price_input"""
      return result.joinToString(prefix = "MultiscanOptions{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance with the named flags replaced and the rest, unknownFields included,
     * taken from this one.
     */
    public fun copy(
      normal_item_gs1databarexpanded_unique: Boolean = this.normal_item_gs1databarexpanded_unique,
      normal_item: Boolean = this.normal_item,
      weighted: Boolean = this.weighted,
      weighted_gs1_requires_variable_scan: Boolean = this.weighted_gs1_requires_variable_scan,
      skip_price_input: Boolean = this.skip_price_input,
      unknownFields: ByteString = this.unknownFields,
    ): MultiscanOptions = MultiscanOptions(normal_item_gs1databarexpanded_unique, normal_item,
        weighted, weighted_gs1_requires_variable_scan, skip_price_input, unknownFields)

    public companion object {
      // Codec for MultiscanOptions, used by the root adapter for tag 11.
      @JvmField
      public val ADAPTER: ProtoAdapter<MultiscanOptions> = object : ProtoAdapter<MultiscanOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        MultiscanOptions::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.MultiscanOptions", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // Each true flag costs 2 bytes and each false one 0, so the body is between 0 and 10 bytes
        // plus the unknown bytes.
        public override fun encodedSize(`value`: MultiscanOptions): Int {
          var size = value.unknownFields.size
          if (value.normal_item_gs1databarexpanded_unique != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(1, value.normal_item_gs1databarexpanded_unique)
          if (value.normal_item != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
              value.normal_item)
          if (value.weighted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
              value.weighted)
          if (value.weighted_gs1_requires_variable_scan != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(4, value.weighted_gs1_requires_variable_scan)
          if (value.skip_price_input != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
              value.skip_price_input)
          return size
        }

        // Writes the true flags in tag order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: MultiscanOptions) {
          if (value.normal_item_gs1databarexpanded_unique != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.normal_item_gs1databarexpanded_unique)
          if (value.normal_item != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.normal_item)
          if (value.weighted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.weighted)
          if (value.weighted_gs1_requires_variable_scan != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.weighted_gs1_requires_variable_scan)
          if (value.skip_price_input != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
              value.skip_price_input)
          writer.writeBytes(value.unknownFields)
        }

        // Backwards layout: unknown bytes, then tags 5 down to 1.
        public override fun encode(writer: ReverseProtoWriter, `value`: MultiscanOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.skip_price_input != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.skip_price_input)
          if (value.weighted_gs1_requires_variable_scan != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.weighted_gs1_requires_variable_scan)
          if (value.weighted != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.weighted)
          if (value.normal_item != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.normal_item)
          if (value.normal_item_gs1databarexpanded_unique != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.normal_item_gs1databarexpanded_unique)
        }

        // A flag missing from the input stays false; a flag sent twice takes its last value.
        public override fun decode(reader: ProtoReader): MultiscanOptions {
          var normal_item_gs1databarexpanded_unique: Boolean = false
          var normal_item: Boolean = false
          var weighted: Boolean = false
          var weighted_gs1_requires_variable_scan: Boolean = false
          var skip_price_input: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> normal_item_gs1databarexpanded_unique = ProtoAdapter.BOOL.decode(reader)
              2 -> normal_item = ProtoAdapter.BOOL.decode(reader)
              3 -> weighted = ProtoAdapter.BOOL.decode(reader)
              4 -> weighted_gs1_requires_variable_scan = ProtoAdapter.BOOL.decode(reader)
              5 -> skip_price_input = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MultiscanOptions(
            normal_item_gs1databarexpanded_unique = normal_item_gs1databarexpanded_unique,
            normal_item = normal_item,
            weighted = weighted,
            weighted_gs1_requires_variable_scan = weighted_gs1_requires_variable_scan,
            skip_price_input = skip_price_input,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is emptied; all five flags are kept.
        public override fun redact(`value`: MultiscanOptions): MultiscanOptions = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serialization version for this nested class.
      private const val serialVersionUID: Long = 0L
    }
  }

  // A single Boolean at tag 1. Because the root writes this message whenever the field is
  // non-null, PluValidationOptions(false) still reaches the receiver as an empty body under tag
  // 16, while a null root field sends nothing.
  public class PluValidationOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "orderPluValidationEligible",
      schemaIndex = 0,
    )
    public val order_plu_validation_eligible: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PluValidationOptions, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, then the one flag.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PluValidationOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (order_plu_validation_eligible != other.order_plu_validation_eligible) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + order_plu_validation_eligible.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The flag is always printed, even when false.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """order_plu_validation_eligible=$order_plu_validation_eligible"""
      return result.joinToString(prefix = "PluValidationOptions{", separator = ", ", postfix = "}")
    }

    public fun copy(
      order_plu_validation_eligible: Boolean = this.order_plu_validation_eligible,
      unknownFields: ByteString = this.unknownFields,
    ): PluValidationOptions = PluValidationOptions(order_plu_validation_eligible, unknownFields)

    public companion object {
      // Codec for PluValidationOptions, used by the root adapter for tag 16.
      @JvmField
      public val ADAPTER: ProtoAdapter<PluValidationOptions> =
          object : ProtoAdapter<PluValidationOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        PluValidationOptions::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.PluValidationOptions", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // 0 bytes when the flag is false and there are no unknown tags, otherwise 2 more for the
        // flag.
        public override fun encodedSize(`value`: PluValidationOptions): Int {
          var size = value.unknownFields.size
          if (value.order_plu_validation_eligible != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(1, value.order_plu_validation_eligible)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: PluValidationOptions) {
          if (value.order_plu_validation_eligible != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.order_plu_validation_eligible)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: PluValidationOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.order_plu_validation_eligible != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.order_plu_validation_eligible)
        }

        // With no tags the flag stays false, so an empty body decodes to
        // PluValidationOptions(false).
        public override fun decode(reader: ProtoReader): PluValidationOptions {
          var order_plu_validation_eligible: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> order_plu_validation_eligible = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PluValidationOptions(
            order_plu_validation_eligible = order_plu_validation_eligible,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is emptied; the flag is kept.
        public override fun redact(`value`: PluValidationOptions): PluValidationOptions =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Wraps an ordered list of Info entries at repeated tag 1. As in BypassCheckoutOptions, the list
  // parameter becomes the infos property below through immutableCopyOf.
  public class RxPickingInfo(
    infos: List<Info> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RxPickingInfo, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}RxPickingInfo${'$'}Info#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    /**
     * Stored through immutableCopyOf, so the property is not the decode buffer or the caller's own
     * list.
     */
    public val infos: List<Info> = immutableCopyOf("infos", infos)

    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * List equality is element by element and order-sensitive, with each Info compared through its
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RxPickingInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (infos != other.infos) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + infos.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * infos is left out when empty, so a default value prints as RxPickingInfo{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (infos.isNotEmpty()) result += """infos=$infos"""
      return result.joinToString(prefix = "RxPickingInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Passing a new list runs immutableCopyOf again in the constructor.
     */
    public fun copy(
      infos: List<Info> = this.infos,
      unknownFields: ByteString = this.unknownFields,
    ): RxPickingInfo = RxPickingInfo(infos, unknownFields)

    /**
     * Two plain strings, skipped on the wire when empty. The property is named value_, while
     * declaredName keeps value as its schema field name.
     */
    public class Info(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val label: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "value",
        schemaIndex = 1,
      )
      public val value_: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Info, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Builders are not available in Kotlin")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Compares unknownFields, label and value_ in that order.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Info) return false
        if (unknownFields != other.unknownFields) return false
        if (label != other.label) return false
        if (value_ != other.value_) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + label.hashCode()
          result = result * 37 + value_.hashCode()
          super.hashCode = result
        }
        return result
      }

      // Both texts go through sanitize and are always printed, even when empty.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """label=${sanitize(label)}"""
        result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "Info{", separator = ", ", postfix = "}")
      }

      public fun copy(
        label: String = this.label,
        value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields,
      ): Info = Info(label, value_, unknownFields)

      public companion object {
        // Codec for a single Info, used element by element by the RxPickingInfo adapter.
        @JvmField
        public val ADAPTER: ProtoAdapter<Info> = object : ProtoAdapter<Info>(
          FieldEncoding.LENGTH_DELIMITED, 
          Info::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.RxPickingInfo.Info", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
        ) {
          // Example: label "a" and value_ "b" give a 6-byte body, 3 bytes per field for key,
          // length and one character.
          public override fun encodedSize(`value`: Info): Int {
            var size = value.unknownFields.size
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
            if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
            return size
          }

          // Writes label, then value_, each only when non-empty, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: Info) {
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
            writer.writeBytes(value.unknownFields)
          }

          // Backwards layout: unknown bytes, value_, then label.
          public override fun encode(writer: ReverseProtoWriter, `value`: Info) {
            writer.writeBytes(value.unknownFields)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
          }

          // Both strings start empty, so a missing tag leaves "" rather than null.
          public override fun decode(reader: ProtoReader): Info {
            var label: String = ""
            var value_: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> label = ProtoAdapter.STRING.decode(reader)
                2 -> value_ = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Info(
              label = label,
              value_ = value_,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields is emptied; label and value_ are kept.
          public override fun redact(`value`: Info): Info = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      /**
       * Codec for RxPickingInfo, used by the root adapter for tag 13.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<RxPickingInfo> = object : ProtoAdapter<RxPickingInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        RxPickingInfo::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.RxPickingInfo", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // One entry per Info: key, length varint and that Info's encodedSize. Example: one Info
        // with label "a" and value_ "b" costs 1 + 1 + 6 = 8 bytes; an empty list costs 0.
        public override fun encodedSize(`value`: RxPickingInfo): Int {
          var size = value.unknownFields.size
          size += Info.ADAPTER.asRepeated().encodedSizeWithTag(1, value.infos)
          return size
        }

        // Writes every Info under tag 1 in list order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: RxPickingInfo) {
          Info.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: RxPickingInfo) {
          writer.writeBytes(value.unknownFields)
          Info.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
        }

        // Each tag 1 occurrence appends one Info, so list order follows stream order and
        // duplicates are kept.
        public override fun decode(reader: ProtoReader): RxPickingInfo {
          val infos = mutableListOf<Info>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> infos.add(Info.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return RxPickingInfo(
            infos = infos,
            unknownFields = unknownFields
          )
        }

        // redactElements applies Info.ADAPTER.redact to every element, which here only empties
        // each Info's unknownFields; the list keeps its length and order.
        public override fun redact(`value`: RxPickingInfo): RxPickingInfo = value.copy(
          infos = value.infos.redactElements(Info.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Enum stored under tag 14 of the root. Each constant's value is its wire number, and
  // DIGITAL_SCALES_EXPERIENCE_UNKNOWN at 0 is the default that the root's encoder leaves out.
  public enum class DigitalScalesExperience(
    override val `value`: Int,
  ) : WireEnum {
    DIGITAL_SCALES_EXPERIENCE_UNKNOWN(0),
    DIGITAL_SCALES_EXPERIENCE_LEGACY(1),
    DIGITAL_SCALES_EXPERIENCE_2024_REDESIGN(2),
    DIGITAL_SCALES_EXPERIENCE_CONDENSED_REDESIGN(3),
    ;
    public companion object {
      /**
       * EnumAdapter reads and writes value as a varint, maps numbers back through fromValue, and
       * uses DIGITAL_SCALES_EXPERIENCE_UNKNOWN as its identity.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<DigitalScalesExperience> =
          object : EnumAdapter<DigitalScalesExperience>(
          DigitalScalesExperience::class, 
          PROTO_3, 
          DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_UNKNOWN
        ) {
        public override fun fromValue(`value`: Int): DigitalScalesExperience? =
            DigitalScalesExperience.fromValue(value)
      }

      /**
       * Returns the constant for 0 to 3 and null for any other number, which EnumAdapter turns
       * into EnumConstantNotFoundException; the root's decode then keeps that number as an unknown
       * field.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): DigitalScalesExperience? = when (value) {
        0 -> DIGITAL_SCALES_EXPERIENCE_UNKNOWN
        1 -> DIGITAL_SCALES_EXPERIENCE_LEGACY
        2 -> DIGITAL_SCALES_EXPERIENCE_2024_REDESIGN
        3 -> DIGITAL_SCALES_EXPERIENCE_CONDENSED_REDESIGN
        else -> null
      }
    }
  }

  // Two nullable nested configs, two Int32 settings and an enum list at tag 3. The list parameter
  // becomes the entrypoints property below, so its annotation sits in the class body.
  public class ItemImageMatchOptions(
    @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}ItemImageMatchOptions${'$'}PollingConfig#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "pollingConfig",
      schemaIndex = 0,
    )
    public val polling_config: PollingConfig? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "featureDurationMs",
      schemaIndex = 1,
    )
    public val feature_duration_ms: Int = 0,
    entrypoints: List<Entrypoints> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}ItemImageMatchOptions${'$'}ImageConfig#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "imageConfig",
      schemaIndex = 3,
    )
    public val image_config: ImageConfig? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "imageUploadRetry",
      schemaIndex = 4,
    )
    public val image_upload_retry: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ItemImageMatchOptions, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions${'$'}ItemImageMatchOptions${'$'}Entrypoints#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    /**
     * Stored through immutableCopyOf, so the property is not the decode buffer or the caller's own
     * list.
     */
    public val entrypoints: List<Entrypoints> = immutableCopyOf("entrypoints", entrypoints)

    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, then each field; the nested configs recurse into their own equals
     * and the list compares element by element in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ItemImageMatchOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (polling_config != other.polling_config) return false
      if (feature_duration_ms != other.feature_duration_ms) return false
      if (entrypoints != other.entrypoints) return false
      if (image_config != other.image_config) return false
      if (image_upload_retry != other.image_upload_retry) return false
      return true
    }

    /**
     * Cached as in the root class; null configs add 0 and an empty list adds 1.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (polling_config?.hashCode() ?: 0)
        result = result * 37 + feature_duration_ms.hashCode()
        result = result * 37 + entrypoints.hashCode()
        result = result * 37 + (image_config?.hashCode() ?: 0)
        result = result * 37 + image_upload_retry.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The nested configs are left out when null and the list when empty, while both Int fields are
     * always printed.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (polling_config != null) result += """polling_config=$polling_config"""
      result += """feature_duration_ms=$feature_duration_ms"""
      if (entrypoints.isNotEmpty()) result += """entrypoints=$entrypoints"""
      if (image_config != null) result += """image_config=$image_config"""
      result += """image_upload_retry=$image_upload_retry"""
      return result.joinToString(prefix = "ItemImageMatchOptions{", separator = ", ", postfix = "}")
    }

    /**
     * Passing a new entrypoints list runs immutableCopyOf again in the constructor; the nested
     * configs are passed by reference.
     */
    public fun copy(
      polling_config: PollingConfig? = this.polling_config,
      feature_duration_ms: Int = this.feature_duration_ms,
      entrypoints: List<Entrypoints> = this.entrypoints,
      image_config: ImageConfig? = this.image_config,
      image_upload_retry: Int = this.image_upload_retry,
      unknownFields: ByteString = this.unknownFields,
    ): ItemImageMatchOptions = ItemImageMatchOptions(polling_config, feature_duration_ms,
        entrypoints, image_config, image_upload_retry, unknownFields)

    /**
     * Three Int32 values and one Double, each left off the wire at zero. No range is checked in
     * this class: any Int or Double is stored and encoded as given.
     */
    public class PollingConfig(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "initialDelayMs",
        schemaIndex = 0,
      )
      public val initial_delay_ms: Int = 0,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxDelayMs",
        schemaIndex = 1,
      )
      public val max_delay_ms: Int = 0,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "backoffFactor",
        schemaIndex = 2,
      )
      public val backoff_factor: Double = 0.0,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxAttempts",
        schemaIndex = 3,
      )
      public val max_attempts: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<PollingConfig, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Builders are not available in Kotlin")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Compares unknownFields, then the four fields in tag order.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PollingConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (initial_delay_ms != other.initial_delay_ms) return false
        if (max_delay_ms != other.max_delay_ms) return false
        if (backoff_factor != other.backoff_factor) return false
        if (max_attempts != other.max_attempts) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + initial_delay_ms.hashCode()
          result = result * 37 + max_delay_ms.hashCode()
          result = result * 37 + backoff_factor.hashCode()
          result = result * 37 + max_attempts.hashCode()
          super.hashCode = result
        }
        return result
      }

      // All four values are always printed, even at zero.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """initial_delay_ms=$initial_delay_ms"""
        result += """max_delay_ms=$max_delay_ms"""
        result += """backoff_factor=$backoff_factor"""
        result += """max_attempts=$max_attempts"""
        return result.joinToString(prefix = "PollingConfig{", separator = ", ", postfix = "}")
      }

      public fun copy(
        initial_delay_ms: Int = this.initial_delay_ms,
        max_delay_ms: Int = this.max_delay_ms,
        backoff_factor: Double = this.backoff_factor,
        max_attempts: Int = this.max_attempts,
        unknownFields: ByteString = this.unknownFields,
      ): PollingConfig = PollingConfig(initial_delay_ms, max_delay_ms, backoff_factor, max_attempts,
          unknownFields)

      public companion object {
        // Codec for PollingConfig, used by ItemImageMatchOptions for tag 1.
        @JvmField
        public val ADAPTER: ProtoAdapter<PollingConfig> = object : ProtoAdapter<PollingConfig>(
          FieldEncoding.LENGTH_DELIMITED, 
          PollingConfig::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.ItemImageMatchOptions.PollingConfig", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
        ) {
          // backoff_factor is tested with equals(0.0), which uses boxed Double comparison: -0.0
          // and NaN count as non-zero and are written, at 1 key byte plus 8 fixed bytes. Example
          // for the ints: initial_delay_ms 500 costs 3 bytes (key plus a two-byte varint), and a
          // negative Int32 costs 11, since it is sign-extended to a ten-byte varint.
          public override fun encodedSize(`value`: PollingConfig): Int {
            var size = value.unknownFields.size
            if (value.initial_delay_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
                value.initial_delay_ms)
            if (value.max_delay_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                value.max_delay_ms)
            if (!value.backoff_factor.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3,
                value.backoff_factor)
            if (value.max_attempts != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
                value.max_attempts)
            return size
          }

          // Writes the non-zero values in tag order, then the unknown bytes, under the same tests
          // as encodedSize.
          public override fun encode(writer: ProtoWriter, `value`: PollingConfig) {
            if (value.initial_delay_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
                value.initial_delay_ms)
            if (value.max_delay_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                value.max_delay_ms)
            if (!value.backoff_factor.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
                value.backoff_factor)
            if (value.max_attempts != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                value.max_attempts)
            writer.writeBytes(value.unknownFields)
          }

          // Backwards layout: unknown bytes, then tags 4 down to 1.
          public override fun encode(writer: ReverseProtoWriter, `value`: PollingConfig) {
            writer.writeBytes(value.unknownFields)
            if (value.max_attempts != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                value.max_attempts)
            if (!value.backoff_factor.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
                value.backoff_factor)
            if (value.max_delay_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                value.max_delay_ms)
            if (value.initial_delay_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
                value.initial_delay_ms)
          }

          // Values missing from the input stay 0 or 0.0; backoff_factor is read as a fixed 8-byte
          // double.
          public override fun decode(reader: ProtoReader): PollingConfig {
            var initial_delay_ms: Int = 0
            var max_delay_ms: Int = 0
            var backoff_factor: Double = 0.0
            var max_attempts: Int = 0
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> initial_delay_ms = ProtoAdapter.INT32.decode(reader)
                2 -> max_delay_ms = ProtoAdapter.INT32.decode(reader)
                3 -> backoff_factor = ProtoAdapter.DOUBLE.decode(reader)
                4 -> max_attempts = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return PollingConfig(
              initial_delay_ms = initial_delay_ms,
              max_delay_ms = max_delay_ms,
              backoff_factor = backoff_factor,
              max_attempts = max_attempts,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields is emptied; all four values are kept.
          public override fun redact(`value`: PollingConfig): PollingConfig = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Two Int32 values at tags 1 and 2, each left off the wire at zero.
     */
    public class ImageConfig(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxDimension",
        schemaIndex = 0,
      )
      public val max_dimension: Int = 0,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "imageQuality",
        schemaIndex = 1,
      )
      public val image_quality: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ImageConfig, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Builders are not available in Kotlin")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields, then both values.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (max_dimension != other.max_dimension) return false
        if (image_quality != other.image_quality) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + max_dimension.hashCode()
          result = result * 37 + image_quality.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Both values are always printed, even at zero.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """max_dimension=$max_dimension"""
        result += """image_quality=$image_quality"""
        return result.joinToString(prefix = "ImageConfig{", separator = ", ", postfix = "}")
      }

      public fun copy(
        max_dimension: Int = this.max_dimension,
        image_quality: Int = this.image_quality,
        unknownFields: ByteString = this.unknownFields,
      ): ImageConfig = ImageConfig(max_dimension, image_quality, unknownFields)

      public companion object {
        // Codec for ImageConfig, used by ItemImageMatchOptions for tag 4.
        @JvmField
        public val ADAPTER: ProtoAdapter<ImageConfig> = object : ProtoAdapter<ImageConfig>(
          FieldEncoding.LENGTH_DELIMITED, 
          ImageConfig::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.ItemImageMatchOptions.ImageConfig", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
        ) {
          // Example: max_dimension 1024 costs 3 bytes, a key byte plus a two-byte varint since
          // 1024 needs 11 bits; image_quality 80 costs 2.
          public override fun encodedSize(`value`: ImageConfig): Int {
            var size = value.unknownFields.size
            if (value.max_dimension != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
                value.max_dimension)
            if (value.image_quality != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                value.image_quality)
            return size
          }

          // Writes the non-zero values in tag order, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: ImageConfig) {
            if (value.max_dimension != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
                value.max_dimension)
            if (value.image_quality != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                value.image_quality)
            writer.writeBytes(value.unknownFields)
          }

          // Backwards layout: unknown bytes, image_quality, then max_dimension.
          public override fun encode(writer: ReverseProtoWriter, `value`: ImageConfig) {
            writer.writeBytes(value.unknownFields)
            if (value.image_quality != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                value.image_quality)
            if (value.max_dimension != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
                value.max_dimension)
          }

          // Both values start at 0, so a missing tag gives 0.
          public override fun decode(reader: ProtoReader): ImageConfig {
            var max_dimension: Int = 0
            var image_quality: Int = 0
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> max_dimension = ProtoAdapter.INT32.decode(reader)
                2 -> image_quality = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ImageConfig(
              max_dimension = max_dimension,
              image_quality = image_quality,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields is emptied; both values are kept.
          public override fun redact(`value`: ImageConfig): ImageConfig = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Enum used as the element type of the entrypoints list; ENTRYPOINTS_UNKNOWN is number 0 and
     * the rest take 1 to 3.
     */
    public enum class Entrypoints(
      override val `value`: Int,
    ) : WireEnum {
      ENTRYPOINTS_UNKNOWN(0),
      ENTRYPOINTS_ADD_TO_ORDER(1),
      ENTRYPOINTS_REPLACEMENTS(2),
      ENTRYPOINTS_FOUND(3),
      ;

      public companion object {
        /**
         * EnumAdapter reads and writes value as a varint, maps numbers back through fromValue, and
         * uses ENTRYPOINTS_UNKNOWN as its identity.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Entrypoints> = object : EnumAdapter<Entrypoints>(
            Entrypoints::class, PROTO_3, Entrypoints.ENTRYPOINTS_UNKNOWN) {
          public override fun fromValue(`value`: Int): Entrypoints? = Entrypoints.fromValue(value)
        }

        /**
         * Returns the constant for 0 to 3 and null for any other number; during decode that null
         * becomes EnumConstantNotFoundException, caught in the parent's decode.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): Entrypoints? = when (value) {
          0 -> ENTRYPOINTS_UNKNOWN
          1 -> ENTRYPOINTS_ADD_TO_ORDER
          2 -> ENTRYPOINTS_REPLACEMENTS
          3 -> ENTRYPOINTS_FOUND
          else -> null
        }
      }
    }

    public companion object {
      /**
       * Codec for ItemImageMatchOptions, used by the root adapter for tag 18.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ItemImageMatchOptions> =
          object : ProtoAdapter<ItemImageMatchOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        ItemImageMatchOptions::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.ItemImageMatchOptions", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // The list is counted through asRepeated, one key and one varint per element rather than
        // one packed block, and this line applies no default check to elements. Example:
        // [ENTRYPOINTS_FOUND, ENTRYPOINTS_REPLACEMENTS] adds 4 bytes, each element being the key 3
        // << 3 = 24 plus its number.
        public override fun encodedSize(`value`: ItemImageMatchOptions): Int {
          var size = value.unknownFields.size
          if (value.polling_config != null) size +=
              PollingConfig.ADAPTER.encodedSizeWithTag(1, value.polling_config)
          if (value.feature_duration_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
              value.feature_duration_ms)
          size += Entrypoints.ADAPTER.asRepeated().encodedSizeWithTag(3, value.entrypoints)
          if (value.image_config != null) size +=
              ImageConfig.ADAPTER.encodedSizeWithTag(4, value.image_config)
          if (value.image_upload_retry != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
              value.image_upload_retry)
          return size
        }

        // Writes tag 1, tag 2, every list element under tag 3, tag 4 and tag 5 in that order, then
        // the unknown bytes, under the same tests as encodedSize.
        public override fun encode(writer: ProtoWriter, `value`: ItemImageMatchOptions) {
          if (value.polling_config != null) PollingConfig.ADAPTER.encodeWithTag(writer, 1,
              value.polling_config)
          if (value.feature_duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
              value.feature_duration_ms)
          Entrypoints.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.entrypoints)
          if (value.image_config != null) ImageConfig.ADAPTER.encodeWithTag(writer, 4,
              value.image_config)
          if (value.image_upload_retry != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
              value.image_upload_retry)
          writer.writeBytes(value.unknownFields)
        }

        // Backwards layout: unknown bytes, then tags 5 down to 1, with the list written through
        // the reverse writer so its elements still come out in order.
        public override fun encode(writer: ReverseProtoWriter, `value`: ItemImageMatchOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.image_upload_retry != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
              value.image_upload_retry)
          if (value.image_config != null) ImageConfig.ADAPTER.encodeWithTag(writer, 4,
              value.image_config)
          Entrypoints.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.entrypoints)
          if (value.feature_duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
              value.feature_duration_ms)
          if (value.polling_config != null) PollingConfig.ADAPTER.encodeWithTag(writer, 1,
              value.polling_config)
        }

        // Nested configs start null, the ints at 0 and the list as an empty buffer that tag 3
        // fills in stream order.
        public override fun decode(reader: ProtoReader): ItemImageMatchOptions {
          var polling_config: PollingConfig? = null
          var feature_duration_ms: Int = 0
          val entrypoints = mutableListOf<Entrypoints>()
          var image_config: ImageConfig? = null
          var image_upload_retry: Int = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> polling_config = PollingConfig.ADAPTER.decode(reader)
              2 -> feature_duration_ms = ProtoAdapter.INT32.decode(reader)
              // tryDecode appends each recognised constant to entrypoints. An unrecognised number
              // raises EnumConstantNotFoundException, and the catch keeps it as an unknown VARINT
              // field under tag 3, so it is left out of the list but written back on the next
              // encode.
              3 -> try {
                Entrypoints.ADAPTER.tryDecode(reader, entrypoints)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> image_config = ImageConfig.ADAPTER.decode(reader)
              5 -> image_upload_retry = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ItemImageMatchOptions(
            polling_config = polling_config,
            feature_duration_ms = feature_duration_ms,
            entrypoints = entrypoints,
            image_config = image_config,
            image_upload_retry = image_upload_retry,
            unknownFields = unknownFields
          )
        }

        // Both nested configs pass through their own redact, which only empties their
        // unknownFields; the two ints and the entrypoints list are kept, and this message's
        // unknownFields is emptied.
        public override fun redact(`value`: ItemImageMatchOptions): ItemImageMatchOptions =
            value.copy(
          polling_config = value.polling_config?.let(PollingConfig.ADAPTER::redact),
          image_config = value.image_config?.let(ImageConfig.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
