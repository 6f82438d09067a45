/*
 * Holds a protobuf message that pairs a session id with a double quantity, and converts it to and
 * from proto3 wire format through the companion ADAPTER. Fields at their zero value are left off
 * the wire, so decoding an absent tag gives back the same default. Tags the decoder does not
 * recognise are kept in unknownFields and written back out after the known fields. equals and
 * hashCode cover unknownFields as well as both fields, and copy is the way to derive a changed
 * instance because newBuilder always throws.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SetItemQuantityRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cycleCountSessionId",
    schemaIndex = 0,
  )
  @kotlin.jvm.JvmField
  public val cycle_count_session_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @kotlin.jvm.JvmField
  public val quantity: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetItemQuantityRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so any code that needs a modified instance has to go through
   * copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetItemQuantityRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (cycle_count_session_id != other.cycle_count_session_id) return false
    if (quantity != other.quantity) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache held by the Message base class, and 0 means not yet computed; a message
    // whose computed hash is exactly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cycle_count_session_id.hashCode()
      result = result * 37 + quantity.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at their defaults, so an empty request shows as
    // cycle_count_session_id=0, quantity=0.0.
    result += """cycle_count_session_id=$cycle_count_session_id"""
    result += """quantity=$quantity"""
    return result.joinToString(prefix = "SetItemQuantityRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    cycle_count_session_id: Long = this.cycle_count_session_id,
    quantity: Double = this.quantity,
    unknownFields: ByteString = this.unknownFields,
  ): SetItemQuantityRequest = SetItemQuantityRequest(cycle_count_session_id, quantity,
      unknownFields)

  public companion object {
    @kotlin.jvm.JvmField
    public val ADAPTER: ProtoAdapter<SetItemQuantityRequest> = object :
        ProtoAdapter<SetItemQuantityRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetItemQuantityRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.SetItemQuantityRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      public override fun encodedSize(value: SetItemQuantityRequest): Int {
        var size = value.unknownFields.size
        // INT64 is written as a varint with tag 1, so an id of 300 costs 1 tag byte plus 2 varint
        // bytes, 3 in all; a negative id always takes 10 varint bytes plus the tag.
        if (value.cycle_count_session_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.cycle_count_session_id)
        // equals on a boxed Double tells -0.0 apart from 0.0, so -0.0 is still written, costing 1
        // tag byte plus 8 fixed bytes, 9 in all; only positive zero is skipped.
        if (!value.quantity.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.quantity)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetItemQuantityRequest) {
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
        if (!value.quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        // Unknown fields go after the known ones, so a decode followed by an encode keeps tags
        // from newer schemas, placed at the end.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: SetItemQuantityRequest) {
        // ReverseProtoWriter fills its buffer from the back, so the steps run in the reverse of
        // the forward encode (unknownFields, then tag 2, then tag 1) to give the same byte order.
        writer.writeBytes(value.unknownFields)
        if (!value.quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
      }

      public override fun decode(reader: ProtoReader): SetItemQuantityRequest {
        // These defaults survive when a tag is missing; if a tag appears more than once, the last
        // value read wins.
        var cycle_count_session_id: Long = 0L
        var quantity: Double = 0.0
        // forEachTag returns the raw bytes of every tag passed to readUnknownField, and those
        // bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cycle_count_session_id = ProtoAdapter.INT64.decode(reader)
            2 -> quantity = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetItemQuantityRequest(
          cycle_count_session_id = cycle_count_session_id,
          quantity = quantity,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the session id and quantity are returned unchanged.
      public override fun redact(value: SetItemQuantityRequest): SetItemQuantityRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
