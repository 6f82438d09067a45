/*
 * Models a proto3 message for a clocking action: a Method enum, a text string, a TakeoverScreen
 * value and an event_id string, plus any unrecognised wire bytes. Every field uses OMIT_IDENTITY.
 * A field that equals its default (METHOD_UNKNOWN, "", TAKEOVER_SCREEN_UNKNOWN) is never written,
 * and a missing field decodes as that default. encodedSize and both encode paths skip the same
 * fields, so the computed size matches the bytes written. Enum numbers this code does not know are
 * kept as unknown varint fields, so the decode does not fail and the numbers are written back on
 * re-encode.
 */
package instacart.fulfillment.public_apis.full_screen_takeover.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * All parameters have defaults. ClockingAction() is the all-default message, and it encodes to
 * zero bytes when it holds no unknown bytes.
 */
public class ClockingAction(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.full_screen_takeover.v1.ClockingAction${'$'}Method#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val method: Method = Method.METHOD_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val text: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.full_screen_takeover.v1.TakeoverScreen#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onSuccessScreen",
    schemaIndex = 2,
  )
  public val on_success_screen: TakeoverScreen = TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventId",
    schemaIndex = 3,
  )
  public val event_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClockingAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count toward equality. Two messages with the same four fields but different
   * retained unknown data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClockingAction) return false
    if (unknownFields != other.unknownFields) return false
    if (method != other.method) return false
    if (text != other.text) return false
    if (on_success_screen != other.on_success_screen) return false
    if (event_id != other.event_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed. It folds in the
    // unknown bytes and then the fields in declaration order, multiplying by 37 at each step.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + on_success_screen.hashCode()
      result = result * 37 + event_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the size and encode paths, toString prints all four fields even at their defaults.
    // The string fields pass through sanitize first.
    result += """method=$method"""
    result += """text=${sanitize(text)}"""
    result += """on_success_screen=$on_success_screen"""
    result += """event_id=${sanitize(event_id)}"""
    return result.joinToString(prefix = "ClockingAction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    method: Method = this.method,
    text: String = this.text,
    on_success_screen: TakeoverScreen = this.on_success_screen,
    event_id: String = this.event_id,
    unknownFields: ByteString = this.unknownFields,
  ): ClockingAction = ClockingAction(method, text, on_success_screen, event_id, unknownFields)

  /**
   * Each constant's number is its wire value. 0 is the default and is never written.
   */
  public enum class Method(
    override val `value`: Int,
  ) : WireEnum {
    METHOD_UNKNOWN(0),

    METHOD_CLOCK_IN(1),

    METHOD_CLOCK_OUT(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Method> = object : EnumAdapter<Method>(
        Method::class, 
        Syntax.PROTO_3, 
        METHOD_UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): Method? = Method.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Method? = when (value) {
        0 -> METHOD_UNKNOWN
        1 -> METHOD_CLOCK_IN
        2 -> METHOD_CLOCK_OUT
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClockingAction> = object : ProtoAdapter<ClockingAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClockingAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.full_screen_takeover.v1.ClockingAction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/full_screen_takeover/v1/full_screen_takeover.proto"
    ) {
      public override fun encodedSize(`value`: ClockingAction): Int {
        var size = value.unknownFields.size
        // For a message with only method = METHOD_CLOCK_IN, only this branch adds bytes: a 1-byte
        // key for tag 1 and a 1-byte varint for 1, making 2 bytes plus any unknown bytes.
        if (value.method != Method.METHOD_UNKNOWN)
            size += Method.ADAPTER.encodedSizeWithTag(1, value.method)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        if (value.on_success_screen != TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN) size +=
            TakeoverScreen.ADAPTER.encodedSizeWithTag(3, value.on_success_screen)
        if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.event_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ClockingAction): Unit {
        if (value.method != Method.METHOD_UNKNOWN)
            Method.ADAPTER.encodeWithTag(writer, 1, value.method)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.on_success_screen != TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN)
            TakeoverScreen.ADAPTER.encodeWithTag(writer, 3, value.on_success_screen)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.event_id)
        // Retained unknown bytes go after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ClockingAction): Unit {
        // This reverses the forward order: unknown bytes first, then tags 4 down to 1, so the
        // final bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.event_id)
        if (value.on_success_screen != TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN)
            TakeoverScreen.ADAPTER.encodeWithTag(writer, 3, value.on_success_screen)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.method != Method.METHOD_UNKNOWN)
            Method.ADAPTER.encodeWithTag(writer, 1, value.method)
      }

      public override fun decode(reader: ProtoReader): ClockingAction {
        // The locals start at the defaults, so an absent tag yields its default. A tag that
        // appears twice overwrites, and the last value wins.
        var method: Method = Method.METHOD_UNKNOWN
        var text: String = ""
        var onSuccessScreen: TakeoverScreen = TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN
        var eventId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              method = Method.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised number such as 7 is stored as an unknown varint under tag 1.
              // method keeps its earlier value, and the 7 is written out again from unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> text = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              onSuccessScreen = TakeoverScreen.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The same recovery applies to tag 3. A TakeoverScreen number this code lacks
              // becomes an unknown varint rather than an error.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> eventId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClockingAction(
          method = method,
          text = text,
          on_success_screen = onSuccessScreen,
          event_id = eventId,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. The method, text, on_success_screen and event_id
      // values are returned unchanged.
      public override fun redact(`value`: ClockingAction): ClockingAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
