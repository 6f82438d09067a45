/*
 * Holds a row of two optional labels, leading and trailing, each a nested CompositeText message,
 * and its companion ADAPTER converts the row to and from protobuf bytes. A null label is left off
 * the wire, and an absent tag decodes to null, so null is the only way to mark a label as missing.
 * Unrecognised tags are kept in unknownFields, written back on encode, and included in equality
 * and hashing.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * The labels appear in JSON as leadingLabel and trailingLabel.
 */
class ContentRow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leadingLabel",
  )
  @JvmField
  val leading_label: CompositeText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trailingLabel",
  )
  @JvmField
  val trailing_label: CompositeText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContentRow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; derive changed rows with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContentRow) return false
    // Rows with the same labels but different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (leading_label != other.leading_label) return false
    if (trailing_label != other.trailing_label) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed once and cached in super.hashCode, where 0 means not yet cached; a null label
    // contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leading_label?.hashCode() ?: 0)
      result = result * 37 + (trailing_label?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null labels are left out, so a row with neither label prints as ContentRow{}.
    if (leading_label != null) result += """leading_label=$leading_label"""
    if (trailing_label != null) result += """trailing_label=$trailing_label"""
    return result.joinToString(prefix = "ContentRow{", separator = ", ", postfix = "}")
  }

  public fun copy(
    leading_label: CompositeText? = this.leading_label,
    trailing_label: CompositeText? = this.trailing_label,
    unknownFields: ByteString = this.unknownFields,
  ): ContentRow = ContentRow(leading_label, trailing_label, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContentRow> = object : ProtoAdapter<ContentRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContentRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.ContentRow", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/content_row.proto"
    ) {
      // Each present label adds its key, its length prefix and CompositeText's own encoded size;
      // this must stay in step with both encode methods.
      public override fun encodedSize(`value`: ContentRow): Int {
        var size = value.unknownFields.size
        if (value.leading_label != null) size +=
            CompositeText.ADAPTER.encodedSizeWithTag(1, value.leading_label)
        if (value.trailing_label != null) size +=
            CompositeText.ADAPTER.encodedSizeWithTag(2, value.trailing_label)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ContentRow): Unit {
        if (value.leading_label != null) CompositeText.ADAPTER.encodeWithTag(writer, 1,
            value.leading_label)
        if (value.trailing_label != null) CompositeText.ADAPTER.encodeWithTag(writer, 2,
            value.trailing_label)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front (unknown bytes, then tag 2, then tag 1), which gives the same layout
      // as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ContentRow): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.trailing_label != null) CompositeText.ADAPTER.encodeWithTag(writer, 2,
            value.trailing_label)
        if (value.leading_label != null) CompositeText.ADAPTER.encodeWithTag(writer, 1,
            value.leading_label)
      }

      public override fun decode(reader: ProtoReader): ContentRow {
        var leading_label: CompositeText? = null
        var trailing_label: CompositeText? = null
        // If tag 1 or 2 appears more than once, the later label replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> leading_label = CompositeText.ADAPTER.decode(reader)
            2 -> trailing_label = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ContentRow(
          leading_label = leading_label,
          trailing_label = trailing_label,
          unknownFields = unknownFields
        )
      }

      // Both labels are redacted by CompositeText's adapter, a null label stays null, and unknown
      // fields are dropped.
      public override fun redact(`value`: ContentRow): ContentRow = value.copy(
        leading_label = value.leading_label?.let(CompositeText.ADAPTER::redact),
        trailing_label = value.trailing_label?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
