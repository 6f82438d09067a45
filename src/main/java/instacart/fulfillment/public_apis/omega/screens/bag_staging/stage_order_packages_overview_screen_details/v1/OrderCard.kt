/*
 * Defines an immutable Wire protobuf message for one order card of the stage order packages
 * overview screen. It holds an optional formatted customer name, an `order_state` oneof that is
 * either a pending state or a completion state, and a repeated list of design markers. The
 * constructor wraps the markers with `immutableCopyOf` and enforces the oneof rule, so every
 * instance has at most one state set. The companion `ADAPTER` sizes, encodes (forward and
 * reverse), decodes and redacts cards; `equals`, `hashCode` and `toString` all work from the same
 * fields.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSMarker
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * An order card of the stage order packages overview screen.
 *
 * @property formatted_customer_name Formatted name of the customer.
 * @property pending_state Pending state details
 * @property completion_state Completion state details
 * @property markers Design markers of the card.
 */
class OrderCard(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formattedCustomerName",
    schemaIndex = 0
  )
  val formatted_customer_name: CompositeText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.PendingState#ADAPTER",
    jsonName = "pendingState",
    oneofName = "order_state",
    schemaIndex = 1
  )
  val pending_state: PendingState? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.CompletionState#ADAPTER",
    jsonName = "completionState",
    oneofName = "order_state",
    schemaIndex = 2
  )
  val completion_state: CompletionState? = null,
  markers: List<IDSMarker> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderCard, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is repeated, so each marker is written as its own tag-4 entry rather than as a packed
   * block.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSMarker#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  /**
   * The public property is the result of `immutableCopyOf` on the constructor argument, not the
   * argument itself.
   */
  val markers: List<IDSMarker> = immutableCopyOf("markers", markers)

  init {
    // The oneof rule: if both states are set, `require` throws `IllegalArgumentException`. The
    // same check runs on decoded input, so a payload that carries both tag 2 and tag 3 fails in
    // `decode`.
    require(countNonNull(pending_state, completion_state) <= 1) {
      "At most one of pending_state, completion_state may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This is hidden from Kotlin callers and always throws; use `copy` to derive a changed card.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unnamed arguments keep their current values. On a card with `pending_state` set,
   * `copy(completion_state = x)` therefore has both states set and throws in `init`; pass
   * `pending_state = null` as well.
   */
  fun copy(
    formatted_customer_name: CompositeText? = this.formatted_customer_name,
    pending_state: PendingState? = this.pending_state,
    completion_state: CompletionState? = this.completion_state,
    markers: List<IDSMarker> = this.markers,
    unknownFields: ByteString = this.unknownFields
  ): OrderCard = OrderCard(formatted_customer_name, pending_state, completion_state, markers, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderCard) return false
    // `unknownFields` takes part in equality, so two cards with the same known fields but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (formatted_customer_name != other.formatted_customer_name) return false
    if (pending_state != other.pending_state) return false
    if (completion_state != other.completion_state) return false
    if (markers != other.markers) return false
    return true
  }

  override fun hashCode(): Int {
    // `hashCode` is a cache field inherited from `Message`. The value 0 means it has not been
    // computed yet, so a card whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      // The hash starts from the unknown bytes and then, for each field in order, multiplies by 37
      // and adds that field's hash. A null field adds 0.
      result = unknownFields.hashCode()
      result = result * 37 + (formatted_customer_name?.hashCode() ?: 0)
      result = result * 37 + (pending_state?.hashCode() ?: 0)
      result = result * 37 + (completion_state?.hashCode() ?: 0)
      result = result * 37 + markers.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only fields that are set are listed, and unknown fields are never shown. A card with only a
    // pending state prints as `OrderCard{pending_state=...}`.
    val result = mutableListOf<String>()
    if (formatted_customer_name != null) result += """formatted_customer_name=$formatted_customer_name"""
    if (pending_state != null) result += """pending_state=$pending_state"""
    if (completion_state != null) result += """completion_state=$completion_state"""
    if (markers.isNotEmpty()) result += """markers=$markers"""
    return result.joinToString(prefix = "OrderCard{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * This is the single codec for the type. It is length-delimited when nested in other messages
     * and uses proto3 rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OrderCard> = object : ProtoAdapter<OrderCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderCard::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.OrderCard", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/stage_order_packages_overview_screen_details/v1/stage_order_packages_overview_screen_details.proto"
    ) {
      override fun encodedSize(`value`: OrderCard): Int {
        var size = value.unknownFields.size
        // The customer name is sized only when present. The oneof members are handed to their
        // adapters even when null.
        if (value.formatted_customer_name != null) size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.formatted_customer_name)
        size += PendingState.ADAPTER.encodedSizeWithTag(2, value.pending_state)
        size += CompletionState.ADAPTER.encodedSizeWithTag(3, value.completion_state)
        // This total must match the bytes the two `encode` methods produce, because callers use it
        // to size the buffer.
        size += IDSMarker.ADAPTER.asRepeated().encodedSizeWithTag(4, value.markers)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OrderCard) {
        if (value.formatted_customer_name != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.formatted_customer_name)
        // Fields are written in the order 1, 4, 2, 3, followed by any unknown bytes carried over
        // from decoding.
        IDSMarker.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.markers)
        PendingState.ADAPTER.encodeWithTag(writer, 2, value.pending_state)
        CompletionState.ADAPTER.encodeWithTag(writer, 3, value.completion_state)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: OrderCard) {
        // `ReverseProtoWriter` builds output back to front, so these calls run in the opposite
        // order to give the same 1, 4, 2, 3, unknown layout as the forward encoder.
        writer.writeBytes(value.unknownFields)
        CompletionState.ADAPTER.encodeWithTag(writer, 3, value.completion_state)
        PendingState.ADAPTER.encodeWithTag(writer, 2, value.pending_state)
        IDSMarker.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.markers)
        if (value.formatted_customer_name != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.formatted_customer_name)
      }

      override fun decode(reader: ProtoReader): OrderCard {
        var formatted_customer_name: CompositeText? = null
        var pending_state: PendingState? = null
        var completion_state: CompletionState? = null
        val markers = mutableListOf<IDSMarker>()
        // `forEachTag` reads every field and returns the unrecognised ones as bytes. If tag 1, 2
        // or 3 repeats, the last value wins; each tag-4 occurrence appends one marker.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> formatted_customer_name = CompositeText.ADAPTER.decode(reader)
            2 -> pending_state = PendingState.ADAPTER.decode(reader)
            3 -> completion_state = CompletionState.ADAPTER.decode(reader)
            4 -> markers.add(IDSMarker.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderCard(
          formatted_customer_name = formatted_customer_name,
          pending_state = pending_state,
          completion_state = completion_state,
          markers = markers,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, and unknown bytes are dropped so
      // none of their contents survive.
      override fun redact(value: OrderCard): OrderCard = value.copy(
        formatted_customer_name = value.formatted_customer_name?.let(CompositeText.ADAPTER::redact),
        pending_state = value.pending_state?.let(PendingState.ADAPTER::redact),
        completion_state = value.completion_state?.let(CompletionState.ADAPTER::redact),
        markers = value.markers.redactElements(IDSMarker.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
