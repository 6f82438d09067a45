/*
 * Defines an immutable proto3 message type for an order, with a nested Action message and two
 * enums, plus Wire ProtoAdapters that size, write, read and redact them. Decoding walks the
 * incoming tags into local variables and then builds an Order. Encoding writes only fields that
 * differ from their proto3 defaults, and the forward and reverse writers emit the same bytes.
 * Unrecognised tags and unknown enum numbers are carried in unknownFields, so they survive a
 * decode and re-encode. Nested CompositeText, Timer and BagRow values are handled by their own
 * ADAPTER objects.
 */
package instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.timer.v1.Timer
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Every property has a proto3 default (0, null, UNKNOWN or empty), so Order() is a valid message
 * that encodes to zero bytes when unknownFields is empty.
 */
public class Order(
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
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: CompositeText? = null,
  bag_rows: List<BagRow> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.timer.v1.Timer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "handoffTimer",
    schemaIndex = 3,
  )
  public val handoff_timer: Timer? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.Order${'$'}OrderState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val state: Order.OrderState = Order.OrderState.ORDER_STATE_UNKNOWN,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.Order${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val action: Order.Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unlike the other fields this one is REPEATED rather than OMIT_IDENTITY, so an empty list means
   * the field is absent on the wire; its tag 3 and schemaIndex 2 place it between title and
   * handoff_timer even though it is declared in the class body.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.BagRow#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "bagRows",
    schemaIndex = 2,
  )
  /**
   * The constructor parameter is passed through immutableCopyOf under the name "bag_rows", and
   * equals, hashCode and the adapter read the result, not the caller's list.
   */
  public val bag_rows: List<BagRow> = immutableCopyOf("bag_rows", bag_rows)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws AssertionError, and the ERROR-level deprecation makes any Kotlin call to it fail
   * to compile; use copy to derive a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared first, so two orders with identical known fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Order) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (title != other.title) return false
    if (bag_rows != other.bag_rows) return false
    if (handoff_timer != other.handoff_timer) return false
    if (state != other.state) return false
    if (action != other.action) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class field starts at 0, which means "not yet computed"; if the folded value
    // happens to be 0 it is recomputed on every call, which is harmless because the fields are
    // immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + bag_rows.hashCode()
      result = result * 37 + (handoff_timer?.hashCode() ?: 0)
      result = result * 37 + state.hashCode()
      result = result * 37 + (action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * order_delivery_id and state are always printed, even at their defaults, while null or empty
   * fields are left out; Order() prints "Order{order_delivery_id=0, state=ORDER_STATE_UNKNOWN}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    if (title != null) result += """title=$title"""
    if (bag_rows.isNotEmpty()) result += """bag_rows=$bag_rows"""
    if (handoff_timer != null) result += """handoff_timer=$handoff_timer"""
    result += """state=$state"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
  }

  /**
   * Any field left out keeps the current value; the new instance goes through the constructor
   * again, so bag_rows passes through immutableCopyOf once more.
   */
  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    title: CompositeText? = this.title,
    bag_rows: List<BagRow> = this.bag_rows,
    handoff_timer: Timer? = this.handoff_timer,
    state: Order.OrderState = this.state,
    action: Order.Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): Order = Order(order_delivery_id, title, bag_rows, handoff_timer, state, action, unknownFields)

  /**
   * Nested message with a text and a type; it is encoded as field 6 of Order and has its own
   * adapter, equality and redaction.
   */
  public class Action(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val text: CompositeText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.Order${'$'}Action${'$'}ActionType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "actionType",
      schemaIndex = 1,
    )
    public val action_type: Order.Action.ActionType = Order.Action.ActionType.ACTION_TYPE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Order.Action, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Follows the same order as Order.equals: unknownFields first, then each declared field.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Action) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      if (action_type != other.action_type) return false
      return true
    }

    // Caches the same way Order.hashCode does: 0 stands for "not computed yet".
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (text?.hashCode() ?: 0)
        result = result * 37 + action_type.hashCode()
        super.hashCode = result
      }
      return result
    }

    // action_type is always shown, so Action() prints "Action{action_type=ACTION_TYPE_UNKNOWN}".
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (text != null) result += """text=$text"""
      result += """action_type=$action_type"""
      return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    public fun copy(
      text: CompositeText? = this.text,
      action_type: Order.Action.ActionType = this.action_type,
      unknownFields: ByteString = this.unknownFields,
    ): Action = Action(text, action_type, unknownFields)

    // Each constant's value is its protobuf wire number; 0 is the proto3 default, and the adapters
    // skip writing it.
    public enum class ActionType(
      public override val `value`: Int,
    ) : WireEnum {
      ACTION_TYPE_UNKNOWN(0),
      ACTION_TYPE_SCAN_BAGS(1),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Order.Action.ActionType> = object :
            EnumAdapter<Order.Action.ActionType>(
          Order.Action.ActionType::class, 
          Syntax.PROTO_3, 
          ACTION_TYPE_UNKNOWN
        ) {
          // A null result here is what surfaces in decode as EnumConstantNotFoundException, which
          // the decode loop catches.
          protected override fun fromValue(`value`: Int): Order.Action.ActionType? = Order.Action.ActionType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): Order.Action.ActionType? = when (value) {
          0 -> ACTION_TYPE_UNKNOWN
          1 -> ACTION_TYPE_SCAN_BAGS
          else -> null
        }
      }
    }

    public companion object {
      /**
       * JvmField exposes the adapter as a static field, so Java callers can use Action.ADAPTER
       * directly.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Order.Action> = object : ProtoAdapter<Order.Action>(
        FieldEncoding.LENGTH_DELIMITED, 
        Order.Action::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.Order.Action", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/order_retrieval_screen_details/v1/order_retrieval_screen_details.proto"
      ) {
        // Must match exactly what encode writes, because enclosing messages use it for the length
        // prefix. ACTION_TYPE_SCAN_BAGS adds 2 bytes: one key byte for tag 2 as a varint and one
        // byte for the value 1.
        public override fun encodedSize(`value`: Order.Action): Int {
          var size = value.unknownFields.size
          if (value.text != null) size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.text)
          if (value.action_type != Order.Action.ActionType.ACTION_TYPE_UNKNOWN)
              size += ActionType.ADAPTER.encodedSizeWithTag(2, value.action_type)
          return size
        }

        // Fields go out in ascending tag order, followed by the preserved unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: Order.Action) {
          if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.text)
          if (value.action_type != Order.Action.ActionType.ACTION_TYPE_UNKNOWN)
              ActionType.ADAPTER.encodeWithTag(writer, 2, value.action_type)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the calls run in the opposite order
        // to produce the same byte layout as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: Order.Action) {
          writer.writeBytes(value.unknownFields)
          if (value.action_type != Order.Action.ActionType.ACTION_TYPE_UNKNOWN)
              ActionType.ADAPTER.encodeWithTag(writer, 2, value.action_type)
          if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.text)
        }

        // Locals start at proto3 defaults, so any tag that is missing leaves its default. A second
        // tag 1 replaces the earlier text instead of merging it.
        public override fun decode(reader: ProtoReader): Order.Action {
          var text: CompositeText? = null
          var action_type: Order.Action.ActionType = Order.Action.ActionType.ACTION_TYPE_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = CompositeText.ADAPTER.decode(reader)
              // An unrecognised enum number, say 5, leaves action_type at UNKNOWN, but it is kept
              // as an unknown varint field on tag 2 so that re-encoding writes it back.
              2 -> try {
                action_type = ActionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Order.Action(
            text = text,
            action_type = action_type,
            unknownFields = unknownFields
          )
        }

        // Only the nested text is redacted and unknownFields are dropped; action_type is kept
        // unchanged.
        public override fun redact(`value`: Order.Action): Order.Action = value.copy(
          text = value.text?.let(CompositeText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wire numbers 0 to 3; 0 is the default, and Order's adapter omits it when encoding.
   */
  public enum class OrderState(
    public override val `value`: Int,
  ) : WireEnum {
    ORDER_STATE_UNKNOWN(0),
    ORDER_STATE_START_PICKUP(1),
    ORDER_STATE_DISABLED(2),
    ORDER_STATE_COMPLETE(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Order.OrderState> = object :
          EnumAdapter<Order.OrderState>(
        Order.OrderState::class, 
        Syntax.PROTO_3, 
        ORDER_STATE_UNKNOWN
      ) {
        protected override fun fromValue(`value`: Int): Order.OrderState? = Order.OrderState.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Order.OrderState? = when (value) {
        0 -> ORDER_STATE_UNKNOWN
        1 -> ORDER_STATE_START_PICKUP
        2 -> ORDER_STATE_DISABLED
        3 -> ORDER_STATE_COMPLETE
        else -> null
      }
    }
  }

  public companion object {
    /**
     * Adapter for the top-level message; LENGTH_DELIMITED lets it nest inside other messages, and
     * the type URL identifies it when packed as an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
      FieldEncoding.LENGTH_DELIMITED, 
      Order::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.Order", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/order_retrieval_screen_details/v1/order_retrieval_screen_details.proto"
    ) {
      // Each scalar field is counted only when it would be written. For example, order_delivery_id
      // 300 costs 3 bytes: one key byte and a two-byte varint. Any negative value costs 11 bytes,
      // because int64 sign-extends to a ten-byte varint.
      public override fun encodedSize(`value`: Order): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        if (value.title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.title)
        // Added unconditionally; for an empty list the repeated adapter contributes 0 bytes.
        size += BagRow.ADAPTER.asRepeated().encodedSizeWithTag(3, value.bag_rows)
        if (value.handoff_timer != null) size += Timer.ADAPTER.encodedSizeWithTag(4, value.handoff_timer)
        if (value.state != Order.OrderState.ORDER_STATE_UNKNOWN)
            size += OrderState.ADAPTER.encodedSizeWithTag(5, value.state)
        if (value.action != null) size += Order.Action.ADAPTER.encodedSizeWithTag(6, value.action)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Order) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
        if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        // Each BagRow is written as its own tag 3 entry in list order; an empty list writes
        // nothing.
        BagRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.bag_rows)
        if (value.handoff_timer != null) Timer.ADAPTER.encodeWithTag(writer, 4, value.handoff_timer)
        if (value.state != Order.OrderState.ORDER_STATE_UNKNOWN)
            OrderState.ADAPTER.encodeWithTag(writer, 5, value.state)
        if (value.action != null) Order.Action.ADAPTER.encodeWithTag(writer, 6, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode: unknown bytes first, then tags 6 down to 1, giving the same
      // final byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: Order) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) Order.Action.ADAPTER.encodeWithTag(writer, 6, value.action)
        if (value.state != Order.OrderState.ORDER_STATE_UNKNOWN)
            OrderState.ADAPTER.encodeWithTag(writer, 5, value.state)
        if (value.handoff_timer != null) Timer.ADAPTER.encodeWithTag(writer, 4, value.handoff_timer)
        BagRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.bag_rows)
        if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
      }

      // Tags may arrive in any order; each is routed by number, and unrecognised tags are
      // collected by forEachTag into the returned unknownFields.
      public override fun decode(reader: ProtoReader): Order {
        var order_delivery_id: Long = 0L
        var title: CompositeText? = null
        val bag_rows = mutableListOf<BagRow>()
        var handoff_timer: Timer? = null
        var state: Order.OrderState = Order.OrderState.ORDER_STATE_UNKNOWN
        var action: Order.Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> title = CompositeText.ADAPTER.decode(reader)
            // Each occurrence of tag 3 appends, so the decoded list keeps wire order, including
            // duplicates.
            3 -> bag_rows.add(BagRow.ADAPTER.decode(reader))
            4 -> handoff_timer = Timer.ADAPTER.decode(reader)
            // Handled as for Action's type: the value stays UNKNOWN and the raw number is
            // preserved as an unknown varint.
            5 -> try {
              state = OrderState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A later tag 6 replaces an earlier action rather than merging with it.
            6 -> action = Order.Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above is handed to the constructor, which passes it through
        // immutableCopyOf.
        return Order(
          order_delivery_id = order_delivery_id,
          title = title,
          bag_rows = bag_rows,
          handoff_timer = handoff_timer,
          state = state,
          action = action,
          unknownFields = unknownFields
        )
      }

      // order_delivery_id and state are kept as they are; each nested message and every bag row
      // goes through its own redact, and unknown bytes are dropped.
      public override fun redact(`value`: Order): Order = value.copy(
        title = value.title?.let(CompositeText.ADAPTER::redact),
        bag_rows = value.bag_rows.redactElements(BagRow.ADAPTER),
        handoff_timer = value.handoff_timer?.let(Timer.ADAPTER::redact),
        action = value.action?.let(Order.Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
