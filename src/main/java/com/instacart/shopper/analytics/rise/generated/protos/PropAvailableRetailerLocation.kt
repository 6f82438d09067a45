/*
 * Holds one available retailer location as an immutable Wire proto3 message and converts it to and
 * from protobuf bytes. The message has three optional scalar fields and two repeated string lists.
 * The constructor passes both lists through immutableCopyOf, and copy builds a new instance
 * through that same constructor. The companion ADAPTER does all byte work: encodedSize and the two
 * encode methods write tags 1 to 5 plus any preserved unknown bytes, decode rebuilds a message
 * from tags in any order, and redact relies on copy. equals and hashCode cover every field
 * including unknownFields, while toString prints only the fields that are set.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The scalar fields use the wrapper adapters INT64_VALUE and DOUBLE_VALUE, so null means absent
 * and a set zero stays distinct from unset. The two list parameters are plain constructor
 * parameters that become the properties below.
 */
class PropAvailableRetailerLocation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "retailerLocationId",
    schemaIndex = 0,
  )
  val retailer_location_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "distanceMiles",
    schemaIndex = 1,
  )
  val distance_miles: Double? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "retailerId",
    schemaIndex = 2,
  )
  val retailer_id: Long? = null,
  service_types_offered: List<String> = emptyList(),
  delivery_service_area_types_available: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropAvailableRetailerLocation, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "serviceTypesOffered",
    schemaIndex = 3,
  )
  /**
   * Tag 4 is repeated. immutableCopyOf stores an immutable copy, so a caller that later changes
   * its own list cannot alter this message.
   */
  val service_types_offered: List<String> = immutableCopyOf("service_types_offered",
      service_types_offered)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "deliveryServiceAreaTypesAvailable",
    schemaIndex = 4,
  )
  /**
   * Tag 5 follows the same immutable-copy rule as tag 4.
   */
  val delivery_service_area_types_available: List<String> =
      immutableCopyOf("delivery_service_area_types_available", delivery_service_area_types_available)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * This throws on every call, and the ERROR deprecation level makes call sites fail to compile,
   * so use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")


  /**
   * Lists compare element by element in order, so the same strings in a different order make two
   * messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropAvailableRetailerLocation) return false
    if (unknownFields != other.unknownFields) return false
    if (retailer_location_id != other.retailer_location_id) return false
    if (distance_miles != other.distance_miles) return false
    if (retailer_id != other.retailer_id) return false
    if (service_types_offered != other.service_types_offered) return false
    if (delivery_service_area_types_available != other.delivery_service_area_types_available) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a message
   * whose real hash is 0 recomputes it on every call. Each field is folded in as result * 37 +
   * fieldHash, and a null field contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (retailer_location_id?.hashCode() ?: 0)
      result = result * 37 + (distance_miles?.hashCode() ?: 0)
      result = result * 37 + (retailer_id?.hashCode() ?: 0)
      result = result * 37 + service_types_offered.hashCode()
      result = result * 37 + delivery_service_area_types_available.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null scalars and empty lists are skipped, and unknownFields is never printed. For example, a
   * message with only retailer_id = 7 prints PropAvailableRetailerLocation{retailer_id=7}. String
   * lists go through sanitize before printing.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (retailer_location_id != null) result += """retailer_location_id=$retailer_location_id"""
    if (distance_miles != null) result += """distance_miles=$distance_miles"""
    if (retailer_id != null) result += """retailer_id=$retailer_id"""
    if (service_types_offered.isNotEmpty()) result += """service_types_offered=${sanitize(service_types_offered)}"""
    if (delivery_service_area_types_available.isNotEmpty()) result += """delivery_service_area_types_available=${sanitize(delivery_service_area_types_available)}"""
    return result.joinToString(prefix = "PropAvailableRetailerLocation{", separator = ", ", postfix = "}")
  }

  /**
   * Any named argument replaces that field. The lists pass through the constructor again, so they
   * are copied into immutable lists once more.
   */
  fun copy(
    retailer_location_id: Long? = this.retailer_location_id,
    distance_miles: Double? = this.distance_miles,
    retailer_id: Long? = this.retailer_id,
    service_types_offered: List<String> = this.service_types_offered,
    delivery_service_area_types_available: List<String> = this.delivery_service_area_types_available,
    unknownFields: ByteString = this.unknownFields,
  ): PropAvailableRetailerLocation = PropAvailableRetailerLocation(retailer_location_id,
      distance_miles, retailer_id, service_types_offered, delivery_service_area_types_available,
      unknownFields)

  companion object {
    // LENGTH_DELIMITED matches how a message is embedded in another one, and the type URL names
    // this message when it is packed in an Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<PropAvailableRetailerLocation> = object :
        ProtoAdapter<PropAvailableRetailerLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropAvailableRetailerLocation::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropAvailableRetailerLocation", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/prop_available_retailer_location.proto"
    ) {
      // Sums each field's size with its tag, plus the unknown bytes. This must equal exactly what
      // encode writes, because callers that length-prefix the message rely on it.
      override fun encodedSize(value: PropAvailableRetailerLocation): Int {
        var size = value.unknownFields.size
        // A null wrapper field adds 0 bytes, while a set zero still costs its tag and an empty
        // wrapper.
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.retailer_location_id)
        size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.distance_miles)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.retailer_id)
        // Each string is sized as its own tag-4 record, so an empty list adds nothing.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.service_types_offered)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5,
            value.delivery_service_area_types_available)
        return size
      }

      // Writes tags in ascending order from 1 to 5, then appends the unknown fields last.
      override fun encode(writer: ProtoWriter, value: PropAvailableRetailerLocation) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.retailer_location_id)
        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.distance_miles)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.retailer_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.service_types_offered)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5,
            value.delivery_service_area_types_available)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front. Writing the unknown bytes first
      // and then tags 5 down to 1 therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PropAvailableRetailerLocation) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5,
            value.delivery_service_area_types_available)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.service_types_offered)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.retailer_id)
        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.distance_miles)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.retailer_location_id)
      }

      // Tags may arrive in any order. A repeated scalar tag keeps the last value read, and each
      // tag 4 or 5 record appends one string, so list order follows input order.
      override fun decode(reader: ProtoReader): PropAvailableRetailerLocation {
        var retailer_location_id: Long? = null
        var distance_miles: Double? = null
        var retailer_id: Long? = null
        val service_types_offered = mutableListOf<String>()
        val delivery_service_area_types_available = mutableListOf<String>()
        // forEachTag returns the bytes of every tag passed to readUnknownField. They become
        // unknownFields, so tags this class does not know survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> retailer_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> distance_miles = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            3 -> retailer_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> service_types_offered.add(ProtoAdapter.STRING.decode(reader))
            5 -> delivery_service_area_types_available.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PropAvailableRetailerLocation(
          retailer_location_id = retailer_location_id,
          distance_miles = distance_miles,
          retailer_id = retailer_id,
          service_types_offered = service_types_offered,
          delivery_service_area_types_available = delivery_service_area_types_available,
          unknownFields = unknownFields
        )
      }

      // Each set scalar is replaced with its adapter's redacted value and the unknown bytes are
      // dropped. Both string lists are kept unchanged because copy is not given new ones.
      override fun redact(value: PropAvailableRetailerLocation): PropAvailableRetailerLocation = value.copy(
        retailer_location_id = value.retailer_location_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        distance_miles = value.distance_miles?.let { ProtoAdapter.DOUBLE_VALUE.redact(it) },
        retailer_id = value.retailer_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // The fixed serialization version for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
