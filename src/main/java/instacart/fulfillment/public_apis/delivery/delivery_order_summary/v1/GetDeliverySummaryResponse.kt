/*
 * Defines an immutable proto3 message summarizing one delivery (identifiers, customer name and
 * phone, item and unit counts, address, instructions, due and delivered times, a post-checkout
 * flag) together with the Wire adapter that turns it into bytes and back. Data enters through
 * decode, which fills local defaults from the tags it meets and builds one instance. It leaves
 * through encode or the reverse-writer encode, both of which skip fields still at their default or
 * null. encodedSize must agree byte for byte with those writers. equals and hashCode cover every
 * field plus the unknown bytes, and redact yields a copy whose nested values pass through their
 * own adapters.
 */
package instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY follow proto3 implicit presence: 0, false, an unset message or an
 * unset timestamp is never written, so after decoding an explicit zero looks the same as an absent
 * field. delivery_instructions, note and customer_phone_number use the StringValue wrapper adapter
 * and carry no such label, so null means absent while any non-null string, even a blank one, is
 * still written. unknownFields holds the raw bytes of tags this class does not recognize, so they
 * survive a decode and re-encode.
 */
@Suppress("UNCHECKED_CAST")
public class GetDeliverySummaryResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "deliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.WarehouseLocationData#ADAPTER",
    jsonName = "warehouseLocationData",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val warehouse_location_data: WarehouseLocationData? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "customerFirstName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val customer_first_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "customerLastName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val customer_last_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderItemCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val order_item_count: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "unitCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val unit_count: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.AddressDetails#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val address: AddressDetails? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "deliveryInstructions",
    schemaIndex = 7,
  )
  public val delivery_instructions: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 8,
  )
  public val note: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "customerPhoneNumber",
    schemaIndex = 9,
  )
  public val customer_phone_number: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "dueAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val due_at: Instant? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "deliveredAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val delivered_at: Instant? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isPostCheckout",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  public val is_post_checkout: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetDeliverySummaryResponse, Nothing>(ADAPTER, unknownFields) {
  // The builder type parameter is Nothing, so this always throws AssertionError; create changed
  // instances with copy instead.
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Value equality over every field. unknownFields is compared as well, so two messages with
  // identical known fields but different unrecognized bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDeliverySummaryResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    if (warehouse_location_data != other.warehouse_location_data) return false
    if (customer_first_name != other.customer_first_name) return false
    if (customer_last_name != other.customer_last_name) return false
    if (order_item_count != other.order_item_count) return false
    if (unit_count != other.unit_count) return false
    if (address != other.address) return false
    if (delivery_instructions != other.delivery_instructions) return false
    if (note != other.note) return false
    if (customer_phone_number != other.customer_phone_number) return false
    if (due_at != other.due_at) return false
    if (delivered_at != other.delivered_at) return false
    if (is_post_checkout != other.is_post_checkout) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The Message base keeps the computed hash in super.hashCode, and 0 means not yet computed, so
    // a hash that happens to come out as exactly 0 is recomputed on every call. Each step
    // multiplies the running value by 37 and adds the next field's hash, wrapping silently on Int
    // overflow. Null fields add 0, and Long.hashCode of a small value such as delivery_id 5 is
    // just 5.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_id.hashCode()
      result = result * 37 + (warehouse_location_data?.hashCode() ?: 0)
      result = result * 37 + customer_first_name.hashCode()
      result = result * 37 + customer_last_name.hashCode()
      result = result * 37 + order_item_count.hashCode()
      result = result * 37 + unit_count.hashCode()
      result = result * 37 + (address?.hashCode() ?: 0)
      result = result * 37 + (delivery_instructions?.hashCode() ?: 0)
      result = result * 37 + (note?.hashCode() ?: 0)
      result = result * 37 + (customer_phone_number?.hashCode() ?: 0)
      result = result * 37 + (due_at?.hashCode() ?: 0)
      result = result * 37 + (delivered_at?.hashCode() ?: 0)
      result = result * 37 + is_post_checkout.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only the two name fields go through sanitize; the phone number, instructions and note are
    // interpolated as they are whenever set. Non-nullable fields are listed even at 0 or false,
    // while nullable ones appear only when non-null, so the field count in the output varies
    // between instances.
    val result = mutableListOf<String>()
    result += """delivery_id=$delivery_id"""
    if (warehouse_location_data != null) result += """warehouse_location_data=$warehouse_location_data"""
    result += """customer_first_name=${sanitize(customer_first_name)}"""
    result += """customer_last_name=${sanitize(customer_last_name)}"""
    result += """order_item_count=$order_item_count"""
    result += """unit_count=$unit_count"""
    if (address != null) result += """address=$address"""
    if (delivery_instructions != null) result += """delivery_instructions=$delivery_instructions"""
    if (note != null) result += """note=$note"""
    if (customer_phone_number != null) result += """customer_phone_number=$customer_phone_number"""
    if (due_at != null) result += """due_at=$due_at"""
    if (delivered_at != null) result += """delivered_at=$delivered_at"""
    result += """is_post_checkout=$is_post_checkout"""
    return result.joinToString(prefix = "GetDeliverySummaryResponse{", separator = ", ", postfix =
        "}")
  }

  // Each argument defaults to the current value, so a caller passes only what should change.
  // unknownFields is carried over unless replaced, which is how redact drops it.
  public fun copy(
    delivery_id: Long = this.delivery_id,
    warehouse_location_data: WarehouseLocationData? = this.warehouse_location_data,
    customer_first_name: String = this.customer_first_name,
    customer_last_name: String = this.customer_last_name,
    order_item_count: Long = this.order_item_count,
    unit_count: Long = this.unit_count,
    address: AddressDetails? = this.address,
    delivery_instructions: String? = this.delivery_instructions,
    note: String? = this.note,
    customer_phone_number: String? = this.customer_phone_number,
    due_at: Instant? = this.due_at,
    delivered_at: Instant? = this.delivered_at,
    is_post_checkout: Boolean = this.is_post_checkout,
    unknownFields: ByteString = this.unknownFields,
  ): GetDeliverySummaryResponse = GetDeliverySummaryResponse(delivery_id, warehouse_location_data,
      customer_first_name, customer_last_name, order_item_count, unit_count, address,
      delivery_instructions, note, customer_phone_number, due_at, delivered_at, is_post_checkout,
      unknownFields)

  public companion object {
    // Single shared codec for this message. It is declared length-delimited with proto3 syntax,
    // the type URL used when the message is packed into an Any, and the source .proto path.
    @JvmField
    @Suppress("MemberNameEqualsClassName")
    public val ADAPTER: ProtoAdapter<GetDeliverySummaryResponse> = object :
        ProtoAdapter<GetDeliverySummaryResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDeliverySummaryResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.GetDeliverySummaryResponse",
      Syntax.PROTO_3, 
      null,
      "instacart/fulfillment/public_apis/delivery/delivery_order_summary/v1/get_delivery_summary.proto"
    ) {
      // This must use exactly the same skip conditions as both encode methods, because the writer
      // relies on this count for the length prefix when the message is nested. Each term is key
      // plus payload. For example, delivery_id 5 under tag 1 costs one key byte (1 shl 3 or 0 = 8)
      // and one varint byte, 2 in all. A negative INT64 always needs a ten-byte varint, so it
      // costs 11 with its key.
      public override fun encodedSize(`value`: GetDeliverySummaryResponse): Int {
        var size = value.unknownFields.size
        if (value.delivery_id != 0L)
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.delivery_id)
        if (value.warehouse_location_data != null)
          size += WarehouseLocationData.ADAPTER.encodedSizeWithTag(2, value.warehouse_location_data)
        if (value.customer_first_name != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.customer_first_name)
        if (value.customer_last_name != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.customer_last_name)
        if (value.order_item_count != 0L)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.order_item_count)
        if (value.unit_count != 0L)
          size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.unit_count)
        if (value.address != null)
          size += AddressDetails.ADAPTER.encodedSizeWithTag(7, value.address)
        if (value.delivery_instructions != null)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.delivery_instructions)
        if (value.note != null)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.note)
        if (value.customer_phone_number != null)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.customer_phone_number)
        if (value.due_at != null)
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(11, value.due_at)
        if (value.delivered_at != null)
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(12, value.delivered_at)
        // The flag is written only when true, as the single key byte for tag 13 plus one value
        // byte.
        if (value.is_post_checkout != false)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_post_checkout)
        return size
      }

      // Writes the known fields in ascending tag order and appends unknownFields last. Any field
      // at its default is skipped, so a message whose values are all defaults, with no unknown
      // bytes, encodes to zero bytes.
      public override fun encode(writer: ProtoWriter, `value`: GetDeliverySummaryResponse): Unit {
        if (value.delivery_id != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        if (value.warehouse_location_data != null)
            WarehouseLocationData.ADAPTER.encodeWithTag(writer, 2, value.warehouse_location_data)
        if (value.customer_first_name != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.customer_first_name)
        if (value.customer_last_name != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.customer_last_name)
        if (value.order_item_count != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.order_item_count)
        if (value.unit_count != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.unit_count)
        if (value.address != null)
            AddressDetails.ADAPTER.encodeWithTag(writer, 7, value.address)
        if (value.delivery_instructions != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.delivery_instructions)
        if (value.note != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.note)
        if (value.customer_phone_number != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.customer_phone_number)
        if (value.due_at != null)
            ProtoAdapter.INSTANT.encodeWithTag(writer, 11, value.due_at)
        if (value.delivered_at != null)
            ProtoAdapter.INSTANT.encodeWithTag(writer, 12, value.delivered_at)
        if (value.is_post_checkout != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_post_checkout)
        writer.writeBytes(value.unknownFields)
      }

      public override
          fun encode(writer: ReverseProtoWriter, `value`: GetDeliverySummaryResponse): Unit {
        // ReverseProtoWriter fills its buffer from the end backwards, so the steps run from tag 13
        // down to tag 1, with unknownFields written first. The finished bytes then come out in the
        // same order as the forward encode. Keep the two methods mirrored when adding or removing
        // a field, or the two writers will produce different output.
        writer.writeBytes(value.unknownFields)
        if (value.is_post_checkout != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_post_checkout)
        if (value.delivered_at != null)
            ProtoAdapter.INSTANT.encodeWithTag(writer, 12, value.delivered_at)
        if (value.due_at != null)
            ProtoAdapter.INSTANT.encodeWithTag(writer, 11, value.due_at)
        if (value.customer_phone_number != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.customer_phone_number)
        if (value.note != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.note)
        if (value.delivery_instructions != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.delivery_instructions)
        if (value.address != null)
            AddressDetails.ADAPTER.encodeWithTag(writer, 7, value.address)
        if (value.unit_count != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.unit_count)
        if (value.order_item_count != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.order_item_count)
        if (value.customer_last_name != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.customer_last_name)
        if (value.customer_first_name != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.customer_first_name)
        if (value.warehouse_location_data != null)
            WarehouseLocationData.ADAPTER.encodeWithTag(writer, 2, value.warehouse_location_data)
        if (value.delivery_id != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      // Each local starts at the proto3 default, so any tag missing from the input keeps that
      // value in the result.
      public override fun decode(reader: ProtoReader): GetDeliverySummaryResponse {
        var delivery_id: Long = 0L
        var warehouse_location_data: WarehouseLocationData? = null
        var customer_first_name: String = ""
        var customer_last_name: String = ""
        var order_item_count: Long = 0L
        var unit_count: Long = 0L
        var address: AddressDetails? = null
        var delivery_instructions: String? = null
        var note: String? = null
        var customer_phone_number: String? = null
        var due_at: Instant? = null
        var delivered_at: Instant? = null
        var is_post_checkout: Boolean = false
        // forEachTag calls the lambda once per field in the input and returns the bytes that
        // readUnknownField gathered for tags outside 1 to 13.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, its branch simply reassigns, so the last occurrence
            // wins. For the nested messages at tags 2 and 7 this means the later copy replaces the
            // earlier one rather than being merged with it.
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> warehouse_location_data = WarehouseLocationData.ADAPTER.decode(reader)
            3 -> customer_first_name = ProtoAdapter.STRING.decode(reader)
            4 -> customer_last_name = ProtoAdapter.STRING.decode(reader)
            5 -> order_item_count = ProtoAdapter.INT64.decode(reader)
            6 -> unit_count = ProtoAdapter.INT64.decode(reader)
            7 -> address = AddressDetails.ADAPTER.decode(reader)
            8 -> delivery_instructions = ProtoAdapter.STRING_VALUE.decode(reader)
            9 -> note = ProtoAdapter.STRING_VALUE.decode(reader)
            10 -> customer_phone_number = ProtoAdapter.STRING_VALUE.decode(reader)
            11 -> due_at = ProtoAdapter.INSTANT.decode(reader)
            12 -> delivered_at = ProtoAdapter.INSTANT.decode(reader)
            13 -> is_post_checkout = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // An empty input therefore yields an instance equal to one built with the no-argument
        // constructor. Nullable fields stay null unless their tag was present.
        return GetDeliverySummaryResponse(
          delivery_id = delivery_id,
          warehouse_location_data = warehouse_location_data,
          customer_first_name = customer_first_name,
          customer_last_name = customer_last_name,
          order_item_count = order_item_count,
          unit_count = unit_count,
          address = address,
          delivery_instructions = delivery_instructions,
          note = note,
          customer_phone_number = customer_phone_number,
          due_at = due_at,
          delivered_at = delivered_at,
          is_post_checkout = is_post_checkout,
          unknownFields = unknownFields
        )
      }

      // Each set nested message, wrapper string and timestamp is passed to its own adapter's
      // redact, and unknownFields is replaced with an empty ByteString. delivery_id, both names,
      // both counts and is_post_checkout are copied through unchanged, and null fields stay null.
      public override fun redact(`value`: GetDeliverySummaryResponse): GetDeliverySummaryResponse =
          value.copy(
        warehouse_location_data = value.warehouse_location_data?.let(WarehouseLocationData.ADAPTER::redact),
        address = value.address?.let(AddressDetails.ADAPTER::redact),
        delivery_instructions = value.delivery_instructions?.let(ProtoAdapter.STRING_VALUE::redact),
        note = value.note?.let(ProtoAdapter.STRING_VALUE::redact),
        customer_phone_number = value.customer_phone_number?.let(ProtoAdapter.STRING_VALUE::redact),
        due_at = value.due_at?.let(ProtoAdapter.INSTANT::redact),
        delivered_at = value.delivered_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version. Changing it makes instances serialized under the old value
    // fail to deserialize.
    private const val serialVersionUID: Long = 0L
  }
}
