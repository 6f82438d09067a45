/*
 * Defines an immutable proto3 message with one int64 id and four strings, plus the Wire ADAPTER
 * that sizes, encodes, decodes and redacts it. Fields equal to their defaults (0 or empty) are
 * skipped on write and come back as defaults on read, so such values round-trip unchanged. Bytes
 * for tags this class does not know are kept in unknownFields and written back after the known
 * fields, so relaying a row keeps them. encodedSize and both encode methods must skip the same
 * fields, since the size is what frames the message when it is nested.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class OrderRow(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "logoUrl",
    schemaIndex = 1,
  )
  val logo_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leadingText",
    schemaIndex = 2,
  )
  val leading_text: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trailingText",
    schemaIndex = 3,
  )
  val trailing_text: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leadingContentText",
    schemaIndex = 4,
  )
  val leading_content_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderRow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new row with the given fields replaced; unknownFields carries over by default, so a
   * copy re-encodes any unrecognized tags the original held.
   */
  fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    logo_url: String = this.logo_url,
    leading_text: String = this.leading_text,
    trailing_text: String = this.trailing_text,
    leading_content_text: String = this.leading_content_text,
    unknownFields: ByteString = this.unknownFields,
  ): OrderRow = OrderRow(order_delivery_id, logo_url, leading_text, trailing_text,
      leading_content_text, unknownFields)

  /**
   * Equality also covers unknownFields, so two rows with the same visible values but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderRow) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (logo_url != other.logo_url) return false
    if (leading_text != other.leading_text) return false
    if (trailing_text != other.trailing_text) return false
    if (leading_content_text != other.leading_content_text) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a row
   * whose hash comes out as 0 is recomputed on every call; keep the fields here in step with
   * equals.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + logo_url.hashCode()
      result = result * 37 + leading_text.hashCode()
      result = result * 37 + trailing_text.hashCode()
      result = result * 37 + leading_content_text.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The string fields go through sanitize while the id prints as is, e.g.
   * OrderRow{order_delivery_id=5, logo_url=..., ...}; unknownFields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """logo_url=${sanitize(logo_url)}"""
    result += """leading_text=${sanitize(leading_text)}"""
    result += """trailing_text=${sanitize(trailing_text)}"""
    result += """leading_content_text=${sanitize(leading_content_text)}"""
    return result.joinToString(prefix = "OrderRow{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws, because this class has no builder; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderRow> = object : ProtoAdapter<OrderRow>(
      FieldEncoding.LENGTH_DELIMITED,
      OrderRow::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.OrderRow",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      // Adds the tagged size of each non-default field to the unknown bytes; e.g.
      // order_delivery_id=5 and logo_url="ab" with no unknown fields give 2 bytes (key plus a
      // one-byte varint) plus 4 bytes (key, length, two chars), 6 in all.
      override fun encodedSize(value: OrderRow): Int {
        var size = value.unknownFields.size
        // A negative id is still written and costs 10 bytes as an int64 varint.
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        if (value.logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.logo_url)
        if (value.leading_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.leading_text)
        if (value.trailing_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.trailing_text)
        if (value.leading_content_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.leading_content_text)
        return size
      }

      // Writes fields in ascending tag order, then appends unknownFields unchanged.
      override fun encode(writer: ProtoWriter, value: OrderRow) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logo_url)
        if (value.leading_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.leading_text)
        if (value.trailing_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.trailing_text)
        if (value.leading_content_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.leading_content_text)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills from the end, so the steps run backwards (unknown bytes first, then
      // tags 5 down to 1) to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: OrderRow) {
        writer.writeBytes(value.unknownFields)
        if (value.leading_content_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.leading_content_text)
        if (value.trailing_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.trailing_text)
        if (value.leading_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.leading_text)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logo_url)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // Each field starts at its default, so a tag absent from the input leaves the default, and a
      // tag seen twice keeps the last value.
      override fun decode(reader: ProtoReader): OrderRow {
        var order_delivery_id: Long = 0L
        var logo_url: String = ""
        var leading_text: String = ""
        var trailing_text: String = ""
        var leading_content_text: String = ""
        // forEachTag loops to the end of the message and returns the bytes gathered by
        // readUnknownField, which become the result's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> logo_url = ProtoAdapter.STRING.decode(reader)
            3 -> leading_text = ProtoAdapter.STRING.decode(reader)
            4 -> trailing_text = ProtoAdapter.STRING.decode(reader)
            5 -> leading_content_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderRow(
          order_delivery_id = order_delivery_id,
          logo_url = logo_url,
          leading_text = leading_text,
          trailing_text = trailing_text,
          leading_content_text = leading_content_text,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction only drops unknownFields and keeps every
      // visible value.
      override fun redact(value: OrderRow): OrderRow = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
