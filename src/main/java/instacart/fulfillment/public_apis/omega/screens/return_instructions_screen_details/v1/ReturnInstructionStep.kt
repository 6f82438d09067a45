/*
 * Defines one step of a return-instructions screen as an immutable proto3 message, with a Wire
 * adapter that sizes, encodes forward and in reverse, decodes and redacts it. A step holds a
 * StepType, an optional title and description, and at most one of three payloads in the step_data
 * oneof. The constructor checks that rule. decode builds its result through that same constructor,
 * so the rule also applies to bytes read from the wire. Unknown tags and unknown enum numbers are
 * kept in unknownFields, so a decode followed by an encode writes them again.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * type, title and description use OMIT_IDENTITY, so their defaults (STEP_TYPE_UNKNOWN or null) are
 * not written. The three oneof payloads have no such label and are written whenever they are
 * non-null.
 */
class ReturnInstructionStep(
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionStep${'$'}StepType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: StepType = StepType.STEP_TYPE_UNKNOWN,
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val title: CompositeText? = null,
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val description: CompositeText? = null,
  @WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.StagingStepData#ADAPTER",
    oneofName = "step_data",
    jsonName = "stagingData",
    schemaIndex = 3
  )
  val staging_data: StagingStepData? = null,
  @WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ClubMembershipStepData#ADAPTER",
    oneofName = "step_data",
    jsonName = "membershipData",
    schemaIndex = 4
  )
  val membership_data: ClubMembershipStepData? = null,
  @WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.BarcodeScanStepData#ADAPTER",
    oneofName = "step_data",
    jsonName = "barcodeScanData",
    schemaIndex = 5
  )
  val barcode_scan_data: BarcodeScanStepData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReturnInstructionStep, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the payloads that are set. Having none is allowed, but setting, for
    // example, staging_data and barcode_scan_data together throws IllegalArgumentException.
    require(countNonNull(staging_data, membership_data, barcode_scan_data) <= 1) {
      "At most one of staging_data, membership_data, barcode_scan_data may be non-null"
    }
  }

  // newBuilder always throws AssertionError; use copy to derive a changed message.
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // copy goes through the primary constructor. On a step that already has staging_data,
  // copy(membership_data = m) fails the oneof check unless staging_data = null is passed in the
  // same call.
  public fun copy(
    type: StepType = this.type,
    title: CompositeText? = this.title,
    description: CompositeText? = this.description,
    staging_data: StagingStepData? = this.staging_data,
    membership_data: ClubMembershipStepData? = this.membership_data,
    barcode_scan_data: BarcodeScanStepData? = this.barcode_scan_data,
    unknownFields: ByteString = this.unknownFields
  ): ReturnInstructionStep = ReturnInstructionStep(type, title, description, staging_data,
      membership_data, barcode_scan_data, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReturnInstructionStep) return false
    // unknownFields are part of equality, so two steps that differ only in preserved unknown bytes
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (staging_data != other.staging_data) return false
    if (membership_data != other.membership_data) return false
    if (barcode_scan_data != other.barcode_scan_data) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached hashCode uses 0 to mean "not computed yet", so a hash whose value really is 0 is
    // recomputed on every call. Each field is folded in as result * 37 + fieldHash, and a null
    // field adds 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (staging_data?.hashCode() ?: 0)
      result = result * 37 + (membership_data?.hashCode() ?: 0)
      result = result * 37 + (barcode_scan_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // type is always printed, while the other fields appear only when non-null and unknownFields
  // never appear. A default step prints ReturnInstructionStep{type=STEP_TYPE_UNKNOWN}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    if (staging_data != null) result += """staging_data=$staging_data"""
    if (membership_data != null) result += """membership_data=$membership_data"""
    if (barcode_scan_data != null) result += """barcode_scan_data=$barcode_scan_data"""
    return result.joinToString(prefix = "ReturnInstructionStep{", separator = ", ", postfix = "}")
  }

  // The value number, not the declaration order, is what encode writes and what fromValue maps
  // back to a constant.
  public enum class StepType(
    override val value: Int
  ) : WireEnum {
    STEP_TYPE_UNKNOWN(0),
    STEP_TYPE_STAGING(1),
    STEP_TYPE_INFORMATIONAL(2),
    /**
     * Scan club membership
     */
    STEP_TYPE_SCAN_MEMBERSHIP(3),
    /**
     * Capture item photos
     */
    STEP_TYPE_CAPTURE_ITEM_PHOTOS(4),
    /**
     * Capture receipt photos
     */
    STEP_TYPE_CAPTURE_RECEIPTS(5),
    /**
     * Associate signature
     */
    STEP_TYPE_ASSOCIATE_SIGNATURE(6),
    /**
     * Scan barcode data
     */
    STEP_TYPE_BARCODE_SCAN(7)
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<StepType> = object : EnumAdapter<StepType>(
        StepType::class,
        Syntax.PROTO_3,
        STEP_TYPE_UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): StepType? = StepType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): StepType? = when (value) {
        0 -> STEP_TYPE_UNKNOWN
        1 -> STEP_TYPE_STAGING
        2 -> STEP_TYPE_INFORMATIONAL
        3 -> STEP_TYPE_SCAN_MEMBERSHIP
        4 -> STEP_TYPE_CAPTURE_ITEM_PHOTOS
        5 -> STEP_TYPE_CAPTURE_RECEIPTS
        6 -> STEP_TYPE_ASSOCIATE_SIGNATURE
        7 -> STEP_TYPE_BARCODE_SCAN
        else -> null
      }
    }
  }

  public companion object {
    /**
     * The null argument is the identity, so a whole ReturnInstructionStep has no default value
     * that a containing message would skip.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ReturnInstructionStep> = object :
        ProtoAdapter<ReturnInstructionStep>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReturnInstructionStep::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionStep", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      // This must count exactly the bytes that encode writes. type and title/description are
      // skipped under the same conditions as in encode. The oneof payloads are added without a
      // null check because encodedSizeWithTag returns 0 for null.
      public override fun encodedSize(`value`: ReturnInstructionStep): Int {
        var size = value.unknownFields.size
        if (value.type != ReturnInstructionStep.StepType.STEP_TYPE_UNKNOWN)
            size += ReturnInstructionStep.StepType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.description != null) size += CompositeText.ADAPTER.encodedSizeWithTag(3,
            value.description)
        size += StagingStepData.ADAPTER.encodedSizeWithTag(9, value.staging_data)
        size += ClubMembershipStepData.ADAPTER.encodedSizeWithTag(10, value.membership_data)
        size += BarcodeScanStepData.ADAPTER.encodedSizeWithTag(11, value.barcode_scan_data)
        return size
      }

      // Fields are written in ascending tag order, with unknownFields appended last. Null payloads
      // write nothing.
      public override fun encode(writer: ProtoWriter, `value`: ReturnInstructionStep) {
        if (value.type != ReturnInstructionStep.StepType.STEP_TYPE_UNKNOWN)
            ReturnInstructionStep.StepType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 3,
            value.description)
        StagingStepData.ADAPTER.encodeWithTag(writer, 9, value.staging_data)
        ClubMembershipStepData.ADAPTER.encodeWithTag(writer, 10, value.membership_data)
        BarcodeScanStepData.ADAPTER.encodeWithTag(writer, 11, value.barcode_scan_data)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the steps run opposite to
      // the forward encode. The final bytes still read tags 1, 2, 3, 9, 10, 11, then the unknown
      // fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReturnInstructionStep) {
        writer.writeBytes(value.unknownFields)
        BarcodeScanStepData.ADAPTER.encodeWithTag(writer, 11, value.barcode_scan_data)
        ClubMembershipStepData.ADAPTER.encodeWithTag(writer, 10, value.membership_data)
        StagingStepData.ADAPTER.encodeWithTag(writer, 9, value.staging_data)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 3,
            value.description)
        if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.type != ReturnInstructionStep.StepType.STEP_TYPE_UNKNOWN)
            ReturnInstructionStep.StepType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      public override fun decode(reader: ProtoReader): ReturnInstructionStep {
        var type: ReturnInstructionStep.StepType = ReturnInstructionStep.StepType.STEP_TYPE_UNKNOWN
        var title: CompositeText? = null
        var description: CompositeText? = null
        var staging_data: StagingStepData? = null
        var membership_data: ClubMembershipStepData? = null
        var barcode_scan_data: BarcodeScanStepData? = null
        // forEachTag returns the bytes collected by addUnknownField and readUnknownField. A tag
        // that appears twice keeps the later value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 ->
                try {
                  type =
                      ReturnInstructionStep.StepType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // An unknown number such as 12 leaves type at STEP_TYPE_UNKNOWN and is stored as
                  // a varint unknown field. Re-encoding therefore still writes tag 1 with the
                  // value 12.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
            2 -> title = CompositeText.ADAPTER.decode(reader)
            3 -> description = CompositeText.ADAPTER.decode(reader)
            9 -> staging_data = StagingStepData.ADAPTER.decode(reader)
            10 -> membership_data = ClubMembershipStepData.ADAPTER.decode(reader)
            11 -> barcode_scan_data = BarcodeScanStepData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Input that carries more than one of tags 9, 10 and 11 throws IllegalArgumentException
        // here because of the oneof check.
        return ReturnInstructionStep(
          type = type,
          title = title,
          description = description,
          staging_data = staging_data,
          membership_data = membership_data,
          barcode_scan_data = barcode_scan_data,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted by its own adapter, type is kept as is, and unknownFields
      // are dropped.
      public override fun redact(`value`: ReturnInstructionStep): ReturnInstructionStep =
          value.copy(
        title = value.title?.let(CompositeText.ADAPTER::redact),
        description = value.description?.let(CompositeText.ADAPTER::redact),
        staging_data = value.staging_data?.let(StagingStepData.ADAPTER::redact),
        membership_data = value.membership_data?.let(ClubMembershipStepData.ADAPTER::redact),
        barcode_scan_data = value.barcode_scan_data?.let(BarcodeScanStepData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
