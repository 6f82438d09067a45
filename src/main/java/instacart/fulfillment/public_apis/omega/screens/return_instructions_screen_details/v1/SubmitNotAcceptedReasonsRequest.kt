/*
 * Defines a proto3 request message carrying a batch id, a name string and a reasons string,
 * together with the ProtoAdapter that sizes, writes, reads and redacts it. Any field equal to its
 * proto3 default (0L or the empty string) is left off the wire, so after decoding an absent field
 * and a default one look the same. Tags the decoder does not recognise are collected into
 * unknownFields and written back out on encode, so a message passed through this type keeps data
 * from a newer schema. Equality and hashing cover the three fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class SubmitNotAcceptedReasonsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "associateFullName",
    schemaIndex = 1,
  )
  val associate_full_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "notAcceptedReasons",
    schemaIndex = 2,
  )
  val not_accepted_reasons: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitNotAcceptedReasonsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; to derive a changed message, use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitNotAcceptedReasonsRequest) return false
    // Retained unknown bytes take part in equality, so two messages with identical known fields
    // but different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (associate_full_name != other.associate_full_name) return false
    if (not_accepted_reasons != other.not_accepted_reasons) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not computed yet"; a
    // message whose real hash is 0 is simply recomputed on each call with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37, in declaration order, starting from the
      // unknownFields hash, so changing the field order changes the hash values.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + associate_full_name.hashCode()
      result = result * 37 + not_accepted_reasons.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    // The two strings go through sanitize before being printed, while batch_id is printed raw; all
    // three fields always appear, even when they hold defaults.
    result += """associate_full_name=${sanitize(associate_full_name)}"""
    result += """not_accepted_reasons=${sanitize(not_accepted_reasons)}"""
    return result.joinToString(prefix = "SubmitNotAcceptedReasonsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance instead of mutating this one, and the default arguments keep every field
   * not named, including unknownFields.
   */
  fun copy(
    batch_id: Long = this.batch_id,
    associate_full_name: String = this.associate_full_name,
    not_accepted_reasons: String = this.not_accepted_reasons,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitNotAcceptedReasonsRequest = SubmitNotAcceptedReasonsRequest(batch_id, associate_full_name,
      not_accepted_reasons, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SubmitNotAcceptedReasonsRequest> = object :
        ProtoAdapter<SubmitNotAcceptedReasonsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitNotAcceptedReasonsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitNotAcceptedReasonsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      // Must agree byte for byte with both encode methods. For example, batch_id = 5 adds 2 bytes
      // (a one-byte key for tag 1 and a one-byte varint), while a negative batch_id needs a
      // 10-byte varint; both default strings add nothing.
      override fun encodedSize(value: SubmitNotAcceptedReasonsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.associate_full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.associate_full_name)
        if (value.not_accepted_reasons != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.not_accepted_reasons)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitNotAcceptedReasonsRequest) {
        // The forward writer emits tags in ascending order, and the unknown bytes go last.
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.associate_full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.associate_full_name)
        if (value.not_accepted_reasons != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.not_accepted_reasons)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so calling in the opposite
      // order yields the same layout as the forward encode: tag 1, then 2, then 3, then the
      // unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: SubmitNotAcceptedReasonsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.not_accepted_reasons != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.not_accepted_reasons)
        if (value.associate_full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.associate_full_name)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): SubmitNotAcceptedReasonsRequest {
        var batch_id: Long = 0L
        var associate_full_name: String = ""
        var not_accepted_reasons: String = ""
        // Locals start at the proto3 defaults so missing tags decode to 0L or "". If a tag
        // repeats, the later value overwrites the earlier one, and every other tag's bytes are
        // returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> associate_full_name = ProtoAdapter.STRING.decode(reader)
            3 -> not_accepted_reasons = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitNotAcceptedReasonsRequest(
          batch_id = batch_id,
          associate_full_name = associate_full_name,
          not_accepted_reasons = not_accepted_reasons,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; batch_id and both strings are returned unchanged.
      override fun redact(value: SubmitNotAcceptedReasonsRequest): SubmitNotAcceptedReasonsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

  }
}
