/*
 * Holds a proto3 response made of a reload flag and an optional nested Toast message (text plus
 * optional icon), each with a ProtoAdapter that sizes, encodes, decodes and redacts it. Encoding
 * skips any field left at its default (false, empty string, null), and decoding starts from those
 * same defaults, so such fields read back unchanged. Tags the decoder does not know are kept in
 * unknownFields and written back on re-encode. The outer adapter calls Toast.ADAPTER, which calls
 * IDSIcon.ADAPTER, so sizing, encoding, decoding and redaction all follow the same nesting.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

/**
 * Fields are read-only; changed values come from copy, and unknownFields carries bytes of tags
 * this class does not declare.
 */
class RedeemNowResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shouldReload",
    schemaIndex = 0
  )
  public val should_reload: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.cart_star.v1.RedeemNowResponse${'$'}Toast#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val toast: Toast? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RedeemNowResponse, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedeemNowResponse) return false
    // Two responses with equal known fields but different preserved unknown bytes compare as
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (should_reload != other.should_reload) return false
    if (toast != other.toast) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, with 0 meaning not yet computed; a message
    // whose computed hash is 0 is simply recomputed each call, which gives the same result because
    // no field can change.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with unknownFields hashing to h, should_reload true and no toast, the result is
      // (h * 37 + true.hashCode()) * 37 + 0.
      result = result * 37 + should_reload.hashCode()
      result = result * 37 + (toast?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """should_reload=$should_reload"""
    // should_reload is always printed, while toast appears only when present.
    if (toast != null) result += """toast=$toast"""
    return result.joinToString(prefix = "RedeemNowResponse{", separator = ", ", postfix = "}")
  }

  /**
   * No builder exists here, so copy is the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    should_reload: Boolean = this.should_reload,
    toast: Toast? = this.toast,
    unknownFields: ByteString = this.unknownFields
  ): RedeemNowResponse = RedeemNowResponse(should_reload, toast, unknownFields)

  /**
   * Toast is encoded inside RedeemNowResponse as the length-delimited field with tag 2.
   */
  public class Toast(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val text: String = "",
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val icon: IDSIcon? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Toast, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Toast) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      if (icon != other.icon) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + text.hashCode()
        result = result * 37 + (icon?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The text goes through sanitize before printing, unlike the icon, which prints through its
      // own toString.
      result += """text=${sanitize(text)}"""
      if (icon != null) result += """icon=$icon"""
      return result.joinToString(prefix = "Toast{", separator = ", ", postfix = "}")
    }

    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      text: String = this.text,
      icon: IDSIcon? = this.icon,
      unknownFields: ByteString = this.unknownFields
    ): Toast = Toast(text, icon, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Toast> = object : ProtoAdapter<Toast>(
        FieldEncoding.LENGTH_DELIMITED, 
        Toast::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.RedeemNowResponse.Toast", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/cart_star/v1/cart_star_reward_details.proto"
      ) {
        override fun encodedSize(value: Toast): Int {
          var size = value.unknownFields.size
          // The size must skip exactly the fields that encode skips, or the length prefix written
          // for an enclosing message would not match the bytes.
          if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Toast) {
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
          writer.writeBytes(value.unknownFields)
        }

        // A reverse writer fills its buffer from the end, so fields are written in the opposite
        // order (unknown bytes, tag 2, tag 1) to give the same byte layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Toast) {
          writer.writeBytes(value.unknownFields)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }

        override fun decode(reader: ProtoReader): Toast {
          var text: String = ""
          var icon: IDSIcon? = null
          // forEachTag reads until the message ends and returns the bytes gathered by
          // readUnknownField; if a tag appears twice, the later value replaces the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = ProtoAdapter.STRING.decode(reader)
              2 -> icon = IDSIcon.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Toast(
            text = text,
            icon = icon,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps the text, redacts the icon through its own adapter and drops unknown
        // fields.
        override fun redact(value: Toast): Toast = value.copy(
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RedeemNowResponse> = object : ProtoAdapter<RedeemNowResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RedeemNowResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.RedeemNowResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/cart_star_reward_details.proto"
    ) {
      override fun encodedSize(value: RedeemNowResponse): Int {
        var size = value.unknownFields.size
        // false is the proto3 default and is left out; true costs a one-byte key plus a one-byte
        // varint, so a response with only should_reload true and no unknown fields sizes to 2.
        if (value.should_reload != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.should_reload)
        // A present Toast adds its key, its length prefix and its own encodedSize, even when the
        // Toast itself has only default fields.
        if (value.toast != null) size += Toast.ADAPTER.encodedSizeWithTag(2, value.toast)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RedeemNowResponse) {
        if (value.should_reload != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.should_reload)
        if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 2, value.toast)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RedeemNowResponse) {
        writer.writeBytes(value.unknownFields)
        // The order is again reversed relative to the forward encode so both writers produce
        // identical bytes.
        if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 2, value.toast)
        if (value.should_reload != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.should_reload)
      }

      override fun decode(reader: ProtoReader): RedeemNowResponse {
        var should_reload: Boolean = false
        var toast: Toast? = null
        // Absent tags leave should_reload false and toast null, matching the fields that encode
        // omitted.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> should_reload = ProtoAdapter.BOOL.decode(reader)
            2 -> toast = Toast.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedeemNowResponse(
          should_reload = should_reload,
          toast = toast,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the toast and clears unknownFields, while the reload flag is kept
      // as it is.
      override fun redact(value: RedeemNowResponse): RedeemNowResponse = value.copy(
        toast = value.toast?.let(Toast.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
