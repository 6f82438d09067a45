/*
 * Holds one protobuf message that pairs a PresentationStyle enum with an optional nested
 * PresentationData message. Its companion ADAPTER sizes, writes and reads the binary form, handing
 * each field to the enum's or the nested message's own adapter. It skips a style of
 * PRESENTATION_STYLE_UNKNOWN and a null data_. On decoding, an enum number this code has no
 * constant for is kept as an unknown field instead of failing, and redact recurses into data_. The
 * Kotlin property is data_, while declaredName keeps the schema field name data.
 */
package instacart.fulfillment.public_apis.orientations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.orientations.v1.PresentationStyle.PRESENTATION_STYLE_UNKNOWN
import okio.ByteString

public class OrientationPresentation(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.orientations.v1.PresentationStyle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val style: PresentationStyle = PRESENTATION_STYLE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.orientations.v1.PresentationData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 1,
  )
  public val data_: PresentationData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrientationPresentation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance, and any argument left out keeps this instance's value, including its
   * unknown field bytes.
   */
  public fun copy(
    style: PresentationStyle = this.style,
    data_: PresentationData? = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): OrientationPresentation = OrientationPresentation(style, data_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrientationPresentation) return false
    // Unknown bytes count toward equality, and data_ is compared through the nested message's own
    // equals.
    if (unknownFields != other.unknownFields) return false
    if (style != other.style) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // The Message base caches the hash here, with 0 meaning not yet computed, so a hash of exactly
    // 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + style.hashCode()
      // A null data_ adds 0, and otherwise the nested message's cached hash is folded in after
      // multiplying by 37.
      result = result * 37 + (data_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Style is always printed, even when it is the default PRESENTATION_STYLE_UNKNOWN, while data_
    // appears only when present.
    result += """style=$style"""
    if (data_ != null) result += """data_=$data_"""
    return result.joinToString(prefix = "OrientationPresentation{", separator = ", ", postfix =
        "}")
  }

  /**
   * Always throws AssertionError, so derive changed instances with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrientationPresentation> = object :
        ProtoAdapter<OrientationPresentation>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrientationPresentation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orientations.v1.OrientationPresentation", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orientations/v1/orientation_presentation.proto"
    ) {
      override fun encodedSize(`value`: OrientationPresentation): Int {
        // Must match what encode writes. With style at PRESENTATION_STYLE_UNKNOWN and data_ null,
        // only the unknown bytes count. Any other style adds tag 1 with its varint number, and a
        // non-null data_ adds tag 2 with a length prefix and the nested size.
        var size = value.unknownFields.size
        if (value.style !=
            PRESENTATION_STYLE_UNKNOWN) size += PresentationStyle.ADAPTER.encodedSizeWithTag(1,
            value.style)
        if (value.data_ != null) size += PresentationData.ADAPTER.encodedSizeWithTag(2,
            value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OrientationPresentation) {
        if (value.style !=
            PRESENTATION_STYLE_UNKNOWN) PresentationStyle.ADAPTER.encodeWithTag(writer, 1,
            value.style)
        if (value.data_ != null) PresentationData.ADAPTER.encodeWithTag(writer, 2, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: OrientationPresentation) {
        // The reverse writer fills from the end, so unknown bytes come first and tag 1 last,
        // giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.data_ != null) PresentationData.ADAPTER.encodeWithTag(writer, 2, value.data_)
        if (value.style !=
            PRESENTATION_STYLE_UNKNOWN) PresentationStyle.ADAPTER.encodeWithTag(writer, 1,
            value.style)
      }

      override fun decode(reader: ProtoReader): OrientationPresentation {
        // Fields absent from the input keep these defaults.
        var style = PRESENTATION_STYLE_UNKNOWN
        var data_: PresentationData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no matching enum constant throws EnumConstantNotFoundException. The
            // catch stores that number as a varint unknown field so that re-encoding writes it
            // back, and style keeps its earlier value.
            1 -> try {
              style = PresentationStyle.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A later tag 2 replaces the earlier nested message rather than merging into it.
            2 -> data_ = PresentationData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrientationPresentation(
          style = style,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Style is kept, data_ is redacted through its own adapter when present, and the unknown
      // bytes are dropped.
      override fun redact(`value`: OrientationPresentation): OrientationPresentation = value.copy(
        data_ = value.data_?.let(PresentationData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
