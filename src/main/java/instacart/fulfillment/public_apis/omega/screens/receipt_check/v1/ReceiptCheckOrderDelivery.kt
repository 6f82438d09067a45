/*
 * Holds one order delivery's data as an immutable proto3 message with value equality: ids, rank,
 * customer names, an optional bag count and receipt id, POS receipts and an ordered list of check
 * steps. The companion ADAPTER moves it to and from bytes. encodedSize and both encode overloads
 * write tags 1 to 8 and then any unknown fields, and decode rebuilds an instance from those tags.
 * redact returns a copy with some fields passed through their adapters. Tags a reader doesn't
 * recognise stay in unknownFields, so decoding and then re-encoding keeps them.
 */
package instacart.fulfillment.public_apis.omega.screens.receipt_check.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Scalars marked OMIT_IDENTITY follow proto3 implicit presence: 0L and "" are never written, so a
 * decoded value can't tell an unset field from one set to its default. num_of_bags and receipt_id
 * use wrapper adapters and are nullable, so null means absent while a zero bag count is still sent
 * and read back as 0.
 */
public class ReceiptCheckOrderDelivery(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 1,
  )
  public val batch_rank: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customerFirstName",
    schemaIndex = 2,
  )
  public val customer_first_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customerLastName",
    schemaIndex = 3,
  )
  public val customer_last_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "numOfBags",
    schemaIndex = 4,
  )
  public val num_of_bags: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "receiptId",
    schemaIndex = 5,
  )
  public val receipt_id: String? = null,
  pos_receipts: kotlin.collections.List<PosReceipt> = emptyList(),
  receipt_check_steps: kotlin.collections.List<ReceiptCheckStep> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReceiptCheckOrderDelivery, Nothing>(ADAPTER, unknownFields) {
  // The constructor parameter of the same name only feeds this property; it is stored through
  // immutableCopyOf, so the message holds its own read-only list rather than the caller's.
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.PosReceipt#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "posReceipts",
    schemaIndex = 6,
  )
  public val pos_receipts: kotlin.collections.List<PosReceipt> = immutableCopyOf("pos_receipts",
      pos_receipts)

  // Steps keep their order. On decode, numbers that ReceiptCheckStep doesn't map are left out of
  // this list and kept in unknownFields instead.
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.ReceiptCheckStep#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "receiptCheckSteps",
    schemaIndex = 7,
  )
  public val receipt_check_steps: kotlin.collections.List<ReceiptCheckStep> =
      immutableCopyOf("receipt_check_steps", receipt_check_steps)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, because Kotlin code builds this message with the constructor or copy. The
  // HIDDEN level keeps Kotlin callers from seeing the method at all.
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields before the declared fields, so two messages with equal fields but
  // different unknown bytes are unequal; a decoded value carrying extra tags won't equal one built
  // by hand.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReceiptCheckOrderDelivery) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_rank != other.batch_rank) return false
    if (customer_first_name != other.customer_first_name) return false
    if (customer_last_name != other.customer_last_name) return false
    if (num_of_bags != other.num_of_bags) return false
    if (receipt_id != other.receipt_id) return false
    if (pos_receipts != other.pos_receipts) return false
    if (receipt_check_steps != other.receipt_check_steps) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
  // message whose combined hash is exactly 0 is recomputed on every call. Each field folds in as
  // result * 37 + fieldHash, a null wrapper adds 0, and overflow wraps as plain Int arithmetic
  // does.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + customer_first_name.hashCode()
      result = result * 37 + customer_last_name.hashCode()
      result = result * 37 + (num_of_bags?.hashCode() ?: 0)
      result = result * 37 + (receipt_id?.hashCode() ?: 0)
      result = result * 37 + pos_receipts.hashCode()
      result = result * 37 + receipt_check_steps.hashCode()
      hashCode = result
    }
    return result
  }

  // The four scalar fields are always listed, and the two name strings pass through sanitize
  // first. Wrapper fields appear only when non-null and lists only when non-empty, joined inside
  // "ReceiptCheckOrderDelivery{...}".
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """batch_rank=$batch_rank"""
    result += """customer_first_name=${sanitize(customer_first_name)}"""
    result += """customer_last_name=${sanitize(customer_last_name)}"""
    if (num_of_bags != null) result += """num_of_bags=$num_of_bags"""
    if (receipt_id != null) result += """receipt_id=$receipt_id"""
    if (pos_receipts.isNotEmpty()) result += """pos_receipts=$pos_receipts"""
    if (receipt_check_steps.isNotEmpty()) result += """receipt_check_steps=$receipt_check_steps"""
    return result.joinToString(prefix = "ReceiptCheckOrderDelivery{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so copy(batch_rank = 3) changes only the rank.
  // Lists go back through the constructor and immutableCopyOf.
  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_rank: Long = this.batch_rank,
    customer_first_name: String = this.customer_first_name,
    customer_last_name: String = this.customer_last_name,
    num_of_bags: Long? = this.num_of_bags,
    receipt_id: String? = this.receipt_id,
    pos_receipts: kotlin.collections.List<PosReceipt> = this.pos_receipts,
    receipt_check_steps: kotlin.collections.List<ReceiptCheckStep> = this.receipt_check_steps,
    unknownFields: ByteString = this.unknownFields,
  ): ReceiptCheckOrderDelivery = ReceiptCheckOrderDelivery(order_delivery_id, batch_rank,
      customer_first_name, customer_last_name, num_of_bags, receipt_id, pos_receipts,
      receipt_check_steps, unknownFields)

  public companion object {
    // One shared adapter, declared LENGTH_DELIMITED because a message is framed by its byte length
    // when nested, with proto3 syntax and no identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<ReceiptCheckOrderDelivery> = object :
        ProtoAdapter<ReceiptCheckOrderDelivery>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReceiptCheckOrderDelivery::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.ReceiptCheckOrderDelivery",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/receipt_check/v1/receipt_check.proto"
    ) {
      // Must match what encode writes byte for byte, because writers rely on it for length
      // prefixes. Example: order_delivery_id = 5 costs 2 bytes, one key byte for tag 1 and one
      // varint byte. batch_rank = -1 costs 11, because a negative INT64 takes a ten-byte varint.
      // Empty lists add nothing.
      public override fun encodedSize(`value`: ReceiptCheckOrderDelivery): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        if (value.batch_rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.batch_rank)
        if (value.customer_first_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.customer_first_name)
        if (value.customer_last_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.customer_last_name)
        if (value.num_of_bags != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.num_of_bags)
        if (value.receipt_id != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.receipt_id)
        size += PosReceipt.ADAPTER.asRepeated().encodedSizeWithTag(7, value.pos_receipts)
        size += ReceiptCheckStep.ADAPTER.asRepeated().encodedSizeWithTag(8,
            value.receipt_check_steps)
        return size
      }

      // Writes fields in ascending tag order, skipping defaults and null wrappers exactly as
      // encodedSize does, then appends unknownFields so they come out after the known fields.
      public override fun encode(writer: ProtoWriter, `value`: ReceiptCheckOrderDelivery) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
        if (value.customer_first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.customer_first_name)
        if (value.customer_last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.customer_last_name)
        if (value.num_of_bags != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.num_of_bags)
        if (value.receipt_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.receipt_id)
        PosReceipt.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.pos_receipts)
        ReceiptCheckStep.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.receipt_check_steps)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps mirror the ProtoWriter
      // overload in reverse: unknownFields first and tag 1 last give the same final byte order.
      // When a field is added, both overloads must change together.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReceiptCheckOrderDelivery) {
        writer.writeBytes(value.unknownFields)
        ReceiptCheckStep.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.receipt_check_steps)
        PosReceipt.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.pos_receipts)
        if (value.receipt_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.receipt_id)
        if (value.num_of_bags != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.num_of_bags)
        if (value.customer_last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.customer_last_name)
        if (value.customer_first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.customer_first_name)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // Every local starts at its proto3 default, so tags missing from the input leave 0L, "",
      // null or an empty list. A scalar tag seen twice keeps its last value, while repeated tags 7
      // and 8 append. forEachTag returns the bytes gathered by readUnknownField and
      // addUnknownField, and these become unknownFields.
      public override fun decode(reader: ProtoReader): ReceiptCheckOrderDelivery {
        var order_delivery_id: Long = 0L
        var batch_rank: Long = 0L
        var customer_first_name: String = ""
        var customer_last_name: String = ""
        var num_of_bags: Long? = null
        var receipt_id: String? = null
        val pos_receipts = mutableListOf<PosReceipt>()
        val receipt_check_steps = mutableListOf<ReceiptCheckStep>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_rank = ProtoAdapter.INT64.decode(reader)
            3 -> customer_first_name = ProtoAdapter.STRING.decode(reader)
            4 -> customer_last_name = ProtoAdapter.STRING.decode(reader)
            5 -> num_of_bags = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> receipt_id = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> pos_receipts.add(PosReceipt.ADAPTER.decode(reader))
            // tryDecode appends each step whose number maps to a ReceiptCheckStep. An unmapped
            // number raises EnumConstantNotFoundException, and the catch records it as a varint
            // unknown field under tag 8 so re-encoding sends it back. For example, a step number 9
            // is absent from receipt_check_steps but kept in unknownFields.
            8 -> try {
              ReceiptCheckStep.ADAPTER.tryDecode(reader, receipt_check_steps)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ReceiptCheckOrderDelivery(
          order_delivery_id = order_delivery_id,
          batch_rank = batch_rank,
          customer_first_name = customer_first_name,
          customer_last_name = customer_last_name,
          num_of_bags = num_of_bags,
          receipt_id = receipt_id,
          pos_receipts = pos_receipts,
          receipt_check_steps = receipt_check_steps,
          unknownFields = unknownFields
        )
      }

      // Runs num_of_bags and receipt_id through their wrapper adapters' redact when they are
      // present, and runs each PosReceipt through PosReceipt.ADAPTER. It empties unknownFields and
      // copies the ids, rank, customer names and steps unchanged.
      public override fun redact(`value`: ReceiptCheckOrderDelivery): ReceiptCheckOrderDelivery =
          value.copy(
        num_of_bags = value.num_of_bags?.let(ProtoAdapter.INT64_VALUE::redact),
        receipt_id = value.receipt_id?.let(ProtoAdapter.STRING_VALUE::redact),
        pos_receipts = value.pos_receipts.redactElements(PosReceipt.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version tag for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
