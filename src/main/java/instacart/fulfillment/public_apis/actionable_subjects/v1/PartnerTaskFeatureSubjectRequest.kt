/*
 * Defines a proto3 message carrying three 64-bit ids, plus the Wire adapter that turns it into
 * protobuf bytes and back. Instances come from the constructor, from copy or from ADAPTER.decode,
 * since the builder path throws. The companion ADAPTER does all the wire work and is also passed
 * to the Message base class. Encoding leaves out any id equal to 0, and decoding restores missing
 * ids to 0. Tags other than 1 to 3 are kept as raw bytes in unknownFields, so they survive a
 * decode and re-encode.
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
 * Each id defaults to 0, which proto3 treats as unset. A 0 id is never written, so an explicit 0
 * and an absent field decode to the same message.
 */
public class PartnerTaskFeatureSubjectRequest(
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
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    jsonName = "featureId",
    schemaIndex = 2,
  )
  public val feature_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerTaskFeatureSubjectRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are not supported",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws. The HIDDEN deprecation stops Kotlin source from referring to it, so there
   * is no builder route to an instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with the named fields replaced. unknownFields carry over unless
   * overridden, so unrecognised tags read earlier are still written back on the next encode.
   */
  public fun copy(
    partner_business_entity_id: Long = this.partner_business_entity_id,
    task_id: Long = this.task_id,
    feature_id: Long = this.feature_id,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerTaskFeatureSubjectRequest = PartnerTaskFeatureSubjectRequest(partner_business_entity_id, task_id,
      feature_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerTaskFeatureSubjectRequest) return false
    // unknownFields count toward equality. Two messages with the same ids but different preserved
    // extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (partner_business_entity_id != other.partner_business_entity_id) return false
    if (task_id != other.task_id) return false
    if (feature_id != other.feature_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on every call. Each step folds in one field as result *
    // 37 plus that field's hash. A Long hashes as its high and low 32 bits xor-ed, so task_id = 5
    // contributes 5.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + partner_business_entity_id.hashCode()
      result = result * 37 + task_id.hashCode()
      result = result * 37 + feature_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All three ids print even when 0, giving for example
    // PartnerTaskFeatureSubjectRequest{partner_business_entity_id=0, task_id=7, feature_id=0}.
    result += """partner_business_entity_id=$partner_business_entity_id"""
    result += """task_id=$task_id"""
    result += """feature_id=$feature_id"""
    return result.joinToString(prefix = "PartnerTaskFeatureSubjectRequest{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerTaskFeatureSubjectRequest> = object :
        ProtoAdapter<PartnerTaskFeatureSubjectRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerTaskFeatureSubjectRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.PartnerTaskFeatureSubjectRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // This must skip exactly the fields that encode skips. Otherwise the length prefix written
      // for an enclosing message would not match the bytes that follow it.
      override fun encodedSize(value: PartnerTaskFeatureSubjectRequest): Int {
        var size = value.unknownFields.size
        if (value.partner_business_entity_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.partner_business_entity_id)
        if (value.task_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.task_id)
        if (value.feature_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.feature_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PartnerTaskFeatureSubjectRequest): Unit {
        if (value.partner_business_entity_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.partner_business_entity_id)
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_id)
        if (value.feature_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.feature_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter prepends each write, so fields go out in the opposite order to the
      // forward encode. The result is the same byte layout, with tag 1 first and the unknown bytes
      // last.
      override fun encode(writer: ReverseProtoWriter, value: PartnerTaskFeatureSubjectRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.feature_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.feature_id)
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_id)
        if (value.partner_business_entity_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.partner_business_entity_id)
      }

      override fun decode(reader: ProtoReader): PartnerTaskFeatureSubjectRequest {
        var partner_business_entity_id: Long = 0L
        var task_id: Long = 0L
        var feature_id: Long = 0L
        // forEachTag reads until the message ends and returns the bytes of every field passed to
        // readUnknownField. A tag seen twice keeps its last value, and a tag never seen leaves its
        // 0 default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> partner_business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_id = ProtoAdapter.INT64.decode(reader)
            3 -> feature_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerTaskFeatureSubjectRequest(
          partner_business_entity_id = partner_business_entity_id,
          task_id = task_id,
          feature_id = feature_id,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction. Only the preserved unknown bytes are dropped, and
      // the ids come back unchanged.
      override fun redact(value: PartnerTaskFeatureSubjectRequest): PartnerTaskFeatureSubjectRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
