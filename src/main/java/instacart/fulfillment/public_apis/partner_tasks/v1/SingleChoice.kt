/*
 * Holds a proto3 message made of a repeated list of SingleChoiceOption values plus any unknown
 * fields, and converts it to and from wire bytes through the companion ADAPTER. Both the
 * constructor and copy store the list through immutableCopyOf. equals, hashCode and toString cover
 * the options and the preserved unknown bytes. The adapter sizes, writes, reads and redacts the
 * list by handing each element to SingleChoiceOption.ADAPTER under field tag 1.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class SingleChoice(
  options: List<SingleChoiceOption> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SingleChoice, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.SingleChoiceOption#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Each element is encoded as its own tag-1 length-delimited record, so an empty list writes
   * nothing and decodes back to an empty list.
   */
  val options: List<SingleChoiceOption> = immutableCopyOf("options", options)

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(options: List<SingleChoiceOption> = this.options, unknownFields: ByteString =
      this.unknownFields): SingleChoice = SingleChoice(options, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SingleChoice) return false
    // Unknown fields take part in equality, so two messages with the same options but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (options != other.options) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, where 0 means not yet computed, so it is
    // worked out on the first call and then reused: result = unknownFields.hashCode() * 37 +
    // options.hashCode().
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + options.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as just "SingleChoice{}".
    if (options.isNotEmpty()) result += """options=$options"""
    return result.joinToString(prefix = "SingleChoice{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SingleChoice> = object : ProtoAdapter<SingleChoice>(
      FieldEncoding.LENGTH_DELIMITED, 
      SingleChoice::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.SingleChoice", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(`value`: SingleChoice): Int {
        var size = value.unknownFields.size
        // Example: two options whose bodies are 3 bytes each cost 1 tag byte + 1 length byte + 3
        // bytes apiece, so 10 bytes plus the unknown bytes.
        size += SingleChoiceOption.ADAPTER.asRepeated().encodedSizeWithTag(1, value.options)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SingleChoice) {
        SingleChoiceOption.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.options)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SingleChoice) {
        // The reverse writer fills its buffer from the end, so writing unknown fields first here
        // places them last in the output, matching the forward encode above.
        writer.writeBytes(value.unknownFields)
        SingleChoiceOption.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.options)
      }

      override fun decode(reader: ProtoReader): SingleChoice {
        val options = mutableListOf<SingleChoiceOption>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record adds one element, in the order read.
            1 -> options.add(SingleChoiceOption.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SingleChoice(
          options = options,
          unknownFields = unknownFields
        )
      }

      // Each option is redacted through SingleChoiceOption.ADAPTER, and unknown fields are
      // dropped.
      override fun redact(`value`: SingleChoice): SingleChoice = value.copy(
        options = value.options.redactElements(SingleChoiceOption.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
