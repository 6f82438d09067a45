/*
 * Carries the result of a delivery-list request: lists of deliveries, announcements and filter
 * configs, each a nested message type with its own ADAPTER. This class's ADAPTER handles each
 * element by passing it to that type's adapter, which sizes, writes and reads the element as one
 * length-delimited entry under tag 1, 2 or 3. Decoding appends entries to the matching list in
 * wire order and keeps unrecognised tags as unknownFields, which are written back out on encode.
 * Redaction goes into each element through its adapter and drops this message's unknown bytes.
 * Equality and hashing cover all three lists plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_list.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement
import okio.ByteString

/**
 * The constructor stores immutable copies of the three lists. unknownFields carries bytes of
 * fields not recognised on decode, so they survive a decode and re-encode.
 */
public class GetDeliveryListResponse(
  deliveries: List<Delivery> = emptyList(),
  announcements: List<IDSAnnouncement> = emptyList(),
  filter_configs: List<FilterConfig> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDeliveryListResponse, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.Delivery#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
    tag = 1,
  )
  /**
   * REPEATED, not packed: each Delivery is written as its own length-delimited entry under tag 1,
   * and the stored list is a copy that later changes to the caller's list cannot affect.
   */
  public val deliveries: List<Delivery> = immutableCopyOf("deliveries", deliveries)

  @WireField(
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
    tag = 2,
  )
  /**
   * Entries go under tag 2, and IDSAnnouncement.ADAPTER handles each element.
   */
  public val announcements: List<IDSAnnouncement> = immutableCopyOf("announcements",
      announcements)

  @WireField(
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.FilterConfig#ADAPTER",
    jsonName = "filterConfigs",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
    tag = 3,
  )
  /**
   * Entries go under tag 3, one per FilterConfig.
   */
  public val filter_configs: List<FilterConfig> = immutableCopyOf("filter_configs", filter_configs)

  @Deprecated(
    message = "Builders are not generated for this message",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to derive changed messages.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments left out keep the current values, and the constructor copies the lists again.
   */
  public fun copy(
    deliveries: List<Delivery> = this.deliveries,
    announcements: List<IDSAnnouncement> = this.announcements,
    filter_configs: List<FilterConfig> = this.filter_configs,
    unknownFields: ByteString = this.unknownFields,
  ): GetDeliveryListResponse = GetDeliveryListResponse(deliveries, announcements, filter_configs,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDeliveryListResponse) return false
    // The list comparisons use each element's equals and depend on order, so deliveries [a, b] and
    // [b, a] make two responses unequal, as do different retained unknown bytes.
    if (unknownFields != other.unknownFields) return false
    if (deliveries != other.deliveries) return false
    if (announcements != other.announcements) return false
    if (filter_configs != other.filter_configs) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash starts from unknownFields, and each list's hash is then folded in with a multiplier
    // of 37. The result is cached in super.hashCode, with 0 meaning not yet computed, so a result
    // of exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deliveries.hashCode()
      result = result * 37 + announcements.hashCode()
      result = result * 37 + filter_configs.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out and elements print through their own toString, so a response with
    // only one announcement shows just announcements=[...] inside the braces.
    if (deliveries.isNotEmpty()) result += """deliveries=$deliveries"""
    if (announcements.isNotEmpty()) result += """announcements=$announcements"""
    if (filter_configs.isNotEmpty()) result += """filter_configs=$filter_configs"""
    return result.joinToString(prefix = "GetDeliveryListResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDeliveryListResponse> = object :
        ProtoAdapter<GetDeliveryListResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDeliveryListResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_list/v1/delivery_list.proto"
    ) {
      override fun encodedSize(value: GetDeliveryListResponse): Int {
        var size = value.unknownFields.size
        // Each repeated adapter counts a tag and a length prefix for every element, and this total
        // has to match the bytes encode writes.
        size += Delivery.ADAPTER.asRepeated().encodedSizeWithTag(1, value.deliveries)
        size += IDSAnnouncement.ADAPTER.asRepeated().encodedSizeWithTag(2, value.announcements)
        size += FilterConfig.ADAPTER.asRepeated().encodedSizeWithTag(3, value.filter_configs)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetDeliveryListResponse) {
        Delivery.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.deliveries)
        IDSAnnouncement.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.announcements)
        FilterConfig.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.filter_configs)
        // Unknown bytes go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetDeliveryListResponse) {
        // The reverse writer builds the output from the end, so it writes the steps in the
        // opposite order to the forward encode and produces the same byte layout.
        writer.writeBytes(value.unknownFields)
        FilterConfig.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.filter_configs)
        IDSAnnouncement.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.announcements)
        Delivery.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.deliveries)
      }

      override fun decode(reader: ProtoReader): GetDeliveryListResponse {
        // The lists start empty rather than null, so any tag that never appears gives an empty
        // list; the constructor copies them before they are stored.
        val deliveries = mutableListOf<Delivery>()
        val announcements = mutableListOf<IDSAnnouncement>()
        val filter_configs = mutableListOf<FilterConfig>()
        // Tags other than 1, 2 and 3 are read and kept; forEachTag returns their bytes as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry holds one whole Delivery, and it is appended even when entries for
            // other tags come in between, so the order of deliveries on the wire is kept.
            1 -> deliveries.add(Delivery.ADAPTER.decode(reader))
            2 -> announcements.add(IDSAnnouncement.ADAPTER.decode(reader))
            3 -> filter_configs.add(FilterConfig.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDeliveryListResponse(
          deliveries = deliveries,
          announcements = announcements,
          filter_configs = filter_configs,
          unknownFields = unknownFields
        )
      }

      // Each element goes through its own adapter's redact, so any redaction rules of Delivery,
      // IDSAnnouncement and FilterConfig apply inside the lists. This level clears only its own
      // unknown bytes.
      override fun redact(value: GetDeliveryListResponse): GetDeliveryListResponse =
          value.copy(
        deliveries = value.deliveries.redactElements(Delivery.ADAPTER),
        announcements = value.announcements.redactElements(IDSAnnouncement.ADAPTER),
        filter_configs = value.filter_configs.redactElements(FilterConfig.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
