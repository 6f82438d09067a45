/*
 * Defines the landing screen payload as immutable protobuf messages and converts them to and from
 * the wire format with the Wire library. The top-level response holds two repeated lists, sections
 * and landing components. The nested rewards component bundles reward items, text fields, an
 * optional header action and an optional information sheet, and that sheet holds both plain
 * strings and nullable wrapped strings. Each type's companion ADAPTER sizes, writes, reads and
 * redacts one message, calling the adapters of nested types for each child, so one encode or
 * decode walks the whole tree. Tags that are not recognized while reading are kept as
 * unknownFields and written back after the known fields, while redaction drops them.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.utils_and_components.domain_component.v1.LandingComponent
import okio.ByteString

/**
 * Both lists default to empty, not null. Tag 12 is declared first here but is written after tag 9,
 * because the adapter emits fields in ascending tag order. The ${'$'} in the adapter strings
 * yields a literal dollar sign, which gives each nested class its JVM binary name, such as
 * GetLandingScreenResponse$ScreenSection.
 */
class GetLandingScreenResponse(
  @field:WireField(
      tag = 12,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}ScreenSection#ADAPTER",
      label = WireField.Label.REPEATED,
  )
  val sections: List<ScreenSection> = emptyList(),
  @field:WireField(
      tag = 9,
      adapter = "instacart.fulfillment.public_apis.utils_and_components.domain_component.v1.LandingComponent#ADAPTER",
      label = WireField.Label.REPEATED,
  )
  val components: List<LandingComponent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {

  /**
   * Calling this always throws AssertionError, so instances must come from the constructor or from
   * decoding, and this class defines no copy method.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // Field annotations refer to adapters by a "Class#ADAPTER" string, so this field must keep its
    // name. @JvmField exposes it to Java as a static field rather than through a getter.
    @JvmField
    val ADAPTER: ProtoAdapter<GetLandingScreenResponse> = object : ProtoAdapter<GetLandingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetLandingScreenResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto",
    ) {
      // This must add up to exactly what encode writes, because an enclosing message uses this
      // number as the length prefix, and a mismatch corrupts every byte that follows.
      override fun encodedSize(value: GetLandingScreenResponse): Int {
        // Unknown fields are counted at their raw byte length because they are written back
        // verbatim.
        var size = value.unknownFields.size
        // A repeated size sums each element's tag, length prefix and body, so an empty list adds
        // 0.
        size += LandingComponent.ADAPTER.asRepeated().encodedSizeWithTag(9, value.components)
        size += ScreenSection.ADAPTER.asRepeated().encodedSizeWithTag(12, value.sections)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetLandingScreenResponse) {
        // Each component becomes its own tag-9 record, so an empty list writes nothing at all.
        LandingComponent.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.components)
        ScreenSection.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.sections)
        // Preserved unknown bytes go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Fields are read in whatever order they arrive. Repeated tags append, so tag-9 and tag-12
      // records may be interleaved and still land in their own lists in arrival order.
      override fun decode(reader: ProtoReader): GetLandingScreenResponse {
        val sections = mutableListOf<ScreenSection>()
        val components = mutableListOf<LandingComponent>()
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields after
        // the loop, which closes this message's bounds inside any enclosing one.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of this message's bytes, which is not necessarily the
          // end of the whole input.
          if (tag == -1) break
          // Any tag other than 9 or 12 is skipped by readUnknownField and buffered, so it survives
          // a later re-encode.
          when (tag) {
            9 -> components.add(LandingComponent.ADAPTER.decode(reader))
            12 -> sections.add(ScreenSection.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // This returns the unknown tags skipped above as one ByteString, which is empty if there
        // were none.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GetLandingScreenResponse(
          sections = sections,
          components = components,
          unknownFields = unknownFields,
        )
      }

      // Redaction applies each element's own adapter to both lists and discards unknown fields,
      // whose content cannot be inspected.
      override fun redact(value: GetLandingScreenResponse): GetLandingScreenResponse = GetLandingScreenResponse(
        sections = value.sections.redactElements(ScreenSection.ADAPTER),
        components = value.components.redactElements(LandingComponent.ADAPTER),
        unknownFields = ByteString.EMPTY,
      )
    }

    // This is the fixed serialization version for the Serializable Message base.
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Every scalar field is OMIT_IDENTITY, meaning a value equal to its default (false or the empty
   * string) is not written, so after a round trip it cannot be told apart from an unset field. The
   * two message-typed fields are nullable, and null means the field is absent.
   */
  class UnlockedRewardsComponent(
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Reward#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    val items: List<Reward> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val show_coming_soon_tag: Boolean = false,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val section_title: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val section_subtitle: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val section_tooltip_link: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val coming_soon_reward: String = "",
    @field:WireField(
        tag = 8,
        adapter = "instacart.fulfillment.public_apis.utils_and_components.domain_component.v1.LandingComponent${'$'}Action#ADAPTER",
    )
    val section_header_action: LandingComponent.Action? = null,
    @field:WireField(
        tag = 10,
        adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}UnlockedRewardsComponent${'$'}InformationSheet#ADAPTER",
    )
    val information_sheet: InformationSheet? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val section_title_text_style: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UnlockedRewardsComponent, Nothing>(ADAPTER, unknownFields) {

    // Like the outer stub, this always throws, so build instances with the constructor.
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
      // The adapter's encode and encodedSize test the same default checks field by field and must
      // stay in step.
      @JvmField
      val ADAPTER: ProtoAdapter<UnlockedRewardsComponent> = object : ProtoAdapter<UnlockedRewardsComponent>(
        FieldEncoding.LENGTH_DELIMITED,
        UnlockedRewardsComponent::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.UnlockedRewardsComponent",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto",
      ) {
        // Each default check here mirrors one in encode. For example, an empty section_title adds
        // 0 bytes here and writes no tag 1 there, which keeps the length prefix correct.
        override fun encodedSize(value: UnlockedRewardsComponent): Int {
          var size = value.unknownFields.size
          // A section_title of "Rewards" (7 UTF-8 bytes) costs 1 key byte for tag 1, 1 length byte
          // and 7 content bytes, 9 bytes in all.
          if (value.section_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.section_title)
          size += Reward.ADAPTER.asRepeated().encodedSizeWithTag(3, value.items)
          if (value.section_subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.section_subtitle)
          // A true flag costs 2 bytes: one for the tag 5 key and one for the varint 1.
          if (value.show_coming_soon_tag != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_coming_soon_tag)
          if (value.section_tooltip_link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.section_tooltip_link)
          if (value.coming_soon_reward != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.coming_soon_reward)
          // A non-null action is counted as its own nested size plus a tag and length prefix,
          // while null adds nothing.
          if (value.section_header_action != null) size += LandingComponent.Action.ADAPTER.encodedSizeWithTag(8, value.section_header_action)
          if (value.information_sheet != null) size += InformationSheet.ADAPTER.encodedSizeWithTag(10, value.information_sheet)
          if (value.section_title_text_style != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.section_title_text_style)
          return size
        }

        // Fields go out in ascending tag order 1, 3, 4, 5, 6, 7, 8, 10, 11, and tags 2 and 9 are
        // not used by this message.
        override fun encode(writer: ProtoWriter, value: UnlockedRewardsComponent) {
          if (value.section_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.section_title)
          // An empty items list writes nothing; otherwise each Reward becomes a separate tag-3
          // record.
          Reward.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.items)
          if (value.section_subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.section_subtitle)
          if (value.show_coming_soon_tag != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_coming_soon_tag)
          if (value.section_tooltip_link != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.section_tooltip_link)
          if (value.coming_soon_reward != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.coming_soon_reward)
          if (value.section_header_action != null) LandingComponent.Action.ADAPTER.encodeWithTag(writer, 8, value.section_header_action)
          if (value.information_sheet != null) InformationSheet.ADAPTER.encodeWithTag(writer, 10, value.information_sheet)
          if (value.section_title_text_style != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.section_title_text_style)
          writer.writeBytes(value.unknownFields)
        }

        // Every local starts at the value that encode omits, so a missing tag decodes to the same
        // default.
        override fun decode(reader: ProtoReader): UnlockedRewardsComponent {
          val items = mutableListOf<Reward>()
          var show_coming_soon_tag: Boolean = false
          var section_title: String = ""
          var section_subtitle: String = ""
          var section_tooltip_link: String = ""
          var coming_soon_reward: String = ""
          var section_header_action: LandingComponent.Action? = null
          var information_sheet: InformationSheet? = null
          var section_title_text_style: String = ""
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // If a scalar tag appears more than once, the later value replaces the earlier one.
              1 -> section_title = ProtoAdapter.STRING.decode(reader)
              3 -> items.add(Reward.ADAPTER.decode(reader))
              4 -> section_subtitle = ProtoAdapter.STRING.decode(reader)
              5 -> show_coming_soon_tag = ProtoAdapter.BOOL.decode(reader)
              6 -> section_tooltip_link = ProtoAdapter.STRING.decode(reader)
              7 -> coming_soon_reward = ProtoAdapter.STRING.decode(reader)
              // A second tag-8 record replaces the earlier action here instead of being merged
              // with it, and tag 10 behaves the same way.
              8 -> section_header_action = LandingComponent.Action.ADAPTER.decode(reader)
              10 -> information_sheet = InformationSheet.ADAPTER.decode(reader)
              11 -> section_title_text_style = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Unknown tags skipped in the loop come back here as raw bytes for the new instance.
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return UnlockedRewardsComponent(
            items = items,
            show_coming_soon_tag = show_coming_soon_tag,
            section_title = section_title,
            section_subtitle = section_subtitle,
            section_tooltip_link = section_tooltip_link,
            coming_soon_reward = coming_soon_reward,
            section_header_action = section_header_action,
            information_sheet = information_sheet,
            section_title_text_style = section_title_text_style,
            unknownFields = unknownFields,
          )
        }

        // Only items, section_header_action and information_sheet pass through their adapters'
        // redact. The string and boolean fields are copied unchanged, and unknown fields are
        // dropped.
        override fun redact(value: UnlockedRewardsComponent): UnlockedRewardsComponent = UnlockedRewardsComponent(
          items = value.items.redactElements(Reward.ADAPTER),
          show_coming_soon_tag = value.show_coming_soon_tag,
          section_title = value.section_title,
          section_subtitle = value.section_subtitle,
          section_tooltip_link = value.section_tooltip_link,
          coming_soon_reward = value.coming_soon_reward,
          section_header_action = value.section_header_action?.let { LandingComponent.Action.ADAPTER.redact(it) },
          information_sheet = value.information_sheet?.let { InformationSheet.ADAPTER.redact(it) },
          section_title_text_style = value.section_title_text_style,
          unknownFields = ByteString.EMPTY,
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    // Title, description and close button text are plain strings omitted when empty.
    // learn_more_text and learn_more_link use the StringValue wrapper, where null means absent and
    // an empty string is still written, so learn_more_text = "" encodes as a tag-4 record and
    // decodes back to "" rather than null. jsonName gives the camel-case JSON key where set, and
    // schemaIndex follows declaration order.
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

      @Deprecated(message = "Builders are deprecated")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Two sheets are equal only if their unknown bytes and all five fields match. A sheet
       * carrying unknown bytes therefore never equals one with the same fields but none.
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
        // Zero doubles as the not-yet-computed marker, so a sheet whose hash really is 0
        // recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each field is folded in with a multiplier of 37, so the position of a value matters,
          // and swapping the title and description values generally changes the result.
          result = result * 37 + title.hashCode()
          result = result * 37 + description.hashCode()
          result = result * 37 + close_button_text.hashCode()
          // A null wrapper contributes 0, and "".hashCode() is also 0, so null and an empty string
          // hash alike while equals still tells them apart.
          result = result * 37 + (learn_more_text?.hashCode() ?: 0)
          result = result * 37 + (learn_more_link?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = ArrayList<String>()
        // Plain strings pass through sanitize. The nullable ones are appended as they are and left
        // out entirely when null.
        result.add("title=" + sanitize(title))
        result.add("description=" + sanitize(description))
        result.add("close_button_text=" + sanitize(close_button_text))
        if (learn_more_text != null) result.add("learn_more_text=" + learn_more_text)
        if (learn_more_link != null) result.add("learn_more_link=" + learn_more_link)
        return result.joinToString(separator = ", ", prefix = "InformationSheet{", postfix = "}")
      }

      /**
       * Any argument left out keeps the current value, and passing learn_more_text = null clears
       * it back to absent.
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

      companion object {
        // The information_sheet field of UnlockedRewardsComponent finds this adapter through its
        // "InformationSheet#ADAPTER" string, so the name must stay.
        @JvmField
        val ADAPTER: ProtoAdapter<InformationSheet> = object : ProtoAdapter<InformationSheet>(
          FieldEncoding.LENGTH_DELIMITED,
          InformationSheet::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.UnlockedRewardsComponent.InformationSheet",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto",
        ) {
          // For tags 4 and 5 the size includes the wrapper message's own nested length, unlike the
          // plain string tags.
          override fun encodedSize(value: InformationSheet): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
            if (value.close_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.close_button_text)
            // An empty but non-null string is still counted here, matching encode, which writes it
            // too.
            if (value.learn_more_text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.learn_more_text)
            if (value.learn_more_link != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.learn_more_link)
            return size
          }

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
            // The reverse writer builds bytes from back to front, so writing unknownFields first
            // places them at the end, and the result matches the forward encode byte for byte.
            writer.writeBytes(value.unknownFields)
            if (value.learn_more_link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.learn_more_link)
            if (value.learn_more_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.learn_more_text)
            if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.close_button_text)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          }

          // The wrapper fields stay null unless tag 4 or 5 actually arrives, which is how absent
          // is told apart from an empty string.
          override fun decode(reader: ProtoReader): InformationSheet {
            var title: String = ""
            var description: String = ""
            var close_button_text: String = ""
            var learn_more_text: String? = null
            var learn_more_link: String? = null
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              if (tag == -1) break
              when (tag) {
                1 -> title = ProtoAdapter.STRING.decode(reader)
                2 -> description = ProtoAdapter.STRING.decode(reader)
                3 -> close_button_text = ProtoAdapter.STRING.decode(reader)
                4 -> learn_more_text = ProtoAdapter.STRING_VALUE.decode(reader)
                5 -> learn_more_link = ProtoAdapter.STRING_VALUE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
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

          // copy keeps title, description and close_button_text unchanged. Each present wrapper
          // string goes through STRING_VALUE's redact, null stays null, and unknown fields are
          // cleared.
          override fun redact(value: InformationSheet): InformationSheet = value.copy(
            learn_more_text = value.learn_more_text?.let { ProtoAdapter.STRING_VALUE.redact(it) },
            learn_more_link = value.learn_more_link?.let { ProtoAdapter.STRING_VALUE.redact(it) },
            unknownFields = ByteString.EMPTY,
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }
}
