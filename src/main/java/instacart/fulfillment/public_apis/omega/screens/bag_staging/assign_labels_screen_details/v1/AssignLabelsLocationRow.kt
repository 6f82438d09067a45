/*
 * Holds one location's label-assignment progress as a proto3 message: a location type, a name, a
 * count of assigned labels and a list of order items, plus any unknown field bytes kept from
 * decoding. The companion ADAPTER handles every conversion to and from bytes. decode collects tags
 * into local defaults and then builds the row. encodedSize and both encode methods skip scalar
 * fields that hold their default value, so an all-default row with no items writes only its
 * unknown bytes. equals, hashCode and redact all take unknownFields into account.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1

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
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.OrderItem

import okio.ByteString

/**
 * A single location's assignment progress.
 *
 * @property location_type Kind of location.
 * @property name Location name.
 * @property assigned_label_count Number of assigned labels.
 * @property items Items at this location.
 */
public class AssignLabelsLocationRow(
  location_type: LocationType = LocationType.LOCATION_TYPE_UNKNOWN,
  name: String = "",
  assigned_label_count: Int = 0,
  items: List<OrderItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AssignLabelsLocationRow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is left out of the output when it is LOCATION_TYPE_UNKNOWN, and a missing tag decodes
   * back to that value, so an explicit UNKNOWN and an absent field read the same.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "locationType"
  )
  public val location_type: LocationType = location_type

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * An empty name is never written, and decoding with tag 2 absent yields "".
   */
  public val name: String = name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assignedLabelCount"
  )
  /**
   * Zero is omitted on the wire. A negative count is written as an INT32 varint, which takes ten
   * bytes.
   */
  public val assigned_label_count: Int = assigned_label_count

  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.OrderItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Each tag-4 entry seen while decoding adds one element here, in arrival order. An empty list
   * adds nothing to the encoded size.
   */
  public val items: List<OrderItem> = immutableCopyOf("items", items)

  /**
   * Parameters default to the current values, so copy(name = "A") keeps the type, count, items and
   * unknown bytes. redact relies on this to replace only items and unknownFields.
   */
  public fun copy(
    location_type: LocationType = this.location_type,
    name: String = this.name,
    assigned_label_count: Int = this.assigned_label_count,
    items: List<OrderItem> = this.items,
    unknownFields: ByteString = this.unknownFields
  ): AssignLabelsLocationRow = AssignLabelsLocationRow(location_type, name, assigned_label_count,
      items, unknownFields)


  /**
   * This always throws AssertionError. Use copy to derive a changed row.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Rows decoded from bytes that differ only in unrecognised tags compare unequal. Items are
   * compared as lists, so the same items in a different order make the rows unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssignLabelsLocationRow) return false
    if (unknownFields != other.unknownFields) return false
    if (location_type != other.location_type) return false
    if (name != other.name) return false
    if (assigned_label_count != other.assigned_label_count) return false
    if (items != other.items) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means not yet computed, so a row whose hash really
   * is 0 recomputes it on every call. Each step multiplies by 37 and adds the next field's hash,
   * starting from the unknown bytes.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + location_type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + assigned_label_count.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Type, name and count are printed even at their defaults. items appears only when non-empty,
   * the name goes through sanitize, and unknownFields is never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """location_type=$location_type"""
    result += """name=${sanitize(name)}"""
    result += """assigned_label_count=$assigned_label_count"""
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "AssignLabelsLocationRow{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignLabelsLocationRow> = object :
        ProtoAdapter<AssignLabelsLocationRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssignLabelsLocationRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsLocationRow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/assign_labels_screen_details/v1/assign_labels_screen_details.proto"
    ) {
      // This must skip exactly the fields that encode skips. The size is used as the length prefix
      // when this row is nested, and a mismatch would corrupt the surrounding message.
      override fun encodedSize(value: AssignLabelsLocationRow): Int {
        var size = value.unknownFields.size
        if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) size +=
            LocationType.ADAPTER.encodedSizeWithTag(1, value.location_type)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.assigned_label_count != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(3, value.assigned_label_count)
        size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.items)
        return size
      }

      // The forward writer emits tags 1 to 4 in order and appends the preserved unknown bytes
      // last.
      override fun encode(writer: ProtoWriter, value: AssignLabelsLocationRow) {
        if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN)
            LocationType.ADAPTER.encodeWithTag(writer, 1, value.location_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.assigned_label_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.assigned_label_count)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so the steps run in reverse
      // (unknown bytes, then 4 down to 1) to produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AssignLabelsLocationRow) {
        writer.writeBytes(value.unknownFields)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.items)
        if (value.assigned_label_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.assigned_label_count)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN)
            LocationType.ADAPTER.encodeWithTag(writer, 1, value.location_type)
      }

      override fun decode(reader: ProtoReader): AssignLabelsLocationRow {
        var location_type: LocationType = LocationType.LOCATION_TYPE_UNKNOWN
        var name: String = ""
        var assigned_label_count: Int = 0
        val items = mutableListOf<OrderItem>()
        // forEachTag visits each field in the input and returns the bytes recorded through
        // readUnknownField or addUnknownField as the new unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is kept as a varint unknown field under tag
            // 1, and location_type keeps its earlier value. If tag 1 appears twice, the last
            // readable value wins.
            1 -> try {
              location_type = LocationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> assigned_label_count = ProtoAdapter.INT32.decode(reader)
            4 -> items.add(OrderItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AssignLabelsLocationRow(
          location_type = location_type,
          name = name,
          assigned_label_count = assigned_label_count,
          items = items,
          unknownFields = unknownFields
        )
      }

      // The redacted copy runs each item through OrderItem's redact and drops all unknown bytes.
      // Type, name and count are kept as they are.
      override fun redact(value: AssignLabelsLocationRow): AssignLabelsLocationRow = value.copy(
        items = value.items.redactElements(OrderItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The value is fixed at 0L for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
