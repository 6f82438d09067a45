/*
 * Models a best-times zones reply as an immutable Wire protocol buffer message: an optional title
 * and unavailable text, a zone id, and two ordered lists of Zone messages. copy, equals, hashCode
 * and toString work on the Kotlin fields. The companion ADAPTER turns instances into bytes and
 * back, and uses Zone.ADAPTER for each list element. Tags the decoder does not recognize are kept
 * in unknownFields and written back after the known fields, so a decode and re-encode keeps them.
 */
package instacart.fulfillment.public_apis.lfw.best_times.v1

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
import okio.ByteString

/**
 * title and unavailable_text use the StringValue wrapper adapter, so null means absent and an
 * empty string is still sent. zone_id is OMIT_IDENTITY, so 0 is never written and a missing tag
 * decodes as 0; an unset id and an id of 0 cannot be told apart.
 */
public class GetBestTimesZonesResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  public val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "unavailableText",
    schemaIndex = 1,
  )
  public val unavailable_text: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "zoneId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val zone_id: Long = 0L,
  available_zones: List<Zone> = emptyList(),
  unavailable_zones: List<Zone> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBestTimesZonesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.Zone#ADAPTER",
    jsonName = "availableZones",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * The list properties are declared in the body instead of the constructor, so that each incoming
   * list passes through immutableCopyOf before it is stored. decode hands its mutable lists
   * straight to the constructor.
   */
  public val available_zones: List<Zone> = immutableCopyOf("available_zones", available_zones)

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.Zone#ADAPTER",
    jsonName = "unavailableZones",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  public val unavailable_zones: List<Zone> = immutableCopyOf("unavailable_zones", unavailable_zones)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and HIDDEN keeps Kotlin callers from seeing it; use copy to derive a changed
   * message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to this instance's value, so copy(zone_id = 9) changes only that field
   * and returns a new instance.
   */
  public fun copy(
    title: String? = this.title,
    unavailable_text: String? = this.unavailable_text,
    zone_id: Long = this.zone_id,
    available_zones: List<Zone> = this.available_zones,
    unavailable_zones: List<Zone> = this.unavailable_zones,
    unknownFields: ByteString = this.unknownFields,
  ): GetBestTimesZonesResponse = GetBestTimesZonesResponse(title, unavailable_text, zone_id,
      available_zones, unavailable_zones, unknownFields)

  /**
   * unknownFields is compared as well, so two messages with equal known fields but different
   * unrecognized bytes are unequal. The lists compare element by element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBestTimesZonesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (unavailable_text != other.unavailable_text) return false
    if (zone_id != other.zone_id) return false
    if (available_zones != other.available_zones) return false
    if (unavailable_zones != other.unavailable_zones) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really comes out 0 is recomputed on every call. Null strings contribute 0
   * through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + title.hashCode()
    result = result * 37 + unavailable_text.hashCode()
    result = result * 37 + zone_id.hashCode()
    result = result * 37 + available_zones.hashCode()
    result = result * 37 + unavailable_zones.hashCode()
    hashCode = result
    return result
  }

  /**
   * Null strings and empty lists are left out, but zone_id is always printed, so a default
   * instance shows GetBestTimesZonesResponse{zone_id=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (unavailable_text != null) result += """unavailable_text=$unavailable_text"""
    result += """zone_id=$zone_id"""
    if (available_zones.isNotEmpty()) result += """available_zones=$available_zones"""
    if (unavailable_zones.isNotEmpty()) result += """unavailable_zones=$unavailable_zones"""
    return result.joinToString(prefix = "GetBestTimesZonesResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBestTimesZonesResponse> = object :
        ProtoAdapter<GetBestTimesZonesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBestTimesZonesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesZonesResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
    ) {
      // This must match what encode writes, because writers use it for length prefixes. For
      // example, zone_id 5 adds 2 bytes (a key byte and a varint byte). Each Zone adds a key, a
      // length prefix and its own size, and an empty list adds nothing.
      override fun encodedSize(`value`: GetBestTimesZonesResponse): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += STRING_VALUE.encodedSizeWithTag(1, value.title)
        if (value.unavailable_text != null) size += STRING_VALUE.encodedSizeWithTag(2, value.unavailable_text)
        if (value.zone_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.zone_id)
        size += Zone.ADAPTER.asRepeated().encodedSizeWithTag(4, value.available_zones)
        size += Zone.ADAPTER.asRepeated().encodedSizeWithTag(5, value.unavailable_zones)
        return size
      }

      // Writes the fields in ascending tag order and then appends the unknown bytes, using the
      // same presence checks as encodedSize.
      override fun encode(writer: ProtoWriter, `value`: GetBestTimesZonesResponse) {
        if (value.title != null) STRING_VALUE.encodeWithTag(writer, 1, value.title)
        if (value.unavailable_text != null) STRING_VALUE.encodeWithTag(writer, 2, value.unavailable_text)
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.zone_id)
        Zone.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.available_zones)
        Zone.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.unavailable_zones)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from back to front, so the steps run in the opposite
      // order: unknown fields first and tag 1 last. This gives the same byte layout as the forward
      // encode, and changing the order would move fields in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: GetBestTimesZonesResponse) {
        writer.writeBytes(value.unknownFields)
        Zone.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.unavailable_zones)
        Zone.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.available_zones)
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.zone_id)
        if (value.unavailable_text != null) STRING_VALUE.encodeWithTag(writer, 2, value.unavailable_text)
        if (value.title != null) STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      // The locals start at the proto defaults, so a missing tag yields null, 0 or an empty list.
      // A scalar tag seen twice overwrites the earlier value, so the last one wins. Each tag 4 or
      // 5 appends one Zone in arrival order. forEachTag returns the bytes of tags routed to
      // readUnknownField.
      override fun decode(reader: ProtoReader): GetBestTimesZonesResponse {
        var title: String? = null
        var unavailable_text: String? = null
        var zone_id: Long = 0L
        val available_zones = mutableListOf<Zone>()
        val unavailable_zones = mutableListOf<Zone>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = STRING_VALUE.decode(reader)
            2 -> unavailable_text = STRING_VALUE.decode(reader)
            3 -> zone_id = ProtoAdapter.INT64.decode(reader)
            4 -> available_zones.add(Zone.ADAPTER.decode(reader))
            5 -> unavailable_zones.add(Zone.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBestTimesZonesResponse(
          title = title,
          unavailable_text = unavailable_text,
          zone_id = zone_id,
          available_zones = available_zones,
          unavailable_zones = unavailable_zones,
          unknownFields = unknownFields
        )
      }

      // Runs both strings through STRING_VALUE.redact and each zone through Zone.ADAPTER, keeps
      // zone_id as it is, and drops all unknown fields.
      override fun redact(`value`: GetBestTimesZonesResponse): GetBestTimesZonesResponse =
          value.copy(
        title = value.title?.let(STRING_VALUE::redact),
        unavailable_text = value.unavailable_text?.let(STRING_VALUE::redact),
        available_zones = value.available_zones.redactElements(Zone.ADAPTER),
        unavailable_zones = value.unavailable_zones.redactElements(Zone.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
