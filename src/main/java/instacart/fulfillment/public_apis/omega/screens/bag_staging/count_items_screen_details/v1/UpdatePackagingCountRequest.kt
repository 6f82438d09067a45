/*
 * Holds a request that pairs two 64-bit ids with a list of PackagingTypeCount entries, and turns
 * it to and from protobuf bytes in proto3 form. Callers build it through the constructor or copy,
 * because newBuilder only throws. The companion ADAPTER does all the encoding, sizing, decoding
 * and redaction, and the Message base is given the same adapter. Zero ids are left out of the
 * bytes and come back as zero on decode, so a zero id and a missing id look the same. Tags the
 * reader does not know are kept in unknownFields and written back after the known fields, so they
 * survive a decode-encode round trip.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class UpdatePackagingCountRequest(
  batch_id: Long = 0L,
  order_delivery_id: Long = 0L,
  packaging_type_counts: List<PackagingTypeCount> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdatePackagingCountRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = batch_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = order_delivery_id

  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingTypeCount#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "packagingTypeCounts",
    schemaIndex = 2,
  )
  /**
   * Each tag-3 entry read on decode becomes one element, kept in wire order; an empty list writes
   * no bytes and is left out of toString.
   */
  public val packaging_type_counts: List<PackagingTypeCount> =
      immutableCopyOf("packaging_type_counts", packaging_type_counts)

  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    packaging_type_counts: List<PackagingTypeCount> = this.packaging_type_counts,
    unknownFields: ByteString = this.unknownFields,
  ): UpdatePackagingCountRequest = UpdatePackagingCountRequest(batch_id, order_delivery_id,
      packaging_type_counts, unknownFields)

  /**
   * Two messages with the same ids and list but different unknownFields are not equal, so one
   * decoded with extra tags differs from one built by hand.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdatePackagingCountRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (packaging_type_counts != other.packaging_type_counts) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed; a hash that
    // really comes out as 0 is computed again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + packaging_type_counts.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    if (packaging_type_counts.isNotEmpty()) result += """packaging_type_counts=$packaging_type_counts"""
    return result.joinToString(prefix = "UpdatePackagingCountRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdatePackagingCountRequest> = object :
        ProtoAdapter<UpdatePackagingCountRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdatePackagingCountRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.UpdatePackagingCountRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/count_items_screen_details/v1/count_items_screen_details.proto"
    ) {
      // For example, batch_id = 5 costs 2 bytes: one key byte for tag 1 and one varint byte. A
      // negative id such as -1 costs 11 bytes, because INT64 writes negatives as ten-byte varints.
      // The list adds nothing when it is empty.
      public override fun encodedSize(value: UpdatePackagingCountRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        size += PackagingTypeCount.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.packaging_type_counts)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdatePackagingCountRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        PackagingTypeCount.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.packaging_type_counts)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode. Writing unknown fields first here puts them last, and the final
      // bytes read tag 1, tag 2, tag 3, then unknown fields, the same as the forward writer.
      public override fun encode(writer: ReverseProtoWriter, `value`: UpdatePackagingCountRequest) {
        writer.writeBytes(value.unknownFields)
        PackagingTypeCount.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.packaging_type_counts)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): UpdatePackagingCountRequest {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        val packaging_type_counts = mutableListOf<PackagingTypeCount>()
        // forEachTag loops over every field and returns the bytes of those passed to
        // readUnknownField; if tag 1 or 2 appears more than once, the last value read is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> packaging_type_counts.add(PackagingTypeCount.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdatePackagingCountRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          packaging_type_counts = packaging_type_counts,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps both ids, redacts each list element through its own adapter and drops
      // unknownFields.
      public override fun redact(`value`: UpdatePackagingCountRequest): UpdatePackagingCountRequest =
          value.copy(
        packaging_type_counts = value.packaging_type_counts.redactElements(PackagingTypeCount.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
