/*
 * Defines a protobuf message for one step of a preference picker flow, holding at most one of
 * three step variants that share the "step" oneof. The constructor enforces that oneof rule, so
 * every construction path, including copy and decode, must respect it. The companion ADAPTER
 * sizes, encodes, decodes and redacts the message by delegating each variant to that variant's own
 * adapter. Fields with unrecognised tags are kept in unknownFields on decode and written back on
 * encode. The hash is cached on the Message base after its first computation.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class PreferencePickerFlowStep(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerSheet#ADAPTER",
    jsonName = "preferencePickerSheet",
    oneofName = "step",
    schemaIndex = 0
  )
  val preference_picker_sheet: PreferencePickerSheet? = null,
  @Deprecated(message = "photo_flow is deprecated")
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PhotoFlow#ADAPTER",
    jsonName = "photoFlow",
    oneofName = "step",
    schemaIndex = 1
  )
  val photo_flow: PhotoFlow? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerPhotoFlow#ADAPTER",
    jsonName = "preferencePickerPhotoFlow",
    oneofName = "step",
    schemaIndex = 2
  )
  val preference_picker_photo_flow: PreferencePickerPhotoFlow? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PreferencePickerFlowStep, Nothing>(ADAPTER, unknownFields) {
  /**
   * Runs for every instance, so copy and decode throw IllegalArgumentException when two or more
   * variants end up non-null.
   */
  init {
    // The three fields form the "step" oneof.
    require(countNonNull(preference_picker_sheet, photo_flow, preference_picker_photo_flow)
        <= 1) {
      "At most one of preference_picker_sheet, photo_flow, preference_picker_photo_flow may be non-null"
    }
  }

  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Goes through the constructor, so copying with a new variant set while another is still set
   * throws; pass null for the old variant to switch steps.
   */
  fun copy(
    preference_picker_sheet: PreferencePickerSheet? = this.preference_picker_sheet,
    photo_flow: PhotoFlow? = this.photo_flow,
    preference_picker_photo_flow: PreferencePickerPhotoFlow? = this.preference_picker_photo_flow,
    unknownFields: ByteString = this.unknownFields
  ): PreferencePickerFlowStep = PreferencePickerFlowStep(preference_picker_sheet, photo_flow,
      preference_picker_photo_flow, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same variants but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PreferencePickerFlowStep) return false
    if (unknownFields != other.unknownFields) return false
    if (preference_picker_sheet != other.preference_picker_sheet) return false
    if (photo_flow != other.photo_flow) return false
    if (preference_picker_photo_flow != other.preference_picker_photo_flow) return false
    return true
  }

  /**
   * Zero marks the hash as not yet computed; a message whose computed hash is zero is recomputed
   * on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (preference_picker_sheet?.hashCode() ?: 0)
      result = result * 37 + (photo_flow?.hashCode() ?: 0)
      result = result * 37 + (preference_picker_photo_flow?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null variants and omits unknown fields, so a message with no step set prints as
   * PreferencePickerFlowStep{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (preference_picker_sheet != null) result +=
        """preference_picker_sheet=$preference_picker_sheet"""
    if (photo_flow != null) result += """photo_flow=$photo_flow"""
    if (preference_picker_photo_flow != null) result +=
        """preference_picker_photo_flow=$preference_picker_photo_flow"""
    return result.joinToString(prefix = "PreferencePickerFlowStep{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PreferencePickerFlowStep> = object :
        ProtoAdapter<PreferencePickerFlowStep>(
      FieldEncoding.LENGTH_DELIMITED, 
      PreferencePickerFlowStep::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerFlowStep",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // A null variant adds no bytes, so the size is the unknown field bytes plus the one variant
      // that is present, if any.
      override fun encodedSize(value: PreferencePickerFlowStep): Int {
        var size = value.unknownFields.size
        size += PreferencePickerSheet.ADAPTER.encodedSizeWithTag(1, value.preference_picker_sheet)
        size += PhotoFlow.ADAPTER.encodedSizeWithTag(2, value.photo_flow)
        size += PreferencePickerPhotoFlow.ADAPTER.encodedSizeWithTag(3, value.preference_picker_photo_flow)
        return size
      }

      // Writes the known fields in tag order 1, 2, 3, then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: PreferencePickerFlowStep) {
        PreferencePickerSheet.ADAPTER.encodeWithTag(writer, 1, value.preference_picker_sheet)
        PhotoFlow.ADAPTER.encodeWithTag(writer, 2, value.photo_flow)
        PreferencePickerPhotoFlow.ADAPTER.encodeWithTag(writer, 3, value.preference_picker_photo_flow)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in the opposite order to the
      // forward encode and yield the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: PreferencePickerFlowStep) {
        writer.writeBytes(value.unknownFields)
        PreferencePickerPhotoFlow.ADAPTER.encodeWithTag(writer, 3, value.preference_picker_photo_flow)
        PhotoFlow.ADAPTER.encodeWithTag(writer, 2, value.photo_flow)
        PreferencePickerSheet.ADAPTER.encodeWithTag(writer, 1, value.preference_picker_sheet)
      }

      // Each tag overwrites its own variable, so a repeated tag keeps the last value. Input
      // carrying two different variant tags, such as 1 and 3, makes the constructor throw rather
      // than keep one of them.
      override fun decode(reader: ProtoReader): PreferencePickerFlowStep {
        var preference_picker_sheet: PreferencePickerSheet? = null
        var photo_flow: PhotoFlow? = null
        var preference_picker_photo_flow: PreferencePickerPhotoFlow? = null
        // forEachTag collects the bytes of every unrecognised tag read by readUnknownField and
        // returns them for unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> preference_picker_sheet = PreferencePickerSheet.ADAPTER.decode(reader)
            2 -> photo_flow = PhotoFlow.ADAPTER.decode(reader)
            3 -> preference_picker_photo_flow = PreferencePickerPhotoFlow.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PreferencePickerFlowStep(
          preference_picker_sheet = preference_picker_sheet,
          photo_flow = photo_flow,
          preference_picker_photo_flow = preference_picker_photo_flow,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever variant is present through its own adapter and drops the unknown bytes,
      // since their content cannot be inspected.
      override fun redact(value: PreferencePickerFlowStep): PreferencePickerFlowStep = value.copy(
        preference_picker_sheet = value.preference_picker_sheet?.let{ PreferencePickerSheet.ADAPTER.redact(it) },
        photo_flow = value.photo_flow?.let{ PhotoFlow.ADAPTER.redact(it) },
        preference_picker_photo_flow = value.preference_picker_photo_flow?.let{ PreferencePickerPhotoFlow.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the serialized form's version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
