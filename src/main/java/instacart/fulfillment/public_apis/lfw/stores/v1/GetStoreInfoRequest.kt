/*
 * Holds a shopper's LatLng position, an optional accuracy and a warehouse location id as a proto3
 * message, and converts it to and from protobuf bytes through the companion ADAPTER. The fields
 * use different presence rules: shopper_location and accuracy are nullable and written only when
 * non-null, while the id is a plain int omitted when zero. encodedSize, the forward encode and the
 * reverse encode must apply the same checks. Decode mirrors them by starting from null, null and 0
 * and overwriting whatever tags it reads. Unrecognized tags are kept in unknownFields and written
 * after the known fields.
 */
package instacart.fulfillment.public_apis.lfw.stores.v1

import com.google.type.LatLng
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
 * accuracy uses the DoubleValue wrapper adapter, so null (absent) is distinct from 0.0, and a set
 * 0.0 is still written, unlike a zero warehouse_location_id.
 */
class GetStoreInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.google.type.LatLng#ADAPTER",
    jsonName = "shopperLocation",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val shopper_location: LatLng? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 1
  )
  val accuracy: Double? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "warehouseLocationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val warehouse_location_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStoreInfoRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws AssertionError; instances come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    shopper_location: LatLng? = this.shopper_location,
    accuracy: Double? = this.accuracy,
    warehouse_location_id: Int = this.warehouse_location_id,
    unknownFields: ByteString = this.unknownFields
  ): GetStoreInfoRequest = GetStoreInfoRequest(shopper_location, accuracy, warehouse_location_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStoreInfoRequest) return false
    // Unknown fields are compared first, so preserved extra bytes alone make two requests unequal.
    if (unknownFields != other.unknownFields) return false
    if (shopper_location != other.shopper_location) return false
    if (accuracy != other.accuracy) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field with 0 meaning not yet computed; each null field
    // contributes 0 to the running product.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (shopper_location?.hashCode() ?: 0)
      result = result * 37 + (accuracy?.hashCode() ?: 0)
      result = result * 37 + warehouse_location_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out but the id is always printed; with only id 7 set the result is
    // GetStoreInfoRequest{warehouse_location_id=7}.
    if (shopper_location != null) result += """shopper_location=$shopper_location"""
    if (accuracy != null) result += """accuracy=$accuracy"""
    result += """warehouse_location_id=$warehouse_location_id"""
    return result.joinToString(prefix = "GetStoreInfoRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStoreInfoRequest> = object : ProtoAdapter<GetStoreInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStoreInfoRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreInfoRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto"
    ) {
      override fun encodedSize(value: GetStoreInfoRequest): Int {
        var size = value.unknownFields.size
        if (value.shopper_location != null) size += LatLng.ADAPTER.encodedSizeWithTag(1,
            value.shopper_location)
        // Because accuracy is a wrapper message, a non-null 0.0 still adds bytes here while null
        // adds none.
        if (value.accuracy != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2,
            value.accuracy)
        // A zero id adds nothing, so a request with all defaults and no unknown fields has size 0.
        if (value.warehouse_location_id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.warehouse_location_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetStoreInfoRequest) {
        if (value.shopper_location != null) LatLng.ADAPTER.encodeWithTag(writer, 1,
            value.shopper_location)
        if (value.accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2,
            value.accuracy)
        if (value.warehouse_location_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.warehouse_location_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetStoreInfoRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer emits unknownFields, then tags 3, 2 and 1, so the finished bytes read
        // 1, 2, 3 and then the unknown fields, matching the forward encode.
        if (value.warehouse_location_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.warehouse_location_id)
        if (value.accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.accuracy)
        if (value.shopper_location != null) LatLng.ADAPTER.encodeWithTag(writer, 1,
            value.shopper_location)
      }

      override fun decode(reader: ProtoReader): GetStoreInfoRequest {
        var shopper_location: LatLng? = null
        var accuracy: Double? = null
        var warehouse_location_id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier LatLng outright instead of combining with it.
            1 -> shopper_location = LatLng.ADAPTER.decode(reader)
            // A decoded accuracy is non-null even when its value is 0.0, which keeps presence
            // across a round trip.
            2 -> accuracy = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            3 -> warehouse_location_id = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStoreInfoRequest(
          shopper_location = shopper_location,
          accuracy = accuracy,
          warehouse_location_id = warehouse_location_id,
          unknownFields = unknownFields
        )
      }

      // The nested LatLng and the accuracy are each passed through their own adapter's redact, and
      // unknownFields are cleared; the id is copied unchanged.
      override fun redact(value: GetStoreInfoRequest): GetStoreInfoRequest = value.copy(
        shopper_location = value.shopper_location?.let(LatLng.ADAPTER::redact),
        accuracy = value.accuracy?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
