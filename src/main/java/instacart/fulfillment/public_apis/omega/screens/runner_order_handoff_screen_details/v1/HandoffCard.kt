/*
 * HandoffCard is an immutable proto3 message describing a handoff card: a list of order delivery
 * IDs, a title row, a timer, bag rows, parking and vehicle descriptions, a vehicle image,
 * secondary buttons, a footer button and a confirmation sheet. Its companion ADAPTER turns the
 * card into bytes and back. Encoding first sizes the card, then writes the fields either forward
 * or in mirrored reverse order. Decoding gathers each tag into locals and then calls the
 * constructor. Tags the card does not know are kept as raw unknownFields bytes and written back on
 * encode, and the hash is computed once and cached on the Message base.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import instacart.fulfillment.public_apis.shared.timer.v1.Timer
import okio.ByteString

/**
 * List parameters without annotations are only constructor inputs; the body redeclares them as
 * properties wrapped with immutableCopyOf. The annotated nullable properties use OMIT_IDENTITY, so
 * a null value is simply not written to the wire.
 */
class HandoffCard(
    order_delivery_ids: List<Long> = emptyList(),
  @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val title: IDSRow? = null,
  @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.timer.v1.Timer#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val timer: Timer? = null,
    bags_info: List<IDSRow> = emptyList(),
  @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "parkingDescription",
        schemaIndex = 4,
    )
    val parking_description: IDSRow? = null,
  @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "vehicleDescription",
        schemaIndex = 5,
    )
    val vehicle_description: IDSRow? = null,
  @field:WireField(
        tag = 7,
        adapter = "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.VehicleImage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "vehicleImage",
        schemaIndex = 6,
    )
    val vehicle_image: VehicleImage? = null,
    secondary_buttons: List<SecondaryButton> = emptyList(),
  @field:WireField(
        tag = 9,
        adapter = "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.FooterButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "footerButton",
        schemaIndex = 8,
    )
    val footer_button: FooterButton? = null,
  @field:WireField(
        tag = 10,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "customerNotFoundSheet",
        schemaIndex = 9,
    )
    val customer_not_found_sheet: IDSConfirmationSheet? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HandoffCard, Nothing>(ADAPTER, unknownFields) {
  // PACKED means all the longs travel as one length-delimited record under tag 1, rather than one
  // tagged record per value.
  @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "orderDeliveryIds",
        schemaIndex = 0,
    )
    // The property is read through immutableCopyOf rather than being the caller's list itself,
    // which keeps equals and the cached hash tied to a stable value.
    val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

  // REPEATED with a message adapter means each row is a separate tag-4 record, because message
  // values cannot be packed.
  @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "bagsInfo",
        schemaIndex = 3,
    )
    // Wrapped the same way as order_delivery_ids, so the card never exposes a mutable list.
    val bags_info: List<IDSRow> = immutableCopyOf("bags_info", bags_info)

  @field:WireField(
        tag = 8,
        adapter = "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.SecondaryButton#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "secondaryButtons",
        schemaIndex = 7,
    )
    // Each button is its own tag-8 record on the wire; the list is wrapped like the other list
    // properties.
    val secondary_buttons: List<SecondaryButton> = immutableCopyOf("secondary_buttons", secondary_buttons)

    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
        AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

    // unknownFields are compared first, so two cards with identical known fields but different
    // unrecognised bytes are not equal.
    override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HandoffCard) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    if (title != other.title) return false
    if (timer != other.timer) return false
    if (bags_info != other.bags_info) return false
    if (parking_description != other.parking_description) return false
    if (vehicle_description != other.vehicle_description) return false
    if (vehicle_image != other.vehicle_image) return false
    if (secondary_buttons != other.secondary_buttons) return false
    if (footer_button != other.footer_button) return false
    if (customer_not_found_sheet != other.customer_not_found_sheet) return false
    return true
  }

    // The hash folds each field in as result * 37 + fieldHash, starting from the unknownFields
    // hash. For example, with an unknownFields hash h and an order ID list hash l, the value after
    // the second step is h * 37 + l. A null singular field contributes 0.
    override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks "not yet computed" in the cached super.hashCode. A card whose real hash is 0 is
    // therefore recomputed on every call, but it still returns the same value.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (timer?.hashCode() ?: 0)
      result = result * 37 + bags_info.hashCode()
      result = result * 37 + (parking_description?.hashCode() ?: 0)
      result = result * 37 + (vehicle_description?.hashCode() ?: 0)
      result = result * 37 + (vehicle_image?.hashCode() ?: 0)
      result = result * 37 + secondary_buttons.hashCode()
      result = result * 37 + (footer_button?.hashCode() ?: 0)
      result = result * 37 + (customer_not_found_sheet?.hashCode() ?: 0)
      // The hash is stored only after every field has been folded in, so later calls return the
      // cached value directly.
      super.hashCode = result
    }
    return result
  }

    // Only non-null singular fields and non-empty lists are listed, and unknownFields never are,
    // so an empty card prints as HandoffCard{}.
    override fun toString(): String {
    val result = mutableListOf<String>()
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    if (title != null) result += """title=$title"""
    if (timer != null) result += """timer=$timer"""
    if (bags_info.isNotEmpty()) result += """bags_info=$bags_info"""
    if (parking_description != null) result += """parking_description=$parking_description"""
    if (vehicle_description != null) result += """vehicle_description=$vehicle_description"""
    if (vehicle_image != null) result += """vehicle_image=$vehicle_image"""
    if (secondary_buttons.isNotEmpty()) result += """secondary_buttons=$secondary_buttons"""
    if (footer_button != null) result += """footer_button=$footer_button"""
    if (customer_not_found_sheet != null) result += """customer_not_found_sheet=$customer_not_found_sheet"""
    return result.joinToString(prefix = "HandoffCard{", separator = ", ", postfix = "}")
  }

    // The copy goes back through the constructor, so the list arguments are wrapped by
    // immutableCopyOf again. Any argument left out keeps the current card's value.
    fun copy(
        order_delivery_ids: List<Long> = this.order_delivery_ids,
        title: IDSRow? = this.title,
        timer: Timer? = this.timer,
        bags_info: List<IDSRow> = this.bags_info,
        parking_description: IDSRow? = this.parking_description,
        vehicle_description: IDSRow? = this.vehicle_description,
        vehicle_image: VehicleImage? = this.vehicle_image,
        secondary_buttons: List<SecondaryButton> = this.secondary_buttons,
        footer_button: FooterButton? = this.footer_button,
        customer_not_found_sheet: IDSConfirmationSheet? = this.customer_not_found_sheet,
        unknownFields: ByteString = this.unknownFields,
    ): HandoffCard = HandoffCard(order_delivery_ids, title, timer, bags_info, parking_description,
                                 vehicle_description, vehicle_image, secondary_buttons, footer_button,
                                 customer_not_found_sheet,
                                 unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a plain static field for Java callers. The arguments give
        // the length-delimited wire type, the type URL, proto3 syntax and the schema file path.
        @JvmField
        val ADAPTER: ProtoAdapter<HandoffCard> = object : ProtoAdapter<HandoffCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      HandoffCard::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.HandoffCard", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_order_handoff_screen_details/v1/runner_order_handoff_screen_details.proto"
    ) {
            // The result must equal the number of bytes encode writes. Singular fields are counted
            // only when non-null, while the list fields are handed to their list adapters
            // unconditionally. Unknown bytes are counted at their raw size.
            override fun encodedSize(`value`: HandoffCard): Int {
      var size = value.unknownFields.size
      size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.order_delivery_ids)
      if (value.title != null) size += IDSRow.ADAPTER.encodedSizeWithTag(2, value.title)
      if (value.timer != null) size += Timer.ADAPTER.encodedSizeWithTag(3, value.timer)
      size += IDSRow.ADAPTER.asRepeated().encodedSizeWithTag(4, value.bags_info)
      if (value.parking_description != null) size += IDSRow.ADAPTER.encodedSizeWithTag(5,
          value.parking_description)
      if (value.vehicle_description != null) size += IDSRow.ADAPTER.encodedSizeWithTag(6,
          value.vehicle_description)
      if (value.vehicle_image != null) size += VehicleImage.ADAPTER.encodedSizeWithTag(7,
          value.vehicle_image)
      size += SecondaryButton.ADAPTER.asRepeated().encodedSizeWithTag(8, value.secondary_buttons)
      if (value.footer_button != null) size += FooterButton.ADAPTER.encodedSizeWithTag(9,
          value.footer_button)
      if (value.customer_not_found_sheet != null) size += IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(10,
          value.customer_not_found_sheet)
      return size
    }

            // Fields are written in ascending tag order from 1 to 10, and the preserved unknown
            // bytes are appended last.
            override fun encode(writer: ProtoWriter, `value`: HandoffCard) {
      ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.order_delivery_ids)
      if (value.title != null) IDSRow.ADAPTER.encodeWithTag(writer, 2, value.title)
      if (value.timer != null) Timer.ADAPTER.encodeWithTag(writer, 3, value.timer)
      IDSRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bags_info)
      if (value.parking_description != null) IDSRow.ADAPTER.encodeWithTag(writer, 5,
          value.parking_description)
      if (value.vehicle_description != null) IDSRow.ADAPTER.encodeWithTag(writer, 6,
          value.vehicle_description)
      if (value.vehicle_image != null) VehicleImage.ADAPTER.encodeWithTag(writer, 7,
          value.vehicle_image)
      SecondaryButton.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.secondary_buttons)
      if (value.footer_button != null) FooterButton.ADAPTER.encodeWithTag(writer, 9,
          value.footer_button)
      if (value.customer_not_found_sheet != null) IDSConfirmationSheet.ADAPTER.encodeWithTag(writer,
          10, value.customer_not_found_sheet)
      writer.writeBytes(value.unknownFields)
    }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run in exactly the
            // opposite order of the forward encoder, starting with unknownFields and ending with
            // tag 1. The finished bytes then match the forward output. A new field must be placed
            // at the mirrored position in both encoders.
            override fun encode(writer: ReverseProtoWriter, `value`: HandoffCard) {
      writer.writeBytes(value.unknownFields)
      if (value.customer_not_found_sheet != null) IDSConfirmationSheet.ADAPTER.encodeWithTag(writer,
          10, value.customer_not_found_sheet)
      if (value.footer_button != null) FooterButton.ADAPTER.encodeWithTag(writer, 9,
          value.footer_button)
      SecondaryButton.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.secondary_buttons)
      if (value.vehicle_image != null) VehicleImage.ADAPTER.encodeWithTag(writer, 7,
          value.vehicle_image)
      if (value.vehicle_description != null) IDSRow.ADAPTER.encodeWithTag(writer, 6,
          value.vehicle_description)
      if (value.parking_description != null) IDSRow.ADAPTER.encodeWithTag(writer, 5,
          value.parking_description)
      IDSRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bags_info)
      if (value.timer != null) Timer.ADAPTER.encodeWithTag(writer, 3, value.timer)
      if (value.title != null) IDSRow.ADAPTER.encodeWithTag(writer, 2, value.title)
      ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.order_delivery_ids)
    }

            // Singular fields are plain assignments, so if a tag appears twice the last value
            // wins. List tags append in arrival order.
            override fun decode(reader: ProtoReader): HandoffCard {
      // The list stays null until a tag-1 record arrives, so a card without IDs allocates nothing
      // here.
      var order_delivery_ids: MutableList<Long>? = null
      var title: IDSRow? = null
      var timer: Timer? = null
      val bags_info = mutableListOf<IDSRow>()
      var parking_description: IDSRow? = null
      var vehicle_description: IDSRow? = null
      var vehicle_image: VehicleImage? = null
      val secondary_buttons = mutableListOf<SecondaryButton>()
      var footer_button: instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.FooterButton?
          = null
      var customer_not_found_sheet: IDSConfirmationSheet? = null
      // forEachTag hands every tag in the message to this block and returns the bytes collected by
      // readUnknownField for tags outside 1 to 10.
      val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> {
            // The list is created only on the first tag-1 record, so later tag-1 records keep
            // appending to the same list.
            if (order_delivery_ids == null) {
              // Pre-size from the remaining packed bytes, capped at Int.MAX_VALUE
              order_delivery_ids = kotlin.collections.ArrayList<kotlin.Long>(
                  reader.nextFieldMinLengthInBytes().coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
            }

            // Each pass adds a single INT64 value read from the reader to the list.
            order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
          }

          2 -> title = IDSRow.ADAPTER.decode(reader)
          3 -> timer = Timer.ADAPTER.decode(reader)
          4 -> bags_info.add(IDSRow.ADAPTER.decode(reader))
          5 -> parking_description = IDSRow.ADAPTER.decode(reader)
          6 -> vehicle_description = IDSRow.ADAPTER.decode(reader)
          7 -> vehicle_image = VehicleImage.ADAPTER.decode(reader)
          8 -> secondary_buttons.add(SecondaryButton.ADAPTER.decode(reader))
          9 -> footer_button = FooterButton.ADAPTER.decode(reader)
          10 -> customer_not_found_sheet = IDSConfirmationSheet.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
      // If no tag-1 record arrived, the card gets an empty list. The mutable lists built here are
      // passed to the constructor, which wraps them with immutableCopyOf.
      return HandoffCard(
        order_delivery_ids = order_delivery_ids ?: emptyList(),
        title = title,
        timer = timer,
        bags_info = bags_info,
        parking_description = parking_description,
        vehicle_description = vehicle_description,
        vehicle_image = vehicle_image,
        secondary_buttons = secondary_buttons,
        footer_button = footer_button,
        customer_not_found_sheet = customer_not_found_sheet,
        unknownFields = unknownFields
      )
    }

            // Every nested message is redacted through its own adapter, and lists are redacted
            // element by element. order_delivery_ids is not listed, so it passes through
            // unchanged, while unknownFields are dropped entirely because their contents cannot be
            // inspected.
            override fun redact(`value`: HandoffCard): HandoffCard = value.copy(
      title = value.title?.let(IDSRow.ADAPTER::redact),
      timer = value.timer?.let(Timer.ADAPTER::redact),
      bags_info = value.bags_info.redactElements(IDSRow.ADAPTER),
      parking_description = value.parking_description?.let(IDSRow.ADAPTER::redact),
      vehicle_description = value.vehicle_description?.let(IDSRow.ADAPTER::redact),
      vehicle_image = value.vehicle_image?.let(VehicleImage.ADAPTER::redact),
      secondary_buttons = value.secondary_buttons.redactElements(SecondaryButton.ADAPTER),
      footer_button = value.footer_button?.let(FooterButton.ADAPTER::redact),
      customer_not_found_sheet = value.customer_not_found_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }
        // A fixed serial version, so Java serialization of the card does not depend on a computed
        // class fingerprint.
        private const val serialVersionUID: Long = 0L
    }
}
