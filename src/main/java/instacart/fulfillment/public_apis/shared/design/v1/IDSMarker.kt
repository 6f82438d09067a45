/*
 * IDSMarker is a proto3 message holding a text string and a Spec enum, serialized by the Wire
 * runtime through the companion ADAPTER. The adapter computes size, encodes, decodes and redacts,
 * and it omits fields that equal their defaults (empty text, SPEC_UNKNOWN). Unrecognized tags and
 * enum numbers are kept in unknownFields, so re-encoding keeps them. Builders throw, so changed
 * instances come from copy.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class IDSMarker(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSMarker${'$'}Spec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val spec: Spec = Spec.SPEC_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSMarker, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields counts toward equality, so two markers with the same text and spec but different
   * retained unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSMarker) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (spec != other.spec) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose hash
   * works out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + spec.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """text=${sanitize(text)}"""
    result += """spec=$spec"""
    return result.joinToString(prefix = "IDSMarker{", separator = ", ", postfix = "}")
  }

  /**
   * Because newBuilder throws, this is the only way shown to derive a modified marker; omitted
   * arguments keep the current values, including unknownFields.
   */
  public fun copy(
    text: String = this.text,
    spec: Spec = this.spec,
    unknownFields: ByteString = this.unknownFields,
  ): IDSMarker = IDSMarker(text, spec, unknownFields)

  public enum class Spec(
    override val value: Int,
  ) : WireEnum {
    // Zero is the proto3 default, so encoding skips it and decoding yields it when tag 2 is
    // absent.
    SPEC_UNKNOWN(0),
    SPEC_DEFAULT(1),
    SPEC_FEATURED(2),
    SPEC_EMPHASIZED(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Spec> = object : EnumAdapter<Spec>(
        Spec::class,
        Syntax.PROTO_3,
        SPEC_UNKNOWN
      ) {
        override fun fromValue(value: Int): Spec? = Spec.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Spec? = when (value) {
        0 -> SPEC_UNKNOWN
        1 -> SPEC_DEFAULT
        2 -> SPEC_FEATURED
        3 -> SPEC_EMPHASIZED
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSMarker> = object : ProtoAdapter<IDSMarker>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSMarker::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSMarker", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_marker.proto"
    ) {
      // Must mirror encode's skipping rules, for example text "ab" with SPEC_FEATURED gives 1 tag
      // + 1 length + 2 bytes = 4, plus 1 tag + 1 varint = 2, so 6 plus unknownFields size.
      override fun encodedSize(`value`: IDSMarker): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.spec != IDSMarker.Spec.SPEC_UNKNOWN) size +=
            IDSMarker.Spec.ADAPTER.encodedSizeWithTag(2, value.spec)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IDSMarker) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.spec != IDSMarker.Spec.SPEC_UNKNOWN) IDSMarker.Spec.ADAPTER.encodeWithTag(writer,
            2, value.spec)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so fields are written in the opposite
      // order so that the output reads text, spec, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: IDSMarker) {
        writer.writeBytes(value.unknownFields)
        if (value.spec != IDSMarker.Spec.SPEC_UNKNOWN) IDSMarker.Spec.ADAPTER.encodeWithTag(writer,
            2, value.spec)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): IDSMarker {
        var text: String = ""
        var spec: IDSMarker.Spec = IDSMarker.Spec.SPEC_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 ->
              try {
                spec = IDSMarker.Spec.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An unrecognized enum number is kept as a varint unknown field so it survives
                // re-encoding, while spec keeps whatever value it already held.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSMarker(
          text = text,
          spec = spec,
          unknownFields = unknownFields
        )
      }

      // Only retained unknown bytes are dropped, and text and spec pass through unchanged.
      override fun redact(`value`: IDSMarker): IDSMarker = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
