/*
 * Defines a landing-screen protobuf response as immutable Wire messages: a top-level
 * GetLandingScreenResponse holding up to three optional sub-messages that share the oneof name
 * "component", plus a nested LockedRewardsComponent with its Reward and TierSection children. Each
 * class pairs its properties with a companion ProtoAdapter. The adapter's decode walks wire tags
 * with ProtoReader.forEachTag, keeps unrecognised tags as unknownFields and calls the constructor,
 * while encode and encodedSize go field by field and hand nested messages to the child class's
 * ADAPTER. Reward is used twice, directly in LockedRewardsComponent.rewards and inside each
 * TierSection. Redaction walks the same tree, emptying unknownFields at every level, and values
 * change only through copy because newBuilder always throws.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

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
import okio.ByteString

public class GetLandingScreenResponse(
  @field:WireField(
    tag = 62,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.ListAchievementStatsComponents#ADAPTER",
    schemaIndex = 11,
    oneofName = "component",
  )
  public val list_achievement_stats: ListAchievementStatsComponents? = null,
  @field:WireField(
    tag = 63,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.ListAchievementRewardsProgressComponent#ADAPTER",
    schemaIndex = 12,
    oneofName = "component",
  )
  public val list_achievement_rewards_progress: ListAchievementRewardsProgressComponent? = null,
  @field:WireField(
    tag = 64,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}LockedRewardsComponent#ADAPTER",
    schemaIndex = 13,
    oneofName = "component",
  )
  public val locked_rewards_component: LockedRewardsComponent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, and the HIDDEN deprecation keeps Kotlin callers from reaching
   * it, so new values come from the constructor or from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to this object's current value, so callers override only the fields
   * they name and get a new instance while this one is left as it was.
   */
  public fun copy(
    list_achievement_stats: ListAchievementStatsComponents? = this.list_achievement_stats,
    list_achievement_rewards_progress: ListAchievementRewardsProgressComponent? =
        this.list_achievement_rewards_progress,
    locked_rewards_component: LockedRewardsComponent? = this.locked_rewards_component,
    unknownFields: ByteString = this.unknownFields,
  ): GetLandingScreenResponse = GetLandingScreenResponse(list_achievement_stats,
      list_achievement_rewards_progress, locked_rewards_component, unknownFields)

  /**
   * Holds a flat rewards list, a list of TierSection groups that each carry their own Reward list,
   * and a title. Tags 1 and 2 are repeated messages, and tag 3 is a proto3 string whose empty
   * value is never written.
   */
  public class LockedRewardsComponent(
    rewards: List<Reward> = emptyList(),
    tier_sections: List<TierSection> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val title: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<LockedRewardsComponent, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}LockedRewardsComponent${'$'}Reward#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    // The stored property is the result of immutableCopyOf applied to the constructor argument,
    // with the field name passed first, and decode's mutable list comes in through this same step.
    public val rewards: List<Reward> = immutableCopyOf("rewards", rewards)

    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}LockedRewardsComponent${'$'}TierSection#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    // Built from the constructor argument the same way as rewards, and element order counts for
    // equals and hashCode.
    public val tier_sections: List<TierSection> = immutableCopyOf("tier_sections", tier_sections)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality covers unknownFields as well as the declared fields, so two values that differ only
    // in unrecognised bytes read from the wire are not equal, and lists are compared element by
    // element in order.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LockedRewardsComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (rewards != other.rewards) return false
      if (tier_sections != other.tier_sections) return false
      if (title != other.title) return false
      return true
    }

    // The hash is computed once and cached in Message's hashCode field, where 0 means not yet
    // computed, so a hash that comes out as 0 is recomputed on every call. The fold multiplies by
    // 37 before each field: with hashes 1, 2, 3, 4 the result is ((1*37+2)*37+3)*37+4 = 53506.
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

    public fun copy(
      rewards: List<Reward> = this.rewards,
      tier_sections: List<TierSection> = this.tier_sections,
      title: String = this.title,
      unknownFields: ByteString = this.unknownFields,
    ): LockedRewardsComponent = LockedRewardsComponent(rewards, tier_sections, title, unknownFields)

    // Carries four proto3 strings on tags 1 to 4. image_icon and deep_link_url declare camelCase
    // jsonName values, while title and content keep their field names in JSON.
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
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Uses the same rule as LockedRewardsComponent.equals: unknownFields is checked first, then
      // the four strings in tag order.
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

      // Uses the same caching and 37-multiplier fold as LockedRewardsComponent.hashCode, here over
      // five hashes.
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

      // Prints every field even when it is empty, passing each string through sanitize, giving the
      // form Reward{image_icon=..., title=..., content=..., deep_link_url=...}, and unknownFields
      // is not shown.
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """image_icon=${sanitize(image_icon)}"""
        result += """title=${sanitize(title)}"""
        result += """content=${sanitize(content)}"""
        result += """deep_link_url=${sanitize(deep_link_url)}"""
        return result.joinToString(prefix = "Reward{", separator = ", ", postfix = "}")
      }

      public fun copy(
        image_icon: String = this.image_icon,
        title: String = this.title,
        content: String = this.content,
        deep_link_url: String = this.deep_link_url,
        unknownFields: ByteString = this.unknownFields,
      ): Reward = Reward(image_icon, title, content, deep_link_url, unknownFields)

      public companion object {
        // Declared as a length-delimited adapter under the type URL shown, so an embedded Reward
        // is written as a tag, a byte length, then its own fields. Proto3 syntax is why the string
        // fields below are skipped when empty.
        @JvmField
        public val ADAPTER: ProtoAdapter<Reward> = object : ProtoAdapter<Reward>(
          FieldEncoding.LENGTH_DELIMITED, 
          Reward::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.LockedRewardsComponent.Reward", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // This must agree byte for byte with both encode methods, because the writer uses this
          // size as the length prefix of an embedded Reward. Every tag here is below 16, so each
          // key takes one byte: a content of "abc" with all else empty costs 1 key byte, 1 length
          // byte and 3 data bytes, 5 in total plus unknownFields.size.
          public override fun encodedSize(`value`: Reward): Int {
            var size = value.unknownFields.size
            if (value.image_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_icon)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
            if (value.deep_link_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                value.deep_link_url)
            return size
          }

          // Tags are written in ascending order and the saved unknown bytes go last, so a value
          // that is decoded and then encoded again keeps the fields it did not recognise.
          public override fun encode(writer: ProtoWriter, value: Reward) {
            if (value.image_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_icon)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.deep_link_url)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer from the end backwards, so the steps run opposite
          // to the forward encode. Writing unknownFields first and tag 1 last yields the same byte
          // layout as the forward path.
          public override fun encode(writer: ReverseProtoWriter, value: Reward) {
            writer.writeBytes(value.unknownFields)
            if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.deep_link_url)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.image_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_icon)
          }

          // Any field missing from the input stays "", which matches the empty strings encode
          // skips. forEachTag returns the bytes of every tag routed to readUnknownField, and these
          // become unknownFields. If a tag appears twice, the later value replaces the earlier
          // one.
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

          // Only the unrecognised bytes are dropped, and the four strings carry no redaction
          // marking, so they are kept unchanged.
          public override fun redact(`value`: Reward): Reward = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixes the serial version used when an instance is written with Java serialization.
        private const val serialVersionUID: Long = 0L
      }
    }

    // Groups a list of Reward under a title, and its rewards use the same Reward adapter as
    // LockedRewardsComponent.rewards, so both lists share one wire form.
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
      @field:WireField(
        tag = 1,
        adapter =
            "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}LockedRewardsComponent${'$'}Reward#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
      )
      /**
       * Built from the constructor argument through immutableCopyOf, the same way as
       * LockedRewardsComponent.rewards.
       */
      public val rewards: List<Reward> = immutableCopyOf("rewards", rewards)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TierSection) return false
        if (unknownFields != other.unknownFields) return false
        if (rewards != other.rewards) return false
        if (title != other.title) return false
        return true
      }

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
       * The rewards entry is left out when the list is empty, but title is always printed. A
       * non-empty list prints through each Reward.toString, as in
       * TierSection{rewards=[Reward{...}], title=...}.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (rewards.isNotEmpty()) result += """rewards=$rewards"""
        result += """title=${sanitize(title)}"""
        return result.joinToString(prefix = "TierSection{", separator = ", ", postfix = "}")
      }

      public fun copy(
        rewards: List<Reward> = this.rewards,
        title: String = this.title,
        unknownFields: ByteString = this.unknownFields,
      ): TierSection = TierSection(rewards, title, unknownFields)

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
          // The repeated adapter adds one tagged, length-prefixed entry per Reward and nothing for
          // an empty list. Repeated messages are not packed, so two rewards cost two keys and two
          // length prefixes.
          public override fun encodedSize(`value`: TierSection): Int {
            var size = value.unknownFields.size
            size += Reward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rewards)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            return size
          }

          // Each Reward becomes its own tag-1 field in list order, ahead of the title.
          public override fun encode(writer: ProtoWriter, value: TierSection) {
            Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            writer.writeBytes(value.unknownFields)
          }

          // Reverses the forward steps, and the repeated adapter keeps list elements in their
          // original order in the finished bytes.
          public override fun encode(writer: ReverseProtoWriter, value: TierSection) {
            writer.writeBytes(value.unknownFields)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
          }

          // Every tag-1 entry is appended in arrival order, so tags 1 and 2 may interleave and
          // still yield all rewards, while title keeps the last tag-2 value it sees.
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

          // Each Reward is redacted through its own adapter, which clears that element's
          // unknownFields, and then this level's unknownFields are cleared while the title is
          // kept.
          public override fun redact(`value`: TierSection): TierSection = value.copy(
            rewards = value.rewards.redactElements(Reward.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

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
        // Sums both repeated lists and the title. With two rewards, one tier section and an empty
        // title, the result is two tag-1 entries plus one tag-2 entry plus unknownFields.size,
        // with nothing for the title.
        public override fun encodedSize(`value`: LockedRewardsComponent): Int {
          var size = value.unknownFields.size
          size += Reward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rewards)
          size += TierSection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.tier_sections)
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: LockedRewardsComponent) {
          Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
          TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tier_sections)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          writer.writeBytes(value.unknownFields)
        }

        // Writes the title, then the tier sections, then the rewards, which reproduces the forward
        // byte order of tags 1, 2, 3 followed by the unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, value: LockedRewardsComponent) {
          writer.writeBytes(value.unknownFields)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tier_sections)
          Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
        }

        // rewards and tier_sections collect entries as they arrive, so a tag-1 entry that comes
        // after a tag-2 entry still lands in rewards.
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

        // Recurses into both lists element by element. Each TierSection redaction in turn redacts
        // its own rewards, so unknownFields are emptied through the whole tree while the strings
        // stay.
        public override fun redact(`value`: LockedRewardsComponent): LockedRewardsComponent =
            value.copy(
          rewards = value.rewards.redactElements(Reward.ADAPTER),
          tier_sections = value.tier_sections.redactElements(TierSection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetLandingScreenResponse> = object :
        ProtoAdapter<GetLandingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLandingScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // A null component adds nothing, because encodedSizeWithTag returns 0 for null. Tags 62 to
      // 64 need two-byte keys: tag 64 gives (64 << 3) | 2 = 514, which is over 127 and so takes
      // two varint bytes, one more than the keys in the nested messages.
      public override fun encodedSize(`value`: GetLandingScreenResponse): Int {
        var size = value.unknownFields.size
        size += ListAchievementStatsComponents.ADAPTER.encodedSizeWithTag(62, value.list_achievement_stats)
        size += ListAchievementRewardsProgressComponent.ADAPTER.encodedSizeWithTag(63,
            value.list_achievement_rewards_progress)
        size += LockedRewardsComponent.ADAPTER.encodedSizeWithTag(64, value.locked_rewards_component)
        return size
      }

      // Each non-null component is written under its own tag, and encodeWithTag skips nulls. If
      // more than one component is set, all of them are written.
      public override fun encode(writer: ProtoWriter, value: GetLandingScreenResponse) {
        ListAchievementStatsComponents.ADAPTER.encodeWithTag(writer, 62, value.list_achievement_stats)
        ListAchievementRewardsProgressComponent.ADAPTER.encodeWithTag(writer, 63,
            value.list_achievement_rewards_progress)
        LockedRewardsComponent.ADAPTER.encodeWithTag(writer, 64, value.locked_rewards_component)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse of the forward order, so the output again reads 62, 63, 64, then the
      // unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, value: GetLandingScreenResponse) {
        writer.writeBytes(value.unknownFields)
        LockedRewardsComponent.ADAPTER.encodeWithTag(writer, 64, value.locked_rewards_component)
        ListAchievementRewardsProgressComponent.ADAPTER.encodeWithTag(writer, 63,
            value.list_achievement_rewards_progress)
        ListAchievementStatsComponents.ADAPTER.encodeWithTag(writer, 62, value.list_achievement_stats)
      }

      // All three components start null and stay null unless their tag appears. Any other tag,
      // including a component this class does not declare, is kept in unknownFields rather than
      // dropped.
      public override fun decode(reader: ProtoReader): GetLandingScreenResponse {
        var list_achievement_stats: ListAchievementStatsComponents? = null
        var list_achievement_rewards_progress: ListAchievementRewardsProgressComponent? = null
        var locked_rewards_component: LockedRewardsComponent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            62 -> list_achievement_stats = ListAchievementStatsComponents.ADAPTER.decode(reader)
            63 -> list_achievement_rewards_progress =
                ListAchievementRewardsProgressComponent.ADAPTER.decode(reader)
            64 -> locked_rewards_component = LockedRewardsComponent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetLandingScreenResponse(
          list_achievement_stats = list_achievement_stats,
          list_achievement_rewards_progress = list_achievement_rewards_progress,
          locked_rewards_component = locked_rewards_component,
          unknownFields = unknownFields
        )
      }

      // Each present component is redacted through its own adapter, and the safe call leaves
      // absent ones null, while unknownFields at this level are cleared.
      public override fun redact(`value`: GetLandingScreenResponse): GetLandingScreenResponse =
          value.copy(
        list_achievement_stats = value.list_achievement_stats?.let(ListAchievementStatsComponents.ADAPTER::redact),
        list_achievement_rewards_progress =
            value.list_achievement_rewards_progress?.let(ListAchievementRewardsProgressComponent.ADAPTER::redact),
        locked_rewards_component =
            value.locked_rewards_component?.let(LockedRewardsComponent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
