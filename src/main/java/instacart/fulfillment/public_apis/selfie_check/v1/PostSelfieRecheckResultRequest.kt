/*
 * Holds a proto3 request with an inquiry id, a RecheckStatus value and a `persona_status` string,
 * and its companion adapter converts it to and from protobuf bytes. A field left at its default
 * (empty string or RECHECK_STATUS_UNKNOWN) is skipped on encode and restored on decode, so a
 * default value and a missing field read back the same. Unrecognised tags and enum numbers outside
 * RecheckStatus are kept in unknownFields and written back on encode, so such data survives a
 * round trip. equals and hashCode include unknownFields.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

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

class PostSelfieRecheckResultRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "inquiryId"
  )
  val inquiry_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.selfie_check.v1.PostSelfieRecheckResultRequest${'$'}RecheckStatus#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "recheckStatus"
  )
  val recheck_status: RecheckStatus = RecheckStatus.RECHECK_STATUS_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "personaStatus"
  )
  val persona_status: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PostSelfieRecheckResultRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    inquiry_id: String = this.inquiry_id,
    recheck_status: RecheckStatus = this.recheck_status,
    persona_status: String = this.persona_status,
    unknownFields: ByteString = this.unknownFields
  ): PostSelfieRecheckResultRequest = PostSelfieRecheckResultRequest(inquiry_id, recheck_status,
      persona_status, unknownFields)

  /**
   * Two messages with the same three fields but different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostSelfieRecheckResultRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (inquiry_id != other.inquiry_id) return false
    if (recheck_status != other.recheck_status) return false
    if (persona_status != other.persona_status) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed, so a hash that really
   * comes out as 0 is recomputed on every call; fields are folded in declaration order with
   * multiplier 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + inquiry_id.hashCode()
      result = result * 37 + recheck_status.hashCode()
      result = result * 37 + persona_status.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both strings go through sanitize, and unknownFields are left out of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """inquiry_id=${sanitize(inquiry_id)}"""
    result += """recheck_status=$recheck_status"""
    result += """persona_status=${sanitize(persona_status)}"""
    return result.joinToString(prefix = "PostSelfieRecheckResultRequest{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * This always throws, and the ERROR deprecation level stops Kotlin callers from compiling a
   * call, so copy is the way to change a field.
   */
  override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * `value` is the number written on the wire for each constant.
   */
  public enum class RecheckStatus(
    override val `value`: Int
  ) : WireEnum {
    // Zero is the proto3 default, and the encoders never write it, so on the wire it looks the
    // same as an absent field.
    RECHECK_STATUS_UNKNOWN(0),
    APPROVED(1),
    REJECTED(2),
    IN_REVIEW(3),
    CANCELLED(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<RecheckStatus> = object : EnumAdapter<RecheckStatus>(
        RecheckStatus::class, 
        Syntax.PROTO_3, 
        RecheckStatus.RECHECK_STATUS_UNKNOWN
      ) {
        // When fromValue returns null for an unlisted number, decoding fails with
        // EnumConstantNotFoundException, which the message decoder catches.
        override fun fromValue(`value`: Int): RecheckStatus? = RecheckStatus.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): RecheckStatus? = when (value) {
        0 -> RECHECK_STATUS_UNKNOWN
        1 -> APPROVED
        2 -> REJECTED
        3 -> IN_REVIEW
        4 -> CANCELLED
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostSelfieRecheckResultRequest> = object :
        ProtoAdapter<PostSelfieRecheckResultRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostSelfieRecheckResultRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.PostSelfieRecheckResultRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // The skip checks here must match encode exactly. For example, inquiry_id "abc" costs 1 tag
      // byte, 1 length byte and 3 bytes (5), and APPROVED costs 1 tag byte and 1 value byte (2),
      // giving 7 plus the unknown bytes.
      override fun encodedSize(`value`: PostSelfieRecheckResultRequest): Int {
        var size = value.unknownFields.size
        if (value.inquiry_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.inquiry_id)
        if (value.recheck_status != RecheckStatus.RECHECK_STATUS_UNKNOWN)
            size += RecheckStatus.ADAPTER.encodedSizeWithTag(2, value.recheck_status)
        if (value.persona_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.persona_status)
        return size
      }

      // Known fields are written in tag order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: PostSelfieRecheckResultRequest) {
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.inquiry_id)
        if (value.recheck_status != RecheckStatus.RECHECK_STATUS_UNKNOWN)
            RecheckStatus.ADAPTER.encodeWithTag(writer, 2, value.recheck_status)
        if (value.persona_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.persona_status)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output back to front, so these steps run in reverse to
      // produce the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: PostSelfieRecheckResultRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.persona_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.persona_status)
        if (value.recheck_status != RecheckStatus.RECHECK_STATUS_UNKNOWN)
            RecheckStatus.ADAPTER.encodeWithTag(writer, 2, value.recheck_status)
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.inquiry_id)
      }

      override fun decode(reader: ProtoReader): PostSelfieRecheckResultRequest {
        // Each local starts at its default, so a tag missing from the input leaves that default in
        // the result.
        var inquiry_id: String = ""
        var recheck_status: RecheckStatus = RecheckStatus.RECHECK_STATUS_UNKNOWN
        var persona_status: String = ""
        // forEachTag visits each field in input order and returns the bytes gathered by
        // readUnknownField and addUnknownField; if a tag repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> inquiry_id = ProtoAdapter.STRING.decode(reader)
            // An unlisted enum number leaves recheck_status unchanged and is stored as a varint
            // unknown field under tag 2, so re-encoding writes it out again.
            2 -> try {
              recheck_status = RecheckStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> persona_status = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PostSelfieRecheckResultRequest(
          inquiry_id = inquiry_id,
          recheck_status = recheck_status,
          persona_status = persona_status,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; all three declared fields are kept as they are.
      override fun redact(`value`: PostSelfieRecheckResultRequest): PostSelfieRecheckResultRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
