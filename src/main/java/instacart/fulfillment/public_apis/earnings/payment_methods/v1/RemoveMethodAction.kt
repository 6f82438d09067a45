/*
 * Carries one proto3 string, a payment method id, as an immutable message that the companion
 * ADAPTER converts to and from protobuf bytes. Encoding leaves the field out when it holds the
 * empty default, so an empty id and a missing id decode alike. Tags the decoder does not handle
 * are kept in unknownFields and written back unchanged, so they survive a decode followed by an
 * encode. Equality and hashing cover both the id and unknownFields, while toString shows only the
 * id.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RemoveMethodAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "paymentMethodId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val payment_method_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveMethodAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build changed instances through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(payment_method_id: String = this.payment_method_id, unknownFields: ByteString =
      this.unknownFields): RemoveMethodAction = RemoveMethodAction(payment_method_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveMethodAction) return false
    // Two messages with the same id but different retained unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (payment_method_id != other.payment_method_id) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the value, with zero meaning not yet computed, so a hash that truly
    // comes out as zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_method_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied to the id before it goes into the text.
    result += """payment_method_id=${sanitize(payment_method_id)}"""
    return result.joinToString(prefix = "RemoveMethodAction{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemoveMethodAction> = object : ProtoAdapter<RemoveMethodAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveMethodAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.RemoveMethodAction", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      override fun encodedSize(value: RemoveMethodAction): Int {
        // Starts from the raw length of the kept unknown bytes, since encode writes them verbatim;
        // for an id of "abc" the field adds 1 key byte, 1 length byte and 3 data bytes, 5 in all.
        var size = value.unknownFields.size
        if (value.payment_method_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.payment_method_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RemoveMethodAction) {
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RemoveMethodAction) {
        // The reverse writer fills its buffer from the end, so unknown bytes are written first
        // here to land after the field, matching the forward encode's layout.
        writer.writeBytes(value.unknownFields)
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
      }

      override fun decode(reader: ProtoReader): RemoveMethodAction {
        var payment_method_id: String = ""
        // forEachTag hands back the bytes of every tag routed to readUnknownField; if tag 1 occurs
        // twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_method_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoveMethodAction(
          payment_method_id = payment_method_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the id is kept as is.
      override fun redact(value: RemoveMethodAction): RemoveMethodAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
