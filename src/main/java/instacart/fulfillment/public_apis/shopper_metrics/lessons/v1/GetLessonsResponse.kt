/*
 * Models a lessons list response as immutable protobuf messages: a top-level message with a title,
 * a repeated list of Lesson entries and an optional DeeplinkAction, where each Lesson holds four
 * strings and its own optional action. Each class has a companion ProtoAdapter that sizes,
 * encodes, decodes and redacts it, and the top-level adapter hands every lesson to Lesson.ADAPTER.
 * Decoding collects fields into locals, keeps any tag it does not recognise in unknownFields, and
 * builds the message through its constructor. Encoding writes those unknown bytes back, and it
 * skips proto3 defaults (empty strings, null actions, empty lists).
 */
package instacart.fulfillment.public_apis.shopper_metrics.lessons.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction
import okio.ByteString

/**
 * The lessons constructor parameter has no annotation of its own; it is stored through the
 * property declared in the class body, which carries the tag 2 metadata.
 */
public class GetLessonsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  lessons: List<GetLessonsResponse.Lesson> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val action: DeeplinkAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLessonsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsResponse${'$'}Lesson#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The constructor argument goes through immutableCopyOf, labelled with the field name, and the
   * result is what equals, hashCode, toString and the adapters read.
   */
  public val lessons: List<GetLessonsResponse.Lesson> = immutableCopyOf("lessons", lessons)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; the way to change a value here is
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two messages with the same title, lessons and action
   * but different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLessonsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (lessons != other.lessons) return false
    if (action != other.action) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
   * then adds the next field's hash, with a null action adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + lessons.hashCode()
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Title is always printed, even when empty, giving "GetLessonsResponse{title=}" for a default
   * message; empty lessons, a null action and unknownFields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    if (lessons.isNotEmpty()) result += """lessons=$lessons"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "GetLessonsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the primary constructor, so a passed lessons list is run through immutableCopyOf
   * again.
   */
  public fun copy(
    title: String = this.title,
    lessons: List<GetLessonsResponse.Lesson> = this.lessons,
    action: DeeplinkAction? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): GetLessonsResponse = GetLessonsResponse(title, lessons, action, unknownFields)

  /**
   * A single lesson entry. image_url uses the JSON name imageUrl, and every string defaults to ""
   * when absent on the wire.
   */
  public class Lesson(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val description: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val image_url: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val duration: String = "",
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val action: DeeplinkAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GetLessonsResponse.Lesson, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Lesson) return false
      // As in the parent, unrecognised bytes count, so two lessons that differ only in unknown
      // fields are not equal.
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (image_url != other.image_url) return false
      if (duration != other.duration) return false
      if (action != other.action) return false
      return true
    }

    // Uses the same lazy caching in the inherited hashCode field as the parent, folding five
    // fields with the multiplier 37.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + image_url.hashCode()
        result = result * 37 + duration.hashCode()
        result = result * 37 + (action?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Unlike the parent, all four strings are printed even when empty; only a null action is
    // omitted.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      result += """image_url=${sanitize(image_url)}"""
      result += """duration=${sanitize(duration)}"""
      if (action != null) result += """action=$action"""
      return result.joinToString(prefix = "Lesson{", separator = ", ", postfix = "}")
    }

    public fun copy(
      title: String = this.title,
      description: String = this.description,
      image_url: String = this.image_url,
      duration: String = this.duration,
      action: DeeplinkAction? = this.action,
      unknownFields: ByteString = this.unknownFields,
    ): Lesson = Lesson(title, description, image_url, duration, action, unknownFields)

    public companion object {
      // Wire passes this adapter to Message's constructor above, and the parent's adapter uses it
      // for each element of tag 2.
      @JvmField
      public val ADAPTER: ProtoAdapter<GetLessonsResponse.Lesson> = object :
          ProtoAdapter<GetLessonsResponse.Lesson>(
        FieldEncoding.LENGTH_DELIMITED, 
        Lesson::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsResponse.Lesson", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_metrics/lessons/v1/lessons.proto"
      ) {
        // Must agree byte for byte with encode, since callers size buffers from it. It skips the
        // same defaults encode skips; for example, title "ab" adds 1 tag byte, 1 length byte and 2
        // data bytes, which is 4.
        override fun encodedSize(`value`: GetLessonsResponse.Lesson): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.image_url)
          if (value.duration != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.duration)
          if (value.action != null) size +=
              DeeplinkAction.ADAPTER.encodedSizeWithTag(5, value.action)
          return size
        }

        // Fields go out in ascending tag order, and the retained unknown bytes are appended after
        // them.
        override fun encode(writer: ProtoWriter, `value`: GetLessonsResponse.Lesson) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          if (value.duration != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.duration)
          if (value.action != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 5, value.action)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter builds output from the end backwards, so these calls run in the
        // opposite order to the forward encode (unknown bytes first, title last) to produce the
        // same layout.
        override fun encode(writer: ReverseProtoWriter, `value`: GetLessonsResponse.Lesson) {
          writer.writeBytes(value.unknownFields)
          if (value.action != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 5, value.action)
          if (value.duration != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.duration)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Each local starts at its proto3 default, so a tag that is absent leaves "" or null. If a
        // tag appears twice, the later value replaces the earlier one.
        override fun decode(reader: ProtoReader): GetLessonsResponse.Lesson {
          var title: String = ""
          var description: String = ""
          var image_url: String = ""
          var duration: String = ""
          var action: DeeplinkAction? = null
          // forEachTag returns the bytes gathered by readUnknownField for the tags this adapter
          // has no case for.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> image_url = ProtoAdapter.STRING.decode(reader)
              4 -> duration = ProtoAdapter.STRING.decode(reader)
              5 -> action = DeeplinkAction.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return GetLessonsResponse.Lesson(
            title = title,
            description = description,
            image_url = image_url,
            duration = duration,
            action = action,
            unknownFields = unknownFields
          )
        }

        // The strings are kept as they are; only the nested action is redacted, and the unknown
        // bytes are dropped.
        override fun redact(`value`: GetLessonsResponse.Lesson): GetLessonsResponse.Lesson =
            value.copy(
          action = value.action?.let(DeeplinkAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Referenced by the service annotation as the response adapter, and passed to Message's
   * constructor for the top-level class.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetLessonsResponse> = object :
        ProtoAdapter<GetLessonsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLessonsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/lessons/v1/lessons.proto"
    ) {
      // Unlike the optional fields, lessons is always sized. Each element adds its own tagged,
      // length-prefixed size, so an empty list adds nothing.
      override fun encodedSize(`value`: GetLessonsResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        size += Lesson.ADAPTER.asRepeated().encodedSizeWithTag(2, value.lessons)
        if (value.action != null) size += DeeplinkAction.ADAPTER.encodedSizeWithTag(3, value.action)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetLessonsResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        // Writes one tagged record per lesson, in list order.
        Lesson.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.lessons)
        if (value.action != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 3, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse order so the resulting bytes match.
      override fun encode(writer: ReverseProtoWriter, `value`: GetLessonsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 3, value.action)
        Lesson.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.lessons)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Each tag 2 record appends one lesson, so the list keeps the order in which lessons
      // appeared on the wire.
      override fun decode(reader: ProtoReader): GetLessonsResponse {
        var title: String = ""
        val lessons = mutableListOf<Lesson>()
        var action: DeeplinkAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> lessons.add(Lesson.ADAPTER.decode(reader))
            3 -> action = DeeplinkAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetLessonsResponse(
          title = title,
          lessons = lessons,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Every lesson is passed through Lesson.ADAPTER's redact, the action through
      // DeeplinkAction's, and unknown bytes are cleared; title stays unchanged.
      override fun redact(`value`: GetLessonsResponse): GetLessonsResponse = value.copy(
        lessons = value.lessons.redactElements(Lesson.ADAPTER),
        action = value.action?.let(DeeplinkAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
