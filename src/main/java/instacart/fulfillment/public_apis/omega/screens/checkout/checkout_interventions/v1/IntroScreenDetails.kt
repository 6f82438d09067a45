/*
 * Describes an intro screen with an optional central image URL, a title, a subtitle, an ordered
 * list of sections and an optional primary button. It converts to and from the Protocol Buffers
 * wire format through the Wire library. Every instance is bound to the companion ADAPTER, which
 * sizes it, writes fields in tag order, rebuilds instances from bytes and produces redacted
 * copies. Sections is the only repeated field, and the others are single and nullable. Any change
 * goes through copy, which runs the constructor again.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

class IntroScreenDetails(
  central_image_url: String? = null,
  title: IDSText? = null,
  subtitle: IDSText? = null,
  sections: List<IntroSection> = emptyList(),
  primary_action: PrimaryButton? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntroScreenDetails, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "centralImageUrl",
    schemaIndex = 0,
  )
  val central_image_url: String? = central_image_url

  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: IDSText? = title

  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val subtitle: IDSText? = subtitle

  @WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.IntroSection#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Stored through immutableCopyOf, so the message keeps its own list and later changes to the
   * list passed in do not show through.
   */
  val sections: List<IntroSection> = immutableCopyOf("sections", sections)

  @WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PrimaryButton#ADAPTER",
    jsonName = "primaryAction",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val primary_action: PrimaryButton? = primary_action

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntroScreenDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (central_image_url != other.central_image_url) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    // List equality compares elements in order, so the same sections in a different order make two
    // messages unequal.
    if (sections != other.sections) return false
    if (primary_action != other.primary_action) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A result of zero means nothing is cached yet. The first computed hash is stored in the base
    // class, and a true hash of zero is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (central_image_url?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      // The list hash is always mixed in, even for an empty list, while each nullable field adds 0
      // when it is null.
      result = result * 37 + sections.hashCode()
      result = result * 37 + (primary_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (central_image_url != null) result += """central_image_url=$central_image_url"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    // An empty section list is omitted just like a null field, so a message holding only a title
    // prints as IntroScreenDetails{title=...}.
    if (sections.isNotEmpty()) result += """sections=$sections"""
    if (primary_action != null) result += """primary_action=$primary_action"""
    return result.joinToString(prefix = "IntroScreenDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Any sections passed here go back through the constructor and are copied again.
   */
  fun copy(
    central_image_url: String? = this.central_image_url,
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    sections: List<IntroSection> = this.sections,
    primary_action: PrimaryButton? = this.primary_action,
    unknownFields: ByteString = this.unknownFields
  ): IntroScreenDetails = IntroScreenDetails(central_image_url, title, subtitle, sections, primary_action,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntroScreenDetails> = object :
        ProtoAdapter<IntroScreenDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntroScreenDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.IntroScreenDetails", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      override fun encodedSize(`value`: IntroScreenDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.central_image_url)
        size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle)
        // asRepeated sizes each section as its own tag-4 entry, so an empty list adds nothing.
        size += IntroSection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.sections)
        size += PrimaryButton.ADAPTER.encodedSizeWithTag(5, value.primary_action)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IntroScreenDetails) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.central_image_url)
        IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        IntroSection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.sections)
        PrimaryButton.ADAPTER.encodeWithTag(writer, 5, value.primary_action)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go into the reverse writer from tag 5 down to tag 1 after the unknown bytes. This
      // makes the finished bytes read tag 1 through tag 5 followed by unknown bytes, the same as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: IntroScreenDetails) {
        writer.writeBytes(value.unknownFields)
        PrimaryButton.ADAPTER.encodeWithTag(writer, 5, value.primary_action)
        IntroSection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.sections)
        IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.central_image_url)
      }

      override fun decode(reader: ProtoReader): IntroScreenDetails {
        var central_image_url: String? = null
        var title: IDSText? = null
        var subtitle: IDSText? = null
        // Sections collect in arrival order, and each tag-4 entry appends one element. For
        // example, tags 4, 1, 4 yield two sections, with the first one read at index 0.
        val sections = mutableListOf<IntroSection>()
        var primary_action: PrimaryButton? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> central_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            // Title and subtitle use the same IDSText adapter, so only the tag number (2 or 3)
            // decides which field a value lands in.
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> subtitle = IDSText.ADAPTER.decode(reader)
            4 -> sections.add(IntroSection.ADAPTER.decode(reader))
            // As with the other single fields, a repeated tag 5 overwrites the earlier button, so
            // the last one read wins.
            5 -> primary_action = PrimaryButton.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntroScreenDetails(
          central_image_url = central_image_url,
          title = title,
          subtitle = subtitle,
          sections = sections,
          primary_action = primary_action,
          unknownFields = unknownFields
        )
      }

      // redactElements runs IntroSection's redact on each element and keeps the list order.
      // Unknown bytes are dropped, and each nullable field is redacted only when present.
      override fun redact(`value`: IntroScreenDetails): IntroScreenDetails = value.copy(
        central_image_url = value.central_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        sections = value.sections.redactElements(IntroSection.ADAPTER),
        primary_action = value.primary_action?.let(PrimaryButton.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
