/*
 * Holds one location row of the organize-items screen as an immutable proto3 message: a location
 * type, a name, a total item count carried as text, and a list of order items, plus any wire bytes
 * the schema does not recognize. The companion ADAPTER moves rows to and from the protobuf wire
 * format. Its encodedSize and both encode methods skip fields that hold their proto3 default, and
 * decode gathers tags into locals before calling the constructor. Rows cannot be built with a
 * builder, so copy is the way to derive a changed row.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1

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
 * Every default is the proto3 identity value, so a row built with no arguments and empty
 * unknownFields encodes to zero bytes.
 */
public class OrganizeItemsLocationRow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType#ADAPTER",
    jsonName = "locationType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val location_type: LocationType = LocationType.LOCATION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "totalItemCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val total_item_count: String = "",
  order_items: List<OrderItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrganizeItemsLocationRow, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.OrderItem#ADAPTER",
    jsonName = "orderItems",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Declared in the body rather than the constructor so the parameter of the same name can go
   * through immutableCopyOf before it is stored.
   */
  public val order_items: List<OrderItem> = immutableCopyOf("order_items", order_items)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so callers must use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrganizeItemsLocationRow) return false
    if (unknownFields != other.unknownFields) return false
    if (location_type != other.location_type) return false
    if (name != other.name) return false
    if (total_item_count != other.total_item_count) return false
    if (order_items != other.order_items) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash is not computed yet. A row whose hash works out to 0 is
    // recomputed on every call. Each field is folded in as result * 37 + field hash, starting from
    // unknownFields.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + location_type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + total_item_count.hashCode()
      result = result * 37 + order_items.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """location_type=$location_type"""
    result += """name=${sanitize(name)}"""
    result += """total_item_count=${sanitize(total_item_count)}"""
    // The three scalar fields always appear, with the strings passed through sanitize, but
    // order_items is left out when the list is empty.
    if (order_items.isNotEmpty()) result += """order_items=$order_items"""
    return result.joinToString(prefix = "OrganizeItemsLocationRow{", separator = ", ", postfix = "}")
  }

  public fun copy(
    location_type: LocationType = this.location_type,
    name: String = this.name,
    total_item_count: String = this.total_item_count,
    order_items: List<OrderItem> = this.order_items,
    unknownFields: ByteString = this.unknownFields,
  ): OrganizeItemsLocationRow = OrganizeItemsLocationRow(location_type, name, total_item_count,
      order_items, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrganizeItemsLocationRow> = object :
        ProtoAdapter<OrganizeItemsLocationRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrganizeItemsLocationRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.OrganizeItemsLocationRow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/organize_items_screen_details/v1/organize_items_screen_details.proto"
    ) {
      public override fun encodedSize(value: OrganizeItemsLocationRow): Int {
        // Each present field adds its tag, length and payload size, and default-valued fields add
        // nothing, matching what encode writes. This must stay in step with encode.
        var size = value.unknownFields.size
        if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) size +=
            LocationType.ADAPTER.encodedSizeWithTag(1, value.location_type)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.total_item_count != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.total_item_count)
        // An empty list adds 0, and each element adds its own tagged, length-delimited size.
        size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.order_items)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OrganizeItemsLocationRow) {
        if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) LocationType.ADAPTER.encodeWithTag(
            writer, 1, value.location_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.total_item_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.total_item_count)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.order_items)
        // Unknown bytes go last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: OrganizeItemsLocationRow) {
        // The reverse writer builds its output from the end backward, so the steps run in the
        // opposite order to give the same layout as the forward encode: tags 1 to 4, then the
        // unknown bytes.
        writer.writeBytes(value.unknownFields)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.order_items)
        if (value.total_item_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.total_item_count)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) LocationType.ADAPTER.encodeWithTag(writer, 1, value.location_type)
      }

      public override fun decode(reader: ProtoReader): OrganizeItemsLocationRow {
        var location_type: LocationType = LocationType.LOCATION_TYPE_UNKNOWN
        var name: String = ""
        var total_item_count: String = ""
        val order_items = mutableListOf<OrderItem>()
        // The bytes returned are all unknown fields seen in the loop, including any added through
        // addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that LocationType does not know does not fail the decode. It is kept
            // as an unknown varint under tag 1, and location_type keeps its previous value.
            1 -> try {
              location_type = LocationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a scalar tag repeats, the last value read wins.
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> total_item_count = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tag 4 appends one element, keeping wire order.
            4 -> order_items.add(OrderItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return OrganizeItemsLocationRow(
          location_type = location_type,
          name = name,
          total_item_count = total_item_count,
          order_items = order_items,
          unknownFields = unknownFields
        )
      }

      // Scalar fields are kept as they are, each order item is redacted by OrderItem's adapter,
      // and unknown bytes are dropped.
      public override fun redact(`value`: OrganizeItemsLocationRow): OrganizeItemsLocationRow =
          value.copy(
        order_items = value.order_items.redactElements(OrderItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
