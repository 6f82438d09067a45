/*
 * Holds a proto3 request with one int64 field, warehouse_id, and the Wire ProtoAdapter that sizes,
 * writes, reads and redacts it. Each instance passes ADAPTER to the Message base. Bytes under any
 * tag other than 1 are kept in unknownFields, so they survive a decode followed by a re-encode.
 */
package instacart.fulfillment.public_apis.support_and_protect.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SendReturnCodesToShopperRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "warehouseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val warehouse_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SendReturnCodesToShopperRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so fields are changed through copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(warehouse_id: Long = this.warehouse_id, unknownFields: ByteString =
      this.unknownFields): SendReturnCodesToShopperRequest = SendReturnCodesToShopperRequest(warehouse_id,
      unknownFields)

  /**
   * Unknown bytes count toward equality, so two requests with the same warehouse_id but different
   * unknownFields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendReturnCodesToShopperRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (warehouse_id != other.warehouse_id) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a hash
   * that really is 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: if unknownFields hashes to u and warehouse_id is 5, the result is u * 37 + 5.
      result = result * 37 + warehouse_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only warehouse_id is printed, and unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_id=$warehouse_id"""
    return result.joinToString(prefix = "SendReturnCodesToShopperRequest{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendReturnCodesToShopperRequest> = object :
        ProtoAdapter<SendReturnCodesToShopperRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendReturnCodesToShopperRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/support_and_protect/v1/checkout_code.proto"
    ) {
      override fun encodedSize(`value`: SendReturnCodesToShopperRequest): Int {
        var size = value.unknownFields.size
        // A zero id adds nothing. Otherwise the size is one tag byte plus the varint, so 300 costs
        // 1 + 2 = 3 bytes, and any negative id takes a 10-byte varint.
        if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.warehouse_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SendReturnCodesToShopperRequest) {
        if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.warehouse_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields are written first to
      // land after tag 1, which gives the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SendReturnCodesToShopperRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.warehouse_id)
      }

      override fun decode(reader: ProtoReader): SendReturnCodesToShopperRequest {
        var warehouse_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins; if it is absent, the id stays
            // 0.
            1 -> warehouse_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendReturnCodesToShopperRequest(
          warehouse_id = warehouse_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown bytes are dropped.
      override fun redact(`value`: SendReturnCodesToShopperRequest): SendReturnCodesToShopperRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
