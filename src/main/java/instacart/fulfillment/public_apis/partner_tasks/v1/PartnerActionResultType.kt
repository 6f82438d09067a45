/*
 * Describes a result type for a partner action as an immutable proto3 message: an id, a code, the
 * kind of value it takes, and an ordered list of PartnerActionResultChoice entries. The companion
 * ADAPTER sizes, encodes and decodes it, passing each choice to PartnerActionResultChoice.ADAPTER
 * and the value kind to PartnerActionResultValueType.ADAPTER. Fields at their defaults are skipped
 * on write. Unrecognized tags and unrecognized enum numbers are kept in unknownFields and written
 * back. Redaction clears unknown bytes at this level and in every choice.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * choices is taken as a plain parameter and stored in the class body, so it can be copied into an
 * immutable list there.
 */
public class PartnerActionResultType(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "resultTypeId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val result_type_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResultValueType#ADAPTER",
    jsonName = "valueType",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val value_type: PartnerActionResultValueType = PartnerActionResultValueType.PARTNER_ACTION_RESULT_VALUE_TYPE_UNKNOWN,
  choices: List<PartnerActionResultChoice> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerActionResultType, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResultChoice#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf copies the caller's list, so later changes to that list do not reach this
   * message. This includes the mutable list built in decode.
   */
  public val choices: List<PartnerActionResultChoice> = immutableCopyOf("choices", choices)

  /**
   * choices is compared as a list, element by element with PartnerActionResultChoice.equals, so
   * the order of choices matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerActionResultType) return false
    if (unknownFields != other.unknownFields) return false
    if (result_type_id != other.result_type_id) return false
    if (code != other.code) return false
    if (value_type != other.value_type) return false
    if (choices != other.choices) return false
    return true
  }

  /**
   * The hash is cached in the inherited field after the first call, and a computed 0 is recomputed
   * each time. The list hash depends on element order, so reordering choices changes the result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + result_type_id.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + value_type.hashCode()
      result = result * 37 + choices.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * choices appears only when it is non-empty, while the scalar fields always appear, even at
   * their defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """result_type_id=$result_type_id"""
    result += """code=${sanitize(code)}"""
    result += """value_type=$value_type"""
    if (choices.isNotEmpty()) result += """choices=$choices"""
    return result.joinToString(prefix = "PartnerActionResultType{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    result_type_id: Long = this.result_type_id,
    code: String = this.code,
    value_type: PartnerActionResultValueType = this.value_type,
    choices: List<PartnerActionResultChoice> = this.choices,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerActionResultType = PartnerActionResultType(result_type_id, code, value_type, choices,
      unknownFields)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build",
      level = DeprecationLevel.ERROR)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerActionResultType> = object :
        ProtoAdapter<PartnerActionResultType>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerActionResultType::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResultType",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // The repeated field gets no default check, and an empty list adds nothing. Each choice is
      // counted as its own tag-4 record: a key, a length prefix, then the choice's bytes. A choice
      // that encodes to 5 bytes therefore adds 7.
      override fun encodedSize(value: PartnerActionResultType): Int {
        var size = value.unknownFields.size
        if (value.result_type_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.result_type_id)
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
        if (value.value_type !=
            PartnerActionResultValueType.PARTNER_ACTION_RESULT_VALUE_TYPE_UNKNOWN) size +=
            PartnerActionResultValueType.ADAPTER.encodedSizeWithTag(3, value.value_type)
        size += PartnerActionResultChoice.ADAPTER.asRepeated().encodedSizeWithTag(4, value.choices)
        return size
      }

      // Tags 1 to 4 are written in order, with choices in list order and unknown fields last.
      override fun encode(writer: ProtoWriter, value: PartnerActionResultType) {
        if (value.result_type_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.result_type_id)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.value_type !=
            PartnerActionResultValueType.PARTNER_ACTION_RESULT_VALUE_TYPE_UNKNOWN)
            PartnerActionResultValueType.ADAPTER.encodeWithTag(writer, 3, value.value_type)
        PartnerActionResultChoice.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.choices)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run backwards because the reverse writer prepends, which yields the same bytes as
      // the forward encode, with choices still in list order.
      override fun encode(writer: ReverseProtoWriter, value: PartnerActionResultType) {
        writer.writeBytes(value.unknownFields)
        PartnerActionResultChoice.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.choices)
        if (value.value_type !=
            PartnerActionResultValueType.PARTNER_ACTION_RESULT_VALUE_TYPE_UNKNOWN)
            PartnerActionResultValueType.ADAPTER.encodeWithTag(writer, 3, value.value_type)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.result_type_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.result_type_id)
      }

      // Each tag-4 record appends one choice, so list order follows the input, while a scalar tag
      // that repeats keeps its last value.
      override fun decode(reader: ProtoReader): PartnerActionResultType {
        var result_type_id: Long = 0L
        var code: String = ""
        var value_type: PartnerActionResultValueType =
            PartnerActionResultValueType.PARTNER_ACTION_RESULT_VALUE_TYPE_UNKNOWN
        val choices = mutableListOf<PartnerActionResultChoice>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result_type_id = ProtoAdapter.INT64.decode(reader)
            2 -> code = ProtoAdapter.STRING.decode(reader)
            // An enum number that PartnerActionResultValueType does not map makes its adapter
            // throw. The number is then kept as an unknown VARINT field under tag 3, and
            // value_type stays UNKNOWN. If 9 is such a number, the decoded message reports UNKNOWN
            // but re-encodes 9 under tag 3, after the known fields.
            3 -> try {
              value_type = PartnerActionResultValueType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> choices.add(PartnerActionResultChoice.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerActionResultType(
          result_type_id = result_type_id,
          code = code,
          value_type = value_type,
          choices = choices,
          unknownFields = unknownFields
        )
      }

      // redactElements runs PartnerActionResultChoice.ADAPTER.redact on each choice, so their
      // unknown fields are cleared as well. No scalar field here is marked redacted.
      override fun redact(value: PartnerActionResultType): PartnerActionResultType = value.copy(
        choices = value.choices.redactElements(PartnerActionResultChoice.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
