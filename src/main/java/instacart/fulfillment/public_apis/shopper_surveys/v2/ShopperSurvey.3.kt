package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import okio.ByteString

/**
 * Only title under tag 3 is declared. Because title is private, only this class and its companion
 * adapter can read it.
 */
class ShopperSurvey(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  private val title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperSurvey, Nothing>(ADAPTER, unknownFields) {
  /**
   * Title and subtitle are private. The companion adapter can read them because it is part of this
   * class.
   */
  class FollowupSelectOrderScreen(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    private val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    private val subtitle: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FollowupSelectOrderScreen, Nothing>(ADAPTER, unknownFields) {
    /**
     * This message declares no fields, so its content is only the unknown bytes it was decoded
     * with.
     */
    class BlockCustomerParameters(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<BlockCustomerParameters, Nothing>(ADAPTER, unknownFields) {
      class BlockAcknowledgementScreen(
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
        val subtitle: String = "",
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          jsonName = "closeButtonText",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
        )
        val close_button_text: String = "",
        line_items: List<LineItem> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<BlockAcknowledgementScreen, Nothing>(ADAPTER, unknownFields) {
        /**
         * Tag 4 repeats, and each entry is encoded with LineItem.ADAPTER.
         */
        @field:WireField(
          tag = 4,
          adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters${'$'}BlockAcknowledgementScreen${'$'}LineItem#ADAPTER",
          jsonName = "lineItems",
          label = WireField.Label.REPEATED,
          schemaIndex = 3,
        )
        /**
         * The list is stored through immutableCopyOf, so the builder list passed in by decode is
         * not held as a mutable list.
         */
        val line_items: List<LineItem> = immutableCopyOf("line_items", line_items)

        /**
         * One icon and text pair. A missing icon decodes as IDS_ICONS_UNKNOWN and a missing text
         * decodes as "".
         */
        class LineItem(
          @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
          )
          val icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
          )
          val text: String = "",
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
          // This always throws. Use copy with named arguments to build a changed instance.
          @Deprecated("Builders are not supported")
          override fun newBuilder(): Nothing = throw
              AssertionError("Builders are deprecated and only available in a javaInterop build; " +
              "see https://square.github.io/wire/wire_compiler/#kotlin")

          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is LineItem) return false
            // Unknown fields take part in equality, so two items with the same icon and text but
            // different unrecognized bytes are not equal. hashCode mixes the same fields so it
            // stays consistent with this.
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            if (text != other.text) return false
            return true
          }

          override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + icon.hashCode()
              result = result * 37 + text.hashCode()
              super.hashCode = result
            }
            return result
          }

          override fun toString(): String {
            val result = mutableListOf<String>()
            result += """icon=$icon"""
            // Text goes through sanitize before being joined into the output.
            result += """text=${sanitize(text)}"""
            return result.joinToString(prefix = "LineItem{", separator = ", ", postfix = "}")
          }

          // Arguments left out keep this item's current values, including its unknown fields.
          fun copy(
            icon: IDSIcons = this.icon,
            text: String = this.text,
            unknownFields: ByteString = this.unknownFields,
          ): LineItem = LineItem(icon, text, unknownFields)

          companion object {
            // serialVersionUID is fixed at 0 so Java serialization keeps the same value for every
            // instance of this class.
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
              FieldEncoding.LENGTH_DELIMITED, 
              LineItem::class, 
              "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters.BlockAcknowledgementScreen.LineItem", 
              Syntax.PROTO_3, 
              null, 
              "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
            ) {
              override fun encodedSize(`value`: LineItem): Int {
                var size = value.unknownFields.size
                // Proto3 identity values (IDS_ICONS_UNKNOWN, "") are never written. These checks
                // must match encode exactly, or the length prefix a parent writes from this size
                // will not fit the bytes that follow.
                if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) size += IDSIcons.ADAPTER.encodedSizeWithTag(1, value.icon)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                return size
              }

              override fun encode(writer: ProtoWriter, `value`: LineItem) {
                if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1, value.icon)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                // Unknown fields are written after the known fields, so they keep their bytes but
                // not their original position.
                writer.writeBytes(value.unknownFields)
              }

              // ReverseProtoWriter fills its buffer back to front, so steps run in the reverse of
              // the forward encode: unknown fields first, then tags high to low. The bytes come
              // out identical to the ProtoWriter path, with tag 1 first and unknown fields last.
              override fun encode(writer: ReverseProtoWriter, `value`: LineItem) {
                writer.writeBytes(value.unknownFields)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1, value.icon)
              }

              // Fields absent from the input keep their defaults, so empty input decodes to a
              // LineItem equal to LineItem().
              override fun decode(reader: ProtoReader): LineItem {
                var icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
                var text: String = ""
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> try {
                      icon = IDSIcons.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      // An icon number this build's IDSIcons does not know is kept as a varint
                      // unknown field under tag 1, and icon stays IDS_ICONS_UNKNOWN. Re-encoding
                      // then writes the original number back, so a newer enum value survives a
                      // round trip through this class.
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

              // Redaction keeps icon and text as they are and drops only unrecognized bytes.
              override fun redact(`value`: LineItem): LineItem = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }
          }
        }

        @Deprecated("Builders are not supported")
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is BlockAcknowledgementScreen) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (subtitle != other.subtitle) return false
          if (close_button_text != other.close_button_text) return false
          if (line_items != other.line_items) return false
          return true
        }

        override fun hashCode(): Int {
          // Cached in Message.hashCode; 0 means not computed yet.
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + subtitle.hashCode()
            result = result * 37 + close_button_text.hashCode()
            result = result * 37 + line_items.hashCode()
            super.hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """title=${sanitize(title)}"""
          result += """subtitle=${sanitize(subtitle)}"""
          result += """close_button_text=${sanitize(close_button_text)}"""
          // An empty list is left out of the text, while the string fields are always listed even
          // when empty.
          if (line_items.isNotEmpty()) result += """line_items=$line_items"""
          return result.joinToString(prefix = "BlockAcknowledgementScreen{", separator = ", ", postfix = "}")
        }

        /**
         * Passing line_items here goes through the constructor again, so the new instance gets its
         * own immutableCopyOf result.
         */
        fun copy(
          title: String = this.title,
          subtitle: String = this.subtitle,
          close_button_text: String = this.close_button_text,
          line_items: List<LineItem> = this.line_items,
          unknownFields: ByteString = this.unknownFields,
        ): BlockAcknowledgementScreen = BlockAcknowledgementScreen(title, subtitle, close_button_text,
            line_items, unknownFields)

        companion object {
          private const val serialVersionUID: Long = 0L

          @JvmField
          val ADAPTER: ProtoAdapter<BlockAcknowledgementScreen> = object : ProtoAdapter<BlockAcknowledgementScreen>(
            FieldEncoding.LENGTH_DELIMITED, 
            BlockAcknowledgementScreen::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters.BlockAcknowledgementScreen", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
          ) {
            // Each check mirrors encode. For example, a title of "Hi" alone adds 4 bytes: 1 for
            // tag 1, 1 for the length and 2 for the text.
            override fun encodedSize(`value`: BlockAcknowledgementScreen): Int {
              var size = value.unknownFields.size
              if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
              if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
              if (value.close_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.close_button_text)
              // An empty list adds 0 bytes. Each element is sized as its own tag 4 record with a
              // length prefix, since message lists are not packed.
              size += LineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.line_items)
              return size
            }

            override fun encode(writer: ProtoWriter, `value`: BlockAcknowledgementScreen) {
              if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
              if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
              if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.close_button_text)
              LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.line_items)
              writer.writeBytes(value.unknownFields)
            }

            // Same reverse order as the forward encode below. Unknown fields go first, then tag 4
            // down to tag 1, so the finished bytes match the ProtoWriter path exactly.
            override fun encode(writer: ReverseProtoWriter, `value`: BlockAcknowledgementScreen) {
              writer.writeBytes(value.unknownFields)
              LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.line_items)
              if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.close_button_text)
              if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
              if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): BlockAcknowledgementScreen {
              var title: String = ""
              var subtitle: String = ""
              var close_button_text: String = ""
              val line_items = mutableListOf<LineItem>()
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // If a scalar tag repeats in the input, the later value overwrites the earlier
                  // one, so the last one wins.
                  1 -> title = ProtoAdapter.STRING.decode(reader)
                  2 -> subtitle = ProtoAdapter.STRING.decode(reader)
                  3 -> close_button_text = ProtoAdapter.STRING.decode(reader)
                  // Tag 4 may appear any number of times, even between other tags. Each occurrence
                  // is appended in arrival order, and an input without tag 4 yields an empty list.
                  4 -> line_items.add(LineItem.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
                }
              }
              return BlockAcknowledgementScreen(
                title = title,
                subtitle = subtitle,
                close_button_text = close_button_text,
                line_items = line_items,
                unknownFields = unknownFields
              )
            }

            // Each line item is redacted through LineItem.ADAPTER, which also strips that item's
            // unknown fields.
            override fun redact(`value`: BlockAcknowledgementScreen): BlockAcknowledgementScreen = value.copy(
              line_items = value.line_items.redactElements(LineItem.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }
        }
      }

      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BlockCustomerParameters) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int {
        // Only unknownFields are compared in equals, so this hash covers exactly that, keeping
        // equal instances' hashes equal.
        var result = unknownFields.hashCode()
        return result
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BlockCustomerParameters> = object : ProtoAdapter<BlockCustomerParameters>(
          FieldEncoding.LENGTH_DELIMITED, 
          BlockCustomerParameters::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
        ) {
          override fun encodedSize(`value`: BlockCustomerParameters): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: BlockCustomerParameters) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: BlockCustomerParameters) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): BlockCustomerParameters {
            // This message declares no fields, so every tag read is kept in unknownFields.
            // Re-encoding writes those bytes back unchanged.
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return BlockCustomerParameters(
              unknownFields = unknownFields
            )
          }

          // With no declared fields, the redacted result is always an empty instance.
          override fun redact(`value`: BlockCustomerParameters): BlockCustomerParameters = BlockCustomerParameters(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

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
      // This hash is recomputed on each call rather than stored in super.hashCode.
      var result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      return result.joinToString(prefix = "FollowupSelectOrderScreen{", separator = ", ", postfix =
          "}")
    }

    fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      unknownFields: ByteString = this.unknownFields,
    ): FollowupSelectOrderScreen = FollowupSelectOrderScreen(title, subtitle, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FollowupSelectOrderScreen> = object : ProtoAdapter<FollowupSelectOrderScreen>(
        FieldEncoding.LENGTH_DELIMITED, 
        FollowupSelectOrderScreen::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
      ) {
        override fun encodedSize(`value`: FollowupSelectOrderScreen): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: FollowupSelectOrderScreen) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: FollowupSelectOrderScreen) {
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

        override fun redact(`value`: FollowupSelectOrderScreen): FollowupSelectOrderScreen = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShopperSurvey> = object : ProtoAdapter<ShopperSurvey>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShopperSurvey::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
    ) {
      override fun encodedSize(`value`: ShopperSurvey): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ShopperSurvey) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ShopperSurvey) {
        writer.writeBytes(value.unknownFields)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
      }

      override fun decode(reader: ProtoReader): ShopperSurvey {
        var title: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Only tag 3 is read into title. Any other tag, including 1 and 2, is kept in
            // unknownFields and written back on encode.
            3 -> title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShopperSurvey(
          title = title,
          unknownFields = unknownFields
        )
      }

      // The title is kept. Only the unknown fields are cleared.
      override fun redact(`value`: ShopperSurvey): ShopperSurvey = ShopperSurvey(
        title = value.title,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
