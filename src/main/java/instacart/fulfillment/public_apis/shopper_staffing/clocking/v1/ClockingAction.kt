/*
 * Holds one clocking action as an immutable proto3 message with a method enum, a free-text string
 * and an event id, together with the Wire adapter that sizes, encodes and decodes it. Fields left
 * at their defaults (METHOD_UNKNOWN or an empty string) are skipped when writing and restored as
 * those defaults when absent, so a default value and a missing field look the same to readers.
 * Tags the decoder does not know are kept in unknownFields and written back out, so they survive a
 * round trip. Values change only by building a new instance through copy or the constructor.
 */
package instacart.fulfillment.public_apis.shopper_staffing.clocking.v1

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
 * event_id is exposed to JSON as eventId, and each field is marked OMIT_IDENTITY, so its default
 * value is never serialized.
 */
class ClockingAction(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingAction${'$'}Method#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val method: ClockingAction.Method = ClockingAction.Method.METHOD_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val text: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventId",
    schemaIndex = 2,
  )
  val event_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClockingAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use copy or the constructor instead of a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    method: ClockingAction.Method = this.method,
    text: String = this.text,
    event_id: String = this.event_id,
    unknownFields: ByteString = this.unknownFields,
  ): ClockingAction = ClockingAction(method, text, event_id, unknownFields)

  /**
   * Retained unknownFields take part in equality, so two actions with the same three fields but
   * different unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClockingAction) return false
    if (unknownFields != other.unknownFields) return false
    if (method != other.method) return false
    if (text != other.text) return false
    if (event_id != other.event_id) return false
    return true
  }

  /**
   * The hash is cached in the base class, and 0 means not yet computed, so a hash that really
   * comes out as 0 is recomputed on each call. Otherwise it starts from unknownFields and folds in
   * each field as result * 37 + hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + event_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints the three fields but never the unknownFields bytes, and passes both strings through
   * Wire's sanitize helper.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """method=$method"""
    result += """text=${sanitize(text)}"""
    result += """event_id=${sanitize(event_id)}"""
    return result.joinToString(prefix = "ClockingAction{", separator = ", ", postfix = "}")
  }

  /**
   * value is the number written on the wire, and 0 is the proto3 default that gets omitted.
   */
  public enum class Method(
    public override val `value`: Int,
  ) : WireEnum {
    METHOD_UNKNOWN(0),
    METHOD_CLOCK_IN(1),
    METHOD_CLOCK_OUT(2),
    ;

    public companion object {
      /**
       * METHOD_UNKNOWN is given as the identity value, matching the skip rule in the message
       * adapter. Decoding defers to fromValue.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ClockingAction.Method> = object : EnumAdapter<ClockingAction.Method>(
          ClockingAction.Method::class,
          Syntax.PROTO_3,
          METHOD_UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): ClockingAction.Method? = ClockingAction.Method.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ClockingAction.Method? = when (value) {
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
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingAction",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto"
    ) {
      // This must skip exactly the same defaults as encode, or the length prefixes written by
      // enclosing messages would not match the bytes.
      public override fun encodedSize(`value`: ClockingAction): Int {
        var size = value.unknownFields.size
        if (value.method != ClockingAction.Method.METHOD_UNKNOWN) size +=
            ClockingAction.Method.ADAPTER.encodedSizeWithTag(1, value.method)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ClockingAction): Unit {
        if (value.method != ClockingAction.Method.METHOD_UNKNOWN) ClockingAction.Method.ADAPTER.encodeWithTag(writer, 1, value.method)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so writing unknownFields first and then
      // tags 3, 2, 1 gives the same forward byte order as the other encode: 1, 2, 3, then the
      // unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: ClockingAction): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.method != ClockingAction.Method.METHOD_UNKNOWN) ClockingAction.Method.ADAPTER.encodeWithTag(writer, 1,
            value.method)
      }

      public override fun decode(reader: ProtoReader): ClockingAction {
        var method: ClockingAction.Method = ClockingAction.Method.METHOD_UNKNOWN
        var text: String = ""
        var event_id: String = ""
        // forEachTag reads each field in turn and returns the bytes of any fields sent to the
        // unknown-field buffer.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised method number, such as 7, is kept as a varint unknown field rather
            // than failing the decode. method keeps whatever value it already had.
            1 -> try {
              method = ClockingAction.Method.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats, the last occurrence wins.
            2 -> text = ProtoAdapter.STRING.decode(reader)
            3 -> event_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClockingAction(
          method = method,
          text = text,
          event_id = event_id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; method, text and event_id are kept as they are.
      public override fun redact(`value`: ClockingAction): ClockingAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
