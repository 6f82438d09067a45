/*
 * An immutable proto3 message that carries two int64 identifiers: a batch id and an order delivery
 * id. The companion ADAPTER handles all wire conversion. Both ids default to 0, which is also what
 * an absent tag decodes to, so an explicit zero and an omitted id cannot be told apart. Tags that
 * are not recognised are kept in unknownFields, included in equality and hashing, and written back
 * on encode.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

public class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderDeliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws. Use copy to get a modified instance.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Both ids and the retained unknown bytes must match for two requests to be equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  /**
   * The value is cached in the field inherited from Message, with 0 meaning "not yet computed".
   * Each Long id is folded in after a multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both ids are always listed, even when they are 0, because they are primitives and never null.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Unless overridden, the copy keeps the same unknownFields bytes.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/extra_items_screen_details/v1/self_resolution_extra_items_screen_details_service.proto"
    ) {
      // A zero id is skipped, matching encode. Otherwise the id costs a one-byte tag plus its
      // varint. For example, batch_id = 300 needs 2 value bytes, so it adds 3. A negative id
      // always takes a 10-byte varint, so it adds 11.
      public override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      // Fields are written in tag order and followed by the retained unknown bytes. The skip
      // conditions must stay in step with encodedSize.
      public override fun `encode`(writer: ProtoWriter, `value`: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so the fields are written in reverse tag
      // order. This reproduces the forward byte layout.
      public override fun `encode`(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        // Tags 1 and 2 are read as int64. Any other tag is stored through readUnknownField and
        // returned as the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Neither id is marked for redaction, so both are kept as they are. Only the retained
      // unknown bytes are dropped.
      public override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
