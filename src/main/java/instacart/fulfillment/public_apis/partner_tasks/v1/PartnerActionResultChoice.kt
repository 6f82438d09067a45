/*
 * Models one selectable choice as an immutable proto3 message holding an id, a code and a value,
 * and serializes it through the companion ADAPTER. Fields equal to their defaults (0 and empty
 * string) are not written, and encodedSize uses the same tests, so the computed length matches the
 * bytes written. Decoding accepts fields in any order and keeps unrecognized tags as
 * unknownFields, which encode writes back, so extra data survives a round trip.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each field defaults to its proto3 identity value, and OMIT_IDENTITY means a field left at that
 * value is not written. A choice with id 0 and empty strings therefore encodes as only its unknown
 * fields. value_ maps to the schema field named value.
 */
public class PartnerActionResultChoice(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "actionResultChoiceId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val action_result_choice_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "value",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val value_: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerActionResultChoice, Nothing>(ADAPTER, unknownFields) {
  /**
   * unknownFields is compared too, so two choices with the same id, code and value still differ if
   * only one carries unrecognized tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerActionResultChoice) return false
    if (unknownFields != other.unknownFields) return false
    if (action_result_choice_id != other.action_result_choice_id) return false
    if (code != other.code) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * The hash is computed once and cached in the field inherited from Message. A hash that happens
   * to equal 0 looks uncomputed, so it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action_result_choice_id.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + value_.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * sanitize backslash-escapes commas, braces, brackets and backslashes in the strings, so their
   * content cannot be mistaken for the separators.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action_result_choice_id=$action_result_choice_id"""
    result += """code=${sanitize(code)}"""
    result += """value_=${sanitize(value_)}"""
    return result.joinToString(prefix = "PartnerActionResultChoice{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    action_result_choice_id: Long = this.action_result_choice_id,
    code: String = this.code,
    value_: String = this.value_,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerActionResultChoice = PartnerActionResultChoice(action_result_choice_id, code, value_,
      unknownFields)

  /**
   * The ERROR level stops Kotlin callers from compiling a call, and the body always throws if it
   * is reached anyway.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build",
      level = DeprecationLevel.ERROR)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerActionResultChoice> = object :
        ProtoAdapter<PartnerActionResultChoice>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerActionResultChoice::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResultChoice",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // This must agree with encode, because the writer relies on this size for the length prefix
      // when the message is nested. For id 5, code "A" and an empty value, tag 1 takes 2 bytes
      // (key and varint). Tag 2 takes 3 bytes (key, length and one character), so the total is 5.
      override fun encodedSize(value: PartnerActionResultChoice): Int {
        var size = value.unknownFields.size
        if (value.action_result_choice_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.action_result_choice_id)
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
        if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PartnerActionResultChoice) {
        if (value.action_result_choice_id != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.action_result_choice_id)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so the steps run in the opposite order
      // to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PartnerActionResultChoice) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.action_result_choice_id != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.action_result_choice_id)
      }

      // A repeated tag overwrites the earlier value, so the last occurrence wins. A tag absent
      // from the input leaves its default.
      override fun decode(reader: ProtoReader): PartnerActionResultChoice {
        var action_result_choice_id: Long = 0L
        var code: String = ""
        var value_: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> action_result_choice_id = ProtoAdapter.INT64.decode(reader)
            2 -> code = ProtoAdapter.STRING.decode(reader)
            3 -> value_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerActionResultChoice(
          action_result_choice_id = action_result_choice_id,
          code = code,
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops the unknown fields.
      override fun redact(value: PartnerActionResultChoice): PartnerActionResultChoice =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
