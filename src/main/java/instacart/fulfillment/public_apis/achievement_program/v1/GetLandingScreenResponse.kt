/*
 * Models one proto3 landing-screen response as an immutable tree of Wire messages.
 * GetLandingScreenResponse holds optional component messages, a tier and two help strings, and
 * each component nests further messages and lists. Every class pairs val properties with a
 * companion ProtoAdapter. Its encodedSize, two encode methods, decode and redact handle the
 * class's own fields and hand nested ones to the child classes' adapters, so bytes flow
 * recursively through the tree. Decoding starts each field at its proto3 default and sends
 * unrecognized tags and enum numbers into unknownFields, which encoding writes back out. Each
 * message caches its hash in the slot it inherits from Message, and changed instances come only
 * from copy.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import okio.ByteString

class GetLandingScreenResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}HeaderComponent#ADAPTER",
    jsonName = "headerComponent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val header_component: HeaderComponent? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent#ADAPTER",
    jsonName = "statusComponent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val status_component: StatusComponent? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}UnlockedRewardsComponent#ADAPTER",
    jsonName = "unlockedRewardsComponent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val unlocked_rewards_component: UnlockedRewardsComponent? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}LockedRewardsComponent#ADAPTER",
    jsonName = "lockedRewardsComponent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val locked_rewards_component: LockedRewardsComponent? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Tier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val tier: Tier = Tier.TIER_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}InfoComponent#ADAPTER",
    jsonName = "infoComponent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val info_component: InfoComponent? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}HowItWorksComponent#ADAPTER",
    jsonName = "howItWorksComponent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val how_it_works_component: HowItWorksComponent? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}Orientation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val orientation: Orientation? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "helpDeeplink",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val help_deeplink: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "helpScreenName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val help_screen_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {

  // Checks identity, then type, then unknownFields, then each property in declaration order, and
  // returns false at the first difference. Nested components use their own equals, so the
  // comparison is structural all the way down. Two responses with the same known fields but
  // different retained unknown bytes are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLandingScreenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (header_component != other.header_component) return false
    if (status_component != other.status_component) return false
    if (unlocked_rewards_component != other.unlocked_rewards_component) return false
    if (locked_rewards_component != other.locked_rewards_component) return false
    if (tier != other.tier) return false
    if (info_component != other.info_component) return false
    if (how_it_works_component != other.how_it_works_component) return false
    if (orientation != other.orientation) return false
    if (help_deeplink != other.help_deeplink) return false
    if (help_screen_name != other.help_screen_name) return false
    return true
  }

  // Folds every property into one Int: start from unknownFields.hashCode(), then for each property
  // compute result = result * 37 + propertyHash. A null component adds 0. With only two properties
  // whose hashes are a and b, the result would be (u * 37 + a) * 37 + b. Int overflow wraps
  // silently, which does not matter for hashing.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the inherited slot means no hash has been stored yet. A message whose computed hash
    // is exactly 0 therefore recomputes it on every call, and still returns the same value each
    // time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (header_component?.hashCode() ?: 0)
      result = result * 37 + (status_component?.hashCode() ?: 0)
      result = result * 37 + (unlocked_rewards_component?.hashCode() ?: 0)
      result = result * 37 + (locked_rewards_component?.hashCode() ?: 0)
      result = result * 37 + tier.hashCode()
      result = result * 37 + (info_component?.hashCode() ?: 0)
      result = result * 37 + (how_it_works_component?.hashCode() ?: 0)
      result = result * 37 + (orientation?.hashCode() ?: 0)
      result = result * 37 + help_deeplink.hashCode()
      result = result * 37 + help_screen_name.hashCode()
      // Storing the value once is valid only because every property is a val and every list is
      // built through immutableCopyOf. A message never changes after construction, so its hash
      // cannot go stale.
      super.hashCode = result
    }
    return result
  }

  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

  // Lists only properties that differ from their defaults. Null components, TIER_UNKNOWN and empty
  // strings are skipped, and strings pass through sanitize. A response with every property at its
  // default prints as GetLandingScreenResponse{}, because joinToString on an empty list emits just
  // the prefix and postfix.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_component != null) result += """header_component=$header_component"""
    if (status_component != null) result += """status_component=$status_component"""
    if (unlocked_rewards_component != null) result += """unlocked_rewards_component=$unlocked_rewards_component"""
    if (locked_rewards_component != null) result += """locked_rewards_component=$locked_rewards_component"""
    // This uses the same test as the adapter's encodedSize and encode, so the printed properties
    // are exactly the ones that would be written.
    if (tier != Tier.TIER_UNKNOWN) result += """tier=$tier"""
    if (info_component != null) result += """info_component=$info_component"""
    if (how_it_works_component != null) result += """how_it_works_component=$how_it_works_component"""
    if (orientation != null) result += """orientation=$orientation"""
    // help_deeplink and help_screen_name are the only top-level strings, and both are compared
    // with "" rather than isEmpty. The two checks mean the same thing.
    if (help_deeplink != "") result += """help_deeplink=${sanitize(help_deeplink)}"""
    if (help_screen_name != "") result += """help_screen_name=${sanitize(help_screen_name)}"""
    return result.joinToString(prefix = "GetLandingScreenResponse{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so callers name only what changes, for example
  // copy(tier = someTier). The result is a new object with an empty hash cache. unknownFields
  // carries over unless it is overridden, and the adapter's redact relies on that parameter to
  // clear it.
  fun copy(
    header_component: HeaderComponent? = this.header_component,
    status_component: StatusComponent? = this.status_component,
    unlocked_rewards_component: UnlockedRewardsComponent? = this.unlocked_rewards_component,
    locked_rewards_component: LockedRewardsComponent? = this.locked_rewards_component,
    tier: Tier = this.tier,
    info_component: InfoComponent? = this.info_component,
    how_it_works_component: HowItWorksComponent? = this.how_it_works_component,
    orientation: Orientation? = this.orientation,
    help_deeplink: String = this.help_deeplink,
    help_screen_name: String = this.help_screen_name,
    unknownFields: ByteString = this.unknownFields,
  ): GetLandingScreenResponse = GetLandingScreenResponse(header_component, status_component,
      unlocked_rewards_component, locked_rewards_component, tier, info_component,
      how_it_works_component, orientation, help_deeplink, help_screen_name, unknownFields)

  // Header data: two strings and a tier. Fields marked OMIT_IDENTITY are left off the wire when
  // they hold their proto3 default, which is "" for strings and TIER_UNKNOWN for tier, so defaults
  // cost no bytes.
  public class HeaderComponent(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val subtitle: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Tier#ADAPTER",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val tier: Tier = Tier.TIER_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HeaderComponent, Nothing>(ADAPTER, unknownFields) {
    // The deprecation only warns at compile time. Calling it still throws, and copy is the way to
    // derive a changed header.
    @Deprecated("Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Structural comparison of unknownFields, title, subtitle and tier. Returns false at the first
    // property that differs.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HeaderComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (tier != other.tier) return false
      return true
    }

    // Reads and writes hashCode, the cache slot inherited from Message, which is the same slot the
    // other classes reach as super.hashCode. The result is ((u * 37 + title) * 37 + subtitle) * 37
    // + tier, where each letter is that property's hash.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + tier.hashCode()
        hashCode = result
      }
      return result
    }

    // Unlike the root message, this prints all three fields even when they hold defaults. An empty
    // header still shows title, subtitle and tier=TIER_UNKNOWN.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      result += """tier=$tier"""
      return result.joinToString(prefix = "HeaderComponent{", separator = ", ", postfix = "}")
    }

    // Returns a new HeaderComponent with any named properties replaced and the rest carried over,
    // including the retained unknown bytes.
    public fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      tier: Tier = this.tier,
      unknownFields: ByteString = this.unknownFields,
    ): HeaderComponent = HeaderComponent(title, subtitle, tier, unknownFields)

    // The serialVersionUID constant belongs to Java serialization of the message class. Its value
    // does not affect the wire format.
    public companion object {
      private const val serialVersionUID: Long = 0L

      // LENGTH_DELIMITED is the wire encoding for an embedded message, so a parent writes this
      // header as tag, length, then body. The string is the type URL, PROTO_3 selects proto3
      // default handling, null is the identity value (a message has none) and the last argument
      // names the schema source file.
      @JvmField
      public val ADAPTER: ProtoAdapter<HeaderComponent> = object :
          ProtoAdapter<HeaderComponent>(
        FieldEncoding.LENGTH_DELIMITED, 
        HeaderComponent::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.HeaderComponent",
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Adds the retained unknown bytes to the tag, length and payload of each non-default
        // field. For title "Gold" with the other fields at their defaults and no unknown bytes,
        // the size is 1 tag byte + 1 length byte + 4 bytes = 6.
        public override fun encodedSize(`value`: HeaderComponent): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          if (value.tier != Tier.TIER_UNKNOWN) size += Tier.ADAPTER.encodedSizeWithTag(3, value.tier)
          return size
        }

        // Writes tags 1, 2 and 3, then the unknown bytes. Its skip conditions must match
        // encodedSize exactly, because a parent writing with ProtoWriter emits this header's
        // length prefix from encodedSize before calling encode. Any mismatch would break the
        // framing of everything after it.
        public override fun encode(writer: ProtoWriter, `value`: HeaderComponent) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 3, value.tier)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end toward the start, so the calls run in
        // the opposite order to the forward encode. Unknown bytes go first and tag 1 goes last,
        // giving the same byte order as the forward path without a separate size pass.
        public override fun encode(writer: ReverseProtoWriter, `value`: HeaderComponent) {
          writer.writeBytes(value.unknownFields)
          if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 3, value.tier)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Each local starts at its proto3 default. forEachTag walks the tags inside this message's
        // length and returns the unknown bytes that readUnknownField or addUnknownField collected.
        // If a tag repeats, the later value replaces the earlier one.
        public override fun decode(reader: ProtoReader): HeaderComponent {
          var title: String = ""
          var subtitle: String = ""
          var tier: Tier = Tier.TIER_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              // If the tier number has no matching constant, tier keeps its previous value
              // (TIER_UNKNOWN unless an earlier tag 3 set it). The raw number is stored under tag
              // 3 as a varint, so it is written back out unchanged.
              3 -> try {
                tier = Tier.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the header from the decoded locals. Absent tags yield their defaults, so an
          // empty payload produces the same value as HeaderComponent().
          return HeaderComponent(
            title = title,
            subtitle = subtitle,
            tier = tier,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared. title, subtitle and tier survive redaction
        // unchanged, because none of them is marked for redaction here.
        public override fun redact(`value`: HeaderComponent): HeaderComponent = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Status section. It holds three text fields, an optional details button, optional progress, an
  // HTML string, a list of eligibility requirements and an optional announcement.
  // eligibility_requirements is a plain constructor parameter; the annotated, stored property of
  // that name is declared in the class body.
  public class StatusComponent(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "pointsEarnedText",
      schemaIndex = 0,
    )
    public val points_earned_text: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "earningPeriodHeading",
      schemaIndex = 1,
    )
    public val earning_period_heading: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "earningPeriod",
      schemaIndex = 2,
    )
    public val earning_period: String = "",
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent${'$'}ViewProgramDetailsButton#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "viewProgramDetailsButton",
      schemaIndex = 3,
    )
    public val view_program_details_button: ViewProgramDetailsButton? = null,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent${'$'}Progress#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val progress: Progress? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "contentHtml",
      schemaIndex = 5,
    )
    public val content_html: String = "",
    eligibility_requirements: List<EligibilityRequirement> = emptyList(),
    @field:WireField(
      tag = 8,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent${'$'}Announcement#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    public val announcement: Announcement? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<StatusComponent, Nothing>(ADAPTER, unknownFields) {
    // REPEATED means each list element goes on the wire as its own tag-7 entry. schemaIndex 6
    // places this list between content_html and announcement in schema order, even though it is
    // declared later in the source.
    @field:WireField(
      tag = 7,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent${'$'}EligibilityRequirement#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "eligibilityRequirements",
      schemaIndex = 6,
    )
    // Built once through immutableCopyOf. equals, hashCode, toString, copy and every adapter
    // method read this property, never the constructor parameter.
    public val eligibility_requirements: List<EligibilityRequirement> =
        immutableCopyOf("eligibility_requirements", eligibility_requirements)

    // Always throws, whatever the deprecation message says. Use copy to derive a changed status.
    @Deprecated("Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // The list comparison uses List equality, so order matters. The same requirements in a
    // different order make two statuses unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is StatusComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (points_earned_text != other.points_earned_text) return false
      if (earning_period_heading != other.earning_period_heading) return false
      if (earning_period != other.earning_period) return false
      if (view_program_details_button != other.view_program_details_button) return false
      if (progress != other.progress) return false
      if (content_html != other.content_html) return false
      if (eligibility_requirements != other.eligibility_requirements) return false
      if (announcement != other.announcement) return false
      return true
    }

    // The list's hash also depends on element order and on each element's own cached hash. A null
    // button, progress or announcement adds 0.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + points_earned_text.hashCode()
        result = result * 37 + earning_period_heading.hashCode()
        result = result * 37 + earning_period.hashCode()
        result = result * 37 + (view_program_details_button?.hashCode() ?: 0)
        result = result * 37 + (progress?.hashCode() ?: 0)
        result = result * 37 + content_html.hashCode()
        result = result * 37 + eligibility_requirements.hashCode()
        result = result * 37 + (announcement?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // The three text fields and content_html are always printed, sanitized. The button, progress
    // and announcement appear only when non-null, and the requirements list only when non-empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """points_earned_text=${sanitize(points_earned_text)}"""
      result += """earning_period_heading=${sanitize(earning_period_heading)}"""
      result += """earning_period=${sanitize(earning_period)}"""
      if (view_program_details_button != null) result +=
          """view_program_details_button=$view_program_details_button"""
      if (progress != null) result += """progress=$progress"""
      result += """content_html=${sanitize(content_html)}"""
      if (eligibility_requirements.isNotEmpty()) result +=
          """eligibility_requirements=$eligibility_requirements"""
      if (announcement != null) result += """announcement=$announcement"""
      return result.joinToString(prefix = "StatusComponent{", separator = ", ", postfix = "}")
    }

    // A list passed here goes back through the constructor and so through immutableCopyOf again. A
    // caller's list can therefore be handed in directly.
    public fun copy(
      points_earned_text: String = this.points_earned_text,
      earning_period_heading: String = this.earning_period_heading,
      earning_period: String = this.earning_period,
      view_program_details_button: ViewProgramDetailsButton? = this.view_program_details_button,
      progress: Progress? = this.progress,
      content_html: String = this.content_html,
      eligibility_requirements: List<EligibilityRequirement> = this.eligibility_requirements,
      announcement: Announcement? = this.announcement,
      unknownFields: ByteString = this.unknownFields,
    ): StatusComponent = StatusComponent(points_earned_text, earning_period_heading, earning_period,
        view_program_details_button, progress, content_html, eligibility_requirements, announcement,
        unknownFields)

    // Inside this object, STRING and EnumConstantNotFoundException resolve without the
    // ProtoAdapter prefix, because they are members of ProtoAdapter's companion and nested types,
    // and the object extends ProtoAdapter.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<StatusComponent> = object : ProtoAdapter<StatusComponent>(
        FieldEncoding.LENGTH_DELIMITED, 
        StatusComponent::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Adds each present field's tagged size. The repeated term is always added, but it
        // contributes 0 for an empty list. Two requirements that each encode to a 10-byte body add
        // 2 × (1 tag + 1 length + 10) = 24 bytes.
        override fun encodedSize(value: StatusComponent): Int {
          var size = value.unknownFields.size
          if (value.points_earned_text != "") size += STRING.encodedSizeWithTag(1,
              value.points_earned_text)
          if (value.earning_period_heading != "") size += STRING.encodedSizeWithTag(2,
              value.earning_period_heading)
          if (value.earning_period != "") size += STRING.encodedSizeWithTag(3, value.earning_period)
          // A nested message's tagged size includes its tag byte, its length prefix and its own
          // encodedSize. It is counted only when the button is non-null.
          if (value.view_program_details_button != null) size +=
              ViewProgramDetailsButton.ADAPTER.encodedSizeWithTag(4, value.view_program_details_button)
          if (value.progress != null) size += Progress.ADAPTER.encodedSizeWithTag(5, value.progress)
          if (value.content_html != "") size += STRING.encodedSizeWithTag(6, value.content_html)
          // Message elements cannot be packed, so asRepeated sums one tagged, length-prefixed
          // entry per element.
          size += EligibilityRequirement.ADAPTER.asRepeated().encodedSizeWithTag(7,
              value.eligibility_requirements)
          if (value.announcement != null) size += Announcement.ADAPTER.encodedSizeWithTag(8, value.announcement)
          return size
        }

        // Writes tags 1 to 8 in ascending order, then the unknown bytes. Each condition mirrors
        // encodedSize, which a parent ProtoWriter relies on for this message's length prefix.
        override fun encode(writer: ProtoWriter, value: StatusComponent) {
          if (value.points_earned_text != "") STRING.encodeWithTag(writer, 1, value.points_earned_text)
          if (value.earning_period_heading != "") STRING.encodeWithTag(writer, 2,
              value.earning_period_heading)
          if (value.earning_period != "") STRING.encodeWithTag(writer, 3, value.earning_period)
          if (value.view_program_details_button != null) ViewProgramDetailsButton.ADAPTER.encodeWithTag(writer, 4,
              value.view_program_details_button)
          if (value.progress != null) Progress.ADAPTER.encodeWithTag(writer, 5, value.progress)
          if (value.content_html != "") STRING.encodeWithTag(writer, 6, value.content_html)
          // Writes one tag-7 entry per element in list order. An empty list writes nothing.
          EligibilityRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 7,
              value.eligibility_requirements)
          if (value.announcement != null) Announcement.ADAPTER.encodeWithTag(writer, 8, value.announcement)
          writer.writeBytes(value.unknownFields)
        }

        // Issues the same writes as the forward encode in reverse order: unknown bytes, then tags
        // 8 down to 1. Because the writer prepends, the final bytes match the forward encoding.
        override fun encode(writer: ReverseProtoWriter, value: StatusComponent) {
          writer.writeBytes(value.unknownFields)
          if (value.announcement != null) Announcement.ADAPTER.encodeWithTag(writer, 8, value.announcement)
          EligibilityRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 7,
              value.eligibility_requirements)
          if (value.content_html != "") STRING.encodeWithTag(writer, 6, value.content_html)
          if (value.progress != null) Progress.ADAPTER.encodeWithTag(writer, 5, value.progress)
          if (value.view_program_details_button != null) ViewProgramDetailsButton.ADAPTER.encodeWithTag(writer, 4,
              value.view_program_details_button)
          if (value.earning_period != "") STRING.encodeWithTag(writer, 3, value.earning_period)
          if (value.earning_period_heading != "") STRING.encodeWithTag(writer, 2,
              value.earning_period_heading)
          if (value.points_earned_text != "") STRING.encodeWithTag(writer, 1, value.points_earned_text)
        }

        // Locals start at the defaults and are overwritten as tags arrive. The list starts empty
        // and grows, and any tag other than 1 to 8 ends up in the returned unknown bytes.
        override fun decode(reader: ProtoReader): StatusComponent {
          var points_earned_text: String = ""
          var earning_period_heading: String = ""
          var earning_period: String = ""
          var view_program_details_button: ViewProgramDetailsButton? = null
          var progress: Progress? = null
          var content_html: String = ""
          // Each tag-7 occurrence appends one element, so the list keeps the order the elements
          // had on the wire, and repeated elements are all retained.
          val eligibility_requirements = mutableListOf<EligibilityRequirement>()
          var announcement: Announcement? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> points_earned_text = STRING.decode(reader)
              2 -> earning_period_heading = STRING.decode(reader)
              3 -> earning_period = STRING.decode(reader)
              // The nested adapter reads exactly the length-delimited payload of this field. If
              // tag 4 appears twice, the second button replaces the first.
              4 -> view_program_details_button = ViewProgramDetailsButton.ADAPTER.decode(reader)
              5 -> progress = Progress.ADAPTER.decode(reader)
              6 -> content_html = STRING.decode(reader)
              7 -> eligibility_requirements.add(EligibilityRequirement.ADAPTER.decode(reader))
              8 -> announcement = Announcement.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable list goes into the constructor and is not touched again by decode
          // afterwards.
          return StatusComponent(
            points_earned_text = points_earned_text,
            earning_period_heading = earning_period_heading,
            earning_period = earning_period,
            view_program_details_button = view_program_details_button,
            progress = progress,
            content_html = content_html,
            eligibility_requirements = eligibility_requirements,
            announcement = announcement,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested messages and every list element with their own adapters and clears
        // the unknown bytes. Null stays null through ?.let. The four strings are left as they are.
        override fun redact(value: StatusComponent): StatusComponent = value.copy(
          view_program_details_button = value.view_program_details_button?.let(ViewProgramDetailsButton.ADAPTER::redact),
          progress = value.progress?.let(Progress.ADAPTER::redact),
          eligibility_requirements = value.eligibility_requirements.redactElements(EligibilityRequirement.ADAPTER),
          announcement = value.announcement?.let(Announcement.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Java serialization version constant for StatusComponent. It plays no part in the wire
      // format.
      private const val serialVersionUID: Long = 0L
    }

    // Announcement inside the status section: a text, an IDSIcons icon from the shared design
    // package and a deeplink_url string. Defaults are "", IDS_ICONS_UNKNOWN and "".
    class Announcement(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val text: String = "",
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "deeplinkUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val deeplink_url: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Announcement, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws an AssertionError. Use copy for a changed announcement.
       */
      @Deprecated("Builders are deprecated and only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * One short-circuit chain: unknownFields first, then text, icon and deeplink_url. It stops
       * at the first difference.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Announcement) return false
        return unknownFields == other.unknownFields
            && text == other.text
            && icon == other.icon
            && deeplink_url == other.deeplink_url
      }

      /**
       * Hash is ((u * 37 + text) * 37 + icon) * 37 + deeplink_url, computed once and then reused
       * from the inherited slot.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + icon.hashCode()
          result = result * 37 + deeplink_url.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Prints all three fields even at their defaults. The two strings are sanitized and icon
       * prints as its enum name.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """text=${sanitize(text)}"""
        result += """icon=$icon"""
        result += """deeplink_url=${sanitize(deeplink_url)}"""
        return result.joinToString(prefix = "Announcement{", separator = ", ", postfix = "}")
      }

      /**
       * Returns a new Announcement with the named properties replaced and the others, including
       * unknownFields, kept.
       */
      fun copy(
        text: String = this.text,
        icon: IDSIcons = this.icon,
        deeplink_url: String = this.deeplink_url,
        unknownFields: ByteString = this.unknownFields
      ): Announcement = Announcement(text, icon, deeplink_url, unknownFields)

      /**
       * Companion holding the announcement adapter. The parent StatusComponent adapter calls it
       * for tag 8.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Announcement> = object : ProtoAdapter<Announcement>(
          FieldEncoding.LENGTH_DELIMITED, 
          Announcement::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent.Announcement", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // An icon equal to IDS_ICONS_UNKNOWN adds nothing. For any other icon, the size is its
          // tag byte plus the varint of the enum number, which is two bytes when the number is
          // below 128.
          override fun encodedSize(value: Announcement): Int {
            var size = value.unknownFields.size
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) size +=
              IDSIcons.ADAPTER.encodedSizeWithTag(2, value.icon)
            if (value.deeplink_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                value.deeplink_url)
            return size
          }

          // Forward order is tags 1, 2 and 3, then the unknown bytes. An unrecognized icon number
          // kept from decoding is written back from those unknown bytes, not from icon.
          override fun encode(writer: ProtoWriter, `value`: Announcement) {
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 2,
                value.icon)
            if (value.deeplink_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.deeplink_url)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse of the forward sequence: unknown bytes first, then tags 3, 2 and 1, so the
          // prepending writer yields the forward byte order.
          override fun encode(writer: ReverseProtoWriter, `value`: Announcement) {
            writer.writeBytes(value.unknownFields)
            if (value.deeplink_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.deeplink_url)
            if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 2,
                value.icon)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          }

          // Reads text, icon and deeplink_url. Other tags are kept as unknown fields so they
          // survive a decode and re-encode cycle.
          override fun decode(reader: ProtoReader): Announcement {
            var text: String = ""
            var icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
            var deeplink_url: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> text = ProtoAdapter.STRING.decode(reader)
                // When the icon number is not one of the IDSIcons constants, icon stays at its
                // previous value and the raw number is stored as a tag-2 varint among the unknown
                // fields. Printing shows IDS_ICONS_UNKNOWN, yet re-encoding still emits the
                // original number.
                2 -> try {
                  icon = IDSIcons.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> deeplink_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Announcement(
              text = text,
              icon = icon,
              deeplink_url = deeplink_url,
              unknownFields = unknownFields
            )
          }

          // Clears only the unknown bytes. The text, icon and deeplink_url are kept.
          override fun redact(`value`: Announcement): Announcement = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // One row of the eligibility list: leading and trailing strings plus an Icons accessory. It
    // uses tags 1, 2 and 4. No field claims tag 3, so tag-3 data lands in unknownFields.
    class EligibilityRequirement(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val leading: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val trailing: String = "",
      @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Icons#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val accessory: Icons = Icons.ICONS_UNKNOWN,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<EligibilityRequirement, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws an AssertionError. copy is the way to change a requirement.
       */
      @Deprecated("Builders are deprecated and only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Short-circuit comparison of unknownFields, leading, trailing and accessory. Since the
       * parent list compares these element by element, this method decides list equality.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EligibilityRequirement) return false
        return unknownFields == other.unknownFields
            && leading == other.leading
            && trailing == other.trailing
            && accessory == other.accessory
      }

      /**
       * Hash is ((u * 37 + leading) * 37 + trailing) * 37 + accessory. StatusComponent's list hash
       * combines these per-element values in order.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + leading.hashCode()
          result = result * 37 + trailing.hashCode()
          result = result * 37 + accessory.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Always prints leading, trailing and accessory, with the two strings sanitized.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """leading=${sanitize(leading)}"""
        result += """trailing=${sanitize(trailing)}"""
        result += """accessory=$accessory"""
        return result.joinToString(prefix = "EligibilityRequirement{", separator = ", ", postfix =
            "}")
      }

      /**
       * Produces a new requirement with the named overrides applied and all other properties kept.
       */
      fun copy(
        leading: String = this.leading,
        trailing: String = this.trailing,
        accessory: Icons = this.accessory,
        unknownFields: ByteString = this.unknownFields
      ): EligibilityRequirement = EligibilityRequirement(leading, trailing, accessory, unknownFields)

      /**
       * Companion holding the requirement adapter. StatusComponent's adapter wraps it with
       * asRepeated for tag 7.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EligibilityRequirement> = object :
            ProtoAdapter<EligibilityRequirement>(
          FieldEncoding.LENGTH_DELIMITED, 
          EligibilityRequirement::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent.EligibilityRequirement", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Counts leading (tag 1), trailing (tag 2) and accessory (tag 4) only when they are not
          // at their defaults. For example, leading "5+" alone costs 1 + 1 + 2 = 4 bytes.
          override fun encodedSize(value: EligibilityRequirement): Int {
            var size = value.unknownFields.size
            if (value.leading != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.leading)
            if (value.trailing != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                value.trailing)
            if (value.accessory != Icons.ICONS_UNKNOWN) size += Icons.ADAPTER.encodedSizeWithTag(4,
                value.accessory)
            return size
          }

          // Writes tags 1, 2 and 4 in that order, then the unknown bytes. The conditions mirror
          // encodedSize.
          override fun encode(writer: ProtoWriter, `value`: EligibilityRequirement) {
            if (value.leading != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.leading)
            if (value.trailing != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trailing)
            if (value.accessory != Icons.ICONS_UNKNOWN) Icons.ADAPTER.encodeWithTag(writer, 4,
                value.accessory)
            writer.writeBytes(value.unknownFields)
          }

          // Mirror image of the forward encode for the prepending writer: unknown bytes, then tags
          // 4, 2 and 1.
          override fun encode(writer: ReverseProtoWriter, `value`: EligibilityRequirement) {
            writer.writeBytes(value.unknownFields)
            if (value.accessory != Icons.ICONS_UNKNOWN) Icons.ADAPTER.encodeWithTag(writer, 4,
                value.accessory)
            if (value.trailing != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trailing)
            if (value.leading != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.leading)
          }

          // Reads tags 1, 2 and 4. Any other tag, tag 3 included, is kept as an unknown field.
          override fun decode(reader: ProtoReader): EligibilityRequirement {
            var leading: String = ""
            var trailing: String = ""
            var accessory: Icons = Icons.ICONS_UNKNOWN
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> leading = ProtoAdapter.STRING.decode(reader)
                2 -> trailing = ProtoAdapter.STRING.decode(reader)
                // An accessory number with no Icons constant leaves accessory at its previous
                // value. The number is kept as a tag-4 varint in the unknown fields, so the
                // requirement re-encodes with it intact.
                4 -> try {
                  accessory = Icons.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return EligibilityRequirement(
              leading = leading,
              trailing = trailing,
              accessory = accessory,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are dropped. The requirement's visible text and icon stay.
          override fun redact(`value`: EligibilityRequirement): EligibilityRequirement =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Java serialization version constant for EligibilityRequirement. It has no effect on the
        // wire.
        private const val serialVersionUID: Long = 0L
      }
    }

    // Progress bar data: start and end labels plus a percentage. The percentage is a Kotlin Int
    // written with the UINT32 adapter, so the Int carries the unsigned 32-bit wire value.
    class Progress(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "startText",
            schemaIndex = 0,
        )
        val start_text: String = "",

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "endText",
            schemaIndex = 1,
        )
        val end_text: String = "",

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "progressPercentage",
            schemaIndex = 2,
        )
        val progress_percentage: Int = 0,

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Progress, Nothing>(ADAPTER, unknownFields) {

        /**
         * Always throws, despite the deprecation message. Use copy to build a changed Progress.
         */
        @Deprecated(message = "Builders are only available in a javaInterop build")
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * The last check returns its own comparison, so two progress values are equal only when
         * the unknown bytes, both labels and the percentage all match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Progress) return false
            if (unknownFields != other.unknownFields) return false
            if (start_text != other.start_text) return false
            if (end_text != other.end_text) return false
            return progress_percentage == other.progress_percentage
        }

        /**
         * Hash is ((u * 37 + start_text) * 37 + end_text) * 37 + progress_percentage. An Int's
         * hashCode is the Int itself.
         */
        override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + start_text.hashCode()
                result = result * 37 + end_text.hashCode()
                result = result * 37 + progress_percentage.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Always prints all three fields. A wire value above Int.MAX_VALUE would appear here as a
         * negative number, because the Int holds the raw 32 bits.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += "start_text=" + sanitize(start_text)
            result += "end_text=" + sanitize(end_text)
            result += "progress_percentage=" + progress_percentage
            return result.joinToString(separator = ", ", prefix = "Progress{", postfix = "}")
        }

        /**
         * Returns a new Progress with the named overrides. A percentage passed here is not
         * range-checked against 0–100.
         */
        fun copy(
            start_text: String = this.start_text,
            end_text: String = this.end_text,
            progress_percentage: Int = this.progress_percentage,
            unknownFields: ByteString = this.unknownFields
        ): Progress = Progress(start_text, end_text, progress_percentage, unknownFields)

        /**
         * The Suppress annotation silences the unused-warning on the serialization constant, which
         * no code in this class reads.
         */
        companion object {
            @Suppress("unused")
            private const val serialVersionUID = 0L

            // Adapter for Progress, called by StatusComponent's adapter for tag 5.
            @JvmField
            val ADAPTER: ProtoAdapter<Progress> = object : ProtoAdapter<Progress>(
                FieldEncoding.LENGTH_DELIMITED,
                Progress::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent.Progress",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
            ) {
                // A zero percentage adds nothing. Otherwise it costs one tag byte plus a varint of
                // 7 bits per byte: 75 takes 1 + 1 = 2 bytes and 200 takes 1 + 2 = 3 bytes.
                override fun encodedSize(value: Progress): Int {
                    var size = value.unknownFields.size
                    if (value.start_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.start_text)
                    if (value.end_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.end_text)
                    if (value.progress_percentage != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.progress_percentage)
                    return size
                }

                // Writes tags 1, 2 and 3, then the unknown bytes. A percentage of 0 is never
                // written, which matches encodedSize.
                override fun encode(writer: ProtoWriter, value: Progress) {
                    if (value.start_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.start_text)
                    if (value.end_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.end_text)
                    if (value.progress_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.progress_percentage)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse call order for the prepending writer: unknown bytes, then tag 3, then 2,
                // then 1.
                override fun encode(writer: ReverseProtoWriter, value: Progress) {
                    writer.writeBytes(value.unknownFields)
                    if (value.progress_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.progress_percentage)
                    if (value.end_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.end_text)
                    if (value.start_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.start_text)
                }

                // The locals start as null instead of as defaults, and the constructor call turns
                // null into "" or 0. The outcome is the same as in the other decoders: an absent
                // field and an explicit default cannot be told apart.
                override fun decode(reader: ProtoReader): Progress {
                    var start_text: String? = null
                    var end_text: String? = null
                    var progress_percentage: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> start_text = ProtoAdapter.STRING.decode(reader)
                            2 -> end_text = ProtoAdapter.STRING.decode(reader)
                            3 -> progress_percentage = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // An empty Progress payload decodes to start_text "", end_text "" and
                    // progress_percentage 0.
                    return Progress(
                        start_text = start_text ?: "",
                        end_text = end_text ?: "",
                        progress_percentage = progress_percentage ?: 0,
                        unknownFields = unknownFields
                    )
                }

                // Clears the unknown bytes and keeps both labels and the percentage.
                override fun redact(value: Progress): Progress = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    // Button with a label and a deeplink. Both are plain strings that default to "".
    class ViewProgramDetailsButton(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val label: String = "",

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val deeplink: String = "",

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ViewProgramDetailsButton, Nothing>(ADAPTER, unknownFields) {

        /**
         * Always throws an AssertionError. copy is the supported path.
         */
        @Deprecated(message = "Builders are only available in a javaInterop build")
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equal only when unknownFields, label and deeplink all match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ViewProgramDetailsButton) return false
            if (unknownFields != other.unknownFields) return false
            if (label != other.label) return false
            if (deeplink != other.deeplink) return false
            return true
        }

        /**
         * Hash is (u * 37 + label) * 37 + deeplink, built once and then read back from the cache
         * slot.
         */
        override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + label.hashCode()
                result = result * 37 + deeplink.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints both strings, sanitized, even when they are empty.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += "label=" + sanitize(label)
            result += "deeplink=" + sanitize(deeplink)
            return result.joinToString(separator = ", ", prefix = "ViewProgramDetailsButton{", postfix = "}")
        }

        /**
         * Returns a new button with the named overrides.
         */
        fun copy(
            label: String = this.label,
            deeplink: String = this.deeplink,
            unknownFields: ByteString = this.unknownFields
        ): ViewProgramDetailsButton = ViewProgramDetailsButton(label, deeplink, unknownFields)

        /**
         * The Suppress annotation silences the unused-warning on the serialization constant.
         */
        companion object {
            @Suppress("unused")
            private const val serialVersionUID = 0L

            // Adapter for the button, called by StatusComponent's adapter for tag 4.
            @JvmField
            val ADAPTER: ProtoAdapter<ViewProgramDetailsButton> = object : ProtoAdapter<ViewProgramDetailsButton>(
                FieldEncoding.LENGTH_DELIMITED,
                ViewProgramDetailsButton::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent.ViewProgramDetailsButton",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
            ) {
                // Counts the label and deeplink only when they are non-empty. For label "View",
                // the size is 1 + 1 + 4 = 6 bytes.
                override fun encodedSize(value: ViewProgramDetailsButton): Int {
                    var size = value.unknownFields.size
                    if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
                    if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
                    return size
                }

                // Writes tag 1, then tag 2, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: ViewProgramDetailsButton) {
                    if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                    if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse call order for the prepending writer: unknown bytes, then tag 2, then
                // tag 1.
                override fun encode(writer: ReverseProtoWriter, value: ViewProgramDetailsButton) {
                    writer.writeBytes(value.unknownFields)
                    if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                    if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                }

                // Nullable locals fall back to "" when a tag never appears, so a missing label and
                // an empty one decode the same.
                override fun decode(reader: ProtoReader): ViewProgramDetailsButton {
                    var label: String? = null
                    var deeplink: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> label = ProtoAdapter.STRING.decode(reader)
                            2 -> deeplink = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ViewProgramDetailsButton(
                        label = label ?: "",
                        deeplink = deeplink ?: "",
                        unknownFields = unknownFields
                    )
                }

                // Drops the unknown bytes and keeps label and deeplink unchanged.
                override fun redact(value: ViewProgramDetailsButton): ViewProgramDetailsButton = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
  }

  // Unlocked-rewards section: a header string, text to show when there are no rewards, and a list
  // of tier sections. declaredName records the schema field name "header" for the Kotlin property
  // header_. No field uses tag 2, so tag-2 data becomes unknown.
  class UnlockedRewardsComponent(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING",
          declaredName = "header", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
      val header_: String = "",
      @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING",
          jsonName = "emptyRewardsStateText", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
      val empty_rewards_state_text: String = "",
      tier_sections: List<TierSection> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UnlockedRewardsComponent, Nothing>(ADAPTER, unknownFields) {
    /**
     * tier_sections is the repeated tag-4 field, with jsonName tierSections and schemaIndex 2.
     */
    @field:WireField(tag = 4, adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}UnlockedRewardsComponent${'$'}TierSection#ADAPTER",
        jsonName = "tierSections", label = WireField.Label.REPEATED, schemaIndex = 2)
    /**
     * The constructor parameter feeds only this immutableCopyOf result, which all other members
     * read.
     */
    val tier_sections: List<TierSection> = immutableCopyOf("tier_sections", tier_sections)

    /**
     * Always throws an AssertionError. Use copy instead.
     */
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Order-sensitive, element-wise list comparison after unknownFields, header_ and
     * empty_rewards_state_text.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UnlockedRewardsComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (header_ != other.header_) return false
      if (empty_rewards_state_text != other.empty_rewards_state_text) return false
      if (tier_sections != other.tier_sections) return false
      return true
    }

    /**
     * Hash is ((u * 37 + header_) * 37 + empty_rewards_state_text) * 37 + tier_sections, where the
     * list hash depends on element order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + header_.hashCode()
        result = result * 37 + empty_rewards_state_text.hashCode()
        result = result * 37 + tier_sections.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The two strings always print, sanitized. The sections print only when the list is non-empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """header_=${sanitize(header_)}"""
      result += """empty_rewards_state_text=${sanitize(empty_rewards_state_text)}"""
      if (tier_sections.isNotEmpty()) result += """tier_sections=$tier_sections"""
      return result.joinToString(prefix = "UnlockedRewardsComponent{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new component with the named overrides. A replaced list is re-wrapped by the
     * constructor.
     */
    fun copy(
      header_: String = this.header_,
      empty_rewards_state_text: String = this.empty_rewards_state_text,
      tier_sections: List<TierSection> = this.tier_sections,
      unknownFields: ByteString = this.unknownFields,
    ): UnlockedRewardsComponent = UnlockedRewardsComponent(header_, empty_rewards_state_text,
        tier_sections, unknownFields)

    /**
     * Adapter for the unlocked-rewards component, called by the root adapter for tag 3.
     */
    companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UnlockedRewardsComponent> = object :
          ProtoAdapter<UnlockedRewardsComponent>(
        FieldEncoding.LENGTH_DELIMITED, 
        UnlockedRewardsComponent::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.UnlockedRewardsComponent", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Sizes header_ (tag 1) and the empty-state text (tag 3) when non-empty, and always adds
        // the repeated tag-4 term, which is 0 for an empty list.
        override fun encodedSize(`value`: UnlockedRewardsComponent): Int {
          var size = value.unknownFields.size
          if (value.header_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_)
          if (value.empty_rewards_state_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.empty_rewards_state_text)
          // Each section adds 1 tag byte, its length prefix and its body. Three sections with
          // 20-byte bodies add 3 × 22 = 66 bytes.
          size += TierSection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tier_sections)
          return size
        }

        // Writes tags 1, 3 and 4 in ascending order, with one tag-4 entry per section, then the
        // unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: UnlockedRewardsComponent) {
          if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
          if (value.empty_rewards_state_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.empty_rewards_state_text)
          TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tier_sections)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse call order for the prepending writer: unknown bytes, tag-4 sections, tag 3, tag
        // 1.
        override fun encode(writer: ReverseProtoWriter, `value`: UnlockedRewardsComponent) {
          writer.writeBytes(value.unknownFields)
          TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tier_sections)
          if (value.empty_rewards_state_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.empty_rewards_state_text)
          if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
        }

        // Reads tags by hand instead of through forEachTag: open the message, loop on nextTag
        // until it signals the end, then close the message to collect the unknown bytes.
        override fun decode(reader: ProtoReader): UnlockedRewardsComponent {
          var header_: String = ""
          var empty_rewards_state_text: String = ""
          val tier_sections = mutableListOf<TierSection>()
          // The token marks this message's nesting level. It must be passed to
          // endMessageAndGetUnknownFields after the loop, or the reader is not returned to the
          // parent message's position.
          val token = reader.beginMessage()
          while (true) {
            // nextTag returns -1 once this message's bytes are used up, which is the only exit
            // from the loop.
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> header_ = ProtoAdapter.STRING.decode(reader)
              3 -> empty_rewards_state_text = ProtoAdapter.STRING.decode(reader)
              4 -> tier_sections.add(TierSection.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // endMessageAndGetUnknownFields runs while the arguments are evaluated, after the loop
          // has ended, so it sees every tag the loop read.
          return UnlockedRewardsComponent(
            header_ = header_,
            empty_rewards_state_text = empty_rewards_state_text,
            tier_sections = tier_sections,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Redacts each tier section with TierSection's adapter and clears this component's unknown
        // bytes. The two strings are kept.
        override fun redact(`value`: UnlockedRewardsComponent): UnlockedRewardsComponent =
            value.copy(
          tier_sections = value.tier_sections.redactElements(TierSection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    /**
     * Information row inside an unlocked tier section: a text, a tier and an optional information
     * sheet that stays null when tag 3 is absent.
     */
    class InformationRow(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val text: String = "",
        @field:WireField(tag = 2, adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Tier#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val tier: Tier = Tier.TIER_UNKNOWN,
        @field:WireField(tag = 3, adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}UnlockedRewardsComponent${'$'}InformationSheet#ADAPTER",
            jsonName = "informationSheet", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val information_sheet: InformationSheet? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<InformationRow, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws an AssertionError. Use copy for a changed row.
       */
      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields, text, tier and the sheet. The sheet is compared through its own
       * equals.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InformationRow) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (tier != other.tier) return false
        if (information_sheet != other.information_sheet) return false
        return true
      }

      /**
       * Hash is ((u * 37 + text) * 37 + tier) * 37 + sheetHash, where a null sheet adds 0.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + tier.hashCode()
          result = result * 37 + (information_sheet?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * text and tier always print. The sheet appears only when it is present.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """text=${sanitize(text)}"""
        result += """tier=$tier"""
        if (information_sheet != null) result += """information_sheet=$information_sheet"""
        return result.joinToString(prefix = "InformationRow{", separator = ", ", postfix = "}")
      }

      /**
       * Returns a new row with the named overrides. Passing information_sheet = null removes the
       * sheet.
       */
      fun copy(
        text: String = this.text,
        tier: Tier = this.tier,
        information_sheet: InformationSheet? = this.information_sheet,
        unknownFields: ByteString = this.unknownFields,
      ): InformationRow = InformationRow(text, tier, information_sheet, unknownFields)

      /**
       * Adapter for the information row, called by the unlocked TierSection adapter for tag 3.
       */
      companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<InformationRow> = object : ProtoAdapter<InformationRow>(
          FieldEncoding.LENGTH_DELIMITED, 
          InformationRow::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.UnlockedRewardsComponent.InformationRow", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Counts text and tier when not at their defaults, and the nested sheet, including its
          // own length prefix, when it is non-null.
          override fun encodedSize(`value`: InformationRow): Int {
            var size = value.unknownFields.size
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            if (value.tier != Tier.TIER_UNKNOWN) size += Tier.ADAPTER.encodedSizeWithTag(2,
                value.tier)
            if (value.information_sheet != null) size +=
                InformationSheet.ADAPTER.encodedSizeWithTag(3, value.information_sheet)
            return size
          }

          // Writes tags 1, 2 and 3, then the unknown bytes. The nested sheet is written through
          // its own adapter.
          override fun encode(writer: ProtoWriter, `value`: InformationRow) {
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 2, value.tier)
            if (value.information_sheet != null) InformationSheet.ADAPTER.encodeWithTag(writer, 3,
                value.information_sheet)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse call order for the prepending writer: unknown bytes, sheet, tier, text.
          override fun encode(writer: ReverseProtoWriter, `value`: InformationRow) {
            writer.writeBytes(value.unknownFields)
            if (value.information_sheet != null) InformationSheet.ADAPTER.encodeWithTag(writer, 3,
                value.information_sheet)
            if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 2, value.tier)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          }

          // Uses the same manual beginMessage / nextTag / endMessage loop as
          // UnlockedRewardsComponent. The token again has to reach endMessageAndGetUnknownFields.
          override fun decode(reader: ProtoReader): InformationRow {
            var text: String = ""
            var tier: Tier = Tier.TIER_UNKNOWN
            var information_sheet: InformationSheet? = null
            val token = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> text = ProtoAdapter.STRING.decode(reader)
                // An unrecognized tier number leaves tier at TIER_UNKNOWN (or at an earlier tag-2
                // value) and keeps the raw number as a tag-2 varint in the unknown bytes.
                2 -> try {
                  tier = Tier.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> information_sheet = InformationSheet.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Unknown bytes are collected while the arguments are evaluated, after the loop has
            // consumed every tag.
            return InformationRow(
              text = text,
              tier = tier,
              information_sheet = information_sheet,
              unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
          }

          // Redacts a present sheet with its own adapter and clears the unknown bytes. text and
          // tier stay.
          override fun redact(`value`: InformationRow): InformationRow = value.copy(
            information_sheet = value.information_sheet?.let(InformationSheet.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        // Java serialization version constant for InformationRow. It does not affect encoding.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * One reward in an unlocked tier section: image icon text, title, content and a deep link URL,
     * all strings. The constructor takes plain parameters, and the annotated properties are
     * declared in the class body.
     */
    public class Reward(
      image_icon: String = "",
      title: String = "",
      content: String = "",
      deep_link_url: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Reward, Nothing>(ADAPTER, unknownFields) {
      /**
       * Tag 1 with jsonName imageIcon. Like the other three fields, it is skipped on the wire when
       * it is "".
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "imageIcon",
        schemaIndex = 0
      )
      @JvmField
      public val image_icon: String = image_icon

      /**
       * Tag 2 is the title string, at schemaIndex 1.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      @JvmField
      public val title: String = title

      /**
       * Tag 3 carries the content string, at schemaIndex 2.
       */
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
      )
      @JvmField
      public val content: String = content

      /**
       * Tag 4 with jsonName deepLinkUrl, at schemaIndex 3.
       */
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deepLinkUrl",
        schemaIndex = 3
      )
      @JvmField
      public val deep_link_url: String = deep_link_url

      /**
       * Always throws an AssertionError. copy produces changed rewards.
       */
      @Deprecated(message = "Builders are deprecated")
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields and then the four strings, stopping at the first difference.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reward) return false
        if (unknownFields != other.unknownFields) return false
        if (image_icon != other.image_icon) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (deep_link_url != other.deep_link_url) return false
        return true
      }

      /**
       * Hash folds unknownFields, image_icon, title, content and deep_link_url in that order using
       * result * 37 + next.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + image_icon.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + content.hashCode()
          result = result * 37 + deep_link_url.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Prints all four strings, sanitized, even when they are empty.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """image_icon=${sanitize(image_icon)}"""
        result += """title=${sanitize(title)}"""
        result += """content=${sanitize(content)}"""
        result += """deep_link_url=${sanitize(deep_link_url)}"""
        return result.joinToString(prefix = "Reward{", separator = ", ", postfix = "}")
      }

      /**
       * Returns a new Reward with the named overrides applied.
       */
      public fun copy(
        image_icon: String = this.image_icon,
        title: String = this.title,
        content: String = this.content,
        deep_link_url: String = this.deep_link_url,
        unknownFields: ByteString = this.unknownFields
      ): Reward = Reward(image_icon, title, content, deep_link_url, unknownFields)

      /**
       * Adapter for unlocked rewards. Its type URL ends in UnlockedRewardsComponent.Reward, which
       * sets it apart from the locked Reward class.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Reward> = object : ProtoAdapter<Reward>(
          FieldEncoding.LENGTH_DELIMITED, 
          Reward::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.UnlockedRewardsComponent.Reward",
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Each non-empty string adds 1 tag byte, a length varint and its bytes. Title "Free"
          // with content "Coffee" and the rest empty comes to (1 + 1 + 4) + (1 + 1 + 6) = 14
          // bytes.
          override fun encodedSize(`value`: Reward): Int {
            var size = value.unknownFields.size
            if (value.image_icon != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_icon)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.content != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
            if (value.deep_link_url != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.deep_link_url)
            return size
          }

          // Writes the four string tags in ascending order, then the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: Reward) {
            if (value.image_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.image_icon)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.deep_link_url)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse call order for the prepending writer: unknown bytes, then tags 4, 3, 2 and 1.
          override fun encode(writer: ReverseProtoWriter, `value`: Reward) {
            writer.writeBytes(value.unknownFields)
            if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.deep_link_url)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.image_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.image_icon)
          }

          // Reads the four strings. If a tag repeats, the last value wins, and unlisted tags are
          // kept as unknown.
          override fun decode(reader: ProtoReader): Reward {
            var image_icon: String = ""
            var title: String = ""
            var content: String = ""
            var deep_link_url: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> image_icon = ProtoAdapter.STRING.decode(reader)
                2 -> title = ProtoAdapter.STRING.decode(reader)
                3 -> content = ProtoAdapter.STRING.decode(reader)
                4 -> deep_link_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Reward(
              image_icon = image_icon,
              title = title,
              content = content,
              deep_link_url = deep_link_url,
              unknownFields = unknownFields
            )
          }

          // Clears only the unknown bytes. All four strings are kept.
          override fun redact(`value`: Reward): Reward = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Java serialization version constant for the unlocked Reward class.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * One tier's block of unlocked rewards: a list of rewards (tag 1), a title (tag 2) and an
     * optional information row (tag 3). Constructor order matches tag order, though only
     * information_row is annotated in the constructor.
     */
    public class TierSection(
      rewards: List<Reward> = emptyList(),
      title: String = "",
      @field:WireField(
        tag = 3,
        adapter =
            "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}UnlockedRewardsComponent${'$'}InformationRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "informationRow",
        schemaIndex = 2
      )
      @JvmField
      public val information_row: InformationRow? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TierSection, Nothing>(ADAPTER, unknownFields) {
      /**
       * title is tag 2 at schemaIndex 1, stored through the body property below.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      @JvmField
      public val title: String = title

      /**
       * rewards is tag 1, declared REPEATED, so every reward is its own tag-1 entry. Inside this
       * class, the unqualified name Reward is UnlockedRewardsComponent.Reward.
       */
      @field:WireField(
        tag = 1,
        adapter =
            "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}UnlockedRewardsComponent${'$'}Reward#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
      )
      @JvmField
      public val rewards: List<Reward> = immutableCopyOf("rewards", rewards)

      /**
       * Always throws an AssertionError. Use copy instead.
       */
      @Deprecated(message = "Builders are deprecated")
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields, then the rewards list in order, then the title, then the
       * information row.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TierSection) return false
        if (unknownFields != other.unknownFields) return false
        if (rewards != other.rewards) return false
        if (title != other.title) return false
        if (information_row != other.information_row) return false
        return true
      }

      /**
       * Hash is ((u * 37 + rewards) * 37 + title) * 37 + rowHash, where a null row adds 0.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + rewards.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + (information_row?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * The rewards list prints only when non-empty and the row only when present. The title
       * always prints, sanitized.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (rewards.isNotEmpty()) result += """rewards=$rewards"""
        result += """title=${sanitize(title)}"""
        if (information_row != null) result += """information_row=$information_row"""
        return result.joinToString(prefix = "TierSection{", separator = ", ", postfix = "}")
      }

      /**
       * Returns a new section with the named overrides. A replaced rewards list is re-wrapped by
       * the constructor.
       */
      public fun copy(
        rewards: List<Reward> = this.rewards,
        title: String = this.title,
        information_row: InformationRow? = this.information_row,
        unknownFields: ByteString = this.unknownFields
      ): TierSection = TierSection(rewards, title, information_row, unknownFields)

      /**
       * Adapter for unlocked tier sections. UnlockedRewardsComponent's adapter wraps it with
       * asRepeated for tag 4.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TierSection> = object : ProtoAdapter<TierSection>(
          FieldEncoding.LENGTH_DELIMITED, 
          TierSection::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.UnlockedRewardsComponent.TierSection",
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Always adds the repeated tag-1 term, which is 0 for no rewards. The title counts when
          // non-empty and the row when non-null.
          override fun encodedSize(`value`: TierSection): Int {
            var size = value.unknownFields.size
            size += Reward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rewards)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.information_row != null) size +=
                InformationRow.ADAPTER.encodedSizeWithTag(3, value.information_row)
            return size
          }

          // Writes every reward as a tag-1 entry, then the title, then the row, then the unknown
          // bytes.
          override fun encode(writer: ProtoWriter, `value`: TierSection) {
            Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.information_row != null) InformationRow.ADAPTER.encodeWithTag(writer, 3,
                value.information_row)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse call order for the prepending writer: unknown bytes, row, title, rewards. The
          // final bytes match the forward order.
          override fun encode(writer: ReverseProtoWriter, `value`: TierSection) {
            writer.writeBytes(value.unknownFields)
            if (value.information_row != null) InformationRow.ADAPTER.encodeWithTag(writer, 3,
                value.information_row)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
          }

          // Each tag-1 entry appends one reward in wire order. The title and row take the last
          // value seen.
          override fun decode(reader: ProtoReader): TierSection {
            val rewards = mutableListOf<Reward>()
            var title: String = ""
            var information_row: InformationRow? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> rewards.add(Reward.ADAPTER.decode(reader))
                2 -> title = ProtoAdapter.STRING.decode(reader)
                3 -> information_row = InformationRow.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TierSection(
              rewards = rewards,
              title = title,
              information_row = information_row,
              unknownFields = unknownFields
            )
          }

          // Redacts every reward and a present information row through their adapters, and clears
          // the unknown bytes. The title is kept.
          override fun redact(`value`: TierSection): TierSection = value.copy(
            rewards = value.rewards.redactElements(Reward.ADAPTER),
            information_row = value.information_row?.let(InformationRow.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        // Java serialization version constant for the unlocked TierSection class.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Sheet with a title, a description, close-button text and two optional learn-more strings.
     * Those two use the StringValue wrapper adapter and have no OMIT_IDENTITY label: null means
     * absent, while "" is a present value that is still written.
     */
    class InformationSheet(
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
      )
      val title: String = "",
      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
      )
      val description: String = "",
      @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "closeButtonText",
          schemaIndex = 2,
      )
      val close_button_text: String = "",
      @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          jsonName = "learnMoreText",
          schemaIndex = 3,
      )
      val learn_more_text: String? = null,
      @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          jsonName = "learnMoreLink",
          schemaIndex = 4,
      )
      val learn_more_link: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<InformationSheet, Nothing>(ADAPTER, unknownFields) {

      /**
       * Always throws an AssertionError. copy builds a changed sheet.
       */
      @Deprecated(message = "Builders are deprecated")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * null and "" differ for the two learn-more fields, so a sheet with an empty link is not
       * equal to one without a link.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InformationSheet) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (close_button_text != other.close_button_text) return false
        if (learn_more_text != other.learn_more_text) return false
        if (learn_more_link != other.learn_more_link) return false
        return true
      }

      // The result is cached in Message.hashCode once computed.
      override fun hashCode(): Int {
        // Hash is built from unknownFields, the three strings and the two optional strings in that
        // order. A null optional string adds 0.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + description.hashCode()
          result = result * 37 + close_button_text.hashCode()
          result = result * 37 + (learn_more_text?.hashCode() ?: 0)
          result = result * 37 + (learn_more_link?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * The three plain strings always print. Each optional string prints only when it is
       * non-null, and not through sanitize like the others.
       */
      override fun toString(): String {
        val result = ArrayList<String>()
        result.add("title=" + sanitize(title))
        result.add("description=" + sanitize(description))
        result.add("close_button_text=" + sanitize(close_button_text))
        if (learn_more_text != null) result.add("learn_more_text=" + learn_more_text)
        if (learn_more_link != null) result.add("learn_more_link=" + learn_more_link)
        return result.joinToString(separator = ", ", prefix = "InformationSheet{", postfix = "}")
      }

      /**
       * Passing null for learn_more_text or learn_more_link removes that field from the new sheet.
       */
      fun copy(
        title: String = this.title,
        description: String = this.description,
        close_button_text: String = this.close_button_text,
        learn_more_text: String? = this.learn_more_text,
        learn_more_link: String? = this.learn_more_link,
        unknownFields: ByteString = this.unknownFields,
      ): InformationSheet = InformationSheet(title, description, close_button_text, learn_more_text, learn_more_link,
          unknownFields)

      /**
       * Adapter for the information sheet, called by InformationRow's adapter for tag 3.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InformationSheet> = object : ProtoAdapter<InformationSheet>(
          FieldEncoding.LENGTH_DELIMITED,
          InformationSheet::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.UnlockedRewardsComponent.InformationSheet",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto",
        ) {
          // The plain strings count only when non-empty. A wrapper field counts whenever it is
          // non-null, and as a nested value it costs at least its tag and length bytes even for
          // "".
          override fun encodedSize(value: InformationSheet): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
            if (value.close_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.close_button_text)
            if (value.learn_more_text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.learn_more_text)
            if (value.learn_more_link != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.learn_more_link)
            return size
          }

          // Writes tags 1 to 5 in ascending order, then the unknown bytes. Wrapper fields are
          // tested against null, not against "".
          override fun encode(writer: ProtoWriter, value: InformationSheet) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
            if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.close_button_text)
            if (value.learn_more_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.learn_more_text)
            if (value.learn_more_link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.learn_more_link)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer takes the fields in descending tag order.
          override fun encode(writer: ReverseProtoWriter, value: InformationSheet) {
            writer.writeBytes(value.unknownFields)
            if (value.learn_more_link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.learn_more_link)
            if (value.learn_more_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.learn_more_text)
            if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.close_button_text)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          }

          // Another manual tag loop, this one with an explicit check for -1. beginMessage and
          // endMessageAndGetUnknownFields must bracket it, with the same token.
          override fun decode(reader: ProtoReader): InformationSheet {
            var title: String = ""
            var description: String = ""
            var close_button_text: String = ""
            var learn_more_text: String? = null
            var learn_more_link: String? = null
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              // -1 from nextTag marks the end of this sheet's bytes.
              if (tag == -1) break
              when (tag) {
                1 -> title = ProtoAdapter.STRING.decode(reader)
                2 -> description = ProtoAdapter.STRING.decode(reader)
                3 -> close_button_text = ProtoAdapter.STRING.decode(reader)
                // A present tag 4 always yields a non-null string, even an empty one, so the sheet
                // keeps the fact that the field was present.
                4 -> learn_more_text = ProtoAdapter.STRING_VALUE.decode(reader)
                5 -> learn_more_link = ProtoAdapter.STRING_VALUE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Unknown bytes are taken only after the loop ends, so they include every unrecognized
            // tag read inside it.
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return InformationSheet(
              title = title,
              description = description,
              close_button_text = close_button_text,
              learn_more_text = learn_more_text,
              learn_more_link = learn_more_link,
              unknownFields = unknownFields,
            )
          }

          // Runs each present optional string through the STRING_VALUE adapter's redact, leaves
          // null values null, clears the unknown bytes and keeps the three plain strings.
          override fun redact(value: InformationSheet): InformationSheet = value.copy(
            learn_more_text = value.learn_more_text?.let { ProtoAdapter.STRING_VALUE.redact(it) },
            learn_more_link = value.learn_more_link?.let { ProtoAdapter.STRING_VALUE.redact(it) },
            unknownFields = ByteString.EMPTY,
          )
        }

        // Java serialization version constant for InformationSheet.
        private const val serialVersionUID: Long = 0L
      }
    }
  }

  // Locked-rewards section: a flat rewards list (tag 1), a list of tier sections (tag 2) and a
  // title (tag 3). Its Reward and TierSection are the classes nested here, not the same-named
  // classes in UnlockedRewardsComponent.
  public class LockedRewardsComponent(
    rewards: List<Reward> = emptyList(),
    tier_sections: List<TierSection> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val title: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<LockedRewardsComponent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is repeated, and its adapter path names LockedRewardsComponent$Reward.
     */
    @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}LockedRewardsComponent${'$'}Reward#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    /**
     * Stored list built by immutableCopyOf, read by every other member.
     */
    public val rewards: List<Reward> = immutableCopyOf("rewards", rewards)

    /**
     * Tag 2 is repeated, holding one entry per locked tier section.
     */
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}LockedRewardsComponent${'$'}TierSection#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    /**
     * Stored immutable list of tier sections, built from the constructor parameter.
     */
    public val tier_sections: List<TierSection> = immutableCopyOf("tier_sections", tier_sections)

    /**
     * DeprecationLevel.HIDDEN makes newBuilder invisible to Kotlin callers, so calling it from
     * Kotlin does not compile.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Any caller that still reaches this, for example from Java, gets an AssertionError.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, then both lists element by element in order, then the title.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LockedRewardsComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (rewards != other.rewards) return false
      if (tier_sections != other.tier_sections) return false
      if (title != other.title) return false
      return true
    }

    /**
     * Hash is ((u * 37 + rewards) * 37 + tier_sections) * 37 + title.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + rewards.hashCode()
        result = result * 37 + tier_sections.hashCode()
        result = result * 37 + title.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Returns a new locked component with the named overrides. Replaced lists are re-wrapped by
     * the constructor.
     */
    public fun copy(
      rewards: List<Reward> = this.rewards,
      tier_sections: List<TierSection> = this.tier_sections,
      title: String = this.title,
      unknownFields: ByteString = this.unknownFields,
    ): LockedRewardsComponent = LockedRewardsComponent(rewards, tier_sections, title, unknownFields)

    /**
     * Locked reward with the same four string fields and tags as the unlocked Reward. It is still
     * a distinct class with its own adapter and type URL, so the two kinds of reward are never
     * equal to each other.
     */
    public class Reward(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageIcon",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val image_icon: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val title: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      public val content: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "deepLinkUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
      )
      public val deep_link_url: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Reward, Nothing>(ADAPTER, unknownFields) {
      // HIDDEN removes newBuilder from Kotlin's view of this class entirely.
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      // Reached only from outside Kotlin, and always throws.
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Equal only to another locked Reward with matching unknownFields and strings. The type
      // check rejects an unlocked Reward.
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reward) return false
        if (unknownFields != other.unknownFields) return false
        if (image_icon != other.image_icon) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (deep_link_url != other.deep_link_url) return false
        return true
      }

      // Hash is built as result * 37 + next over unknownFields, image_icon, title, content and
      // deep_link_url.
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + image_icon.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + content.hashCode()
          result = result * 37 + deep_link_url.hashCode()
          super.hashCode = result
        }
        return result
      }

      // Prints all four strings, sanitized.
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """image_icon=${sanitize(image_icon)}"""
        result += """title=${sanitize(title)}"""
        result += """content=${sanitize(content)}"""
        result += """deep_link_url=${sanitize(deep_link_url)}"""
        return result.joinToString(prefix = "Reward{", separator = ", ", postfix = "}")
      }

      // Returns a new locked Reward with the named overrides.
      public fun copy(
        image_icon: String = this.image_icon,
        title: String = this.title,
        content: String = this.content,
        deep_link_url: String = this.deep_link_url,
        unknownFields: ByteString = this.unknownFields,
      ): Reward = Reward(image_icon, title, content, deep_link_url, unknownFields)

      // Adapter for locked rewards, used for LockedRewardsComponent tag 1 and for each locked
      // TierSection's tag 1.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Reward> = object : ProtoAdapter<Reward>(
          FieldEncoding.LENGTH_DELIMITED, 
          Reward::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.LockedRewardsComponent.Reward", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Each non-empty string costs 1 tag byte, a length varint and its bytes. An all-empty
          // reward with no unknown bytes has size 0.
          public override fun encodedSize(`value`: Reward): Int {
            var size = value.unknownFields.size
            if (value.image_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_icon)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
            if (value.deep_link_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                value.deep_link_url)
            return size
          }

          // Writes tags 1 to 4, skipping empty strings, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, value: Reward) {
            if (value.image_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_icon)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.deep_link_url)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse call order for the prepending writer: unknown bytes, then tags 4 down to 1.
          public override fun encode(writer: ReverseProtoWriter, value: Reward) {
            writer.writeBytes(value.unknownFields)
            if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.deep_link_url)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.image_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_icon)
          }

          // Reads the four strings, with the last value winning on a repeated tag. Unlisted tags
          // are kept as unknown bytes.
          public override fun decode(reader: ProtoReader): Reward {
            var image_icon: String = ""
            var title: String = ""
            var content: String = ""
            var deep_link_url: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> image_icon = ProtoAdapter.STRING.decode(reader)
                2 -> title = ProtoAdapter.STRING.decode(reader)
                3 -> content = ProtoAdapter.STRING.decode(reader)
                4 -> deep_link_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Reward(
              image_icon = image_icon,
              title = title,
              content = content,
              deep_link_url = deep_link_url,
              unknownFields = unknownFields
            )
          }

          // Clears the unknown bytes and keeps the four strings.
          public override fun redact(`value`: Reward): Reward = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Java serialization version constant for the locked Reward class.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Locked tier section with only a rewards list (tag 1) and a title (tag 2). There is no
     * information row here, so tag-3 data is kept as unknown bytes.
     */
    public class TierSection(
      rewards: List<Reward> = emptyList(),
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val title: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TierSection, Nothing>(ADAPTER, unknownFields) {
      /**
       * Tag 1 is repeated, one locked Reward per entry.
       */
      @field:WireField(
        tag = 1,
        adapter =
            "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}LockedRewardsComponent${'$'}Reward#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
      )
      /**
       * Immutable stored list built from the constructor parameter.
       */
      public val rewards: List<Reward> = immutableCopyOf("rewards", rewards)

      /**
       * HIDDEN keeps newBuilder out of Kotlin code altogether.
       */
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      /**
       * Throws for any caller that still reaches it.
       */
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields, the rewards list in order, then the title.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TierSection) return false
        if (unknownFields != other.unknownFields) return false
        if (rewards != other.rewards) return false
        if (title != other.title) return false
        return true
      }

      /**
       * Hash is (u * 37 + rewards) * 37 + title.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + rewards.hashCode()
          result = result * 37 + title.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * The title always prints, sanitized. The rewards print only when the list is non-empty.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (rewards.isNotEmpty()) result += """rewards=$rewards"""
        result += """title=${sanitize(title)}"""
        return result.joinToString(prefix = "TierSection{", separator = ", ", postfix = "}")
      }

      /**
       * Returns a new locked section with the named overrides.
       */
      public fun copy(
        rewards: List<Reward> = this.rewards,
        title: String = this.title,
        unknownFields: ByteString = this.unknownFields,
      ): TierSection = TierSection(rewards, title, unknownFields)

      /**
       * Adapter for locked tier sections, wrapped with asRepeated by the parent for tag 2.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TierSection> = object : ProtoAdapter<TierSection>(
          FieldEncoding.LENGTH_DELIMITED, 
          TierSection::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.LockedRewardsComponent.TierSection", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // The rewards term is always added and is 0 for an empty list. The title adds bytes only
          // when it is non-empty.
          public override fun encodedSize(`value`: TierSection): Int {
            var size = value.unknownFields.size
            size += Reward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rewards)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            return size
          }

          // Writes the rewards as tag-1 entries, then the title, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, value: TierSection) {
            Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse call order for the prepending writer: unknown bytes, title, rewards.
          public override fun encode(writer: ReverseProtoWriter, value: TierSection) {
            writer.writeBytes(value.unknownFields)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
          }

          // Appends one reward per tag-1 entry and keeps the last title seen.
          public override fun decode(reader: ProtoReader): TierSection {
            val rewards = mutableListOf<Reward>()
            var title: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> rewards.add(Reward.ADAPTER.decode(reader))
                2 -> title = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TierSection(
              rewards = rewards,
              title = title,
              unknownFields = unknownFields
            )
          }

          // Redacts each reward with the locked Reward adapter and clears the unknown bytes. The
          // title stays.
          public override fun redact(`value`: TierSection): TierSection = value.copy(
            rewards = value.rewards.redactElements(Reward.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        // Java serialization version constant for the locked TierSection class.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Adapter for the locked-rewards component, called by the root adapter for tag 5.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<LockedRewardsComponent> = object :
          ProtoAdapter<LockedRewardsComponent>(
        FieldEncoding.LENGTH_DELIMITED, 
        LockedRewardsComponent::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.LockedRewardsComponent", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Sums both repeated terms, each 0 when its list is empty, plus the title when it is
        // non-empty. An empty component with no unknown bytes has size 0.
        public override fun encodedSize(`value`: LockedRewardsComponent): Int {
          var size = value.unknownFields.size
          size += Reward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rewards)
          size += TierSection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.tier_sections)
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          return size
        }

        // Writes the tag-1 rewards, then the tag-2 sections, then the title, then the unknown
        // bytes.
        public override fun encode(writer: ProtoWriter, value: LockedRewardsComponent) {
          Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
          TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tier_sections)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse call order for the prepending writer: unknown bytes, title, sections, rewards.
        public override fun encode(writer: ReverseProtoWriter, value: LockedRewardsComponent) {
          writer.writeBytes(value.unknownFields)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tier_sections)
          Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
        }

        // Collects the rewards and tier sections in wire order and keeps the last title. Other
        // tags become unknown bytes.
        public override fun decode(reader: ProtoReader): LockedRewardsComponent {
          val rewards = mutableListOf<Reward>()
          val tier_sections = mutableListOf<TierSection>()
          var title: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> rewards.add(Reward.ADAPTER.decode(reader))
              2 -> tier_sections.add(TierSection.ADAPTER.decode(reader))
              3 -> title = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return LockedRewardsComponent(
            rewards = rewards,
            tier_sections = tier_sections,
            title = title,
            unknownFields = unknownFields
          )
        }

        // Redacts every reward and every tier section through their adapters, then clears the
        // unknown bytes. The title is kept.
        public override fun redact(`value`: LockedRewardsComponent): LockedRewardsComponent =
            value.copy(
          rewards = value.rewards.redactElements(Reward.ADAPTER),
          tier_sections = value.tier_sections.redactElements(TierSection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Java serialization version constant for LockedRewardsComponent.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Info block: a header_ string, an HTML content string and image_icon, whose type is the Icons
  // enum and whose default is ICONS_UNKNOWN.
  public class InfoComponent(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val header_: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val content_html: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Icons#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val image_icon: Icons = Icons.ICONS_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<InfoComponent, Nothing>(ADAPTER, unknownFields) {
    /**
     * HIDDEN deprecation: Kotlin code cannot see or call newBuilder.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws an AssertionError whenever it is reached.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, header_, content_html and image_icon in that order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InfoComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (header_ != other.header_) return false
      if (content_html != other.content_html) return false
      if (image_icon != other.image_icon) return false
      return true
    }

    /**
     * Hash is ((u * 37 + header_) * 37 + content_html) * 37 + image_icon.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + header_.hashCode()
        result = result * 37 + content_html.hashCode()
        result = result * 37 + image_icon.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints all three fields even at their defaults. The strings are sanitized and the enum
     * prints by name.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """header_=${sanitize(header_)}"""
      result += """content_html=${sanitize(content_html)}"""
      result += """image_icon=$image_icon"""
      return result.joinToString(prefix = "InfoComponent{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new InfoComponent with the named overrides.
     */
    public fun copy(
      header_: String = this.header_,
      content_html: String = this.content_html,
      image_icon: Icons = this.image_icon,
      unknownFields: ByteString = this.unknownFields,
    ): InfoComponent = InfoComponent(header_, content_html, image_icon, unknownFields)

    /**
     * Adapter for the info component, called by the root adapter for tag 7.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<InfoComponent> = object : ProtoAdapter<InfoComponent>(
        FieldEncoding.LENGTH_DELIMITED,
        InfoComponent::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.InfoComponent",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Counts header_ and content_html when non-empty, and image_icon when it is not
        // ICONS_UNKNOWN.
        override fun encodedSize(`value`: InfoComponent): Int {
          var size = value.unknownFields.size
          if (value.header_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_)
          if (value.content_html != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_html)
          if (value.image_icon != Icons.ICONS_UNKNOWN) size += Icons.ADAPTER.encodedSizeWithTag(3, value.image_icon)
          return size
        }

        // Writes tags 1, 2 and 3, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: InfoComponent) {
          if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
          if (value.content_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_html)
          if (value.image_icon != Icons.ICONS_UNKNOWN) Icons.ADAPTER.encodeWithTag(writer, 3, value.image_icon)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse call order for the prepending writer: unknown bytes, then tags 3, 2 and 1.
        override fun encode(writer: ReverseProtoWriter, `value`: InfoComponent) {
          writer.writeBytes(value.unknownFields)
          if (value.image_icon != Icons.ICONS_UNKNOWN) Icons.ADAPTER.encodeWithTag(writer, 3, value.image_icon)
          if (value.content_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_html)
          if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
        }

        // Reads the three fields, with the last value winning on a repeated tag. Other tags are
        // kept as unknown.
        override fun decode(reader: ProtoReader): InfoComponent {
          var header_: String = ""
          var content_html: String = ""
          var image_icon: Icons = Icons.ICONS_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> header_ = ProtoAdapter.STRING.decode(reader)
              2 -> content_html = ProtoAdapter.STRING.decode(reader)
              // An Icons number with no matching constant leaves image_icon at its previous value
              // and keeps the number as a tag-3 varint, so re-encoding reproduces it.
              3 -> try {
                image_icon = Icons.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return InfoComponent(
            header_ = header_,
            content_html = content_html,
            image_icon = image_icon,
            unknownFields = unknownFields
          )
        }

        // Clears only the unknown bytes. The header, HTML and icon stay.
        override fun redact(`value`: InfoComponent): InfoComponent = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Java serialization version constant for InfoComponent.
      private const val serialVersionUID: Long = 0L
    }
  }

  // How-it-works section: a title and an ordered list of instruction lines.
  public class HowItWorksComponent(
    @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1,
    )
    public val title: String = "",
    instruction_lines: List<InstructionLine> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HowItWorksComponent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is repeated, one InstructionLine per entry, with jsonName instructionLines.
     */
    @field:WireField(
      tag = 2,
      adapter =
          "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}HowItWorksComponent${'$'}InstructionLine#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "instructionLines",
      schemaIndex = 1,
    )
    /**
     * Immutable stored list. Members read this property, never the constructor parameter.
     */
    public val instruction_lines: List<InstructionLine> = immutableCopyOf("instruction_lines",
        instruction_lines)

    /**
     * Warns at compile time, and still throws when called.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new component with the named overrides. A replaced list is re-wrapped by the
     * constructor.
     */
    public fun copy(
      title: String = this.title,
      instruction_lines: List<InstructionLine> = this.instruction_lines,
      unknownFields: ByteString = this.unknownFields,
    ): HowItWorksComponent = HowItWorksComponent(title, instruction_lines, unknownFields)

    /**
     * Compares unknownFields, the title and then the instruction lines in order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HowItWorksComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (instruction_lines != other.instruction_lines) return false
      return true
    }

    /**
     * Uses the inherited hashCode slot directly. The hash is (u * 37 + title) * 37 +
     * instruction_lines.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + instruction_lines.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * The title always prints, sanitized. The lines print only when there are any.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      if (instruction_lines.isNotEmpty()) result += """instruction_lines=$instruction_lines"""
      return result.joinToString(prefix = "HowItWorksComponent{", separator = ", ", postfix = "}")
    }

    /**
     * One instruction line: icon text, a title and an HTML content string. All three default to
     * "".
     */
    public class InstructionLine(
      @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "iconText",
        schemaIndex = 0,
        tag = 1,
      )
      public val icon_text: String = "",
      @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2,
      )
      public val title: String = "",
      @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contentHtml",
        schemaIndex = 2,
        tag = 3,
      )
      public val content_html: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<InstructionLine, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws an AssertionError. copy is the alternative.
       */
      @Deprecated("Builders are deprecated and only available in a javaInterop build")
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Returns a new line with the named overrides.
       */
      public fun copy(
        icon_text: String = this.icon_text,
        title: String = this.title,
        content_html: String = this.content_html,
        unknownFields: ByteString = this.unknownFields,
      ): InstructionLine = InstructionLine(icon_text, title, content_html, unknownFields)

      /**
       * Compares unknownFields, icon_text, title and content_html.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstructionLine) return false
        if (unknownFields != other.unknownFields) return false
        if (icon_text != other.icon_text) return false
        if (title != other.title) return false
        if (content_html != other.content_html) return false
        return true
      }

      /**
       * Hash is ((u * 37 + icon_text) * 37 + title) * 37 + content_html, kept in the inherited
       * slot.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + icon_text.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + content_html.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Prints all three strings, sanitized, even when they are empty.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """icon_text=${sanitize(icon_text)}"""
        result += """title=${sanitize(title)}"""
        result += """content_html=${sanitize(content_html)}"""
        return result.joinToString(prefix = "InstructionLine{", separator = ", ", postfix = "}")
      }

      /**
       * Companion holding the instruction-line adapter, wrapped with asRepeated by its parent for
       * tag 2.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<InstructionLine> = object :
            ProtoAdapter<InstructionLine>(
          FieldEncoding.LENGTH_DELIMITED,
          InstructionLine::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.HowItWorksComponent.InstructionLine",
          PROTO_3,
          null,
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Each non-empty string adds 1 tag byte, a length varint and its bytes. icon_text "1"
          // alone gives 1 + 1 + 1 = 3 bytes.
          public override fun encodedSize(`value`: InstructionLine): Int {
            var size = value.unknownFields.size
            if (value.icon_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.icon_text)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.content_html != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                value.content_html)
            return size
          }

          // Writes tags 1, 2 and 3, skipping empty strings, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: InstructionLine): Unit {
            if (value.icon_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_text)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.content_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.content_html)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse call order for the prepending writer: unknown bytes, then tags 3, 2 and 1.
          public override fun encode(writer: ReverseProtoWriter, `value`: InstructionLine): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.content_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.content_html)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.icon_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_text)
          }

          // Reads the three strings. Unrecognized tags are kept as unknown bytes.
          public override fun decode(reader: ProtoReader): InstructionLine {
            var icon_text: String = ""
            var title: String = ""
            var content_html: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> icon_text = ProtoAdapter.STRING.decode(reader)
                2 -> title = ProtoAdapter.STRING.decode(reader)
                3 -> content_html = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return InstructionLine(
              icon_text = icon_text,
              title = title,
              content_html = content_html,
              unknownFields = unknownFields
            )
          }

          // Clears the unknown bytes and keeps the three strings.
          public override fun redact(`value`: InstructionLine): InstructionLine = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Java serialization version constant for InstructionLine.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Adapter for the how-it-works component, called by the root adapter for tag 9.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<HowItWorksComponent> = object :
          ProtoAdapter<HowItWorksComponent>(
        FieldEncoding.LENGTH_DELIMITED,
        HowItWorksComponent::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.HowItWorksComponent",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Counts the title when it is non-empty, and always adds the repeated term, which is 0 for
        // no lines.
        public override fun encodedSize(`value`: HowItWorksComponent): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          size += InstructionLine.ADAPTER.asRepeated().encodedSizeWithTag(2,
              value.instruction_lines)
          return size
        }

        // Writes the title, then one tag-2 entry per line in order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: HowItWorksComponent): Unit {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          InstructionLine.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instruction_lines)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse call order for the prepending writer: unknown bytes, lines, title.
        public override fun encode(writer: ReverseProtoWriter, `value`: HowItWorksComponent): Unit {
          writer.writeBytes(value.unknownFields)
          InstructionLine.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instruction_lines)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Appends the lines in wire order and keeps the last title seen.
        public override fun decode(reader: ProtoReader): HowItWorksComponent {
          var title: String = ""
          val instruction_lines = mutableListOf<InstructionLine>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> instruction_lines.add(InstructionLine.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return HowItWorksComponent(
            title = title,
            instruction_lines = instruction_lines,
            unknownFields = unknownFields
          )
        }

        // Redacts every instruction line and clears the unknown bytes. The title stays.
        public override fun redact(`value`: HowItWorksComponent): HowItWorksComponent = value.copy(
          instruction_lines = value.instruction_lines.redactElements(InstructionLine.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Landing screen orientation
   *
   * @param key orientation key
   * @param pages pages in orientation
   */
  class Orientation(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val key: String = "",
    pages: List<GetLandingScreenResponse.Orientation.Page> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GetLandingScreenResponse.Orientation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is repeated, one Page per entry. The adapter path names Orientation$Page.
     */
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}Orientation${'$'}Page#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    /**
     * Immutable stored list of pages, built from the constructor parameter.
     */
    val pages: List<GetLandingScreenResponse.Orientation.Page> = immutableCopyOf("pages", pages)

    /**
     * Page model
     *
     * @param id Page id
     * @param image_url URL to image that shown on landing screen
     * @param title Page title
     * @param description Page description
     * @param accept_action_text Title text on CTA button
     * @param description_html Page description, formatted html
     */
    class Page(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val id: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "imageUrl",
        schemaIndex = 1,
      )
      val image_url: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val title: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
      )
      val description: String = "",
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "acceptActionText",
        schemaIndex = 4,
      )
      val accept_action_text: String = "",
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "descriptionHtml",
        schemaIndex = 5,
      )
      val description_html: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<GetLandingScreenResponse.Orientation.Page, Nothing>(ADAPTER, unknownFields) {
      // Always throws an AssertionError. Use copy to change a page.
      @Deprecated("Builders are deprecated")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Compares unknownFields and the six strings in declaration order.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Page) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (image_url != other.image_url) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (accept_action_text != other.accept_action_text) return false
        if (description_html != other.description_html) return false
        return true
      }

      // Hash chains unknownFields and the six strings with result * 37 + next, in declaration
      // order.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + image_url.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + description.hashCode()
          result = result * 37 + accept_action_text.hashCode()
          result = result * 37 + description_html.hashCode()
          super.hashCode = result
        }
        return result
      }

      // Prints all six strings, sanitized, including the empty ones.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """image_url=${sanitize(image_url)}"""
        result += """title=${sanitize(title)}"""
        result += """description=${sanitize(description)}"""
        result += """accept_action_text=${sanitize(accept_action_text)}"""
        result += """description_html=${sanitize(description_html)}"""
        return result.joinToString(prefix = "Page{", separator = ", ", postfix = "}")
      }

      // Returns a new Page with the named overrides.
      fun copy(
        id: String = this.id,
        image_url: String = this.image_url,
        title: String = this.title,
        description: String = this.description,
        accept_action_text: String = this.accept_action_text,
        description_html: String = this.description_html,
        unknownFields: ByteString = this.unknownFields,
      ): Page = Page(id, image_url, title, description, accept_action_text, description_html,
          unknownFields)

      // Companion holding the page adapter, wrapped with asRepeated by Orientation's adapter for
      // tag 2.
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
          FieldEncoding.LENGTH_DELIMITED, 
          Page::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.Orientation.Page", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Each of the six strings counts only when non-empty. A page with id "p1" and title "Hi"
          // gives (1 + 1 + 2) + (1 + 1 + 2) = 8 bytes.
          override fun encodedSize(`value`: Page): Int {
            var size = value.unknownFields.size
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                value.image_url)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
            if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                value.description)
            if (value.accept_action_text != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.accept_action_text)
            if (value.description_html != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.description_html)
            return size
          }

          // Writes tags 1 to 6 in ascending order, then the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: Page) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.description)
            if (value.accept_action_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                value.accept_action_text)
            if (value.description_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                value.description_html)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse call order for the prepending writer: unknown bytes, then tags 6 down to 1.
          override fun encode(writer: ReverseProtoWriter, `value`: Page) {
            writer.writeBytes(value.unknownFields)
            if (value.description_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                value.description_html)
            if (value.accept_action_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                value.accept_action_text)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.description)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
            if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          }

          // Reads the six strings, with the last value winning on a repeated tag. Other tags are
          // kept as unknown.
          override fun decode(reader: ProtoReader): Page {
            var id: String = ""
            var image_url: String = ""
            var title: String = ""
            var description: String = ""
            var accept_action_text: String = ""
            var description_html: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> image_url = ProtoAdapter.STRING.decode(reader)
                3 -> title = ProtoAdapter.STRING.decode(reader)
                4 -> description = ProtoAdapter.STRING.decode(reader)
                5 -> accept_action_text = ProtoAdapter.STRING.decode(reader)
                6 -> description_html = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Page(
              id = id,
              image_url = image_url,
              title = title,
              description = description,
              accept_action_text = accept_action_text,
              description_html = description_html,
              unknownFields = unknownFields
            )
          }

          // Clears only the unknown bytes. All page text stays.
          override fun redact(`value`: Page): Page = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Java serialization version constant for Page.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Always throws an AssertionError. Use copy instead.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, key and then the pages in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Orientation) return false
      if (unknownFields != other.unknownFields) return false
      if (key != other.key) return false
      if (pages != other.pages) return false
      return true
    }

    /**
     * Hash is (u * 37 + key) * 37 + pages, where the list hash depends on page order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + key.hashCode()
        result = result * 37 + pages.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * key always prints, sanitized. pages prints only when non-empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """key=${sanitize(key)}"""
      if (pages.isNotEmpty()) result += """pages=$pages"""
      return result.joinToString(prefix = "Orientation{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new Orientation with the named overrides. A replaced pages list is re-wrapped by
     * the constructor.
     */
    fun copy(
      key: String = this.key,
      pages: List<GetLandingScreenResponse.Orientation.Page> = this.pages,
      unknownFields: ByteString = this.unknownFields,
    ): Orientation = Orientation(key, pages, unknownFields)

    /**
     * Adapter for Orientation, called by the root adapter for tag 10.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Orientation> = object : ProtoAdapter<Orientation>(
        FieldEncoding.LENGTH_DELIMITED, 
        Orientation::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.Orientation", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Counts the key when it is non-empty, and always adds the pages term, which is 0 for no
        // pages.
        override fun encodedSize(`value`: Orientation): Int {
          var size = value.unknownFields.size
          if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          size += Page.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pages)
          return size
        }

        // Writes the key, then one tag-2 entry per page, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Orientation) {
          if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          Page.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pages)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse call order for the prepending writer: unknown bytes, pages, key.
        override fun encode(writer: ReverseProtoWriter, `value`: Orientation) {
          writer.writeBytes(value.unknownFields)
          Page.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pages)
          if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        }

        // Appends the pages in wire order and keeps the last key seen.
        override fun decode(reader: ProtoReader): Orientation {
          var key: String = ""
          val pages = mutableListOf<GetLandingScreenResponse.Orientation.Page>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> key = ProtoAdapter.STRING.decode(reader)
              2 -> pages.add(Page.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Orientation(
            key = key,
            pages = pages,
            unknownFields = unknownFields
          )
        }

        // Redacts each page and clears the unknown bytes. The key stays.
        override fun redact(`value`: Orientation): Orientation = value.copy(
          pages = value.pages.redactElements(Page.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      // Java serialization version constant for Orientation.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Companion of the root message, holding its serialization constant and the adapter that encodes
  // and decodes whole responses.
  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Entry point for whole responses. Its methods call each component's ADAPTER for the nested
     * fields, so one call covers the full tree.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetLandingScreenResponse> = object : ProtoAdapter<GetLandingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLandingScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // Adds unknown bytes, each present component (tag, length prefix and body), a non-default
      // tier and non-empty help strings. An empty response with no unknown bytes has size 0.
      override fun encodedSize(`value`: GetLandingScreenResponse): Int {
        var size = value.unknownFields.size
        // Nested sizes come from each component adapter's encodedSize, so a change in any nested
        // field changes this total.
        if (value.header_component != null) size += HeaderComponent.ADAPTER.encodedSizeWithTag(1, value.header_component)
        if (value.status_component != null) size += StatusComponent.ADAPTER.encodedSizeWithTag(4, value.status_component)
        if (value.unlocked_rewards_component != null) size += UnlockedRewardsComponent.ADAPTER.encodedSizeWithTag(3, value.unlocked_rewards_component)
        if (value.locked_rewards_component != null) size += LockedRewardsComponent.ADAPTER.encodedSizeWithTag(5, value.locked_rewards_component)
        if (value.tier != Tier.TIER_UNKNOWN) size += Tier.ADAPTER.encodedSizeWithTag(6, value.tier)
        if (value.info_component != null) size += InfoComponent.ADAPTER.encodedSizeWithTag(7, value.info_component)
        if (value.how_it_works_component != null) size += HowItWorksComponent.ADAPTER.encodedSizeWithTag(9, value.how_it_works_component)
        if (value.orientation != null) size += Orientation.ADAPTER.encodedSizeWithTag(10, value.orientation)
        if (value.help_deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.help_deeplink)
        if (value.help_screen_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.help_screen_name)
        return size
      }

      // Writes in declaration order, so tag 4 comes before tag 3. Protobuf readers accept fields
      // in any order, and decode matches on tags, not positions.
      override fun encode(writer: ProtoWriter, `value`: GetLandingScreenResponse) {
        if (value.header_component != null) HeaderComponent.ADAPTER.encodeWithTag(writer, 1, value.header_component)
        if (value.status_component != null) StatusComponent.ADAPTER.encodeWithTag(writer, 4, value.status_component)
        if (value.unlocked_rewards_component != null) UnlockedRewardsComponent.ADAPTER.encodeWithTag(writer, 3, value.unlocked_rewards_component)
        if (value.locked_rewards_component != null) LockedRewardsComponent.ADAPTER.encodeWithTag(writer, 5, value.locked_rewards_component)
        if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 6, value.tier)
        if (value.info_component != null) InfoComponent.ADAPTER.encodeWithTag(writer, 7, value.info_component)
        if (value.how_it_works_component != null) HowItWorksComponent.ADAPTER.encodeWithTag(writer, 9, value.how_it_works_component)
        if (value.orientation != null) Orientation.ADAPTER.encodeWithTag(writer, 10, value.orientation)
        if (value.help_deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.help_deeplink)
        if (value.help_screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.help_screen_name)
        // Unknown bytes go last, after all known fields, so unrecognized data read earlier is
        // passed through on re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // Issues the forward writes in reverse: unknown bytes, then 12, 11, 10, 9, 7, 6, 5, 3, 4, 1.
      // Since the writer prepends, the result reads 1, 4, 3, 5, … 12, then the unknown bytes,
      // exactly like the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetLandingScreenResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.help_screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.help_screen_name)
        if (value.help_deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.help_deeplink)
        if (value.orientation != null) Orientation.ADAPTER.encodeWithTag(writer, 10, value.orientation)
        if (value.how_it_works_component != null) HowItWorksComponent.ADAPTER.encodeWithTag(writer, 9, value.how_it_works_component)
        if (value.info_component != null) InfoComponent.ADAPTER.encodeWithTag(writer, 7, value.info_component)
        if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 6, value.tier)
        if (value.locked_rewards_component != null) LockedRewardsComponent.ADAPTER.encodeWithTag(writer, 5, value.locked_rewards_component)
        if (value.unlocked_rewards_component != null) UnlockedRewardsComponent.ADAPTER.encodeWithTag(writer, 3, value.unlocked_rewards_component)
        // Tag 4 is written after tag 3 here so that, once prepended, status still precedes
        // unlocked rewards as in the forward path.
        if (value.status_component != null) StatusComponent.ADAPTER.encodeWithTag(writer, 4, value.status_component)
        if (value.header_component != null) HeaderComponent.ADAPTER.encodeWithTag(writer, 1, value.header_component)
      }

      // Every local starts at its default, so a response with no tags decodes to
      // GetLandingScreenResponse(). No field claims tags 2 or 8, so those land in unknownFields.
      override fun decode(reader: ProtoReader): GetLandingScreenResponse {
        var header_component: HeaderComponent? = null
        var status_component: StatusComponent? = null
        var unlocked_rewards_component: UnlockedRewardsComponent? = null
        var locked_rewards_component: LockedRewardsComponent? = null
        var tier: Tier = Tier.TIER_UNKNOWN
        var info_component: InfoComponent? = null
        var how_it_works_component: HowItWorksComponent? = null
        var orientation: Orientation? = null
        var help_deeplink: String = ""
        var help_screen_name: String = ""
        // forEachTag walks the top-level tags and returns the unknown bytes gathered by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each component tag hands its length-delimited payload to that component's adapter. A
            // repeated tag replaces the earlier component rather than merging with it.
            1 -> header_component = HeaderComponent.ADAPTER.decode(reader)
            4 -> status_component = StatusComponent.ADAPTER.decode(reader)
            3 -> unlocked_rewards_component = UnlockedRewardsComponent.ADAPTER.decode(reader)
            5 -> locked_rewards_component = LockedRewardsComponent.ADAPTER.decode(reader)
            // If the tier number has no matching constant, tier stays as it was, and the number is
            // kept as a tag-6 varint.
            6 -> try {
              tier = Tier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> info_component = InfoComponent.ADAPTER.decode(reader)
            9 -> how_it_works_component = HowItWorksComponent.ADAPTER.decode(reader)
            10 -> orientation = Orientation.ADAPTER.decode(reader)
            11 -> help_deeplink = ProtoAdapter.STRING.decode(reader)
            12 -> help_screen_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the response from the decoded locals. Absent components stay null.
        return GetLandingScreenResponse(
          header_component = header_component,
          status_component = status_component,
          unlocked_rewards_component = unlocked_rewards_component,
          locked_rewards_component = locked_rewards_component,
          tier = tier,
          info_component = info_component,
          how_it_works_component = how_it_works_component,
          orientation = orientation,
          help_deeplink = help_deeplink,
          help_screen_name = help_screen_name,
          unknownFields = unknownFields
        )
      }

      // Redacts every present component through its adapter and clears the root's unknown bytes.
      // tier, help_deeplink and help_screen_name are left untouched.
      override fun redact(`value`: GetLandingScreenResponse): GetLandingScreenResponse = value.copy(
        header_component = value.header_component?.let(HeaderComponent.ADAPTER::redact),
        status_component = value.status_component?.let(StatusComponent.ADAPTER::redact),
        unlocked_rewards_component = value.unlocked_rewards_component?.let(UnlockedRewardsComponent.ADAPTER::redact),
        locked_rewards_component = value.locked_rewards_component?.let(LockedRewardsComponent.ADAPTER::redact),
        info_component = value.info_component?.let(InfoComponent.ADAPTER::redact),
        how_it_works_component = value.how_it_works_component?.let(HowItWorksComponent.ADAPTER::redact),
        orientation = value.orientation?.let(Orientation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
