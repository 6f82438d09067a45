/*
 * Defines an immutable protobuf message for a row of icons followed by an optional trailing label,
 * plus the Wire adapter that sizes, writes, reads and redacts it. The constructor hands the icon
 * list to Wire's immutableCopyOf, which returns an unmodifiable copy, so later changes to the
 * caller's list do not reach the message. The adapter writes icons as a repeated field, one tag-1
 * entry per element, and decoding appends each tag-1 entry in input order. Tags other than 1 and 2
 * are kept as unknownFields and written back out on encode.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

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

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * icons is a plain constructor parameter rather than a property, so that the body can store a copy
 * of it in the property of the same name.
 */
class RatingRow(
  icons: List<IDSIcon> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trailingLabel",
    schemaIndex = 1,
  )
  val trailing_label: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RatingRow, Nothing>(ADAPTER, unknownFields) {
  /**
   * REPEATED means each element is written as its own tag-1 field; an empty list writes no bytes.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val icons: List<IDSIcon> = immutableCopyOf("icons", icons)

  fun copy(
    icons: List<IDSIcon> = this.icons,
    trailing_label: IDSText? = this.trailing_label,
    unknownFields: ByteString = this.unknownFields,
  ): RatingRow = RatingRow(icons = icons, trailing_label = trailing_label, unknownFields = unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RatingRow) return false
    // List equality compares icons element by element and in order, so the same icons in a
    // different order are not equal.
    if (unknownFields != other.unknownFields) return false
    if (icons != other.icons) return false
    if (trailing_label != other.trailing_label) return false
    return true
  }

  /**
   * Cached in the inherited field like other Wire messages, with 0 meaning not yet computed; icons
   * is never null, so its list hash is added directly.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + icons.hashCode()
      result = result * 37 + (trailing_label?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty icon list is left out of the text, the same as a null label.
    if (icons.isNotEmpty()) result += """icons=$icons"""
    if (trailing_label != null) result += """trailing_label=$trailing_label"""
    return result.joinToString(prefix = "RatingRow{", separator = ", ", postfix = "}")
  }

  /**
   * Builders are only available in a javaInterop build.
   */
  @Deprecated(message =
        "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; " +
    "see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RatingRow> = object : ProtoAdapter<RatingRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      RatingRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.RatingRow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      // asRepeated sums the tagged size of each icon in turn, so an empty list adds 0.
      override fun encodedSize(value: RatingRow): Int {
        var size = value.unknownFields.size
        size += IDSIcon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.icons)
        if (value.trailing_label != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.trailing_label)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RatingRow) {
        IDSIcon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.icons)
        if (value.trailing_label != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.trailing_label)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encoder because ReverseProtoWriter writes from
      // the end backwards.
      override fun encode(writer: ReverseProtoWriter, value: RatingRow) {
        writer.writeBytes(value.unknownFields)
        if (value.trailing_label != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.trailing_label)
        IDSIcon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.icons)
      }

      override fun decode(reader: ProtoReader): RatingRow {
        val icons = mutableListOf<IDSIcon>()
        var trailing_label: IDSText? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry is appended rather than replacing the last one, so icons keep the
            // order they had in the input, while a repeated tag 2 keeps only its last value.
            1 -> icons.add(IDSIcon.ADAPTER.decode(reader))
            2 -> trailing_label = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RatingRow(
          icons = icons,
          trailing_label = trailing_label,
          unknownFields = unknownFields
        )
      }

      // redactElements applies the icon adapter's redact to each element of the list.
      override fun redact(value: RatingRow): RatingRow = value.copy(
        icons = value.icons.redactElements(IDSIcon.ADAPTER),
        trailing_label = value.trailing_label?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
