/*
 * Holds five text fields as a proto3 message and is marked deprecated, which gives a compile
 * warning but does not stop its use. Every field defaults to the empty string, and the adapter
 * treats "" as the identity value, leaving it off the wire in both directions. The companion
 * ADAPTER's encodedSize, forward encode, reverse encode and decode all use ProtoAdapter.STRING per
 * tag, and they must agree on the same tag numbers, 1 through 5. Fields are never null, so equals,
 * hashCode and toString need no null checks. redact keeps every string and clears only
 * unknownFields.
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

@Deprecated(message = "Deprecated message")
class HealthTestSheet(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val confirm: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val cancel: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "healthTestLink",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val health_test_link: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HealthTestSheet, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each argument defaults to the current value, so copy(cancel = "") blanks one field and keeps
   * all the others, including unknownFields.
   */
  fun copy(
    title: String = this.title,
    description: String = this.description,
    confirm: String = this.confirm,
    cancel: String = this.cancel,
    health_test_link: String = this.health_test_link,
    unknownFields: ByteString = this.unknownFields,
  ): HealthTestSheet = HealthTestSheet(title, description, confirm, cancel, health_test_link,
      unknownFields)

  /**
   * Both the five strings and the unknown bytes must match for two sheets to be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HealthTestSheet) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (confirm != other.confirm) return false
    if (cancel != other.cancel) return false
    if (health_test_link != other.health_test_link) return false
    return true
  }

  /**
   * The result is stored in the inherited hashCode field, where 0 means not yet computed. Because
   * each step multiplies by 37 before adding, swapping the values of title and description gives a
   * different hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + confirm.hashCode()
      result = result * 37 + cancel.hashCode()
      result = result * 37 + health_test_link.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unlike GoOnlineResponse, every field is printed, even when empty. Each value first passes
   * through Wire's sanitize helper, then all are joined inside "HealthTestSheet{...}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """confirm=${sanitize(confirm)}"""
    result += """cancel=${sanitize(cancel)}"""
    result += """health_test_link=${sanitize(health_test_link)}"""
    return result.joinToString(prefix = "HealthTestSheet{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build",
    level = DeprecationLevel.ERROR,
  )
  /**
   * This always throws. Use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<HealthTestSheet> = object : ProtoAdapter<HealthTestSheet>(
      FieldEncoding.LENGTH_DELIMITED, 
      HealthTestSheet::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.HealthTestSheet", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
    ) {
      // Empty strings add nothing to the size. For example, a sheet with only title "Hi" and no
      // unknown bytes measures 4: one key byte for tag 1, one length byte and two UTF-8 bytes.
      override fun encodedSize(value: HealthTestSheet): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        if (value.confirm != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.confirm)
        if (value.cancel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cancel)
        if (value.health_test_link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.health_test_link)
        return size
      }

      // Fields are written in ascending tag order, then the unknown bytes. An empty field is
      // skipped, so a sheet with all fields blank encodes to just its unknown bytes.
      override fun encode(writer: ProtoWriter, value: HealthTestSheet) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.confirm != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.confirm)
        if (value.cancel != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cancel)
        if (value.health_test_link != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.health_test_link)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the order here is the exact mirror of the
      // forward encode. Both must list the same tags with the same empty checks, or the two
      // outputs will differ.
      override fun encode(writer: ReverseProtoWriter, value: HealthTestSheet) {
        writer.writeBytes(value.unknownFields)
        if (value.health_test_link != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.health_test_link)
        if (value.cancel != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cancel)
        if (value.confirm != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.confirm)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Each local starts at "", so a tag absent from the input leaves that field empty rather
      // than null. A repeated tag keeps its last value. Any other tag is copied into unknownFields
      // by readUnknownField.
      override fun decode(reader: ProtoReader): HealthTestSheet {
        var title: String = ""
        var description: String = ""
        var confirm: String = ""
        var cancel: String = ""
        var health_test_link: String = ""
        // forEachTag reads until the end of this message and returns the gathered unknown bytes,
        // which become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> confirm = ProtoAdapter.STRING.decode(reader)
            4 -> cancel = ProtoAdapter.STRING.decode(reader)
            5 -> health_test_link = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HealthTestSheet(
          title = title,
          description = description,
          confirm = confirm,
          cancel = cancel,
          health_test_link = health_test_link,
          unknownFields = unknownFields
        )
      }

      // None of the fields is marked redacted, so every string passes through unchanged and only
      // the unknown bytes are removed.
      override fun redact(value: HealthTestSheet): HealthTestSheet = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
