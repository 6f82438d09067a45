/*
 * Holds a proto3 message with one optional nested View, which in turn carries two optional wrapped
 * strings, and each level keeps the bytes of unrecognized fields so they can be written back out.
 * Each class's companion ADAPTER does the wire work: encodedSize sums field sizes, the two encode
 * overloads write fields forward or in reverse, decode rebuilds an instance, and redact drops
 * unknown bytes. The outer adapter hands the nested field to View.ADAPTER at every step, so a View
 * travels as a length-delimited submessage under tag 1. Instances are immutable: new values come
 * from the constructor or copy, and the hash is computed lazily and then cached.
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
import okio.ByteString

/**
 * Outer message whose only declared field is view, which is null when tag 1 was absent on decode;
 * the constructor's unknownFields go to the Message base so they can be re-encoded.
 */
class GatherBagsStepData(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GatherBagsStepData${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val view: View? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GatherBagsStepData, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * Always throws, so callers build new values with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GatherBagsStepData) return false
    // Unknown bytes count toward equality, so two messages with the same view but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the message; 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds the fields in the same order that equals checks them, using 0 for a null view, so
      // equal messages give equal hashes.
      result = result * 37 + (view?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null view is left out, so an empty message prints as GatherBagsStepData{}.
    if (view != null) result += "view=$view"
    return result.joinToString(prefix = "GatherBagsStepData{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance, and any argument left out keeps this instance's value.
   */
  fun copy(view: View? = this.view, unknownFields: ByteString = this.unknownFields): GatherBagsStepData =
      GatherBagsStepData(view, unknownFields)

  /**
   * Nested submessage in which description (tag 2) and footer_content (tag 3) use the StringValue
   * wrapper, so null means absent while an empty string is still sent and kept.
   */
  class View(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 0,
    )
    val description: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 1,
      jsonName = "footerContent",
    )
    val footer_content: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (description != other.description) return false
      if (footer_content != other.footer_content) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in the message; 0 means not yet computed.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (description?.hashCode() ?: 0)
        result = result * 37 + (footer_content?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (description != null) result += "description=$description"
      if (footer_content != null) result += "footer_content=$footer_content"
      // Only present strings are printed; for example, View(description = "x") prints
      // View{description=x}.
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    fun copy(
      description: String? = this.description,
      footer_content: String? = this.footer_content,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(description, footer_content, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GatherBagsStepData.View",
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
      ) {
        // Adds the unknown bytes to each present field with its tag. For description "a", the
        // wrapper body is 3 bytes (key, length, one char), and the tagged field takes 1 key byte,
        // 1 length byte and those 3, so 5 bytes in all.
        override fun encodedSize(value: View): Int {
          var size = value.unknownFields.size
          size += value.description?.let { ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, it) } ?: 0
          size += value.footer_content?.let { ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, it) } ?: 0
          return size
        }

        // Forward order writes fields by ascending tag and puts the kept unknown bytes last.
        override fun encode(writer: ProtoWriter, value: View) {
          value.description?.let { ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, it) }
          value.footer_content?.let { ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, it) }
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the steps run opposite to the
        // forward encode and both produce the same bytes.
        override fun encode(writer: ReverseProtoWriter, value: View) {
          writer.writeBytes(value.unknownFields)
          value.footer_content?.let { ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, it) }
          value.description?.let { ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, it) }
        }

        override fun decode(reader: ProtoReader): View {
          var description: String? = null
          var footer_content: String? = null
          // forEachTag walks every field until the message ends and returns the bytes of the
          // fields passed to readUnknownField. A tag that repeats overwrites the earlier value, so
          // the last occurrence wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> description = ProtoAdapter.STRING_VALUE.decode(reader)
              3 -> footer_content = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Any tag that never appeared leaves its field null.
          return View(
            description = description,
            footer_content = footer_content,
            unknownFields = unknownFields
          )
        }

        // Each present string goes through the string adapter's redact, and the unknown bytes are
        // replaced with empty ones.
        override fun redact(value: View): View = value.copy(
          description = value.description?.let { ProtoAdapter.STRING_VALUE.redact(it) },
          footer_content = value.footer_content?.let { ProtoAdapter.STRING_VALUE.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GatherBagsStepData> = object : ProtoAdapter<GatherBagsStepData>(
      FieldEncoding.LENGTH_DELIMITED, 
      GatherBagsStepData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GatherBagsStepData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      override fun encodedSize(value: GatherBagsStepData): Int {
        var size = value.unknownFields.size
        // The view counts as a tag-1 length-delimited field (key, length prefix, then View's own
        // encodedSize); a null view adds nothing.
        size += value.view?.let { View.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: GatherBagsStepData) {
        // A null view writes nothing, matching encodedSize.
        value.view?.let { View.ADAPTER.encodeWithTag(writer, 1, it) }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GatherBagsStepData) {
        // Unknown bytes go first and the view after, the reverse of the forward encode, which
        // yields the same output.
        writer.writeBytes(value.unknownFields)
        value.view?.let { View.ADAPTER.encodeWithTag(writer, 1, it) }
      }

      override fun decode(reader: ProtoReader): GatherBagsStepData {
        var view: GatherBagsStepData.View? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag 1 is decoded as a full View, and every other tag is kept as unknown bytes for
            // re-encoding.
            1 -> view = View.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GatherBagsStepData(
          view = view,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested view and also clears the outer unknown bytes.
      override fun redact(value: GatherBagsStepData): GatherBagsStepData = value.copy(
        view = value.view?.let { View.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
