/*
 * Holds the request for GetScreenDetails: a batch id, an ordered list of work-unit ids, and any
 * field bytes the decoder did not recognise. The companion ADAPTER turns instances into protobuf
 * bytes and back, and decode feeds its results straight into the constructor. equals, hashCode and
 * toString all read the same fields, and copy is the only way to derive a changed instance, which
 * redact also relies on. The hash is computed once and then stored in the Message base class.
 */
package instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * batch_id uses OMIT_IDENTITY, so the proto3 default of 0 is treated as absent and is never put on
 * the wire.
 */
public class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  ordered_work_unit_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * PACKED means every id is written together as one length-delimited run under tag 2, rather than
   * one tag per id.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderedWorkUnitIds",
    schemaIndex = 1,
  )
  public val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids",
      ordered_work_unit_ids)

  /**
   * This always throws, so callers build changed messages with copy instead.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count toward equality, so two requests with the same batch and ids but different
   * unrecognised fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
    return true
  }

  /**
   * A stored value of 0 means the hash has not been computed yet, so a hash that really comes out
   * as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + ordered_work_unit_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    // batch_id always appears, but the id list only appears when it is non-empty; for example,
    // batch 5 with no ids prints GetScreenDetailsRequest{batch_id=5}.
    if (ordered_work_unit_ids.isNotEmpty()) result +=
        """ordered_work_unit_ids=$ordered_work_unit_ids"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(batch_id: Long = this.batch_id, ordered_work_unit_ids: List<Long> =
      this.ordered_work_unit_ids, unknownFields: ByteString = this.unknownFields):
      GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, ordered_work_unit_ids,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> =
        object : ProtoAdapter<GetScreenDetailsRequest>(
          FieldEncoding.LENGTH_DELIMITED, 
          GetScreenDetailsRequest::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsRequest", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
        ) {
          // The size must match exactly what encode writes, so it skips a zero batch_id in the
          // same way; for example, batch_id 1 adds two bytes, one for the tag key and one for the
          // varint value.
          public override fun encodedSize(value: GetScreenDetailsRequest): Int {
            var size = value.unknownFields.size
            if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
            size +=
                ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.ordered_work_unit_ids)
            return size
          }

          // No field here is marked as redacted, so only the unknown bytes are dropped and
          // batch_id and the ids pass through unchanged.
          public override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest =
              value.copy(
            unknownFields = ByteString.EMPTY
          )

          // Known fields are written in tag order, and the unknown bytes are appended last.
          public override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
            if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.ordered_work_unit_ids)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer from back to front, so the steps run in the
          // opposite order to give the same byte layout as the forward encode.
          public override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.ordered_work_unit_ids)
            if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
          }

          // Any field missing from the input keeps its proto3 default of 0 or an empty list. If
          // tag 1 repeats, the last value wins. Each value read under tag 2 is appended, so the
          // ids keep their arrival order.
          public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
            var batch_id: Long = 0L
            val ordered_work_unit_ids = mutableListOf<Long>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                2 -> ordered_work_unit_ids.add(ProtoAdapter.INT64.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return GetScreenDetailsRequest(
              batch_id = batch_id,
              ordered_work_unit_ids = ordered_work_unit_ids,
              unknownFields = unknownFields
            )
          }
        }

    private const val serialVersionUID: Long = 0L
  }
}
