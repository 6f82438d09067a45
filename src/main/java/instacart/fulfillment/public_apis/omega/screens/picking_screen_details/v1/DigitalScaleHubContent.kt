/*
 * Holds the content of a digital scale hub sheet (a title, a PLU descriptor, ordered steps,
 * barcode validation types, a scan fallback delay, an item-info flag and an optional nested
 * fallback sheet) as an immutable proto3 message built on the Wire runtime. Each message class has
 * a companion ADAPTER that measures, writes both forward and in reverse, reads, and redacts
 * instances. The outer adapter hands tag 7 to the nested ScanFallbackSheet adapter, and both
 * adapters hand their enum fields to EnumAdapter instances. Enum numbers not listed in an enum are
 * kept as unknown fields, so they survive a decode and a later encode. Each message keeps its hash
 * code in the inherited hashCode field once it has been computed.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction

import okio.ByteString

/**
 * Content for the digital scale hub sheet.
 */
public class DigitalScaleHubContent(
  /**
   * Title of the sheet
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  /**
   * PLU descriptor
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pluDescriptor",
    schemaIndex = 1,
  )
  public val plu_descriptor: String = "",
  steps: List<DigitalScaleHubStep> = emptyList(),
  barcode_validation_types: List<BarcodeValidationType> = emptyList(),
  /**
   * Scan fallback delay in seconds
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scanFallbackDelayInSeconds",
    schemaIndex = 4,
  )
  public val scan_fallback_delay_in_seconds: Long = 0L,
  /**
   * Indicates if the sheet content should show the item info
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shouldShowItemInfo",
    schemaIndex = 5,
  )
  public val should_show_item_info: Boolean = false,
  /**
   * Scan Fallback bottomsheet content
   */
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubContent${'$'}ScanFallbackSheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fallbackSheet",
    schemaIndex = 6,
  )
  public val fallback_sheet: ScanFallbackSheet? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DigitalScaleHubContent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Instructions on how the shoppers should use the scale, step by step
   */
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubStep#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  // Declared in the class body instead of as a constructor property, so the constructor argument
  // passes through immutableCopyOf under the name "steps" before it is stored. An empty list means
  // there are no steps, and nothing is written for tag 3.
  public val steps: List<DigitalScaleHubStep> = immutableCopyOf("steps", steps)

  /**
   * Types of barcode validation applicable for this item
   */
  @WireField(
    tag = 4,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubContent${'$'}BarcodeValidationType#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "barcodeValidationTypes",
    schemaIndex = 3,
  )
  // Stored the same way as steps. The adapters handle this field through asRepeated, so the values
  // are written in list order under tag 4, and an empty list writes nothing.
  public val barcode_validation_types: List<BarcodeValidationType> =
      immutableCopyOf("barcode_validation_types", barcode_validation_types)

  // Always throws AssertionError. To change a value, call copy instead.
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Makes a new instance through the primary constructor, so the two lists pass through
  // immutableCopyOf again. Any argument that is left out keeps the current value, and that
  // includes the unknown fields kept from decoding.
  public fun copy(
    title: String = this.title,
    plu_descriptor: String = this.plu_descriptor,
    steps: List<DigitalScaleHubStep> = this.steps,
    barcode_validation_types: List<BarcodeValidationType> = this.barcode_validation_types,
    scan_fallback_delay_in_seconds: Long = this.scan_fallback_delay_in_seconds,
    should_show_item_info: Boolean = this.should_show_item_info,
    fallback_sheet: ScanFallbackSheet? = this.fallback_sheet,
    unknownFields: ByteString = this.unknownFields,
  ): DigitalScaleHubContent = DigitalScaleHubContent(title, plu_descriptor, steps,
      barcode_validation_types, scan_fallback_delay_in_seconds, should_show_item_info,
      fallback_sheet, unknownFields)

  // Compares unknownFields first and then each declared field. Two messages with the same declared
  // fields are still unequal when one of them kept unknown bytes from decoding, for example an
  // unrecognised tag-4 enum number.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DigitalScaleHubContent) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (plu_descriptor != other.plu_descriptor) return false
    if (steps != other.steps) return false
    if (barcode_validation_types != other.barcode_validation_types) return false
    if (scan_fallback_delay_in_seconds != other.scan_fallback_delay_in_seconds) return false
    if (should_show_item_info != other.should_show_item_info) return false
    if (fallback_sheet != other.fallback_sheet) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means "not yet computed", so a
  // message whose hash really is 0 recomputes it on every call. The fields are folded in the same
  // order that equals checks them, as result * 37 + fieldHash, and a null fallback_sheet adds 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + plu_descriptor.hashCode()
      result = result * 37 + steps.hashCode()
      result = result * 37 + barcode_validation_types.hashCode()
      result = result * 37 + scan_fallback_delay_in_seconds.hashCode()
      result = result * 37 + should_show_item_info.hashCode()
      result = result * 37 + (fallback_sheet?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Strings are passed through sanitize. Empty lists and a null fallback_sheet are left out, while
  // the scalar fields are always printed. A message with all defaults lists only title,
  // plu_descriptor, scan_fallback_delay_in_seconds=0 and should_show_item_info=false. Unknown
  // fields are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """plu_descriptor=${sanitize(plu_descriptor)}"""
    if (steps.isNotEmpty()) result += """steps=$steps"""
    if (barcode_validation_types.isNotEmpty()) result +=
        """barcode_validation_types=$barcode_validation_types"""
    result += """scan_fallback_delay_in_seconds=$scan_fallback_delay_in_seconds"""
    result += """should_show_item_info=$should_show_item_info"""
    if (fallback_sheet != null) result += """fallback_sheet=$fallback_sheet"""
    return result.joinToString(prefix = "DigitalScaleHubContent{", separator = ", ", postfix = "}")
  }

  // Each constant carries its proto number as value. That number is what gets encoded, not the
  // ordinal.
  public enum class BarcodeValidationType(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * This is the proto3 default. It is passed to EnumAdapter as the identity value, and an enum
     * field set to it is not written when the message is encoded.
     */
    BARCODE_VALIDATION_TYPE_UNKNOWN(0),
    BARCODE_VALIDATION_TYPE_PLU_MATCH(1),
    BARCODE_VALIDATION_TYPE_HAVE_WEIGHT_OR_PRICE(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BarcodeValidationType> =
          object : EnumAdapter<BarcodeValidationType>(
            BarcodeValidationType::class,
            Syntax.PROTO_3,
            BARCODE_VALIDATION_TYPE_UNKNOWN
          ) {
        // Passes the lookup to the companion fromValue, so the adapter and callers share one
        // mapping table.
        override fun fromValue(`value`: Int): BarcodeValidationType? =
            BarcodeValidationType.fromValue(value)
      }

      /**
       * Returns null for any number outside 0–2. EnumAdapter then throws
       * EnumConstantNotFoundException, which the outer decode catches at tag 4.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): BarcodeValidationType? = when (value) {
        0 -> BARCODE_VALIDATION_TYPE_UNKNOWN
        1 -> BARCODE_VALIDATION_TYPE_PLU_MATCH
        2 -> BARCODE_VALIDATION_TYPE_HAVE_WEIGHT_OR_PRICE
        else -> null
      }
    }
  }

  /**
   * Content of the scan fallback sheet.
   */
  public class ScanFallbackSheet(
    /**
     * Title for the scan fallback sheet
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    /**
     * Subtitle for the scan fallback sheet
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val subtitle: String = "",
    /**
     * Instructions for the scan fallback sheet
     */
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val instructions: DeeplinkAction? = null,
    /**
     * Title of the fallback button
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "fallbackButtonTitle",
      schemaIndex = 3,
    )
    public val fallback_button_title: String = "",
    /**
     * Title of the retry button
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "retryButtonTitle",
      schemaIndex = 4,
    )
    public val retry_button_title: String = "",
    /**
     * Fallback delay in seconds
     */
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "fallbackDelayInSeconds",
      schemaIndex = 5,
    )
    public val fallback_delay_in_seconds: Long = 0L,
    /**
     * Type of fallback behavior
     */
    @field:WireField(
      tag = 7,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubContent${'$'}ScanFallbackSheet${'$'}FallbackBehavior#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "fallbackBehavior",
      schemaIndex = 6,
    )
    public val fallback_behavior: FallbackBehavior =
        FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ScanFallbackSheet, Nothing>(ADAPTER, unknownFields) {
    // Always throws, as newBuilder does on the outer message. Make changes with copy.
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value. The nested instructions message is passed on
    // as it is, not rebuilt.
    public fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      instructions: DeeplinkAction? = this.instructions,
      fallback_button_title: String = this.fallback_button_title,
      retry_button_title: String = this.retry_button_title,
      fallback_delay_in_seconds: Long = this.fallback_delay_in_seconds,
      fallback_behavior: FallbackBehavior = this.fallback_behavior,
      unknownFields: ByteString = this.unknownFields,
    ): ScanFallbackSheet = ScanFallbackSheet(title, subtitle, instructions, fallback_button_title,
        retry_button_title, fallback_delay_in_seconds, fallback_behavior, unknownFields)

    // A null instructions is equal only to another null. Otherwise the comparison goes through
    // DeeplinkAction's own equals. As with the outer message, different unknownFields make two
    // instances unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ScanFallbackSheet) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (instructions != other.instructions) return false
      if (fallback_button_title != other.fallback_button_title) return false
      if (retry_button_title != other.retry_button_title) return false
      if (fallback_delay_in_seconds != other.fallback_delay_in_seconds) return false
      if (fallback_behavior != other.fallback_behavior) return false
      return true
    }

    // Uses the same caching scheme, with 0 meaning "not computed", and adds 0 for a null
    // instructions. fallback_behavior adds the enum constant's hashCode, which is Object
    // identity-based, so this value can differ from one JVM run to the next and should not be
    // stored outside the process.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + (instructions?.hashCode() ?: 0)
        result = result * 37 + fallback_button_title.hashCode()
        result = result * 37 + retry_button_title.hashCode()
        result = result * 37 + fallback_delay_in_seconds.hashCode()
        result = result * 37 + fallback_behavior.hashCode()
        hashCode = result
      }
      return result
    }

    // Leaves out instructions only when it is null. Every other field is printed even when it
    // holds its default, and the enum is printed by its constant name.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      if (instructions != null) result += """instructions=$instructions"""
      result += """fallback_button_title=${sanitize(fallback_button_title)}"""
      result += """retry_button_title=${sanitize(retry_button_title)}"""
      result += """fallback_delay_in_seconds=$fallback_delay_in_seconds"""
      result += """fallback_behavior=$fallback_behavior"""
      return result.joinToString(prefix = "ScanFallbackSheet{", separator = ", ", postfix = "}")
    }

    // The behavior the fallback sheet asks for. The proto numbers 0–2 map to the constants through
    // fromValue below.
    public enum class FallbackBehavior(
      override val `value`: Int,
    ) : WireEnum {
      /**
       * This is the default and the EnumAdapter identity. A sheet with this value writes no tag 7.
       */
      FALLBACK_BEHAVIOR_UNKNOWN(0),
      FALLBACK_BEHAVIOR_SHOW_REPLACEMENT_FLOW(1),
      FALLBACK_BEHAVIOR_FORCE_MARK_FOUND(2),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FallbackBehavior> = object : EnumAdapter<FallbackBehavior>(
            FallbackBehavior::class,
            Syntax.PROTO_3,
            FALLBACK_BEHAVIOR_UNKNOWN
        ) {
          // Defers to the companion fromValue, which returns null for unlisted numbers and so
          // triggers EnumConstantNotFoundException in decode.
          override fun fromValue(`value`: Int): FallbackBehavior? =
              FallbackBehavior.fromValue(value)
        }

        /**
         * Maps 0, 1 and 2 to their constants and returns null for any other number.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): FallbackBehavior? = when (value) {
          0 -> FALLBACK_BEHAVIOR_UNKNOWN
          1 -> FALLBACK_BEHAVIOR_SHOW_REPLACEMENT_FLOW
          2 -> FALLBACK_BEHAVIOR_FORCE_MARK_FOUND
          else -> null
        }
      }
    }

    // The adapter is LENGTH_DELIMITED, so when it is nested as tag 7 of the outer message, the
    // sheet is written with a length prefix.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ScanFallbackSheet> = object :
          ProtoAdapter<ScanFallbackSheet>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScanFallbackSheet::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubContent.ScanFallbackSheet", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // Starts from the size of the kept unknown bytes and adds only the fields that differ from
        // their defaults. It must use the same conditions as both encode methods, or the length
        // prefixes written for nesting would be wrong. Example: title "Retry" plus a delay of 5
        // gives 1 key + 1 length + 5 bytes = 7, plus 1 key + 1 varint = 2, so 9.
        override fun encodedSize(`value`: ScanFallbackSheet): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.subtitle)
          if (value.instructions != null) size +=
              DeeplinkAction.ADAPTER.encodedSizeWithTag(3, value.instructions)
          if (value.fallback_button_title != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.fallback_button_title)
          if (value.retry_button_title != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(5, value.retry_button_title)
          if (value.fallback_delay_in_seconds != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(6, value.fallback_delay_in_seconds)
          if (value.fallback_behavior != FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN) size +=
              FallbackBehavior.ADAPTER.encodedSizeWithTag(7, value.fallback_behavior)
          return size
        }

        // Writes the fields in ascending tag order and skips any field that holds its default. The
        // unknown bytes go last, so unrecognised data is written after the known fields.
        override fun encode(writer: ProtoWriter, `value`: ScanFallbackSheet) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.instructions != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 3,
              value.instructions)
          if (value.fallback_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.fallback_button_title)
          if (value.retry_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.retry_button_title)
          if (value.fallback_delay_in_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
              value.fallback_delay_in_seconds)
          if (value.fallback_behavior != FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN)
              FallbackBehavior.ADAPTER.encodeWithTag(writer, 7, value.fallback_behavior)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back, so the steps run in reverse tag order
        // here. Writing the unknown bytes first makes them land at the end, which gives the same
        // byte layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: ScanFallbackSheet) {
          writer.writeBytes(value.unknownFields)
          if (value.fallback_behavior != FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN)
              FallbackBehavior.ADAPTER.encodeWithTag(writer, 7, value.fallback_behavior)
          if (value.fallback_delay_in_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
              value.fallback_delay_in_seconds)
          if (value.retry_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.retry_button_title)
          if (value.fallback_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.fallback_button_title)
          if (value.instructions != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 3,
              value.instructions)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // The locals start at the proto3 defaults, so an absent tag leaves its default in place.
        // When a tag appears more than once, the last value wins, and a second tag 3 replaces the
        // earlier instructions instead of merging with it.
        override fun decode(reader: ProtoReader): ScanFallbackSheet {
          var title: String = ""
          var subtitle: String = ""
          var instructions: DeeplinkAction? = null
          var fallback_button_title: String = ""
          var retry_button_title: String = ""
          var fallback_delay_in_seconds: Long = 0L
          var fallback_behavior: FallbackBehavior = FallbackBehavior.FALLBACK_BEHAVIOR_UNKNOWN
          // The token marks this message's bounds. It must be passed to
          // endMessageAndGetUnknownFields after the loop so the reader can close the nested scope.
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            // -1 means the end of this message's bytes, not the end of the whole stream.
            if (tag == -1) break
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              3 -> instructions = DeeplinkAction.ADAPTER.decode(reader)
              4 -> fallback_button_title = ProtoAdapter.STRING.decode(reader)
              5 -> retry_button_title = ProtoAdapter.STRING.decode(reader)
              6 -> fallback_delay_in_seconds = ProtoAdapter.INT64.decode(reader)
              // An unlisted behavior number is recorded as an unknown varint on tag 7, and
              // fallback_behavior keeps its previous value. Re-encoding then writes the number
              // back out through unknownFields.
              7 -> try {
                fallback_behavior = FallbackBehavior.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // e.value is the unrecognised enum number that was read from the wire.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // Collects everything that readUnknownField and addUnknownField buffered during the
          // loop, so it can be kept on the new instance.
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return ScanFallbackSheet(title, subtitle, instructions, fallback_button_title,
              retry_button_title, fallback_delay_in_seconds, fallback_behavior, unknownFields)
        }

        // Redacts only the nested instructions through its own adapter and drops the unknown
        // bytes. The string, delay and behavior fields are kept as they are.
        override fun redact(`value`: ScanFallbackSheet): ScanFallbackSheet = value.copy(
          instructions = value.instructions?.let(DeeplinkAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for this message type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // This adapter is the entry point for encoding and decoding the whole sheet. It calls the
  // DigitalScaleHubStep, BarcodeValidationType and ScanFallbackSheet adapters for tags 3, 4 and 7.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DigitalScaleHubContent> = object : ProtoAdapter<DigitalScaleHubContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      DigitalScaleHubContent::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubContent", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      // The repeated fields are always added, because asRepeated returns 0 for an empty list. The
      // other fields count only when they are not at their default, which matches the conditions
      // in both encode methods.
      override fun encodedSize(`value`: DigitalScaleHubContent): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.plu_descriptor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.plu_descriptor)
        size += DigitalScaleHubStep.ADAPTER.asRepeated().encodedSizeWithTag(3, value.steps)
        size += BarcodeValidationType.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.barcode_validation_types)
        if (value.scan_fallback_delay_in_seconds != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(5, value.scan_fallback_delay_in_seconds)
        // Only true is written. A false flag takes no bytes and decodes back to false.
        if (value.should_show_item_info != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.should_show_item_info)
        if (value.fallback_sheet != null) size +=
            ScanFallbackSheet.ADAPTER.encodedSizeWithTag(7, value.fallback_sheet)
        return size
      }

      // Writes in ascending tag order. The lists are written in their current order under their
      // tags, and the unknown bytes are written last.
      override fun encode(writer: ProtoWriter, `value`: DigitalScaleHubContent) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.plu_descriptor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.plu_descriptor)
        DigitalScaleHubStep.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.steps)
        BarcodeValidationType.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.barcode_validation_types)
        if (value.scan_fallback_delay_in_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.scan_fallback_delay_in_seconds)
        if (value.should_show_item_info != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.should_show_item_info)
        // The nested sheet is measured and written by its own adapter, and its length prefix comes
        // from that adapter's encodedSize.
        if (value.fallback_sheet != null) ScanFallbackSheet.ADAPTER.encodeWithTag(writer, 7,
            value.fallback_sheet)
        writer.writeBytes(value.unknownFields)
      }

      // This is the mirror of the forward encode. The unknown bytes are written first and tag 1
      // last, because the reverse writer puts later writes earlier in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: DigitalScaleHubContent) {
        writer.writeBytes(value.unknownFields)
        if (value.fallback_sheet != null) ScanFallbackSheet.ADAPTER.encodeWithTag(writer, 7,
            value.fallback_sheet)
        if (value.should_show_item_info != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.should_show_item_info)
        if (value.scan_fallback_delay_in_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.scan_fallback_delay_in_seconds)
        BarcodeValidationType.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.barcode_validation_types)
        DigitalScaleHubStep.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.steps)
        if (value.plu_descriptor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.plu_descriptor)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Each tag 3 occurrence appends one step, so the list order follows the order in the bytes.
      // The scalar tags and tag 7 keep the last value they were given.
      override fun decode(reader: ProtoReader): DigitalScaleHubContent {
        var title: String = ""
        var plu_descriptor: String = ""
        val steps = mutableListOf<DigitalScaleHubStep>()
        val barcode_validation_types = mutableListOf<BarcodeValidationType>()
        var scan_fallback_delay_in_seconds: Long = 0L
        var should_show_item_info: Boolean = false
        var fallback_sheet: ScanFallbackSheet? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> plu_descriptor = ProtoAdapter.STRING.decode(reader)
            3 -> steps.add(DigitalScaleHubStep.ADAPTER.decode(reader))
            // tryDecode adds each decoded enum into barcode_validation_types. A number outside 0–2
            // is instead saved as an unknown varint on tag 4, so a list read as [1, 9, 2] keeps
            // [1, 2] and the 9 is kept among the unknown fields.
            4 -> try {
              BarcodeValidationType.ADAPTER.tryDecode(reader, barcode_validation_types)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> scan_fallback_delay_in_seconds = ProtoAdapter.INT64.decode(reader)
            6 -> should_show_item_info = ProtoAdapter.BOOL.decode(reader)
            // A later tag 7 replaces an earlier sheet instead of merging with it.
            7 -> fallback_sheet = ScanFallbackSheet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // The mutable lists built above go through the constructor, where immutableCopyOf
        // processes them before they are stored.
        return DigitalScaleHubContent(
          title = title,
          plu_descriptor = plu_descriptor,
          steps = steps,
          barcode_validation_types = barcode_validation_types,
          scan_fallback_delay_in_seconds = scan_fallback_delay_in_seconds,
          should_show_item_info = should_show_item_info,
          fallback_sheet = fallback_sheet,
          unknownFields = unknownFields
        )
      }

      // Redacts every step through DigitalScaleHubStep.ADAPTER and the fallback sheet through its
      // own adapter. The title, PLU descriptor, enum list and scalar fields are left as they are,
      // and the unknown bytes are dropped.
      override fun redact(`value`: DigitalScaleHubContent): DigitalScaleHubContent = value.copy(
        steps = value.steps.redactElements(DigitalScaleHubStep.ADAPTER),
        fallback_sheet = value.fallback_sheet?.let(ScanFallbackSheet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the outer message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
