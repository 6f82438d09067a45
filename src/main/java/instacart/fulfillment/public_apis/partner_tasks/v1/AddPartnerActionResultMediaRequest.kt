/*
 * Carries three Long identifiers, an optional Media and an optional comment as an immutable proto3
 * message, with its own ADAPTER for the wire format. The Long fields follow proto3 rules: a 0 is
 * left out of the encoding and comes back as 0. Media and comment instead use null for absent. The
 * comment is a wrapper type, which lets an empty string be sent and told apart from no comment.
 * Sizing, forward and reverse encoding, decoding and redaction all live in the adapter and must
 * treat each field the same way.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Because comment lacks the OMIT_IDENTITY label, it is written whenever it is non-null, including
 * "", unlike the Long fields, which are skipped at 0.
 */
class AddPartnerActionResultMediaRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "businessEntityId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val business_entity_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "taskActionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val task_action_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.Media#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val media: Media? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3,
  )
  val comment: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddPartnerActionResultMediaRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddPartnerActionResultMediaRequest) return false
    // Extra bytes kept from decoding take part in equality, so they must match too.
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (task_action_id != other.task_action_id) return false
    if (media != other.media) return false
    if (comment != other.comment) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once into the inherited hashCode field unless the result is 0. Each Long
    // contributes its hashCode, which folds the high and low 32 bits together.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + task_action_id.hashCode()
      result = result * 37 + (media?.hashCode() ?: 0)
      result = result * 37 + (comment?.hashCode() ?: 0)
      result = result * 37 + batch_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """business_entity_id=$business_entity_id"""
    result += """task_action_id=$task_action_id"""
    // Media and comment appear only when non-null, and comment is interpolated without sanitize;
    // the three ids always appear, 0 included.
    if (media != null) result += """media=$media"""
    if (comment != null) result += """comment=$comment"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "AddPartnerActionResultMediaRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps unknownFields unless new ones are passed, so a copied request re-encodes the same extra
   * bytes.
   */
  fun copy(
    business_entity_id: Long = this.business_entity_id,
    task_action_id: Long = this.task_action_id,
    media: Media? = this.media,
    comment: String? = this.comment,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): AddPartnerActionResultMediaRequest = AddPartnerActionResultMediaRequest(business_entity_id, task_action_id,
      media, comment, batch_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AddPartnerActionResultMediaRequest> = object :
        ProtoAdapter<AddPartnerActionResultMediaRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddPartnerActionResultMediaRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.AddPartnerActionResultMediaRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // Zero ids add nothing. For business_entity_id 300, the key takes 1 byte and the varint 2
      // bytes, 3 bytes in all; a negative id takes 10 varint bytes. A non-null comment is sized
      // even when it is empty.
      override fun encodedSize(value: AddPartnerActionResultMediaRequest): Int {
        var size = value.unknownFields.size
        size += value.business_entity_id.let { if (it != 0L) ProtoAdapter.INT64.encodedSizeWithTag(1, it) else 0 }
        size += value.task_action_id.let { if (it != 0L) ProtoAdapter.INT64.encodedSizeWithTag(2, it) else 0 }
        size += value.media?.let { Media.ADAPTER.encodedSizeWithTag(3, it) } ?: 0
        size += value.comment?.let { ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, it) } ?: 0
        size += value.batch_id.let { if (it != 0L) ProtoAdapter.INT64.encodedSizeWithTag(5, it) else 0 }
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddPartnerActionResultMediaRequest) {
        value.business_entity_id.let { if (it != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, it) }
        value.task_action_id.let { if (it != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, it) }
        value.media?.let { Media.ADAPTER.encodeWithTag(writer, 3, it) }
        value.comment?.let { ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, it) }
        value.batch_id.let { if (it != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, it) }
        // Unknown fields are appended after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: AddPartnerActionResultMediaRequest) {
        // Reverse writing starts with what must end up last, so fields go from tag 5 down to tag 1
        // to match the forward layout.
        writer.writeBytes(value.unknownFields)
        value.batch_id.let { if (it != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, it) }
        value.comment?.let { ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, it) }
        value.media?.let { Media.ADAPTER.encodeWithTag(writer, 3, it) }
        value.task_action_id.let { if (it != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, it) }
        value.business_entity_id.let { if (it != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, it) }
      }

      override fun decode(reader: ProtoReader): AddPartnerActionResultMediaRequest {
        var business_entity_id: Long = 0L
        var task_action_id: Long = 0L
        var media: Media? = null
        var comment: String? = null
        var batch_id: Long = 0L
        // Tags not matched below go to readUnknownField and are returned here, so re-encoding the
        // result keeps them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_action_id = ProtoAdapter.INT64.decode(reader)
            3 -> media = Media.ADAPTER.decode(reader)
            // A present but empty wrapper decodes to "", not null, which keeps the distinction the
            // sender made.
            4 -> comment = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddPartnerActionResultMediaRequest(
          business_entity_id = business_entity_id,
          task_action_id = task_action_id,
          media = media,
          comment = comment,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Media and comment pass through their adapters' redact, and unknown fields are dropped; the
      // numeric ids are copied unchanged.
      override fun redact(value: AddPartnerActionResultMediaRequest): AddPartnerActionResultMediaRequest = value.copy(
        media = value.media?.let(Media.ADAPTER::redact),
        comment = value.comment?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
