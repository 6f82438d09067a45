/*
 * Defines a proto3 message with two 64-bit ids and an optional subject type, plus the Wire adapter
 * that turns it into protobuf bytes and back. The ids follow proto3 rules, where 0 means unset.
 * subject_type uses the StringValue wrapper adapter, so null means absent and any non-null string,
 * empty included, is written. Size, encoding and decoding all go through the companion ADAPTER,
 * and tags other than 1 to 3 survive a round trip in unknownFields.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * The ids default to 0 and are left off the wire when 0. subject_type defaults to null, and null
 * is the only value encode leaves out for it.
 */
public class PartnerTaskSubjectRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    jsonName = "partnerBusinessEntityId",
    schemaIndex = 0,
  )
  public val partner_business_entity_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    jsonName = "taskId",
    schemaIndex = 1,
  )
  public val task_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "subjectType",
    schemaIndex = 2,
  )
  public val subject_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerTaskSubjectRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are not supported",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws. The HIDDEN deprecation stops Kotlin callers from referring to it, so
   * instances come only from the constructor, copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with the named fields replaced. Existing unknownFields are kept unless
   * a caller passes new ones.
   */
  public fun copy(
    partner_business_entity_id: Long = this.partner_business_entity_id,
    task_id: Long = this.task_id,
    subject_type: String? = this.subject_type,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerTaskSubjectRequest = PartnerTaskSubjectRequest(partner_business_entity_id, task_id,
      subject_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerTaskSubjectRequest) return false
    // Preserved unknown bytes take part in equality, so messages that differ only in extra tags
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (partner_business_entity_id != other.partner_business_entity_id) return false
    if (task_id != other.task_id) return false
    if (subject_type != other.subject_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed. A null subject_type
    // hashes as 0 through Kotlin's nullable hashCode, so it folds in as result * 37 plus 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + partner_business_entity_id.hashCode()
      result = result * 37 + task_id.hashCode()
      result = result * 37 + subject_type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """partner_business_entity_id=$partner_business_entity_id"""
    result += """task_id=$task_id"""
    // subject_type prints only when non-null.
    // PartnerTaskSubjectRequest{partner_business_entity_id=3, task_id=0} therefore means it was
    // null, not empty.
    if (subject_type != null) result += """subject_type=$subject_type"""
    return result.joinToString(prefix = "PartnerTaskSubjectRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerTaskSubjectRequest> = object :
        ProtoAdapter<PartnerTaskSubjectRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerTaskSubjectRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.PartnerTaskSubjectRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      override fun encodedSize(value: PartnerTaskSubjectRequest): Int {
        var size = value.unknownFields.size
        if (value.partner_business_entity_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.partner_business_entity_id)
        if (value.task_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.task_id)
        // This null check mirrors encode, so the wrapper is counted only when present and
        // encodedSize matches the bytes actually written.
        if (value.subject_type != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.subject_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PartnerTaskSubjectRequest): Unit {
        if (value.partner_business_entity_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.partner_business_entity_id)
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_id)
        if (value.subject_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.subject_type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter prepends each write, so fields are emitted backward here. The finished
      // bytes match the forward encode: tag 1 first, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: PartnerTaskSubjectRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.subject_type != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.subject_type)
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_id)
        if (value.partner_business_entity_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.partner_business_entity_id)
      }

      override fun decode(reader: ProtoReader): PartnerTaskSubjectRequest {
        var partner_business_entity_id: Long = 0L
        var task_id: Long = 0L
        var subject_type: String? = null
        // Fields not present keep their defaults of 0 or null. A repeated tag overwrites the
        // earlier value, and unrecognised tags are collected into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> partner_business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_id = ProtoAdapter.INT64.decode(reader)
            3 -> subject_type = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerTaskSubjectRequest(
          partner_business_entity_id = partner_business_entity_id,
          task_id = task_id,
          subject_type = subject_type,
          unknownFields = unknownFields
        )
      }

      // A present subject_type is passed through the STRING_VALUE adapter's own redact, and the
      // preserved unknown bytes are dropped. The ids are kept as they are.
      override fun redact(value: PartnerTaskSubjectRequest): PartnerTaskSubjectRequest =
          value.copy(subject_type = value.subject_type?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
