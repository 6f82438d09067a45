package instacart.fulfillment.public_apis.shopper_surveys.v2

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import okio.ByteString

/**
 * Top-level message whose only known field is title, under tag 3.
 */
class ShopperSurvey(
  title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperSurvey, Nothing>(ADAPTER, unknownFields) {
  /**
   * Screen holding a title and a subtitle under tags 1 and 2. Both default to "".
   */
  class FollowupSelectOrderScreen(
    title: String = "",
    subtitle: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FollowupSelectOrderScreen, Nothing>(ADAPTER, unknownFields) {
    /**
     * Carries no fields of its own and only preserves whatever tags arrive.
     */
    class BlockCustomerParameters(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<BlockCustomerParameters, Nothing>(ADAPTER, unknownFields) {
      /**
       * Confirmation content with a title, a subtitle, ordered line items and the close button
       * text. Every string defaults to "" and is omitted on the wire when empty.
       */
      class ReportConfirmationScreen(
        title: String = "",
        subtitle: String = "",
        line_items: List<LineItem> = emptyList(),
        close_button_text: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<ReportConfirmationScreen, Nothing>(ADAPTER, unknownFields) {
        /**
         * One row of the confirmation screen, made of an icon and a text. Both fields are optional
         * on the wire and default to IDS_ICONS_UNKNOWN and "".
         */
        class LineItem(
          icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
          text: String = "",
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
          @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
          )
          val icon: IDSIcons = icon

          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
          )
          val text: String = text

          /**
           * Builders are unavailable in this build, and calling this always throws. Use copy to
           * derive a changed message.
           */
          @Deprecated("Builders are deprecated and only available in a javaInterop build")
          override fun newBuilder(): Nothing = throw
              AssertionError("Builders are deprecated and only available in a javaInterop build; " +
              "see https://square.github.io/wire/wire_compiler/#kotlin")

          /**
           * Identity is checked first as a shortcut, then the type, then each field in turn.
           */
          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is LineItem) return false
            // unknownFields take part in equality. Two messages with equal known fields but
            // different preserved bytes are not equal.
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            if (text != other.text) return false
            return true
          }

          override fun hashCode(): Int {
            // hashCode caches the result, and 0 means not yet computed. A message whose hash
            // really is 0 is recomputed on every call, which is still correct, only slower. The
            // cache works because every field is a val.
            var result = hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + icon.hashCode()
              result = result * 37 + text.hashCode()
              hashCode = result
            }
            return result
          }

          override fun toString(): String {
            val result = mutableListOf<String>()
            result += """icon=$icon"""
            // Strings pass through sanitize before they are joined, so separators inside values do
            // not make the output ambiguous.
            result += """text=${sanitize(text)}"""
            return result.joinToString(prefix = "LineItem{", separator = ", ", postfix = "}")
          }

          /**
           * By default, copy carries over unknownFields, so values that are read, copied and
           * re-encoded keep fields this class does not know about.
           */
          fun copy(
            icon: IDSIcons = this.icon,
            text: String = this.text,
            unknownFields: ByteString = this.unknownFields,
          ): LineItem = LineItem(icon, text, unknownFields)

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<LineItem> =
                object : ProtoAdapter<LineItem>(
                  FieldEncoding.LENGTH_DELIMITED, 
                  LineItem::class, 
                  "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters.ReportConfirmationScreen.LineItem", 
                  Syntax.PROTO_3, 
                  null, 
                  "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
                ) {
                  override fun encodedSize(value: LineItem): Int {
                    var size = value.unknownFields.size
                    // Must skip exactly the fields that encode skips, or the declared length will
                    // not match the bytes written. For example, text "abc" adds 5 bytes: a
                    // one-byte key, a one-byte length and three bytes of data.
                    if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) size += IDSIcons.ADAPTER.encodedSizeWithTag(1, value.icon)
                    if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                    return size
                  }

                  override fun encode(writer: ProtoWriter, value: LineItem) {
                    if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                    // unknownFields go after the known fields, so preserved bytes follow the known
                    // tags in the output.
                    writer.writeBytes(value.unknownFields)
                  }

                  // Fields are written highest tag first because a reverse writer prepends, so the
                  // finished bytes come out in ascending tag order with unknown fields last, the
                  // same bytes as the forward encode. Keep this order the mirror image of the
                  // forward encode.
                  override fun encode(writer: ReverseProtoWriter, value: LineItem) {
                    writer.writeBytes(value.unknownFields)
                    if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                    if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1, value.icon)
                  }

                  override fun decode(reader: ProtoReader): LineItem {
                    var icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
                    var text: String = ""
                    // forEachTag collects every tag passed to readUnknownField or addUnknownField
                    // and returns those bytes when the message ends.
                    val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                        1 -> try {
                          icon = IDSIcons.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          // An icon number with no matching constant is not dropped. It is kept as
                          // a VARINT under tag 1 in unknownFields, so re-encoding still emits it,
                          // while icon stays IDS_ICONS_UNKNOWN.
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                      }
                    }
                    return LineItem(
                      icon = icon,
                      text = text,
                      unknownFields = unknownFields
                    )
                  }

                  // Only unknownFields are cleared. icon and text are kept because neither field
                  // is marked as redacted.
                  override fun redact(`value`: LineItem): LineItem = value.copy(
                    unknownFields = ByteString.EMPTY
                  )
                }

            // Kept fixed at 0 so serialized forms stay compatible as long as the fields are
            // unchanged.
            private const val serialVersionUID: Long = 0L
          }
        }

        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val title: String = title

        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        val subtitle: String = subtitle

        @field:WireField(
          tag = 3,
          adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters${'$'}ReportConfirmationScreen${'$'}LineItem#ADAPTER",
          label = WireField.Label.REPEATED,
          jsonName = "lineItems",
          schemaIndex = 2,
        )
        /**
         * The list goes through immutableCopyOf so later changes to the caller's list cannot alter
         * this message. The name is passed for error messages.
         */
        val line_items: List<LineItem> = immutableCopyOf("line_items", line_items)

        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "closeButtonText",
          schemaIndex = 3,
        )
        val close_button_text: String = close_button_text

        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ReportConfirmationScreen) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (subtitle != other.subtitle) return false
          if (line_items != other.line_items) return false
          if (close_button_text != other.close_button_text) return false
          return true
        }

        override fun hashCode(): Int {
          var result = hashCode
          // The hash covers unknownFields first, then each field in tag order, multiplying by 37
          // at each step. Int overflow simply wraps.
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + subtitle.hashCode()
            result = result * 37 + line_items.hashCode()
            result = result * 37 + close_button_text.hashCode()
            hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """title=${sanitize(title)}"""
          result += """subtitle=${sanitize(subtitle)}"""
          // line_items is left out of the text when empty, but the string fields always appear,
          // even when blank.
          if (line_items.isNotEmpty()) result += """line_items=$line_items"""
          result += """close_button_text=${sanitize(close_button_text)}"""
          return result.joinToString(prefix = "ReportConfirmationScreen{", separator = ", ", postfix = "}")
        }

        fun copy(
          title: String = this.title,
          subtitle: String = this.subtitle,
          line_items: List<LineItem> = this.line_items,
          close_button_text: String = this.close_button_text,
          unknownFields: ByteString = this.unknownFields,
        ): ReportConfirmationScreen = ReportConfirmationScreen(title, subtitle, line_items, close_button_text,
            unknownFields)

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ReportConfirmationScreen> =
              object : ProtoAdapter<ReportConfirmationScreen>(
                FieldEncoding.LENGTH_DELIMITED, 
                ReportConfirmationScreen::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters.ReportConfirmationScreen", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
              ) {
                override fun encodedSize(value: ReportConfirmationScreen): Int {
                  var size = value.unknownFields.size
                  if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                  if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
                  // An empty line_items adds 0 bytes and writes nothing. Each element is its own
                  // length-delimited tag 3 entry.
                  size += LineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.line_items)
                  if (value.close_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.close_button_text)
                  return size
                }

                override fun encode(writer: ProtoWriter, value: ReportConfirmationScreen) {
                  if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                  if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
                  LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.line_items)
                  if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.close_button_text)
                  writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: ReportConfirmationScreen) {
                  writer.writeBytes(value.unknownFields)
                  if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.close_button_text)
                  LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.line_items)
                  if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
                  if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                override fun decode(reader: ProtoReader): ReportConfirmationScreen {
                  var title: String = ""
                  var subtitle: String = ""
                  val line_items = mutableListOf<LineItem>()
                  var close_button_text: String = ""
                  val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                      1 -> title = ProtoAdapter.STRING.decode(reader)
                      2 -> subtitle = ProtoAdapter.STRING.decode(reader)
                      // Every tag 3 occurrence appends, so items keep wire order. Scalar fields,
                      // by contrast, keep only their last occurrence, since each one is
                      // reassigned.
                      3 -> line_items.add(LineItem.ADAPTER.decode(reader))
                      4 -> close_button_text = ProtoAdapter.STRING.decode(reader)
                      else -> reader.readUnknownField(tag)
                    }
                  }
                  return ReportConfirmationScreen(
                    title = title,
                    subtitle = subtitle,
                    line_items = line_items,
                    close_button_text = close_button_text,
                    unknownFields = unknownFields
                  )
                }

                // Each line item is redacted through its own adapter, which clears its
                // unknownFields as well.
                override fun redact(`value`: ReportConfirmationScreen): ReportConfirmationScreen =
                    value.copy(
                      line_items = value.line_items.redactElements(LineItem.ADAPTER),
                      unknownFields = ByteString.EMPTY
                    )
              }

          private const val serialVersionUID: Long = 0L
        }
      }

      @Deprecated("Builders are deprecated and only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(unknownFields: ByteString = this.unknownFields): BlockCustomerParameters =
          BlockCustomerParameters(unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BlockCustomerParameters> =
            object : ProtoAdapter<BlockCustomerParameters>(
              FieldEncoding.LENGTH_DELIMITED, 
              BlockCustomerParameters::class, 
              "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters", 
              Syntax.PROTO_3, 
              null, 
              "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
            ) {
              override fun encodedSize(value: BlockCustomerParameters): Int {
                var size = value.unknownFields.size
                return size
              }

              override fun encode(writer: ProtoWriter, value: BlockCustomerParameters) {
                writer.writeBytes(value.unknownFields)
              }

              override fun encode(writer: ReverseProtoWriter, value: BlockCustomerParameters) {
                writer.writeBytes(value.unknownFields)
              }

              override fun decode(reader: ProtoReader): BlockCustomerParameters {
                // This message declares no fields, so every tag read is kept as an unknown field
                // and written back unchanged on encode.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return BlockCustomerParameters(
                  unknownFields = unknownFields
                )
              }

              // With no declared fields, the redacted value is empty and encodes to zero bytes.
              override fun redact(`value`: BlockCustomerParameters): BlockCustomerParameters =
                  value.copy(
                unknownFields = ByteString.EMPTY
              )
            }
      }
    }

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = title

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val subtitle: String = subtitle

    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FollowupSelectOrderScreen) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      return result.joinToString(prefix = "FollowupSelectOrderScreen{", separator = ", ", postfix = "}")
    }

    fun copy(title: String = this.title, subtitle: String = this.subtitle, unknownFields: ByteString = this.unknownFields): FollowupSelectOrderScreen
        = FollowupSelectOrderScreen(title, subtitle, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FollowupSelectOrderScreen> =
          object : ProtoAdapter<FollowupSelectOrderScreen>(
            FieldEncoding.LENGTH_DELIMITED, 
            FollowupSelectOrderScreen::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
          ) {
            override fun encodedSize(value: FollowupSelectOrderScreen): Int {
              var size = value.unknownFields.size
              if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
              if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
              return size
            }

            override fun encode(writer: ProtoWriter, value: FollowupSelectOrderScreen) {
              if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
              if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
              writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FollowupSelectOrderScreen) {
              writer.writeBytes(value.unknownFields)
              if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
              if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): FollowupSelectOrderScreen {
              var title: String = ""
              var subtitle: String = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> title = ProtoAdapter.STRING.decode(reader)
                  2 -> subtitle = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return FollowupSelectOrderScreen(
                title = title,
                subtitle = subtitle,
                unknownFields = unknownFields
              )
            }

            override fun redact(`value`: FollowupSelectOrderScreen): FollowupSelectOrderScreen =
                value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

      private const val serialVersionUID: Long = 0L
    }
  }

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val title: String = title

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(title: String = this.title, unknownFields: ByteString = this.unknownFields): ShopperSurvey =
      ShopperSurvey(title, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShopperSurvey> =
        object : ProtoAdapter<ShopperSurvey>(
          FieldEncoding.LENGTH_DELIMITED,
          ShopperSurvey::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
        ) {
          override fun encodedSize(value: ShopperSurvey): Int {
            var size = value.unknownFields.size
            // Example: title "Hi" costs 4 bytes, made of key byte 26 (tag 3 shifted left by 3,
            // then ORed with wire type 2), a length byte of 2, and two bytes of text. An empty
            // title costs 0.
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
            return size
          }

          override fun encode(writer: ProtoWriter, value: ShopperSurvey) {
            // OMIT_IDENTITY: an empty title is not written at all. Decoding an absent field yields
            // "", so the round trip still matches.
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: ShopperSurvey) {
            writer.writeBytes(value.unknownFields)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          }

          // Only tag 3 is a known field here. Any other tag, including 1 and 2, ends up in
          // unknownFields and is re-emitted after title on encode.
          override fun decode(reader: ProtoReader): ShopperSurvey {
            var title: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                3 -> title = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ShopperSurvey(
              title = title,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: ShopperSurvey): ShopperSurvey = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
  }
}
