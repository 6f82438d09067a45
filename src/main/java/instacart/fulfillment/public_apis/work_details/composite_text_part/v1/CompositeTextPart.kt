/*
 * Models one piece of composite text with an optional click behaviour and a list of placeholders,
 * and converts it to and from protobuf wire bytes. CompositeTextPart carries text under tag 1, an
 * OnClick under tag 2 and repeated PlaceholderInfo entries under tag 3. Its ADAPTER passes each
 * field to that type's own adapter, so sizing, encoding, decoding and redaction all recurse
 * through the nested messages. OnClick is a one-of named type over alert, deeplink and custom, and
 * its constructor rejects more than one being set, which also covers every value the decoder
 * builds. Both classes keep unrecognised tags as unknownFields, so those bytes survive a decode
 * followed by a re-encode.
 */
package instacart.fulfillment.public_apis.work_details.composite_text_part.v1

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSAlert
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * A text part with an optional click action and its placeholders.
 */
public class CompositeTextPart(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart${'$'}OnClick#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onClick",
    schemaIndex = 1,
  )
  public val on_click: CompositeTextPart.OnClick? = null,
  placeholders: List<PlaceholderInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CompositeTextPart, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 3 writes each placeholder as its own record in list order, and an empty list
   * writes no bytes.
   */
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.PlaceholderInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val placeholders: List<PlaceholderInfo> = immutableCopyOf("placeholders", placeholders)

  @Deprecated(message = "Builders are not available in this build")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, including unknownFields, so a copy
   * re-encodes any unrecognised bytes the original carried.
   */
  public fun copy(
    text: IDSText? = this.text,
    on_click: CompositeTextPart.OnClick? = this.on_click,
    placeholders: List<PlaceholderInfo> = this.placeholders,
    unknownFields: ByteString = this.unknownFields,
  ): CompositeTextPart = CompositeTextPart(text, on_click, placeholders, unknownFields)

  /**
   * Unknown bytes are compared first, and a null text or on_click only equals another null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompositeTextPart) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (on_click != other.on_click) return false
    if (placeholders != other.placeholders) return false
    return true
  }

  /**
   * Fields are folded in the order unknownFields, text, on_click, placeholders with a multiplier
   * of 37, and a null field adds 0. For example, hashes u, null, c and p give ((u * 37 + 0) * 37 +
   * c) * 37 + p. The result is cached in the inherited hashCode field, where 0 means not yet
   * computed.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (on_click?.hashCode() ?: 0)
      result = result * 37 + placeholders.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty placeholders list are left out, so a part with only text prints as
   * CompositeTextPart{text=...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=$text"""
    if (on_click != null) result += """on_click=$on_click"""
    if (placeholders.isNotEmpty()) result += """placeholders=$placeholders"""
    return result.joinToString(prefix = "CompositeTextPart{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CompositeTextPart> = object : ProtoAdapter<CompositeTextPart>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompositeTextPart::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/composite_text_part/v1/composite_text_part.proto"
    ) {
      // A null text or on_click and an empty placeholders list each add 0 bytes, matching encode,
      // which writes nothing for them. The total must equal encode's output because it becomes the
      // length prefix when this part sits inside a CompositeText.
      public override fun encodedSize(`value`: CompositeTextPart): Int {
        var size = value.unknownFields.size
        size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
        size += CompositeTextPart.OnClick.ADAPTER.encodedSizeWithTag(2, value.on_click)
        size += PlaceholderInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.placeholders)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CompositeTextPart): Unit {
        IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        CompositeTextPart.OnClick.ADAPTER.encodeWithTag(writer, 2, value.on_click)
        PlaceholderInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.placeholders)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in descending tag order because the reverse writer prepends. The
      // finished buffer then reads tag 1, tag 2, tag 3 and the unknown bytes, the same layout as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CompositeTextPart): Unit {
        writer.writeBytes(value.unknownFields)
        PlaceholderInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.placeholders)
        CompositeTextPart.OnClick.ADAPTER.encodeWithTag(writer, 2, value.on_click)
        IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      // Starts from null and empty defaults, so a field that is absent from the input comes out as
      // null or as an empty list.
      public override fun decode(reader: ProtoReader): CompositeTextPart {
        var text: IDSText? = null
        var on_click: CompositeTextPart.OnClick? = null
        val placeholders = mutableListOf<PlaceholderInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a singular tag appears more than once, the last decoded value replaces the
            // earlier ones.
            1 -> text = IDSText.ADAPTER.decode(reader)
            2 -> on_click = CompositeTextPart.OnClick.ADAPTER.decode(reader)
            // Each tag 3 record appends one placeholder, so their order matches the order on the
            // wire.
            3 -> placeholders.add(PlaceholderInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CompositeTextPart(
          text = text,
          on_click = on_click,
          placeholders = placeholders,
          unknownFields = unknownFields
        )
      }

      // text and on_click are redacted only when they are present, placeholders are redacted
      // element by element, and unknown bytes are discarded.
      public override fun redact(`value`: CompositeTextPart): CompositeTextPart = value.copy(
        text = value.text?.let(IDSText.ADAPTER::redact),
        on_click = value.on_click?.let(CompositeTextPart.OnClick.ADAPTER::redact),
        placeholders = value.placeholders.redactElements(PlaceholderInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * OnClick defines callbacks when clicking this part.
   *
   * At most one of these fields may be set.
   */
  public class OnClick(
    @field:WireField(
      tag = 1,
      oneofName = "type",
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAlert#ADAPTER",
      schemaIndex = 0,
    )
    public val alert: IDSAlert? = null,
    @field:WireField(
      tag = 2,
      oneofName = "type",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val deeplink: String? = null,
    @field:WireField(
      tag = 3,
      oneofName = "type",
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      schemaIndex = 2,
    )
    public val custom: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CompositeTextPart.OnClick, Nothing>(ADAPTER, unknownFields) {
    /**
     * Runs on every construction path, including copy and decode. For example, with alert and
     * deeplink both set, countNonNull returns 2 and require throws IllegalArgumentException with
     * the message below.
     */
    init {
      require(countNonNull(alert, deeplink, custom) <= 1) {
        "At most one of alert, deeplink, custom may be non-null"
      }
    }

    @Deprecated(message = "Builders are not available in this build")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * To switch to a different one-of member, pass null for the member that is currently set;
     * otherwise the init check sees two non-null members and throws.
     */
    public fun copy(
      alert: IDSAlert? = this.alert,
      deeplink: String? = this.deeplink,
      custom: AnyMessage? = this.custom,
      unknownFields: ByteString = this.unknownFields,
    ): CompositeTextPart.OnClick = OnClick(alert, deeplink, custom, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OnClick) return false
      if (unknownFields != other.unknownFields) return false
      if (alert != other.alert) return false
      if (deeplink != other.deeplink) return false
      if (custom != other.custom) return false
      return true
    }

    /**
     * Uses the same caching scheme as the outer hashCode, folding unknownFields, alert, deeplink
     * and custom in that order with multiplier 37, where a null member adds 0.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (alert?.hashCode() ?: 0)
        result = result * 37 + (deeplink?.hashCode() ?: 0)
        result = result * 37 + (custom?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (alert != null) result += """alert=$alert"""
      // Only the string member goes through sanitize; the message members use their own toString.
      if (deeplink != null) result += """deeplink=${sanitize(deeplink)}"""
      if (custom != null) result += """custom=$custom"""
      return result.joinToString(prefix = "OnClick{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CompositeTextPart.OnClick> =
          object : ProtoAdapter<CompositeTextPart.OnClick>(
        FieldEncoding.LENGTH_DELIMITED, 
        CompositeTextPart.OnClick::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart.OnClick", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/composite_text_part/v1/composite_text_part.proto"
      ) {
        // For a valid instance, at most one of the three member terms is nonzero, because a null
        // member adds 0 bytes.
        public override fun encodedSize(`value`: CompositeTextPart.OnClick): Int {
          var size = value.unknownFields.size
          size += IDSAlert.ADAPTER.encodedSizeWithTag(1, value.alert)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
          size += AnyMessage.ADAPTER.encodedSizeWithTag(3, value.custom)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: CompositeTextPart.OnClick): Unit {
          IDSAlert.ADAPTER.encodeWithTag(writer, 1, value.alert)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
          AnyMessage.ADAPTER.encodeWithTag(writer, 3, value.custom)
          writer.writeBytes(value.unknownFields)
        }

        // After the unknown bytes, members are written in the order custom, deeplink, alert, so
        // the finished buffer matches the forward layout of tags 1, 2 and 3, then unknown bytes.
        public override fun encode(writer: ReverseProtoWriter,
            `value`: CompositeTextPart.OnClick): Unit {
          writer.writeBytes(value.unknownFields)
          AnyMessage.ADAPTER.encodeWithTag(writer, 3, value.custom)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
          IDSAlert.ADAPTER.encodeWithTag(writer, 1, value.alert)
        }

        // Each tag sets only its own variable. Input that carries, for example, tags 1 and 3
        // leaves two members non-null, and the OnClick constructor then throws instead of
        // returning.
        public override fun decode(reader: ProtoReader): CompositeTextPart.OnClick {
          var alert: IDSAlert? = null
          var deeplink: String? = null
          var custom: AnyMessage? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> alert = IDSAlert.ADAPTER.decode(reader)
              2 -> deeplink = ProtoAdapter.STRING.decode(reader)
              3 -> custom = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OnClick(
            alert = alert,
            deeplink = deeplink,
            custom = custom,
            unknownFields = unknownFields
          )
        }

        // deeplink is not passed to copy, so it keeps its current value. alert and custom are
        // redacted when present, and unknown bytes are discarded.
        public override fun redact(`value`: CompositeTextPart.OnClick): CompositeTextPart.OnClick =
            value.copy(
          alert = value.alert?.let(IDSAlert.ADAPTER::redact),
          custom = value.custom?.let(AnyMessage.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
