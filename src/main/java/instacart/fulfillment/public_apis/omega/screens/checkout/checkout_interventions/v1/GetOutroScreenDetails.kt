/*
 * A proto3 message describing an outro screen: an optional image URL, an optional IDSText title,
 * an ordered list of OutroSection entries and an optional PrimaryButton, plus any unknown field
 * bytes. The companion ADAPTER handles the wire format by handing each nested value to that type's
 * own ADAPTER for sizing, encoding, decoding and redaction. Every field is nullable or a list, so
 * a message with nothing set encodes to just its unknown bytes. The constructor copies sections
 * into an immutable list, and both decode and copy go through that constructor.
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

/**
 * central_image_url uses the STRING_VALUE wrapper adapter rather than plain STRING, so null
 * (absent) and "" (set but empty) stay distinct on the wire.
 */
class GetOutroScreenDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "centralImageUrl",
    schemaIndex = 0,
  )
  val central_image_url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: IDSText? = null,
  sections: List<OutroSection> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PrimaryButton#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "primaryAction",
    schemaIndex = 3,
  )
  val primary_action: PrimaryButton? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOutroScreenDetails, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.OutroSection#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The incoming list is copied with immutableCopyOf, so later changes to the caller's list do not
   * reach this message.
   */
  val sections: List<OutroSection> = immutableCopyOf("sections", sections)

  @Deprecated("Builders are not supported")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every field is compared, unknown bytes included, and sections are compared element by element
   * in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOutroScreenDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (central_image_url != other.central_image_url) return false
    if (title != other.title) return false
    if (sections != other.sections) return false
    if (primary_action != other.primary_action) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed, and each null field adds
   * 0 before the multiply; for example, with only sections set, the result is
   * ((u*37+0)*37+s)*37+0, where u and s are the unknown-bytes and list hashes.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (central_image_url?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + sections.hashCode()
      result = result * 37 + (primary_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty sections list are left out, so a default message prints as
   * GetOutroScreenDetails{}, and the unknown bytes are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    central_image_url?.let { result += "central_image_url=$it" }
    title?.let { result += "title=$it" }
    if (sections.isNotEmpty()) result += "sections=$sections"
    primary_action?.let { result += "primary_action=$it" }
    return result.joinToString(prefix = "GetOutroScreenDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Any sections list passed here goes through the constructor and is copied into an immutable
   * list again.
   */
  fun copy(
    central_image_url: String? = this.central_image_url,
    title: IDSText? = this.title,
    sections: List<OutroSection> = this.sections,
    primary_action: PrimaryButton? = this.primary_action,
    unknownFields: ByteString = this.unknownFields,
  ): GetOutroScreenDetails = GetOutroScreenDetails(central_image_url, title, sections, primary_action, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOutroScreenDetails> = object :
        ProtoAdapter<GetOutroScreenDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOutroScreenDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetOutroScreenDetails", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      // Nullable fields count only when set, even an empty title or button; the repeated adapter
      // adds one tagged entry per section and adds nothing for an empty list.
      public override fun encodedSize(`value`: GetOutroScreenDetails): Int {
        var size = value.unknownFields.size
        if (value.central_image_url != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.central_image_url)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        size += OutroSection.ADAPTER.asRepeated().encodedSizeWithTag(3, value.sections)
        if (value.primary_action != null) size +=
            PrimaryButton.ADAPTER.encodedSizeWithTag(4, value.primary_action)
        return size
      }

      // Fields are written in tag order 1 to 4, with the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: GetOutroScreenDetails): Unit {
        if (value.central_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
            value.central_image_url)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        OutroSection.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sections)
        if (value.primary_action != null) PrimaryButton.ADAPTER.encodeWithTag(writer, 4,
            value.primary_action)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in exactly the reverse of the forward encode, because the reverse writer
      // fills its buffer from the end, and the resulting bytes are the same.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetOutroScreenDetails):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.primary_action != null) PrimaryButton.ADAPTER.encodeWithTag(writer, 4,
            value.primary_action)
        OutroSection.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sections)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.central_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
            value.central_image_url)
      }

      // For tags 1, 2 and 4, a repeated tag overwrites the earlier value, while each tag-3 entry
      // is appended, so sections keep their wire order; other tags are kept as unknown bytes.
      public override fun decode(reader: ProtoReader): GetOutroScreenDetails {
        var central_image_url: String? = null
        var title: IDSText? = null
        val sections = mutableListOf<OutroSection>()
        var primary_action: PrimaryButton? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> central_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> sections.add(OutroSection.ADAPTER.decode(reader))
            4 -> primary_action = PrimaryButton.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above is passed to the constructor, which copies it into an
        // immutable list.
        return GetOutroScreenDetails(
          central_image_url = central_image_url,
          title = title,
          sections = sections,
          primary_action = primary_action,
          unknownFields = unknownFields
        )
      }

      // The URL goes through STRING_VALUE's redact, the title, button and each section go through
      // their own adapters' redact, and the unknown bytes are cleared.
      public override fun redact(`value`: GetOutroScreenDetails): GetOutroScreenDetails =
          value.copy(
        central_image_url = value.central_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        title = value.title?.let(IDSText.ADAPTER::redact),
        sections = value.sections.redactElements(OutroSection.ADAPTER),
        primary_action = value.primary_action?.let(PrimaryButton.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
