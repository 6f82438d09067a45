/*
 * Wraps a single Demand enum value as a proto3 message, with the companion ADAPTER handling size,
 * encoding and decoding. DEMAND_UNKNOWN is the default and is never written, so a response holding
 * it with no unknown fields encodes to zero bytes. On decode, an enum number that Demand.ADAPTER
 * does not recognize is kept as an unknown varint field instead of failing. That number is written
 * back out unchanged on re-encode.
 */
package instacart.fulfillment.public_apis.lfw.stores.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint.Demand
import okio.ByteString

class GetStoreBusynessResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint${'$'}Demand#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val demand: Demand = Demand.DEMAND_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStoreBusynessResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws AssertionError; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(demand: Demand = this.demand, unknownFields: ByteString = this.unknownFields):
      GetStoreBusynessResponse = GetStoreBusynessResponse(demand, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStoreBusynessResponse) return false
    // Preserved unknown bytes, including unrecognized demand numbers, make otherwise matching
    // responses unequal.
    if (unknownFields != other.unknownFields) return false
    if (demand != other.demand) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class field with 0 meaning not yet computed, so a true hash of 0 is
    // simply recomputed each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + demand.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """demand=$demand"""
    return result.joinToString(prefix = "GetStoreBusynessResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStoreBusynessResponse> = object :
        ProtoAdapter<GetStoreBusynessResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStoreBusynessResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreBusynessResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto"
    ) {
      override fun encodedSize(value: GetStoreBusynessResponse): Int {
        var size = value.unknownFields.size
        // Skipping DEMAND_UNKNOWN here must match both encode methods, or the reported size would
        // disagree with the bytes written.
        if (value.demand != Demand.DEMAND_UNKNOWN) size += Demand.ADAPTER.encodedSizeWithTag(1,
            value.demand)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetStoreBusynessResponse) {
        if (value.demand != Demand.DEMAND_UNKNOWN) Demand.ADAPTER.encodeWithTag(writer, 1,
            value.demand)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetStoreBusynessResponse) {
        // Unknown fields go into the reverse buffer first so they land after tag 1 in the final
        // output.
        writer.writeBytes(value.unknownFields)
        if (value.demand != Demand.DEMAND_UNKNOWN) Demand.ADAPTER.encodeWithTag(writer, 1,
            value.demand)
      }

      override fun decode(reader: ProtoReader): GetStoreBusynessResponse {
        var demand: Demand = Demand.DEMAND_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              demand = Demand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognized number is recorded under tag 1 as a varint in unknownFields, and
              // demand keeps its earlier value, which is DEMAND_UNKNOWN unless a valid tag 1 came
              // before. For example, wire value 99 unknown to Demand leaves demand at
              // DEMAND_UNKNOWN and re-encodes as tag 1 with value 99.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStoreBusynessResponse(
          demand = demand,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are dropped; demand is kept.
      override fun redact(value: GetStoreBusynessResponse): GetStoreBusynessResponse = 
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
