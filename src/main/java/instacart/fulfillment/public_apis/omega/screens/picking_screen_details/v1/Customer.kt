/*
 * Holds a customer's identity, display names, optional birthday and avatar, contact-permission
 * flags, and optional locale and picking instructions as an immutable proto3 message, with its
 * ProtoAdapter kept in the companion object. Values are built through the constructor or copy.
 * ADAPTER's encode methods write them with a forward or a reverse writer, sized beforehand by
 * encodedSize, and decode rebuilds them while keeping unrecognized tags in unknownFields so those
 * tags round-trip. Fields at their default are left off the wire, so a decoded message with
 * missing tags equals one built with defaults. equals, hashCode and toString all look at every
 * field, and hashCode caches its result in the base class.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.google.type.Date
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
 * Tags 1 to 11 fix the wire layout. The Long, String and Boolean fields use OMIT_IDENTITY, so 0,
 * "" and false are never written. The four nullable fields (birthday as a message, the other three
 * as wrapped strings via STRING_VALUE) are written whenever they are non-null, so null and an
 * empty string stay distinct. unknownFields holds the raw bytes of tags this class does not know
 * and is handed to the base class together with ADAPTER.
 */
public class Customer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 0,
  )
  public val user_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "firstName",
    schemaIndex = 1,
  )
  public val first_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "firstNameWithLastInitial",
    schemaIndex = 2,
  )
  public val first_name_with_last_initial: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.google.type.Date#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val birthday: Date? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "avatarUrl",
    schemaIndex = 4,
  )
  public val avatar_url: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasNotificationEnabled",
    schemaIndex = 5,
  )
  public val has_notification_enabled: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canChat",
    schemaIndex = 6,
  )
  public val can_chat: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canCall",
    schemaIndex = 7,
  )
  public val can_call: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "limitedCustomerEngagement",
    schemaIndex = 8,
  )
  public val limited_customer_engagement: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "communicationLocale",
    schemaIndex = 9,
  )
  public val communication_locale: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "pickingInstructions",
    schemaIndex = 10,
  )
  public val picking_instructions: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Customer, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so instances are changed through copy instead; the HIDDEN level keeps Kotlin
  // callers from referencing this member at all.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two instances are equal only when unknownFields and all eleven fields match, so messages
  // decoded from bytes that carry different extra tags compare unequal even when their known
  // fields agree.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Customer) return false
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (first_name != other.first_name) return false
    if (first_name_with_last_initial != other.first_name_with_last_initial) return false
    if (birthday != other.birthday) return false
    if (avatar_url != other.avatar_url) return false
    if (has_notification_enabled != other.has_notification_enabled) return false
    if (can_chat != other.can_chat) return false
    if (can_call != other.can_call) return false
    if (limited_customer_engagement != other.limited_customer_engagement) return false
    if (communication_locale != other.communication_locale) return false
    if (picking_instructions != other.picking_instructions) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is a cache in the base class where 0 means not yet computed; because the
    // instance is immutable, a stored value stays valid. A hash that truly comes out as 0 is
    // recomputed on every call, giving the same answer each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, so field
      // order matters; for example, a running value of 2 followed by a field hash of 5 gives
      // 2*37+5 = 79, and Int overflow wraps silently.
      result = result * 37 + user_id.hashCode()
      result = result * 37 + first_name.hashCode()
      result = result * 37 + first_name_with_last_initial.hashCode()
      // A null field contributes 0, so null and a value hashing to 0 mix in the same way; equals
      // still tells them apart.
      result = result * 37 + (birthday?.hashCode() ?: 0)
      result = result * 37 + (avatar_url?.hashCode() ?: 0)
      result = result * 37 + has_notification_enabled.hashCode()
      result = result * 37 + can_chat.hashCode()
      result = result * 37 + can_call.hashCode()
      result = result * 37 + limited_customer_engagement.hashCode()
      result = result * 37 + (communication_locale?.hashCode() ?: 0)
      result = result * 37 + (picking_instructions?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Builds "Customer{name=value, ...}"; non-nullable fields always appear and nullable ones only
  // when set, so a default instance prints user_id, the two names and the four flags.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """user_id=$user_id"""
    // Only the two name strings go through sanitize; birthday and the nullable strings are
    // inserted as they are.
    result += """first_name=${sanitize(first_name)}"""
    result += """first_name_with_last_initial=${sanitize(first_name_with_last_initial)}"""
    if (birthday != null) result += """birthday=$birthday"""
    if (avatar_url != null) result += """avatar_url=$avatar_url"""
    result += """has_notification_enabled=$has_notification_enabled"""
    result += """can_chat=$can_chat"""
    result += """can_call=$can_call"""
    result += """limited_customer_engagement=$limited_customer_engagement"""
    if (communication_locale != null)
        result += """communication_locale=$communication_locale"""
    if (picking_instructions != null)
        result += """picking_instructions=$picking_instructions"""
    return result.joinToString(prefix="Customer{", separator=", ", postfix="}")
  }

  // Returns a new instance with any named arguments replaced and everything else, unknownFields
  // included, taken from this one; redact relies on it to derive its result.
  public fun copy(
    user_id: Long = this.user_id,
    first_name: String = this.first_name,
    first_name_with_last_initial: String = this.first_name_with_last_initial,
    birthday: Date? = this.birthday,
    avatar_url: String? = this.avatar_url,
    has_notification_enabled: Boolean = this.has_notification_enabled,
    can_chat: Boolean = this.can_chat,
    can_call: Boolean = this.can_call,
    limited_customer_engagement: Boolean = this.limited_customer_engagement,
    communication_locale: String? = this.communication_locale,
    picking_instructions: String? = this.picking_instructions,
    unknownFields: ByteString = this.unknownFields,
  ): Customer = Customer(user_id, first_name, first_name_with_last_initial, birthday, avatar_url,
      has_notification_enabled, can_chat, can_call, limited_customer_engagement,
      communication_locale, picking_instructions, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a plain static field for Java callers; the type URL and the
    // .proto path passed here name this message's schema.
    @JvmField
    public val ADAPTER: ProtoAdapter<Customer> = object : ProtoAdapter<Customer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Customer::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Customer",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      // Must agree byte for byte with encode, because writers use it to size the length prefix
      // when this message is nested, so it applies the same skip-default conditions. Example:
      // user_id = 5 costs a one-byte key plus a one-byte varint, 2 bytes in all, while a negative
      // user_id costs 11 because INT64 writes negatives as ten-byte varints; each true flag costs
      // 2 bytes.
      public override fun encodedSize(`value`: Customer): Int {
        var size = value.unknownFields.size
        if (value.user_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id)
        if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.first_name)
        if (value.first_name_with_last_initial != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.first_name_with_last_initial)
        // birthday and the three wrapped strings are counted whenever they are non-null, even when
        // empty, matching encode.
        if (value.birthday != null) size += Date.ADAPTER.encodedSizeWithTag(4, value.birthday)
        if (value.avatar_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
            value.avatar_url)
        if (value.has_notification_enabled) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_notification_enabled)
        if (value.can_chat) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.can_chat)
        if (value.can_call) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_call)
        if (value.limited_customer_engagement) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(9, value.limited_customer_engagement)
        if (value.communication_locale != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.communication_locale)
        if (value.picking_instructions != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.picking_instructions)
        return size
      }

      // Writes the set fields in ascending tag order and appends unknownFields last, so
      // re-encoding a decoded message keeps its unrecognized tags after the known ones.
      public override fun encode(writer: ProtoWriter, `value`: Customer) {
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
        if (value.first_name_with_last_initial != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.first_name_with_last_initial)
        if (value.birthday != null) Date.ADAPTER.encodeWithTag(writer, 4, value.birthday)
        if (value.avatar_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.avatar_url)
        if (value.has_notification_enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.has_notification_enabled)
        if (value.can_chat) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_chat)
        if (value.can_call) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_call)
        if (value.limited_customer_engagement) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.limited_customer_engagement)
        if (value.communication_locale != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10,
            value.communication_locale)
        if (value.picking_instructions != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11,
            value.picking_instructions)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so this method writes
      // unknownFields first and then tags 11 down to 1, which yields the same byte order as the
      // forward encode above.
      public override fun encode(writer: ReverseProtoWriter, `value`: Customer) {
        writer.writeBytes(value.unknownFields)
        if (value.picking_instructions != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11,
            value.picking_instructions)
        if (value.communication_locale != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10,
            value.communication_locale)
        if (value.limited_customer_engagement) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.limited_customer_engagement)
        if (value.can_call) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_call)
        if (value.can_chat) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_chat)
        if (value.has_notification_enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.has_notification_enabled)
        if (value.avatar_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.avatar_url)
        if (value.birthday != null) Date.ADAPTER.encodeWithTag(writer, 4, value.birthday)
        if (value.first_name_with_last_initial != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.first_name_with_last_initial)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
      }

      // Each nullable field is replaced by its adapter's redacted form only when set, while ids,
      // names and flags are kept unchanged and unknownFields is dropped, so no unparsed bytes
      // survive redaction.
      public override fun redact(`value`: Customer): Customer = value.copy(
        birthday = value.birthday?.let(Date.ADAPTER::redact),
        avatar_url = value.avatar_url?.let(ProtoAdapter.STRING_VALUE::redact),
        communication_locale = value.communication_locale?.let(ProtoAdapter.STRING_VALUE::redact),
        picking_instructions = value.picking_instructions?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )

      // Every local starts at its proto3 default, so tags absent from the input leave defaults in
      // place, matching what encode omits.
      public override fun decode(reader: ProtoReader): Customer {
        var user_id: Long = 0L
        var first_name: String = ""
        var first_name_with_last_initial: String = ""
        var birthday: Date? = null
        var avatar_url: String? = null
        var has_notification_enabled: Boolean = false
        var can_chat: Boolean = false
        var can_call: Boolean = false
        var limited_customer_engagement: Boolean = false
        var communication_locale: String? = null
        var picking_instructions: String? = null
        // forEachTag loops over every tag in the input and returns the bytes gathered by
        // readUnknownField; because each branch is a plain assignment, a tag seen twice overwrites
        // the earlier value, birthday included.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_id = ProtoAdapter.INT64.decode(reader)
            2 -> first_name = ProtoAdapter.STRING.decode(reader)
            3 -> first_name_with_last_initial = ProtoAdapter.STRING.decode(reader)
            4 -> birthday = Date.ADAPTER.decode(reader)
            5 -> avatar_url = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> has_notification_enabled = ProtoAdapter.BOOL.decode(reader)
            7 -> can_chat = ProtoAdapter.BOOL.decode(reader)
            8 -> can_call = ProtoAdapter.BOOL.decode(reader)
            9 -> limited_customer_engagement = ProtoAdapter.BOOL.decode(reader)
            10 -> communication_locale = ProtoAdapter.STRING_VALUE.decode(reader)
            11 -> picking_instructions = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each local matched to its field whatever the constructor's
        // parameter order.
        return Customer(
          user_id = user_id,
          first_name = first_name,
          first_name_with_last_initial = first_name_with_last_initial,
          birthday = birthday,
          avatar_url = avatar_url,
          has_notification_enabled = has_notification_enabled,
          can_chat = can_chat,
          can_call = can_call,
          limited_customer_engagement = limited_customer_engagement,
          communication_locale = communication_locale,
          picking_instructions = picking_instructions,
          unknownFields = unknownFields
        )
      }
    }

    // Fixes the version number used when Java serialization writes or reads instances of this
    // class.
    private const val serialVersionUID: Long = 0L
  }
}
