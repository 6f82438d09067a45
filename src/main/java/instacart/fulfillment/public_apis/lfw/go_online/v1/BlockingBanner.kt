/*
 * Models a blocking banner as an immutable proto3 message: a text string and an optional nested
 * Action message that carries one action string. Each class has a companion ADAPTER that sizes,
 * encodes, decodes and redacts it. BlockingBanner.ADAPTER hands field 2 to Action.ADAPTER, so a
 * banner is written as tag-1 text followed by tag 2 holding the Action's bytes, length-delimited.
 * Fields left at their defaults, an empty string or a null action, are not written. Unrecognised
 * tags are carried along in unknownFields on both classes, so they survive a round trip.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Text defaults to the empty string, which the adapter never writes, so an empty text and a
 * missing text decode alike. Action is null whenever field 2 is absent from the input.
 */
public class BlockingBanner(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: String = "",
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingBanner${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BlockingBanner, Nothing>(ADAPTER, unknownFields) {
  /**
   * Equality also compares unknownFields, so banners with the same text and action but different
   * unrecognised bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BlockingBanner) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (action != other.action) return false
    return true
  }

  /**
   * Cached after the first nonzero result, with 0 meaning not yet computed. The value is
   * (unknownFields.hashCode() * 37 + text.hashCode()) * 37 plus the action's hash, and a null
   * action counts as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + (action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Text is always printed after passing through sanitize, even when empty. The action appears
    // only when it is present.
    result += """text=${sanitize(text)}"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "BlockingBanner{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    text: String = this.text,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): BlockingBanner = BlockingBanner(text, action, unknownFields)

  /**
   * Nested message with a single string field. An empty action string is the proto3 default and is
   * never written on the wire.
   */
  public class Action(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val action: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Action, Nothing>(ADAPTER, unknownFields) {
    // As with the banner, unknown bytes take part in equality, so two Actions with equal strings
    // can still differ.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Action) return false
      if (unknownFields != other.unknownFields) return false
      if (action != other.action) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + action.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """action=${sanitize(action)}"""
      return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(action: String = this.action, unknownFields: ByteString = this.unknownFields):
        Action = Action(action, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
        FieldEncoding.LENGTH_DELIMITED, 
        Action::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingBanner.Action", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
      ) {
        public override fun encodedSize(`value`: Action): Int {
          var size = value.unknownFields.size
          // An empty action adds nothing. For example, Action() with no unknown bytes has an
          // encoded size of 0.
          if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.action)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Action): Unit {
          if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes are written first because ReverseProtoWriter builds output from the end,
        // which leaves them last, as in the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: Action): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
        }

        // A repeated tag 1 overwrites the earlier value, so the last string read wins. A missing
        // tag leaves the empty default.
        public override fun decode(reader: ProtoReader): Action {
          var action: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> action = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Action(
            action = action,
            unknownFields = unknownFields
          )
        }

        // The action string is kept as it is; only the unknown bytes are cleared.
        public override fun redact(`value`: Action): Action = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BlockingBanner> = object : ProtoAdapter<BlockingBanner>(
      FieldEncoding.LENGTH_DELIMITED, 
      BlockingBanner::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingBanner", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
    ) {
      public override fun encodedSize(`value`: BlockingBanner): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        // Unlike text, action is checked against null rather than a default value. An Action with
        // an empty string and no unknown bytes still costs two bytes here: one tag byte and a zero
        // length. It decodes back as a non-null empty Action.
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BlockingBanner): Unit {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Writes go in reverse field order: unknownFields, then action, then text. Because
      // ReverseProtoWriter builds the output from the end, the bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: BlockingBanner): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      // If tag 2 appears more than once, each occurrence replaces the previous Action rather than
      // merging into it. If tag 2 never appears, action stays null.
      public override fun decode(reader: ProtoReader): BlockingBanner {
        var text: String = ""
        var action: Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BlockingBanner(
          text = text,
          action = action,
          unknownFields = unknownFields
        )
      }

      // The nested action is redacted through Action.ADAPTER, which clears only its unknown bytes.
      // Text is copied unchanged, and the banner's own unknown bytes are dropped.
      public override fun redact(`value`: BlockingBanner): BlockingBanner = value.copy(
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
