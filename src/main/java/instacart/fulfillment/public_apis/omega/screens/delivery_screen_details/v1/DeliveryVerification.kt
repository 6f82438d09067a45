/*
 * Holds a set of delivery ID-verification settings as an immutable proto3 message and converts it
 * to and from the binary wire format through Wire. The companion ADAPTER does all the binary work.
 * encodedSize and both encode methods skip every field that is still at its default, and decode
 * starts from those same defaults and overwrites only the tags it reads. The two nested enums map
 * wire numbers to constants, and their adapters let decode keep unrecognized numbers in
 * unknownFields instead of failing. equals, hashCode, toString and copy all cover the same nine
 * fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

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
import okio.ByteString

/**
 * Every Boolean defaults to false and each enum defaults to its zero-numbered constant, which
 * matches the proto3 defaults the adapter leaves off the wire. attest_record_text alone is
 * nullable, so absent (null) and present-but-empty stay distinct. unknownFields keeps the bytes of
 * tags this class does not declare, so they are written back out unchanged.
 */
public class DeliveryVerification(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
    jsonName = "isPassportScanAllowed",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val is_passport_scan_allowed: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
    jsonName = "shouldSaveIdPhoto",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val should_save_id_photo: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
    jsonName = "isManualEntryFormEnabled",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val is_manual_entry_form_enabled: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
    jsonName = "shouldShowIdTypeSelector",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val should_show_id_type_selector: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
    jsonName = "shouldShowStateSelector",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val should_show_state_selector: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 5,
    jsonName = "shouldShowRxConsultationStep",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val should_show_rx_consultation_step: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryVerification${'$'}ScanType#ADAPTER",
    schemaIndex = 6,
    jsonName = "preferredIdScanType",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val preferred_id_scan_type: ScanType = ScanType.SCAN_TYPE_UNKNOWN,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryVerification${'$'}IDVerificationStatus#ADAPTER",
    schemaIndex = 7,
    jsonName = "alcoholIdVerificationStatus",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val alcohol_id_verification_status: IDVerificationStatus =
      IDVerificationStatus.ID_VERIFICATION_STATUS_UNKNOWN,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 8,
    jsonName = "attestRecordText",
  )
  public val attest_record_text: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeliveryVerification, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so instances must be made through the constructor or copy; the Nothing return
  // type tells the compiler that no value ever comes back.
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only when unknownFields and all nine declared fields match. The
  // identity check is just a shortcut, and anything that is not a DeliveryVerification, including
  // null, is unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeliveryVerification) return false
    if (unknownFields != other.unknownFields) return false
    if (is_passport_scan_allowed != other.is_passport_scan_allowed) return false
    if (should_save_id_photo != other.should_save_id_photo) return false
    if (is_manual_entry_form_enabled != other.is_manual_entry_form_enabled) return false
    if (should_show_id_type_selector != other.should_show_id_type_selector) return false
    if (should_show_state_selector != other.should_show_state_selector) return false
    if (should_show_rx_consultation_step != other.should_show_rx_consultation_step) return false
    if (preferred_id_scan_type != other.preferred_id_scan_type) return false
    if (alcohol_id_verification_status != other.alcohol_id_verification_status) return false
    if (attest_record_text != other.attest_record_text) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode serves as a cache in which 0 means not yet computed, which works because
    // every field is immutable. A message whose hash really comes out as 0 is simply recomputed on
    // each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds in one field as result * 37 + fieldHash, in declaration order. For
      // example, a running value of 10 and a field hash of 5 become 375, so reordering these lines
      // changes the hash.
      result = result * 37 + is_passport_scan_allowed.hashCode()
      result = result * 37 + should_save_id_photo.hashCode()
      result = result * 37 + is_manual_entry_form_enabled.hashCode()
      result = result * 37 + should_show_id_type_selector.hashCode()
      result = result * 37 + should_show_state_selector.hashCode()
      result = result * 37 + should_show_rx_consultation_step.hashCode()
      result = result * 37 + preferred_id_scan_type.hashCode()
      result = result * 37 + alcohol_id_verification_status.hashCode()
      // A null attest text contributes 0 here instead of calling hashCode on null.
      result = result * 37 + (attest_record_text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Every non-null field is listed, so an all-default message prints as
    // DeliveryVerification{is_passport_scan_allowed=false, ...,
    // alcohol_id_verification_status=ID_VERIFICATION_STATUS_UNKNOWN}; unknownFields never appear
    // in the output.
    val result = mutableListOf<String>()
    result += """is_passport_scan_allowed=$is_passport_scan_allowed"""
    result += """should_save_id_photo=$should_save_id_photo"""
    result += """is_manual_entry_form_enabled=$is_manual_entry_form_enabled"""
    result += """should_show_id_type_selector=$should_show_id_type_selector"""
    result += """should_show_state_selector=$should_show_state_selector"""
    result += """should_show_rx_consultation_step=$should_show_rx_consultation_step"""
    result += """preferred_id_scan_type=$preferred_id_scan_type"""
    result += """alcohol_id_verification_status=$alcohol_id_verification_status"""
    // Only the nullable field is left out when unset, so a missing entry means null rather than
    // empty text.
    if (attest_record_text != null) result += """attest_record_text=$attest_record_text"""
    return result.joinToString(prefix = "DeliveryVerification{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, including unknownFields. A copy therefore
  // re-encodes the same undeclared bytes unless the caller passes ByteString.EMPTY, as redact
  // does.
  public fun copy(
    is_passport_scan_allowed: Boolean = this.is_passport_scan_allowed,
    should_save_id_photo: Boolean = this.should_save_id_photo,
    is_manual_entry_form_enabled: Boolean = this.is_manual_entry_form_enabled,
    should_show_id_type_selector: Boolean = this.should_show_id_type_selector,
    should_show_state_selector: Boolean = this.should_show_state_selector,
    should_show_rx_consultation_step: Boolean = this.should_show_rx_consultation_step,
    preferred_id_scan_type: ScanType = this.preferred_id_scan_type,
    alcohol_id_verification_status: IDVerificationStatus = this.alcohol_id_verification_status,
    attest_record_text: String? = this.attest_record_text,
    unknownFields: ByteString = this.unknownFields,
  ): DeliveryVerification = DeliveryVerification(is_passport_scan_allowed, should_save_id_photo,
      is_manual_entry_form_enabled, should_show_id_type_selector, should_show_state_selector,
      should_show_rx_consultation_step, preferred_id_scan_type, alcohol_id_verification_status,
      attest_record_text, unknownFields)

  // Wire numbers for the preferred scan kind; 0 is the proto3 default, so a field holding
  // SCAN_TYPE_UNKNOWN is never written.
  public enum class ScanType(
    public override val `value`: Int,
  ) : WireEnum {
    SCAN_TYPE_UNKNOWN(0),
    SCAN_TYPE_BARCODE(1),
    SCAN_TYPE_FRONT(2),
    SCAN_TYPE_PASSPORT(3),
    ;

    public companion object {
      /**
       * Decodes a varint through fromValue below. A number with no matching constant makes this
       * adapter throw EnumConstantNotFoundException, which decode catches at tag 7.
       * SCAN_TYPE_UNKNOWN is supplied as the identity value.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ScanType> = object : EnumAdapter<ScanType>(
        ScanType::class,
        Syntax.PROTO_3,
        SCAN_TYPE_UNKNOWN
      ) {
        protected override fun fromValue(`value`: Int): ScanType? = ScanType.fromValue(value)
      }

      /**
       * Maps 0 through 3 onto constants and any other number, such as 4 or -1, to null; Java
       * callers reach it as a static method.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ScanType? = when (value) {
        0 -> SCAN_TYPE_UNKNOWN
        1 -> SCAN_TYPE_BARCODE
        2 -> SCAN_TYPE_FRONT
        3 -> SCAN_TYPE_PASSPORT
        else -> null
      }
    }
  }

  // Uses the same scheme as ScanType for the status at tag 8: 0 is the default and is left off the
  // wire, and 1 to 3 are the only other known numbers.
  public enum class IDVerificationStatus(
    public override val `value`: Int,
  ) : WireEnum {
    ID_VERIFICATION_STATUS_UNKNOWN(0),
    ID_VERIFICATION_STATUS_REQUIRED(1),
    ID_VERIFICATION_STATUS_NOT_REQUIRED(2),
    ID_VERIFICATION_STATUS_ALREADY_COMPLETED(3),
    ;

    public companion object {
      /**
       * Routes decoding through fromValue, so an unknown number surfaces as
       * EnumConstantNotFoundException for decode to catch at tag 8.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<IDVerificationStatus> = object :
          EnumAdapter<IDVerificationStatus>(
        IDVerificationStatus::class,
        Syntax.PROTO_3,
        ID_VERIFICATION_STATUS_UNKNOWN
      ) {
        protected override fun fromValue(`value`: Int): IDVerificationStatus? =
            IDVerificationStatus.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 3, which the adapter then treats as unknown.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): IDVerificationStatus? = when (value) {
        0 -> ID_VERIFICATION_STATUS_UNKNOWN
        1 -> ID_VERIFICATION_STATUS_REQUIRED
        2 -> ID_VERIFICATION_STATUS_NOT_REQUIRED
        3 -> ID_VERIFICATION_STATUS_ALREADY_COMPLETED
        else -> null
      }
    }
  }

  public companion object {
    /**
     * The single shared adapter that the constructor hands to the Message base class. It is
     * length-delimited because the message is embedded with a byte-length prefix, and it carries
     * the type URL and proto source path used when the type is looked up.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DeliveryVerification> = object : ProtoAdapter<DeliveryVerification>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeliveryVerification::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryVerification", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // Must apply exactly the same skip conditions as both encode methods, because callers size
      // buffers and length prefixes from this result. For example, with only
      // is_passport_scan_allowed true and no unknown fields the size is 2: one tag byte plus one
      // value byte.
      public override fun encodedSize(`value`: DeliveryVerification): Int {
        var size = value.unknownFields.size
        if (value.is_passport_scan_allowed != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_passport_scan_allowed)
        if (value.should_save_id_photo != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.should_save_id_photo)
        if (value.is_manual_entry_form_enabled != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_manual_entry_form_enabled)
        if (value.should_show_id_type_selector != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.should_show_id_type_selector)
        if (value.should_show_state_selector != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.should_show_state_selector)
        if (value.should_show_rx_consultation_step != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.should_show_rx_consultation_step)
        if (value.preferred_id_scan_type != ScanType.SCAN_TYPE_UNKNOWN) size +=
            ScanType.ADAPTER.encodedSizeWithTag(7, value.preferred_id_scan_type)
        if (value.alcohol_id_verification_status != IDVerificationStatus.ID_VERIFICATION_STATUS_UNKNOWN)
            size += IDVerificationStatus.ADAPTER.encodedSizeWithTag(8,
            value.alcohol_id_verification_status)
        // Unlike the other fields, the text is tested only for null, so an empty string is still
        // counted and written.
        if (value.attest_record_text != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.attest_record_text)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last. Fields at their
      // defaults are skipped, so an all-default message with no unknown fields encodes to zero
      // bytes.
      public override fun encode(writer: ProtoWriter, `value`: DeliveryVerification) {
        if (value.is_passport_scan_allowed != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_passport_scan_allowed)
        if (value.should_save_id_photo != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_save_id_photo)
        if (value.is_manual_entry_form_enabled != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_manual_entry_form_enabled)
        if (value.should_show_id_type_selector != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.should_show_id_type_selector)
        if (value.should_show_state_selector != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.should_show_state_selector)
        if (value.should_show_rx_consultation_step != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.should_show_rx_consultation_step)
        if (value.preferred_id_scan_type != ScanType.SCAN_TYPE_UNKNOWN)
            ScanType.ADAPTER.encodeWithTag(writer, 7, value.preferred_id_scan_type)
        if (value.alcohol_id_verification_status != IDVerificationStatus.ID_VERIFICATION_STATUS_UNKNOWN)
            IDVerificationStatus.ADAPTER.encodeWithTag(writer, 8,
            value.alcohol_id_verification_status)
        if (value.attest_record_text != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.attest_record_text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in mirrored order
      // (unknown bytes first, tag 1 last) to yield the same layout as the forward encode. A new
      // field has to be added at matching positions in both methods.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeliveryVerification) {
        writer.writeBytes(value.unknownFields)
        if (value.attest_record_text != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.attest_record_text)
        if (value.alcohol_id_verification_status != IDVerificationStatus.ID_VERIFICATION_STATUS_UNKNOWN)
            IDVerificationStatus.ADAPTER.encodeWithTag(writer, 8,
            value.alcohol_id_verification_status)
        if (value.preferred_id_scan_type != ScanType.SCAN_TYPE_UNKNOWN)
            ScanType.ADAPTER.encodeWithTag(writer, 7, value.preferred_id_scan_type)
        if (value.should_show_rx_consultation_step != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.should_show_rx_consultation_step)
        if (value.should_show_state_selector != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.should_show_state_selector)
        if (value.should_show_id_type_selector != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.should_show_id_type_selector)
        if (value.is_manual_entry_form_enabled != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_manual_entry_form_enabled)
        if (value.should_save_id_photo != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_save_id_photo)
        if (value.is_passport_scan_allowed != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_passport_scan_allowed)
      }

      // Locals start at the proto3 defaults, so a tag absent from the input leaves its field at
      // false, the zero enum constant or null. If a tag repeats, the last value read wins.
      public override fun decode(reader: ProtoReader): DeliveryVerification {
        var is_passport_scan_allowed: Boolean = false
        var should_save_id_photo: Boolean = false
        var is_manual_entry_form_enabled: Boolean = false
        var should_show_id_type_selector: Boolean = false
        var should_show_state_selector: Boolean = false
        var should_show_rx_consultation_step: Boolean = false
        var preferred_id_scan_type: ScanType = ScanType.SCAN_TYPE_UNKNOWN
        var alcohol_id_verification_status: IDVerificationStatus =
            IDVerificationStatus.ID_VERIFICATION_STATUS_UNKNOWN
        var attest_record_text: String? = null
        // forEachTag runs the body once per tag and returns the bytes collected as unknown fields,
        // which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_passport_scan_allowed = ProtoAdapter.BOOL.decode(reader)
            2 -> should_save_id_photo = ProtoAdapter.BOOL.decode(reader)
            3 -> is_manual_entry_form_enabled = ProtoAdapter.BOOL.decode(reader)
            4 -> should_show_id_type_selector = ProtoAdapter.BOOL.decode(reader)
            5 -> should_show_state_selector = ProtoAdapter.BOOL.decode(reader)
            6 -> should_show_rx_consultation_step = ProtoAdapter.BOOL.decode(reader)
            // A number with no ScanType constant, such as 9, leaves the field at SCAN_TYPE_UNKNOWN
            // and is stored as an unknown varint at tag 7. Re-encoding therefore still carries
            // that number.
            7 -> try {
              preferred_id_scan_type = ScanType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handled the same way as tag 7: an unrecognized status number is saved as an unknown
            // varint instead of failing the whole decode.
            8 -> try {
              alcohol_id_verification_status = IDVerificationStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Any tag other than 1 to 9 falls to the branch below and is copied into unknownFields
            // rather than dropped.
            9 -> attest_record_text = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each decoded local to its parameter, so the constructor's parameter
        // order does not matter here.
        return DeliveryVerification(
          is_passport_scan_allowed = is_passport_scan_allowed,
          should_save_id_photo = should_save_id_photo,
          is_manual_entry_form_enabled = is_manual_entry_form_enabled,
          should_show_id_type_selector = should_show_id_type_selector,
          should_show_state_selector = should_show_state_selector,
          should_show_rx_consultation_step = should_show_rx_consultation_step,
          preferred_id_scan_type = preferred_id_scan_type,
          alcohol_id_verification_status = alcohol_id_verification_status,
          attest_record_text = attest_record_text,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields, since nothing here knows what they hold, and passes a non-null attest
      // text through the string adapter's redact. A null text stays null, and the flags and enums
      // are copied unchanged.
      public override fun redact(`value`: DeliveryVerification): DeliveryVerification =
          value.copy(
        attest_record_text = value.attest_record_text?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for the class's Java serialization form.
     */
    private const val serialVersionUID: Long = 0L
  }
}
