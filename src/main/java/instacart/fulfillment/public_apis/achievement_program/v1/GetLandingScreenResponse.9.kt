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
 * tier uses tag 6 and defaults to TIER_UNKNOWN when absent.
 */
class GetLandingScreenResponse(
    @field:WireField(tag = 6, adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Tier#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val tier: Tier = Tier.TIER_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) {

  /**
   * Only tags 1, 3 and 4 are read here. A tag-2 field on the wire goes into unknownFields rather
   * than being dropped.
   */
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
    @field:WireField(tag = 4, adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}UnlockedRewardsComponent${'$'}TierSection#ADAPTER",
        jsonName = "tierSections", label = WireField.Label.REPEATED, schemaIndex = 2)
    val tier_sections: List<TierSection> = immutableCopyOf("tier_sections", tier_sections)

    /**
     * This always throws. Use copy() to derive a changed instance.
     */
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UnlockedRewardsComponent) return false
      // Unknown fields count toward equality, so two messages with the same known fields but
      // different unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (header_ != other.header_) return false
      if (empty_rewards_state_text != other.empty_rewards_state_text) return false
      if (tier_sections != other.tier_sections) return false
      return true
    }

    override fun hashCode(): Int {
      // A cached value of 0 means not yet computed. A hash that really is 0 is simply recomputed
      // on each call.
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

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """header_=${sanitize(header_)}"""
      result += """empty_rewards_state_text=${sanitize(empty_rewards_state_text)}"""
      // Strings are always printed, even when empty, but an empty section list is left out.
      if (tier_sections.isNotEmpty()) result += """tier_sections=$tier_sections"""
      return result.joinToString(prefix = "UnlockedRewardsComponent{", separator = ", ", postfix = "}")
    }

    fun copy(
      header_: String = this.header_,
      empty_rewards_state_text: String = this.empty_rewards_state_text,
      tier_sections: List<TierSection> = this.tier_sections,
      unknownFields: ByteString = this.unknownFields,
    ): UnlockedRewardsComponent = UnlockedRewardsComponent(header_, empty_rewards_state_text,
        tier_sections, unknownFields)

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
        override fun encodedSize(`value`: UnlockedRewardsComponent): Int {
          // Unknown fields are written back verbatim, so their raw byte count is the starting
          // size.
          var size = value.unknownFields.size
          // Proto3 omits identity values, so an empty string adds no bytes. Decoding restores ""
          // as the default, so equality survives a round trip. This check must agree with the
          // matching one in both encode methods, or the size will not match the bytes written.
          if (value.header_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_)
          if (value.empty_rewards_state_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.empty_rewards_state_text)
          // Each section is written as its own tag-4 entry. An empty list adds zero bytes.
          size += TierSection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tier_sections)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: UnlockedRewardsComponent) {
          if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
          if (value.empty_rewards_state_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.empty_rewards_state_text)
          TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tier_sections)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go in descending tag order
        // with unknown fields first. The finished bytes then match the forward encoder: tags 1, 3,
        // 4, then unknown fields.
        override fun encode(writer: ReverseProtoWriter, `value`: UnlockedRewardsComponent) {
          writer.writeBytes(value.unknownFields)
          TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tier_sections)
          if (value.empty_rewards_state_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.empty_rewards_state_text)
          if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
        }

        override fun decode(reader: ProtoReader): UnlockedRewardsComponent {
          var header_: String = ""
          var empty_rewards_state_text: String = ""
          val tier_sections = mutableListOf<TierSection>()
          val token = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              // If tag 1 appears more than once, the last value wins.
              1 -> header_ = ProtoAdapter.STRING.decode(reader)
              3 -> empty_rewards_state_text = ProtoAdapter.STRING.decode(reader)
              // Every tag-4 occurrence appends one section, keeping wire order.
              4 -> tier_sections.add(TierSection.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The token ties this message to its unknown fields. Anything passed to readUnknownField
          // inside the loop is returned here.
          return UnlockedRewardsComponent(
            header_ = header_,
            empty_rewards_state_text = empty_rewards_state_text,
            tier_sections = tier_sections,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Unknown fields are cleared because their contents cannot be checked for redaction.
        // Strings are kept unchanged, while each section goes through its own adapter's redact.
        override fun redact(`value`: UnlockedRewardsComponent): UnlockedRewardsComponent =
            value.copy(
          tier_sections = value.tier_sections.redactElements(TierSection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    /**
     * One row of text tagged with a tier, with an optional sheet.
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
      @Deprecated(message = "Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InformationRow) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (tier != other.tier) return false
        if (information_sheet != other.information_sheet) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + tier.hashCode()
          // A null sheet contributes 0, so rows without a sheet still hash consistently.
          result = result * 37 + (information_sheet?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """text=${sanitize(text)}"""
        result += """tier=$tier"""
        // A null sheet is left out of the text rather than printed as null.
        if (information_sheet != null) result += """information_sheet=$information_sheet"""
        return result.joinToString(prefix = "InformationRow{", separator = ", ", postfix = "}")
      }

      fun copy(
        text: String = this.text,
        tier: Tier = this.tier,
        information_sheet: InformationSheet? = this.information_sheet,
        unknownFields: ByteString = this.unknownFields,
      ): InformationRow = InformationRow(text, tier, information_sheet, unknownFields)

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
          override fun encodedSize(`value`: InformationRow): Int {
            var size = value.unknownFields.size
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            // TIER_UNKNOWN is the enum's identity value, so it is not written, and a missing tag 2
            // decodes back to it.
            if (value.tier != Tier.TIER_UNKNOWN) size += Tier.ADAPTER.encodedSizeWithTag(2,
                value.tier)
            if (value.information_sheet != null) size +=
                InformationSheet.ADAPTER.encodedSizeWithTag(3, value.information_sheet)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: InformationRow) {
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 2, value.tier)
            if (value.information_sheet != null) InformationSheet.ADAPTER.encodeWithTag(writer, 3,
                value.information_sheet)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: InformationRow) {
            writer.writeBytes(value.unknownFields)
            if (value.information_sheet != null) InformationSheet.ADAPTER.encodeWithTag(writer, 3,
                value.information_sheet)
            if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 2, value.tier)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          }

          override fun decode(reader: ProtoReader): InformationRow {
            var text: String = ""
            var tier: Tier = Tier.TIER_UNKNOWN
            var information_sheet: InformationSheet? = null
            val token = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> text = ProtoAdapter.STRING.decode(reader)
                // A tier number this build has no constant for is kept as an unknown varint
                // instead of failing the decode. tier stays TIER_UNKNOWN, and re-encoding writes
                // the original number back out from unknownFields.
                2 -> try {
                  tier = Tier.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // If tag 3 appears more than once, only the last sheet is kept.
                3 -> information_sheet = InformationSheet.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return InformationRow(
              text = text,
              tier = tier,
              information_sheet = information_sheet,
              unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
          }

          // A nested sheet is redacted only when present, and unknown fields are cleared for the
          // same reason as in the enclosing component.
          override fun redact(`value`: InformationRow): InformationRow = value.copy(
            information_sheet = value.information_sheet?.let(InformationSheet.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  public companion object
}
