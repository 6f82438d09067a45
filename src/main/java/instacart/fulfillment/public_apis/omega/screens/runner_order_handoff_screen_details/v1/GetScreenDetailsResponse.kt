/*
 * Defines the proto3 response message: an optional View whose single field is a list of
 * HandoffCard messages, each level with its own Wire adapter. Decoding runs from outer to inner.
 * The response adapter hands the bytes under tag 1 to View.ADAPTER, which hands each of its tag 1
 * entries to HandoffCard.ADAPTER and collects the results in order. Sizing, encoding and redact
 * follow the same nesting. Unrecognised tags at either level stay in that message's own
 * unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1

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
import okio.ByteString

/**
 * content is nullable, and null means the field was absent, so nothing is written for it.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsResponse${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val content: View? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Fields not named keep their current values. For example, copy(content = null) drops the cards
   * but keeps unknownFields.
   */
  public fun copy(content: View? = this.content, unknownFields: ByteString = this.unknownFields):
      GetScreenDetailsResponse = GetScreenDetailsResponse(content, unknownFields)

  /**
   * Comparing content goes through View.equals, which compares the card lists and View's own
   * unknown bytes. A difference at any level makes two responses unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    return true
  }

  /**
   * Cached in the base class field, with 0 marking not yet computed; a null content adds 0 to the
   * sum.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (content?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null content is left out, so a response without content prints GetScreenDetailsResponse{}.
    if (content != null) result += """content=$content"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Because the cards sit inside View, a response can tell no content (null) apart from content
   * with zero cards (an empty View).
   */
  public class View(
    handoff_cards: List<HandoffCard> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.HandoffCard#ADAPTER",
      jsonName = "handoffCards",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    /**
     * REPEATED, not packed: protobuf cannot pack message fields, so each card is written as its
     * own tag 1 entry.
     */
    public val handoff_cards: List<HandoffCard> = immutableCopyOf("handoff_cards", handoff_cards)

    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(handoff_cards: List<HandoffCard> = this.handoff_cards, unknownFields: ByteString
        = this.unknownFields): View = View(handoff_cards, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (handoff_cards != other.handoff_cards) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + handoff_cards.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty card list prints as View{}.
      if (handoff_cards.isNotEmpty()) result += """handoff_cards=$handoff_cards"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsResponse.View", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/runner_order_handoff_screen_details/v1/runner_order_handoff_screen_details.proto"
      ) {
        public override fun encodedSize(`value`: View): Int {
          var size = value.unknownFields.size
          // Sums the tag, length prefix and body of every card, and must stay in step with encode
          // below.
          size += HandoffCard.ADAPTER.asRepeated().encodedSizeWithTag(1, value.handoff_cards)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: View): Unit {
          HandoffCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.handoff_cards)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes come first because the reverse writer prepends, which leaves them after
        // the cards in the final output.
        public override fun encode(writer: ReverseProtoWriter, `value`: View): Unit {
          writer.writeBytes(value.unknownFields)
          HandoffCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.handoff_cards)
        }

        // Cards are appended in the order their entries appear. The mutable list is then copied by
        // immutableCopyOf in View's constructor.
        public override fun decode(reader: ProtoReader): View {
          val handoff_cards = mutableListOf<HandoffCard>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> handoff_cards.add(HandoffCard.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            handoff_cards = handoff_cards,
            unknownFields = unknownFields
          )
        }

        // Each card goes through HandoffCard.ADAPTER's redact, and View's own unknown bytes are
        // cleared.
        public override fun redact(`value`: View): View = value.copy(
          handoff_cards = value.handoff_cards.redactElements(HandoffCard.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_order_handoff_screen_details/v1/runner_order_handoff_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // content is counted only when non-null. An empty View still costs two bytes: one for the
        // tag and one for the zero length.
        if (value.content != null) size += View.ADAPTER.encodedSizeWithTag(1, value.content)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
        if (value.content != null) View.ADAPTER.encodeWithTag(writer, 1, value.content)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        // Same single field as the forward encode; the unknown bytes are written first so they
        // land after content.
        if (value.content != null) View.ADAPTER.encodeWithTag(writer, 1, value.content)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var content: View? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last View replaces the earlier one and is not
            // merged with it.
            1 -> content = View.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          content = content,
          unknownFields = unknownFields
        )
      }

      // Redacts down the tree. A null content stays null; otherwise View.ADAPTER.redact cleans the
      // cards. The response's own unknown bytes are dropped.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        content = value.content?.let(View.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
