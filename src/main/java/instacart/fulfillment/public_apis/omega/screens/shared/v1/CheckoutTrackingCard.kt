/*
 * Holds a checkout tracking card as an immutable proto3 message and converts it to and from
 * protobuf bytes through the Wire runtime. Reading starts at the companion ADAPTER's decode, which
 * walks the tags and hands nested bytes to the ADAPTER of Barcode, HandHeldScannerInstruction,
 * BarcodeHeader or the imported design and text types; Barcode in turn nests EncodingHints, which
 * nests QrCodeHints. Writing goes through encodedSize and one of two encode overloads, and all
 * three must apply the same conditions to each field. Enum fields go through EnumAdapter instances
 * backed by each enum's fromValue. The only mutable state is the hash each instance caches in its
 * Message base.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Every non-null field defaults to its proto3 identity value (0, false or the UNKNOWN enum
 * constant), and nullable message fields default to null. OMIT_IDENTITY marks fields that the
 * adapter leaves out of the output while they hold that value, so a default-constructed card
 * encodes to nothing but its unknownFields. scan_status_attempt_id has no such label because it is
 * a StringValue wrapper, where null means absent and an empty string is still sent. No field takes
 * tag 9, and schemaIndex follows declaration order, so tag 10 has index 8. jsonName gives the
 * camelCase key used for JSON.
 */
public class CheckoutTrackingCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val position: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.shared.v1" +
        ".CheckoutTrackingCard${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: Type = Type.TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.shared.v1" +
        ".CheckoutTrackingCard${'$'}Barcode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val barcode: Barcode? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isFullscreen",
    schemaIndex = 3,
  )
  public val is_fullscreen: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "confirmationRequired",
    schemaIndex = 4,
  )
  public val confirmation_required: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.shared.v1" +
        ".CheckoutTrackingCard${'$'}ScanStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scanStatus",
    schemaIndex = 5,
  )
  public val scan_status: ScanStatus = ScanStatus.SCAN_STATUS_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.shared.v1" +
        ".CheckoutTrackingCard${'$'}CodeScanMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "codeScanMode",
    schemaIndex = 6,
  )
  public val code_scan_mode: CodeScanMode = CodeScanMode.CODE_SCAN_MODE_UNKNOWN,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isBlockScreenshotRequired",
    schemaIndex = 7,
  )
  public val is_block_screenshot_required: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.shared.v1" +
        ".CheckoutTrackingCard${'$'}HandHeldScannerInstruction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "handHeldScannerInstruction",
    schemaIndex = 8,
  )
  public val hand_held_scanner_instruction: HandHeldScannerInstruction? = null,
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "selfCheckoutCannotScanCodeSheet",
    schemaIndex = 9,
  )
  public val self_checkout_cannot_scan_code_sheet: IDSConfirmationSheet? = null,
  @field:WireField(
    tag = 12,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cashierCheckoutCannotScanCodeSheet",
    schemaIndex = 10,
  )
  public val cashier_checkout_cannot_scan_code_sheet: IDSConfirmationSheet? = null,
  @field:WireField(
    tag = 13,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scanStatusMessage",
    schemaIndex = 11,
  )
  public val scan_status_message: IDSRow? = null,
  @field:WireField(
    tag = 14,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.shared.v1" +
        ".CheckoutTrackingCard${'$'}BarcodeHeader#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "barcodeHeader",
    schemaIndex = 12,
  )
  public val barcode_header: BarcodeHeader? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "scanStatusAttemptId",
    schemaIndex = 13,
  )
  public val scan_status_attempt_id: String? = null,
  @field:WireField(
    tag = 16,
    adapter =
        "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scanStatusResolutionText",
    schemaIndex = 14,
  )
  public val scan_status_resolution_text: CompositeText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckoutTrackingCard, Nothing>(ADAPTER, unknownFields) {
  // Each constant carries its wire number in value, and 0 is TYPE_UNKNOWN, the default that the
  // card's encode never writes for the type field. A new constant also needs a matching branch in
  // fromValue; without one, decode treats its number as unknown.
  public enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    TYPE_UNKNOWN(0),
    TYPE_CUSTOMER_LOYALTY(1),
    TYPE_DRIVER_LOYALTY(2),
    TYPE_CUSTOM(3),
    TYPE_BYPASS(4),
    TYPE_TAX_SUPPRESSION(5),
    TYPE_PAYMENT_BYPASS(6),
    ;

    public companion object {
      /**
       * EnumAdapter is given TYPE_UNKNOWN as the identity value and resolves numbers through
       * fromValue. When fromValue returns null, its decode throws EnumConstantNotFoundException
       * carrying the raw number, and the message decoders catch that exception.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        TYPE_UNKNOWN
      ) {
        // Delegates to the companion's fromValue, so the adapter and Java callers share one
        // mapping.
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      /**
       * Maps a wire number to its constant, or to null for any number outside 0 to 6. For example,
       * fromValue(4) is TYPE_BYPASS and fromValue(7) is null. JvmStatic exposes it to Java callers
       * as a static method.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> TYPE_UNKNOWN
        1 -> TYPE_CUSTOMER_LOYALTY
        2 -> TYPE_DRIVER_LOYALTY
        3 -> TYPE_CUSTOM
        4 -> TYPE_BYPASS
        5 -> TYPE_TAX_SUPPRESSION
        6 -> TYPE_PAYMENT_BYPASS
        else -> null
      }
    }
  }

  // encoding and encoded_value use the StringValue wrapper, so null and the empty string are
  // distinct: null is not written, while an empty string is written as a wrapper. display_value is
  // a plain proto3 string that is omitted when empty, so an empty and an absent display value
  // decode the same way. encoding_hints is a nested message that stays null when absent.
  public class Barcode(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 0,
    )
    public val encoding: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "encodedValue",
      schemaIndex = 1,
    )
    public val encoded_value: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "displayValue",
      schemaIndex = 2,
    )
    public val display_value: String = "",
    @field:WireField(
      tag = 4,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.shared.v1" +
          ".CheckoutTrackingCard${'$'}EncodingHints#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "encodingHints",
      schemaIndex = 3,
    )
    public val encoding_hints: EncodingHints? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Barcode, Nothing>(ADAPTER, unknownFields) {
    public companion object {
      /**
       * This is the adapter passed to the Barcode Message base and used by the card adapter for
       * tag 3. It is LENGTH_DELIMITED because a Barcode is always written as a nested,
       * length-prefixed field.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Barcode> = object : ProtoAdapter<Barcode>(
        FieldEncoding.LENGTH_DELIMITED,
        Barcode::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.Barcode",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/omega/screens/shared/v1/checkout_tracking_card.proto"
      ) {
        // Adds up exactly the bytes that encode would write: the unknownFields plus each field
        // that passes the same condition used there. When a Barcode is nested in a card, the
        // forward ProtoWriter uses this number as the length prefix, so changing a condition here
        // but not in encode produces a wrong prefix in the parent. Example: with only
        // display_value "A", tag 3 costs 1 key byte, 1 length byte and 1 content byte, 3 bytes in
        // all.
        public override fun encodedSize(`value`: Barcode): Int {
          var size = value.unknownFields.size
          if (value.encoding != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
              value.encoding)
          if (value.encoded_value != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
              value.encoded_value)
          if (value.display_value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.display_value)
          if (value.encoding_hints != null) size +=
              EncodingHints.ADAPTER.encodedSizeWithTag(4, value.encoding_hints)
          return size
        }

        // Writes the set fields in ascending tag order and appends the preserved unknownFields
        // last, so bytes that were unknown at decode time survive a round trip.
        public override fun encode(writer: ProtoWriter, `value`: Barcode): Unit {
          if (value.encoding != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
              value.encoding)
          if (value.encoded_value != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.encoded_value)
          if (value.display_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.display_value)
          if (value.encoding_hints != null) EncodingHints.ADAPTER.encodeWithTag(writer, 4,
              value.encoding_hints)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back, so this overload emits unknownFields
        // first and then tags 4 down to 1. The finished bytes read in the same order as those from
        // the forward encode. Because each nested value is written before its length, no
        // encodedSize pass is needed on this path.
        public override fun encode(writer: ReverseProtoWriter, `value`: Barcode): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.encoding_hints != null) EncodingHints.ADAPTER.encodeWithTag(writer, 4,
              value.encoding_hints)
          if (value.display_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.display_value)
          if (value.encoded_value != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.encoded_value)
          if (value.encoding != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
              value.encoding)
        }

        // Each local starts at the value that a missing tag implies, so fields absent from the
        // input keep their defaults. When a tag occurs more than once, the later value overwrites
        // the earlier one, and this holds for encoding_hints too. Tags other than 1 to 4 are
        // copied into the unknownFields that forEachTag returns.
        public override fun decode(reader: ProtoReader): Barcode {
          var encoding: String? = null
          var encoded_value: String? = null
          var display_value: String = ""
          var encoding_hints: EncodingHints? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> encoding = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> encoded_value = ProtoAdapter.STRING_VALUE.decode(reader)
              3 -> display_value = ProtoAdapter.STRING.decode(reader)
              4 -> encoding_hints = EncodingHints.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Barcode(
            encoding = encoding,
            encoded_value = encoded_value,
            display_value = display_value,
            encoding_hints = encoding_hints,
            unknownFields = unknownFields
          )
        }

        // Passes each nullable field through its own adapter's redact and drops unknownFields.
        // display_value does not go through a redact and comes back as it was.
        public override fun redact(`value`: Barcode): Barcode = value.copy(
          encoding = value.encoding?.let(ProtoAdapter.STRING_VALUE::redact),
          encoded_value = value.encoded_value?.let(ProtoAdapter.STRING_VALUE::redact),
          encoding_hints = value.encoding_hints?.let(EncodingHints.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Always throws AssertionError, so new values come from the constructor or from copy.
     */
    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so a Barcode decoded from bytes that carried an extra
     * tag is not equal to one built with the same four fields. The nested encoding_hints compare
     * through their own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Barcode) return false
      if (unknownFields != other.unknownFields) return false
      if (encoding != other.encoding) return false
      if (encoded_value != other.encoded_value) return false
      if (display_value != other.display_value) return false
      if (encoding_hints != other.encoding_hints) return false
      return true
    }

    /**
     * Starts from the unknownFields hash and folds in each field with the factor 37; a null field
     * contributes 0 through Kotlin's nullable hashCode. The result is cached in the Message base,
     * where 0 means not yet computed, so a hash that happens to be 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + encoding.hashCode()
        result = result * 37 + encoded_value.hashCode()
        result = result * 37 + display_value.hashCode()
        result = result * 37 + encoding_hints.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * display_value is always listed and passed through sanitize, even when empty. The wrapper
     * strings and encoding_hints appear only when non-null and are interpolated as they are.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (encoding != null) result += """encoding=$encoding"""
      if (encoded_value != null) result += """encoded_value=$encoded_value"""
      result += """display_value=${sanitize(display_value)}"""
      if (encoding_hints != null) result += """encoding_hints=$encoding_hints"""
      return result.joinToString(prefix = "Barcode{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new Barcode in which every omitted argument keeps this instance's value,
     * unknownFields included. The receiver is left unchanged.
     */
    public fun copy(
      encoding: String? = this.encoding,
      encoded_value: String? = this.encoded_value,
      display_value: String = this.display_value,
      encoding_hints: EncodingHints? = this.encoding_hints,
      unknownFields: ByteString = this.unknownFields,
    ): Barcode = Barcode(encoding, encoded_value, display_value, encoding_hints, unknownFields)
  }

  // qr_code is the single member of the oneof named hints, so it has no OMIT_IDENTITY label. Its
  // presence is tracked by null, and a non-null QrCodeHints is sent even when all of its fields
  // hold defaults.
  public class EncodingHints(
    @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.shared.v1" +
          ".CheckoutTrackingCard${'$'}QrCodeHints#ADAPTER",
      jsonName = "qrCode",
      oneofName = "hints",
      schemaIndex = 0,
    )
    public val qr_code: QrCodeHints? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EncodingHints, Nothing>(ADAPTER, unknownFields) {
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<EncodingHints> = object : ProtoAdapter<EncodingHints>(
        FieldEncoding.LENGTH_DELIMITED,
        EncodingHints::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.EncodingHints",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/omega/screens/shared/v1/checkout_tracking_card.proto"
      ) {
        // There is no null check because encodedSizeWithTag counts 0 bytes for a null value. A
        // non-null but empty QrCodeHints still costs 2 bytes: the key for tag 1 and a zero length.
        public override fun encodedSize(`value`: EncodingHints): Int {
          var size = value.unknownFields.size
          size += QrCodeHints.ADAPTER.encodedSizeWithTag(1, value.qr_code)
          return size
        }

        // encodeWithTag writes nothing for a null qr_code, which matches the 0 bytes that
        // encodedSize counts.
        public override fun encode(writer: ProtoWriter, `value`: EncodingHints): Unit {
          QrCodeHints.ADAPTER.encodeWithTag(writer, 1, value.qr_code)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: EncodingHints): Unit {
          writer.writeBytes(value.unknownFields)
          QrCodeHints.ADAPTER.encodeWithTag(writer, 1, value.qr_code)
        }

        // Only tag 1 is mapped, and a repeated tag 1 replaces the earlier QrCodeHints instead of
        // combining the two.
        public override fun decode(reader: ProtoReader): EncodingHints {
          var qr_code: QrCodeHints? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> qr_code = QrCodeHints.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EncodingHints(qr_code = qr_code, unknownFields = unknownFields)
        }

        // Redacts the nested QrCodeHints through its adapter and clears unknownFields.
        public override fun redact(`value`: EncodingHints): EncodingHints = value.copy(
          qr_code = value.qr_code?.let(QrCodeHints.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EncodingHints) return false
      if (unknownFields != other.unknownFields) return false
      if (qr_code != other.qr_code) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + qr_code.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (qr_code != null) result += """qr_code=$qr_code"""
      return result.joinToString(prefix = "EncodingHints{", separator = ", ", postfix = "}")
    }

    public fun copy(qr_code: QrCodeHints? = this.qr_code, unknownFields: ByteString =
        this.unknownFields): EncodingHints = EncodingHints(qr_code, unknownFields)
  }

  // Values 1 to 4 name the levels L, M, Q and H, and 0 is the unknown default that is never
  // written. A number with no branch in fromValue, such as 5, makes fromValue return null.
  public enum class QrCodeErrorCorrectionLevel(
    override val `value`: Int,
  ) : WireEnum {
    QR_CODE_ERROR_CORRECTION_LEVEL_UNKNOWN(0),
    QR_CODE_ERROR_CORRECTION_LEVEL_L(1),
    QR_CODE_ERROR_CORRECTION_LEVEL_M(2),
    QR_CODE_ERROR_CORRECTION_LEVEL_Q(3),
    QR_CODE_ERROR_CORRECTION_LEVEL_H(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<QrCodeErrorCorrectionLevel> = object : EnumAdapter<QrCodeErrorCorrectionLevel>(
        QrCodeErrorCorrectionLevel::class,
        Syntax.PROTO_3,
        QR_CODE_ERROR_CORRECTION_LEVEL_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): QrCodeErrorCorrectionLevel? =
            QrCodeErrorCorrectionLevel.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): QrCodeErrorCorrectionLevel? = when (value) {
        0 -> QR_CODE_ERROR_CORRECTION_LEVEL_UNKNOWN
        1 -> QR_CODE_ERROR_CORRECTION_LEVEL_L
        2 -> QR_CODE_ERROR_CORRECTION_LEVEL_M
        3 -> QR_CODE_ERROR_CORRECTION_LEVEL_Q
        4 -> QR_CODE_ERROR_CORRECTION_LEVEL_H
        else -> null
      }
    }
  }

  // error_correction_level is an enum with implicit presence, while version uses the UInt32Value
  // wrapper, so an unset version (null) differs from 0. A uint32 is held in a signed Int, so wire
  // values above 2147483647 read back as negative numbers.
  public class QrCodeHints(
    @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.omega.screens.shared.v1" +
          ".CheckoutTrackingCard${'$'}QrCodeErrorCorrectionLevel#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorCorrectionLevel",
      schemaIndex = 0,
    )
    public val error_correction_level: QrCodeErrorCorrectionLevel =
        QrCodeErrorCorrectionLevel.QR_CODE_ERROR_CORRECTION_LEVEL_UNKNOWN,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32_VALUE",
      schemaIndex = 1,
    )
    public val version: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<QrCodeHints, Nothing>(ADAPTER, unknownFields) {
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<QrCodeHints> = object : ProtoAdapter<QrCodeHints>(
        FieldEncoding.LENGTH_DELIMITED,
        QrCodeHints::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.QrCodeHints",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/omega/screens/shared/v1/checkout_tracking_card.proto"
      ) {
        public override fun encodedSize(`value`: QrCodeHints): Int {
          var size = value.unknownFields.size
          // Enum constants are singletons, so the identity check !== works the same as a value
          // comparison, and the unknown level adds no bytes.
          if (value.error_correction_level !== QrCodeErrorCorrectionLevel.QR_CODE_ERROR_CORRECTION_LEVEL_UNKNOWN)
              size += QrCodeErrorCorrectionLevel.ADAPTER.encodedSizeWithTag(1,
              value.error_correction_level)
          // version is counted whenever it is non-null, so a version of 0 is still sent inside its
          // wrapper, unlike the enum field beside it.
          if (value.version != null) size += ProtoAdapter.UINT32_VALUE.encodedSizeWithTag(2,
              value.version)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: QrCodeHints): Unit {
          if (value.error_correction_level !== QrCodeErrorCorrectionLevel.QR_CODE_ERROR_CORRECTION_LEVEL_UNKNOWN)
              QrCodeErrorCorrectionLevel.ADAPTER.encodeWithTag(writer, 1,
              value.error_correction_level)
          if (value.version != null) ProtoAdapter.UINT32_VALUE.encodeWithTag(writer, 2, value.version)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: QrCodeHints): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.version != null) ProtoAdapter.UINT32_VALUE.encodeWithTag(writer, 2, value.version)
          if (value.error_correction_level !== QrCodeErrorCorrectionLevel.QR_CODE_ERROR_CORRECTION_LEVEL_UNKNOWN)
              QrCodeErrorCorrectionLevel.ADAPTER.encodeWithTag(writer, 1,
              value.error_correction_level)
        }

        // A level number that has no constant is caught and recorded as a VARINT unknown field
        // under tag 1. error_correction_level then keeps its default, and the number is written
        // back from unknownFields on the next encode.
        public override fun decode(reader: ProtoReader): QrCodeHints {
          var error_correction_level: QrCodeErrorCorrectionLevel =
              QrCodeErrorCorrectionLevel.QR_CODE_ERROR_CORRECTION_LEVEL_UNKNOWN
          var version: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                error_correction_level = QrCodeErrorCorrectionLevel.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> version = ProtoAdapter.UINT32_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return QrCodeHints(
            error_correction_level = error_correction_level,
            version = version,
            unknownFields = unknownFields
          )
        }

        // Only version passes through a redact, and unknownFields are cleared;
        // error_correction_level stays as it was.
        public override fun redact(`value`: QrCodeHints): QrCodeHints = value.copy(
          version = value.version?.let(ProtoAdapter.UINT32_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is QrCodeHints) return false
      if (unknownFields != other.unknownFields) return false
      if (error_correction_level != other.error_correction_level) return false
      if (version != other.version) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + error_correction_level.hashCode()
        result = result * 37 + version.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // The level is always listed, even at its unknown default, while version appears only when
      // it is non-null.
      result += """error_correction_level=$error_correction_level"""
      if (version != null) result += """version=$version"""
      return result.joinToString(prefix = "QrCodeHints{", separator = ", ", postfix = "}")
    }

    public fun copy(
      error_correction_level: QrCodeErrorCorrectionLevel = this.error_correction_level,
      version: Int? = this.version,
      unknownFields: ByteString = this.unknownFields,
    ): QrCodeHints = QrCodeHints(error_correction_level, version, unknownFields)
  }

  // Numbers 0 to 7 map to the listed statuses. SCAN_STATUS_UNKNOWN (0) is the default that the
  // card's encode skips, so a card decoded without tag 6 reads as SCAN_STATUS_UNKNOWN.
  public enum class ScanStatus(
    override val `value`: Int,
  ) : WireEnum {
    SCAN_STATUS_UNKNOWN(0),
    SCAN_STATUS_INITIAL(1),
    SCAN_STATUS_SCANNED(2),
    SCAN_STATUS_SKIPPED(3),
    SCAN_STATUS_AUDIT_SUCCEEDED(4),
    SCAN_STATUS_AUDIT_FAILED(5),
    SCAN_STATUS_PAYMENT_SUCCEEDED(6),
    SCAN_STATUS_PAYMENT_FAILED(7),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ScanStatus> = object : EnumAdapter<ScanStatus>(
        ScanStatus::class,
        Syntax.PROTO_3,
        SCAN_STATUS_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): ScanStatus? = ScanStatus.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ScanStatus? = when (value) {
        0 -> SCAN_STATUS_UNKNOWN
        1 -> SCAN_STATUS_INITIAL
        2 -> SCAN_STATUS_SCANNED
        3 -> SCAN_STATUS_SKIPPED
        4 -> SCAN_STATUS_AUDIT_SUCCEEDED
        5 -> SCAN_STATUS_AUDIT_FAILED
        6 -> SCAN_STATUS_PAYMENT_SUCCEEDED
        7 -> SCAN_STATUS_PAYMENT_FAILED
        else -> null
      }
    }
  }

  // title is a plain string that is omitted when empty, and icon is an enum that is omitted at
  // IDS_ICONS_UNKNOWN. The fields use tags 1 and 3; tag 2 is not mapped, so decode keeps it among
  // the unknown fields.
  public class HandHeldScannerInstruction(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HandHeldScannerInstruction, Nothing>(ADAPTER, unknownFields) {
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<HandHeldScannerInstruction> = object : ProtoAdapter<HandHeldScannerInstruction>(
        FieldEncoding.LENGTH_DELIMITED,
        HandHeldScannerInstruction::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.HandHeldScannerInstruction",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/omega/screens/shared/v1/checkout_tracking_card.proto"
      ) {
        // Mirrors the conditions in both encode overloads. For example, title "Go" with the
        // default icon gives 1 key byte, 1 length byte and 2 content bytes, 4 bytes in all.
        public override fun encodedSize(`value`: HandHeldScannerInstruction): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.icon !== IDSIcons.IDS_ICONS_UNKNOWN) size +=
              IDSIcons.ADAPTER.encodedSizeWithTag(3, value.icon)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: HandHeldScannerInstruction): Unit {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.icon !== IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 3,
              value.icon)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: HandHeldScannerInstruction):
            Unit {
          writer.writeBytes(value.unknownFields)
          if (value.icon !== IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 3,
              value.icon)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // An icon number that IDSIcons.ADAPTER cannot map is stored under tag 3 as an unknown
        // VARINT, and icon stays at IDS_ICONS_UNKNOWN.
        public override fun decode(reader: ProtoReader): HandHeldScannerInstruction {
          var title: String = ""
          var icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              3 -> try {
                icon = IDSIcons.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return HandHeldScannerInstruction(title = title, icon = icon, unknownFields =
              unknownFields)
        }

        // Neither field goes through a redact, so the copy differs from value only in having no
        // unknownFields.
        public override fun redact(`value`: HandHeldScannerInstruction):
            HandHeldScannerInstruction = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HandHeldScannerInstruction) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (icon != other.icon) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + icon.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // title is always listed and passed through sanitize, even when empty, and icon is always
      // listed, even at its unknown default.
      result += """title=${sanitize(title)}"""
      result += """icon=$icon"""
      return result.joinToString(prefix = "HandHeldScannerInstruction{", separator = ", ", postfix =
          "}")
    }

    public fun copy(
      title: String = this.title,
      icon: IDSIcons = this.icon,
      unknownFields: ByteString = this.unknownFields,
    ): HandHeldScannerInstruction = HandHeldScannerInstruction(title, icon, unknownFields)
  }

  // text is a nested message held as null when absent, and background_color is an enum that is
  // left out of the output at IDS_COLOR_UNKNOWN.
  public class BarcodeHeader(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val text: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "backgroundColor",
      schemaIndex = 1,
    )
    public val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BarcodeHeader, Nothing>(ADAPTER, unknownFields) {
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BarcodeHeader> = object : ProtoAdapter<BarcodeHeader>(
        FieldEncoding.LENGTH_DELIMITED,
        BarcodeHeader::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.BarcodeHeader",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/omega/screens/shared/v1/checkout_tracking_card.proto"
      ) {
        public override fun encodedSize(`value`: BarcodeHeader): Int {
          var size = value.unknownFields.size
          if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
          if (value.background_color !== IDSColor.IDS_COLOR_UNKNOWN) size +=
              IDSColor.ADAPTER.encodedSizeWithTag(2, value.background_color)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: BarcodeHeader): Unit {
          if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
          if (value.background_color !== IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2,
              value.background_color)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: BarcodeHeader): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.background_color !== IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
              2, value.background_color)
          if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        }

        // A repeated tag 1 replaces the earlier text. A color number that IDSColor.ADAPTER rejects
        // is kept as an unknown VARINT under tag 2, and background_color stays at its default.
        public override fun decode(reader: ProtoReader): BarcodeHeader {
          var text: IDSText? = null
          var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = IDSText.ADAPTER.decode(reader)
              2 -> try {
                background_color = IDSColor.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return BarcodeHeader(
            text = text,
            background_color = background_color,
            unknownFields = unknownFields
          )
        }

        // Redacts text through IDSText.ADAPTER, keeps background_color as it was and clears
        // unknownFields.
        public override fun redact(`value`: BarcodeHeader): BarcodeHeader = value.copy(
          text = value.text?.let(IDSText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BarcodeHeader) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      if (background_color != other.background_color) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + text.hashCode()
        result = result * 37 + background_color.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (text != null) result += """text=$text"""
      result += """background_color=$background_color"""
      return result.joinToString(prefix = "BarcodeHeader{", separator = ", ", postfix = "}")
    }

    public fun copy(
      text: IDSText? = this.text,
      background_color: IDSColor = this.background_color,
      unknownFields: ByteString = this.unknownFields,
    ): BarcodeHeader = BarcodeHeader(text, background_color, unknownFields)
  }

  // Four modes are numbered 0 to 3, and CODE_SCAN_MODE_UNKNOWN is the default that goes unwritten.
  // Any other number makes fromValue return null.
  public enum class CodeScanMode(
    override val `value`: Int,
  ) : WireEnum {
    CODE_SCAN_MODE_UNKNOWN(0),
    CODE_SCAN_MODE_BEFORE_ITEMS(1),
    CODE_SCAN_MODE_BEFORE_PAYMENT(2),
    CODE_SCAN_MODE_DURING_ITEM_SCAN(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CodeScanMode> = object : EnumAdapter<CodeScanMode>(
        CodeScanMode::class,
        Syntax.PROTO_3,
        CODE_SCAN_MODE_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): CodeScanMode? = CodeScanMode.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): CodeScanMode? = when (value) {
        0 -> CODE_SCAN_MODE_UNKNOWN
        1 -> CODE_SCAN_MODE_BEFORE_ITEMS
        2 -> CODE_SCAN_MODE_BEFORE_PAYMENT
        3 -> CODE_SCAN_MODE_DURING_ITEM_SCAN
        else -> null
      }
    }
  }

  // Always throws AssertionError, so changed cards are made with copy.
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first and then every field in declaration order, returning false at the
  // first difference. Nested messages and the imported sheet, row and text types compare through
  // their own equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutTrackingCard) return false
    if (unknownFields != other.unknownFields) return false
    if (position != other.position) return false
    if (type != other.type) return false
    if (barcode != other.barcode) return false
    if (is_fullscreen != other.is_fullscreen) return false
    if (confirmation_required != other.confirmation_required) return false
    if (scan_status != other.scan_status) return false
    if (code_scan_mode != other.code_scan_mode) return false
    if (is_block_screenshot_required != other.is_block_screenshot_required) return false
    if (hand_held_scanner_instruction != other.hand_held_scanner_instruction) return false
    if (self_checkout_cannot_scan_code_sheet != other.self_checkout_cannot_scan_code_sheet) return false
    if (cashier_checkout_cannot_scan_code_sheet != other.cashier_checkout_cannot_scan_code_sheet) return false
    if (scan_status_message != other.scan_status_message) return false
    if (barcode_header != other.barcode_header) return false
    if (scan_status_attempt_id != other.scan_status_attempt_id) return false
    if (scan_status_resolution_text != other.scan_status_resolution_text) return false
    return true
  }

  // The hash is computed once and cached in the message's hashCode field.
  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero serves as the not-yet-computed marker, so a card whose hash works out to 0 recomputes
    // it on each call. Enum constants hash by identity, so the result can differ between JVM runs
    // and is only meaningful within one process.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Long.hashCode xors the two 32-bit halves, so a position of 1 contributes 1 while -1
      // contributes 0, the same as the default 0.
      result = result * 37 + position.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + barcode.hashCode()
      // Each Boolean adds 1231 for true and 1237 for false.
      result = result * 37 + is_fullscreen.hashCode()
      result = result * 37 + confirmation_required.hashCode()
      result = result * 37 + scan_status.hashCode()
      result = result * 37 + code_scan_mode.hashCode()
      result = result * 37 + is_block_screenshot_required.hashCode()
      result = result * 37 + hand_held_scanner_instruction.hashCode()
      result = result * 37 + self_checkout_cannot_scan_code_sheet.hashCode()
      result = result * 37 + cashier_checkout_cannot_scan_code_sheet.hashCode()
      result = result * 37 + scan_status_message.hashCode()
      result = result * 37 + barcode_header.hashCode()
      result = result * 37 + scan_status_attempt_id.hashCode()
      result = result * 37 + scan_status_resolution_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Non-null fields are always listed, even at their defaults, while nullable ones are listed only
  // when set. scan_status_attempt_id is interpolated without sanitize.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """position=$position"""
    result += """type=$type"""
    if (barcode != null) result += """barcode=$barcode"""
    result += """is_fullscreen=$is_fullscreen"""
    result += """confirmation_required=$confirmation_required"""
    result += """scan_status=$scan_status"""
    result += """code_scan_mode=$code_scan_mode"""
    result += """is_block_screenshot_required=$is_block_screenshot_required"""
    if (hand_held_scanner_instruction != null) result +=
        """hand_held_scanner_instruction=$hand_held_scanner_instruction"""
    if (self_checkout_cannot_scan_code_sheet != null) result +=
        """self_checkout_cannot_scan_code_sheet=$self_checkout_cannot_scan_code_sheet"""
    if (cashier_checkout_cannot_scan_code_sheet != null) result +=
        """cashier_checkout_cannot_scan_code_sheet=$cashier_checkout_cannot_scan_code_sheet"""
    if (scan_status_message != null) result += """scan_status_message=$scan_status_message"""
    if (barcode_header != null) result += """barcode_header=$barcode_header"""
    if (scan_status_attempt_id != null) result +=
        """scan_status_attempt_id=$scan_status_attempt_id"""
    if (scan_status_resolution_text != null) result +=
        """scan_status_resolution_text=$scan_status_resolution_text"""
    return result.joinToString(prefix = "CheckoutTrackingCard{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(scan_status = ...) changes one field
  // and keeps the rest, unknownFields included. The arguments are passed by position, so they must
  // stay in the constructor's order.
  public fun copy(
    position: Long = this.position,
    type: Type = this.type,
    barcode: Barcode? = this.barcode,
    is_fullscreen: Boolean = this.is_fullscreen,
    confirmation_required: Boolean = this.confirmation_required,
    scan_status: ScanStatus = this.scan_status,
    code_scan_mode: CodeScanMode = this.code_scan_mode,
    is_block_screenshot_required: Boolean = this.is_block_screenshot_required,
    hand_held_scanner_instruction: HandHeldScannerInstruction? = this.hand_held_scanner_instruction,
    self_checkout_cannot_scan_code_sheet: IDSConfirmationSheet? =
        this.self_checkout_cannot_scan_code_sheet,
    cashier_checkout_cannot_scan_code_sheet: IDSConfirmationSheet? =
        this.cashier_checkout_cannot_scan_code_sheet,
    scan_status_message: IDSRow? = this.scan_status_message,
    barcode_header: BarcodeHeader? = this.barcode_header,
    scan_status_attempt_id: String? = this.scan_status_attempt_id,
    scan_status_resolution_text: CompositeText? = this.scan_status_resolution_text,
    unknownFields: ByteString = this.unknownFields,
  ): CheckoutTrackingCard = CheckoutTrackingCard(
    position, type, barcode, is_fullscreen, confirmation_required, scan_status,
      code_scan_mode, is_block_screenshot_required, hand_held_scanner_instruction,
      self_checkout_cannot_scan_code_sheet, cashier_checkout_cannot_scan_code_sheet,
      scan_status_message, barcode_header, scan_status_attempt_id, scan_status_resolution_text,
      unknownFields
  )

  public companion object {
    // This is the single adapter instance that the constructor passes to the Message base. It
    // declares LENGTH_DELIMITED encoding, the type URL, PROTO_3 syntax and the source .proto path
    // shown.
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckoutTrackingCard> = object :
        ProtoAdapter<CheckoutTrackingCard>(
      FieldEncoding.LENGTH_DELIMITED,
      CheckoutTrackingCard::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/shared/v1/checkout_tracking_card.proto"
    ) {
      // Counts the unknownFields plus the key and payload of each field that encode would write.
      // Example: position 1 and is_fullscreen true give 2 bytes (key and varint) plus 2 bytes (key
      // and 1), 4 bytes in all. A position of -1 instead takes 1 key byte and 10 varint bytes.
      public override fun encodedSize(`value`: CheckoutTrackingCard): Int {
        var size = value.unknownFields.size
        if (value.position != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.position)
        if (value.type !== Type.TYPE_UNKNOWN) size += Type.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.barcode != null) size += Barcode.ADAPTER.encodedSizeWithTag(3, value.barcode)
        if (value.is_fullscreen) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_fullscreen)
        if (value.confirmation_required) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.confirmation_required)
        if (value.scan_status !== ScanStatus.SCAN_STATUS_UNKNOWN) size +=
            ScanStatus.ADAPTER.encodedSizeWithTag(6, value.scan_status)
        if (value.code_scan_mode !== CodeScanMode.CODE_SCAN_MODE_UNKNOWN) size +=
            CodeScanMode.ADAPTER.encodedSizeWithTag(7, value.code_scan_mode)
        if (value.is_block_screenshot_required) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_block_screenshot_required)
        if (value.hand_held_scanner_instruction != null) size +=
            HandHeldScannerInstruction.ADAPTER.encodedSizeWithTag(10,
            value.hand_held_scanner_instruction)
        if (value.self_checkout_cannot_scan_code_sheet != null) size +=
            IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(11,
            value.self_checkout_cannot_scan_code_sheet)
        if (value.cashier_checkout_cannot_scan_code_sheet != null) size +=
            IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(12,
            value.cashier_checkout_cannot_scan_code_sheet)
        if (value.scan_status_message != null) size +=
            IDSRow.ADAPTER.encodedSizeWithTag(13, value.scan_status_message)
        if (value.barcode_header != null) size +=
            BarcodeHeader.ADAPTER.encodedSizeWithTag(14, value.barcode_header)
        // The wrapper is counted whenever the id is non-null, so an empty id still adds at least
        // its key and its length byte.
        if (value.scan_status_attempt_id != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(15, value.scan_status_attempt_id)
        // Tag 16 is the first tag whose key, (16 shl 3) or 2 = 130, needs two varint bytes; the
        // key for tag 15, 122, still fits in one byte.
        if (value.scan_status_resolution_text != null) size +=
            CompositeText.ADAPTER.encodedSizeWithTag(16, value.scan_status_resolution_text)
        return size
      }

      // Writes tags 1 through 16 in ascending order, with no tag 9, and then unknownFields. Each
      // condition must stay identical to the one in encodedSize and in the reverse overload.
      public override fun encode(writer: ProtoWriter, `value`: CheckoutTrackingCard): Unit {
        if (value.position != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.position)
        if (value.type !== Type.TYPE_UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.barcode != null) Barcode.ADAPTER.encodeWithTag(writer, 3, value.barcode)
        if (value.is_fullscreen) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_fullscreen)
        if (value.confirmation_required) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.confirmation_required)
        if (value.scan_status !== ScanStatus.SCAN_STATUS_UNKNOWN)
            ScanStatus.ADAPTER.encodeWithTag(writer, 6, value.scan_status)
        if (value.code_scan_mode !== CodeScanMode.CODE_SCAN_MODE_UNKNOWN)
            CodeScanMode.ADAPTER.encodeWithTag(writer, 7, value.code_scan_mode)
        if (value.is_block_screenshot_required) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.is_block_screenshot_required)
        if (value.hand_held_scanner_instruction != null)
            HandHeldScannerInstruction.ADAPTER.encodeWithTag(writer, 10,
            value.hand_held_scanner_instruction)
        if (value.self_checkout_cannot_scan_code_sheet != null)
            IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 11,
            value.self_checkout_cannot_scan_code_sheet)
        if (value.cashier_checkout_cannot_scan_code_sheet != null)
            IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 12,
            value.cashier_checkout_cannot_scan_code_sheet)
        if (value.scan_status_message != null)
            IDSRow.ADAPTER.encodeWithTag(writer, 13, value.scan_status_message)
        if (value.barcode_header != null)
            BarcodeHeader.ADAPTER.encodeWithTag(writer, 14, value.barcode_header)
        if (value.scan_status_attempt_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 15, value.scan_status_attempt_id)
        if (value.scan_status_resolution_text != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 16, value.scan_status_resolution_text)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same fields as the forward overload but from tag 16 down to tag 1, with
      // unknownFields first, because ReverseProtoWriter prepends. When a field is added, the two
      // lists must stay in mirrored order.
      public override fun encode(writer: ReverseProtoWriter, `value`: CheckoutTrackingCard): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.scan_status_resolution_text != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 16, value.scan_status_resolution_text)
        if (value.scan_status_attempt_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 15, value.scan_status_attempt_id)
        if (value.barcode_header != null)
            BarcodeHeader.ADAPTER.encodeWithTag(writer, 14, value.barcode_header)
        if (value.scan_status_message != null)
            IDSRow.ADAPTER.encodeWithTag(writer, 13, value.scan_status_message)
        if (value.cashier_checkout_cannot_scan_code_sheet != null)
            IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 12,
            value.cashier_checkout_cannot_scan_code_sheet)
        if (value.self_checkout_cannot_scan_code_sheet != null)
            IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 11,
            value.self_checkout_cannot_scan_code_sheet)
        if (value.hand_held_scanner_instruction != null)
            HandHeldScannerInstruction.ADAPTER.encodeWithTag(writer, 10,
            value.hand_held_scanner_instruction)
        if (value.is_block_screenshot_required) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.is_block_screenshot_required)
        if (value.code_scan_mode !== CodeScanMode.CODE_SCAN_MODE_UNKNOWN)
            CodeScanMode.ADAPTER.encodeWithTag(writer, 7, value.code_scan_mode)
        if (value.scan_status !== ScanStatus.SCAN_STATUS_UNKNOWN)
            ScanStatus.ADAPTER.encodeWithTag(writer, 6, value.scan_status)
        if (value.confirmation_required) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.confirmation_required)
        if (value.is_fullscreen) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_fullscreen)
        if (value.barcode != null) Barcode.ADAPTER.encodeWithTag(writer, 3, value.barcode)
        if (value.type !== Type.TYPE_UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.position != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.position)
      }

      // Each local begins at its field's default, so tags missing from the input leave the
      // defaults in place. The fields are assigned while forEachTag walks the input, and the card
      // is built only once that walk has finished.
      public override fun decode(reader: ProtoReader): CheckoutTrackingCard {
        var position: Long = 0L
        var type: Type = Type.TYPE_UNKNOWN
        var barcode: Barcode? = null
        var is_fullscreen: Boolean = false
        var confirmation_required: Boolean = false
        var scan_status: ScanStatus = ScanStatus.SCAN_STATUS_UNKNOWN
        var code_scan_mode: CodeScanMode = CodeScanMode.CODE_SCAN_MODE_UNKNOWN
        var is_block_screenshot_required: Boolean = false
        var hand_held_scanner_instruction: HandHeldScannerInstruction? = null
        var self_checkout_cannot_scan_code_sheet: IDSConfirmationSheet? = null
        var cashier_checkout_cannot_scan_code_sheet: IDSConfirmationSheet? = null
        var scan_status_message: IDSRow? = null
        var barcode_header: BarcodeHeader? = null
        var scan_status_attempt_id: String? = null
        var scan_status_resolution_text: CompositeText? = null
        // Enum values unknown to this build are kept as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated scalar tag overwrites the earlier value, so the last occurrence wins.
            1 -> position = ProtoAdapter.INT64.decode(reader)
            // Example: a type number of 7 has no constant, so Type.ADAPTER throws, 7 is stored
            // under tag 2, and type stays TYPE_UNKNOWN. Re-encoding then skips the type field but
            // still writes tag 2 with 7 from unknownFields.
            2 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Nested messages are decoded whole and assigned, so a second tag 3 replaces the first
            // Barcode instead of merging into it; tags 10 to 16 behave the same way.
            3 -> barcode = Barcode.ADAPTER.decode(reader)
            4 -> is_fullscreen = ProtoAdapter.BOOL.decode(reader)
            5 -> confirmation_required = ProtoAdapter.BOOL.decode(reader)
            6 -> try {
              scan_status = ScanStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try {
              code_scan_mode = CodeScanMode.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> is_block_screenshot_required = ProtoAdapter.BOOL.decode(reader)
            10 -> hand_held_scanner_instruction = HandHeldScannerInstruction.ADAPTER.decode(reader)
            11 -> self_checkout_cannot_scan_code_sheet = IDSConfirmationSheet.ADAPTER.decode(reader)
            12 -> cashier_checkout_cannot_scan_code_sheet =
                IDSConfirmationSheet.ADAPTER.decode(reader)
            13 -> scan_status_message = IDSRow.ADAPTER.decode(reader)
            14 -> barcode_header = BarcodeHeader.ADAPTER.decode(reader)
            // An empty StringValue decodes to an empty string, not to null, so an id that was sent
            // empty stays distinct from one that was never sent.
            15 -> scan_status_attempt_id = ProtoAdapter.STRING_VALUE.decode(reader)
            16 -> scan_status_resolution_text = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckoutTrackingCard(
          position = position,
          type = type,
          barcode = barcode,
          is_fullscreen = is_fullscreen,
          confirmation_required = confirmation_required,
          scan_status = scan_status,
          code_scan_mode = code_scan_mode,
          is_block_screenshot_required = is_block_screenshot_required,
          hand_held_scanner_instruction = hand_held_scanner_instruction,
          self_checkout_cannot_scan_code_sheet = self_checkout_cannot_scan_code_sheet,
          cashier_checkout_cannot_scan_code_sheet = cashier_checkout_cannot_scan_code_sheet,
          scan_status_message = scan_status_message,
          barcode_header = barcode_header,
          scan_status_attempt_id = scan_status_attempt_id,
          scan_status_resolution_text = scan_status_resolution_text,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested message and the wrapper id through their adapters and clears
      // unknownFields. position, type, the three booleans, scan_status and code_scan_mode are
      // carried over unchanged.
      public override fun redact(`value`: CheckoutTrackingCard): CheckoutTrackingCard = value.copy(
        barcode = value.barcode?.let(Barcode.ADAPTER::redact),
        hand_held_scanner_instruction = value.hand_held_scanner_instruction?.let(HandHeldScannerInstruction.ADAPTER::redact),
        self_checkout_cannot_scan_code_sheet = value.self_checkout_cannot_scan_code_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
        cashier_checkout_cannot_scan_code_sheet = value.cashier_checkout_cannot_scan_code_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
        scan_status_message = value.scan_status_message?.let(IDSRow.ADAPTER::redact),
        barcode_header = value.barcode_header?.let(BarcodeHeader.ADAPTER::redact),
        scan_status_attempt_id = value.scan_status_attempt_id?.let(ProtoAdapter.STRING_VALUE::redact),
        scan_status_resolution_text = value.scan_status_resolution_text?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version used for Java serialization of the card.
    private const val serialVersionUID: Long = 0L
  }
}
