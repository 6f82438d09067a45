/*
 * An immutable proto3 message that holds a 64-bit id, a code string and an optional nested
 * PartnerActionResultType, plus any bytes for unrecognised tags, kept in unknownFields. The
 * companion ADAPTER is the only codec. encodedSize and both encode overloads skip each field that
 * holds its default (0, empty string or null), so the computed size and the written bytes always
 * agree. decode rebuilds a message from the tags it reads, and redact passes the nested type
 * through its own adapter and drops the unknown bytes.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * OMIT_IDENTITY means a field at its default value is not written, so a decoded message cannot
 * tell an explicit 0 or "" from an absent field.
 */
class PartnerAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "actionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val action_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResultType#ADAPTER",
    jsonName = "resultType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val result_type: PartnerActionResultType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PartnerAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported for this message")
  public override fun newBuilder(): Nothing {
    // Always throws, so callers build values with the constructor or with copy.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerAction) return false
    // Unknown bytes take part in equality, so two messages with equal known fields but different
    // unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (action_id != other.action_id) return false
    if (code != other.code) return false
    if (result_type != other.result_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the superclass field, and 0 means not yet computed, so a message whose
    // real hash is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action_id.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + (result_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "action_id=$action_id"
    result += "code=${sanitize(code)}"
    // action_id and code are always printed, even at their defaults, but result_type is printed
    // only when set.
    if (result_type != null) result += "result_type=$result_type"
    return result.joinToString(prefix = "PartnerAction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    action_id: Long = this.action_id,
    code: String = this.code,
    result_type: PartnerActionResultType? = this.result_type,
    unknownFields: ByteString = this.unknownFields
  ): PartnerAction = PartnerAction(action_id, code, result_type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerAction> = object : ProtoAdapter<PartnerAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerAction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: PartnerAction): Int {
        var size = value.unknownFields.size
        // For an empty message (0, "" and null), every branch is skipped and the size equals
        // unknownFields.size.
        if (value.action_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.action_id)
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
        if (value.result_type != null) size +=
            PartnerActionResultType.ADAPTER.encodedSizeWithTag(3, value.result_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PartnerAction) {
        if (value.action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.action_id)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.result_type != null) PartnerActionResultType.ADAPTER.encodeWithTag(writer, 3,
            value.result_type)
        // Unknown bytes are written after the known tags so that they survive a decode and encode
        // round trip.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PartnerAction) {
        // ReverseProtoWriter builds output from the back, so writing in the reverse order gives
        // the same layout as the forward encode: tags 1, 2 and 3, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.result_type != null) PartnerActionResultType.ADAPTER.encodeWithTag(writer, 3,
            value.result_type)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.action_id)
      }

      public override fun decode(reader: ProtoReader): PartnerAction {
        var action_id: Long = 0L
        var code: String = ""
        var result_type: PartnerActionResultType? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField. If a tag repeats,
        // the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> action_id = ProtoAdapter.INT64.decode(reader)
            2 -> code = ProtoAdapter.STRING.decode(reader)
            3 -> result_type = PartnerActionResultType.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerAction(
          action_id = action_id,
          code = code,
          result_type = result_type,
          unknownFields = unknownFields
        )
      }

      // action_id and code are kept as they are; only the nested type is redacted, and unknown
      // bytes are cleared.
      public override fun redact(`value`: PartnerAction): PartnerAction = value.copy(
        result_type = value.result_type?.let(PartnerActionResultType.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
