package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Proto3 response message. Any component left null is absent on the wire, and every value is set
 * through the constructor or copy.
 */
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

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLandingScreenResponse) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unknown data are not equal.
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

  // The hash is cached in super.hashCode, and 0 means "not yet computed". A message whose hash
  // really is 0 is recomputed on every call. Int overflow wraps; for example, a running 5 followed
  // by a field hash of 2 gives 5 * 37 + 2 = 187.
  override fun hashCode(): Int {
    var result = super.hashCode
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
      super.hashCode = result
    }
    return result
  }

  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

  // Fields at their default are left out, and the two strings go through sanitize before they are
  // shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_component != null) result += """header_component=$header_component"""
    if (status_component != null) result += """status_component=$status_component"""
    if (unlocked_rewards_component != null) result += """unlocked_rewards_component=$unlocked_rewards_component"""
    if (locked_rewards_component != null) result += """locked_rewards_component=$locked_rewards_component"""
    if (tier != Tier.TIER_UNKNOWN) result += """tier=$tier"""
    if (info_component != null) result += """info_component=$info_component"""
    if (how_it_works_component != null) result += """how_it_works_component=$how_it_works_component"""
    if (orientation != null) result += """orientation=$orientation"""
    if (help_deeplink != "") result += """help_deeplink=${sanitize(help_deeplink)}"""
    if (help_screen_name != "") result += """help_screen_name=${sanitize(help_screen_name)}"""
    return result.joinToString(prefix = "GetLandingScreenResponse{", separator = ", ", postfix = "}")
  }

  // This replaces newBuilder, which always throws. Any argument left out keeps this instance's
  // value, including unknownFields.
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

  companion object {
    // Fixed at 0 so the serialized form stays the same as long as the class shape does not change.
    private const val serialVersionUID: Long = 0L

    // The type URL and proto path given here identify this message outside Kotlin, so they must
    // change only together with the schema.
    @JvmField
    val ADAPTER: ProtoAdapter<GetLandingScreenResponse> = object : ProtoAdapter<GetLandingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLandingScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // This must count exactly what encode writes, skipping the same defaults, or the length
      // prefix written for an enclosing message will be wrong.
      override fun encodedSize(`value`: GetLandingScreenResponse): Int {
        var size = value.unknownFields.size
        if (value.header_component != null) size += HeaderComponent.ADAPTER.encodedSizeWithTag(1, value.header_component)
        if (value.status_component != null) size += StatusComponent.ADAPTER.encodedSizeWithTag(4, value.status_component)
        if (value.unlocked_rewards_component != null) size += UnlockedRewardsComponent.ADAPTER.encodedSizeWithTag(3, value.unlocked_rewards_component)
        if (value.locked_rewards_component != null) size += LockedRewardsComponent.ADAPTER.encodedSizeWithTag(5, value.locked_rewards_component)
        if (value.tier != Tier.TIER_UNKNOWN) size += Tier.ADAPTER.encodedSizeWithTag(6, value.tier)
        if (value.info_component != null) size += InfoComponent.ADAPTER.encodedSizeWithTag(7, value.info_component)
        if (value.how_it_works_component != null) size += HowItWorksComponent.ADAPTER.encodedSizeWithTag(9, value.how_it_works_component)
        if (value.orientation != null) size += Orientation.ADAPTER.encodedSizeWithTag(10, value.orientation)
        // For example, help_deeplink "ab" costs 4 bytes: one key byte (11 << 3 | 2 = 90), one
        // length byte and two data bytes.
        if (value.help_deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.help_deeplink)
        if (value.help_screen_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.help_screen_name)
        return size
      }

      // Fields are written in schema order, not tag order, so tag 4 comes before tag 3. Every
      // field equal to its default (null, "" or TIER_UNKNOWN) is skipped, so these values never
      // reach the wire.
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
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends each write, so unknown fields go first and the fields run from
      // highest schema index to lowest; the finished bytes then match the forward encode, with
      // unknown fields last and tag 4 ahead of tag 3.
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
        if (value.status_component != null) StatusComponent.ADAPTER.encodeWithTag(writer, 4, value.status_component)
        if (value.header_component != null) HeaderComponent.ADAPTER.encodeWithTag(writer, 1, value.header_component)
      }

      // Fields start at the same defaults the constructor uses, so an absent field and one sent
      // with its default value decode the same way, for example "" for help_deeplink.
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
        // A tag seen twice is assigned again, so the last value wins and nested messages are
        // replaced, not merged. Tags not handled here are kept in unknownFields, so a re-encode
        // writes them again.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header_component = HeaderComponent.ADAPTER.decode(reader)
            4 -> status_component = StatusComponent.ADAPTER.decode(reader)
            3 -> unlocked_rewards_component = UnlockedRewardsComponent.ADAPTER.decode(reader)
            5 -> locked_rewards_component = LockedRewardsComponent.ADAPTER.decode(reader)
            // An enum number with no Tier constant does not fail the decode. tier keeps its
            // earlier value, which is TIER_UNKNOWN if tag 6 has not been seen yet.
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

      // Nested messages are redacted in turn, while tier and both strings are kept unchanged.
      // Clearing unknownFields also drops any Tier numbers that were kept there during decode.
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
