/*
 * Defines a protobuf message (proto3) that carries one 64-bit batch_id and rides on Wire's Message
 * base class. Its companion ADAPTER converts between the object and bytes. Encoding leaves out a
 * zero batch_id, and decoding keeps unrecognized tags in unknownFields, so bytes written by a
 * newer schema survive a decode and re-encode. equals, hashCode and copy all take unknownFields
 * into account together with batch_id.
 */
package instacart.fulfillment.public_apis.picking.publix_item_locator.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Immutable value whose default batch_id of 0 is indistinguishable on the wire from an unset
 * field.
 */
class FetchTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchTokenRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so copy is the only way to derive a modified instance.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString = this.unknownFields):
      FetchTokenRequest = FetchTokenRequest(batch_id, unknownFields)

  /**
   * Two requests with equal batch_id but different retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchTokenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The base class caches the hash in super.hashCode and uses 0 to mean not yet computed, so a
   * hash that itself comes out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "FetchTokenRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchTokenRequest> = object :
        ProtoAdapter<FetchTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchTokenRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.publix_item_locator.v1.FetchTokenRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/publix_item_locator/v1/publix_item_locator.proto"
    ) {
      // Sizes must match encode exactly, so the same zero check applies; batch_id 5 costs one key
      // byte plus one varint byte, while any negative value costs a key byte plus ten varint
      // bytes.
      public override fun encodedSize(`value`: FetchTokenRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FetchTokenRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order to the forward encode, leaving unknown bytes last in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: FetchTokenRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // If tag 1 appears more than once, the last value read wins; any other tag is copied into
      // the returned unknownFields.
      public override fun decode(reader: ProtoReader): FetchTokenRequest {
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchTokenRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; batch_id is kept as is.
      public override fun redact(`value`: FetchTokenRequest): FetchTokenRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
