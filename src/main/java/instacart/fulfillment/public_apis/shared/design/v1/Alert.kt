/*
 * Holds a proto3 message for an alert made of a title, a description and three optional actions,
 * each action being a text with a style, and turns it to and from protobuf bytes through the
 * ADAPTER objects in the companions. Encoding leaves out every field still at its default (empty
 * string, STYLE_UNKNOWN or null), so an empty Alert with no unknown fields encodes to zero bytes.
 * Decoding starts from those defaults and overwrites them with each tag read. Tags it does not
 * know are kept in unknownFields and written back after the known fields, so re-encoding keeps
 * them.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Alert with a title, a description and up to three actions.
 */
public class Alert(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.Alert${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val primary: Action? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.Alert${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val secondary: Action? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.Alert${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val tertiary: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Alert, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must use copy or the constructor to get a changed
   * message.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so only the named arguments change;
   * unknownFields carries over unless replaced.
   */
  public fun copy(
    title: String = this.title,
    description: String = this.description,
    primary: Action? = this.primary,
    secondary: Action? = this.secondary,
    tertiary: Action? = this.tertiary,
    unknownFields: ByteString = this.unknownFields,
  ): Alert = Alert(title, description, primary, secondary, tertiary, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Alert) return false
    // Unknown bytes take part in equality, so two alerts with the same visible fields but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (primary != other.primary) return false
    if (secondary != other.secondary) return false
    if (tertiary != other.tertiary) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      // A missing action adds 0 before the next multiply by 37, so which slot an action sits in
      // changes the hash.
      result = result * 37 + (primary?.hashCode() ?: 0)
      result = result * 37 + (secondary?.hashCode() ?: 0)
      result = result * 37 + (tertiary?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Title and description are always listed, even when empty, while actions show only when
    // present; strings go through sanitize first.
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    if (primary != null) result += """primary=$primary"""
    if (secondary != null) result += """secondary=$secondary"""
    if (tertiary != null) result += """tertiary=$tertiary"""
    return result.joinToString(prefix = "Alert{", separator = ", ", postfix = "}")
  }

  /**
   * An alert button: its text plus a style, with the same default-omitting encoding as the outer
   * message.
   */
  public class Action(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val text: String = "",
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.Alert${'$'}Action${'$'}Style#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val style: Style = Style.STYLE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Action, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      text: String = this.text,
      style: Style = this.style,
      unknownFields: ByteString = this.unknownFields,
    ): Action = Action(text, style, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Action) return false
      // As in Alert, differing unknown bytes make two actions unequal.
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      if (style != other.style) return false
      return true
    }

    override fun hashCode(): Int {
      // Uses the same lazy caching as Alert.hashCode, with 0 again meaning not yet computed.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + text.hashCode()
        result = result * 37 + style.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """text=${sanitize(text)}"""
      result += """style=$style"""
      return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant carries its protobuf number in value, and that number, not the ordinal, is
     * what goes on the wire.
     */
    public enum class Style(
      override val `value`: Int,
    ) : WireEnum {
      STYLE_UNKNOWN(0),
      STYLE_PRIMARY(1),
      STYLE_SECONDARY(2),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Style> = object : EnumAdapter<Style>(
          Style::class,
          Syntax.PROTO_3,
          STYLE_UNKNOWN
        ) {
          // STYLE_UNKNOWN, passed above, is the proto3 default, and fromValue does the
          // number-to-constant lookup for decoding.
          override fun fromValue(`value`: Int): Style? = Style.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): Style? = when (value) {
          0 -> STYLE_UNKNOWN
          1 -> STYLE_PRIMARY
          2 -> STYLE_SECONDARY
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
        FieldEncoding.LENGTH_DELIMITED, 
        Action::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.Alert.Action", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shared/design/v1/ids_alert.proto"
      ) {
        // Must count exactly the bytes encode writes, so it applies the same default checks;
        // Action("", STYLE_UNKNOWN) with no unknown fields sizes to 0.
        override fun encodedSize(`value`: Action): Int {
          var size = value.unknownFields.size
          if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          if (value.style != Style.STYLE_UNKNOWN) size += Style.ADAPTER.encodedSizeWithTag(2,
              value.style)
          return size
        }

        // Known fields go out in ascending tag order, followed by the saved unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Action) {
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          if (value.style != Style.STYLE_UNKNOWN) Style.ADAPTER.encodeWithTag(writer, 2, value.style)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the steps run in the opposite order
        // to give the same bytes as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Action) {
          writer.writeBytes(value.unknownFields)
          if (value.style != Style.STYLE_UNKNOWN) Style.ADAPTER.encodeWithTag(writer, 2, value.style)
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }

        // Fields missing from the input keep their defaults, and if a tag appears more than once
        // the last value read wins.
        override fun decode(reader: ProtoReader): Action {
          var text: String = ""
          var style: Style = Style.STYLE_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = ProtoAdapter.STRING.decode(reader)
              // A style number with no matching constant is not dropped: it is stored as an
              // unknown varint under tag 2, style stays as it was, and re-encoding writes the
              // number back.
              2 -> try {
                style = Style.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Action(
            text = text,
            style = style,
            unknownFields = unknownFields
          )
        }

        // Redaction only clears unknown bytes; text and style are kept as is.
        override fun redact(`value`: Action): Action = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Alert> = object : ProtoAdapter<Alert>(
      FieldEncoding.LENGTH_DELIMITED, 
      Alert::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.Alert", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_alert.proto"
    ) {
      // Each present action adds its tag, length prefix and body, so an all-default Action that is
      // non-null still costs bytes, which keeps it apart from null.
      override fun encodedSize(`value`: Alert): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        if (value.primary != null) size += Action.ADAPTER.encodedSizeWithTag(3, value.primary)
        if (value.secondary != null) size += Action.ADAPTER.encodedSizeWithTag(4, value.secondary)
        if (value.tertiary != null) size += Action.ADAPTER.encodedSizeWithTag(5, value.tertiary)
        return size
      }

      // Same order rule as Action.encode: tags 1 to 5 ascending, then the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: Alert) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.primary != null) Action.ADAPTER.encodeWithTag(writer, 3, value.primary)
        if (value.secondary != null) Action.ADAPTER.encodeWithTag(writer, 4, value.secondary)
        if (value.tertiary != null) Action.ADAPTER.encodeWithTag(writer, 5, value.tertiary)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror image of the forward encode, starting with the unknown bytes and ending with tag 1,
      // for the back-to-front writer.
      override fun encode(writer: ReverseProtoWriter, `value`: Alert) {
        writer.writeBytes(value.unknownFields)
        if (value.tertiary != null) Action.ADAPTER.encodeWithTag(writer, 5, value.tertiary)
        if (value.secondary != null) Action.ADAPTER.encodeWithTag(writer, 4, value.secondary)
        if (value.primary != null) Action.ADAPTER.encodeWithTag(writer, 3, value.primary)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // A non-null action is set only when its tag is present, even if its body is empty; a
      // repeated tag 3, 4 or 5 replaces the earlier action rather than merging.
      override fun decode(reader: ProtoReader): Alert {
        var title: String = ""
        var description: String = ""
        var primary: Action? = null
        var secondary: Action? = null
        var tertiary: Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> primary = Action.ADAPTER.decode(reader)
            4 -> secondary = Action.ADAPTER.decode(reader)
            5 -> tertiary = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Alert(
          title = title,
          description = description,
          primary = primary,
          secondary = secondary,
          tertiary = tertiary,
          unknownFields = unknownFields
        )
      }

      // Unlike Action's redact, this one also walks into each present action to clear its unknown
      // bytes, and leaves the title and description unchanged.
      override fun redact(`value`: Alert): Alert = value.copy(
        primary = value.primary?.let(Action.ADAPTER::redact),
        secondary = value.secondary?.let(Action.ADAPTER::redact),
        tertiary = value.tertiary?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialVersionUID of 0 for Java serialization of Alert.
     */
    private const val serialVersionUID: Long = 0L
  }
}
