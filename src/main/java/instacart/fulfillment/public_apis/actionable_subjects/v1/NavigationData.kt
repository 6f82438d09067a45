/*
 * Defines a proto3 message with Wire that has five optional fields: a leading Attribute, a title,
 * text1, a wrapped text2 and a Pill. The constructor stores the values and keeps bytes it did not
 * recognise in unknownFields, which Message holds. The companion ADAPTER converts between the
 * object and its wire bytes. encodedSize, the two encode methods and decode all use the same tags,
 * 1 to 5. equals, hashCode and toString compare or show the same five fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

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
 * Only leading_attribute is a constructor property; the other values are reassigned to annotated
 * vals in the body so each can carry its own WireField metadata.
 */
public class NavigationData(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.Attribute#ADAPTER",
    jsonName = "leadingAttribute",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val leading_attribute: Attribute? = null,
  title: String = "",
  text1: String = "",
  text2: String? = null,
  pill: Pill? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NavigationData, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val title: String = title

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val text1: String = text1

  /**
   * Uses the StringValue wrapper adapter and no OMIT_IDENTITY label, so null means absent while a
   * non-null empty string is still encoded.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3
  )
  public val text2: String? = text2

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.Pill#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val pill: Pill? = pill

  /**
   * Compares unknownFields first and then every field in tag order, so two messages that differ
   * only in unread bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavigationData) return false
    if (unknownFields != other.unknownFields) return false
    if (leading_attribute != other.leading_attribute) return false
    if (title != other.title) return false
    if (text1 != other.text1) return false
    if (text2 != other.text2) return false
    if (pill != other.pill) return false
    return true
  }

  /**
   * Multiplies by 37 before each next field so that swapping values between fields changes the
   * hash; a result of exactly 0 is never cached and is recomputed on each call.
   */
  override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leading_attribute?.hashCode() ?: 0)
      result = result * 37 + title.hashCode()
      result = result * 37 + text1.hashCode()
      result = result * 37 + (text2?.hashCode() ?: 0)
      result = result * 37 + (pill?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * title and text1 always appear, even when empty, and are passed through sanitize; the nullable
   * fields appear only when set.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (leading_attribute != null) result += """leading_attribute=$leading_attribute"""
    result += """title=${sanitize(title)}"""
    result += """text1=${sanitize(text1)}"""
    if (text2 != null) result += """text2=$text2"""
    if (pill != null) result += """pill=$pill"""
    return result.joinToString(prefix = "NavigationData{", separator = ", ", postfix = "}")
  }

  /**
   * The ERROR level makes any Kotlin call fail at compile time; a call that gets past that check
   * throws AssertionError.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build",
      level = DeprecationLevel.ERROR)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance with any subset of fields changed; omitted arguments keep the current
   * values, including unknownFields.
   */
  public fun copy(
    leading_attribute: Attribute? = this.leading_attribute,
    title: String = this.title,
    text1: String = this.text1,
    text2: String? = this.text2,
    pill: Pill? = this.pill,
    unknownFields: ByteString = this.unknownFields
  ): NavigationData = NavigationData(leading_attribute, title, text1, text2, pill, unknownFields)

  public companion object {
    // @JvmField exposes this adapter to Java as a static field; Message's constructor also
    // receives it, so serialization of an instance goes through this object.
    @JvmField
    public val ADAPTER: ProtoAdapter<NavigationData> = object : ProtoAdapter<NavigationData>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavigationData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.NavigationData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // Must stay in step with encode: each field counted here must be written there. For example,
      // title "Hi" adds 4 bytes: a 1-byte key for tag 2, a 1-byte length and 2 bytes of text.
      override fun encodedSize(`value`: NavigationData): Int {
        var size = value.unknownFields.size
        // Proto3 identity values (null, "") are not written.
        if (value.leading_attribute != null) size += Attribute.ADAPTER.encodedSizeWithTag(1, value.leading_attribute)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.text1 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text1)
        if (value.text2 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.text2)
        if (value.pill != null) size += Pill.ADAPTER.encodedSizeWithTag(5, value.pill)
        return size
      }

      // Writes fields in ascending tag order, skips identity values exactly as encodedSize does,
      // and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: NavigationData) {
        if (value.leading_attribute != null) Attribute.ADAPTER.encodeWithTag(writer, 1, value.leading_attribute)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.text1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text1)
        if (value.text2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.text2)
        if (value.pill != null) Pill.ADAPTER.encodeWithTag(writer, 5, value.pill)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backward, so the steps run in the opposite
      // order to the forward encode and give the same byte layout: unknown bytes end up last and
      // tag 1 first.
      override fun encode(writer: ReverseProtoWriter, `value`: NavigationData) {
        writer.writeBytes(value.unknownFields)
        if (value.pill != null) Pill.ADAPTER.encodeWithTag(writer, 5, value.pill)
        if (value.text2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.text2)
        if (value.text1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text1)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.leading_attribute != null) Attribute.ADAPTER.encodeWithTag(writer, 1, value.leading_attribute)
      }

      // Starts from the proto3 defaults, so a field missing from the input keeps its empty or null
      // value.
      override fun decode(reader: ProtoReader): NavigationData {
        var leading_attribute: Attribute? = null
        var title: String = ""
        var text1: String = ""
        var text2: String? = null
        var pill: Pill? = null
        // forEachTag reads each field key in turn and returns the bytes kept by readUnknownField,
        // which preserves fields from newer schemas on re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag assigns again, so the last occurrence wins; nested messages are
            // replaced, not merged.
            1 -> leading_attribute = Attribute.ADAPTER.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> text1 = ProtoAdapter.STRING.decode(reader)
            4 -> text2 = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> pill = Pill.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NavigationData(
          leading_attribute = leading_attribute,
          title = title,
          text1 = text1,
          text2 = text2,
          pill = pill,
          unknownFields = unknownFields
        )
      }

      // title and text1 stay as they are; nested messages and text2 go through their own adapters'
      // redact, and unknownFields are cleared because their content cannot be inspected.
      override fun redact(`value`: NavigationData): NavigationData = value.copy(
        leading_attribute = value.leading_attribute?.let(Attribute.ADAPTER::redact),
        text2 = value.text2?.let(ProtoAdapter.STRING_VALUE::redact),
        pill = value.pill?.let(Pill.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the Serializable support of Message.
    private const val serialVersionUID: Long = 0L
  }
}
