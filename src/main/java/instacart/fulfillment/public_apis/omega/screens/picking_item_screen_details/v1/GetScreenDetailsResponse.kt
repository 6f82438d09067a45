/*
 * Defines an immutable proto3 response message and the Wire adapter that converts it to and from
 * bytes. The message holds an optional step, an optional item, optional order delivery details and
 * a screen title. The ADAPTER in the companion object is handed to the Message base class. Its
 * size, encode, decode and redact methods pass each nested field to that field's own ADAPTER.
 * Fields left at their defaults (null, or an empty title) are not written, and tags the decoder
 * does not recognize are kept as unknownFields so that re-encoding writes them back.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Nested message fields are nullable and screen_title defaults to an empty string; with
 * OMIT_IDENTITY a null message or an empty title means the field is absent on the wire.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.Step#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val step: Step? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.Item#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val item: Item? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.OrderDeliveryDetails#ADAPTER",
    jsonName = "orderDeliveryDetails",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val order_delivery_details: OrderDeliveryDetails? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "screenTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val screen_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance with only the named arguments replaced; unknownFields carries over
   * unless passed in, which redact relies on to drop them.
   */
  public fun copy(
    step: Step? = this.step,
    item: Item? = this.item,
    order_delivery_details: OrderDeliveryDetails? = this.order_delivery_details,
    screen_title: String = this.screen_title,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(step, item, order_delivery_details,
      screen_title, unknownFields)

  /**
   * unknownFields is compared too, so two values with the same known fields but different retained
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (step != other.step) return false
    if (item != other.item) return false
    if (order_delivery_details != other.order_delivery_details) return false
    if (screen_title != other.screen_title) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a value
   * whose hash is really 0 is recomputed on each call. For example, unknown hash 1, all nested
   * fields null and title hash h give ((1*37)*37)*37*37 + h, that is 1874161 + h.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (step?.hashCode() ?: 0)
      result = result * 37 + (item?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_details?.hashCode() ?: 0)
      result = result * 37 + screen_title.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null message fields are left out, while screen_title is always listed after passing through
   * sanitize; a response holding only the title A prints GetScreenDetailsResponse{screen_title=A}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (step != null) result += """step=$step"""
    if (item != null) result += """item=$item"""
    if (order_delivery_details != null) result +=
        """order_delivery_details=$order_delivery_details"""
    result += """screen_title=${sanitize(screen_title)}"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Always throws, so callers must build values with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      // Adds the retained unknown bytes to the tagged size of each field that encode would write,
      // using the same skip conditions, so it must stay in step with both encode overloads.
      override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.step != null) size += Step.ADAPTER.encodedSizeWithTag(1, value.step)
        if (value.item != null) size += Item.ADAPTER.encodedSizeWithTag(2, value.item)
        if (value.order_delivery_details != null) size +=
            OrderDeliveryDetails.ADAPTER.encodedSizeWithTag(3, value.order_delivery_details)
        if (value.screen_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.screen_title)
        return size
      }

      // Writes fields in ascending tag order and appends the retained unknown bytes last.
      override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
        if (value.step != null) Step.ADAPTER.encodeWithTag(writer, 1, value.step)
        if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 2, value.item)
        if (value.order_delivery_details != null) OrderDeliveryDetails.ADAPTER.encodeWithTag(writer,
            3, value.order_delivery_details)
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.screen_title)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so the steps run in the opposite order
      // (unknown bytes first, tag 1 last) to give the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.screen_title)
        if (value.order_delivery_details != null)
            OrderDeliveryDetails.ADAPTER.encodeWithTag(writer, 3, value.order_delivery_details)
        if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 2, value.item)
        if (value.step != null) Step.ADAPTER.encodeWithTag(writer, 1, value.step)
      }

      // Starts from the defaults, so a missing tag leaves null or an empty title; if a tag appears
      // more than once, the last value read replaces the earlier one.
      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var step: Step? = null
        var item: Item? = null
        var order_delivery_details: OrderDeliveryDetails? = null
        var screen_title: String = ""
        // forEachTag gathers the bytes of every field passed to readUnknownField and returns them
        // as the unknownFields ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> step = Step.ADAPTER.decode(reader)
            2 -> item = Item.ADAPTER.decode(reader)
            3 -> order_delivery_details = OrderDeliveryDetails.ADAPTER.decode(reader)
            4 -> screen_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          step = step,
          item = item,
          order_delivery_details = order_delivery_details,
          screen_title = screen_title,
          unknownFields = unknownFields
        )
      }

      // Redacts each non-null nested message through its own adapter and clears unknownFields,
      // while screen_title is kept unchanged.
      override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        step = value.step?.let(Step.ADAPTER::redact),
        item = value.item?.let(Item.ADAPTER::redact),
        order_delivery_details = value.order_delivery_details?.let(OrderDeliveryDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
