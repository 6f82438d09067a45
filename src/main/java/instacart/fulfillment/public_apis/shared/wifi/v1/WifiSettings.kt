/*
 * Defines a proto3 message holding a WiFi network name, password and optional instructions, along
 * with the Wire ProtoAdapter that reads and writes it. Instances are immutable, and copy builds
 * changed ones. The adapter's encodedSize, both encode methods and decode all use tags 1 to 3,
 * skipping an empty name or password and a null instructions. Tags that decode does not recognize
 * are kept as unknownFields and written out again on encode, so a decode followed by an encode
 * keeps them.
 */
package instacart.fulfillment.public_apis.shared.wifi.v1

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
 * WiFi settings.
 *
 * @property name
 *  Name of the WiFi network.
 *
 * @property password
 *  Password to access the WiFi network.
 *
 * @property instructions
 *  Additional instructions to connect to the WiFi network.
 */
class WifiSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val password: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
  )
  val instructions: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WifiSettings, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because this class offers no builder; create instances with the constructor or
   * with copy.
   */
  @Deprecated(message = "Builders are not available")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    name: String = this.name,
    password: String = this.password,
    instructions: String? = this.instructions,
    unknownFields: ByteString = this.unknownFields
  ): WifiSettings = WifiSettings(name, password, instructions, unknownFields)

  /**
   * Two messages are equal only when their unknown bytes and all three fields match, so a null
   * instructions is not equal to an empty one.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WifiSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (password != other.password) return false
    if (instructions != other.instructions) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, using 0 to mean not yet computed, so a
   * value that really hashes to 0 is recomputed on every call. Each field is folded in as result *
   * 37 plus that field's hash, and a null instructions adds 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + password.hashCode()
      result = result * 37 + (instructions?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """password=${sanitize(password)}"""
    // Instructions are printed only when non-null, and unlike name and password they are not
    // passed through sanitize.
    if (instructions != null) result += """instructions=$instructions"""
    return result.joinToString(prefix = "WifiSettings{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WifiSettings> = object : ProtoAdapter<WifiSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      WifiSettings::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.wifi.v1.WifiSettings", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/wifi/v1/wifi_settings.proto"
    ) {
      public override fun encodedSize(`value`: WifiSettings): Int {
        var size = value.unknownFields.size
        // Under proto3 rules an empty string is the default value and takes no bytes, so an empty
        // name or password adds nothing to the size.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
        // Instructions use the StringValue wrapper type, so an empty string is still written and
        // stays distinct from null.
        if (value.instructions != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.instructions)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WifiSettings) {
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
        if (value.password != "") STRING.encodeWithTag(writer, 2, value.password)
        if (value.instructions != null)
            STRING_VALUE.encodeWithTag(writer, 3, value.instructions)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse order.
      // The finished bytes then read tag 1, tag 2, tag 3 and then the unknown fields, as the
      // forward encoder writes them.
      public override fun encode(writer: ReverseProtoWriter, `value`: WifiSettings) {
        writer.writeBytes(value.unknownFields)
        if (value.instructions != null)
            STRING_VALUE.encodeWithTag(writer, 3, value.instructions)
        if (value.password != "") STRING.encodeWithTag(writer, 2, value.password)
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): WifiSettings {
        var name: String = ""
        var password: String = ""
        var instructions: String? = null
        // forEachTag loops until the message ends and returns the bytes of the tags it skipped. A
        // repeated tag overwrites the earlier value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> password = ProtoAdapter.STRING.decode(reader)
            3 -> instructions = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WifiSettings(
          name = name,
          password = password,
          instructions = instructions,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and passes instructions through the wrapper's redact, while name
      // and password are copied unchanged.
      public override fun redact(`value`: WifiSettings): WifiSettings = value.copy(
        instructions = value.instructions?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
