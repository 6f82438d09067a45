/*
 * Models a protobuf message that holds an optional IDSText header and a repeated list of IconRow
 * entries, along with any unrecognized bytes. The companion ADAPTER handles sizing, forward and
 * reverse encoding, decoding and redaction, and hands each nested value to IDSText.ADAPTER or
 * IconRow.ADAPTER. Instances are immutable: decode collects fields into locals and constructs the
 * object only once every tag has been read.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

public class ListSection(
  header_: IDSText? = null,
  rows: List<IconRow> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSection, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    declaredName = "header",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Tag 1: a null header is skipped by encodedSize and by both encode overloads, and decoding
   * input without tag 1 yields null.
   */
  public val header_: IDSText? = header_

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.IconRow#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Tag 2, repeated: each IconRow is a separate tag-2 entry, kept in input order, and an empty
   * list adds no bytes.
   */
  public val rows: List<IconRow> = immutableCopyOf("rows", rows)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    header_: IDSText? = this.header_,
    rows: List<IconRow> = this.rows,
    unknownFields: ByteString = this.unknownFields,
  ): ListSection = ListSection(header_, rows, unknownFields)

  /**
   * Compares unknownFields, then header_, then rows by list equality, so the order of rows
   * matters.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSection) return false
    if (unknownFields != other.unknownFields) return false
    if (header_ != other.header_) return false
    if (rows != other.rows) return false
    return true
  }

  /**
   * Cached like the other message hashes: it is computed only while the stored value is 0, as
   * (unknownFields * 37 + header or 0) * 37 + rows.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (header_?.hashCode() ?: 0)
      result = result * 37 + rows.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Omits a null header and empty rows, so a default instance prints as ListSection{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_ != null) result += """header_=$header_"""
    if (rows.isNotEmpty()) result += """rows=$rows"""
    return result.joinToString(prefix = "ListSection{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSection> = object : ProtoAdapter<ListSection>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSection::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ListSection", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      // Sums the unknown bytes, the tagged header when present and every tagged row, and must
      // agree with what encode writes.
      public override fun encodedSize(`value`: ListSection): Int {
        var size = value.unknownFields.size
        if (value.header_ != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.header_)
        size += IconRow.ADAPTER.asRepeated().encodedSizeWithTag(2, value.rows)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListSection) {
        if (value.header_ != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.header_)
        IconRow.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rows)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so rows are written before the header to
      // keep the header ahead of the rows in the final bytes, matching the forward overload.
      public override fun encode(writer: ReverseProtoWriter, `value`: ListSection) {
        writer.writeBytes(value.unknownFields)
        IconRow.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rows)
        if (value.header_ != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.header_)
      }

      public override fun decode(reader: ProtoReader): ListSection {
        var header_: IDSText? = null
        val rows: MutableList<IconRow> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the header decoded before it, while tag-2 entries
            // accumulate in arrival order.
            1 -> header_ = IDSText.ADAPTER.decode(reader)
            2 -> rows.add(IconRow.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSection(
          header_ = header_,
          rows = rows,
          unknownFields = unknownFields
        )
      }

      // Returns a copy whose header and each row are redacted by their own adapters, with
      // unknownFields cleared to empty.
      public override fun redact(`value`: ListSection): ListSection = value.copy(
        header_ = value.header_?.let(IDSText.ADAPTER::redact),
        rows = value.rows.redactElements(IconRow.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
