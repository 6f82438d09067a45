/*
 * Holds one display row made of an optional icon and an optional composite-text description, with
 * a Wire proto3 adapter. The adapter hands the sizing, encoding, decoding and redaction of each
 * nested value to IDSIcon.ADAPTER and CompositeText.ADAPTER. A null field means the field is
 * absent, and it is skipped on the wire and in toString. Unknown tags are kept and written back
 * after the known fields. The hash is cached on the Message base once it is computed.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * A null field is the "not set" state. Neither field is required, so a row with neither set
 * encodes to just its unknown bytes.
 */
class PrintLabelsRow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0
  )
  val icon: IDSIcon? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 1
  )
  val description: CompositeText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrintLabelsRow, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, so use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested messages are compared with their own equals, and unknownFields is compared as well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrintLabelsRow) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A null field adds 0, and a cached 0 counts as "not computed", so a hash that really comes
    // out as 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are set are listed, so an empty row prints as PrintLabelsRow{}.
    if (icon != null) result += """icon=$icon"""
    if (description != null) result += """description=$description"""
    return result.joinToString(prefix = "PrintLabelsRow{", separator = ", ", postfix = "}")
  }

  fun copy(
    icon: IDSIcon? = this.icon,
    description: CompositeText? = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): PrintLabelsRow = PrintLabelsRow(icon, description, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrintLabelsRow> = object : ProtoAdapter<PrintLabelsRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrintLabelsRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.PrintLabelsRow", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/print_labels_screen_details/v1/print_labels_screen_details.proto"
    ) {
      override fun encodedSize(value: PrintLabelsRow): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag includes the tag and the length prefix that the nested message needs,
        // not only its body.
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        if (value.description != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2,
            value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PrintLabelsRow) {
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2,
            value.description)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PrintLabelsRow) {
        // This runs in reverse order for the back-to-front writer, so the final bytes match the
        // forward encode: tag 1, then tag 2, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2,
            value.description)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
      }

      override fun decode(reader: ProtoReader): PrintLabelsRow {
        var icon: IDSIcon? = null
        var description: CompositeText? = null
        // A repeated tag replaces the earlier value outright and is not merged with it, so when
        // tag 1 appears twice only the second icon is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = IDSIcon.ADAPTER.decode(reader)
            2 -> description = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrintLabelsRow(
          icon = icon,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each nested message that is set, so that message's redaction rules
      // are applied, and then the row's own unknown bytes are dropped.
      override fun redact(value: PrintLabelsRow): PrintLabelsRow = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        description = value.description?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
