/*
 * Defines a proto3 request message that carries a warehouse location id, a packed list of product
 * ids and a batch id, plus any bytes the schema does not recognise. All three are unsigned 64-bit
 * values held as Long. The companion ADAPTER does all the wire work: encodedSize and both encode
 * methods skip zero scalars and write the list packed, and decode rebuilds an instance one tag at
 * a time, keeping unrecognised tags in unknownFields. equals, hashCode and toString cover the same
 * three fields plus unknownFields. copy is the only way to derive a changed instance, because
 * newBuilder always throws.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * Every constructor argument has a default, so GetFlashEnabledProductsRequest() is an all-zero
 * request with an empty list, and it encodes to zero bytes.
 */
public class GetFlashEnabledProductsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warehouseLocationId",
    schemaIndex = 0,
  )
  public val warehouse_location_id: Long = 0L,
  product_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 2,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFlashEnabledProductsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.PACKED,
    jsonName = "productIds",
    schemaIndex = 1,
  )
  /**
   * Declared in the body so the stored list is an immutable copy of the argument, which means
   * later changes to the caller's list do not reach the message.
   */
  public val product_ids: List<Long> = immutableCopyOf("product_ids", product_ids)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws, so derive changed instances with copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFlashEnabledProductsRequest) return false
    // Unknown bytes count toward equality, so two requests with the same ids but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (product_ids != other.product_ids) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reuses the hash cached in Message, where zero means not yet computed, so a message whose
    // hash really is zero recomputes it on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + warehouse_location_id.hashCode()
    result = result * 37 + product_ids.hashCode()
    result = result * 37 + batch_id.hashCode()
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_location_id=$warehouse_location_id"""
    // An empty list is left out of the text, but zero scalars are still printed, for example
    // GetFlashEnabledProductsRequest{warehouse_location_id=0, batch_id=0}.
    if (product_ids.isNotEmpty()) result += """product_ids=$product_ids"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetFlashEnabledProductsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    warehouse_location_id: Long = this.warehouse_location_id,
    product_ids: List<Long> = this.product_ids,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetFlashEnabledProductsRequest = GetFlashEnabledProductsRequest(warehouse_location_id,
      product_ids, batch_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetFlashEnabledProductsRequest> = object : ProtoAdapter<GetFlashEnabledProductsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFlashEnabledProductsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.GetFlashEnabledProductsRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      public override fun encodedSize(`value`: GetFlashEnabledProductsRequest): Int {
        var size = value.unknownFields.size
        // Zero scalars are skipped to match encode, and an empty packed list adds nothing, so the
        // default request measures only unknownFields.size.
        if (value.warehouse_location_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.warehouse_location_id)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(2, value.product_ids)
        if (value.batch_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetFlashEnabledProductsRequest) {
        // Writes the fields in tag order and then appends the unknown bytes unchanged, so fields
        // this schema does not know survive a decode and re-encode.
        if (value.warehouse_location_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
            value.warehouse_location_id)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 2, value.product_ids)
        if (value.batch_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetFlashEnabledProductsRequest) {
        // ReverseProtoWriter fills its buffer from the back, so writing the unknown bytes first
        // and then tags 3, 2, 1 yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.batch_id)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 2, value.product_ids)
        if (value.warehouse_location_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
            value.warehouse_location_id)
      }

      public override fun decode(reader: ProtoReader): GetFlashEnabledProductsRequest {
        // A field that is absent keeps this default, so a missing id and an id of zero decode the
        // same. A repeated scalar tag keeps the last value read.
        var warehouse_location_id: Long = 0L
        var product_ids: MutableList<Long>? = null
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // UINT64 values of 2^63 or more come back as negative Long values.
            1 -> warehouse_location_id = ProtoAdapter.UINT64.decode(reader)
            2 -> {
              if (product_ids == null) {
                // Presize from the remaining field length, one byte per element at least.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                // For example, a packed run of 12 payload bytes starts the list with room for 12
                // elements, the most that 12 one-byte varints could hold.
                product_ids = ArrayList(initialCapacity)
              }
              // Elements arrive here one per tag, and a second occurrence of tag 2 appends to the
              // same list instead of replacing it.
              product_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            3 -> batch_id = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFlashEnabledProductsRequest(
          warehouse_location_id = warehouse_location_id,
          product_ids = product_ids ?: emptyList(),
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only unknownFields is dropped and all three ids are
      // kept.
      public override fun redact(`value`: GetFlashEnabledProductsRequest): GetFlashEnabledProductsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
