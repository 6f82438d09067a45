/*
 * Carries the request to create a cycle count session, holding one optional 64-bit item id sent as
 * an Int64Value wrapper. Unlike a plain proto3 integer, it can be absent (null) while 0 remains a
 * real value. The companion ADAPTER writes tag 1 only when the id is non-null. It keeps bytes for
 * unrecognised tags in unknownFields and rebuilds the message from both on decode. Equality,
 * hashing and toString all treat null as absent rather than as 0.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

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
 * The id defaults to null, meaning "not given"; passing 0L gives a set field that does get
 * encoded.
 */
public class CreateCycleCountSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "cycleCountItemId",
    schemaIndex = 0,
  )
  public val cycle_count_item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateCycleCountSessionRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(cycle_count_item_id: Long? = this.cycle_count_item_id, unknownFields: ByteString
      = this.unknownFields): CreateCycleCountSessionRequest =
      CreateCycleCountSessionRequest(cycle_count_item_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateCycleCountSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (cycle_count_item_id != other.cycle_count_item_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null id contributes 0, the same as an id of 0L; equals still tells the two apart.
      result = result * 37 + (cycle_count_item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null id is left out, so the default request prints as CreateCycleCountSessionRequest{}.
    if (cycle_count_item_id != null) result += """cycle_count_item_id=$cycle_count_item_id"""
    return result.joinToString(prefix = "CreateCycleCountSessionRequest{", separator = ", ", postfix
        = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateCycleCountSessionRequest> = object :
        ProtoAdapter<CreateCycleCountSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateCycleCountSessionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateCycleCountSessionRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      override fun encodedSize(`value`: CreateCycleCountSessionRequest): Int {
        var size = value.unknownFields.size
        // The check is for null, not 0, so an id of 0L still adds bytes here, matching encode.
        if (value.cycle_count_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.cycle_count_item_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateCycleCountSessionRequest) {
        if (value.cycle_count_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.cycle_count_item_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateCycleCountSessionRequest) {
        writer.writeBytes(value.unknownFields)
        // With one known field, writing unknown bytes first in the reverse writer still puts them
        // after tag 1 in the final output.
        if (value.cycle_count_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.cycle_count_item_id)
      }

      override fun decode(reader: ProtoReader): CreateCycleCountSessionRequest {
        var cycle_count_item_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 is decoded as a wrapper message and overwrites the previous value, so the
            // last one wins; with no tag 1, the id stays null.
            1 -> cycle_count_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateCycleCountSessionRequest(
          cycle_count_item_id = cycle_count_item_id,
          unknownFields = unknownFields
        )
      }

      // A null id stays null; a set id is passed through the wrapper adapter's own redact. The
      // unknown bytes are always dropped.
      override fun redact(`value`: CreateCycleCountSessionRequest): CreateCycleCountSessionRequest =
          value.copy(
        cycle_count_item_id = value.cycle_count_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
