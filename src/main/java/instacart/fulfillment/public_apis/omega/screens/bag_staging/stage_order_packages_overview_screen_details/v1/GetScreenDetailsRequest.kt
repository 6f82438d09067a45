/*
 * Defines a proto3 request that carries a batch id and a list of order delivery ids, together with
 * its protobuf adapter. The constructor stores the id list through immutableCopyOf instead of
 * keeping the parameter. The adapter leaves out a zero batch id and writes the ids as one packed
 * int64 field. When decoding, it appends ids from every tag-2 occurrence into a single list and
 * uses an empty list if none appear.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1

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
 * A batch_id of 0 is never encoded and decodes back as 0, so zero and absent cannot be told apart.
 */
public class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0
  )
  public val batch_id: Long = 0L,
  order_delivery_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * PACKED puts all ids into one length-delimited record under tag 2, instead of one record per
   * id.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1
  )
  /**
   * This property shadows the constructor parameter of the same name. The field name is passed so
   * immutableCopyOf can refer to it.
   */
  public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids",
      order_delivery_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // batch_id is always printed, even when it is 0, but an empty id list is left out, for example
    // GetScreenDetailsRequest{batch_id=0}.
    result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/stage_order_packages_overview_screen_details/v1/stage_order_packages_overview_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        // For batch_id 5, this adds one key byte plus one varint byte, 2 bytes in total.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // Unlike batch_id, the list goes to the packed adapter without an emptiness check. For ids
        // [1, 2] that is one key byte, one length byte and two payload bytes, 4 bytes in total.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest): Unit {
        // Output order is tag 1, then tag 2, then unknown bytes, matching the reverse encoder
        // below.
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest):
          Unit {
        // Written backwards, so tag 1 ends up first and the unknown bytes last, the same as in the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        // The list stays null until the first tag-2 value arrives, so a request with no ids
        // allocates no list.
        var order_delivery_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> {
              // The size hint is capped at Int.MAX_VALUE before toInt, so a huge length cannot
              // overflow into a negative capacity.
              if (order_delivery_ids == null) {
                // Each encoded int64 takes at least one byte, which bounds the element count.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              // Every decoded value is appended, so ids from several tag-2 occurrences are joined
              // in the order they arrive.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // When no tag-2 data was seen, the list falls back to empty rather than null.
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; batch_id and the ids stay as they are.
      public override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
