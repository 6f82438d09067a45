/*
 * Represents one proto3 message made of a string id, a repeated OrientationPresentation field and
 * a dismissable flag, and its companion ADAPTER converts it to and from protobuf bytes. Decoding
 * reads tags 1 to 3 into locals, sends any other tag to the unknown-field bytes, and then calls
 * the constructor, which passes the presentation list through immutableCopyOf. Encoding leaves out
 * the empty id and a false flag, so a message holding only identity values encodes to just its
 * unknown bytes. GetIncompleteOrientationsResponse nests these messages under its tag 2, and
 * equals, hashCode and copy all include unknownFields.
 */
package instacart.fulfillment.public_apis.orientations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * is_dismissable sits at tag 3 and schemaIndex 2, after presentation, so the constructor parameter
 * order matches the schema order.
 */
class IncompleteOrientation(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "orientationId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val orientation_id: String = "",
  presentation: List<OrientationPresentation> = emptyList(),
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "isDismissable",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  val is_dismissable: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IncompleteOrientation, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.orientations.v1.OrientationPresentation#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
  )
  /**
   * The list is declared in the body because the constructor argument goes through immutableCopyOf
   * before it is stored, so later changes to the caller's list, such as decode's mutable list,
   * cannot reach this property.
   */
  val presentation: List<OrientationPresentation> = immutableCopyOf("presentation", presentation)

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IncompleteOrientation) return false
    // Unknown bytes take part in equality, so the same known fields with different unrecognized
    // data compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (orientation_id != other.orientation_id) return false
    if (presentation != other.presentation) return false
    if (is_dismissable != other.is_dismissable) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means not computed; because the fields are
    // vals, the cached value stays valid.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + orientation_id.hashCode()
      result = result * 37 + presentation.hashCode()
      result = result * 37 + is_dismissable.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id and the flag are always printed, but presentation appears only when it is non-empty.
    result += """orientation_id=${sanitize(orientation_id)}"""
    if (presentation.isNotEmpty()) result += """presentation=$presentation"""
    result += """is_dismissable=$is_dismissable"""
    return result.joinToString(prefix = "IncompleteOrientation{", separator = ", ", postfix = "}")
  }

  fun copy(
    orientation_id: String = this.orientation_id,
    presentation: List<OrientationPresentation> = this.presentation,
    is_dismissable: Boolean = this.is_dismissable,
    unknownFields: ByteString = this.unknownFields,
  ): IncompleteOrientation = IncompleteOrientation(orientation_id, presentation, is_dismissable,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IncompleteOrientation> = object :
        ProtoAdapter<IncompleteOrientation>(
        FieldEncoding.LENGTH_DELIMITED, 
        IncompleteOrientation::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.orientations.v1.IncompleteOrientation", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/orientations/v1/orientations.proto"
      ) {
      override fun encodedSize(value: IncompleteOrientation): Int {
        var size = value.unknownFields.size
        // Empty strings are skipped under proto3 identity rules; for example, id "" with false and
        // no presentations sizes to unknownFields.size alone.
        if (value.orientation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.orientation_id)
        size += OrientationPresentation.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.presentation)
        // true is written as tag 3 plus a one-byte varint, and false adds nothing.
        if (value.is_dismissable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_dismissable)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IncompleteOrientation) {
        if (value.orientation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.orientation_id)
        OrientationPresentation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.presentation)
        if (value.is_dismissable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_dismissable)
        // Unknown bytes go last, after the known fields, matching encodedSize's total.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: IncompleteOrientation) {
        // The reverse writer fills back to front, so the steps run in the opposite order: unknown
        // bytes, flag, list, id; the result reads id, list, flag, unknown, as in the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.is_dismissable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_dismissable)
        OrientationPresentation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.presentation)
        if (value.orientation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.orientation_id)
      }

      override fun decode(reader: ProtoReader): IncompleteOrientation {
        var orientation_id: String = ""
        val presentation = mutableListOf<OrientationPresentation>()
        var is_dismissable: Boolean = false
        // forEachTag hands each tag to the block and returns the bytes accumulated by
        // readUnknownField for tags other than 1, 2 and 3.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 or tag 3 overwrites the earlier value, so the last occurrence wins.
            1 -> orientation_id = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 occurrence decodes one nested message and appends it in wire order.
            2 -> presentation.add(OrientationPresentation.ADAPTER.decode(reader))
            3 -> is_dismissable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IncompleteOrientation(
          orientation_id = orientation_id,
          presentation = presentation,
          is_dismissable = is_dismissable,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the id and the flag, runs every presentation through its adapter's
      // redaction, and empties unknownFields.
      override fun redact(value: IncompleteOrientation): IncompleteOrientation = value.copy(
        presentation = value.presentation.redactElements(OrientationPresentation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
