/*
 * Holds one selectable vehicle-modality card as an immutable proto3 message built on Wire: an id,
 * title, subtitle and waitlist labels, repeated badges, a selected flag, two optional image URLs,
 * a submit action and a banner. The companion ADAPTER turns it into wire bytes and back through
 * encodedSize, a forward and a reverse encode, decode and redact, and every path handles the
 * fields in the same tag order. Decoding gathers values into locals as tags arrive and then calls
 * the constructor, which copies badges into an immutable list. equals and hashCode cover every
 * field plus unknownFields, so bytes kept from unrecognised tags also count toward identity.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.Label
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are left off the wire when they hold their default (card_id empty,
 * selected false, message fields null). image_url and selected_image_url use the StringValue
 * wrapper adapter instead, so null means absent, while any non-null string, empty included, is
 * written.
 */
class VehicleModalitySelectionCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardId",
    schemaIndex = 0,
  )
  val card_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: Label? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val subtitle: Label? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "waitlistMessage",
    schemaIndex = 3,
  )
  val waitlist_message: Label? = null,
  badges: List<VehicleModalityInfoBadge> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val selected: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 6,
  )
  val image_url: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "selectedImageUrl",
    schemaIndex = 7,
  )
  val selected_image_url: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "submitAction",
    schemaIndex = 8,
  )
  val submit_action: Action? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalityInfoBanner#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val banner: VehicleModalityInfoBanner? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleModalitySelectionCard, Nothing>(ADAPTER, unknownFields) {
  // badges is declared in the body instead of the header so the constructor argument can be
  // replaced by a copy; schemaIndex 4 still puts it between waitlist_message and selected in
  // schema order.
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalityInfoBadge#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  // Copying into an immutable list means later changes to the caller's list, such as the mutable
  // list built in decode, cannot alter this message.
  val badges: List<VehicleModalityInfoBadge> = immutableCopyOf("badges", badges)

  // newBuilder always throws AssertionError; use copy to derive a changed instance.
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared first, so two cards with the same known fields but different
  // retained unknown bytes are not equal. badges is compared by list contents.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleModalitySelectionCard) return false
    if (unknownFields != other.unknownFields) return false
    if (card_id != other.card_id) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (waitlist_message != other.waitlist_message) return false
    if (badges != other.badges) return false
    if (selected != other.selected) return false
    if (image_url != other.image_url) return false
    if (selected_image_url != other.selected_image_url) return false
    if (submit_action != other.submit_action) return false
    if (banner != other.banner) return false
    return true
  }

  // The hash is cached in the base class field, and 0 means not yet computed. A card whose real
  // hash is 0 is recomputed on every call, which gives the same answer each time.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, and a null field adds 0. For example,
      // if the running value is 5 and title is null, the next value is 5*37+0 = 185.
      result = result * 37 + card_id.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (waitlist_message?.hashCode() ?: 0)
      result = result * 37 + badges.hashCode()
      result = result * 37 + selected.hashCode()
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + (selected_image_url?.hashCode() ?: 0)
      result = result * 37 + (submit_action?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // card_id (passed through sanitize) and selected are always printed. Other fields appear only
  // when non-null, or non-empty for badges. A card with card_id "a1", selected true and nothing
  // else prints VehicleModalitySelectionCard{card_id=a1, selected=true}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """card_id=${sanitize(card_id)}"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (waitlist_message != null) result += """waitlist_message=$waitlist_message"""
    if (badges.isNotEmpty()) result += """badges=$badges"""
    result += """selected=$selected"""
    if (image_url != null) result += """image_url=$image_url"""
    if (selected_image_url != null) result += """selected_image_url=$selected_image_url"""
    if (submit_action != null) result += """submit_action=$submit_action"""
    if (banner != null) result += """banner=$banner"""
    return result.joinToString(prefix = "VehicleModalitySelectionCard{", separator = ", ", postfix =
        "}")
  }

  // Each parameter defaults to the current value. The result is built by the constructor, so a
  // passed badges list is copied again and unknownFields carry over unless replaced.
  fun copy(
    card_id: String = this.card_id,
    title: Label? = this.title,
    subtitle: Label? = this.subtitle,
    waitlist_message: Label? = this.waitlist_message,
    badges: List<VehicleModalityInfoBadge> = this.badges,
    selected: Boolean = this.selected,
    image_url: String? = this.image_url,
    selected_image_url: String? = this.selected_image_url,
    submit_action: Action? = this.submit_action,
    banner: VehicleModalityInfoBanner? = this.banner,
    unknownFields: ByteString = this.unknownFields,
  ): VehicleModalitySelectionCard = VehicleModalitySelectionCard(card_id, title, subtitle,
      waitlist_message, badges, selected, image_url, selected_image_url, submit_action, banner,
      unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field for Java callers. The class header hands this
    // same adapter to the Message superclass. LENGTH_DELIMITED is the encoding used when this
    // message is nested in another, and the type URL is the name used when it is packed into an
    // Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<VehicleModalitySelectionCard> = object :
        ProtoAdapter<VehicleModalitySelectionCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleModalitySelectionCard::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalitySelectionCard",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_modality_selection/v1/vehicle_modality_selection.proto"
    ) {
      // The conditions here must match encode exactly, or a parent message would write a length
      // prefix that disagrees with the bytes. For example, card_id "ab" costs 1 key byte + 1
      // length byte + 2 data bytes = 4, and selected true costs 1 key byte + 1 value byte = 2.
      public override fun encodedSize(`value`: VehicleModalitySelectionCard): Int {
        var size = value.unknownFields.size
        if (value.card_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_id)
        if (value.title != null) size += Label.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.subtitle != null) size += Label.ADAPTER.encodedSizeWithTag(3, value.subtitle)
        if (value.waitlist_message != null) size += Label.ADAPTER.encodedSizeWithTag(4,
            value.waitlist_message)
        // Each badge is counted as its own tag-5 entry, and an empty list adds nothing.
        size += VehicleModalityInfoBadge.ADAPTER.asRepeated().encodedSizeWithTag(5, value.badges)
        if (value.selected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.selected)
        if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7,
            value.image_url)
        if (value.selected_image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8,
            value.selected_image_url)
        if (value.submit_action != null) size += Action.ADAPTER.encodedSizeWithTag(9,
            value.submit_action)
        if (value.banner != null) size += VehicleModalityInfoBanner.ADAPTER.encodedSizeWithTag(10,
            value.banner)
        return size
      }

      // Fields go out in ascending tag order, with retained unknown bytes appended after all known
      // fields.
      public override fun encode(writer: ProtoWriter, `value`: VehicleModalitySelectionCard) {
        if (value.card_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_id)
        if (value.title != null) Label.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != null) Label.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.waitlist_message != null) Label.ADAPTER.encodeWithTag(writer, 4,
            value.waitlist_message)
        // Runs without a guard because an empty list writes nothing.
        VehicleModalityInfoBadge.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.badges)
        if (value.selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.selected)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.image_url)
        if (value.selected_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
            value.selected_image_url)
        if (value.submit_action != null) Action.ADAPTER.encodeWithTag(writer, 9, value.submit_action)
        if (value.banner != null) VehicleModalityInfoBanner.ADAPTER.encodeWithTag(writer, 10,
            value.banner)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end. Writing unknownFields first and tags from
      // 10 down to 1 therefore gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: VehicleModalitySelectionCard) {
        writer.writeBytes(value.unknownFields)
        if (value.banner != null) VehicleModalityInfoBanner.ADAPTER.encodeWithTag(writer, 10,
            value.banner)
        if (value.submit_action != null) Action.ADAPTER.encodeWithTag(writer, 9, value.submit_action)
        if (value.selected_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
            value.selected_image_url)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.image_url)
        if (value.selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.selected)
        VehicleModalityInfoBadge.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.badges)
        if (value.waitlist_message != null) Label.ADAPTER.encodeWithTag(writer, 4,
            value.waitlist_message)
        if (value.subtitle != null) Label.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != null) Label.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.card_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_id)
      }

      // The locals start at proto3 defaults, so a field missing from the input keeps its default.
      // forEachTag loops over every tag in the message and returns the bytes that readUnknownField
      // kept.
      public override fun decode(reader: ProtoReader): VehicleModalitySelectionCard {
        var card_id: String = ""
        var title: Label? = null
        var subtitle: Label? = null
        var waitlist_message: Label? = null
        val badges = mutableListOf<VehicleModalityInfoBadge>()
        var selected: Boolean = false
        var image_url: String? = null
        var selected_image_url: String? = null
        var submit_action: Action? = null
        var banner: VehicleModalityInfoBanner? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a singular field's tag appears more than once, each later decode replaces the
            // earlier value.
            1 -> card_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = Label.ADAPTER.decode(reader)
            3 -> subtitle = Label.ADAPTER.decode(reader)
            4 -> waitlist_message = Label.ADAPTER.decode(reader)
            // Tag 5 appends, so badges keep the order in which they arrive on the wire.
            5 -> badges += VehicleModalityInfoBadge.ADAPTER.decode(reader)
            6 -> selected = ProtoAdapter.BOOL.decode(reader)
            7 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            8 -> selected_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            9 -> submit_action = Action.ADAPTER.decode(reader)
            10 -> banner = VehicleModalityInfoBanner.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable badges list is passed to the constructor, which stores an immutable copy.
        return VehicleModalitySelectionCard(
          card_id = card_id,
          title = title,
          subtitle = subtitle,
          waitlist_message = waitlist_message,
          badges = badges,
          selected = selected,
          image_url = image_url,
          selected_image_url = selected_image_url,
          submit_action = submit_action,
          banner = banner,
          unknownFields = unknownFields
        )
      }

      // card_id and selected keep their values. Each non-null message or wrapper field goes
      // through its own adapter's redact, badges are redacted element by element, and
      // unknownFields are cleared to empty.
      public override fun redact(`value`: VehicleModalitySelectionCard): VehicleModalitySelectionCard =
          value.copy(
        title = value.title?.let(Label.ADAPTER::redact),
        subtitle = value.subtitle?.let(Label.ADAPTER::redact),
        waitlist_message = value.waitlist_message?.let(Label.ADAPTER::redact),
        badges = value.badges.redactElements(VehicleModalityInfoBadge.ADAPTER),
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        selected_image_url = value.selected_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        submit_action = value.submit_action?.let(Action.ADAPTER::redact),
        banner = value.banner?.let(VehicleModalityInfoBanner.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the stream version that Java serialization of this message uses.
    private const val serialVersionUID: Long = 0L
  }
}
