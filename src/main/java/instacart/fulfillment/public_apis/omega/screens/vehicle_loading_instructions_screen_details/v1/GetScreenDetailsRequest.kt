package instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A batch_id of 0 is the default and is never sent, so the receiver cannot tell 0 from an unset
 * id.
 */
public class GetScreenDetailsRequest(
  batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val batch_id: Long = batch_id

  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString = this.unknownFields):
      GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks "not yet cached", so a real zero hash is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/vehicle_loading_instructions_screen_details/v1/vehicle_loading_instructions_screen_details.proto"
    ) {
      override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        // Example: batch_id 150 takes 1 tag byte and 2 varint bytes, so 3 bytes. A negative id
        // always takes a 10-byte varint, so 11 bytes.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest) {
        // Unknown fields go in first because this writer builds the output from the end backward,
        // which leaves them after tag 1.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; batch_id stays readable in the redacted copy.
      override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
