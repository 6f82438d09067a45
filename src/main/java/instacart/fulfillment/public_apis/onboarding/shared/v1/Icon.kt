/*
 * Icon is an immutable proto3 message that pairs an IconType (tag 1) with an optional Action (tag
 * 2). Its companion ADAPTER omits the type when it is ICON_TYPE_UNKNOWN and omits the action when
 * it is null. encodedSize and both encode methods apply the same two conditions so that their byte
 * counts agree. A type number that IconType does not recognize does not fail decoding. It is kept
 * in unknownFields, so it is written back on re-encoding. equals, hashCode and toString cover
 * type, action and unknownFields.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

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
 * Represents an icon of the UI.
 */
class Icon(
  type: IconType = IconType.ICON_TYPE_UNKNOWN,
  action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Icon, Nothing>(ADAPTER, unknownFields) {
  /**
   * Icon type.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.IconType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * ICON_TYPE_UNKNOWN is the identity value and is never written. A decoded icon with no tag 1
   * therefore gets ICON_TYPE_UNKNOWN, and a missing type cannot be told apart from an explicit
   * zero.
   */
  val type: IconType = type

  /**
   * Action to perform on clicking the icon.
   */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * Null means no tag 2 was present. Nested Action data is decoded and redacted by Action.ADAPTER.
   */
  val action: Action? = action

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws; use copy to derive a changed Icon.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two icons with the same type and action but different unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Icon) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (action != other.action) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning "not computed", and is built as
   * unknownFields, then *37 + type, then *37 + action (0 when null).
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * type is always printed, even when it is the default, for example Icon{type=ICON_TYPE_UNKNOWN}.
   * action is printed only when it is non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "Icon{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: IconType = this.type,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): Icon = Icon(type, action, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Icon> = object : ProtoAdapter<Icon>(
      FieldEncoding.LENGTH_DELIMITED, 
      Icon::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Icon", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/widgets.proto"
    ) {
      // Both checks mirror encode, so the default type and a null action contribute 0 bytes.
      override fun encodedSize(value: Icon): Int {
        var size = value.unknownFields.size
        if (value.type != IconType.ICON_TYPE_UNKNOWN) size += IconType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Icon) {
        if (value.type != IconType.ICON_TYPE_UNKNOWN) IconType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order because the reverse writer builds its output back
      // to front.
      override fun encode(writer: ReverseProtoWriter, value: Icon) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.type != IconType.ICON_TYPE_UNKNOWN) IconType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // type starts at the proto3 default so that a message without tag 1 yields
      // ICON_TYPE_UNKNOWN.
      override fun decode(reader: ProtoReader): Icon {
        var type: IconType = IconType.ICON_TYPE_UNKNOWN
        var action: Action? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Suppose the wire holds tag 1 with the number 7. IconType has no constant for 7, so
            // the adapter throws. The catch then stores 7 as a varint unknown field for tag 1.
            // type keeps its previous value, and re-encoding writes 7 back.
            1 -> try {
              type = IconType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Icon(
          type = type,
          action = action,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // type is kept as it is. Only the action is redacted, and all unrecognized bytes are
      // dropped.
      override fun redact(value: Icon): Icon = value.copy(
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
