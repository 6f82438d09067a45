package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Immutable proto3 message, read and written through ADAPTER.
 */
public class ShopperSurvey(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperSurvey, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to change fields.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public class FollowupSelectOrderScreen(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FollowupSelectOrderScreen, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Immutable proto3 message. Each field defaults to 0 or "", and the default is never written
    // on encode.
    public class Order(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val id: Long = 0L,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "customerName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val customer_name: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "batchRank",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      public val batch_rank: Long = 0L,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Order, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Builders are not available in Kotlin")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Order) return false
        // unknownFields take part in equality, so two messages with equal known fields but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (customer_name != other.customer_name) return false
        if (batch_rank != other.batch_rank) return false
        return true
      }

      // Cached in the message's hashCode field once computed.
      override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks "not yet computed", so a message whose hash really is 0 recomputes it on every
        // call.
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + customer_name.hashCode()
          result = result * 37 + batch_rank.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        // Strings pass through sanitize, so the output stays within the braces-and-commas format.
        result += """customer_name=${sanitize(customer_name)}"""
        result += """batch_rank=$batch_rank"""
        return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
      }

      // Use this instead of a builder to derive a changed message; unchanged fields, including
      // unknownFields, carry over.
      public fun copy(
        id: Long = this.id,
        customer_name: String = this.customer_name,
        batch_rank: Long = this.batch_rank,
        unknownFields: ByteString = this.unknownFields,
      ): Order = Order(id, customer_name, batch_rank, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
          FieldEncoding.LENGTH_DELIMITED, 
          Order::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.Order", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
        ) {
          // Must match encode byte for byte. For example, id 5 takes 2 bytes (1 tag + 1 varint),
          // customer_name "Ann" takes 5 (1 tag + 1 length + 3), and batch_rank -1 takes 11,
          // because negative int64 values always use a 10-byte varint.
          override fun encodedSize(`value`: Order): Int {
            var size = value.unknownFields.size
            // Zero and "" are never written; proto3 omits the default value of each field.
            if (value.id != 0L) size += UINT64.encodedSizeWithTag(1, value.id)
            if (value.customer_name != "") size += STRING.encodedSizeWithTag(2,
                value.customer_name)
            if (value.batch_rank != 0L) size += INT64.encodedSizeWithTag(3, value.batch_rank)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Order) {
            if (value.id != 0L) UINT64.encodeWithTag(writer, 1, value.id)
            if (value.customer_name != "") STRING.encodeWithTag(writer, 2, value.customer_name)
            if (value.batch_rank != 0L) INT64.encodeWithTag(writer, 3, value.batch_rank)
            writer.writeBytes(value.unknownFields)
          }

          // Writes back to front so the bytes read forward as tag 1, 2, 3 and then the unknown
          // fields, the same order the forward encode produces.
          override fun encode(writer: ReverseProtoWriter, `value`: Order) {
            writer.writeBytes(value.unknownFields)
            if (value.batch_rank != 0L) INT64.encodeWithTag(writer, 3, value.batch_rank)
            if (value.customer_name != "") STRING.encodeWithTag(writer, 2, value.customer_name)
            if (value.id != 0L) UINT64.encodeWithTag(writer, 1, value.id)
          }

          // Fields left out on the wire keep their defaults, so an absent field and an explicit 0
          // or "" decode the same. If a tag repeats, the later value replaces the earlier one.
          override fun decode(reader: ProtoReader): Order {
            var id: Long = 0L
            var customer_name: String = ""
            var batch_rank: Long = 0L
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = UINT64.decode(reader)
                2 -> customer_name = STRING.decode(reader)
                3 -> batch_rank = INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Order(
              id = id,
              customer_name = customer_name,
              batch_rank = batch_rank,
              unknownFields = unknownFields
            )
          }

          // Order marks no field as redacted, so only the unknown fields are dropped.
          override fun redact(`value`: Order): Order = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed at 0 so the Java serialized form does not depend on a computed class hash.
        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      /**
       * Must be assigned before the first FollowupSelectOrderScreen is constructed, because the
       * constructor passes ADAPTER to Message. Reading it earlier throws
       * UninitializedPropertyAccessException.
       */
      public lateinit var ADAPTER: ProtoAdapter<FollowupSelectOrderScreen>
    }
  }

  /**
   * Immutable proto3 message. The string fields default to "", and the nested action messages are
   * null when absent.
   */
  public class FollowupSelection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val id: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val title: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection${'$'}SelectionAction#ADAPTER",
      jsonName = "onSelectAction",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val on_select_action: SelectionAction? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection${'$'}SelectionOnContinueAction#ADAPTER",
      jsonName = "onContinueAction",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val on_continue_action: SelectionOnContinueAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FollowupSelection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FollowupSelection) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (title != other.title) return false
      if (on_select_action != other.on_select_action) return false
      if (on_continue_action != other.on_continue_action) return false
      return true
    }

    // Cached in the message's hashCode field once computed.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + (on_select_action?.hashCode() ?: 0)
        result = result * 37 + (on_continue_action?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      result += """title=${sanitize(title)}"""
      // Null nested messages are left out rather than printed as null.
      if (on_select_action != null) result += """on_select_action=$on_select_action"""
      if (on_continue_action != null) result += """on_continue_action=$on_continue_action"""
      return result.joinToString(prefix = "FollowupSelection{", separator = ", ", postfix = "}")
    }

    public fun copy(
      id: String = this.id,
      title: String = this.title,
      on_select_action: SelectionAction? = this.on_select_action,
      on_continue_action: SelectionOnContinueAction? = this.on_continue_action,
      unknownFields: ByteString = this.unknownFields,
    ): FollowupSelection = FollowupSelection(id, title, on_select_action, on_continue_action,
        unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FollowupSelection> = object : ProtoAdapter<FollowupSelection>(
        FieldEncoding.LENGTH_DELIMITED, 
        FollowupSelection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
      ) {
        override fun encodedSize(`value`: FollowupSelection): Int {
          var size = value.unknownFields.size
          if (value.id != "") size += STRING.encodedSizeWithTag(1, value.id)
          if (value.title != "") size += STRING.encodedSizeWithTag(2, value.title)
          if (value.on_select_action != null) size +=
              SelectionAction.ADAPTER.encodedSizeWithTag(3, value.on_select_action)
          if (value.on_continue_action != null) size +=
              SelectionOnContinueAction.ADAPTER.encodedSizeWithTag(4, value.on_continue_action)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: FollowupSelection) {
          if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
          if (value.title != "") STRING.encodeWithTag(writer, 2, value.title)
          if (value.on_select_action != null) SelectionAction.ADAPTER.encodeWithTag(writer, 3,
              value.on_select_action)
          if (value.on_continue_action != null) SelectionOnContinueAction.ADAPTER.encodeWithTag(
              writer, 4, value.on_continue_action)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: FollowupSelection) {
          writer.writeBytes(value.unknownFields)
          if (value.on_continue_action != null) SelectionOnContinueAction.ADAPTER.encodeWithTag(
              writer, 4, value.on_continue_action)
          if (value.on_select_action != null) SelectionAction.ADAPTER.encodeWithTag(writer, 3,
              value.on_select_action)
          if (value.title != "") STRING.encodeWithTag(writer, 2, value.title)
          if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): FollowupSelection {
          var id: String = ""
          var title: String = ""
          var on_select_action: SelectionAction? = null
          var on_continue_action: SelectionOnContinueAction? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = STRING.decode(reader)
              2 -> title = STRING.decode(reader)
              // Uses the nested adapter. A repeated tag 3 replaces the earlier value instead of
              // merging with it.
              3 -> on_select_action = SelectionAction.ADAPTER.decode(reader)
              4 -> on_continue_action = SelectionOnContinueAction.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FollowupSelection(
            id = id,
            title = title,
            on_select_action = on_select_action,
            on_continue_action = on_continue_action,
            unknownFields = unknownFields
          )
        }

        // Nested messages are redacted through their own adapters; null stays null.
        override fun redact(`value`: FollowupSelection): FollowupSelection = value.copy(
          on_select_action = value.on_select_action?.let(SelectionAction.ADAPTER::redact),
          on_continue_action = value.on_continue_action?.let(SelectionOnContinueAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Must be assigned before the first ShopperSurvey is constructed, because the constructor
     * passes ADAPTER to Message.
     */
    public lateinit var ADAPTER: ProtoAdapter<ShopperSurvey>
  }
}
