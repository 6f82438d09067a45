/*
 * Defines an immutable proto3 message with a single string field, orientation_key, as tag 1, and
 * the Wire ProtoAdapter that converts it to and from protobuf bytes. An empty key is the proto3
 * default, so the adapter never writes it, and a missing tag decodes back to "". Tags other than 1
 * are kept as raw unknownFields bytes and written back out on encode, so a message passed through
 * this type keeps fields it does not declare. Equality and hashing cover both the key and those
 * kept bytes.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RecordCelebrationShownRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orientationKey",
    schemaIndex = 0
  )
  val orientation_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RecordCelebrationShownRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so create instances with the constructor or with copy instead.
   */
  @Deprecated("Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordCelebrationShownRequest) return false
    // Retained unknown bytes count toward equality, so two requests with the same key but
    // different extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (orientation_key != other.orientation_key) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message field, and 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + orientation_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the declared field is printed; unknownFields never appear in the text.
    result += """orientation_key=${sanitize(orientation_key)}"""
    return result.joinToString(prefix = "RecordCelebrationShownRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    orientation_key: String = this.orientation_key,
    unknownFields: ByteString = this.unknownFields
  ): RecordCelebrationShownRequest = RecordCelebrationShownRequest(orientation_key, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RecordCelebrationShownRequest> = object :
        ProtoAdapter<RecordCelebrationShownRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecordCelebrationShownRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.RecordCelebrationShownRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      override fun encodedSize(value: RecordCelebrationShownRequest): Int {
        var size = value.unknownFields.size
        // This must count exactly the bytes that encode writes. A request with key "" and no
        // unknown fields therefore has size 0.
        if (value.orientation_key != "") size += STRING.encodedSizeWithTag(1, value.orientation_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RecordCelebrationShownRequest) {
        if (value.orientation_key != "") STRING.encodeWithTag(writer, 1, value.orientation_key)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so writing the unknown bytes first
      // places them after field 1, the same order the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, value: RecordCelebrationShownRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.orientation_key != "") STRING.encodeWithTag(writer, 1, value.orientation_key)
      }

      override fun decode(reader: ProtoReader): RecordCelebrationShownRequest {
        // Starts at the default, so input without tag 1 gives "". If tag 1 appears more than once,
        // each decode overwrites the last, so the final value wins.
        var orientation_key: String = ""
        // forEachTag returns the bytes of every field routed to readUnknownField, and these become
        // the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> orientation_key = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RecordCelebrationShownRequest(
          orientation_key = orientation_key,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes and leaves orientation_key unchanged.
      override fun redact(value: RecordCelebrationShownRequest): RecordCelebrationShownRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
