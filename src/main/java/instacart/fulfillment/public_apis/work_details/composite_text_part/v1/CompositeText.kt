/*
 * Holds an ordered list of CompositeTextPart values and converts it to and from protobuf wire
 * bytes. The companion ADAPTER handles every path. Encode writes each part under tag 1 through
 * CompositeTextPart.ADAPTER. Decode collects the tag 1 records back into a list and keeps any
 * other tag as unknownFields. Redact drops the unknown bytes and redacts each part. equals,
 * hashCode, toString and the adapter all read the same two properties, so adding a field means
 * updating every one of them.
 */
package instacart.fulfillment.public_apis.work_details.composite_text_part.v1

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
import okio.ByteString

/**
 * Represents a text component comprised of multiple parts.
 */
public class CompositeText(
  parts: List<CompositeTextPart> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CompositeText, Nothing>(ADAPTER, unknownFields) {
  /**
   * A repeated field writes each element as its own tag 1 record, so the order on the wire matches
   * the list order, and an empty list writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val parts: List<CompositeTextPart> = immutableCopyOf("parts", parts)

  /**
   * Always throws AssertionError, so use copy to get a changed instance.
   */
  @Deprecated(message = "Builders are not available in this build")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(parts: List<CompositeTextPart> = this.parts, unknownFields: ByteString =
      this.unknownFields): CompositeText = CompositeText(parts, unknownFields)

  /**
   * Unknown bytes are compared first, so two instances with equal parts but different retained
   * unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompositeText) return false
    if (unknownFields != other.unknownFields) return false
    if (parts != other.parts) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. With an
   * unknown-bytes hash u and a parts hash p, the result is u * 37 + p. If that sum is 0, it is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + parts.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (parts.isNotEmpty()) result += """parts=$parts"""
    return result.joinToString(prefix = "CompositeText{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CompositeText> = object : ProtoAdapter<CompositeText>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompositeText::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/composite_text_part/v1/composite_text.proto"
    ) {
      // Must equal the byte count that encode writes, because it becomes the length prefix when
      // this message is nested inside another.
      public override fun encodedSize(`value`: CompositeText): Int {
        var size = value.unknownFields.size
        size += CompositeTextPart.ADAPTER.asRepeated().encodedSizeWithTag(1, value.parts)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CompositeText): Unit {
        CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.parts)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown bytes first and parts
      // last gives the same layout as the forward encode: parts, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: CompositeText): Unit {
        writer.writeBytes(value.unknownFields)
        CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.parts)
      }

      public override fun decode(reader: ProtoReader): CompositeText {
        val parts = mutableListOf<CompositeTextPart>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record appends one part, so parts keep their wire order. Unrecognised
            // tags are kept as they are and returned by forEachTag as unknownFields.
            1 -> parts.add(CompositeTextPart.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CompositeText(
          parts = parts,
          unknownFields = unknownFields
        )
      }

      // Each part is redacted by its own adapter, and all unknown bytes are discarded.
      public override fun redact(`value`: CompositeText): CompositeText = value.copy(
        parts = value.parts.redactElements(CompositeTextPart.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
