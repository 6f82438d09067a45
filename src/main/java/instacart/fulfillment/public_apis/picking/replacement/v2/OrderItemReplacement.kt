/*
 * Holds one order item's replacement data as a protobuf message: customer-chosen replacements,
 * high- and low-confidence suggestions, a creation timestamp and success flag, the shopper item
 * id, free-text preferences and two refund flags. The companion ADAPTER does all binary work.
 * encodedSize, both encode overloads and decode must agree on the same tags 1 to 9 and skip
 * conditions. Any bytes for tags it does not know are kept in unknownFields and written back out
 * on encode. Instances are immutable, so changes go through copy, and redact builds a stripped
 * copy for logging.
 */
package instacart.fulfillment.public_apis.picking.replacement.v2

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

import java.time.Instant

import okio.ByteString

/**
 * Every constructor argument has a proto3 default (empty list, null, false or 0), so
 * OrderItemReplacement() is a valid empty message that encodes to zero bytes.
 */
class OrderItemReplacement(
    customer_selected_replacements: List<CustomerSelectedReplacement> = listOf(),
    high_confidence_suggested_replacements: List<SuggestedReplacement> = listOf(),
    low_confidence_suggested_replacements: List<SuggestedReplacement> = listOf(),
    replacements_created_at: Instant? = null,
    replacements_created_successfully: Boolean = false,
    shopper_order_item_id: Long = 0L,
    customer_replacement_item_preferences: List<String> = listOf(),
    recommend_refund: Boolean = false,
    enforce_refund: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItemReplacement, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.picking.replacement.v2.CustomerSelectedReplacement#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "customerSelectedReplacements",
      schemaIndex = 0,
  )
  /**
   * Repeated tag 1: each element travels as its own tag-1 record, and decode appends them in the
   * order they arrive.
   */
  val customer_selected_replacements: List<CustomerSelectedReplacement> =
      immutableCopyOf("customer_selected_replacements", customer_selected_replacements)

  /**
   * list of high confidence replacements
   */
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.picking.replacement.v2.SuggestedReplacement#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "highConfidenceSuggestedReplacements",
      schemaIndex = 1,
  )
  /**
   * Uses the same SuggestedReplacement adapter as the low-confidence list, so on the wire the two
   * lists differ only by tag, 2 here and 3 there.
   */
  val high_confidence_suggested_replacements: List<SuggestedReplacement> =
      immutableCopyOf("high_confidence_suggested_replacements", high_confidence_suggested_replacements)

  /**
   * list of low confidence replacements
   */
  @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.picking.replacement.v2.SuggestedReplacement#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "lowConfidenceSuggestedReplacements",
      schemaIndex = 2,
  )
  val low_confidence_suggested_replacements: List<SuggestedReplacement> =
      immutableCopyOf("low_confidence_suggested_replacements", low_confidence_suggested_replacements)

  /**
   * Nullable, unlike the other scalars: null means absent, so the timestamp is neither encoded nor
   * printed by toString.
   */
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      jsonName = "replacementsCreatedAt",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
  )
  val replacements_created_at: Instant? = replacements_created_at

  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "replacementsCreatedSuccessfully",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
  )
  /**
   * OMIT_IDENTITY means false is never written, so a decoded false cannot tell "sent as false"
   * from "not sent".
   */
  val replacements_created_successfully: Boolean = replacements_created_successfully

  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "shopperOrderItemId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
  )
  /**
   * Zero is the identity value here. An id of 0 is not encoded, and decode returns 0 when tag 6 is
   * missing.
   */
  val shopper_order_item_id: Long = shopper_order_item_id

  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "customerReplacementItemPreferences",
      label = WireField.Label.REPEATED,
      schemaIndex = 6,
  )
  /**
   * Plain strings under repeated tag 7. toString passes them through sanitize rather than printing
   * them raw.
   */
  val customer_replacement_item_preferences: List<String> =
      immutableCopyOf("customer_replacement_item_preferences", customer_replacement_item_preferences)

  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "recommendRefund",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
  )
  /**
   * Independent of enforce_refund. No shown code ties the two flags together, so both may be true
   * at once.
   */
  val recommend_refund: Boolean = recommend_refund

  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "enforceRefund",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
  )
  val enforce_refund: Boolean = enforce_refund

  /**
   * Any argument left out keeps this instance's value. The result is built through the
   * constructor, so the lists go through immutableCopyOf again.
   */
  public fun copy(
    customer_selected_replacements: List<CustomerSelectedReplacement> = this.customer_selected_replacements,
    high_confidence_suggested_replacements: List<SuggestedReplacement> =
        this.high_confidence_suggested_replacements,
    low_confidence_suggested_replacements: List<SuggestedReplacement> =
        this.low_confidence_suggested_replacements,
    replacements_created_at: Instant? = this.replacements_created_at,
    replacements_created_successfully: Boolean = this.replacements_created_successfully,
    shopper_order_item_id: Long = this.shopper_order_item_id,
    customer_replacement_item_preferences: List<String> = this.customer_replacement_item_preferences,
    recommend_refund: Boolean = this.recommend_refund,
    enforce_refund: Boolean = this.enforce_refund,
    unknownFields: ByteString = this.unknownFields,
  ): OrderItemReplacement = OrderItemReplacement(
    customer_selected_replacements = customer_selected_replacements,
    high_confidence_suggested_replacements = high_confidence_suggested_replacements,
    low_confidence_suggested_replacements = low_confidence_suggested_replacements,
    replacements_created_at = replacements_created_at,
    replacements_created_successfully = replacements_created_successfully,
    shopper_order_item_id = shopper_order_item_id,
    customer_replacement_item_preferences = customer_replacement_item_preferences,
    recommend_refund = recommend_refund,
    enforce_refund = enforce_refund,
    unknownFields = unknownFields
  )

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this builder, and calling it from elsewhere always throws. Use copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first. Two messages with identical known fields but different
   * unrecognised bytes are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItemReplacement) return false
    if (unknownFields != other.unknownFields) return false
    if (customer_selected_replacements != other.customer_selected_replacements) return false
    if (high_confidence_suggested_replacements != other.high_confidence_suggested_replacements) return false
    if (low_confidence_suggested_replacements != other.low_confidence_suggested_replacements) return false
    if (replacements_created_at != other.replacements_created_at) return false
    if (replacements_created_successfully != other.replacements_created_successfully) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (customer_replacement_item_preferences != other.customer_replacement_item_preferences) return false
    if (recommend_refund != other.recommend_refund) return false
    if (enforce_refund != other.enforce_refund) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, with 0 meaning "not yet computed".
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    // If the combined hash happens to come out as 0, this branch runs again on every call. The
    // result is still correct, just not cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in by multiplying by 37. With all-default fields, every step uses the
      // hashes of the empty lists, null (as 0) and false.
      result = result * 37 + customer_selected_replacements.hashCode()
      result = result * 37 + high_confidence_suggested_replacements.hashCode()
      result = result * 37 + low_confidence_suggested_replacements.hashCode()
      result = result * 37 + (replacements_created_at?.hashCode() ?: 0)
      result = result * 37 + replacements_created_successfully.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + customer_replacement_item_preferences.hashCode()
      result = result * 37 + recommend_refund.hashCode()
      result = result * 37 + enforce_refund.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists and a null timestamp are left out, but the three booleans and the id are always
   * printed. A default instance gives
   * "OrderItemReplacement{replacements_created_successfully=false, shopper_order_item_id=0,
   * recommend_refund=false, enforce_refund=false}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (customer_selected_replacements.isNotEmpty())
        result += """customer_selected_replacements=$customer_selected_replacements"""
    if (high_confidence_suggested_replacements.isNotEmpty())
        result += """high_confidence_suggested_replacements=$high_confidence_suggested_replacements"""
    if (low_confidence_suggested_replacements.isNotEmpty())
        result += """low_confidence_suggested_replacements=$low_confidence_suggested_replacements"""
    if (replacements_created_at != null) result += """replacements_created_at=$replacements_created_at"""
    result += """replacements_created_successfully=$replacements_created_successfully"""
    result += """shopper_order_item_id=$shopper_order_item_id"""
    if (customer_replacement_item_preferences.isNotEmpty())
        result += """customer_replacement_item_preferences=${sanitize(customer_replacement_item_preferences)}"""
    result += """recommend_refund=$recommend_refund"""
    result += """enforce_refund=$enforce_refund"""
    return result.joinToString(prefix = "OrderItemReplacement{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Length-delimited proto3 adapter. The type URL and proto path passed here identify the
     * message for Any packing and schema lookup.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderItemReplacement> = object :
        ProtoAdapter<OrderItemReplacement>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderItemReplacement::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.replacement.v2.OrderItemReplacement",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/replacement/v2/replacements.proto"
    ) {
      // Must match encode byte for byte, because writers size nested messages from it. For
      // example, with only shopper_order_item_id = 5 set, the size is 2: the key byte (6 << 3 | 0
      // = 48) plus the one-byte varint 5, plus any unknownFields.
      public override fun encodedSize(`value`: OrderItemReplacement): Int {
        var size = value.unknownFields.size
        size += CustomerSelectedReplacement.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.customer_selected_replacements)
        size += SuggestedReplacement.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.high_confidence_suggested_replacements)
        size += SuggestedReplacement.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.low_confidence_suggested_replacements)
        // The skip conditions below are the same identity checks encode uses. A field counted here
        // but not written, or the reverse, would corrupt the length prefix.
        if (value.replacements_created_at != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.replacements_created_at)
        if (value.replacements_created_successfully) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.replacements_created_successfully)
        if (value.shopper_order_item_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(6, value.shopper_order_item_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7,
            value.customer_replacement_item_preferences)
        if (value.recommend_refund) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.recommend_refund)
        if (value.enforce_refund) size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
            value.enforce_refund)
        return size
      }

      // Writes known fields in ascending tag order, then the retained unknown bytes. Repeated
      // adapters write nothing for an empty list.
      public override fun encode(writer: ProtoWriter, `value`: OrderItemReplacement): Unit {
        CustomerSelectedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.customer_selected_replacements)
        SuggestedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.high_confidence_suggested_replacements)
        SuggestedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.low_confidence_suggested_replacements)
        if (value.replacements_created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.replacements_created_at)
        if (value.replacements_created_successfully) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.replacements_created_successfully)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.shopper_order_item_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7,
            value.customer_replacement_item_preferences)
        if (value.recommend_refund) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.recommend_refund)
        if (value.enforce_refund) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.enforce_refund)
        // Unknown fields go last, so bytes from tags this adapter doesn't recognise survive a
        // decode–encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards. The steps therefore run in the
      // exact reverse of the forward encode, unknown bytes first and tag 1 last, giving the same
      // final byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: OrderItemReplacement): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.enforce_refund) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.enforce_refund)
        if (value.recommend_refund) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.recommend_refund)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7,
            value.customer_replacement_item_preferences)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.shopper_order_item_id)
        if (value.replacements_created_successfully) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.replacements_created_successfully)
        if (value.replacements_created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.replacements_created_at)
        SuggestedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.low_confidence_suggested_replacements)
        SuggestedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.high_confidence_suggested_replacements)
        CustomerSelectedReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.customer_selected_replacements)
      }

      // The local defaults equal the identity values encode skips. A field missing from the input
      // therefore decodes to the same value that was omitted.
      public override fun decode(reader: ProtoReader): OrderItemReplacement {
        var customer_selected_replacements: MutableList<CustomerSelectedReplacement> = mutableListOf()
        var high_confidence_suggested_replacements: MutableList<SuggestedReplacement> =
            mutableListOf()
        var low_confidence_suggested_replacements: MutableList<SuggestedReplacement> = mutableListOf()
        var replacements_created_at: Instant? = null
        var replacements_created_successfully: Boolean = false
        var shopper_order_item_id: Long = 0L
        var customer_replacement_item_preferences: MutableList<String> = mutableListOf()
        var recommend_refund: Boolean = false
        var enforce_refund: Boolean = false
        // forEachTag loops over every field in this message's bytes. It returns whatever
        // readUnknownField collected, which becomes the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag seen several times adds one element each time. Occurrences of repeated tags
            // need not be contiguous.
            1 -> customer_selected_replacements.add(CustomerSelectedReplacement.ADAPTER.decode(reader))
            2 -> high_confidence_suggested_replacements.add(SuggestedReplacement.ADAPTER.decode(reader))
            3 -> low_confidence_suggested_replacements.add(SuggestedReplacement.ADAPTER.decode(reader))
            // For single-valued tags, a later occurrence overwrites an earlier one, so the last
            // value in the input wins.
            4 -> replacements_created_at = ProtoAdapter.INSTANT.decode(reader)
            5 -> replacements_created_successfully = ProtoAdapter.BOOL.decode(reader)
            6 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            // Each tag-7 record is one string, so a list of three preferences arrives as three
            // separate tag-7 records.
            7 -> customer_replacement_item_preferences.add(ProtoAdapter.STRING.decode(reader))
            8 -> recommend_refund = ProtoAdapter.BOOL.decode(reader)
            9 -> enforce_refund = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above are handed to the constructor, which wraps them through
        // immutableCopyOf.
        return OrderItemReplacement(
          customer_selected_replacements = customer_selected_replacements,
          high_confidence_suggested_replacements = high_confidence_suggested_replacements,
          low_confidence_suggested_replacements = low_confidence_suggested_replacements,
          replacements_created_at = replacements_created_at,
          replacements_created_successfully = replacements_created_successfully,
          shopper_order_item_id = shopper_order_item_id,
          customer_replacement_item_preferences = customer_replacement_item_preferences,
          recommend_refund = recommend_refund,
          enforce_refund = enforce_refund,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted element by element with their own adapters, and the timestamp
      // with INSTANT's redact, while unknown bytes are dropped. Booleans, the id and the
      // preference strings are copied over unchanged.
      public override fun redact(`value`: OrderItemReplacement): OrderItemReplacement =
          value.copy(
        customer_selected_replacements =
            value.customer_selected_replacements.redactElements(CustomerSelectedReplacement.ADAPTER),
        high_confidence_suggested_replacements =
            value.high_confidence_suggested_replacements.redactElements(SuggestedReplacement.ADAPTER),
        low_confidence_suggested_replacements =
            value.low_confidence_suggested_replacements.redactElements(SuggestedReplacement.ADAPTER),
        replacements_created_at = value.replacements_created_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
