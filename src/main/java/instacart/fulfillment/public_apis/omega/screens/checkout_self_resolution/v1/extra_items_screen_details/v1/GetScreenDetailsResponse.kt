/*
 * Defines a proto3 response message holding an optional rank, a banner, title and subtitle texts,
 * a list of CheckoutOrderItem and two buttons, with value-style equality, hashing, printing and
 * copying. The companion ADAPTER turns it into protobuf bytes and back, and it can also produce a
 * redacted copy. Encoding sizes each field, writes it under tags 1 to 7 and then appends
 * unknownFields. Decoding collects any tags it does not recognize into unknownFields, so those
 * bytes are written out again on re-encode.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * A null property means the field is absent and is skipped on encode; batch_rank uses the
 * INT64_VALUE wrapper, so null stays distinct from 0.
 */
class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchRank",
    schemaIndex = 0,
  )
  val batch_rank: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.Banner#ADAPTER",
    jsonName = "topBanner",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val top_banner: Banner? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val title: IDSText? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val subtitle: IDSText? = null,
  order_items: List<CheckoutOrderItem> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
    jsonName = "topButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val top_button: IDSButton? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
    jsonName = "bottomButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val bottom_button: IDSButton? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  // order_items is declared in the body rather than the constructor so the incoming list can be
  // passed through immutableCopyOf before it is stored.
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem#ADAPTER",
    jsonName = "orderItems",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  // Holding the list through immutableCopyOf lets decode pass in its own mutable list as the
  // argument.
  val order_items: List<CheckoutOrderItem> = immutableCopyOf("order_items", order_items)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  // Always throws AssertionError; use copy to derive a changed message.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    // Messages whose known fields match but whose unrecognized bytes differ compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_rank != other.batch_rank) return false
    if (top_banner != other.top_banner) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (order_items != other.order_items) return false
    if (top_button != other.top_button) return false
    if (bottom_button != other.bottom_button) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode property, where 0 means "not computed yet",
    // so a combined hash that is truly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so
      // field order affects the result.
      result = result * 37 + (batch_rank?.hashCode() ?: 0)
      result = result * 37 + (top_banner?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + order_items.hashCode()
      result = result * 37 + (top_button?.hashCode() ?: 0)
      result = result * 37 + (bottom_button?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null fields and an empty order_items are left out and unknownFields is never printed; with
  // only title set the output is "GetScreenDetailsResponse{title=...}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_rank != null) result += """batch_rank=$batch_rank"""
    if (top_banner != null) result += """top_banner=$top_banner"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (order_items.isNotEmpty()) result += """order_items=$order_items"""
    if (top_button != null) result += """top_button=$top_button"""
    if (bottom_button != null) result += """bottom_button=$bottom_button"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  // Any argument left out keeps this message's value, and order_items goes through the constructor
  // again, so the new message stores its list through immutableCopyOf too.
  fun copy(
    batch_rank: Long? = this.batch_rank,
    top_banner: Banner? = this.top_banner,
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    order_items: List<CheckoutOrderItem> = this.order_items,
    top_button: IDSButton? = this.top_button,
    bottom_button: IDSButton? = this.bottom_button,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(batch_rank, top_banner, title, subtitle,
      order_items, top_button, bottom_button, unknownFields)

  companion object {
    // Shared by encoding and decoding, and passed to Message by the constructor.
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/extra_items_screen_details/v1/self_resolution_extra_items_screen_details_service.proto"
    ) {
      // Must equal the byte count encode writes: it starts with the unknownFields length and adds
      // each present field together with its tag; an empty order_items adds nothing.
      override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.batch_rank != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_rank)
        if (value.top_banner != null) size += Banner.ADAPTER.encodedSizeWithTag(2, value.top_banner)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.title)
        if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(4, value.subtitle)
        size += CheckoutOrderItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.order_items)
        if (value.top_button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(6, value.top_button)
        if (value.bottom_button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(7, value.bottom_button)
        return size
      }

      // Fields are written in ascending tag order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
        if (value.batch_rank != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_rank)
        if (value.top_banner != null) Banner.ADAPTER.encodeWithTag(writer, 2, value.top_banner)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.subtitle)
        CheckoutOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.order_items)
        if (value.top_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 6, value.top_button)
        if (value.bottom_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 7, value.bottom_button)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // (unknownFields first, then tag 7 down to 1) to give the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.bottom_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 7, value.bottom_button)
        if (value.top_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 6, value.top_button)
        CheckoutOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.order_items)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.subtitle)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
        if (value.top_banner != null) Banner.ADAPTER.encodeWithTag(writer, 2, value.top_banner)
        if (value.batch_rank != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_rank)
      }

      // Each field starts at its absent value; forEachTag reads tags until the message ends and
      // returns the bytes gathered by readUnknownField.
      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var batch_rank: Long? = null
        var top_banner: Banner? = null
        var title: IDSText? = null
        var subtitle: IDSText? = null
        val order_items = mutableListOf<CheckoutOrderItem>()
        var top_button: IDSButton? = null
        var bottom_button: IDSButton? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated singular tag overwrites the earlier value, so the last occurrence wins.
            1 -> batch_rank = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> top_banner = Banner.ADAPTER.decode(reader)
            3 -> title = IDSText.ADAPTER.decode(reader)
            4 -> subtitle = IDSText.ADAPTER.decode(reader)
            // Each tag-5 record appends one item, so list order follows the order on the wire.
            5 -> order_items.add(CheckoutOrderItem.ADAPTER.decode(reader))
            6 -> top_button = IDSButton.ADAPTER.decode(reader)
            7 -> bottom_button = IDSButton.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields never seen stay null, and order_items stays empty.
        return GetScreenDetailsResponse(
          batch_rank = batch_rank,
          top_banner = top_banner,
          title = title,
          subtitle = subtitle,
          order_items = order_items,
          top_button = top_button,
          bottom_button = bottom_button,
          unknownFields = unknownFields
        )
      }

      // The result drops all unknown bytes and passes each present nested value through its own
      // adapter's redact; null fields stay null and each list element is redacted separately.
      override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        batch_rank = value.batch_rank?.let(ProtoAdapter.INT64_VALUE::redact),
        top_banner = value.top_banner?.let(Banner.ADAPTER::redact),
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        order_items = value.order_items.redactElements(CheckoutOrderItem.ADAPTER),
        top_button = value.top_button?.let(IDSButton.ADAPTER::redact),
        bottom_button = value.bottom_button?.let(IDSButton.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
