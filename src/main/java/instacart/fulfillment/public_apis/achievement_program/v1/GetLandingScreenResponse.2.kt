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
 * Field order follows schemaIndex, not tag number, so tag 4 sits before tag 3. Tags 2 and 8 are
 * not used here. With OMIT_IDENTITY, a null component or an empty string is not written to the
 * wire, so it reads back as the same default.
 */
public class GetLandingScreenResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}" +
        "HeaderComponent#ADAPTER",
    schemaIndex = 0,
    jsonName = "headerComponent",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val header_component: HeaderComponent? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}" +
        "StatusComponent#ADAPTER",
    schemaIndex = 1,
    jsonName = "statusComponent",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val status_component: StatusComponent? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}" +
        "UnlockedRewardsComponent#ADAPTER",
    schemaIndex = 2,
    jsonName = "unlockedRewardsComponent",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val unlocked_rewards_component: UnlockedRewardsComponent? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}" +
        "LockedRewardsComponent#ADAPTER",
    schemaIndex = 3,
    jsonName = "lockedRewardsComponent",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val locked_rewards_component: LockedRewardsComponent? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Tier#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val tier: Tier = Tier.TIER_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}" +
        "InfoComponent#ADAPTER",
    schemaIndex = 5,
    jsonName = "infoComponent",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val info_component: InfoComponent? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}" +
        "HowItWorksComponent#ADAPTER",
    schemaIndex = 6,
    jsonName = "howItWorksComponent",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val how_it_works_component: HowItWorksComponent? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}" +
        "Orientation#ADAPTER",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val orientation: Orientation? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 8,
    jsonName = "helpDeeplink",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val help_deeplink: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 9,
    jsonName = "helpScreenName",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val help_screen_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {
  // Calling this always throws AssertionError. To change a value, build a new instance instead.
  @Deprecated("Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLandingScreenResponse) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognized bytes are not equal.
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

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose real hash is 0 is simply recomputed on each call, which still gives the right
    // answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 + field hash, and Int overflow wraps silently. A null component
      // adds 0.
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
      hashCode = result
    }
    return result
  }

  // Null components are left out, but tier and both strings always appear, even at their defaults.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_component != null) result += """header_component=$header_component"""
    if (status_component != null) result += """status_component=$status_component"""
    if (unlocked_rewards_component != null) result +=
        """unlocked_rewards_component=$unlocked_rewards_component"""
    if (locked_rewards_component != null) result +=
        """locked_rewards_component=$locked_rewards_component"""
    result += """tier=$tier"""
    if (info_component != null) result += """info_component=$info_component"""
    if (how_it_works_component != null) result +=
        """how_it_works_component=$how_it_works_component"""
    if (orientation != null) result += """orientation=$orientation"""
    // Strings go through sanitize rather than being interpolated raw.
    result += """help_deeplink=${sanitize(help_deeplink)}"""
    result += """help_screen_name=${sanitize(help_screen_name)}"""
    return result.joinToString(prefix = "GetLandingScreenResponse{", separator = ", ", postfix = "}")
  }

  // Each scalar field defaults to its proto3 identity value: "" or TIER_UNKNOWN.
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
    @Deprecated("Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HeaderComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (tier != other.tier) return false
      return true
    }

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

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      result += """tier=$tier"""
      return result.joinToString(prefix = "HeaderComponent{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown fields are carried over unless replaced, so a copy re-encodes bytes it does not
     * understand.
     */
    public fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      tier: Tier = this.tier,
      unknownFields: ByteString = this.unknownFields,
    ): HeaderComponent = HeaderComponent(title, subtitle, tier, unknownFields)

    public companion object {
      private const val serialVersionUID: Long = 0L

      // WireField annotations find this adapter by the name "…HeaderComponent#ADAPTER", so it has
      // to keep that name.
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
        public override fun encodedSize(`value`: HeaderComponent): Int {
          // Unknown fields are added first because both encode paths write them as well. For
          // example, a title of "Hi" adds 1 key byte, 1 length byte and 2 data bytes, which is 4.
          var size = value.unknownFields.size
          // The default checks here must match encode exactly. Otherwise the length prefix of an
          // enclosing message disagrees with the bytes actually written.
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          if (value.tier != Tier.TIER_UNKNOWN) size += Tier.ADAPTER.encodedSizeWithTag(3, value.tier)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: HeaderComponent) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 3, value.tier)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills the buffer from back to front, so the steps run in reverse. The
        // output still has tags 1, 2, 3 first and unknown fields last.
        public override fun encode(writer: ReverseProtoWriter, `value`: HeaderComponent) {
          writer.writeBytes(value.unknownFields)
          if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 3, value.tier)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        public override fun decode(reader: ProtoReader): HeaderComponent {
          var title: String = ""
          var subtitle: String = ""
          var tier: Tier = Tier.TIER_UNKNOWN
          // If a tag appears more than once, the last value wins. Unlisted tags are kept in
          // unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              // An enum number this build does not know leaves tier at TIER_UNKNOWN. The raw
              // number is stored as a varint unknown field so it survives re-encoding.
              3 -> try {
                tier = Tier.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return HeaderComponent(
            title = title,
            subtitle = subtitle,
            tier = tier,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are dropped here. No field is marked redacted, so title, subtitle
        // and tier are kept as they are.
        public override fun redact(`value`: HeaderComponent): HeaderComponent = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
