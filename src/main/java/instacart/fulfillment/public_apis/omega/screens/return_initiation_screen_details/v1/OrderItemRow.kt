/*
 * Holds one proto3 message pairing an image URL string with an optional CompositeText line, plus
 * its Wire adapter; ItemInstruction stores a list of these under tag 4. An empty image_url and a
 * null text are defaults that sizing and both encoders skip, and decoding restores them when the
 * tags are missing. Bytes from unrecognised tags are kept in unknownFields, take part in equals
 * and hashCode and are written back on encode, but redact drops them.
 */
package instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

public class OrderItemRow(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val image_url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        jsonName = "formattedQuantityAndName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val formatted_quantity_and_name: CompositeText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItemRow, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItemRow) return false
    // Two rows that differ only in their preserved unknown bytes compare as different.
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (formatted_quantity_and_name != other.formatted_quantity_and_name) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same lazy cache as ItemInstruction: computed only while the stored value is 0,
    // folding unknownFields, image_url and the optional text with multiplier 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + (formatted_quantity_and_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // image_url always appears, passed through sanitize, even when empty; the text part is left
    // out when null.
    result += """image_url=${sanitize(image_url)}"""
    if (formatted_quantity_and_name != null)
        result += """formatted_quantity_and_name=$formatted_quantity_and_name"""
    return result.joinToString(prefix = "OrderItemRow{", separator = ", ", postfix = "}")
  }

  public fun copy(
    image_url: String = this.image_url,
    formatted_quantity_and_name: CompositeText? = this.formatted_quantity_and_name,
    unknownFields: ByteString = this.unknownFields,
  ): OrderItemRow = OrderItemRow(image_url, formatted_quantity_and_name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderItemRow> = object :
        ProtoAdapter<OrderItemRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderItemRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.OrderItemRow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_initiation_screen_details/v1/return_initiation_screen_details.proto"
    ) {
      override fun encodedSize(`value`: OrderItemRow): Int {
        // Size and both encoders test image_url against the empty string, so an empty URL costs no
        // bytes and decodes back to the same empty default.
        var size = value.unknownFields.size
        if (value.image_url != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        if (value.formatted_quantity_and_name != null)
            size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.formatted_quantity_and_name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OrderItemRow) {
        // Writes tag 1, then tag 2, then the unknown bytes; the conditions must stay in step with
        // encodedSize.
        if (value.image_url != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.formatted_quantity_and_name != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 2, value.formatted_quantity_and_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: OrderItemRow) {
        // Runs opposite to the forward encode because ReverseProtoWriter fills from the end,
        // giving the same final byte order.
        writer.writeBytes(value.unknownFields)
        if (value.formatted_quantity_and_name != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 2, value.formatted_quantity_and_name)
        if (value.image_url != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      override fun decode(reader: ProtoReader): OrderItemRow {
        // A missing tag leaves its default; a repeated tag keeps the last value read.
        var image_url: String = ""
        var formatted_quantity_and_name: CompositeText? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> formatted_quantity_and_name = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderItemRow(
          image_url = image_url,
          formatted_quantity_and_name = formatted_quantity_and_name,
          unknownFields = unknownFields
        )
      }

      // image_url is kept as it is; only the nested text is redacted through its adapter and the
      // unknown bytes are cleared.
      override fun redact(`value`: OrderItemRow): OrderItemRow = value.copy(
        formatted_quantity_and_name = value.formatted_quantity_and_name?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
