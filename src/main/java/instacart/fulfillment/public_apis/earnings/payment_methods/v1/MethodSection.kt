/*
 * Holds one section of a payment-methods screen as an immutable proto3 message. The section has an
 * optional title, subtitle, promo banner and footer, an ordered list of payment method cards, and
 * any wire bytes for tags it does not read. The companion ADAPTER converts between instances and
 * protobuf bytes. encodedSize and both encode methods walk the same five tags. decode gathers
 * values and then calls the constructor. redact builds a scrubbed instance through copy, which
 * also calls the constructor.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Constructor parameters become read-only properties. unknownFields keeps the bytes of
 * unrecognised tags, so they survive a decode followed by an encode.
 */
class MethodSection(
  title: IDSText? = null,
  subtitle: IDSText? = null,
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.SectionBanner#ADAPTER",
    jsonName = "promoBanner",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val promo_banner: SectionBanner? = null,
  methods: List<PaymentMethodCard> = emptyList(),
  @WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.Footer#ADAPTER",
    jsonName = "sectionFooter",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val section_footer: Footer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MethodSection, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY with a null title means the title is left off the wire entirely, and the same
   * holds for the other optional message fields.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: IDSText? = title

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val subtitle: IDSText? = subtitle

  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodCard#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Stored as an immutable copy, so later changes to the caller's list cannot alter this message,
   * and that includes the mutable list built in decode. Element order is kept, and it is the order
   * in which cards are encoded.
   */
  public val methods: List<PaymentMethodCard> = immutableCopyOf("methods", methods)

  /**
   * Always throws AssertionError, so new values must come from the constructor or copy.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MethodSection) return false
    // Unknown fields take part in equality, so two sections with identical known fields but
    // different preserved bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (promo_banner != other.promo_banner) return false
    if (methods != other.methods) return false
    if (section_footer != other.section_footer) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode on the right is the cache field inherited from Message. A value of 0 means not yet
    // computed, so a section whose hash is exactly 0 is recomputed on every call. Each step
    // multiplies by 37 and adds the next field's hash, using 0 for null. For example, a null title
    // turns an unknownFields hash u into u*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (promo_banner?.hashCode() ?: 0)
      result = result * 37 + methods.hashCode()
      result = result * 37 + (section_footer?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set: null fields and an empty methods list are skipped, and
   * unknownFields never appears. A section with only a subtitle prints as
   * MethodSection{subtitle=...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (promo_banner != null) result += """promo_banner=$promo_banner"""
    if (methods.isNotEmpty()) result += """methods=$methods"""
    if (section_footer != null) result += """section_footer=$section_footer"""
    return result.joinToString(prefix = "MethodSection{", separator = ", ", postfix = "}")
  }

  /**
   * Calls the constructor, so the methods argument is copied into an immutable list again.
   * Arguments that are not passed keep their current values, including unknownFields.
   */
  public fun copy(
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    promo_banner: SectionBanner? = this.promo_banner,
    methods: List<PaymentMethodCard> = this.methods,
    section_footer: Footer? = this.section_footer,
    unknownFields: ByteString = this.unknownFields,
  ): MethodSection = MethodSection(title, subtitle, promo_banner, methods, section_footer,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MethodSection> = object :
        ProtoAdapter<MethodSection>(
      FieldEncoding.LENGTH_DELIMITED, 
      MethodSection::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.MethodSection", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      // Must match exactly the bytes encode writes, since this size is what callers use to prefix
      // lengths. A null field adds 0, and each card adds its own tag, length prefix and body.
      public override fun encodedSize(value: MethodSection): Int {
        var size = value.unknownFields.size
        size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
        size += IDSText.ADAPTER.encodedSizeWithTag(2, value.subtitle)
        size += SectionBanner.ADAPTER.encodedSizeWithTag(3, value.promo_banner)
        size += PaymentMethodCard.ADAPTER.asRepeated().encodedSizeWithTag(4, value.methods)
        size += Footer.ADAPTER.encodedSizeWithTag(5, value.section_footer)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last; null fields write
      // nothing.
      public override fun encode(writer: ProtoWriter, value: MethodSection) {
        IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
        SectionBanner.ADAPTER.encodeWithTag(writer, 3, value.promo_banner)
        PaymentMethodCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.methods)
        Footer.ADAPTER.encodeWithTag(writer, 5, value.section_footer)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknown bytes first and the tags
      // in descending order therefore yields the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: MethodSection) {
        writer.writeBytes(value.unknownFields)
        Footer.ADAPTER.encodeWithTag(writer, 5, value.section_footer)
        PaymentMethodCard.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.methods)
        SectionBanner.ADAPTER.encodeWithTag(writer, 3, value.promo_banner)
        IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
        IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): MethodSection {
        var title: IDSText? = null
        var subtitle: IDSText? = null
        var promo_banner: SectionBanner? = null
        val methods = mutableListOf<PaymentMethodCard>()
        var section_footer: Footer? = null
        // forEachTag reads fields until the message ends and returns the bytes of every field
        // passed to readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated occurrence of tag 1, 2, 3 or 5 replaces the earlier value, since each
            // branch assigns rather than merges.
            1 -> title = IDSText.ADAPTER.decode(reader)
            2 -> subtitle = IDSText.ADAPTER.decode(reader)
            3 -> promo_banner = SectionBanner.ADAPTER.decode(reader)
            // Each tag 4 appends one card, so cards keep the order in which they appear on the
            // wire.
            4 -> methods.add(PaymentMethodCard.ADAPTER.decode(reader))
            5 -> section_footer = Footer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MethodSection(
          title = title,
          subtitle = subtitle,
          promo_banner = promo_banner,
          methods = methods,
          section_footer = section_footer,
          unknownFields = unknownFields
        )
      }

      // Each nested message and every card is redacted by its own adapter, and the unknown bytes
      // are dropped because they cannot be redacted field by field.
      public override fun redact(value: MethodSection): MethodSection = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        promo_banner = value.promo_banner?.let(SectionBanner.ADAPTER::redact),
        methods = value.methods.redactElements(PaymentMethodCard.ADAPTER),
        section_footer = value.section_footer?.let(Footer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization id used when the message is Java-serialized.
    private const val serialVersionUID: Long = 0L
  }
}
