/*
 * Models a warehouse's settings as an immutable proto3 message, with a nested BarcodeConfiguration
 * message, each paired with a companion ProtoAdapter that converts between the Kotlin object and
 * Wire's protobuf binary format. Decoding reads tags into locals that start at proto3 defaults and
 * then builds the object; encodedSize and both encode overloads skip any field still at its
 * default (0, "", false or null), so all three must use the same skip rules. Bytes for tags this
 * code does not know are kept in unknownFields, so they survive a decode/encode round trip.
 * Instances are never changed after construction; copy builds modified versions, and redact builds
 * a copy with nested messages redacted and unknown bytes dropped.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.google.type.LatLng
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.omega.screens.shared.v1.EducationScreenDetails
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet
import instacart.fulfillment.public_apis.shared.wifi.v1.WifiSettings
import okio.ByteString

/**
 * Fields 1 to 3 are declared in the constructor; the rest arrive as plain constructor parameters
 * and are stored in body properties with their own annotations. Every default equals the proto3
 * default, so WarehouseData() encodes to nothing beyond its unknownFields bytes.
 */
class WarehouseData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "warehouseLocationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val warehouse_location_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "warehouseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val warehouse_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.google.type.LatLng#ADAPTER",
    jsonName = "latLng",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val lat_lng: LatLng? = null,
  locale: String? = null,
  inventory_area_id: Long = 0L,
  zip_code: String = "",
  barcode_keep_9th_digit: Boolean = false,
  education: EducationScreenDetails? = null,
  barcode_configuration: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration? = null,
  wifi_settings: WifiSettings? = null,
  wifi_confirmation_sheet: IDSConfirmationSheet? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData, Nothing>(ADAPTER,
    unknownFields) {
  /**
   * Uses the STRING_VALUE wrapper adapter and has no OMIT_IDENTITY label, so only null means
   * absent; an empty string is still a present value and is written as field 4.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3
  )
  val locale: String? = locale

  /**
   * OMIT_IDENTITY means 0 is never written, so a decoded message that lacks field 5 and one that
   * carried an explicit 0 both give 0 here.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "inventoryAreaId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val inventory_area_id: Long = inventory_area_id

  /**
   * Non-null String: a missing field 6 decodes as "", and encoding skips the field whenever it is
   * "".
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "zipCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val zip_code: String = zip_code

  /**
   * The annotation only raises warnings at Kotlin call sites; the field is still compared, hashed,
   * printed, copied, encoded and decoded like every other field.
   */
  @Deprecated(message = "barcode_keep_9th_digit is deprecated")
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "barcodeKeep9thDigit",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val barcode_keep_9th_digit: Boolean = barcode_keep_9th_digit

  /**
   * A null value means field 8 is absent and is neither sized nor written.
   */
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.EducationScreenDetails#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val education: EducationScreenDetails? = education

  /**
   * The ${'$'} puts a literal dollar sign in the adapter string, giving the nested class's JVM
   * binary name WarehouseData$BarcodeConfiguration, which is the form needed to locate its ADAPTER
   * by reflection.
   */
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData${'$'}BarcodeConfiguration#ADAPTER",
    jsonName = "barcodeConfiguration",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  val barcode_configuration: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration?
      = barcode_configuration

  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.shared.wifi.v1.WifiSettings#ADAPTER",
    jsonName = "wifiSettings",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9
  )
  val wifi_settings: WifiSettings? = wifi_settings

  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
    jsonName = "wifiConfirmationSheet",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10
  )
  val wifi_confirmation_sheet: IDSConfirmationSheet? = wifi_confirmation_sheet

  /**
   * Always throws AssertionError; Kotlin callers build changed values with copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, so two messages with equal known fields but different
   * unknown-field bytes are not equal; nested messages are compared through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData) return false
    if (unknownFields != other.unknownFields) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (lat_lng != other.lat_lng) return false
    if (locale != other.locale) return false
    if (inventory_area_id != other.inventory_area_id) return false
    if (zip_code != other.zip_code) return false
    if (barcode_keep_9th_digit != other.barcode_keep_9th_digit) return false
    if (education != other.education) return false
    if (barcode_configuration != other.barcode_configuration) return false
    if (wifi_settings != other.wifi_settings) return false
    if (wifi_confirmation_sheet != other.wifi_confirmation_sheet) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode property, where 0 means not yet computed; this
   * is possible because every field is read-only. Each step multiplies by 37 and adds the next
   * field's hash, and a null nested field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + warehouse_location_id.hashCode()
    result = result * 37 + warehouse_id.hashCode()
    result = result * 37 + (lat_lng?.hashCode() ?: 0)
    result = result * 37 + (locale?.hashCode() ?: 0)
    result = result * 37 + inventory_area_id.hashCode()
    result = result * 37 + zip_code.hashCode()
    result = result * 37 + barcode_keep_9th_digit.hashCode()
    result = result * 37 + (education?.hashCode() ?: 0)
    result = result * 37 + (barcode_configuration?.hashCode() ?: 0)
    result = result * 37 + (wifi_settings?.hashCode() ?: 0)
    result = result * 37 + (wifi_confirmation_sheet?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * The four always-present scalars and zip_code are printed even at their defaults, while
   * nullable fields appear only when set; zip_code goes through sanitize before it is added.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_location_id=$warehouse_location_id"""
    result += """warehouse_id=$warehouse_id"""
    if (lat_lng != null) result += """lat_lng=$lat_lng"""
    if (locale != null) result += """locale=$locale"""
    result += """inventory_area_id=$inventory_area_id"""
    result += """zip_code=${sanitize(zip_code)}"""
    result += """barcode_keep_9th_digit=$barcode_keep_9th_digit"""
    if (education != null) result += """education=$education"""
    if (barcode_configuration != null) result += """barcode_configuration=$barcode_configuration"""
    if (wifi_settings != null) result += """wifi_settings=$wifi_settings"""
    if (wifi_confirmation_sheet != null) result += """wifi_confirmation_sheet=$wifi_confirmation_sheet"""
    return result.joinToString(prefix = "WarehouseData{", separator = ", ", postfix = "}")
  }

  /**
   * Any parameter left out keeps this instance's value, including unknownFields, so a copy still
   * carries the unknown bytes unless they are replaced, as redact does.
   */
  fun copy(
    warehouse_location_id: Long = this.warehouse_location_id,
    warehouse_id: Long = this.warehouse_id,
    lat_lng: LatLng? = this.lat_lng,
    locale: String? = this.locale,
    inventory_area_id: Long = this.inventory_area_id,
    zip_code: String = this.zip_code,
    barcode_keep_9th_digit: Boolean = this.barcode_keep_9th_digit,
    education: EducationScreenDetails? = this.education,
    barcode_configuration: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration? =
        this.barcode_configuration,
    wifi_settings: WifiSettings? = this.wifi_settings,
    wifi_confirmation_sheet: IDSConfirmationSheet? = this.wifi_confirmation_sheet,
    unknownFields: ByteString = this.unknownFields
  ): instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData =
      instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData(warehouse_location_id, warehouse_id, lat_lng,
      locale, inventory_area_id, zip_code, barcode_keep_9th_digit, education, barcode_configuration,
      wifi_settings, wifi_confirmation_sheet, unknownFields)

  /**
   * A nested proto3 message with three OMIT_IDENTITY fields. It follows the same equals, hashCode,
   * toString, copy and adapter pattern as the outer class, and its adapter is called by the outer
   * adapter for field 9.
   */
  class BarcodeConfiguration(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "type2WeightDigits",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val type2_weight_digits: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "type2PriceDigits",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val type2_price_digits: Long = 0L,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "type2Keep9thDigit",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val type2_keep_9th_digit: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError; use copy to change a value.
    @Deprecated(message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Checks unknown bytes first, then the three fields in tag order; any single difference makes
    // the result false.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration) return false
      if (unknownFields != other.unknownFields) return false
      if (type2_weight_digits != other.type2_weight_digits) return false
      if (type2_price_digits != other.type2_price_digits) return false
      if (type2_keep_9th_digit != other.type2_keep_9th_digit) return false
      return true
    }

    // Cached like the outer hashCode. It starts from the unknown-field bytes' hash and folds in
    // the three fields with a factor of 37.
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + type2_weight_digits.hashCode()
      result = result * 37 + type2_price_digits.hashCode()
      result = result * 37 + type2_keep_9th_digit.hashCode()
      hashCode = result
      return result
    }

    // All three fields are printed even at their defaults, since none is nullable.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """type2_weight_digits=$type2_weight_digits"""
      result += """type2_price_digits=$type2_price_digits"""
      result += """type2_keep_9th_digit=$type2_keep_9th_digit"""
      return result.joinToString(prefix = "BarcodeConfiguration{", separator = ", ", postfix = "}")
    }

    // Parameters that are not passed keep this instance's values, including the unknown-field
    // bytes.
    fun copy(
      type2_weight_digits: Long = this.type2_weight_digits,
      type2_price_digits: Long = this.type2_price_digits,
      type2_keep_9th_digit: Boolean = this.type2_keep_9th_digit,
      unknownFields: ByteString = this.unknownFields
    ): instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration =
        instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration(type2_weight_digits, type2_price_digits,
        type2_keep_9th_digit, unknownFields)

    companion object {
      // LENGTH_DELIMITED because an embedded message is written as a length prefix followed by its
      // bytes. The type URL is the name used when the message is packed into google.protobuf.Any,
      // and the last argument is the proto source path this message comes from.
      @JvmField
      val ADAPTER: ProtoAdapter<instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration> =
          object : ProtoAdapter<instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration>(
        FieldEncoding.LENGTH_DELIMITED, 
        instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // Sums the key and value bytes of each non-default field plus the raw unknown bytes.
        // Example: type2_weight_digits = 5 takes 1 key byte and 1 varint byte, type2_price_digits
        // = 0 is skipped, and type2_keep_9th_digit = true takes 2 bytes, so with no unknown bytes
        // the size is 4.
        override fun encodedSize(value: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration): Int {
          var size = value.unknownFields.size
          if (value.type2_weight_digits != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
              value.type2_weight_digits)
          if (value.type2_price_digits != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
              value.type2_price_digits)
          if (value.type2_keep_9th_digit) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
              value.type2_keep_9th_digit)
          return size
        }

        // Writes fields in ascending tag order and appends unknown bytes last. The skip tests must
        // match encodedSize, because the outer adapter writes this size as the length prefix
        // before these bytes.
        override fun encode(writer: ProtoWriter,
            value: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration) {
          if (value.type2_weight_digits != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.type2_weight_digits)
          if (value.type2_price_digits != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.type2_price_digits)
          if (value.type2_keep_9th_digit) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.type2_keep_9th_digit)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end toward the front, so writing unknown
        // bytes first and tags in descending order yields the same byte order as the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter,
            value: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration) {
          writer.writeBytes(value.unknownFields)
          if (value.type2_keep_9th_digit) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.type2_keep_9th_digit)
          if (value.type2_price_digits != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.type2_price_digits)
          if (value.type2_weight_digits != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.type2_weight_digits)
        }

        // Fields missing from the input keep these defaults. If a tag repeats, the last value read
        // wins, because each branch simply overwrites its local.
        override fun decode(reader: ProtoReader):
            instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration {
          var type2_weight_digits: Long = 0L
          var type2_price_digits: Long = 0L
          var type2_keep_9th_digit: Boolean = false
          // forEachTag loops over every tag in this message's bounds and returns whatever
          // readUnknownField buffered. For example, input with tag 1 = 7 and an unknown tag 4
          // gives type2_weight_digits = 7 and keeps the tag 4 bytes in unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> type2_weight_digits = ProtoAdapter.INT64.decode(reader)
              2 -> type2_price_digits = ProtoAdapter.INT64.decode(reader)
              3 -> type2_keep_9th_digit = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration(
            type2_weight_digits = type2_weight_digits,
            type2_price_digits = type2_price_digits,
            type2_keep_9th_digit = type2_keep_9th_digit,
            unknownFields = unknownFields
          )
        }

        // No field here is marked redacted, so the three scalar values are kept and only the
        // unknown bytes are cleared.
        override fun redact(value: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration):
            instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serialization version for the adapter's companion.
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The outer message's codec, built like BarcodeConfiguration.ADAPTER but for eleven fields;
     * other code reaches it through WarehouseData.ADAPTER, and the constructor hands it to
     * Message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData> =
        object : ProtoAdapter<instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData>(
      FieldEncoding.LENGTH_DELIMITED, 
      instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      // Each non-default field adds the size of its tag key plus its value; nested messages add
      // their key, length prefix and content. Example: warehouse_id = 300 adds 1 key byte and 2
      // varint bytes, which is 3; zip_code = "12345" adds 1 key byte, 1 length byte and 5
      // characters, which is 7.
      override fun encodedSize(value: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData): Int {
        var size = value.unknownFields.size
        if (value.warehouse_location_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.warehouse_location_id)
        if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.warehouse_id)
        if (value.lat_lng != null) size += LatLng.ADAPTER.encodedSizeWithTag(3, value.lat_lng)
        // A non-null locale is always counted, even when empty, matching the null-only test in
        // both encode overloads.
        if (value.locale != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4,
            value.locale)
        if (value.inventory_area_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.inventory_area_id)
        if (value.zip_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.zip_code)
        if (value.barcode_keep_9th_digit) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.barcode_keep_9th_digit)
        if (value.education != null) size +=
            EducationScreenDetails.ADAPTER.encodedSizeWithTag(8, value.education)
        // Delegates to the nested adapter, whose encodedSize supplies the inner length that
        // encodeWithTag also writes as a prefix.
        if (value.barcode_configuration != null) size +=
            instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration.ADAPTER.encodedSizeWithTag(9,
            value.barcode_configuration)
        if (value.wifi_settings != null) size += WifiSettings.ADAPTER.encodedSizeWithTag(10,
            value.wifi_settings)
        if (value.wifi_confirmation_sheet != null) size +=
            IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(11, value.wifi_confirmation_sheet)
        return size
      }

      // Forward encode in ascending tag order. Its skip tests line up with encodedSize, so the
      // size a parent writes as a length prefix matches the bytes written here.
      override fun encode(writer: ProtoWriter,
          value: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData) {
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.warehouse_location_id)
        if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.warehouse_id)
        if (value.lat_lng != null) LatLng.ADAPTER.encodeWithTag(writer, 3, value.lat_lng)
        // Only null is skipped here, unlike zip_code, because the wrapper type keeps presence
        // apart from emptiness.
        if (value.locale != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.locale)
        if (value.inventory_area_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.inventory_area_id)
        // The empty-string test here must stay the same as in encodedSize and the reverse encode.
        if (value.zip_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.zip_code)
        if (value.barcode_keep_9th_digit) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.barcode_keep_9th_digit)
        if (value.education != null) EducationScreenDetails.ADAPTER.encodeWithTag(writer, 8,
            value.education)
        if (value.barcode_configuration != null)
            instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration.ADAPTER.encodeWithTag(writer,
            9, value.barcode_configuration)
        if (value.wifi_settings != null) WifiSettings.ADAPTER.encodeWithTag(writer, 10,
            value.wifi_settings)
        if (value.wifi_confirmation_sheet != null)
            IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 11, value.wifi_confirmation_sheet)
        // Unknown bytes go last, after all known fields, so a round trip keeps them but may place
        // them in a different spot than in the original input.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backward, so this method works from tag 11
      // down to tag 1, starting with the unknown bytes, and the final bytes come out in the same
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter,
          value: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData) {
        // Written first so they end up after every known field in the finished output.
        writer.writeBytes(value.unknownFields)
        if (value.wifi_confirmation_sheet != null)
            IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 11, value.wifi_confirmation_sheet)
        if (value.wifi_settings != null) WifiSettings.ADAPTER.encodeWithTag(writer, 10,
            value.wifi_settings)
        if (value.barcode_configuration != null)
            instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration.ADAPTER.encodeWithTag(writer,
            9, value.barcode_configuration)
        if (value.education != null) EducationScreenDetails.ADAPTER.encodeWithTag(writer, 8,
            value.education)
        if (value.barcode_keep_9th_digit) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.barcode_keep_9th_digit)
        if (value.zip_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.zip_code)
        if (value.inventory_area_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.inventory_area_id)
        if (value.locale != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.locale)
        if (value.lat_lng != null) LatLng.ADAPTER.encodeWithTag(writer, 3, value.lat_lng)
        if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.warehouse_id)
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.warehouse_location_id)
      }

      // Each local starts at the proto3 default, so any field missing from the input ends up with
      // the same value the constructor would give it.
      override fun decode(reader: ProtoReader):
          instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData {
        var warehouse_location_id: Long = 0L
        var warehouse_id: Long = 0L
        var lat_lng: LatLng? = null
        var locale: String? = null
        var inventory_area_id: Long = 0L
        var zip_code: String = ""
        var barcode_keep_9th_digit: Boolean = false
        var education: EducationScreenDetails? = null
        var barcode_configuration:
            instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration?
            = null
        var wifi_settings: WifiSettings? = null
        var wifi_confirmation_sheet: IDSConfirmationSheet? = null
        // Known tags decode into their locals. Any other tag is buffered by readUnknownField, and
        // forEachTag returns those buffered bytes. A repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
            2 -> warehouse_id = ProtoAdapter.INT64.decode(reader)
            3 -> lat_lng = LatLng.ADAPTER.decode(reader)
            // The wrapper adapter yields a String, so a present but empty locale decodes to ""
            // rather than null.
            4 -> locale = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> inventory_area_id = ProtoAdapter.INT64.decode(reader)
            6 -> zip_code = ProtoAdapter.STRING.decode(reader)
            7 -> barcode_keep_9th_digit = ProtoAdapter.BOOL.decode(reader)
            8 -> education = EducationScreenDetails.ADAPTER.decode(reader)
            // Recurses into the nested adapter, which reads only within field 9's length-delimited
            // bounds.
            9 -> barcode_configuration =
                instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration.ADAPTER.decode(reader)
            10 -> wifi_settings = WifiSettings.ADAPTER.decode(reader)
            11 -> wifi_confirmation_sheet = IDSConfirmationSheet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments send each decoded local to its matching constructor parameter, whatever
        // the parameter order.
        return instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData(
          warehouse_location_id = warehouse_location_id,
          warehouse_id = warehouse_id,
          lat_lng = lat_lng,
          locale = locale,
          inventory_area_id = inventory_area_id,
          zip_code = zip_code,
          barcode_keep_9th_digit = barcode_keep_9th_digit,
          education = education,
          barcode_configuration = barcode_configuration,
          wifi_settings = wifi_settings,
          wifi_confirmation_sheet = wifi_confirmation_sheet,
          unknownFields = unknownFields
        )
      }

      // Every nested message and the locale wrapper pass through their own adapter's redact, nulls
      // stay null, the ids, zip_code and flag are kept as they are, and the unknown bytes are
      // dropped.
      override fun redact(value: instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData):
          instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData = value.copy(
        lat_lng = value.lat_lng?.let(LatLng.ADAPTER::redact),
        locale = value.locale?.let(ProtoAdapter.STRING_VALUE::redact),
        education = value.education?.let(EducationScreenDetails.ADAPTER::redact),
        barcode_configuration = value.barcode_configuration?.let(instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData.BarcodeConfiguration.ADAPTER::redact),
        wifi_settings = value.wifi_settings?.let(WifiSettings.ADAPTER::redact),
        wifi_confirmation_sheet = value.wifi_confirmation_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the outer companion.
     */
    private const val serialVersionUID: Long = 0L
  }
}
