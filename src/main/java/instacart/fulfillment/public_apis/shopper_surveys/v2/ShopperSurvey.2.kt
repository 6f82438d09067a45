package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

// This file shows one part of the ShopperSurvey class: the nested message that holds the
// block and report screens for a customer-blocking follow-up. The rest of the class lives
// in other files, including the constructors, fields and ADAPTER objects of ShopperSurvey
// and FollowupSelectOrderScreen. Members used here but declared elsewhere:
//   public val block_acknowledgement_screen_single: BlockAcknowledgementScreen?
//   public val block_acknowledgement_screen_multi: BlockAcknowledgementScreen?
//   public val report_confirmation_screen_single: ReportConfirmationScreen?
//   public val report_confirmation_screen_multi: ReportConfirmationScreen?
//   class BlockAcknowledgementScreen : Message
//   class ReportConfirmationScreen : Message
public class ShopperSurvey : Message<ShopperSurvey, Nothing> {
  public class FollowupSelectOrderScreen : Message<FollowupSelectOrderScreen, Nothing> {
    /**
     * Text and screens for blocking a customer: two strings and four optional nested screens.
     * Every field may be left at its default. A value with all defaults encodes to nothing but its
     * unknown fields.
     */
    public class BlockCustomerParameters(
      never_match_again_checkbox_text: String = "",
      comment_required_text: String = "",
      block_acknowledgement_screen_single: BlockAcknowledgementScreen? = null,
      block_acknowledgement_screen_multi: BlockAcknowledgementScreen? = null,
      report_confirmation_screen_single: ReportConfirmationScreen? = null,
      report_confirmation_screen_multi: ReportConfirmationScreen? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<BlockCustomerParameters, Nothing>(ADAPTER, unknownFields) {
      /**
       * With OMIT_IDENTITY, an empty string is never written to the wire, and a missing tag
       * decodes back to the empty default.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "neverMatchAgainCheckboxText",
        schemaIndex = 0,
      )
      public val never_match_again_checkbox_text: String = never_match_again_checkbox_text

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "commentRequiredText",
        schemaIndex = 1,
      )
      public val comment_required_text: String = comment_required_text

      /**
       * This always throws. Build new values with the constructor or with copy.
       */
      @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BlockCustomerParameters) return false
        // Unknown fields take part in equality. Two values with the same known fields but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (never_match_again_checkbox_text != other.never_match_again_checkbox_text) return false
        if (comment_required_text != other.comment_required_text) return false
        if (block_acknowledgement_screen_single != other.block_acknowledgement_screen_single) return false
        if (block_acknowledgement_screen_multi != other.block_acknowledgement_screen_multi) return false
        if (report_confirmation_screen_single != other.report_confirmation_screen_single) return false
        if (report_confirmation_screen_multi != other.report_confirmation_screen_multi) return false
        return true
      }

      override fun hashCode(): Int {
        // A cached value of 0 means not yet computed. A value whose hash really is 0 is recomputed
        // on every call, which costs time but gives the same answer.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each step multiplies by 37 and adds the next field. A null screen adds 0, the same as
          // a screen whose own hash is 0.
          result = result * 37 + never_match_again_checkbox_text.hashCode()
          result = result * 37 + comment_required_text.hashCode()
          result = result * 37 + (block_acknowledgement_screen_single?.hashCode() ?: 0)
          result = result * 37 + (block_acknowledgement_screen_multi?.hashCode() ?: 0)
          result = result * 37 + (report_confirmation_screen_single?.hashCode() ?: 0)
          result = result * 37 + (report_confirmation_screen_multi?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings are always listed, even when empty, while screens appear only when
        // non-null.
        result += """never_match_again_checkbox_text=${sanitize(never_match_again_checkbox_text)}"""
        result += """comment_required_text=${sanitize(comment_required_text)}"""
        if (block_acknowledgement_screen_single != null) result += """block_acknowledgement_screen_single=$block_acknowledgement_screen_single"""
        if (block_acknowledgement_screen_multi != null) result += """block_acknowledgement_screen_multi=$block_acknowledgement_screen_multi"""
        if (report_confirmation_screen_single != null) result += """report_confirmation_screen_single=$report_confirmation_screen_single"""
        if (report_confirmation_screen_multi != null) result += """report_confirmation_screen_multi=$report_confirmation_screen_multi"""
        return result.joinToString(prefix = "BlockCustomerParameters{", separator = ", ", postfix = "}")
      }

      /**
       * Arguments not given keep this instance's values. The same screen objects are passed on,
       * not rebuilt.
       */
      public fun copy(
        never_match_again_checkbox_text: String = this.never_match_again_checkbox_text,
        comment_required_text: String = this.comment_required_text,
        block_acknowledgement_screen_single: BlockAcknowledgementScreen? =
            this.block_acknowledgement_screen_single,
        block_acknowledgement_screen_multi: BlockAcknowledgementScreen? =
            this.block_acknowledgement_screen_multi,
        report_confirmation_screen_single: ReportConfirmationScreen? =
            this.report_confirmation_screen_single,
        report_confirmation_screen_multi: ReportConfirmationScreen? =
            this.report_confirmation_screen_multi,
        unknownFields: ByteString = this.unknownFields,
      ): BlockCustomerParameters = BlockCustomerParameters(
        never_match_again_checkbox_text = never_match_again_checkbox_text,
        comment_required_text = comment_required_text,
        block_acknowledgement_screen_single = block_acknowledgement_screen_single,
        block_acknowledgement_screen_multi = block_acknowledgement_screen_multi,
        report_confirmation_screen_single = report_confirmation_screen_single,
        report_confirmation_screen_multi = report_confirmation_screen_multi,
        unknownFields = unknownFields
      )

      public companion object {
        // @JvmField exposes the adapter as a static field for Java callers. It is declared
        // length-delimited and proto3, which is what encode and decode assume.
        @JvmField
        public val ADAPTER: ProtoAdapter<BlockCustomerParameters> = object :
            ProtoAdapter<BlockCustomerParameters>(
          FieldEncoding.LENGTH_DELIMITED, 
          BlockCustomerParameters::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
        ) {
          override fun encodedSize(value: BlockCustomerParameters): Int {
            // This must skip exactly what encode skips, so empty strings and null screens add no
            // bytes. Unknown fields count at their raw length because they are written back as
            // they are. If this drifts from encode, the length prefix written for this message
            // will not match its bytes.
            var size = value.unknownFields.size
            if (value.never_match_again_checkbox_text != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.never_match_again_checkbox_text)
            if (value.comment_required_text != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.comment_required_text)
            if (value.block_acknowledgement_screen_single != null) size += BlockAcknowledgementScreen.ADAPTER.encodedSizeWithTag(3, value.block_acknowledgement_screen_single)
            if (value.block_acknowledgement_screen_multi != null) size += BlockAcknowledgementScreen.ADAPTER.encodedSizeWithTag(4, value.block_acknowledgement_screen_multi)
            if (value.report_confirmation_screen_single != null) size += ReportConfirmationScreen.ADAPTER.encodedSizeWithTag(5, value.report_confirmation_screen_single)
            if (value.report_confirmation_screen_multi != null) size += ReportConfirmationScreen.ADAPTER.encodedSizeWithTag(6, value.report_confirmation_screen_multi)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: BlockCustomerParameters) {
            if (value.never_match_again_checkbox_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.never_match_again_checkbox_text)
            if (value.comment_required_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment_required_text)
            if (value.block_acknowledgement_screen_single != null) BlockAcknowledgementScreen.ADAPTER.encodeWithTag(writer, 3, value.block_acknowledgement_screen_single)
            if (value.block_acknowledgement_screen_multi != null) BlockAcknowledgementScreen.ADAPTER.encodeWithTag(writer, 4, value.block_acknowledgement_screen_multi)
            if (value.report_confirmation_screen_single != null) ReportConfirmationScreen.ADAPTER.encodeWithTag(writer, 5, value.report_confirmation_screen_single)
            if (value.report_confirmation_screen_multi != null) ReportConfirmationScreen.ADAPTER.encodeWithTag(writer, 6, value.report_confirmation_screen_multi)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer from the end, so unknown fields go in first and
          // tags run from 6 down to 1. The finished bytes then match the forward encode: tags 1 to
          // 6, then the unknown fields.
          override fun encode(writer: ReverseProtoWriter, `value`: BlockCustomerParameters) {
            writer.writeBytes(value.unknownFields)
            if (value.report_confirmation_screen_multi != null) ReportConfirmationScreen.ADAPTER.encodeWithTag(writer, 6, value.report_confirmation_screen_multi)
            if (value.report_confirmation_screen_single != null) ReportConfirmationScreen.ADAPTER.encodeWithTag(writer, 5, value.report_confirmation_screen_single)
            if (value.block_acknowledgement_screen_multi != null) BlockAcknowledgementScreen.ADAPTER.encodeWithTag(writer, 4, value.block_acknowledgement_screen_multi)
            if (value.block_acknowledgement_screen_single != null) BlockAcknowledgementScreen.ADAPTER.encodeWithTag(writer, 3, value.block_acknowledgement_screen_single)
            if (value.comment_required_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment_required_text)
            if (value.never_match_again_checkbox_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.never_match_again_checkbox_text)
          }

          override fun decode(reader: ProtoReader): BlockCustomerParameters {
            // These starting values are the proto3 defaults, so an absent field decodes the same
            // as one that was written out empty.
            var never_match_again_checkbox_text: String = ""
            var comment_required_text: String = ""
            var block_acknowledgement_screen_single: BlockAcknowledgementScreen? = null
            var block_acknowledgement_screen_multi: BlockAcknowledgementScreen? = null
            var report_confirmation_screen_single: ReportConfirmationScreen? = null
            var report_confirmation_screen_multi: ReportConfirmationScreen? = null
            // forEachTag gathers every tag not matched below into the returned unknownFields, so
            // fields this schema does not know survive a decode and re-encode.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // If a tag repeats, the later value overwrites the earlier one. A repeated screen
                // tag replaces the earlier screen instead of merging into it.
                1 -> never_match_again_checkbox_text = ProtoAdapter.STRING.decode(reader)
                2 -> comment_required_text = ProtoAdapter.STRING.decode(reader)
                3 -> block_acknowledgement_screen_single = BlockAcknowledgementScreen.ADAPTER.decode(reader)
                4 -> block_acknowledgement_screen_multi = BlockAcknowledgementScreen.ADAPTER.decode(reader)
                5 -> report_confirmation_screen_single = ReportConfirmationScreen.ADAPTER.decode(reader)
                6 -> report_confirmation_screen_multi = ReportConfirmationScreen.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return BlockCustomerParameters(
              never_match_again_checkbox_text = never_match_again_checkbox_text,
              comment_required_text = comment_required_text,
              block_acknowledgement_screen_single = block_acknowledgement_screen_single,
              block_acknowledgement_screen_multi = block_acknowledgement_screen_multi,
              report_confirmation_screen_single = report_confirmation_screen_single,
              report_confirmation_screen_multi = report_confirmation_screen_multi,
              unknownFields = unknownFields
            )
          }

          // Both strings pass through unchanged, and each present screen is redacted by its own
          // adapter. Unknown fields are dropped, since their contents cannot be checked.
          override fun redact(`value`: BlockCustomerParameters): BlockCustomerParameters = value.copy(
            block_acknowledgement_screen_single = value.block_acknowledgement_screen_single?.let(BlockAcknowledgementScreen.ADAPTER::redact),
            block_acknowledgement_screen_multi = value.block_acknowledgement_screen_multi?.let(BlockAcknowledgementScreen.ADAPTER::redact),
            report_confirmation_screen_single = value.report_confirmation_screen_single?.let(ReportConfirmationScreen.ADAPTER::redact),
            report_confirmation_screen_multi = value.report_confirmation_screen_multi?.let(ReportConfirmationScreen.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }
  }
}
