/*
 * Holds one proto3 message pairing a location type with an assigned label count, and converts it
 * to and from the protobuf wire format through the Wire ProtoAdapter in the companion object.
 * Instances cannot be changed once built, and newBuilder always throws, so copy is how a changed
 * instance is made. The adapter skips any field equal to its proto3 default when sizing and
 * encoding, and decode starts from those same defaults, so a missing field and a default field
 * read back alike. Tags the adapter does not recognize are kept as raw bytes in unknownFields and
 * written back out on encode.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType
import okio.ByteString

/**
 * equals and hashCode both take unknownFields into account, so two instances with the same two
 * visible fields but different retained unknown bytes are not equal.
 */
class LabelAssignmentUpdate(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "locationType",
    schemaIndex = 0,
  )
  val location_type: LocationType = LocationType.LOCATION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assignedLabelCount",
    schemaIndex = 1,
  )
  val assigned_label_count: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LabelAssignmentUpdate, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy with named arguments to derive a modified message.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LabelAssignmentUpdate) return false
    if (unknownFields != other.unknownFields) return false
    if (location_type != other.location_type) return false
    if (assigned_label_count != other.assigned_label_count) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache inherited from Message, where 0 means not yet computed, so a message
    // whose hash really is 0 gets recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in as result * 37 + field hash, covering the same three values that
      // equals compares.
      result = result * 37 + location_type.hashCode()
      result = result * 37 + assigned_label_count.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * unknownFields is left out of the text, so two unequal instances can print the same.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """location_type=$location_type"""
    result += """assigned_label_count=$assigned_label_count"""
    return result.joinToString(prefix = "LabelAssignmentUpdate{", separator = ", ", postfix = "}")
  }

  fun copy(
    location_type: LocationType = this.location_type,
    assigned_label_count: Int = this.assigned_label_count,
    unknownFields: ByteString = this.unknownFields,
  ): LabelAssignmentUpdate = LabelAssignmentUpdate(location_type, assigned_label_count, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LabelAssignmentUpdate> = object : ProtoAdapter<LabelAssignmentUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      LabelAssignmentUpdate::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.LabelAssignmentUpdate", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/assign_labels_screen_details/v1/assign_labels_screen_details.proto"
    ) {
      override fun encodedSize(value: LabelAssignmentUpdate): Int {
        var size = value.unknownFields.size
        // Under proto3 implicit presence, LOCATION_TYPE_UNKNOWN and 0 add no bytes, so a default
        // instance with no unknown bytes has size 0.
        if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) size += LocationType.ADAPTER.encodedSizeWithTag(1, value.location_type)
        if (value.assigned_label_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.assigned_label_count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LabelAssignmentUpdate) {
        if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) LocationType.ADAPTER.encodeWithTag(writer, 1, value.location_type)
        if (value.assigned_label_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.assigned_label_count)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // from the forward encode; the resulting bytes are still tag 1, then tag 2, then the unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, value: LabelAssignmentUpdate) {
        writer.writeBytes(value.unknownFields)
        if (value.assigned_label_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.assigned_label_count)
        if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) LocationType.ADAPTER.encodeWithTag(writer, 1, value.location_type)
      }

      override fun decode(reader: ProtoReader): LabelAssignmentUpdate {
        var location_type: LocationType = LocationType.LOCATION_TYPE_UNKNOWN
        var assigned_label_count: Int = 0
        // forEachTag reads until the message ends and returns the bytes gathered as unknown; if a
        // tag appears more than once, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              location_type = LocationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number outside LocationType leaves location_type unchanged and is saved as
              // a tag-1 varint in unknownFields, so re-encoding still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> assigned_label_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LabelAssignmentUpdate(
          location_type = location_type,
          assigned_label_count = assigned_label_count,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; both declared fields pass through unchanged.
      override fun redact(value: LabelAssignmentUpdate): LabelAssignmentUpdate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
