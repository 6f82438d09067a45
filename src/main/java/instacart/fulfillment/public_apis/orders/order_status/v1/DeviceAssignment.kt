/*
 * Pairs a button label with an optional nested DeviceSelectionSheet as a proto3 message, and
 * converts it to and from the protobuf wire format. The label counts as unset when empty, while
 * the sheet counts as absent only when null. For the sheet, size, encoding, decoding and redaction
 * are all handed to DeviceSelectionSheet.ADAPTER. Unrecognized tags are retained in unknownFields
 * and written back out. Redaction clears them here and also redacts the nested sheet.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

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

public class DeviceAssignment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "buttonText",
    schemaIndex = 0,
  )
  public val button_text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.DeviceSelectionSheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sheetData",
    schemaIndex = 1,
  )
  public val sheet_data: DeviceSelectionSheet? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceAssignment, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    button_text: String = this.button_text,
    sheet_data: DeviceSelectionSheet? = this.sheet_data,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceAssignment = DeviceAssignment(button_text, sheet_data, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceAssignment) return false
    if (unknownFields != other.unknownFields) return false
    if (button_text != other.button_text) return false
    // Sheet comparison defers to DeviceSelectionSheet.equals; two null sheets count as equal.
    if (sheet_data != other.sheet_data) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + button_text.hashCode()
      // A null sheet contributes 0, so a missing sheet and a sheet whose own hash is 0 add the
      // same amount.
      result = result * 37 + (sheet_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """button_text=${sanitize(button_text)}"""
    // The sheet is left out of the text when null, but button_text is always printed.
    if (sheet_data != null) result += """sheet_data=$sheet_data"""
    return result.joinToString(prefix = "DeviceAssignment{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceAssignment> = object : ProtoAdapter<DeviceAssignment>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceAssignment::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.DeviceAssignment",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      public override fun encodedSize(`value`: DeviceAssignment): Int {
        var size = value.unknownFields.size
        // Example: with button_text "Pick" and no sheet, the size is one key byte plus one length
        // byte plus four content bytes, giving 6, plus any retained unknown bytes.
        if (value.button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.button_text)
        // A sheet that is present but empty is still counted and encoded. Unlike the label,
        // whether the sheet exists depends only on null, not on its content.
        if (value.sheet_data != null) size += DeviceSelectionSheet.ADAPTER.encodedSizeWithTag(2,
            value.sheet_data)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeviceAssignment) {
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.button_text)
        if (value.sheet_data != null) DeviceSelectionSheet.ADAPTER.encodeWithTag(writer, 2,
            value.sheet_data)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceAssignment) {
        // Tags are written in reverse (unknown bytes, 2, then 1) because this writer prepends. The
        // final bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.sheet_data != null) DeviceSelectionSheet.ADAPTER.encodeWithTag(writer, 2,
            value.sheet_data)
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.button_text)
      }

      public override fun decode(reader: ProtoReader): DeviceAssignment {
        var button_text: String = ""
        var sheet_data: DeviceSelectionSheet? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> button_text = ProtoAdapter.STRING.decode(reader)
            // If tag 2 occurs more than once, the sheet decoded last replaces the earlier one
            // here.
            2 -> sheet_data = DeviceSelectionSheet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceAssignment(
          button_text = button_text,
          sheet_data = sheet_data,
          unknownFields = unknownFields
        )
      }

      // The label is kept, and the nested sheet is passed through its own adapter's redact, so
      // whatever that adapter strips is stripped here too.
      public override fun redact(`value`: DeviceAssignment): DeviceAssignment = value.copy(
        sheet_data = value.sheet_data?.let(DeviceSelectionSheet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
