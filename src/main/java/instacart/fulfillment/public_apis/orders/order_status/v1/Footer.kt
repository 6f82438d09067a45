/*
 * Holds a proto3 footer with optional left and right texts and a show_icon flag, and keeps
 * unrecognized field bytes in unknownFields. The companion ADAPTER decodes tags into locals and
 * then builds a Footer, encodes and sizes the same fields, and redacts a copy. The copy, equals,
 * hashCode and toString methods all cover the three fields together with unknownFields.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Footer(
  left: String? = null,
  right: String? = null,
  show_icon: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Footer, Nothing>(ADAPTER, unknownFields) {
  @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0
    )
  /**
   * STRING_VALUE wrapper fields are nullable. A null value means the field is absent and is not
   * written, while "" is non-null and is still encoded, so the two cases stay distinct across a
   * round trip.
   */
  val left: String? = left

  @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 1
    )
  val right: String? = right

  @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "showIcon",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
  /**
   * OMIT_IDENTITY makes false the default and skips it on the wire, so a false flag and a missing
   * one decode the same.
   */
  val show_icon: Boolean = show_icon

  fun copy(
    left: String? = this.left,
    right: String? = this.right,
    show_icon: Boolean = this.show_icon,
    unknownFields: ByteString = this.unknownFields
  ): Footer = Footer(left, right, show_icon, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Footer) return false
    if (unknownFields != other.unknownFields) return false
    if (left != other.left) return false
    if (right != other.right) return false
    if (show_icon != other.show_icon) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Kotlin's hashCode on a nullable value gives 0 for null, so a missing left or right adds 0
      // before the next multiplication by 37.
      result = result * 37 + left.hashCode()
      result = result * 37 + right.hashCode()
      result = result * 37 + show_icon.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null texts are left out of the text, but show_icon always appears; Footer(right = "a")
    // prints Footer{right=a, show_icon=false}.
    if (left != null) result += """left=$left"""
    if (right != null) result += """right=$right"""
    result += """show_icon=$show_icon"""
    return result.joinToString(prefix = "Footer{", separator = ", ", postfix = "}")
  }

  @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.HIDDEN
    )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Footer> = object : ProtoAdapter<Footer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Footer::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.Footer", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      // This size must equal what encode writes: null texts and a false flag add nothing, so
      // Footer() with no unknown bytes sizes to 0.
      override fun encodedSize(value: Footer): Int {
        var size = value.unknownFields.size
        if (value.left != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.left)
        if (value.right != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
            value.right)
        if (value.show_icon != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.show_icon)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Footer) {
        if (value.left != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.left)
        if (value.right != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.right)
        if (value.show_icon != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_icon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end, so the fields are written backwards
      // (unknown bytes, then tag 3, 2 and 1) to match the forward byte order.
      override fun encode(writer: ReverseProtoWriter, value: Footer) {
        writer.writeBytes(value.unknownFields)
        if (value.show_icon != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_icon)
        if (value.right != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.right)
        if (value.left != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.left)
      }

      override fun decode(reader: ProtoReader): Footer {
        var left: String? = null
        var right: String? = null
        var show_icon: Boolean = false
        // A tag seen twice keeps the last value read, and any other tag number is saved into the
        // returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> left = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> right = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> show_icon = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Footer(
          left = left,
          right = right,
          show_icon = show_icon,
          unknownFields = unknownFields
        )
      }

      // Each text goes through STRING_VALUE.redact only when it is non-null; show_icon is kept as
      // is and the unknown bytes are dropped.
      override fun redact(value: Footer): Footer = value.copy(
        left = value.left?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        right = value.right?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
