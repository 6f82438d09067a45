/*
 * Holds the response for one delivery screen's details as an immutable proto3 message built on the
 * Wire library, and converts it to and from protobuf bytes. The companion ADAPTER handles all byte
 * traffic. decode gathers tags into locals and builds an instance. encodedSize and both encode
 * overloads write back only fields that differ from their defaults, and redact clears nested data
 * and unrecognized bytes. Instances compare by value through equals and a lazily cached hashCode,
 * and they change only through copy, because newBuilder always throws. Tags this class does not
 * know are kept in unknownFields, so they survive a decode-then-encode round trip.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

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

import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryDueInfo
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow

import okio.ByteString

/**
 * Every constructor parameter defaults to its proto3 zero value (0L, false, null or an empty
 * list), so GetScreenDetailsResponse() is the all-default message, and each one is stored in the
 * same-named val below. The message has thirteen singular fields at tags 1 to 13 and one repeated
 * field at tag 50. unknownFields and ADAPTER go to Message, which owns the unknown bytes and the
 * cached hash slot that hashCode uses.
 */
public class GetScreenDetailsResponse(
  order_delivery_id: Long = 0L,
  batch_rank: Long = 0L,
  is_multibatch: Boolean = false,
  due_info: DeliveryDueInfo? = null,
  warehouse: Warehouse? = null,
  customer: Customer? = null,
  delivery_options: DeliveryOptions? = null,
  delivery_address: DeliveryAddress? = null,
  delivery_verification: DeliveryVerification? = null,
  delivery_bag_data: DeliveryBagData? = null,
  shopper_safety_row: IDSRow? = null,
  delivery_item_data: DeliveryItemData? = null,
  shopping_zone_id: Long = 0L,
  instruction_steps: List<DeliveryInstructionStep> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the value is left off the wire when it equals its identity, which is 0L
   * for this INT64. That is why encodedSize and encode test != 0L. A decoded message therefore
   * cannot tell an explicit 0 from an absent field.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = order_delivery_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 1,
  )
  public val batch_rank: Long = batch_rank

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isMultibatch",
    schemaIndex = 2,
  )
  public val is_multibatch: Boolean = is_multibatch

  /**
   * For message-typed fields the identity is null, so encode skips this field only when it is
   * null. DeliveryDueInfo comes from the delivery_list package, and its own ADAPTER does the
   * nested encoding.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryDueInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dueInfo",
    schemaIndex = 3,
  )
  public val due_info: DeliveryDueInfo? = due_info

  /**
   * No jsonName is set here or on customer, unlike the other multi-word fields. Their names
   * contain no underscore, so the camel-case form would be the same.
   */
  @field:WireField(
    tag = 5,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.Warehouse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val warehouse: Warehouse? = warehouse

  @field:WireField(
    tag = 6,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.Customer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val customer: Customer? = customer

  @field:WireField(
    tag = 7,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryOptions",
    schemaIndex = 6,
  )
  public val delivery_options: DeliveryOptions? = delivery_options

  @field:WireField(
    tag = 8,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryAddress#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryAddress",
    schemaIndex = 7,
  )
  public val delivery_address: DeliveryAddress? = delivery_address

  @field:WireField(
    tag = 9,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryVerification#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryVerification",
    schemaIndex = 8,
  )
  public val delivery_verification: DeliveryVerification? = delivery_verification

  @field:WireField(
    tag = 10,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryBagData",
    schemaIndex = 9,
  )
  public val delivery_bag_data: DeliveryBagData? = delivery_bag_data

  /**
   * The type and adapter come from the shared design package, not from this screen's package. The
   * field is still treated as an ordinary nullable nested message.
   */
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperSafetyRow",
    schemaIndex = 10,
  )
  public val shopper_safety_row: IDSRow? = shopper_safety_row

  @field:WireField(
    tag = 12,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryItemData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryItemData",
    schemaIndex = 11,
  )
  public val delivery_item_data: DeliveryItemData? = delivery_item_data

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shoppingZoneId",
    schemaIndex = 12,
  )
  public val shopping_zone_id: Long = shopping_zone_id

  /**
   * The tag jumps from 13 to 50 while schemaIndex stays sequential at 13, so tag numbers and
   * declaration order are not the same thing. REPEATED message elements are each written as a
   * separate tag-50 record, not packed, and the list is never null.
   */
  @field:WireField(
    tag = 50,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryInstructionStep#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "instructionSteps",
    schemaIndex = 13,
  )
  /**
   * The given list is passed through Wire's immutableCopyOf under the field name. The message then
   * holds its own read-only list rather than the caller's list, including the MutableList that
   * decode fills.
   */
  public val instruction_steps: List<DeliveryInstructionStep> =
      immutableCopyOf("instruction_steps", instruction_steps)

  /**
   * newBuilder always throws AssertionError. To change a value, call copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two messages with identical known fields but different
   * unrecognized bytes are unequal. Nested messages use their own equals, and instruction_steps
   * uses list equality, so element order matters.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false

    if (unknownFields != other.unknownFields) return false

    if (order_delivery_id != other.order_delivery_id) return false

    if (batch_rank != other.batch_rank) return false

    if (is_multibatch != other.is_multibatch) return false

    if (due_info != other.due_info) return false

    if (warehouse != other.warehouse) return false

    if (customer != other.customer) return false

    if (delivery_options != other.delivery_options) return false

    if (delivery_address != other.delivery_address) return false

    if (delivery_verification != other.delivery_verification) return false

    if (delivery_bag_data != other.delivery_bag_data) return false

    if (shopper_safety_row != other.shopper_safety_row) return false

    if (delivery_item_data != other.delivery_item_data) return false

    if (shopping_zone_id != other.shopping_zone_id) return false

    if (instruction_steps != other.instruction_steps) return false

    return true
  }

  /**
   * Message's hashCode property is the cache, and 0 means not yet computed. The value folds
   * unknownFields and then every field in tag order using multiplier 37, with null nested messages
   * counting as 0. For example, the step for order_delivery_id = 5 turns result r into r * 37 + 5,
   * since a small Long hashes to itself.
   */
  override public fun hashCode(): Int {
    var result = hashCode
    // A combined hash that truly comes out as 0 is never cached, so it is recomputed on every
    // call. The result is still correct, just not saved.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + is_multibatch.hashCode()
      result = result * 37 + (due_info?.hashCode() ?: 0)
      result = result * 37 + (warehouse?.hashCode() ?: 0)
      result = result * 37 + (customer?.hashCode() ?: 0)
      result = result * 37 + (delivery_options?.hashCode() ?: 0)
      result = result * 37 + (delivery_address?.hashCode() ?: 0)
      result = result * 37 + (delivery_verification?.hashCode() ?: 0)
      result = result * 37 + (delivery_bag_data?.hashCode() ?: 0)
      result = result * 37 + (shopper_safety_row?.hashCode() ?: 0)
      result = result * 37 + (delivery_item_data?.hashCode() ?: 0)
      result = result * 37 + shopping_zone_id.hashCode()
      result = result * 37 + instruction_steps.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The three leading scalars and shopping_zone_id are always printed, nested messages only when
   * non-null, and instruction_steps only when non-empty. unknownFields is never printed. A default
   * instance prints GetScreenDetailsResponse{order_delivery_id=0, batch_rank=0,
   * is_multibatch=false, shopping_zone_id=0}.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """batch_rank=$batch_rank"""
    result += """is_multibatch=$is_multibatch"""
    if (due_info != null) result += """due_info=$due_info"""
    if (warehouse != null) result += """warehouse=$warehouse"""
    if (customer != null) result += """customer=$customer"""
    if (delivery_options != null) result += """delivery_options=$delivery_options"""
    if (delivery_address != null) result += """delivery_address=$delivery_address"""
    if (delivery_verification != null) result += """delivery_verification=$delivery_verification"""
    if (delivery_bag_data != null) result += """delivery_bag_data=$delivery_bag_data"""
    if (shopper_safety_row != null) result += """shopper_safety_row=$shopper_safety_row"""
    if (delivery_item_data != null) result += """delivery_item_data=$delivery_item_data"""
    result += """shopping_zone_id=$shopping_zone_id"""
    if (instruction_steps.isNotEmpty()) result += """instruction_steps=$instruction_steps"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only the fields they want
   * changed. The result is built through the constructor, so instruction_steps goes through
   * immutableCopyOf again. Redact relies on copy to replace only nested fields and unknownFields.
   */
  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_rank: Long = this.batch_rank,
    is_multibatch: Boolean = this.is_multibatch,
    due_info: DeliveryDueInfo? = this.due_info,
    warehouse: Warehouse? = this.warehouse,
    customer: Customer? = this.customer,
    delivery_options: DeliveryOptions? = this.delivery_options,
    delivery_address: DeliveryAddress? = this.delivery_address,
    delivery_verification: DeliveryVerification? = this.delivery_verification,
    delivery_bag_data: DeliveryBagData? = this.delivery_bag_data,
    shopper_safety_row: IDSRow? = this.shopper_safety_row,
    delivery_item_data: DeliveryItemData? = this.delivery_item_data,
    shopping_zone_id: Long = this.shopping_zone_id,
    instruction_steps: List<DeliveryInstructionStep> = this.instruction_steps,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(
    order_delivery_id = order_delivery_id,
    batch_rank = batch_rank,
    is_multibatch = is_multibatch,
    due_info = due_info,
    warehouse = warehouse,
    customer = customer,
    delivery_options = delivery_options,
    delivery_address = delivery_address,
    delivery_verification = delivery_verification,
    delivery_bag_data = delivery_bag_data,
    shopper_safety_row = shopper_safety_row,
    delivery_item_data = delivery_item_data,
    shopping_zone_id = shopping_zone_id,
    instruction_steps = instruction_steps,
    unknownFields = unknownFields
  )

  public companion object {
    // A fixed serial version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L

    // LENGTH_DELIMITED is how this message is framed when embedded in another message. The type
    // URL identifies it when packed inside a google.protobuf.Any. The null argument is the
    // identity value, which a message type has none of, and the last argument names the schema
    // file the type is declared in.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // The size must equal exactly what encode writes, so the skip tests mirror encode's. The
      // count starts from the raw unknown bytes. For example, order_delivery_id = 5 adds 2 bytes:
      // a one-byte key (1 << 3 | 0 = 8) and a one-byte varint. Every other default field adds
      // nothing.
      override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        if (value.batch_rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.batch_rank)
        if (value.is_multibatch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_multibatch)
        if (value.due_info != null) size += DeliveryDueInfo.ADAPTER.encodedSizeWithTag(4,
            value.due_info)
        if (value.warehouse != null) size += Warehouse.ADAPTER.encodedSizeWithTag(5,
            value.warehouse)
        if (value.customer != null) size += Customer.ADAPTER.encodedSizeWithTag(6, value.customer)
        if (value.delivery_options != null) size +=
            DeliveryOptions.ADAPTER.encodedSizeWithTag(7, value.delivery_options)
        if (value.delivery_address != null) size +=
            DeliveryAddress.ADAPTER.encodedSizeWithTag(8, value.delivery_address)
        if (value.delivery_verification != null) size +=
            DeliveryVerification.ADAPTER.encodedSizeWithTag(9, value.delivery_verification)
        if (value.delivery_bag_data != null) size +=
            DeliveryBagData.ADAPTER.encodedSizeWithTag(10, value.delivery_bag_data)
        if (value.shopper_safety_row != null) size +=
            IDSRow.ADAPTER.encodedSizeWithTag(11, value.shopper_safety_row)
        if (value.delivery_item_data != null) size +=
            DeliveryItemData.ADAPTER.encodedSizeWithTag(12, value.delivery_item_data)
        if (value.shopping_zone_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(13, value.shopping_zone_id)
        // An empty list adds 0. Each step adds its own key, length prefix and body. The key for
        // tag 50 with wire type 2 is 50 << 3 | 2 = 402, which needs two varint bytes per element.
        size += DeliveryInstructionStep.ADAPTER.asRepeated().encodedSizeWithTag(50,
            value.instruction_steps)
        return size
      }

      // Fields are written in ascending tag order, each one only when it is not its default, with
      // the same tests as encodedSize.
      override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
        if (value.is_multibatch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_multibatch)
        if (value.due_info != null) DeliveryDueInfo.ADAPTER.encodeWithTag(writer, 4, value.due_info)
        if (value.warehouse != null) Warehouse.ADAPTER.encodeWithTag(writer, 5, value.warehouse)
        if (value.customer != null) Customer.ADAPTER.encodeWithTag(writer, 6, value.customer)
        if (value.delivery_options != null) DeliveryOptions.ADAPTER.encodeWithTag(writer, 7,
            value.delivery_options)
        if (value.delivery_address != null) DeliveryAddress.ADAPTER.encodeWithTag(writer, 8,
            value.delivery_address)
        if (value.delivery_verification != null) DeliveryVerification.ADAPTER.encodeWithTag(writer,
            9, value.delivery_verification)
        if (value.delivery_bag_data != null) DeliveryBagData.ADAPTER.encodeWithTag(writer, 10,
            value.delivery_bag_data)
        if (value.shopper_safety_row != null) IDSRow.ADAPTER.encodeWithTag(writer, 11,
            value.shopper_safety_row)
        if (value.delivery_item_data != null) DeliveryItemData.ADAPTER.encodeWithTag(writer, 12,
            value.delivery_item_data)
        if (value.shopping_zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13,
            value.shopping_zone_id)
        DeliveryInstructionStep.ADAPTER.asRepeated().encodeWithTag(writer, 50,
            value.instruction_steps)
        // Unknown bytes are appended after all known fields, so they come last in the output.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. That lets nested
      // lengths be written after their contents without sizing them first. Every write here
      // therefore runs in reverse tag order, with unknownFields first, so the final bytes match
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        // The repeated field is written right after the unknown bytes because tag 50 is the
        // highest tag and must end up last among the known fields.
        DeliveryInstructionStep.ADAPTER.asRepeated().encodeWithTag(writer, 50,
            value.instruction_steps)
        if (value.shopping_zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13,
            value.shopping_zone_id)
        if (value.delivery_item_data != null) DeliveryItemData.ADAPTER.encodeWithTag(writer, 12,
            value.delivery_item_data)
        if (value.shopper_safety_row != null) IDSRow.ADAPTER.encodeWithTag(writer, 11,
            value.shopper_safety_row)
        if (value.delivery_bag_data != null) DeliveryBagData.ADAPTER.encodeWithTag(writer, 10,
            value.delivery_bag_data)
        if (value.delivery_verification != null) DeliveryVerification.ADAPTER.encodeWithTag(writer,
            9, value.delivery_verification)
        if (value.delivery_address != null) DeliveryAddress.ADAPTER.encodeWithTag(writer, 8,
            value.delivery_address)
        if (value.delivery_options != null) DeliveryOptions.ADAPTER.encodeWithTag(writer, 7,
            value.delivery_options)
        if (value.customer != null) Customer.ADAPTER.encodeWithTag(writer, 6, value.customer)
        if (value.warehouse != null) Warehouse.ADAPTER.encodeWithTag(writer, 5, value.warehouse)
        if (value.due_info != null) DeliveryDueInfo.ADAPTER.encodeWithTag(writer, 4, value.due_info)
        if (value.is_multibatch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_multibatch)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // Every local starts at its default, so any tag missing from the input leaves the
      // constructor default. A field whose tag appears more than once keeps only its last value.
      // That includes nested messages, which are replaced rather than merged.
      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var order_delivery_id: Long = 0L
        var batch_rank: Long = 0L
        var is_multibatch: Boolean = false
        var due_info: DeliveryDueInfo? = null
        var warehouse: Warehouse? = null
        var customer: Customer? = null
        var delivery_options: DeliveryOptions? = null
        var delivery_address: DeliveryAddress? = null
        var delivery_verification: DeliveryVerification? = null
        var delivery_bag_data: DeliveryBagData? = null
        var shopper_safety_row: IDSRow? = null
        var delivery_item_data: DeliveryItemData? = null
        var shopping_zone_id: Long = 0L
        val instruction_steps: MutableList<DeliveryInstructionStep> = mutableListOf()
        // forEachTag calls the lambda once per tag until the message ends. It returns the bytes
        // that readUnknownField captured in the else branch, and those bytes become the new
        // instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_rank = ProtoAdapter.INT64.decode(reader)
            3 -> is_multibatch = ProtoAdapter.BOOL.decode(reader)
            4 -> due_info = DeliveryDueInfo.ADAPTER.decode(reader)
            5 -> warehouse = Warehouse.ADAPTER.decode(reader)
            6 -> customer = Customer.ADAPTER.decode(reader)
            7 -> delivery_options = DeliveryOptions.ADAPTER.decode(reader)
            8 -> delivery_address = DeliveryAddress.ADAPTER.decode(reader)
            9 -> delivery_verification = DeliveryVerification.ADAPTER.decode(reader)
            10 -> delivery_bag_data = DeliveryBagData.ADAPTER.decode(reader)
            11 -> shopper_safety_row = IDSRow.ADAPTER.decode(reader)
            12 -> delivery_item_data = DeliveryItemData.ADAPTER.decode(reader)
            13 -> shopping_zone_id = ProtoAdapter.INT64.decode(reader)
            // Each tag-50 record appends one decoded step. The list therefore keeps input order,
            // and an input with no tag 50 gives an empty list.
            50 -> instruction_steps.add(DeliveryInstructionStep.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The MutableList built above goes through the constructor, so the returned message holds
        // its own read-only list rather than this local one.
        return GetScreenDetailsResponse(
          order_delivery_id = order_delivery_id,
          batch_rank = batch_rank,
          is_multibatch = is_multibatch,
          due_info = due_info,
          warehouse = warehouse,
          customer = customer,
          delivery_options = delivery_options,
          delivery_address = delivery_address,
          delivery_verification = delivery_verification,
          delivery_bag_data = delivery_bag_data,
          shopper_safety_row = shopper_safety_row,
          delivery_item_data = delivery_item_data,
          shopping_zone_id = shopping_zone_id,
          instruction_steps = instruction_steps,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each non-null nested message has been redacted by its own adapter,
      // null fields stay null, and every instruction step is redacted one by one. The scalar
      // fields are kept unchanged. unknownFields is always emptied, because bytes the adapter
      // cannot decode cannot be checked field by field.
      override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        due_info = value.due_info?.let(DeliveryDueInfo.ADAPTER::redact),
        warehouse = value.warehouse?.let(Warehouse.ADAPTER::redact),
        customer = value.customer?.let(Customer.ADAPTER::redact),
        delivery_options = value.delivery_options?.let(DeliveryOptions.ADAPTER::redact),
        delivery_address = value.delivery_address?.let(DeliveryAddress.ADAPTER::redact),
        delivery_verification = value.delivery_verification?.let(DeliveryVerification.ADAPTER::redact),
        delivery_bag_data = value.delivery_bag_data?.let(DeliveryBagData.ADAPTER::redact),
        shopper_safety_row = value.shopper_safety_row?.let(IDSRow.ADAPTER::redact),
        delivery_item_data = value.delivery_item_data?.let(DeliveryItemData.ADAPTER::redact),
        instruction_steps = value.instruction_steps.redactElements(DeliveryInstructionStep.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
