/*
 * Models a proto3 message holding one enum field, type, plus any unrecognized wire bytes, and
 * supplies the ProtoAdapter that converts it to and from protobuf binary. Encoding skips type when
 * it equals SUBMIT_IDENTIFIER_TYPE_UNKNOWN, so that default never reaches the wire, and decoding
 * restores it when tag 1 is absent. Unrecognized tags, and enum numbers SubmitIdentifierType does
 * not list, are kept in unknownFields and written back on re-encode. equals and hashCode both
 * include unknownFields, so two messages with the same type but different preserved bytes are
 * unequal.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SubmitIdentifierAction(
  @field:WireField(
    tag=1,
    schemaIndex=0,
    adapter="instacart.fulfillment.public_apis.onboarding.shared.v1.SubmitIdentifierType#ADAPTER",
    label=WireField.Label.OMIT_IDENTITY,
  )
  val type: SubmitIdentifierType = SubmitIdentifierType.SUBMIT_IDENTIFIER_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitIdentifierAction, Nothing>(ADAPTER, unknownFields) {
  fun copy(type: SubmitIdentifierType = this.type, unknownFields: ByteString = this.unknownFields)
      = SubmitIdentifierAction(type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitIdentifierAction) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, with zero meaning not yet computed; a message
    // whose hash really is zero is simply recomputed on each call, with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // unknownFields are left out of the text, so two unequal messages can print identically.
    result += """type=$type"""
    return result.joinToString(prefix = "SubmitIdentifierAction{", separator = ", ", postfix = "}")
  }

  @Deprecated(level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("this.copy(unknownFields = ByteString.EMPTY)"), message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitIdentifierAction> = object : ProtoAdapter<SubmitIdentifierAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitIdentifierAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.SubmitIdentifierAction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/actions.proto"
    ) {
      override fun encodedSize(value: SubmitIdentifierAction): Int {
        var size = value.unknownFields.size
        // encodedSize must count exactly what encode writes, so it applies the same skip-default
        // rule; a default message with no unknown bytes has size 0.
        if (value.type != SubmitIdentifierType.SUBMIT_IDENTIFIER_TYPE_UNKNOWN) size += SubmitIdentifierType.ADAPTER.encodedSizeWithTag(1, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitIdentifierAction) {
        if (value.type != SubmitIdentifierType.SUBMIT_IDENTIFIER_TYPE_UNKNOWN) SubmitIdentifierType.ADAPTER.encodeWithTag(writer, 1, value.type)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SubmitIdentifierAction) {
        // The reverse writer fills its buffer from the end, so writing unknown bytes first here
        // places them last in the output, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.type != SubmitIdentifierType.SUBMIT_IDENTIFIER_TYPE_UNKNOWN) SubmitIdentifierType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): SubmitIdentifierAction {
        var type: SubmitIdentifierType = SubmitIdentifierType.SUBMIT_IDENTIFIER_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number missing from SubmitIdentifierType makes the enum adapter throw; the catch
            // stores the raw number as a varint unknown field under tag 1 and leaves type at its
            // default. For example, wire value 7 decodes to SUBMIT_IDENTIFIER_TYPE_UNKNOWN with
            // tag 1 = 7 in unknownFields, and re-encoding writes that 7 back.
            1 -> try {
              type = SubmitIdentifierType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitIdentifierAction(
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; the type value is kept.
      override fun redact(value: SubmitIdentifierAction): SubmitIdentifierAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
