/*
 * Holds a proto3 message with a text title and a leading icon, plus any wire bytes it did not
 * recognize, and converts it to and from protobuf through the companion ADAPTER. Decoding fills
 * local variables, then builds one immutable instance. Encoding skips each field still at its
 * default and appends the kept unknown bytes, so values from a newer schema survive a round trip.
 * equals, hashCode and copy all carry unknownFields along with the two declared fields.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons

import okio.ByteString

/**
 * Both fields default to their proto3 identity values, so an instance built with no arguments
 * encodes to zero bytes.
 */
@Suppress("DataClassShouldBeImmutable")
class ServiceMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
    jsonName = "leadingIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val leading_icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServiceMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so instances come only from the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServiceMessage) return false
    // Unknown bytes take part in equality, so two messages with the same title and icon but
    // different kept bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (leading_icon != other.leading_icon) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; a real result of
    // 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + leading_icon.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """leading_icon=$leading_icon"""
    return result.joinToString(prefix = "ServiceMessage{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: String = this.title,
    leading_icon: IDSIcons = this.leading_icon,
    unknownFields: ByteString = this.unknownFields,
  ): ServiceMessage = ServiceMessage(title, leading_icon, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ServiceMessage> = object : ProtoAdapter<ServiceMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ServiceMessage::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ServiceMessage", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      // Has to mirror the skip conditions in both encode methods, because this size becomes the
      // length prefix when the message is nested.
      override fun encodedSize(value: ServiceMessage): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.leading_icon != IDSIcons.IDS_ICONS_UNKNOWN) size += IDSIcons.ADAPTER.encodedSizeWithTag(2, value.leading_icon)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ServiceMessage) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.leading_icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 2, value.leading_icon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown bytes, then tag 2,
      // then tag 1 gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ServiceMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.leading_icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 2, value.leading_icon)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): ServiceMessage {
        var title: String = ""
        var leading_icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
        // forEachTag returns the bytes of every tag passed to readUnknownField or addUnknownField;
        // a repeated tag 1 or 2 just overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            // When IDSIcons.ADAPTER can't map the number, leading_icon stays IDS_ICONS_UNKNOWN and
            // the raw number is saved as a varint unknown field under tag 2; re-encoding skips the
            // default icon but writes those saved bytes, so the number is kept.
            2 -> try { leading_icon = IDSIcons.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ServiceMessage(
          title = title,
          leading_icon = leading_icon,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; title and icon pass through unchanged.
      override fun redact(value: ServiceMessage): ServiceMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
