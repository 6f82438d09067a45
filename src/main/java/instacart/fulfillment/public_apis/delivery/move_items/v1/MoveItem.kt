/*
 * Models a moved item as a proto3 message with five int64 identifiers and two optional customer
 * names, and the companion ADAPTER converts instances to and from wire bytes. The identifiers use
 * implicit presence: a 0 is never written and an absent tag decodes to 0L, so "unset" and "zero"
 * cannot be told apart. The names use the StringValue wrapper adapter, so null means absent while
 * an empty string is still encoded, which keeps "no name" distinct from "empty name". Tags the
 * decoder does not recognize are kept in unknownFields and written again on encode. equals and
 * hashCode cover all seven fields plus those preserved bytes.
 */
package instacart.fulfillment.public_apis.delivery.move_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class MoveItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "shopperOrderItemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val shopper_order_item_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "initialDeliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val initial_delivery_id: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "actualDeliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val actual_delivery_id: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "initialCustomerName",
    schemaIndex = 5,
  )
  @JvmField
  public val initial_customer_name: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "actualCustomerName",
    schemaIndex = 6,
  )
  @JvmField
  public val actual_customer_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MoveItem, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message =
      "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  // Calling this always throws AssertionError; build instances with the constructor or copy.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: Long = this.id,
    batch_id: Long = this.batch_id,
    shopper_order_item_id: Long = this.shopper_order_item_id,
    initial_delivery_id: Long = this.initial_delivery_id,
    actual_delivery_id: Long = this.actual_delivery_id,
    initial_customer_name: String? = this.initial_customer_name,
    actual_customer_name: String? = this.actual_customer_name,
    unknownFields: ByteString = this.unknownFields,
  ): MoveItem = MoveItem(id, batch_id, shopper_order_item_id, initial_delivery_id,
      actual_delivery_id, initial_customer_name, actual_customer_name, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MoveItem) return false
    // Unknown bytes are compared first, so messages with identical known fields but different
    // preserved unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (batch_id != other.batch_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (initial_delivery_id != other.initial_delivery_id) return false
    if (actual_delivery_id != other.actual_delivery_id) return false
    if (initial_customer_name != other.initial_customer_name) return false
    if (actual_customer_name != other.actual_customer_name) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = this.hashCode
    // Zero marks "not computed", so a message that truly hashes to 0 is rehashed on each call.
    // Each step multiplies the running value by 37 before adding the next field, so field order
    // matters.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + initial_delivery_id.hashCode()
      result = result * 37 + actual_delivery_id.hashCode()
      // A null name adds 0, the same term as a name whose hash is 0; equals still tells the two
      // cases apart.
      result = result * 37 + (initial_customer_name?.hashCode() ?: 0)
      result = result * 37 + (actual_customer_name?.hashCode() ?: 0)
      this.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The five ids always appear even when they are 0, but each name appears only when it is
    // non-null. Unlike dispatch_phone_number in the driver-info response, the names are
    // interpolated as they are, without sanitize.
    result += """id=$id"""
    result += """batch_id=$batch_id"""
    result += """shopper_order_item_id=$shopper_order_item_id"""
    result += """initial_delivery_id=$initial_delivery_id"""
    result += """actual_delivery_id=$actual_delivery_id"""
    if (initial_customer_name != null) result +=
        """initial_customer_name=$initial_customer_name"""
    if (actual_customer_name != null) result +=
        """actual_customer_name=$actual_customer_name"""
    return result.joinToString(prefix = "MoveItem{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MoveItem> = object : ProtoAdapter<MoveItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      MoveItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.move_items.v1.MoveItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/move_items/v1/move_items.proto"
    ) {
      public override fun encodedSize(`value`: MoveItem): Int {
        // Start from the preserved unknown bytes and add only non-default fields: id = 1 costs 1
        // tag byte + 1 varint byte = 2, while a negative int64 takes a 10-byte varint, so 11.
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
        if (value.shopper_order_item_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.initial_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.initial_delivery_id)
        if (value.actual_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(5, value.actual_delivery_id)
        // A non-null name is sized as a nested wrapper message: "" costs tag + zero length = 2
        // bytes, and "abc" costs an inner 1 + 1 + 3 = 5 plus an outer tag and length, so 7.
        if (value.initial_customer_name != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.initial_customer_name)
        if (value.actual_customer_name != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.actual_customer_name)
        return size
      }

      // The forward encoder writes tags in ascending order 1 to 7 and appends the unknown bytes
      // after them, matching encodedSize's conditions exactly.
      public override fun encode(writer: ProtoWriter, `value`: MoveItem) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.initial_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.initial_delivery_id)
        if (value.actual_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.actual_delivery_id)
        if (value.initial_customer_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.initial_customer_name)
        if (value.actual_customer_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.actual_customer_name)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: MoveItem) {
        // The reverse writer prepends, so the steps run backwards: unknown bytes first, then tags
        // 7 down to 1. The bytes in the finished buffer match the forward encoder's output.
        writer.writeBytes(value.unknownFields)
        if (value.actual_customer_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.actual_customer_name)
        if (value.initial_customer_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.initial_customer_name)
        if (value.actual_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.actual_delivery_id)
        if (value.initial_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.initial_delivery_id)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): MoveItem {
        var id: Long = 0L
        var batch_id: Long = 0L
        var shopper_order_item_id: Long = 0L
        var initial_delivery_id: Long = 0L
        var actual_delivery_id: Long = 0L
        var initial_customer_name: String? = null
        var actual_customer_name: String? = null
        // Each known tag overwrites its local variable, so a repeated tag keeps its last value.
        // Tags that never appear leave the 0L and null defaults set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_id = ProtoAdapter.INT64.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            4 -> initial_delivery_id = ProtoAdapter.INT64.decode(reader)
            5 -> actual_delivery_id = ProtoAdapter.INT64.decode(reader)
            6 -> initial_customer_name = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> actual_customer_name = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MoveItem(
          id = id,
          batch_id = batch_id,
          shopper_order_item_id = shopper_order_item_id,
          initial_delivery_id = initial_delivery_id,
          actual_delivery_id = actual_delivery_id,
          initial_customer_name = initial_customer_name,
          actual_customer_name = actual_customer_name,
          unknownFields = unknownFields
        )
      }

      // Ids pass through unchanged, each non-null name is replaced by STRING_VALUE.redact's
      // result, null names stay null without calling it, and unknown bytes are dropped.
      public override fun redact(`value`: MoveItem): MoveItem = value.copy(
        initial_customer_name = value.initial_customer_name?.let(ProtoAdapter.STRING_VALUE::redact),
        actual_customer_name = value.actual_customer_name?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the Java serialization version for MoveItem instances.
     */
    private const val serialVersionUID: Long = 0L
  }
}
