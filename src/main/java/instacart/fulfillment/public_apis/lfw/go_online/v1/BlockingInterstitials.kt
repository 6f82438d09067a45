/*
 * Holds one proto3 message of five optional fields, two tri-state booleans and three nested sheet
 * messages, and converts it to and from the protobuf wire format. Instances are immutable: copy
 * makes changed versions, and the companion ADAPTER does all sizing, encoding, decoding and
 * redaction. A null field means absent: it is skipped when encoding and stays null when its tag
 * never appears in input. Tags the class does not know are kept as raw bytes in unknownFields, so
 * they survive a decode-then-encode round trip; redact is the exception and drops them.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet

import okio.ByteString

/**
 * The two Boolean fields use the BoolValue wrapper adapter, so null, false and true are three
 * distinct states on the wire. health_questionnaire and health_check are deprecated but are still
 * encoded, decoded, compared and hashed like the other fields.
 */
class BlockingInterstitials(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "selfieCheck",
    schemaIndex = 0)
  public val selfie_check: Boolean? = null,
  @Deprecated(message = "health_questionnaire is deprecated")
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "healthQuestionnaire",
    schemaIndex = 1)
  public val health_questionnaire: Boolean? = null,
  @Deprecated(message = "health_check is deprecated")
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.HealthTestSheet#ADAPTER",
    jsonName = "healthCheck",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2)
  public val health_check: HealthTestSheet? = null,
  @WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet#ADAPTER",
    jsonName = "backgroundCheckSheet",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3)
  public val background_check_sheet: IDSInformationSheet? = null,
  @WireField(
    tag = 5,
    adapter =
        "instacart.fulfillment.public_apis.lfw.go_online.v1.VehicleSelectionInterstitial#ADAPTER",
    jsonName = "vehicleSelection",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4)
  public val vehicle_selection: VehicleSelectionInterstitial? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BlockingInterstitials, Nothing>(ADAPTER, unknownFields) {
  // There is no builder type, since the second type argument is Nothing, so this call always
  // throws. Use the constructor or copy instead.
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // A check for the same instance comes first. Otherwise two instances are equal only if their
  // unknown bytes and all five fields match, so a message decoded with extra unknown tags is not
  // equal to one without them.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BlockingInterstitials) return false
    if (unknownFields != other.unknownFields) return false
    if (selfie_check != other.selfie_check) return false
    if (health_questionnaire != other.health_questionnaire) return false
    if (health_check != other.health_check) return false
    if (background_check_sheet != other.background_check_sheet) return false
    if (vehicle_selection != other.vehicle_selection) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a field inherited from Message that serves as a cache, with 0 meaning not yet
    // computed. A hash that really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields contribute 0 through the nullable hashCode extension. With all five fields
      // null, the result is the unknown-field hash times 37^5, which is 69,343,957.
      result = result * 37 + selfie_check.hashCode()
      result = result * 37 + health_questionnaire.hashCode()
      result = result * 37 + health_check.hashCode()
      result = result * 37 + background_check_sheet.hashCode()
      result = result * 37 + vehicle_selection.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, and unknown fields never are. For example, selfie_check =
    // true with everything else null prints BlockingInterstitials{selfie_check=true}.
    if (selfie_check != null) result += """selfie_check=$selfie_check"""
    if (health_questionnaire != null) result += """health_questionnaire=$health_questionnaire"""
    if (health_check != null) result += """health_check=$health_check"""
    if (background_check_sheet != null)
        result += """background_check_sheet=$background_check_sheet"""
    if (vehicle_selection != null) result += """vehicle_selection=$vehicle_selection"""
    return result.joinToString(prefix = "BlockingInterstitials{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, including unknownFields. Pass null
  // explicitly to clear a field.
  public fun copy(
    selfie_check: Boolean? = this.selfie_check,
    health_questionnaire: Boolean? = this.health_questionnaire,
    health_check: HealthTestSheet? = this.health_check,
    background_check_sheet: IDSInformationSheet? = this.background_check_sheet,
    vehicle_selection: VehicleSelectionInterstitial? = this.vehicle_selection,
    unknownFields: ByteString = this.unknownFields,
  ): BlockingInterstitials = BlockingInterstitials(selfie_check, health_questionnaire, health_check,
      background_check_sheet, vehicle_selection, unknownFields)

  public companion object {
    // This is the only codec for the type, set up with its type URL, proto3 syntax and the source
    // .proto path. The class constructor also hands it to Message as the adapter for this type.
    @JvmField
    public val ADAPTER: ProtoAdapter<BlockingInterstitials> = object :
        ProtoAdapter<BlockingInterstitials>(
      FieldEncoding.LENGTH_DELIMITED, 
      BlockingInterstitials::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingInterstitials",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
    ) {
      // The result must match exactly what encode writes: the tagged length of each present field
      // plus the raw unknown bytes. The unknown bytes are counted as they are because they are
      // written back unchanged.
      public override fun encodedSize(`value`: BlockingInterstitials): Int {
        var size = value.unknownFields.size
        if (value.selfie_check != null)
            size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(1, value.selfie_check)
        if (value.health_questionnaire != null)
            size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(2, value.health_questionnaire)
        if (value.health_check != null)
            size += HealthTestSheet.ADAPTER.encodedSizeWithTag(3, value.health_check)
        if (value.background_check_sheet != null)
            size += IDSInformationSheet.ADAPTER.encodedSizeWithTag(4, value.background_check_sheet)
        if (value.vehicle_selection != null)
            size += VehicleSelectionInterstitial.ADAPTER.encodedSizeWithTag(5,
                value.vehicle_selection)
        return size
      }

      // Fields go out in ascending tag order and the unknown bytes are appended last. A round trip
      // therefore keeps unknown data but moves it after the known fields.
      public override fun encode(writer: ProtoWriter, `value`: BlockingInterstitials): Unit {
        if (value.selfie_check != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.selfie_check)
        if (value.health_questionnaire != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.health_questionnaire)
        if (value.health_check != null)
            HealthTestSheet.ADAPTER.encodeWithTag(writer, 3, value.health_check)
        if (value.background_check_sheet != null)
            IDSInformationSheet.ADAPTER.encodeWithTag(writer, 4, value.background_check_sheet)
        if (value.vehicle_selection != null)
            VehicleSelectionInterstitial.ADAPTER.encodeWithTag(writer, 5, value.vehicle_selection)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so the steps run opposite to the
      // forward encode above, with unknown bytes first and tag 1 last. This yields the same byte
      // layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: BlockingInterstitials):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.vehicle_selection != null)
            VehicleSelectionInterstitial.ADAPTER.encodeWithTag(writer, 5, value.vehicle_selection)
        if (value.background_check_sheet != null)
            IDSInformationSheet.ADAPTER.encodeWithTag(writer, 4, value.background_check_sheet)
        if (value.health_check != null)
            HealthTestSheet.ADAPTER.encodeWithTag(writer, 3, value.health_check)
        if (value.health_questionnaire != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.health_questionnaire)
        if (value.selfie_check != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.selfie_check)
      }

      // Every field starts null and is set only if its tag is read. Absent fields therefore decode
      // to null rather than false or an empty sheet.
      public override fun decode(reader: ProtoReader): BlockingInterstitials {
        var selfie_check: Boolean? = null
        var health_questionnaire: Boolean? = null
        var health_check: HealthTestSheet? = null
        var background_check_sheet: IDSInformationSheet? = null
        var vehicle_selection: VehicleSelectionInterstitial? = null
        // forEachTag reads tags until the message ends and returns the bytes saved by
        // readUnknownField. If a tag occurs twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> selfie_check = ProtoAdapter.BOOL_VALUE.decode(reader)
            2 -> health_questionnaire = ProtoAdapter.BOOL_VALUE.decode(reader)
            3 -> health_check = HealthTestSheet.ADAPTER.decode(reader)
            4 -> background_check_sheet = IDSInformationSheet.ADAPTER.decode(reader)
            5 -> vehicle_selection = VehicleSelectionInterstitial.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BlockingInterstitials(
          selfie_check = selfie_check,
          health_questionnaire = health_questionnaire,
          health_check = health_check,
          background_check_sheet = background_check_sheet,
          vehicle_selection = vehicle_selection,
          unknownFields = unknownFields
        )
      }

      // Each present field passes through its own adapter's redact and null fields stay null,
      // while unknown bytes are always discarded.
      public override fun redact(`value`: BlockingInterstitials): BlockingInterstitials =
          value.copy(
        selfie_check = value.selfie_check?.let(ProtoAdapter.BOOL_VALUE::redact),
        health_questionnaire = value.health_questionnaire?.let(ProtoAdapter.BOOL_VALUE::redact),
        health_check = value.health_check?.let(HealthTestSheet.ADAPTER::redact),
        background_check_sheet = value.background_check_sheet?.let(IDSInformationSheet.ADAPTER::redact),
        vehicle_selection = value.vehicle_selection?.let(VehicleSelectionInterstitial.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version identifier used when instances go through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
