package instacart.fulfillment.public_apis.achievement_program.v1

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Declares no fields of its own, so every field present on the wire survives only as
 * unknownFields. Equality and re-encoding depend entirely on those bytes.
 */
public class GetLandingScreenResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public class UnlockedRewardsComponent(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<UnlockedRewardsComponent, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public class Reward(
      image_icon: String = "",
      title: String = "",
      content: String = "",
      deep_link_url: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Reward, Nothing>(ADAPTER, unknownFields) {
      // The JSON name is the camelCase form; fields whose proto name is already a single word need
      // no jsonName.
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "imageIcon",
        schemaIndex = 0
      )
      @JvmField
      public val image_icon: String = image_icon

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      @JvmField
      public val title: String = title

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
      )
      @JvmField
      public val content: String = content

      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deepLinkUrl",
        schemaIndex = 3
      )
      @JvmField
      public val deep_link_url: String = deep_link_url

      @Deprecated(message = "Builders are deprecated")
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reward) return false
        // unknownFields take part in equality, so two messages with the same known fields but
        // different extra bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (image_icon != other.image_icon) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (deep_link_url != other.deep_link_url) return false
        return true
      }

      public override fun hashCode(): Int {
        // The hash is cached in super.hashCode with 0 meaning not yet computed, so a message whose
        // hash really is 0 recomputes it on every call.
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

      public override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize is applied to strings before they are joined into the text.
        result += """image_icon=${sanitize(image_icon)}"""
        result += """title=${sanitize(title)}"""
        result += """content=${sanitize(content)}"""
        result += """deep_link_url=${sanitize(deep_link_url)}"""
        return result.joinToString(prefix = "Reward{", separator = ", ", postfix = "}")
      }

      // unknownFields carry over unless passed explicitly, so a copy still re-encodes fields this
      // class doesn't know about.
      public fun copy(
        image_icon: String = this.image_icon,
        title: String = this.title,
        content: String = this.content,
        deep_link_url: String = this.deep_link_url,
        unknownFields: ByteString = this.unknownFields
      ): Reward = Reward(image_icon, title, content, deep_link_url, unknownFields)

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
          // Must use the same skip conditions as both encode overloads, or the length prefix the
          // parent writes won't match the bytes that follow.
          override fun encodedSize(`value`: Reward): Int {
            var size = value.unknownFields.size
            // Proto3 OMIT_IDENTITY: an empty string is never written, so "" and an absent field
            // look the same on the wire and both decode to "". For image_icon = "abc" this adds 5
            // bytes: a one-byte key (1 shl 3 or 2 = 10), a one-byte length and 3 bytes of text.
            if (value.image_icon != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_icon)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.content != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
            if (value.deep_link_url != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.deep_link_url)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Reward) {
            if (value.image_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.image_icon)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.deep_link_url)
            // Unknown fields are appended after the known ones, so fields this class doesn't know
            // about still make the round trip.
            writer.writeBytes(value.unknownFields)
          }

          // Writes back to front, so the unknown fields go first to land last and the tags run 4
          // down to 1; the bytes then match the forward encode exactly.
          override fun encode(writer: ReverseProtoWriter, `value`: Reward) {
            writer.writeBytes(value.unknownFields)
            if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.deep_link_url)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.image_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.image_icon)
          }

          override fun decode(reader: ProtoReader): Reward {
            var image_icon: String = ""
            var title: String = ""
            var content: String = ""
            var deep_link_url: String = ""
            // A repeated tag overwrites the earlier value, so the last occurrence wins. Any other
            // tag is kept as raw bytes in unknownFields and written back out on encode.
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

          // Only unknownFields are cleared; no string field is marked redacted, so all four values
          // stay as they were.
          override fun redact(`value`: Reward): Reward = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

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
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      @JvmField
      public val title: String = title

      /**
       * Tag 1 is declared after title (tag 2); schemaIndex 0 keeps the schema order regardless of
       * declaration order.
       */
      @field:WireField(
        tag = 1,
        adapter =
            "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}UnlockedRewardsComponent${'$'}Reward#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
      )
      /**
       * Stores an immutable copy, so later changes to the caller's list don't show up in this
       * message.
       */
      @JvmField
      public val rewards: List<Reward> = immutableCopyOf("rewards", rewards)

      @Deprecated(message = "Builders are deprecated")
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TierSection) return false
        if (unknownFields != other.unknownFields) return false
        if (rewards != other.rewards) return false
        if (title != other.title) return false
        if (information_row != other.information_row) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + rewards.hashCode()
          result = result * 37 + title.hashCode()
          // A null information_row contributes 0, so null and present rows hash differently only
          // through the row's own hash.
          result = result * 37 + (information_row?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty rewards and a null information_row are left out of the text, but title is always
        // printed, even when empty.
        if (rewards.isNotEmpty()) result += """rewards=$rewards"""
        result += """title=${sanitize(title)}"""
        if (information_row != null) result += """information_row=$information_row"""
        return result.joinToString(prefix = "TierSection{", separator = ", ", postfix = "}")
      }

      public fun copy(
        rewards: List<Reward> = this.rewards,
        title: String = this.title,
        information_row: InformationRow? = this.information_row,
        unknownFields: ByteString = this.unknownFields
      ): TierSection = TierSection(rewards, title, information_row, unknownFields)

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
          override fun encodedSize(`value`: TierSection): Int {
            var size = value.unknownFields.size
            // No empty check is needed: an empty list adds nothing. Each reward is written as its
            // own tag-1 record.
            size += Reward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rewards)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.information_row != null) size +=
                InformationRow.ADAPTER.encodedSizeWithTag(3, value.information_row)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: TierSection) {
            Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.information_row != null) InformationRow.ADAPTER.encodeWithTag(writer, 3,
                value.information_row)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: TierSection) {
            writer.writeBytes(value.unknownFields)
            if (value.information_row != null) InformationRow.ADAPTER.encodeWithTag(writer, 3,
                value.information_row)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            Reward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rewards)
          }

          override fun decode(reader: ProtoReader): TierSection {
            val rewards = mutableListOf<Reward>()
            var title: String = ""
            var information_row: InformationRow? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Every tag-1 record appends one reward, so wire order becomes list order and
                // duplicates are kept.
                1 -> rewards.add(Reward.ADAPTER.decode(reader))
                2 -> title = ProtoAdapter.STRING.decode(reader)
                // A second tag-3 record replaces the first; the two are not merged.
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

          // Redacts each reward and the information row too, so unknown bytes are dropped at every
          // nesting level, not just this one.
          override fun redact(`value`: TierSection): TierSection = value.copy(
            rewards = value.rewards.redactElements(Reward.ADAPTER),
            information_row = value.information_row?.let(InformationRow.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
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
        // No known fields, so the size is just the kept unknown bytes.
        override fun encodedSize(`value`: UnlockedRewardsComponent): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, `value`: UnlockedRewardsComponent) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: UnlockedRewardsComponent) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): UnlockedRewardsComponent {
          // Every tag is unknown here; all of them are captured as raw bytes.
          val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
          return UnlockedRewardsComponent(unknownFields = unknownFields)
        }

        // With no known fields, redacting drops everything and yields an empty message.
        override fun redact(`value`: UnlockedRewardsComponent): UnlockedRewardsComponent =
            UnlockedRewardsComponent(unknownFields = ByteString.EMPTY)
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetLandingScreenResponse> = object :
        ProtoAdapter<GetLandingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLandingScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      override fun encodedSize(`value`: GetLandingScreenResponse): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GetLandingScreenResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetLandingScreenResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetLandingScreenResponse {
        // Every tag is kept as unknown bytes, so decode followed by encode gives back the input
        // fields.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return GetLandingScreenResponse(unknownFields = unknownFields)
      }

      override fun redact(`value`: GetLandingScreenResponse): GetLandingScreenResponse =
          GetLandingScreenResponse(unknownFields = ByteString.EMPTY)
    }
  }
}
