/*
 * Defines the immutable proto3 message returned after a shopper chat message is created: a Status
 * outcome, optional error title and text, and, for a created message, its id, topic id, creation
 * time, body, image url, topic type and recipient id. The companion ADAPTER moves the message to
 * and from bytes: decode reads tags into locals and builds one instance, while encode, encodedSize
 * and the reverse encode skip the same default or null fields so size and bytes agree. The nested
 * Status enum has its own adapter, which the message adapter calls for tag 1. Equality, hashing
 * and redaction all cover the same ten fields plus the preserved unknown bytes.
 */
package instacart.fulfillment.public_apis.shopper_chat_messages.v1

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
import java.time.Instant
import okio.ByteString

/**
 * Every field is optional on the wire. status and topic_type are non-null and are left out when
 * they hold their zero constant (OMIT_IDENTITY), so a reader cannot tell "unset" from "explicitly
 * unknown". The other fields use wrapper adapters (StringValue, Int64Value, Timestamp), so null
 * means absent while an empty string or 0 is still sent. unknownFields keeps bytes for tags this
 * class does not recognise, so they can be written out again.
 */
class CreateShopperChatMessageResponse(
  /**
   * status indicates the outcome of creating the chat message
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_chat_messages.v1.CreateShopperChatMessageResponse${'$'}Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val status: Status = Status.STATUS_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "errorTitle",
    schemaIndex = 1
  )
  public val error_title: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "errorMessage",
    schemaIndex = 2
  )
  public val error_message: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 3
  )
  public val id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "topicId",
    schemaIndex = 4
  )
  public val topic_id: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdAt",
    schemaIndex = 5
  )
  public val created_at: Instant? = null,
  /**
   * text body of the message
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 6
  )
  public val body: String? = null,
  /**
   * optional image url string for the created message
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 7
  )
  public val image_url: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.shopper_chat_messages.v1.TopicType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "topicType",
    schemaIndex = 8
  )
  public val topic_type: TopicType = TopicType.TOPIC_TYPE_UNKNOWN,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "recipientId",
    schemaIndex = 9
  )
  public val recipient_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateShopperChatMessageResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * status indicates the outcome of creating the chat message
   */
  public enum class Status(
    override val `value`: Int
  ) : WireEnum {
    /**
     * Value 0 is the proto3 default; because of OMIT_IDENTITY it is never written, and an incoming
     * message without tag 1 decodes to this constant.
     */
    STATUS_UNKNOWN(0),
    STATUS_SUCCESS(1),
    STATUS_UNAUTHORIZED(2),
    STATUS_FORBIDDEN(3),
    STATUS_MISSING_TOPIC(4),
    STATUS_MISSING_MESSAGE(5),
    STATUS_BAD_TOPIC(6),
    STATUS_BATCH_NO_LONGER_ACTIVE(7),
    STATUS_PASSED_CONTACT_WINDOW(8),
    STATUS_LIMITED_TO_INCOMING_COMMUNICATIONS_FROM_INSTACART(9),
    STATUS_FLAGGED_AS_FRAUD(10),
    ;

    public companion object {
      /**
       * When fromValue returns null, EnumAdapter raises EnumConstantNotFoundException, which the
       * message decoder catches for tag 1 instead of failing the whole message.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        Syntax.PROTO_3,
        STATUS_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Status? = when (value) {
        0 -> STATUS_UNKNOWN
        1 -> STATUS_SUCCESS
        2 -> STATUS_UNAUTHORIZED
        3 -> STATUS_FORBIDDEN
        4 -> STATUS_MISSING_TOPIC
        5 -> STATUS_MISSING_MESSAGE
        6 -> STATUS_BAD_TOPIC
        7 -> STATUS_BATCH_NO_LONGER_ACTIVE
        8 -> STATUS_PASSED_CONTACT_WINDOW
        9 -> STATUS_LIMITED_TO_INCOMING_COMMUNICATIONS_FROM_INSTACART
        10 -> STATUS_FLAGGED_AS_FRAUD
        else -> null
      }
    }
  }

  // Builds a new instance in which each argument left out keeps this object's value; redact relies
  // on this to change only the fields it names.
  public fun copy(
    status: Status = this.status,
    error_title: String? = this.error_title,
    error_message: String? = this.error_message,
    id: Long? = this.id,
    topic_id: Long? = this.topic_id,
    created_at: Instant? = this.created_at,
    body: String? = this.body,
    image_url: String? = this.image_url,
    topic_type: TopicType = this.topic_type,
    recipient_id: Long? = this.recipient_id,
    unknownFields: ByteString = this.unknownFields
  ): CreateShopperChatMessageResponse = CreateShopperChatMessageResponse(status, error_title,
      error_message, id, topic_id, created_at, body, image_url, topic_type, recipient_id,
      unknownFields)

  // Checks unknownFields first, so two messages with equal known fields still differ if one
  // carried extra unrecognised tags.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateShopperChatMessageResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (error_title != other.error_title) return false
    if (error_message != other.error_message) return false
    if (id != other.id) return false
    if (topic_id != other.topic_id) return false
    if (created_at != other.created_at) return false
    if (body != other.body) return false
    if (image_url != other.image_url) return false
    if (topic_type != other.topic_type) return false
    if (recipient_id != other.recipient_id) return false
    return true
  }

  // Caches the result in the hashCode field inherited from Message, where 0 means "not yet
  // computed". Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
  // If the mixed result happens to be 0 it is recomputed on every call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + (error_title?.hashCode() ?: 0)
      result = result * 37 + (error_message?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (topic_id?.hashCode() ?: 0)
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (body?.hashCode() ?: 0)
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + topic_type.hashCode()
      result = result * 37 + (recipient_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // status and topic_type always appear because they are never null; the other fields appear only
  // when present, so absent fields are simply left out of the text rather than shown as null.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """status=$status"""
    if (error_title != null) result += """error_title=$error_title"""
    if (error_message != null) result += """error_message=$error_message"""
    if (id != null) result += """id=$id"""
    if (topic_id != null) result += """topic_id=$topic_id"""
    if (created_at != null) result += """created_at=$created_at"""
    if (body != null) result += """body=$body"""
    if (image_url != null) result += """image_url=$image_url"""
    result += """topic_type=$topic_type"""
    if (recipient_id != null) result += """recipient_id=$recipient_id"""
    return result.joinToString(prefix = "CreateShopperChatMessageResponse{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  // Always throws, so callers must use copy or the constructor to derive changed instances.
  public override fun newBuilder(): Nothing = 
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // Message-level codec, written as length-delimited and tied to a type URL and proto file path,
    // which identify it when the message is packed into google.protobuf.Any or looked up by
    // schema.
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateShopperChatMessageResponse> =
        object : ProtoAdapter<CreateShopperChatMessageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateShopperChatMessageResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_chat_messages.v1.CreateShopperChatMessageResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_chat_messages/v1/shopper_chat_messages.proto"
    ) {
      // Must add up exactly the bytes that encode writes, using the same skip rules: the two enums
      // are skipped at their zero constant and the wrapper fields when null. The unknown bytes are
      // counted as they are, with no tag of their own.
      public override fun encodedSize(`value`: CreateShopperChatMessageResponse): Int {
        var size = value.unknownFields.size
        if (value.status != Status.STATUS_UNKNOWN) size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        if (value.error_title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.error_title)
        if (value.error_message != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.error_message)
        if (value.id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.id)
        if (value.topic_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.topic_id)
        if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.created_at)
        if (value.body != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.body)
        if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.image_url)
        if (value.topic_type != TopicType.TOPIC_TYPE_UNKNOWN) size += TopicType.ADAPTER.encodedSizeWithTag(9, value.topic_type)
        if (value.recipient_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(10, value.recipient_id)
        return size
      }

      // Forward writer: fields go out in ascending tag order and the preserved unknown bytes are
      // appended last.
      public override fun encode(writer: ProtoWriter, `value`: CreateShopperChatMessageResponse) {
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        if (value.error_title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.error_title)
        if (value.error_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.error_message)
        if (value.id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.id)
        if (value.topic_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.topic_id)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.created_at)
        if (value.body != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.body)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.image_url)
        if (value.topic_type != TopicType.TOPIC_TYPE_UNKNOWN) TopicType.ADAPTER.encodeWithTag(writer, 9, value.topic_type)
        if (value.recipient_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 10, value.recipient_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run in
      // reverse. Unknown bytes are written first, so they finish last, and tag 1 is written last,
      // so it finishes first. The output matches the forward encode byte for byte.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateShopperChatMessageResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.recipient_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 10, value.recipient_id)
        if (value.topic_type != TopicType.TOPIC_TYPE_UNKNOWN) TopicType.ADAPTER.encodeWithTag(writer, 9, value.topic_type)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.image_url)
        if (value.body != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.body)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.created_at)
        if (value.topic_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.topic_id)
        if (value.id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.id)
        if (value.error_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.error_message)
        if (value.error_title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.error_title)
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      // Locals start at the same defaults as the constructor, so a tag missing from the input
      // leaves its default. If a tag repeats, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): CreateShopperChatMessageResponse {
        var status: Status = Status.STATUS_UNKNOWN
        var error_title: String? = null
        var error_message: String? = null
        var id: Long? = null
        var topic_id: Long? = null
        var created_at: Instant? = null
        var body: String? = null
        var image_url: String? = null
        var topic_type: TopicType = TopicType.TOPIC_TYPE_UNKNOWN
        var recipient_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number is not a known Status, it is kept as a varint unknown field under tag
            // 1 and status keeps its prior value. A later encode then writes that number back out
            // instead of dropping it.
            1 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> error_title = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> error_message = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> topic_id = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> created_at = ProtoAdapter.INSTANT.decode(reader)
            7 -> body = ProtoAdapter.STRING_VALUE.decode(reader)
            8 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            // The same rule applies to topic_type: an unrecognised number is kept in unknownFields
            // and the field stays at TOPIC_TYPE_UNKNOWN unless an earlier tag 9 set it.
            9 -> try {
              topic_type = TopicType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> recipient_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // forEachTag has already consumed the whole message and returned the collected unknown
        // bytes, so every local now holds its final value.
        return CreateShopperChatMessageResponse(
          status = status,
          error_title = error_title,
          error_message = error_message,
          id = id,
          topic_id = topic_id,
          created_at = created_at,
          body = body,
          image_url = image_url,
          topic_type = topic_type,
          recipient_id = recipient_id,
          unknownFields = unknownFields
        )
      }

      // Each non-null field is passed through its adapter's redact and null fields stay null.
      // status and topic_type are not named here, so copy keeps them unchanged. Unknown bytes are
      // always dropped, because their content cannot be inspected.
      public override fun redact(`value`: CreateShopperChatMessageResponse): CreateShopperChatMessageResponse = value.copy(
        error_title = value.error_title?.let(ProtoAdapter.STRING_VALUE::redact),
        error_message = value.error_message?.let(ProtoAdapter.STRING_VALUE::redact),
        id = value.id?.let(ProtoAdapter.INT64_VALUE::redact),
        topic_id = value.topic_id?.let(ProtoAdapter.INT64_VALUE::redact),
        created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
        body = value.body?.let(ProtoAdapter.STRING_VALUE::redact),
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        recipient_id = value.recipient_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Java-serializable, and this fixed value keeps the serialized form's class version
    // constant.
    private const val serialVersionUID: Long = 0L
  }
}
