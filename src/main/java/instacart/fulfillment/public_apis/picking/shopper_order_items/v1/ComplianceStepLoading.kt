/*
 * Holds an immutable proto3 message made of an optional nested View (a title and a description)
 * and an analytics event name, plus a ProtoAdapter for each type that does all encoding and
 * decoding. Encoding skips empty strings and a null view, and copies any unknown field bytes
 * through, so data from a newer schema survives a decode followed by an encode. The forward writer
 * and the reverse writer produce the same byte order. Redaction removes unknown fields from the
 * outer message and from the nested View, and leaves the known fields as they are.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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

class ComplianceStepLoading(
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ComplianceStepLoading${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val view: View? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "analyticsEventName",
    schemaIndex = 1,
  )
  val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ComplianceStepLoading, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so Kotlin callers change a message through copy instead of a builder.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are kept by default, so a copy that only changes one field still carries the
   * unrecognised bytes read on decode.
   */
  fun copy(
    view: View? = this.view,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields,
  ): ComplianceStepLoading = ComplianceStepLoading(view, analytics_event_name, unknownFields)

  /**
   * Two messages that differ only in unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ComplianceStepLoading) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and zero means not yet computed. If the mixed
   * value itself comes out as zero, it is recomputed on every call. It is built as ((unknownFields
   * hash × 37) + view hash, or 0 if null) × 37 + name hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + analytics_event_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * A null view is left out of the text, while the name is always shown, passed through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "ComplianceStepLoading{", separator = ", ", postfix = "}")
  }

  class View(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = "",
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val description: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      title: String = this.title,
      description: String = this.description,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, description, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ComplianceStepLoading.View",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Proto3 identity values are not written, so an empty title or description adds nothing to
        // the size. For example, title "ab" costs 1 tag byte, 1 length byte and 2 data bytes,
        // which is 4 in total.
        override fun encodedSize(value: View): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          return size
        }

        override fun encode(writer: ProtoWriter, value: View) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          // Unknown bytes go after the known fields, in the order they were read.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer prepends, so the fields are written last to first. The final bytes
        // then match the forward encode: tag 1, tag 2, then the unknown fields.
        override fun encode(writer: ReverseProtoWriter, value: View) {
          writer.writeBytes(value.unknownFields)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Fields missing from the input stay "". If a tag repeats, the later value replaces the
        // earlier one. Any other tag is collected into unknownFields.
        override fun decode(reader: ProtoReader): View {
          var title: String = ""
          var description: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            description = description,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are dropped, and title and description stay readable.
        override fun redact(value: View): View = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ComplianceStepLoading> = object :
        ProtoAdapter<ComplianceStepLoading>(
      FieldEncoding.LENGTH_DELIMITED, 
      ComplianceStepLoading::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ComplianceStepLoading",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: ComplianceStepLoading): Int {
        var size = value.unknownFields.size
        // Presence depends on null, not on content. A View whose fields are all empty is still
        // written as tag 1 with length zero, so it decodes back as non-null.
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.analytics_event_name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ComplianceStepLoading) {
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ComplianceStepLoading) {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.analytics_event_name)
        // The view is written after the name here because the reverse writer reverses the order.
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      override fun decode(reader: ProtoReader): ComplianceStepLoading {
        var view: View? = null
        var analytics_event_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 is decoded on its own and replaces any earlier view, rather
            // than being merged into it.
            1 -> view = View.ADAPTER.decode(reader)
            2 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ComplianceStepLoading(
          view = view,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // The nested view goes through View's own redact, which clears its unknown fields too. A
      // null view stays null, and analytics_event_name is kept unchanged.
      override fun redact(value: ComplianceStepLoading): ComplianceStepLoading = value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the serialization version, so Java serialization of the message does not depend
     * on a computed identifier.
     */
    private const val serialVersionUID: Long = 0L
  }
}
