/*
 * Models one order item on a delivery screen as a proto3 message, together with the binary codec
 * that reads and writes it. The class holds three scalar ids, an optional wrapped quantity, a
 * nested Item, three enum types and two repeated fields. ADAPTER in the companion sizes, encodes,
 * decodes and redacts instances, while equals, hashCode and toString read the same properties.
 * Decoding collects fields into locals, keeps unrecognised tags and enum numbers as unknownFields
 * bytes, and then builds an instance; encoding skips identity values, so those decode back to the
 * same defaults. Changing a field means editing the constructor, copy, equals, hashCode, toString,
 * encodedSize, both encode methods, decode and redact together.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.omega.screens.shared.v1.Item
import okio.ByteString

/**
 * Every property is a val, so an instance changes only by building another one through copy or the
 * constructor. The Message base receives ADAPTER and unknownFields, which hold any tags this class
 * does not model; encode writes those bytes back out.
 */
class DeliveryOrderItem(
  /**
   * id of the order item
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderItemId",
    schemaIndex = 0,
  )
  val order_item_id: Long = 0L,
  /**
   * order delivery it belongs to
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long = 0L,
  /**
   * batch number for corresponding order delivery
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryBatchRank",
    schemaIndex = 2,
  )
  val order_delivery_batch_rank: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "deliveredQuantity",
    schemaIndex = 3,
  )
  val delivered_quantity: Double? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.Item#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "finalItem",
    schemaIndex = 4,
  )
  val final_item: Item? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem${'$'}Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val status: Status = Status.STATUS_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem${'$'}PickedVia#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickedVia",
    schemaIndex = 6,
  )
  val picked_via: PickedVia = PickedVia.PICKED_VIA_UNKNOWN,
  product_codes: List<String> = emptyList(),
  item_flags: List<ItemFlag> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeliveryOrderItem, Nothing>(ADAPTER, unknownFields) {
  // The constructor parameter of the same name is a plain list. This property holds whatever
  // immutableCopyOf returns for it, and equals, hashCode, toString and ADAPTER all read this
  // property, not the parameter.
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "productCodes",
    schemaIndex = 7,
  )
  val product_codes: List<String> = immutableCopyOf("product_codes", product_codes)

  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem${'$'}ItemFlag#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "itemFlags",
    schemaIndex = 8,
  )
  // Built the same way as product_codes. An empty list writes no bytes for tag 9 and is left out
  // of toString.
  val item_flags: List<ItemFlag> = immutableCopyOf("item_flags", item_flags)

  // Always throws AssertionError, so no builder can be obtained from this class; use copy to
  // derive a changed instance.
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Each argument defaults to the current value, so copy(status = Status.STATUS_FOUND) changes
  // only status and keeps the other eight properties and unknownFields. Lists passed in go through
  // the constructor, and so through immutableCopyOf, again.
  fun copy(
    order_item_id: Long = this.order_item_id,
    order_delivery_id: Long = this.order_delivery_id,
    order_delivery_batch_rank: Long = this.order_delivery_batch_rank,
    delivered_quantity: Double? = this.delivered_quantity,
    final_item: Item? = this.final_item,
    status: Status = this.status,
    picked_via: PickedVia = this.picked_via,
    product_codes: List<String> = this.product_codes,
    item_flags: List<ItemFlag> = this.item_flags,
    unknownFields: ByteString = this.unknownFields,
  ): DeliveryOrderItem = DeliveryOrderItem(order_item_id, order_delivery_id,
      order_delivery_batch_rank, delivered_quantity, final_item, status, picked_via, product_codes,
      item_flags, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeliveryOrderItem) return false
    // unknownFields takes part in equality, so two items with equal known properties but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_item_id != other.order_item_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_delivery_batch_rank != other.order_delivery_batch_rank) return false
    if (delivered_quantity != other.delivered_quantity) return false
    if (final_item != other.final_item) return false
    if (status != other.status) return false
    if (picked_via != other.picked_via) return false
    if (product_codes != other.product_codes) return false
    if (item_flags != other.item_flags) return false
    return true
  }

  // Folds unknownFields and the nine properties together with multiplier 37, adding 0 for a null
  // optional field, and caches the result in the hashCode field of the Message base. Zero means
  // not yet computed, so an item whose hash really is zero recomputes it on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_item_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + order_delivery_batch_rank.hashCode()
      result = result * 37 + (delivered_quantity?.hashCode() ?: 0)
      result = result * 37 + (final_item?.hashCode() ?: 0)
      result = result * 37 + status.hashCode()
      result = result * 37 + picked_via.hashCode()
      result = result * 37 + product_codes.hashCode()
      result = result * 37 + item_flags.hashCode()
      hashCode = result
    }
    return result
  }

  // Always lists the three ids, status and picked_via, but leaves out delivered_quantity and
  // final_item when null and the two lists when empty. A default item prints as
  // DeliveryOrderItem{order_item_id=0, order_delivery_id=0, order_delivery_batch_rank=0,
  // status=STATUS_UNKNOWN, picked_via=PICKED_VIA_UNKNOWN}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_item_id=$order_item_id"""
    result += """order_delivery_id=$order_delivery_id"""
    result += """order_delivery_batch_rank=$order_delivery_batch_rank"""
    if (delivered_quantity != null) result += """delivered_quantity=$delivered_quantity"""
    if (final_item != null) result += """final_item=$final_item"""
    result += """status=$status"""
    result += """picked_via=$picked_via"""
    // product_codes goes through sanitize before printing, while item_flags prints its enum names
    // as they are.
    if (product_codes.isNotEmpty()) result += """product_codes=${sanitize(product_codes)}"""
    if (item_flags.isNotEmpty()) result += """item_flags=$item_flags"""
    return result.joinToString(prefix = "DeliveryOrderItem{", separator = ", ", postfix = "}")
  }

  // Each constant's wire number is in value. STATUS_UNKNOWN at 0 is the proto3 default, so an item
  // whose status was never set decodes to it and encodes no tag 6 bytes.
  enum class Status(
    override val value: Int,
  ) : WireEnum {
    STATUS_UNKNOWN(0),
    STATUS_PENDING(1),
    STATUS_FOUND(2),
    STATUS_TO_REFUND(3),
    STATUS_REPLACED(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        Syntax.PROTO_3,
        STATUS_UNKNOWN
      ) {
        // EnumAdapter maps numbers through fromValue, and the STATUS_UNKNOWN passed above is this
        // enum's identity value. When fromValue returns null, the adapter raises
        // EnumConstantNotFoundException, which decode catches.
        override fun fromValue(value: Int) = Status.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 4, for example 7, instead of throwing, so the
       * adapter decides what to do with a number this enum does not list.
       */
      @JvmStatic
      fun fromValue(value: Int): Status? = when (value) {
        0 -> STATUS_UNKNOWN
        1 -> STATUS_PENDING
        2 -> STATUS_FOUND
        3 -> STATUS_TO_REFUND
        4 -> STATUS_REPLACED
        else -> null
      }
    }
  }

  // Laid out the same way as Status: 0 is the identity value that encode omits, and fromValue
  // returns null for any number outside 0 to 4.
  enum class PickedVia(
    override val value: Int,
  ) : WireEnum {
    PICKED_VIA_UNKNOWN(0),
    PICKED_VIA_BUTTON(1),
    PICKED_VIA_FORCE_BUTTON(2),
    PICKED_VIA_SCANNER(3),
    PICKED_VIA_ADMIN(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PickedVia> = object : EnumAdapter<PickedVia>(
        PickedVia::class,
        Syntax.PROTO_3,
        PICKED_VIA_UNKNOWN
      ) {
        override fun fromValue(value: Int) = PickedVia.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): PickedVia? = when (value) {
        0 -> PICKED_VIA_UNKNOWN
        1 -> PICKED_VIA_BUTTON
        2 -> PICKED_VIA_FORCE_BUTTON
        3 -> PICKED_VIA_SCANNER
        4 -> PICKED_VIA_ADMIN
        else -> null
      }
    }
  }

  // Element type of the repeated item_flags field. ITEM_FLAG_UNKNOWN at 0 is still written when it
  // appears in the list, because the repeated encode writes every element; fromValue returns null
  // outside 0 to 6.
  enum class ItemFlag(
    override val value: Int,
  ) : WireEnum {
    ITEM_FLAG_UNKNOWN(0),
    ITEM_FLAG_NEED_ID_VERIFICATION(1),
    ITEM_FLAG_IS_RX_ITEM(2),
    ITEM_FLAG_IS_ALCOHOLIC_ITEM(3),
    ITEM_FLAG_IS_CERTIFIED_DELIVERY_ITEM(4),
    ITEM_FLAG_IS_SPRAY_PAINT_ITEM(5),
    ITEM_FLAG_IS_RESTRICTED_OTC_ITEM(6),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ItemFlag> = object : EnumAdapter<ItemFlag>(
        ItemFlag::class,
        Syntax.PROTO_3,
        ITEM_FLAG_UNKNOWN
      ) {
        override fun fromValue(value: Int) = ItemFlag.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ItemFlag? = when (value) {
        0 -> ITEM_FLAG_UNKNOWN
        1 -> ITEM_FLAG_NEED_ID_VERIFICATION
        2 -> ITEM_FLAG_IS_RX_ITEM
        3 -> ITEM_FLAG_IS_ALCOHOLIC_ITEM
        4 -> ITEM_FLAG_IS_CERTIFIED_DELIVERY_ITEM
        5 -> ITEM_FLAG_IS_SPRAY_PAINT_ITEM
        6 -> ITEM_FLAG_IS_RESTRICTED_OTC_ITEM
        else -> null
      }
    }
  }

  companion object {
    /**
     * The single codec for this message, set up with LENGTH_DELIMITED encoding, proto3 syntax, and
     * the type URL and schema path given here. The Message base receives it through the class
     * constructor.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeliveryOrderItem> = object : ProtoAdapter<DeliveryOrderItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeliveryOrderItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // Must agree byte for byte with both encode methods, since the forward ProtoWriter path uses
      // it for length prefixes. For example, order_item_id = 5 costs one key byte (tag 1, varint)
      // plus one value byte, 2 bytes in all; a negative INT64 always takes 10 value bytes, so -1
      // costs 11.
      override fun encodedSize(`value`: DeliveryOrderItem): Int {
        var size = value.unknownFields.size
        // Identity values add no bytes: a 0L id, STATUS_UNKNOWN and PICKED_VIA_UNKNOWN are
        // skipped, matching the OMIT_IDENTITY label on those fields.
        if (value.order_item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_item_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_delivery_batch_rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.order_delivery_batch_rank)
        // A non-null delivered_quantity is counted even when it is 0.0, because DOUBLE_VALUE wraps
        // it in its own message. Only null omits tag 4, which keeps a zero that was set
        // distinguishable from an unset quantity.
        if (value.delivered_quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(4, value.delivered_quantity)
        if (value.final_item != null) size += Item.ADAPTER.encodedSizeWithTag(5, value.final_item)
        if (value.status != Status.STATUS_UNKNOWN) size += Status.ADAPTER.encodedSizeWithTag(6, value.status)
        if (value.picked_via != PickedVia.PICKED_VIA_UNKNOWN) size += PickedVia.ADAPTER.encodedSizeWithTag(7, value.picked_via)
        // Repeated fields need no guard: an empty list adds 0, and each element is sized with its
        // own tag 8 or tag 9 key.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.product_codes)
        size += ItemFlag.ADAPTER.asRepeated().encodedSizeWithTag(9, value.item_flags)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last, so unrecognised bytes
      // kept by decode are carried through on re-encode.
      override fun encode(writer: ProtoWriter, `value`: DeliveryOrderItem) {
        if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_item_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_delivery_batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.order_delivery_batch_rank)
        if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4, value.delivered_quantity)
        if (value.final_item != null) Item.ADAPTER.encodeWithTag(writer, 5, value.final_item)
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 6, value.status)
        if (value.picked_via != PickedVia.PICKED_VIA_UNKNOWN) PickedVia.ADAPTER.encodeWithTag(writer, 7, value.picked_via)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.product_codes)
        ItemFlag.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.item_flags)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so these steps run in the
      // opposite order to the forward encode and the finished bytes still come out ids first and
      // unknownFields last. Reordering only one of the two methods would make them produce
      // different bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: DeliveryOrderItem) {
        writer.writeBytes(value.unknownFields)
        ItemFlag.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.item_flags)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.product_codes)
        if (value.picked_via != PickedVia.PICKED_VIA_UNKNOWN) PickedVia.ADAPTER.encodeWithTag(writer, 7, value.picked_via)
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 6, value.status)
        if (value.final_item != null) Item.ADAPTER.encodeWithTag(writer, 5, value.final_item)
        if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4, value.delivered_quantity)
        if (value.order_delivery_batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.order_delivery_batch_rank)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_item_id)
      }

      // Every local starts at its identity value, so a field absent from the input keeps the
      // default, and empty input yields the constructor defaults.
      override fun decode(reader: ProtoReader): DeliveryOrderItem {
        var order_item_id: Long = 0L
        var order_delivery_id: Long = 0L
        var order_delivery_batch_rank: Long = 0L
        var delivered_quantity: Double? = null
        var final_item: Item? = null
        var status: Status = Status.STATUS_UNKNOWN
        var picked_via: PickedVia = PickedVia.PICKED_VIA_UNKNOWN
        val product_codes = mutableListOf<String>()
        val item_flags = mutableListOf<ItemFlag>()
        // forEachTag runs the block once per tag in input order and returns the bytes gathered by
        // readUnknownField and addUnknownField. A scalar tag seen twice keeps the last value,
        // while tags 8 and 9 append.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_item_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> order_delivery_batch_rank = ProtoAdapter.INT64.decode(reader)
            4 -> delivered_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            5 -> final_item = Item.ADAPTER.decode(reader)
            // Unrecognized enum values are kept as unknown fields.
            6 -> try {
              // An unknown number such as 9 leaves status at its previous value (STATUS_UNKNOWN
              // unless set earlier) and stores 9 under tag 6 as a varint.
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try {
              picked_via = PickedVia.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag 8 occurrence adds one string, so the codes keep their wire order.
            8 -> product_codes.add(ProtoAdapter.STRING.decode(reader))
            9 -> try {
              // tryDecode adds what it decodes into item_flags itself instead of returning a
              // value. A number outside 0 to 6 reaches the catch and is kept under tag 9.
              ItemFlag.ADAPTER.tryDecode(reader, item_flags)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are handed to the constructor, which passes them through
        // immutableCopyOf before they become the item's properties.
        return DeliveryOrderItem(
          order_item_id = order_item_id,
          order_delivery_id = order_delivery_id,
          order_delivery_batch_rank = order_delivery_batch_rank,
          delivered_quantity = delivered_quantity,
          final_item = final_item,
          status = status,
          picked_via = picked_via,
          product_codes = product_codes,
          item_flags = item_flags,
          unknownFields = unknownFields
        )
      }

      // Keeps the ids, enums and lists as they are, runs delivered_quantity and final_item through
      // their own adapters' redact when present, and drops unknownFields, so unrecognised bytes
      // are absent from a redacted copy.
      override fun redact(`value`: DeliveryOrderItem): DeliveryOrderItem = value.copy(
        delivered_quantity = value.delivered_quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        final_item = value.final_item?.let(Item.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0L for Java serialization of instances.
     */
    private const val serialVersionUID: Long = 0L
  }
}
