/*
 * Models a proto3 message holding an optional Label and an ordered list of
 * VehicleModalitySelectionCard entries, and converts it to and from protobuf bytes through the
 * companion ADAPTER. Decoding reads tag 1 into message, appends every tag 2 entry to vehicle_type,
 * and keeps any other tag's raw bytes in unknownFields so that re-encoding writes them back out.
 * The encodedSize and both encode methods cover the same fields, so the size they report matches
 * the bytes they write. The equals, hashCode and copy methods cover the same three values, and the
 * hash is cached in the base Message after the first call.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import instacart.fulfillment.public_apis.onboarding.shared.v1.Label
import okio.ByteString

/**
 * A null message means the field is absent: encodedSize and the encoders skip it entirely rather
 * than writing an empty Label.
 */
public class VehicleModalitySelectionContent(
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val message: Label? = null,
  vehicle_type: List<VehicleModalitySelectionCard> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleModalitySelectionContent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is repeated, so each card is written as its own tag 2 record, and list order is kept on
   * the wire.
   */
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalitySelectionCard#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
    jsonName = "vehicleType",
  )
  /**
   * The constructor argument is copied, so later changes to the caller's list do not change this
   * message or its cached hash.
   */
  public val vehicle_type: List<VehicleModalitySelectionCard> =
      immutableCopyOf("vehicle_type", vehicle_type)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; make changed instances with
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The unknown bytes are compared too, so two messages with equal fields but different
   * unrecognised tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleModalitySelectionContent) return false
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    if (vehicle_type != other.vehicle_type) return false
    return true
  }

  /**
   * A cached value of 0 means the hash has not been computed yet; if the hash itself works out to
   * 0, it is simply computed again on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null message adds 0, so an absent Label hashes the same way as an absent field.
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + vehicle_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Omits a null message and an empty list, so an empty instance prints as
   * VehicleModalitySelectionContent{} and unknownFields never appear.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (message != null) result += """message=$message"""
    if (vehicle_type.isNotEmpty()) result += """vehicle_type=$vehicle_type"""
    return result.joinToString(prefix = "VehicleModalitySelectionContent{", separator = ", ", postfix = "}")
  }

  public fun copy(
    message: Label? = this.message,
    vehicle_type: List<VehicleModalitySelectionCard> = this.vehicle_type,
    unknownFields: ByteString = this.unknownFields,
  ): VehicleModalitySelectionContent = VehicleModalitySelectionContent(message, vehicle_type,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VehicleModalitySelectionContent> = object :
        ProtoAdapter<VehicleModalitySelectionContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleModalitySelectionContent::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalitySelectionContent", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_modality_selection/v1/vehicle_modality_selection.proto"
    ) {
      // With message null and an empty list, only the unknown bytes count, because the repeated
      // adapter adds nothing for zero elements.
      public override fun encodedSize(value: VehicleModalitySelectionContent): Int {
        var size = value.unknownFields.size
        if (value.message != null) size += Label.ADAPTER.encodedSizeWithTag(1, value.message)
        size += VehicleModalitySelectionCard.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.vehicle_type)
        return size
      }

      // Writes tag 1, then tag 2, then the preserved unknown bytes; this must stay consistent with
      // encodedSize.
      public override fun encode(writer: ProtoWriter, value: VehicleModalitySelectionContent) {
        if (value.message != null) Label.ADAPTER.encodeWithTag(writer, 1, value.message)
        VehicleModalitySelectionCard.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.vehicle_type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to produce the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: VehicleModalitySelectionContent)
          {
        writer.writeBytes(value.unknownFields)
        VehicleModalitySelectionCard.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.vehicle_type)
        if (value.message != null) Label.ADAPTER.encodeWithTag(writer, 1, value.message)
      }

      public override fun decode(reader: ProtoReader): VehicleModalitySelectionContent {
        var message: Label? = null
        val vehicle_type = mutableListOf<VehicleModalitySelectionCard>()
        // forEachTag calls the lambda once per tag read and returns the bytes collected by
        // readUnknownField as the new unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode overwrites the previous one and the
            // last Label wins.
            1 -> message = Label.ADAPTER.decode(reader)
            2 -> vehicle_type.add(VehicleModalitySelectionCard.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleModalitySelectionContent(
          message = message,
          vehicle_type = vehicle_type,
          unknownFields = unknownFields
        )
      }

      // Redacts the Label and each card with their own adapters, and drops the unknown bytes
      // because their contents cannot be inspected.
      public override fun redact(value: VehicleModalitySelectionContent): VehicleModalitySelectionContent = value.copy(
        message = value.message?.let(Label.ADAPTER::redact),
        vehicle_type = value.vehicle_type.redactElements(VehicleModalitySelectionCard.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
