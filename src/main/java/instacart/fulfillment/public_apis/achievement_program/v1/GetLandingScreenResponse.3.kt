/*
 * Models an achievement program's landing-screen response as immutable protobuf messages. It
 * includes a nested how-it-works section whose ordered instruction lines each carry icon text, a
 * title and HTML content. Each message class pairs its value fields with a companion ADAPTER that
 * sizes, encodes, decodes and redacts it, and the outer adapter reaches nested ones through the
 * ADAPTER fields named in each WireField annotation. Decoding collects tags the schema does not
 * know into unknownFields, and both encoders write those bytes back after the known fields, so
 * they survive a decode-and-encode round trip. Values change only through copy, since newBuilder
 * always throws.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.instacart.fulfillment.public_apis.common.v1.Link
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

/**
 * Scalar fields marked OMIT_IDENTITY treat their default, such as TAB_VARIANT_UNSPECIFIED or the
 * empty subtitle, as absent on the wire. The message-typed components and the sign-up Link carry
 * no such label and use null to mean the field was not sent. Tags run from 3 to 8, each with a
 * schemaIndex one lower.
 */
public class GetLandingScreenResponse(
  @field:WireField(
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}TabVariant#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    tag = 3,
  )
  public val current_tab_variant: TabVariant = TabVariant.TAB_VARIANT_UNSPECIFIED,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    tag = 4,
  )
  public val current_tab_subtitle: String = "",
  @field:WireField(
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}InstructionStepsComponent#ADAPTER",
    schemaIndex = 4,
    tag = 5,
  )
  public val landing_instructions_component: InstructionStepsComponent? = null,
  @field:WireField(
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}OfferOverviewComponent#ADAPTER",
    schemaIndex = 5,
    tag = 6,
  )
  public val offer_overview_component: OfferOverviewComponent? = null,
  @field:WireField(
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}HowItWorksComponent#ADAPTER",
    schemaIndex = 6,
    tag = 7,
  )
  public val how_it_works_component: HowItWorksComponent? = null,
  @field:WireField(
    adapter = "com.instacart.fulfillment.public_apis.common.v1.Link#ADAPTER",
    schemaIndex = 7,
    tag = 8,
  )
  public val sign_up_for_iap_cta: Link? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {
  // Holds a section title and an ordered list of InstructionLine entries; an empty title and an
  // empty list are both left off the wire, so a component decoded from no bytes equals
  // HowItWorksComponent().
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
     * Because the field is REPEATED, every element goes out under its own tag 2 key and decoding
     * appends elements in arrival order; jsonName gives the camel-case key used for JSON.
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
     * The property is set from immutableCopyOf applied to the constructor argument, not from the
     * argument directly, and equals, hashCode, toString and every adapter path read this property.
     */
    public val instruction_lines: List<InstructionLine> = immutableCopyOf("instruction_lines",
        instruction_lines)

    /**
     * Always throws AssertionError in this build; make changed values with copy instead.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(title = "X") keeps the same
     * instruction_lines and unknownFields and only replaces the title.
     */
    public fun copy(
      title: String = this.title,
      instruction_lines: List<InstructionLine> = this.instruction_lines,
      unknownFields: ByteString = this.unknownFields,
    ): HowItWorksComponent = HowItWorksComponent(title, instruction_lines, unknownFields)

    /**
     * Equal only when unknown bytes, title and the element-wise list all match, so a decoded
     * message carrying an extra unknown tag differs from one built by hand with the same known
     * fields.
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
     * Caches the combined hash in the inherited hashCode field after the first call; a combined
     * value of exactly 0 is not remembered and is recomputed on each call. Fields fold in with
     * factor 37, unknownFields first.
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
     * Strings go through sanitize, the title is always shown even when empty, and the list is
     * shown only when it has elements, so a component with no lines prints just its title.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      if (instruction_lines.isNotEmpty()) result += """instruction_lines=$instruction_lines"""
      return result.joinToString(prefix = "HowItWorksComponent{", separator = ", ", postfix = "}")
    }

    /**
     * One step of the how-it-works list: three strings tagged 1 to 3, each omitted from the wire
     * when empty, with camel-case JSON names given only for icon_text and content_html.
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
       * Always throws, like the outer component's newBuilder; use copy.
       */
      @Deprecated("Builders are deprecated and only available in a javaInterop build")
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Each argument defaults to the current value, so changing one string leaves the other two
       * and unknownFields as they are.
       */
      public fun copy(
        icon_text: String = this.icon_text,
        title: String = this.title,
        content_html: String = this.content_html,
        unknownFields: ByteString = this.unknownFields,
      ): InstructionLine = InstructionLine(icon_text, title, content_html, unknownFields)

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
       * Same caching rule as the outer hashCode, folding unknownFields, icon_text, title and
       * content_html in that order.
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
       * Unlike the outer toString, all three strings are always listed, even when empty, each
       * passed through sanitize.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """icon_text=${sanitize(icon_text)}"""
        result += """title=${sanitize(title)}"""
        result += """content_html=${sanitize(content_html)}"""
        return result.joinToString(prefix = "InstructionLine{", separator = ", ", postfix = "}")
      }

      public companion object {
        /**
         * Describes a length-delimited PROTO_3 message, identified by its type URL and the .proto
         * file it belongs to.
         */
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
          // Starts from the raw unknown bytes and adds each non-empty string with its key and
          // length prefix; a title of "Go" on tag 2 adds 1 key byte, 1 length byte and 2 content
          // bytes, 4 in all. It must skip exactly the fields encode skips, because a parent writer
          // uses this size as the length prefix.
          public override fun encodedSize(`value`: InstructionLine): Int {
            var size = value.unknownFields.size
            if (value.icon_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.icon_text)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.content_html != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                value.content_html)
            return size
          }

          // Writes tags 1, 2, 3 in order, then the unknown bytes, skipping empty strings just as
          // encodedSize does.
          public override fun encode(writer: ProtoWriter, `value`: InstructionLine): Unit {
            if (value.icon_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_text)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.content_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.content_html)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds output from the end backward, so the steps run opposite to
          // the forward encode: unknown bytes first, then tags 3, 2, 1, giving the same byte
          // layout.
          public override fun encode(writer: ReverseProtoWriter, `value`: InstructionLine): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.content_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.content_html)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.icon_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_text)
          }

          // Every field starts at its proto3 default, so a tag missing from the input leaves an
          // empty string; if a tag repeats, the later value overwrites the earlier one.
          public override fun decode(reader: ProtoReader): InstructionLine {
            var icon_text: String = ""
            var title: String = ""
            var content_html: String = ""
            // forEachTag reads tags until the message ends and returns the bytes of every tag
            // handed to readUnknownField, which become unknownFields.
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

          // No field here is marked redacted, so redaction only drops the unknown bytes and keeps
          // all three strings.
          public override fun redact(`value`: InstructionLine): InstructionLine = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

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
        // The list adds nothing when empty; otherwise each element costs its own tag 2 key, a
        // length prefix and that element's encodedSize.
        public override fun encodedSize(`value`: HowItWorksComponent): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          size += InstructionLine.ADAPTER.asRepeated().encodedSizeWithTag(2,
              value.instruction_lines)
          return size
        }

        // Title first, then each list element in order under tag 2, then the unknown bytes; the
        // order matches encodedSize's accounting.
        public override fun encode(writer: ProtoWriter, `value`: HowItWorksComponent): Unit {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          InstructionLine.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instruction_lines)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode step by step in reverse, unknown bytes, then the list, then
        // the title, so ReverseProtoWriter yields the same final layout.
        public override fun encode(writer: ReverseProtoWriter, `value`: HowItWorksComponent): Unit {
          writer.writeBytes(value.unknownFields)
          InstructionLine.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instruction_lines)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Title defaults to empty. Each tag 2 occurrence decodes one nested InstructionLine and
        // appends it, so three tag 2 entries yield a three-element list in input order.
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

        // Redacts each element through InstructionLine.ADAPTER, which clears that element's
        // unknown bytes, and clears this component's unknown bytes too; the title and the number
        // of lines stay the same.
        public override fun redact(`value`: HowItWorksComponent): HowItWorksComponent = value.copy(
          instruction_lines = value.instruction_lines.redactElements(InstructionLine.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
