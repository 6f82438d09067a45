/*
 * Holds one delivery-list entry as an immutable proto3 message and turns it into protobuf bytes
 * and back through the companion ADAPTER. Decoding gathers each tag into local variables and then
 * calls the constructor, which wraps the two repeated lists. Size counting and both encoders visit
 * the same fields and skip any scalar that holds its proto3 default. equals, hashCode and toString
 * cover every field plus the kept unknown bytes. copy and redact build new instances, so no field
 * is ever reassigned after construction.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_list.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * The constructor parameters mirror the proto fields. Tag 2 has no field here, so a tag 2 met
 * while decoding ends up in unknownFields. Non-null scalars use OMIT_IDENTITY: a value of 0L, an
 * empty string or false is left off the wire. The nullable *_value and description fields use
 * wrapper adapters, where null means absent. The deprecated warehouse_logo_url and batch_rank are
 * still encoded, decoded and compared next to warehouse_logo_url_value and batch_rank_value, and
 * nothing in this class links the members of each pair.
 */
public class Delivery(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formattedCustomerName",
    schemaIndex = 1,
  )
  public val formatted_customer_name: String = "",
  @Deprecated(message = "warehouse_logo_url is deprecated")
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warehouseLogoUrl",
    schemaIndex = 2,
  )
  public val warehouse_logo_url: String = "",
  @field:WireField(
    tag = 5,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryDueInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dueInfo",
    schemaIndex = 3,
  )
  public val due_info: DeliveryDueInfo? = null,
  order_items: List<OrderItem> = emptyList(),
  @Deprecated(message = "batch_rank is deprecated")
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 5,
  )
  public val batch_rank: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isGroupOrder",
    schemaIndex = 6,
  )
  public val is_group_order: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "warehouseLogoUrlValue",
    schemaIndex = 7,
  )
  public val warehouse_logo_url_value: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "batchRankValue",
    schemaIndex = 8,
  )
  public val batch_rank_value: Int? = null,
  carousel_item: List<CarouselItem> = emptyList(),
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "collapsedDescription",
    schemaIndex = 10,
  )
  public val collapsed_description: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "expandedDescription",
    schemaIndex = 11,
  )
  public val expanded_description: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ctaText",
    schemaIndex = 12,
  )
  public val cta_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Delivery, Nothing>(ADAPTER, unknownFields) {
  // This is the repeated tag 6 field. The property holds the result of immutableCopyOf applied to
  // the constructor argument rather than the raw argument. That stored list is the one that
  // equals, hashCode, toString and the encoders read.
  @Deprecated(message = "order_items is deprecated")
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.OrderItem#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "orderItems",
    schemaIndex = 4,
  )
  public val order_items: List<OrderItem> = immutableCopyOf("order_items", order_items)

  // The repeated tag 11 field is set up the same way as order_items. Its element order follows the
  // order of the tag 11 entries on the wire.
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.CarouselItem#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "carouselItem",
    schemaIndex = 9,
  )
  public val carousel_item: List<CarouselItem> = immutableCopyOf("carousel_item", carousel_item)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Builders are not offered to Kotlin callers. The HIDDEN deprecation keeps this override out of
  // Kotlin sources, and any call that reaches it throws AssertionError instead of returning.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Delivery) return false
    // unknownFields are compared before any declared field. Two deliveries with the same known
    // fields are still unequal if one was decoded from input carrying an extra tag, such as tag 2,
    // and the other was not.
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (formatted_customer_name != other.formatted_customer_name) return false
    if (warehouse_logo_url != other.warehouse_logo_url) return false
    if (due_info != other.due_info) return false
    if (order_items != other.order_items) return false
    if (batch_rank != other.batch_rank) return false
    if (is_group_order != other.is_group_order) return false
    if (warehouse_logo_url_value != other.warehouse_logo_url_value) return false
    if (batch_rank_value != other.batch_rank_value) return false
    if (carousel_item != other.carousel_item) return false
    if (collapsed_description != other.collapsed_description) return false
    if (expanded_description != other.expanded_description) return false
    if (cta_text != other.cta_text) return false
    return true
  }

  // hashCode caches its result in the base class's hashCode slot, where 0 means not yet computed.
  // A hash that really works out to 0 is therefore recomputed on every call. Because no field is
  // reassigned, a cached value stays valid.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + its hash, in constructor order, and null fields
      // add 0. Example: if unknownFields hashes to h and order_delivery_id is 5L, this step gives
      // h * 37 + 5, since Long.hashCode(5) is 5. Overflow simply wraps in Int arithmetic.
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + formatted_customer_name.hashCode()
      result = result * 37 + warehouse_logo_url.hashCode()
      result = result * 37 + (due_info?.hashCode() ?: 0)
      result = result * 37 + order_items.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + is_group_order.hashCode()
      result = result * 37 + (warehouse_logo_url_value?.hashCode() ?: 0)
      result = result * 37 + (batch_rank_value?.hashCode() ?: 0)
      result = result * 37 + carousel_item.hashCode()
      result = result * 37 + (collapsed_description?.hashCode() ?: 0)
      result = result * 37 + (expanded_description?.hashCode() ?: 0)
      result = result * 37 + cta_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Non-null scalars are always printed, even at their defaults. Null fields and empty lists are
  // left out. So a message holding only defaults still shows order_delivery_id=0, batch_rank=0 and
  // is_group_order=false, plus the three plain string fields. The parts are joined inside
  // Delivery{...} and separated by commas.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    // The plain String fields are passed through sanitize. The nullable wrapper strings further
    // down are interpolated as they are.
    result += """formatted_customer_name=${sanitize(formatted_customer_name)}"""
    result += """warehouse_logo_url=${sanitize(warehouse_logo_url)}"""
    if (due_info != null) result += """due_info=$due_info"""
    if (order_items.isNotEmpty()) result += """order_items=$order_items"""
    result += """batch_rank=$batch_rank"""
    result += """is_group_order=$is_group_order"""
    if (warehouse_logo_url_value != null) result +=
        """warehouse_logo_url_value=$warehouse_logo_url_value"""
    if (batch_rank_value != null) result += """batch_rank_value=$batch_rank_value"""
    if (carousel_item.isNotEmpty()) result += """carousel_item=$carousel_item"""
    if (collapsed_description != null) result += """collapsed_description=$collapsed_description"""
    if (expanded_description != null) result += """expanded_description=$expanded_description"""
    result += """cta_text=${sanitize(cta_text)}"""
    return result.joinToString(prefix = "Delivery{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so copy(cta_text = x) changes only that field.
  // The new instance goes through the primary constructor, so the list arguments pass through
  // immutableCopyOf again. unknownFields carry over unless replaced, and redact relies on that to
  // clear them.
  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    formatted_customer_name: String = this.formatted_customer_name,
    warehouse_logo_url: String = this.warehouse_logo_url,
    due_info: DeliveryDueInfo? = this.due_info,
    order_items: List<OrderItem> = this.order_items,
    batch_rank: Long = this.batch_rank,
    is_group_order: Boolean = this.is_group_order,
    warehouse_logo_url_value: String? = this.warehouse_logo_url_value,
    batch_rank_value: Int? = this.batch_rank_value,
    carousel_item: List<CarouselItem> = this.carousel_item,
    collapsed_description: String? = this.collapsed_description,
    expanded_description: String? = this.expanded_description,
    cta_text: String = this.cta_text,
    unknownFields: ByteString = this.unknownFields,
  ): Delivery = Delivery(order_delivery_id, formatted_customer_name, warehouse_logo_url, due_info,
      order_items, batch_rank, is_group_order, warehouse_logo_url_value, batch_rank_value,
      carousel_item, collapsed_description, expanded_description, cta_text, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER to Java as a static field. The adapter declares length-delimited
    // encoding, the type URL, proto3 syntax and the path of the .proto source file.
    @JvmField
    public val ADAPTER: ProtoAdapter<Delivery> = object : ProtoAdapter<Delivery>(
      FieldEncoding.LENGTH_DELIMITED, 
      Delivery::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.Delivery", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_list/v1/delivery_list.proto"
    ) {
      // The computed size must match exactly what encode writes, so it applies the same default
      // checks. A delivery with order_delivery_id 0L, no non-empty plain strings, false
      // is_group_order, null nullable fields and empty lists adds nothing beyond
      // unknownFields.size. Nullable and repeated fields are handed to their adapters with no
      // check here, even when null or empty.
      override fun encodedSize(value: Delivery): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        if (value.formatted_customer_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.formatted_customer_name)
        if (value.warehouse_logo_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.warehouse_logo_url)
        size += DeliveryDueInfo.ADAPTER.encodedSizeWithTag(5, value.due_info)
        size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.order_items)
        if (value.batch_rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.batch_rank)
        if (value.is_group_order) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.is_group_order)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.warehouse_logo_url_value)
        size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(10, value.batch_rank_value)
        size += CarouselItem.ADAPTER.asRepeated().encodedSizeWithTag(11, value.carousel_item)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(12, value.collapsed_description)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(13, value.expanded_description)
        if (value.cta_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.cta_text)
        return size
      }

      // Fields are written in ascending tag order. The kept unknown bytes are appended last, so a
      // decoded message re-encodes its unrecognised tags after the known ones.
      override fun encode(writer: ProtoWriter, value: Delivery) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.formatted_customer_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.formatted_customer_name)
        if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.warehouse_logo_url)
        DeliveryDueInfo.ADAPTER.encodeWithTag(writer, 5, value.due_info)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.order_items)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.batch_rank)
        if (value.is_group_order) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_group_order)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.warehouse_logo_url_value)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 10, value.batch_rank_value)
        CarouselItem.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.carousel_item)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.collapsed_description)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.expanded_description)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.cta_text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end toward the front. That is why
      // unknownFields are written first and the fields follow in descending tag order. Read
      // forward, the bytes come out in the same layout as the forward encode: ascending tags, then
      // the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: Delivery) {
        writer.writeBytes(value.unknownFields)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.cta_text)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.expanded_description)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.collapsed_description)
        CarouselItem.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.carousel_item)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 10, value.batch_rank_value)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.warehouse_logo_url_value)
        if (value.is_group_order) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_group_order)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.batch_rank)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.order_items)
        DeliveryDueInfo.ADAPTER.encodeWithTag(writer, 5, value.due_info)
        if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.warehouse_logo_url)
        if (value.formatted_customer_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.formatted_customer_name)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // The locals start at the proto3 defaults. Any tag missing from the input leaves its field
      // at 0L, an empty string, false, null or an empty list, which matches what the encoders
      // omit.
      override fun decode(reader: ProtoReader): Delivery {
        var order_delivery_id: Long = 0L
        var formatted_customer_name: String = ""
        var warehouse_logo_url: String = ""
        var due_info: DeliveryDueInfo? = null
        val order_items: MutableList<OrderItem> = mutableListOf()
        var batch_rank: Long = 0L
        var is_group_order: Boolean = false
        var warehouse_logo_url_value: String? = null
        var batch_rank_value: Int? = null
        val carousel_item: MutableList<CarouselItem> = mutableListOf()
        var collapsed_description: String? = null
        var expanded_description: String? = null
        var cta_text: String = ""
        // forEachTag reads tag after tag until the message ends. It returns the bytes that
        // readUnknownField kept for unmatched tags, and those become the new instance's
        // unknownFields. When a singular tag appears twice, the last one wins: tag 1 carrying 4
        // and then 9 gives order_delivery_id 9.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> formatted_customer_name = ProtoAdapter.STRING.decode(reader)
            4 -> warehouse_logo_url = ProtoAdapter.STRING.decode(reader)
            5 -> due_info = DeliveryDueInfo.ADAPTER.decode(reader)
            // Repeated tags append rather than replace. Three tag 6 entries produce a
            // three-element order_items in the order they arrived, even if other tags sit between
            // them.
            6 -> order_items.add(OrderItem.ADAPTER.decode(reader))
            7 -> batch_rank = ProtoAdapter.INT64.decode(reader)
            8 -> is_group_order = ProtoAdapter.BOOL.decode(reader)
            9 -> warehouse_logo_url_value = ProtoAdapter.STRING_VALUE.decode(reader)
            10 -> batch_rank_value = ProtoAdapter.INT32_VALUE.decode(reader)
            11 -> carousel_item.add(CarouselItem.ADAPTER.decode(reader))
            12 -> collapsed_description = ProtoAdapter.STRING_VALUE.decode(reader)
            13 -> expanded_description = ProtoAdapter.STRING_VALUE.decode(reader)
            14 -> cta_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor receives the mutable lists built above and wraps them through
        // immutableCopyOf. Nothing else holds references to these locals once decode returns.
        return Delivery(
          order_delivery_id = order_delivery_id,
          formatted_customer_name = formatted_customer_name,
          warehouse_logo_url = warehouse_logo_url,
          due_info = due_info,
          order_items = order_items,
          batch_rank = batch_rank,
          is_group_order = is_group_order,
          warehouse_logo_url_value = warehouse_logo_url_value,
          batch_rank_value = batch_rank_value,
          carousel_item = carousel_item,
          collapsed_description = collapsed_description,
          expanded_description = expanded_description,
          cta_text = cta_text,
          unknownFields = unknownFields
        )
      }

      // Redaction rebuilds the message through copy. due_info and each list element go through
      // their own adapters' redact, the nullable wrapper fields go through the wrapper adapters,
      // and unknownFields is cleared. A null due_info stays null because let is skipped.
      // order_delivery_id, the plain string fields, batch_rank, is_group_order and cta_text are
      // kept as they are.
      override fun redact(value: Delivery): Delivery = value.copy(
        due_info = value.due_info?.let(DeliveryDueInfo.ADAPTER::redact),
        order_items = value.order_items.redactElements(OrderItem.ADAPTER),
        warehouse_logo_url_value = value.warehouse_logo_url_value?.let(ProtoAdapter.STRING_VALUE::redact),
        batch_rank_value = value.batch_rank_value?.let(ProtoAdapter.INT32_VALUE::redact),
        carousel_item = value.carousel_item.redactElements(CarouselItem.ADAPTER),
        collapsed_description = value.collapsed_description?.let(ProtoAdapter.STRING_VALUE::redact),
        expanded_description = value.expanded_description?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // The serialVersionUID is fixed at 0L for Java serialization of Delivery instances.
    private const val serialVersionUID: Long = 0L
  }
}
