/*
 * Describes a divider's visual style as a proto3 message holding a single Spec enum value, paired
 * with a Wire adapter that sizes, writes, reads and redacts it. SPEC_UNKNOWN (wire number 0) acts
 * as the identity value: it is omitted when encoding and is the result when tag 1 is absent. A
 * number on the wire with no matching Spec constant does not fail decoding. It is kept in
 * unknownFields, so it is written back on re-encode, while spec itself reads SPEC_UNKNOWN.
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
import okio.ByteString

/**
 * Defines visual specifications for a divider.
 */
public class IDSDivider(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSDivider${'$'}Spec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val spec: Spec = Spec.SPEC_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSDivider, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds the result through the constructor with the given or current values.
   */
  public fun copy(spec: Spec = this.spec, unknownFields: ByteString = this.unknownFields): IDSDivider =
      IDSDivider(spec, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSDivider) return false
    if (unknownFields != other.unknownFields) return false
    if (spec != other.spec) return false
    return true
  }

  /**
   * The result is cached in the inherited field with 0 as "not computed", so a true hash of 0 is
   * recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + spec.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * unknownFields, including any preserved unrecognised spec number, are not shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """spec=$spec"""
    return result.joinToString(", ", "IDSDivider{", "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSDivider> = object : ProtoAdapter<IDSDivider>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSDivider::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSDivider", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_divider.proto"
    ) {
      public override fun encodedSize(`value`: IDSDivider): Int {
        var size = value.unknownFields.size
        // For example, SPEC_SECTION costs one tag byte plus a one-byte varint 1, for 2 bytes,
        // while SPEC_UNKNOWN costs nothing.
        if (value.spec != Spec.SPEC_UNKNOWN) size += Spec.ADAPTER.encodedSizeWithTag(1, value.spec)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: IDSDivider) {
        if (value.spec != Spec.SPEC_UNKNOWN) Spec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        writer.writeBytes(value.unknownFields)
      }

      // Steps are reversed because ReverseProtoWriter writes back to front, giving the same layout
      // as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: IDSDivider) {
        writer.writeBytes(value.unknownFields)
        if (value.spec != Spec.SPEC_UNKNOWN) Spec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      public override fun decode(reader: ProtoReader): IDSDivider {
        var spec: Spec = Spec.SPEC_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmatched number such as 7 raises EnumConstantNotFoundException. It is recorded
            // as a varint unknown field under tag 1, and spec keeps its previous value.
            1 -> try {
              spec = Spec.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSDivider(
          spec = spec,
          unknownFields = unknownFields
        )
      }

      // Dropping unknownFields also discards any preserved unrecognised spec numbers.
      public override fun redact(`value`: IDSDivider): IDSDivider = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }

  /**
   * value is the number written on the wire for each constant.
   */
  public enum class Spec(
    public override val value: Int,
  ) : WireEnum {
    SPEC_UNKNOWN(0),
    SPEC_SECTION(1),
    SPEC_SUBSECTION(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Spec> = object : EnumAdapter<Spec>(
        Spec::class, 
        Syntax.PROTO_3, 
        SPEC_UNKNOWN
      ) {
        // Returning null here is what makes the adapter raise the exception that decode catches.
        public override fun fromValue(value: Int): Spec? = Spec.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Spec? = when (value) {
        0 -> SPEC_UNKNOWN
        1 -> SPEC_SECTION
        2 -> SPEC_SUBSECTION
        else -> null
      }
    }
  }
}
