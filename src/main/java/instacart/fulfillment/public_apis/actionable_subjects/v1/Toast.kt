/*
 * Holds a single toast message string and converts it to and from Protocol Buffers bytes with the
 * Wire library. The companion ADAPTER reads tag 1 into message, keeps every other tag in
 * unknownFields, and writes message only when it is not empty. An empty message therefore produces
 * no bytes of its own, and decoding yields "" again.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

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

class Toast(
  message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Toast, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  /**
   * message is copied from the constructor parameter into this annotated property. OMIT_IDENTITY
   * marks "" as the value that is left out of the bytes.
   */
  public val message: String = message

  public fun copy(message: String = this.message, unknownFields: ByteString = this.unknownFields):
      Toast = Toast(message, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Toast) return false
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The hash is cached in the inherited field with 0 as the not-yet-computed marker, combining
   * unknownFields and message with factor 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "Toast{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Toast> = object : ProtoAdapter<Toast>(
      FieldEncoding.LENGTH_DELIMITED, 
      Toast::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.Toast", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // For example, message "hi" takes one key byte for tag 1, one length byte and two data
      // bytes, which is 4, plus the size of any unknown fields.
      override fun encodedSize(value: Toast): Int {
        var size = value.unknownFields.size
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Toast) {
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // With the reverse writer, unknown fields are written first so that they end up after the
      // message in the final bytes.
      override fun encode(writer: ReverseProtoWriter, value: Toast) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
      }

      override fun decode(reader: ProtoReader): Toast {
        var message: String = ""
        // A repeated tag 1 keeps the last string read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Toast(
          message = message,
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknownFields and keeps message unchanged.
      override fun redact(value: Toast): Toast = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
