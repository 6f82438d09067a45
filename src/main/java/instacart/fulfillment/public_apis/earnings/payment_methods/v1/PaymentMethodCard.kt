/*
 * Models one payment method card as an immutable proto3 message: an id string, a payment icon enum
 * and five optional nested messages, plus any bytes the decoder did not recognise. The companion
 * ADAPTER is the only path to and from bytes. encodedSize and both encode overloads write only the
 * fields that differ from their defaults, decode rebuilds a card tag by tag, and redact redacts
 * nested messages and drops unknown bytes. equals, hashCode and toString read the same seven
 * fields, and hashCode caches its result in the base Message. Since every property is a val, copy
 * is how a changed card is derived.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSIconsPayment
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Each property defaults to its proto3 identity value: "", IDS_ICONS_PAYMENT_UNKNOWN or null.
 * OMIT_IDENTITY keeps a property holding that value off the wire, so a card that never set a field
 * and one that set it to the default encode to the same bytes.
 */
public class PaymentMethodCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentMethodId",
  )
  public val payment_method_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIconsPayment#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val icon: IDSIconsPayment = IDSIconsPayment.IDS_ICONS_PAYMENT_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val title: IDSText? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val description: CompositeText? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.TrailingAction#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trailingAction",
  )
  public val trailing_action: TrailingAction? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleSection#ADAPTER",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "autoTransfer",
  )
  public val auto_transfer: ToggleSection? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.MethodCardEyebrow#ADAPTER",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val eyebrow: MethodCardEyebrow? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentMethodCard, Nothing>(ADAPTER, unknownFields) {
  // ERROR-level deprecation turns any Kotlin call to newBuilder into a compile error, so new cards
  // come from the constructor or copy.
  @Deprecated(
    message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  // Always throws AssertionError. The Nothing return type tells the compiler that no value ever
  // comes back.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared before the named fields. Two cards with identical fields but
  // different retained unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethodCard) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_method_id != other.payment_method_id) return false
    if (icon != other.icon) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (trailing_action != other.trailing_action) return false
    if (auto_transfer != other.auto_transfer) return false
    if (eyebrow != other.eyebrow) return false
    return true
  }

  // super.hashCode holding 0 means the hash has not been computed yet. The result is folded with
  // multiplier 37, with each null message adding 0, and then stored. A hash that really works out
  // to 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_method_id.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (trailing_action?.hashCode() ?: 0)
      result = result * 37 + (auto_transfer?.hashCode() ?: 0)
      result = result * 37 + (eyebrow?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // The id goes through sanitize and the icon is always printed, even at its default. Null
  // messages are skipped and unknownFields is never printed, so two unequal cards can print the
  // same text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payment_method_id=${sanitize(payment_method_id)}"""
    result += """icon=$icon"""
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    if (trailing_action != null) result += """trailing_action=$trailing_action"""
    if (auto_transfer != null) result += """auto_transfer=$auto_transfer"""
    if (eyebrow != null) result += """eyebrow=$eyebrow"""
    return result.joinToString(prefix = "PaymentMethodCard{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value. Nested messages and unknownFields are handed to
  // the constructor as the same references, not rebuilt.
  public fun copy(
    payment_method_id: String = this.payment_method_id,
    icon: IDSIconsPayment = this.icon,
    title: IDSText? = this.title,
    description: CompositeText? = this.description,
    trailing_action: TrailingAction? = this.trailing_action,
    auto_transfer: ToggleSection? = this.auto_transfer,
    eyebrow: MethodCardEyebrow? = this.eyebrow,
    unknownFields: ByteString = this.unknownFields,
  ): PaymentMethodCard = PaymentMethodCard(payment_method_id, icon, title, description,
      trailing_action, auto_transfer, eyebrow, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field to Java. LENGTH_DELIMITED is the encoding used
    // when this card is nested in another message, and the type URL names it when packed in a
    // google.protobuf.Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<PaymentMethodCard> = object :
        ProtoAdapter<PaymentMethodCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentMethodCard::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodCard", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      // Must test exactly the same conditions as both encode overloads, because a parent message
      // uses this size for the length prefix. For example, a card with only a nonempty id measures
      // the unknown bytes plus the tagged string for field 1. Adding a field means updating this
      // method, both encodes, decode and redact together.
      override fun encodedSize(`value`: PaymentMethodCard): Int {
        var size = value.unknownFields.size
        if (value.payment_method_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.payment_method_id)
        if (value.icon != IDSIconsPayment.IDS_ICONS_PAYMENT_UNKNOWN)
            size += IDSIconsPayment.ADAPTER.encodedSizeWithTag(2, value.icon)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.title)
        if (value.description != null) size += CompositeText.ADAPTER.encodedSizeWithTag(4,
            value.description)
        if (value.trailing_action != null) size +=
            TrailingAction.ADAPTER.encodedSizeWithTag(5, value.trailing_action)
        if (value.auto_transfer != null) size +=
            ToggleSection.ADAPTER.encodedSizeWithTag(6, value.auto_transfer)
        if (value.eyebrow != null) size += MethodCardEyebrow.ADAPTER.encodedSizeWithTag(7,
            value.eyebrow)
        return size
      }

      // Writes fields in ascending tag order, then appends unknownFields, so unrecognised data
      // decoded earlier is emitted again rather than lost.
      override fun encode(writer: ProtoWriter, `value`: PaymentMethodCard) {
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
        if (value.icon != IDSIconsPayment.IDS_ICONS_PAYMENT_UNKNOWN)
            IDSIconsPayment.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 4,
            value.description)
        if (value.trailing_action != null) TrailingAction.ADAPTER.encodeWithTag(writer, 5,
            value.trailing_action)
        if (value.auto_transfer != null) ToggleSection.ADAPTER.encodeWithTag(writer, 6,
            value.auto_transfer)
        if (value.eyebrow != null) MethodCardEyebrow.ADAPTER.encodeWithTag(writer, 7, value.eyebrow)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. The steps therefore run backwards, from
      // unknownFields through tag 7 down to tag 1, so the finished bytes match the forward
      // encoder's order.
      override fun encode(writer: ReverseProtoWriter, `value`: PaymentMethodCard) {
        writer.writeBytes(value.unknownFields)
        if (value.eyebrow != null) MethodCardEyebrow.ADAPTER.encodeWithTag(writer, 7, value.eyebrow)
        if (value.auto_transfer != null) ToggleSection.ADAPTER.encodeWithTag(writer, 6,
            value.auto_transfer)
        if (value.trailing_action != null) TrailingAction.ADAPTER.encodeWithTag(writer, 5,
            value.trailing_action)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 4,
            value.description)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
        if (value.icon != IDSIconsPayment.IDS_ICONS_PAYMENT_UNKNOWN)
            IDSIconsPayment.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
      }

      // The locals start at the same defaults as the constructor, so a tag that never appears
      // leaves its default. A tag that appears twice overwrites the value read earlier.
      override fun decode(reader: ProtoReader): PaymentMethodCard {
        var payment_method_id: String = ""
        var icon: IDSIconsPayment = IDSIconsPayment.IDS_ICONS_PAYMENT_UNKNOWN
        var title: IDSText? = null
        var description: CompositeText? = null
        var trailing_action: TrailingAction? = null
        var auto_transfer: ToggleSection? = null
        var eyebrow: MethodCardEyebrow? = null
        // forEachTag returns the bytes gathered by readUnknownField and addUnknownField, which
        // become the card's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_method_id = ProtoAdapter.STRING.decode(reader)
            // An icon number with no matching IDSIconsPayment constant does not fail the decode.
            // The raw number is kept as a varint unknown field, icon keeps its previous value, and
            // encode writes the number back out through unknownFields.
            2 -> try {
              icon = IDSIconsPayment.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> title = IDSText.ADAPTER.decode(reader)
            4 -> description = CompositeText.ADAPTER.decode(reader)
            5 -> trailing_action = TrailingAction.ADAPTER.decode(reader)
            6 -> auto_transfer = ToggleSection.ADAPTER.decode(reader)
            7 -> eyebrow = MethodCardEyebrow.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentMethodCard(
          payment_method_id = payment_method_id,
          icon = icon,
          title = title,
          description = description,
          trailing_action = trailing_action,
          auto_transfer = auto_transfer,
          eyebrow = eyebrow,
          unknownFields = unknownFields
        )
      }

      // payment_method_id and icon are kept as they are, and each nonnull nested message is passed
      // through its own adapter's redact. unknownFields is emptied because its contents cannot be
      // inspected.
      override fun redact(`value`: PaymentMethodCard): PaymentMethodCard = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        description = value.description?.let(CompositeText.ADAPTER::redact),
        trailing_action = value.trailing_action?.let(TrailingAction.ADAPTER::redact),
        auto_transfer = value.auto_transfer?.let(ToggleSection.ADAPTER::redact),
        eyebrow = value.eyebrow?.let(MethodCardEyebrow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
