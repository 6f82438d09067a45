/*
 * Defines an immutable proto3 request message for creating a shopper chat message, with a nested
 * Image message for an attached file, each backed by the ProtoAdapter in its companion object. To
 * send, a caller builds an instance or derives one with copy, and ADAPTER computes the size and
 * writes the fields. To receive, ADAPTER.decode starts from defaults, reads tags into local
 * variables and then builds the object. Plain fields at their default value are left off the wire,
 * while the wrapper-typed nullable fields are written whenever they are non-null. Tags that the
 * decoder does not know are carried along in unknownFields and written back out on encode.
 */
package instacart.fulfillment.public_apis.shopper_chat_messages.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * topic_id and topic_type use OMIT_IDENTITY, so 0 and TOPIC_TYPE_UNKNOWN cannot be told apart from
 * "not sent". The other scalars use wrapper adapters (INT64_VALUE, STRING_VALUE), so null means
 * absent, and a set 0 or empty string is still encoded. image is a nested message and is absent
 * when null.
 */
class CreateShopperChatMessageRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "topicId",
  )
  val topic_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_chat_messages.v1.TopicType#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "topicType",
  )
  val topic_type: TopicType = TopicType.TOPIC_TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 2,
    jsonName = "subTopicId",
  )
  val sub_topic_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3,
    jsonName = "subTopicType",
  )
  val sub_topic_type: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 4,
    jsonName = "recipientId",
  )
  val recipient_id: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 5,
  )
  val title: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 6,
  )
  val body: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.shopper_chat_messages.v1.CreateShopperChatMessageRequest${'$'}Image#ADAPTER",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val image: Image? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateShopperChatMessageRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, and is hidden from Kotlin callers; use copy to derive a changed instance.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields before the declared fields, so two requests with equal fields but
  // different unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateShopperChatMessageRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (topic_id != other.topic_id) return false
    if (topic_type != other.topic_type) return false
    if (sub_topic_id != other.sub_topic_id) return false
    if (sub_topic_type != other.sub_topic_type) return false
    if (recipient_id != other.recipient_id) return false
    if (title != other.title) return false
    if (body != other.body) return false
    if (image != other.image) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed", so a
  // hash that really is 0 is recomputed on every call. Each field folds in as result * 37 +
  // fieldHash, and a null field contributes 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + topic_id.hashCode()
      result = result * 37 + topic_type.hashCode()
      result = result * 37 + (sub_topic_id?.hashCode() ?: 0)
      result = result * 37 + (sub_topic_type?.hashCode() ?: 0)
      result = result * 37 + (recipient_id?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (body?.hashCode() ?: 0)
      result = result * 37 + (image?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // topic_id and topic_type are always listed, and nullable fields only when they are non-null;
  // for example, topic_id=5 with the rest left at defaults gives
  // CreateShopperChatMessageRequest{topic_id=5, topic_type=TOPIC_TYPE_UNKNOWN}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """topic_id=$topic_id"""
    result += """topic_type=$topic_type"""
    if (sub_topic_id != null) result += """sub_topic_id=$sub_topic_id"""
    if (sub_topic_type != null) result += """sub_topic_type=$sub_topic_type"""
    if (recipient_id != null) result += """recipient_id=$recipient_id"""
    if (title != null) result += """title=$title"""
    if (body != null) result += """body=$body"""
    if (image != null) result += """image=$image"""
    return result.joinToString(prefix = "CreateShopperChatMessageRequest{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value; passing null explicitly clears a nullable field
  // in the new instance.
  fun copy(
    topic_id: Long = this.topic_id,
    topic_type: TopicType = this.topic_type,
    sub_topic_id: Long? = this.sub_topic_id,
    sub_topic_type: String? = this.sub_topic_type,
    recipient_id: Long? = this.recipient_id,
    title: String? = this.title,
    body: String? = this.body,
    image: Image? = this.image,
    unknownFields: ByteString = this.unknownFields,
  ): CreateShopperChatMessageRequest = CreateShopperChatMessageRequest(topic_id, topic_type,
      sub_topic_id, sub_topic_type, recipient_id, title, body, image, unknownFields)

  // data_ and mime_type use OMIT_IDENTITY, so empty bytes and "" are not encoded, while file_name
  // is a wrapper field that is sent whenever it is non-null. declaredName maps the Kotlin name
  // data_ to the schema field name data.
  class Image(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      schemaIndex = 0,
      declaredName = "data",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val data_: ByteString = ByteString.EMPTY,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "mimeType",
    )
    val mime_type: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 2,
      jsonName = "fileName",
    )
    val file_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Image, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    // Always throws, as in the outer message; use copy instead.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Includes unknownFields in the comparison, then compares the bytes, the MIME type and the
    // file name.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Image) return false
      if (unknownFields != other.unknownFields) return false
      if (data_ != other.data_) return false
      if (mime_type != other.mime_type) return false
      if (file_name != other.file_name) return false
      return true
    }

    // Uses the same lazy cache as the outer hashCode: 0 triggers a recompute, and a null file_name
    // adds 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + data_.hashCode()
        result = result * 37 + mime_type.hashCode()
        result = result * 37 + (file_name?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // mime_type goes through sanitize before printing; data_ is printed with its ByteString
    // toString, and file_name only when it is present.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """data_=$data_"""
      result += """mime_type=${sanitize(mime_type)}"""
      if (file_name != null) result += """file_name=$file_name"""
      return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
    }

    // Produces a new Image; the original is left unchanged because all properties are vals.
    fun copy(
      data_: ByteString = this.data_,
      mime_type: String = this.mime_type,
      file_name: String? = this.file_name,
      unknownFields: ByteString = this.unknownFields,
    ): Image = Image(data_, mime_type, file_name, unknownFields)

    companion object {
      // The adapter uses length-delimited encoding and a type URL built from the fully qualified
      // message name, and it is shared by the outer adapter for tag 8.
      @JvmField
      val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
        FieldEncoding.LENGTH_DELIMITED,
        Image::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_chat_messages.v1.CreateShopperChatMessageRequest.Image",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/shopper_chat_messages/v1/shopper_chat_messages.proto"
      ) {
        // The size must match exactly what encode writes, because the outer adapter uses it as the
        // length prefix for tag 8. For example, empty data_ and a mime_type of "image/png" (9
        // bytes) give 1 tag byte + 1 length byte + 9 = 11, plus any unknown bytes.
        override fun encodedSize(`value`: Image): Int {
          var size = value.unknownFields.size
          if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
              value.data_)
          if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.mime_type)
          if (value.file_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
              value.file_name)
          return size
        }

        // Writes the fields in ascending tag order and appends the preserved unknown bytes last.
        override fun encode(writer: ProtoWriter, `value`: Image) {
          if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.data_)
          if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
          if (value.file_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
              value.file_name)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter fills from the end, so the steps run in mirror order (unknown bytes
        // first, then tags 3, 2, 1) to produce the same layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Image) {
          writer.writeBytes(value.unknownFields)
          if (value.file_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
              value.file_name)
          if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
          if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.data_)
        }

        // Locals start at the proto3 defaults and are overwritten as tags arrive, so if a tag
        // repeats, the last value wins. forEachTag returns the bytes that readUnknownField
        // collected for tags other than 1 to 3.
        override fun decode(reader: ProtoReader): Image {
          var data_: ByteString = ByteString.EMPTY
          var mime_type: String = ""
          var file_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> data_ = ProtoAdapter.BYTES.decode(reader)
              2 -> mime_type = ProtoAdapter.STRING.decode(reader)
              3 -> file_name = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Image(
            data_ = data_,
            mime_type = mime_type,
            file_name = file_name,
            unknownFields = unknownFields
          )
        }

        // Keeps data_ and mime_type as they are, passes a present file_name through the
        // STRING_VALUE redaction, and drops all unknown bytes.
        override fun redact(`value`: Image): Image = value.copy(
          file_name = value.file_name?.let { ProtoAdapter.STRING_VALUE.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      // The fixed serialization version for this nested class.
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The outer adapter is shared by every request instance through the Message constructor, and
     * it delegates tag 2 to TopicType.ADAPTER and tag 8 to Image.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CreateShopperChatMessageRequest> = object :
        ProtoAdapter<CreateShopperChatMessageRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateShopperChatMessageRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_chat_messages.v1.CreateShopperChatMessageRequest",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_chat_messages/v1/shopper_chat_messages.proto"
    ) {
      // Each present field adds its tag plus its encoded value. For example, topic_id = 5 adds 1
      // tag byte + 1 varint byte = 2, while a negative topic_id always takes a 10-byte varint, so
      // it adds 11.
      override fun encodedSize(`value`: CreateShopperChatMessageRequest): Int {
        var size = value.unknownFields.size
        if (value.topic_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.topic_id)
        if (value.topic_type != TopicType.TOPIC_TYPE_UNKNOWN) size +=
            TopicType.ADAPTER.encodedSizeWithTag(2, value.topic_type)
        if (value.sub_topic_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3,
            value.sub_topic_id)
        if (value.sub_topic_type != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4,
            value.sub_topic_type)
        if (value.recipient_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5,
            value.recipient_id)
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.title)
        if (value.body != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.body)
        // Image.ADAPTER counts the nested length prefix along with the Image body.
        if (value.image != null) size +=
            Image.ADAPTER.encodedSizeWithTag(8, value.image)
        return size
      }

      // Skips identity-valued plain fields and null wrapper fields, then writes the rest in
      // ascending tag order.
      override fun encode(writer: ProtoWriter, `value`: CreateShopperChatMessageRequest) {
        if (value.topic_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.topic_id)
        if (value.topic_type != TopicType.TOPIC_TYPE_UNKNOWN) TopicType.ADAPTER.encodeWithTag(writer,
            2, value.topic_type)
        if (value.sub_topic_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.sub_topic_id)
        if (value.sub_topic_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.sub_topic_type)
        if (value.recipient_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.recipient_id)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.title)
        if (value.body != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.body)
        if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 8, value.image)
        // Unknown bytes kept from decode go after the known fields, so fields this class does not
        // model survive a decode-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps in reverse (unknown bytes, then tags 8 down to 1), because the
      // reverse writer prepends each write.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateShopperChatMessageRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 8, value.image)
        if (value.body != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.body)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.title)
        if (value.recipient_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.recipient_id)
        if (value.sub_topic_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.sub_topic_type)
        if (value.sub_topic_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.sub_topic_id)
        if (value.topic_type != TopicType.TOPIC_TYPE_UNKNOWN)
            TopicType.ADAPTER.encodeWithTag(writer, 2, value.topic_type)
        if (value.topic_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.topic_id)
      }

      // Each local starts at the constructor default, so a field that is missing from the input
      // decodes to 0, TOPIC_TYPE_UNKNOWN or null.
      override fun decode(reader: ProtoReader): CreateShopperChatMessageRequest {
        var topic_id: Long = 0L
        var topic_type: TopicType = TopicType.TOPIC_TYPE_UNKNOWN
        var sub_topic_id: Long? = null
        var sub_topic_type: String? = null
        var recipient_id: Long? = null
        var title: String? = null
        var body: String? = null
        var image: Image? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> topic_id = ProtoAdapter.INT64.decode(reader)
            // A numeric value with no matching TopicType constant is not thrown away: it is stored
            // as an unknown varint under tag 2, and topic_type keeps its earlier value, so
            // encoding writes the raw number back from unknownFields.
            2 -> try {
              topic_type = TopicType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> sub_topic_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> sub_topic_type = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> recipient_id = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> body = ProtoAdapter.STRING_VALUE.decode(reader)
            // The nested message is decoded in full and replaces any earlier tag 8 value instead
            // of merging with it.
            8 -> image = Image.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateShopperChatMessageRequest(
          topic_id = topic_id,
          topic_type = topic_type,
          sub_topic_id = sub_topic_id,
          sub_topic_type = sub_topic_type,
          recipient_id = recipient_id,
          title = title,
          body = body,
          image = image,
          unknownFields = unknownFields
        )
      }

      // topic_id and topic_type are kept unchanged. Each non-null wrapper field goes through its
      // own adapter's redact, image is redacted by Image.ADAPTER, and unknownFields is cleared.
      override fun redact(`value`: CreateShopperChatMessageRequest): CreateShopperChatMessageRequest =
          value.copy(
        sub_topic_id = value.sub_topic_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        sub_topic_type = value.sub_topic_type?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        recipient_id = value.recipient_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        title = value.title?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        body = value.body?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        image = value.image?.let { Image.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The fixed serialization version for the outer message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
