/*
 * Holds the pending view of the prepare-bags overview screen as an immutable proto3 message: an
 * item-count string, a batch-rank enum, a list of order items, an optional action button and a
 * list of assigned cart positions. The companion ADAPTER converts between instances and protobuf
 * wire bytes, and it and the Kotlin methods share the same fields and the same default values.
 * Fields at their defaults are left out of the encoding. Tags the adapter does not recognise are
 * kept in unknownFields and written out again, so an instance can be decoded and re-encoded
 * without losing data.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1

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

import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.OrderItem
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.totes.v1.ToteBadge

import okio.ByteString

class PendingState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalItemCount",
    schemaIndex = 0,
  )
  public val total_item_count: String,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 1,
  )
  public val batch_rank: IDSIdentifier,
  order_items: List<OrderItem>,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "actionButton",
    schemaIndex = 3,
  )
  public val action_button: Button?,
  assigned_cart_positions: List<ToteBadge>,
  unknownFields: ByteString,
) : Message<PendingState, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.OrderItem#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "orderItems",
    schemaIndex = 2,
  )
  /**
   * The list handed to the constructor passes through immutableCopyOf before it is stored. decode
   * hands in its own mutable list here, so callers should treat this property as read-only.
   */
  public val order_items: List<OrderItem> = immutableCopyOf("order_items", order_items)

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.totes.v1.ToteBadge#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "assignedCartPositions",
    schemaIndex = 4,
  )
  /**
   * Stored through immutableCopyOf in the same way as order_items.
   */
  public val assigned_cart_positions: List<ToteBadge> = immutableCopyOf("assigned_cart_positions",
      assigned_cart_positions)

  /**
   * Builds the proto3 default instance. Every value here is one that the encoders skip, so
   * encodedSize reports only the size of unknownFields, which is zero here.
   */
  public constructor() : this(
    total_item_count = "",
    batch_rank = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
    order_items = emptyList(),
    action_button = null,
    assigned_cart_positions = emptyList(),
    unknownFields = ByteString.EMPTY,
  )

  /**
   * Builds a fresh instance through the primary constructor, so any list passed in is stored
   * through immutableCopyOf again. This replaces the builder, which newBuilder refuses to provide.
   */
  public fun copy(
    total_item_count: String = this.total_item_count,
    batch_rank: IDSIdentifier = this.batch_rank,
    order_items: List<OrderItem> = this.order_items,
    action_button: Button? = this.action_button,
    assigned_cart_positions: List<ToteBadge> = this.assigned_cart_positions,
    unknownFields: ByteString = this.unknownFields,
  ): PendingState = PendingState(total_item_count = total_item_count, batch_rank = batch_rank,
      order_items = order_items, action_button = action_button, assigned_cart_positions =
      assigned_cart_positions, unknownFields = unknownFields)

  /**
   * unknownFields takes part in equality. Two messages with the same known fields but different
   * retained unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PendingState) return false
    if (unknownFields != other.unknownFields) return false
    if (total_item_count != other.total_item_count) return false
    if (batch_rank != other.batch_rank) return false
    if (order_items != other.order_items) return false
    if (action_button != other.action_button) return false
    if (assigned_cart_positions != other.assigned_cart_positions) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means it has not been computed yet. The fields are
   * folded in with a multiplier of 37, starting from unknownFields. A hash that really is 0 is
   * computed again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + total_item_count.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + order_items.hashCode()
      result = result * 37 + (action_button?.hashCode() ?: 0)
      result = result * 37 + assigned_cart_positions.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * total_item_count is passed through sanitize before printing. Empty lists and a null button are
   * left out entirely, so a default instance prints only total_item_count and batch_rank.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """total_item_count=${sanitize(total_item_count)}"""
    result += """batch_rank=$batch_rank"""
    if (order_items.isNotEmpty()) result += """order_items=$order_items"""
    if (action_button != null) result += """action_button=$action_button"""
    if (assigned_cart_positions.isNotEmpty()) result +=
        """assigned_cart_positions=$assigned_cart_positions"""
    return result.joinToString(prefix = "PendingState{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws AssertionError. Use copy to derive a modified instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // This is a length-delimited proto3 adapter registered under the type URL and the .proto path
    // given here. The message's Message superclass is built with it.
    @JvmField
    public val ADAPTER: ProtoAdapter<PendingState> = object : ProtoAdapter<PendingState>(
      FieldEncoding.LENGTH_DELIMITED, 
      PendingState::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.PendingState",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/prepare_bags_overview_screen_details/v1/prepare_bags_overview_screen_details.proto"
    ) {
      // encodedSize must skip exactly the same fields that both encode methods skip. Otherwise the
      // length prefix written for an enclosing message would not match the bytes that follow.
      public override fun encodedSize(`value`: PendingState): Int {
        var size = value.unknownFields.size
        if (value.total_item_count != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.total_item_count)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size +=
            IDSIdentifier.ADAPTER.encodedSizeWithTag(2, value.batch_rank)
        // The repeated adapter contributes nothing for an empty list, so no emptiness check is
        // needed here.
        size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.order_items)
        if (value.action_button != null) size += Button.ADAPTER.encodedSizeWithTag(4,
            value.action_button)
        size += ToteBadge.ADAPTER.asRepeated().encodedSizeWithTag(5, value.assigned_cart_positions)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PendingState): Unit {
        if (value.total_item_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.total_item_count)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN)
            IDSIdentifier.ADAPTER.encodeWithTag(writer, 2, value.batch_rank)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.order_items)
        if (value.action_button != null) Button.ADAPTER.encodeWithTag(writer, 4,
            value.action_button)
        ToteBadge.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.assigned_cart_positions)
        // Unknown fields are appended after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards, so fields are written in the
      // opposite order: unknownFields first and tag 1 last. The resulting bytes match those from
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PendingState): Unit {
        writer.writeBytes(value.unknownFields)
        ToteBadge.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.assigned_cart_positions)
        if (value.action_button != null) Button.ADAPTER.encodeWithTag(writer, 4,
            value.action_button)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.order_items)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN)
            IDSIdentifier.ADAPTER.encodeWithTag(writer, 2, value.batch_rank)
        if (value.total_item_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.total_item_count)
      }

      // Locals start at the proto3 defaults, so a tag that never appears leaves its default in
      // place. Repeated tags append one element each time they occur. A scalar or message tag that
      // appears twice keeps the last value read.
      public override fun decode(reader: ProtoReader): PendingState {
        var total_item_count: String = ""
        var batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
        val order_items = mutableListOf<OrderItem>()
        var action_button: Button? = null
        val assigned_cart_positions = mutableListOf<ToteBadge>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_item_count = ProtoAdapter.STRING.decode(reader)
            // If the enum number has no matching IDSIdentifier constant, it is recorded as an
            // unknown varint field instead of failing. batch_rank then stays
            // IDS_IDENTIFIER_UNKNOWN, and the raw number is written out again on re-encode.
            2 -> try {
              batch_rank = IDSIdentifier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> order_items += OrderItem.ADAPTER.decode(reader)
            4 -> action_button = Button.ADAPTER.decode(reader)
            5 -> assigned_cart_positions += ToteBadge.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PendingState(
          total_item_count = total_item_count,
          batch_rank = batch_rank,
          order_items = order_items,
          action_button = action_button,
          assigned_cart_positions = assigned_cart_positions,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, and unknown fields are dropped.
      // The count string and batch_rank are copied through unchanged.
      public override fun redact(`value`: PendingState): PendingState = value.copy(order_items =
          value.order_items.redactElements(OrderItem.ADAPTER), action_button =
          value.action_button?.let(Button.ADAPTER::redact), assigned_cart_positions =
          value.assigned_cart_positions.redactElements(ToteBadge.ADAPTER),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
