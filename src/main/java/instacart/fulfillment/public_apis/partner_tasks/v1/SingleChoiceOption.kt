/*
 * Holds a proto3 message whose only declared field is the optional Row in the option_type oneof,
 * plus preserved unknown fields, and converts it through the companion ADAPTER. A null row means
 * no oneof member is set: the adapter writes nothing for it, equals compares it directly and
 * hashCode folds it in as 0. SingleChoice.ADAPTER calls this adapter for each element of its
 * options list, and this adapter in turn hands the row to Row.ADAPTER under tag 1.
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
import okio.ByteString

class SingleChoiceOption(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.Row#ADAPTER",
    oneofName = "option_type",
    schemaIndex = 0
  )
  val row: Row? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SingleChoiceOption, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      /**
       * Always throws; build instances with the constructor or with copy.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(row: Row? = this.row, unknownFields: ByteString = this.unknownFields): SingleChoiceOption
      = SingleChoiceOption(row, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SingleChoiceOption) return false
    // Unknown bytes count toward equality as well as the row.
    if (unknownFields != other.unknownFields) return false
    if (row != other.row) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the Message base field, with 0 meaning not yet computed; with row null the result
    // is unknownFields.hashCode() * 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (row?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A message with no row prints as "SingleChoiceOption{}".
    if (row != null) result += """row=$row"""
    return result.joinToString(prefix = "SingleChoiceOption{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SingleChoiceOption> = object : ProtoAdapter<SingleChoiceOption>(
      FieldEncoding.LENGTH_DELIMITED, 
      SingleChoiceOption::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.SingleChoiceOption",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(`value`: SingleChoiceOption): Int {
        var size = value.unknownFields.size
        // A null row contributes 0 bytes, so an option with no row sizes to just its unknown
        // fields.
        size += Row.ADAPTER.encodedSizeWithTag(1, value.row)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SingleChoiceOption) {
        Row.ADAPTER.encodeWithTag(writer, 1, value.row)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SingleChoiceOption) {
        // Written before the row because the reverse writer emits from the end, which leaves
        // unknown fields last, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        Row.ADAPTER.encodeWithTag(writer, 1, value.row)
      }

      override fun decode(reader: ProtoReader): SingleChoiceOption {
        var row: Row? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded row replaces the earlier ones.
            1 -> row = Row.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SingleChoiceOption(
          row = row,
          unknownFields = unknownFields
        )
      }

      // A set row is redacted through Row.ADAPTER; a null row stays null, and unknown fields are
      // dropped.
      override fun redact(`value`: SingleChoiceOption): SingleChoiceOption = value.copy(
        row = value.row?.let(Row.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
