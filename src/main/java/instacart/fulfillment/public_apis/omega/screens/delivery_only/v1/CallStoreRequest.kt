/*
 * Carries the single batch id of a CallStore call as a proto3 message, keeping any unrecognized
 * tags as raw bytes. The companion ADAPTER sizes, encodes and decodes it and omits a zero
 * batch_id. A request with batch_id 0 and no unknown bytes therefore encodes to zero bytes.
 * equals, hashCode and copy cover batch_id and unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_only.v1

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
 * CallStore request.
 */
public class CallStoreRequest(
  batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStoreRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is a varint. OMIT_IDENTITY means a batch_id of 0 is never written, so the receiver sees
   * 0 whether it was set or not.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = batch_id

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStoreRequest) return false
    // Unknown bytes take part in equality, so equal batch ids alone do not make two requests
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means "not computed yet"; the class is immutable, so once stored the
    // cache never goes stale.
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
    return result.joinToString(prefix = "CallStoreRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps the current unknownFields unless a new value is passed.
   */
  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString =
      this.unknownFields): CallStoreRequest = CallStoreRequest(batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallStoreRequest> = object :
        ProtoAdapter<CallStoreRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallStoreRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_only/v1/call_store.proto"
    ) {
      public override fun encodedSize(value: CallStoreRequest): Int {
        var size = value.unknownFields.size
        // Example: batch_id 300 adds 1 tag byte and 2 varint bytes, 3 in all. A negative id always
        // takes 10 varint bytes plus the tag, 11 in all.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CallStoreRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first into the reverse buffer, so they end up after the batch
      // id, as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: CallStoreRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): CallStoreRequest {
        var batch_id: Long = 0L
        // If tag 1 appears more than once, the last value wins; other tags are kept as unknown
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallStoreRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; the batch id survives redaction.
      public override fun redact(value: CallStoreRequest): CallStoreRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
