/*
 * Defines an immutable proto3 message that holds a customer's id, names and chat and call flags,
 * along with a Wire ProtoAdapter that converts it to and from protobuf bytes. Encoding skips any
 * field still at its proto3 default (0, empty string or false), so such values cost no bytes and
 * decode back to the same defaults. Fields with unrecognised tags are kept as raw bytes in
 * unknownFields and written out again after the known fields. encodedSize and both encode paths
 * apply the same skip checks, so the precomputed length matches what is actually written.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Details about the customer.
 */
public class Customer(
  /**
   * The identifier of the user.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 0,
  )
  public val user_id: Long = 0L,
  /**
   * The customer's full name.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  first_name: String = "",
  last_name: String = "",
  can_chat: Boolean = false,
  can_call: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Customer, Nothing>(ADAPTER, unknownFields) {
  /**
   * The customer's first name.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "firstName",
    schemaIndex = 2,
  )
  /**
   * This is a body property initialised from the constructor parameter of the same name, so it is
   * still set through the constructor, copy and decode like the fields declared in the
   * constructor.
   */
  public val first_name: String = first_name

  /**
   * The customer's last name.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastName",
    schemaIndex = 3,
  )
  public val last_name: String = last_name

  /**
   * Whether or not the customer can be chatted with.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canChat",
    schemaIndex = 4,
  )
  public val can_chat: Boolean = can_chat

  /**
   * Whether or not the customer can be called.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canCall",
    schemaIndex = 5,
  )
  public val can_call: Boolean = can_call

  /**
   * This always throws, so callers derive a changed instance with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Customer) return false
    // Preserved unknown bytes take part in equality, so two messages with identical known fields
    // but different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (name != other.name) return false
    if (first_name != other.first_name) return false
    if (last_name != other.last_name) return false
    if (can_chat != other.can_chat) return false
    if (can_call != other.can_call) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed. A hash that really
    // computes to 0 is recomputed on every call but stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // result depends on field order as well as field values.
      result = result * 37 + user_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + first_name.hashCode()
      result = result * 37 + last_name.hashCode()
      result = result * 37 + can_chat.hashCode()
      result = result * 37 + can_call.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // unknownFields is never printed, and only the string fields pass through Wire's sanitize
    // helper; numbers and booleans appear as is.
    val result = mutableListOf<String>()
    result += "user_id=$user_id"
    result += "name=${sanitize(name)}"
    result += "first_name=${sanitize(first_name)}"
    result += "last_name=${sanitize(last_name)}"
    result += "can_chat=$can_chat"
    result += "can_call=$can_call"
    return result.joinToString(prefix = "Customer{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields, which is what lets
   * redact replace only that one field.
   */
  public fun copy(
    user_id: Long = this.user_id,
    name: String = this.name,
    first_name: String = this.first_name,
    last_name: String = this.last_name,
    can_chat: Boolean = this.can_chat,
    can_call: Boolean = this.can_call,
    unknownFields: ByteString = this.unknownFields,
  ): Customer = Customer(user_id, name, first_name, last_name, can_chat, can_call, unknownFields)

  public companion object {
    // JvmField exposes the adapter as a plain static field for Java callers.
    @JvmField
    public val ADAPTER: ProtoAdapter<Customer> = object : ProtoAdapter<Customer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Customer::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.Customer", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      override fun encodedSize(`value`: Customer): Int {
        // The count starts with the unknown bytes because encode appends them unchanged. For
        // example, user_id 5 adds 2 bytes (a key byte and a one-byte varint), and name "Ann" adds
        // 5 bytes (a key byte, a length byte and three characters). A negative user_id always
        // takes a 10-byte varint.
        var size = value.unknownFields.size
        if (value.user_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.first_name)
        if (value.last_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.last_name)
        if (value.can_chat != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_chat)
        if (value.can_call != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_call)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Customer) {
        // The forward writer emits the known fields in ascending tag order, followed by the
        // unknown bytes.
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.first_name)
        if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_name)
        if (value.can_chat != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_chat)
        if (value.can_call != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_call)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Customer) {
        // ReverseProtoWriter builds its output from the end backwards, so the steps run in mirror
        // order, unknown bytes first and then tags 6 down to 1. The result has the same byte order
        // as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.can_call != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_call)
        if (value.can_chat != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_chat)
        if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_name)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.first_name)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
      }

      override fun decode(reader: ProtoReader): Customer {
        // Each local starts at its proto3 default, so a tag that is missing from the input yields
        // the default value.
        var user_id: Long = 0L
        var name: String = ""
        var first_name: String = ""
        var last_name: String = ""
        var can_chat: Boolean = false
        var can_call: Boolean = false
        // forEachTag visits each field in the order it appears. If a tag repeats, the later value
        // overwrites the earlier one. The bytes of every tag handed to readUnknownField are
        // collected and returned for unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_id = ProtoAdapter.INT64.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> first_name = ProtoAdapter.STRING.decode(reader)
            4 -> last_name = ProtoAdapter.STRING.decode(reader)
            5 -> can_chat = ProtoAdapter.BOOL.decode(reader)
            6 -> can_call = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Customer(
          user_id = user_id,
          name = name,
          first_name = first_name,
          last_name = last_name,
          can_chat = can_chat,
          can_call = can_call,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the id, the names and both flags all survive redaction
      // unchanged.
      override fun redact(`value`: Customer): Customer = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // This fixes the Java serialization version for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
