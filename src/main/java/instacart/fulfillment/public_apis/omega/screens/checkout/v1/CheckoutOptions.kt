/*
 * Holds a set of checkout settings as immutable protobuf messages and converts them to and from
 * the proto3 wire format through the Wire library. The outer message carries nine boolean
 * switches, an optional wrapped string and two optional nested messages. MultiscanOptions has five
 * booleans, and ShopToBagConfig has an enum kind, a 64-bit limit and three optional wrapped
 * strings. Each class is paired with a companion ADAPTER; the outer adapter hands tags 11 and 12
 * to the nested adapters, and ShopToBagConfig's adapter hands tag 1 to the Type enum adapter.
 * Unrecognised tags are carried in unknownFields, so a decode and re-encode round trip keeps them.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * Immutable message. Any constructor argument left out takes false or null, which is also what
 * decode produces when the tag is absent, so a false flag and a missing flag cannot be told apart.
 * The booleans are labelled OMIT_IDENTITY, so false is never sent. alcohol_compliance_category
 * uses the StringValue wrapper without that label: only null is treated as absent, and an empty
 * string is still sent. The two nested messages are skipped only when null, never because their
 * contents are all defaults. unknownFields holds the raw bytes of tags this class does not
 * declare.
 */
class CheckoutOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasDynamicPins",
    label = OMIT_IDENTITY,
    schemaIndex = 0
  )
  val has_dynamic_pins: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasBypassCheckout",
    label = OMIT_IDENTITY,
    schemaIndex = 1
  )
  val has_bypass_checkout: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasSkipPay",
    label = OMIT_IDENTITY,
    schemaIndex = 2
  )
  val has_skip_pay: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasPublixQrScan",
    label = OMIT_IDENTITY,
    schemaIndex = 3
  )
  val has_publix_qr_scan: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasDigitalScalesExperience",
    label = OMIT_IDENTITY,
    schemaIndex = 4
  )
  val has_digital_scales_experience: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isKrogerConnect",
    label = OMIT_IDENTITY,
    schemaIndex = 5
  )
  val is_kroger_connect: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isVirtualCardEnabled",
    label = OMIT_IDENTITY,
    schemaIndex = 6
  )
  val is_virtual_card_enabled: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "shouldHideDobCard",
    label = OMIT_IDENTITY,
    schemaIndex = 7
  )
  val should_hide_dob_card: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasCheckoutRedesignFlow",
    label = OMIT_IDENTITY,
    schemaIndex = 8
  )
  val has_checkout_redesign_flow: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "alcoholComplianceCategory",
    schemaIndex = 9
  )
  val alcohol_compliance_category: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOptions${'$'}MultiscanOptions#ADAPTER",
    jsonName = "multiscanOptions",
    label = OMIT_IDENTITY,
    schemaIndex = 10
  )
  val multiscan_options: CheckoutOptions.MultiscanOptions? = null,
  @field:WireField(
    tag = 12,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOptions${'$'}ShopToBagConfig#ADAPTER",
    jsonName = "shopToBagConfig",
    label = OMIT_IDENTITY,
    schemaIndex = 11
  )
  val shop_to_bag_config: CheckoutOptions.ShopToBagConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckoutOptions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin" )
  // Calling this always throws AssertionError; to change a value, call copy with the fields to
  // replace.
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, so copy(has_skip_pay = true) changes one flag
  // and keeps everything else, unknownFields included. Nested messages are passed through by
  // reference, which is sound only because they are immutable as well.
  fun copy(
    has_dynamic_pins: Boolean = this.has_dynamic_pins,
    has_bypass_checkout: Boolean = this.has_bypass_checkout,
    has_skip_pay: Boolean = this.has_skip_pay,
    has_publix_qr_scan: Boolean = this.has_publix_qr_scan,
    has_digital_scales_experience: Boolean = this.has_digital_scales_experience,
    is_kroger_connect: Boolean = this.is_kroger_connect,
    is_virtual_card_enabled: Boolean = this.is_virtual_card_enabled,
    should_hide_dob_card: Boolean = this.should_hide_dob_card,
    has_checkout_redesign_flow: Boolean = this.has_checkout_redesign_flow,
    alcohol_compliance_category: String? = this.alcohol_compliance_category,
    multiscan_options: CheckoutOptions.MultiscanOptions? = this.multiscan_options,
    shop_to_bag_config: CheckoutOptions.ShopToBagConfig? = this.shop_to_bag_config,
    unknownFields: ByteString = this.unknownFields
  ): CheckoutOptions = CheckoutOptions(has_dynamic_pins, has_bypass_checkout, has_skip_pay,
      has_publix_qr_scan, has_digital_scales_experience, is_kroger_connect, is_virtual_card_enabled,
      should_hide_dob_card, has_checkout_redesign_flow, alcohol_compliance_category,
      multiscan_options, shop_to_bag_config, unknownFields)

  // Structural equality over every declared field plus unknownFields. Two messages with identical
  // known values but different unread tags are therefore unequal. Nested messages compare through
  // their own equals, so the check recurses into their fields and their unknownFields.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (has_dynamic_pins != other.has_dynamic_pins) return false
    if (has_bypass_checkout != other.has_bypass_checkout) return false
    if (has_skip_pay != other.has_skip_pay) return false
    if (has_publix_qr_scan != other.has_publix_qr_scan) return false
    if (has_digital_scales_experience != other.has_digital_scales_experience) return false
    if (is_kroger_connect != other.is_kroger_connect) return false
    if (is_virtual_card_enabled != other.is_virtual_card_enabled) return false
    if (should_hide_dob_card != other.should_hide_dob_card) return false
    if (has_checkout_redesign_flow != other.has_checkout_redesign_flow) return false
    if (alcohol_compliance_category != other.alcohol_compliance_category) return false
    if (multiscan_options != other.multiscan_options) return false
    if (shop_to_bag_config != other.shop_to_bag_config) return false
    return true
  }

  // The result is cached in the base class's hashCode slot, where 0 means "not computed yet".
  // Caching is sound because no field can change after construction. A hash that happens to be 0
  // is simply recomputed on every call, with the same value. Fields are folded in declaration
  // order with multiplier 37 and null counted as 0. On the JVM, true hashes to 1231 and false to
  // 1237, so a step from h gives h*37+1231 for a set flag. Any field added to equals must also be
  // added here.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + has_dynamic_pins.hashCode()
      result = result * 37 + has_bypass_checkout.hashCode()
      result = result * 37 + has_skip_pay.hashCode()
      result = result * 37 + has_publix_qr_scan.hashCode()
      result = result * 37 + has_digital_scales_experience.hashCode()
      result = result * 37 + is_kroger_connect.hashCode()
      result = result * 37 + is_virtual_card_enabled.hashCode()
      result = result * 37 + should_hide_dob_card.hashCode()
      result = result * 37 + has_checkout_redesign_flow.hashCode()
      result = result * 37 + (alcohol_compliance_category?.hashCode() ?: 0)
      result = result * 37 + (multiscan_options?.hashCode() ?: 0)
      result = result * 37 + (shop_to_bag_config?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // All nine booleans are always listed, false ones included. The nullable fields appear only when
  // non-null, and unknownFields is never printed. Nested messages render through their own
  // toString, so a set multiscan_options shows as multiscan_options=MultiscanOptions{...}. String
  // values are printed exactly as stored.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """has_dynamic_pins=$has_dynamic_pins"""
    result += """has_bypass_checkout=$has_bypass_checkout"""
    result += """has_skip_pay=$has_skip_pay"""
    result += """has_publix_qr_scan=$has_publix_qr_scan"""
    result += """has_digital_scales_experience=$has_digital_scales_experience"""
    result += """is_kroger_connect=$is_kroger_connect"""
    result += """is_virtual_card_enabled=$is_virtual_card_enabled"""
    result += """should_hide_dob_card=$should_hide_dob_card"""
    result += """has_checkout_redesign_flow=$has_checkout_redesign_flow"""
    if (alcohol_compliance_category != null) result +=
        """alcohol_compliance_category=$alcohol_compliance_category"""
    if (multiscan_options != null) result += """multiscan_options=$multiscan_options"""
    if (shop_to_bag_config != null) result += """shop_to_bag_config=$shop_to_bag_config"""
    return result.joinToString(prefix = "CheckoutOptions{", separator = ", ", postfix = "}")
  }

  // Five independent booleans, all labelled OMIT_IDENTITY. An instance with every flag false has
  // no bytes of its own. When it is set on the outer message it still costs 2 bytes there: key
  // (11<<3)|2 = 90 in one byte, plus a zero length byte. That is because the outer adapter only
  // checks for null. weighted carries no jsonName because its camelCase form equals the field
  // name.
  class MultiscanOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "normalItemGs1databarexpandedUnique",
      label = OMIT_IDENTITY,
      schemaIndex = 0
    )
    val normal_item_gs1databarexpanded_unique: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "normalItem",
      label = OMIT_IDENTITY,
      schemaIndex = 1
    )
    val normal_item: Boolean = false,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = OMIT_IDENTITY,
      schemaIndex = 2
    )
    val weighted: Boolean = false,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "weightedGs1RequiresVariableScan",
      label = OMIT_IDENTITY,
      schemaIndex = 3
    )
    val weighted_gs1_requires_variable_scan: Boolean = false,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "skipPriceInput",
      label = OMIT_IDENTITY,
      schemaIndex = 4
    )
    val skip_price_input: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MultiscanOptions, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see " +
          "https://square.github.io/wire/wire_compiler/#kotlin" )
    /**
     * Calling this always throws AssertionError; use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every parameter defaults to the current value, so only the named flags change and
     * unknownFields is kept unless it is passed explicitly.
     */
    fun copy(
      normal_item_gs1databarexpanded_unique: Boolean = this.normal_item_gs1databarexpanded_unique,
      normal_item: Boolean = this.normal_item,
      weighted: Boolean = this.weighted,
      weighted_gs1_requires_variable_scan: Boolean = this.weighted_gs1_requires_variable_scan,
      skip_price_input: Boolean = this.skip_price_input,
      unknownFields: ByteString = this.unknownFields
    ): MultiscanOptions = MultiscanOptions(normal_item_gs1databarexpanded_unique, normal_item,
        weighted, weighted_gs1_requires_variable_scan, skip_price_input, unknownFields)

    /**
     * Equal only when all five flags and the unknown-field bytes match. The cheap reference and
     * type checks run first, then the unknownFields ByteString comparison.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MultiscanOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (normal_item_gs1databarexpanded_unique != other.normal_item_gs1databarexpanded_unique)
          return false
      if (normal_item != other.normal_item) return false
      if (weighted != other.weighted) return false
      if (weighted_gs1_requires_variable_scan != other.weighted_gs1_requires_variable_scan)
          return false
      if (skip_price_input != other.skip_price_input) return false
      return true
    }

    /**
     * Cached in the base class's hashCode slot, with 0 as the "not yet computed" marker. Flags are
     * folded in declaration order with factor 37, each contributing 1231 when true or 1237 when
     * false. A changed flag therefore always changes the hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + normal_item_gs1databarexpanded_unique.hashCode()
        result = result * 37 + normal_item.hashCode()
        result = result * 37 + weighted.hashCode()
        result = result * 37 + weighted_gs1_requires_variable_scan.hashCode()
        result = result * 37 + skip_price_input.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All five flags are printed whatever their value, and unknownFields is never included. An
     * all-false instance still prints five entries.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result +=
          """normal_item_gs1databarexpanded_unique=$normal_item_gs1databarexpanded_unique"""
      result += """normal_item=$normal_item"""
      result += """weighted=$weighted"""
      result += """weighted_gs1_requires_variable_scan=$weighted_gs1_requires_variable_scan"""
      result += """skip_price_input=$skip_price_input"""
      return result.joinToString(prefix = "MultiscanOptions{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * LENGTH_DELIMITED encoding is required because this message only ever appears nested inside
       * CheckoutOptions behind a length prefix. The type URL is the name used when the message is
       * packed into an Any. PROTO_3 selects proto3 rules for the library's handling of the
       * message.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<MultiscanOptions> = object : ProtoAdapter<MultiscanOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        MultiscanOptions::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOptions.MultiscanOptions", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
      ) {
        // The size starts at the raw unknown-field byte count, and each set flag then adds its
        // tag-plus-value size. A true boolean at tags 1 to 5 costs one key byte and one varint
        // byte. With weighted and skip_price_input both true and no unknown fields, the result is
        // 2+2 = 4. The conditions here must match encode exactly, because the outer adapter writes
        // this number as the length prefix.
        override fun encodedSize(`value`: MultiscanOptions): Int {
          var size = value.unknownFields.size
          if (value.normal_item_gs1databarexpanded_unique != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(1, value.normal_item_gs1databarexpanded_unique)
          if (value.normal_item != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
              value.normal_item)
          if (value.weighted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.weighted)
          if (value.weighted_gs1_requires_variable_scan != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(4, value.weighted_gs1_requires_variable_scan)
          if (value.skip_price_input != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(5, value.skip_price_input)
          return size
        }

        // Writes the set flags in ascending tag order and appends the unknown fields last. A false
        // flag writes nothing, matching the OMIT_IDENTITY label.
        override fun encode(writer: ProtoWriter, `value`: MultiscanOptions) {
          if (value.normal_item_gs1databarexpanded_unique != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.normal_item_gs1databarexpanded_unique)
          if (value.normal_item != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.normal_item)
          if (value.weighted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.weighted)
          if (value.weighted_gs1_requires_variable_scan != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.weighted_gs1_requires_variable_scan)
          if (value.skip_price_input != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
              value.skip_price_input)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end toward the front. The steps therefore
        // run in reverse: unknown fields first, then tags 5 down to 1. The finished bytes come out
        // identical to the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: MultiscanOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.skip_price_input != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
              value.skip_price_input)
          if (value.weighted_gs1_requires_variable_scan != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.weighted_gs1_requires_variable_scan)
          if (value.weighted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.weighted)
          if (value.normal_item != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.normal_item)
          if (value.normal_item_gs1databarexpanded_unique != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.normal_item_gs1databarexpanded_unique)
        }

        // Every flag starts at false, so an absent tag leaves it false. Each occurrence of a tag
        // overwrites the local, so if tag 3 appears twice the last value wins. Tags outside 1 to 5
        // are handed to readUnknownField and gathered into the ByteString that forEachTag returns.
        override fun decode(reader: ProtoReader): MultiscanOptions {
          var normal_item_gs1databarexpanded_unique = false
          var normal_item = false
          var weighted = false
          var weighted_gs1_requires_variable_scan = false
          var skip_price_input = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> normal_item_gs1databarexpanded_unique = ProtoAdapter.BOOL.decode(reader)
              2 -> normal_item = ProtoAdapter.BOOL.decode(reader)
              3 -> weighted = ProtoAdapter.BOOL.decode(reader)
              4 -> weighted_gs1_requires_variable_scan = ProtoAdapter.BOOL.decode(reader)
              5 -> skip_price_input = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The instance is built only after forEachTag has consumed every tag in the
          // length-delimited body.
          return MultiscanOptions(
            normal_item_gs1databarexpanded_unique = normal_item_gs1databarexpanded_unique,
            normal_item = normal_item,
            weighted = weighted,
            weighted_gs1_requires_variable_scan = weighted_gs1_requires_variable_scan,
            skip_price_input = skip_price_input,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is cleared; all five flags are kept as they are, since none of them
        // is marked for redaction.
        override fun redact(`value`: MultiscanOptions): MultiscanOptions = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for Java serialization of this message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // type defaults to TYPE_UNKNOWN and unit_count_limit to 0, and both are omitted on the wire at
  // those values. prefix, separator and terminator use the StringValue wrapper, so null means
  // absent while an empty string is still sent. type, prefix, separator and terminator carry no
  // jsonName because their camelCase forms equal the field names.
  class ShopToBagConfig(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOptions${'$'}ShopToBagConfig${'$'}Type#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 0
    )
    val type: CheckoutOptions.ShopToBagConfig.Type = CheckoutOptions.ShopToBagConfig.Type.TYPE_UNKNOWN,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "unitCountLimit",
      label = OMIT_IDENTITY,
      schemaIndex = 1
    )
    val unit_count_limit: Long = 0L,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 2
    )
    val prefix: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 3
    )
    val separator: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 4
    )
    val terminator: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ShopToBagConfig, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see " +
          "https://square.github.io/wire/wire_compiler/#kotlin" )
    /**
     * Calling this always throws AssertionError; build changed instances through copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters default to the current values, so copy(prefix = null) drops only the prefix and
     * keeps type, the limit, the other strings and unknownFields.
     */
    fun copy(
      type: CheckoutOptions.ShopToBagConfig.Type = this.type,
      unit_count_limit: Long = this.unit_count_limit,
      prefix: String? = this.prefix,
      separator: String? = this.separator,
      terminator: String? = this.terminator,
      unknownFields: ByteString = this.unknownFields
    ): ShopToBagConfig = ShopToBagConfig(type, unit_count_limit, prefix, separator, terminator,
        unknownFields)

    /**
     * Equality requires the same enum constant, the same limit, the same three strings (null
     * equals only null) and the same unknown-field bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ShopToBagConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (unit_count_limit != other.unit_count_limit) return false
      if (prefix != other.prefix) return false
      if (separator != other.separator) return false
      if (terminator != other.terminator) return false
      return true
    }

    /**
     * Cached in the base class's hashCode slot, with 0 meaning not computed. type contributes the
     * enum constant's identity-based hash, which can differ between JVM runs, so this hash is only
     * meaningful within one process. A Long hashes as its two 32-bit halves XORed, so 5L
     * contributes 5.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + unit_count_limit.hashCode()
        result = result * 37 + (prefix?.hashCode() ?: 0)
        result = result * 37 + (separator?.hashCode() ?: 0)
        result = result * 37 + (terminator?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * type and unit_count_limit are always printed, even at their defaults. The three strings
     * appear only when non-null, and unknownFields never appears.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """type=$type"""
      result += """unit_count_limit=$unit_count_limit"""
      if (prefix != null) result += """prefix=$prefix"""
      if (separator != null) result += """separator=$separator"""
      if (terminator != null) result += """terminator=$terminator"""
      return result.joinToString(prefix = "ShopToBagConfig{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant's value is its protobuf wire number, exposed through WireEnum so the adapter
     * can write and read the number.
     */
    enum class Type(
      override val `value`: Int
    ) : WireEnum {
      /**
       * Wire number 0, the proto3 default. Fields holding it are never written, and decode starts
       * from it.
       */
      TYPE_UNKNOWN(0),

      TYPE_BARCODE(1),

      TYPE_QRCODE(2);

      companion object {
        /**
         * TYPE_UNKNOWN is passed as the identity value. Number lookup is delegated to the
         * companion fromValue. When that returns null for a number, the library raises
         * EnumConstantNotFoundException, which ShopToBagConfig's decode catches.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CheckoutOptions.ShopToBagConfig.Type> = object :
            EnumAdapter<CheckoutOptions.ShopToBagConfig.Type>(
          CheckoutOptions.ShopToBagConfig.Type::class, 
          PROTO_3, 
          CheckoutOptions.ShopToBagConfig.Type.TYPE_UNKNOWN
        ) {
          override fun fromValue(`value`: Int): CheckoutOptions.ShopToBagConfig.Type? =
              CheckoutOptions.ShopToBagConfig.Type.fromValue(value)
        }

        /**
         * Maps wire numbers 0, 1 and 2 to their constants. Any other number, such as 3 or -1,
         * yields null rather than throwing.
         */
        @JvmStatic
        fun fromValue(`value`: Int): CheckoutOptions.ShopToBagConfig.Type? = when (value) {
          0 -> TYPE_UNKNOWN
          1 -> TYPE_BARCODE
          2 -> TYPE_QRCODE
          else -> null
        }
      }
    }

    companion object {
      /**
       * LENGTH_DELIMITED because the message is embedded under tag 12 of CheckoutOptions with a
       * length prefix. The type URL names the message for Any packing.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ShopToBagConfig> = object : ProtoAdapter<ShopToBagConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        ShopToBagConfig::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOptions.ShopToBagConfig", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
      ) {
        // Adds each non-default field's tag-plus-value size to the unknown-field byte count.
        // Worked example with TYPE_QRCODE, limit 300 and prefix "abc": the enum costs key plus
        // varint 2, which is 2 bytes. 300 needs a two-byte varint plus key, which is 3 bytes. The
        // wrapped "abc" has an inner field of 1+1+3 = 5 bytes, and the outer key and length bring
        // it to 7. The total is 12. A negative limit always takes a ten-byte varint.
        override fun encodedSize(`value`: ShopToBagConfig): Int {
          var size = value.unknownFields.size
          if (value.type != CheckoutOptions.ShopToBagConfig.Type.TYPE_UNKNOWN)
              size += CheckoutOptions.ShopToBagConfig.Type.ADAPTER.encodedSizeWithTag(1, value.type)
          if (value.unit_count_limit != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(2, value.unit_count_limit)
          if (value.prefix != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
              value.prefix)
          if (value.separator != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4,
              value.separator)
          if (value.terminator != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
              value.terminator)
          return size
        }

        // Writes the fields in ascending tag order and appends the unknown fields last. The skip
        // conditions must mirror encodedSize, because the enclosing length prefix comes from that
        // method.
        override fun encode(writer: ProtoWriter, `value`: ShopToBagConfig) {
          if (value.type != CheckoutOptions.ShopToBagConfig.Type.TYPE_UNKNOWN)
              CheckoutOptions.ShopToBagConfig.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
          if (value.unit_count_limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.unit_count_limit)
          if (value.prefix != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.prefix)
          if (value.separator != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
              value.separator)
          if (value.terminator != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
              value.terminator)
          writer.writeBytes(value.unknownFields)
        }

        // Runs in reverse tag order with unknown fields first, because the reverse writer
        // prepends; the resulting bytes equal the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: ShopToBagConfig) {
          writer.writeBytes(value.unknownFields)
          if (value.terminator != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
              value.terminator)
          if (value.separator != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
              value.separator)
          if (value.prefix != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.prefix)
          if (value.unit_count_limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.unit_count_limit)
          if (value.type != CheckoutOptions.ShopToBagConfig.Type.TYPE_UNKNOWN)
              CheckoutOptions.ShopToBagConfig.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        // Each local starts at its default, so absent tags leave type at TYPE_UNKNOWN, the limit
        // at 0 and the strings null. A repeated tag overwrites the earlier value.
        override fun decode(reader: ProtoReader): ShopToBagConfig {
          var type: CheckoutOptions.ShopToBagConfig.Type = CheckoutOptions.ShopToBagConfig.Type.TYPE_UNKNOWN
          var unit_count_limit: Long = 0L
          var prefix: String? = null
          var separator: String? = null
          var terminator: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Unrecognized enum values are kept as unknown varint fields.
              1 -> try {
                  type = CheckoutOptions.ShopToBagConfig.Type.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // The raw number is stored as a VARINT unknown field, so re-encoding writes it
                  // back after the known fields. type stays at TYPE_UNKNOWN, or at a value read
                  // from an earlier tag 1. For example, a wire value of 3 decodes with type
                  // TYPE_UNKNOWN and unknownFields holding tag 1 with value 3.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                }
              // INT64 reads the varint as a signed 64-bit value, so a ten-byte varint decodes to a
              // negative limit.
              2 -> unit_count_limit = ProtoAdapter.INT64.decode(reader)
              3 -> prefix = ProtoAdapter.STRING_VALUE.decode(reader)
              4 -> separator = ProtoAdapter.STRING_VALUE.decode(reader)
              5 -> terminator = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built once after every tag is consumed, with the collected unknown bytes attached.
          return ShopToBagConfig(
            type = type,
            unit_count_limit = unit_count_limit,
            prefix = prefix,
            separator = separator,
            terminator = terminator,
            unknownFields = unknownFields
          )
        }

        // Each non-null string is passed through the library's STRING_VALUE redaction, and
        // unknownFields is cleared. type and unit_count_limit are kept unchanged.
        override fun redact(`value`: ShopToBagConfig): ShopToBagConfig = value.copy(
          prefix = value.prefix?.let(ProtoAdapter.STRING_VALUE::redact),
          separator = value.separator?.let(ProtoAdapter.STRING_VALUE::redact),
          terminator = value.terminator?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Top-level adapter. It delegates tags 11 and 12 to the nested adapters and handles all the
     * other tags itself.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CheckoutOptions> = object : ProtoAdapter<CheckoutOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutOptions::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOptions", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      // Sums the unknown-field bytes with the tag-plus-value size of each non-default field.
      // Example with has_skip_pay true and multiscan_options holding only weighted true, and no
      // unknown fields: the flag costs 2 bytes. The nested message costs 1 key byte, plus 1 length
      // byte, plus its own 2 bytes, which is 4. The total is 6.
      override fun encodedSize(`value`: CheckoutOptions): Int {
        var size = value.unknownFields.size
        if (value.has_dynamic_pins != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.has_dynamic_pins)
        if (value.has_bypass_checkout != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.has_bypass_checkout)
        if (value.has_skip_pay != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.has_skip_pay)
        if (value.has_publix_qr_scan != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.has_publix_qr_scan)
        if (value.has_digital_scales_experience != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_digital_scales_experience)
        if (value.is_kroger_connect != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.is_kroger_connect)
        if (value.is_virtual_card_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.is_virtual_card_enabled)
        if (value.should_hide_dob_card != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.should_hide_dob_card)
        if (value.has_checkout_redesign_flow != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(9, value.has_checkout_redesign_flow)
        if (value.alcohol_compliance_category != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.alcohol_compliance_category)
        if (value.multiscan_options != null) size +=
            CheckoutOptions.MultiscanOptions.ADAPTER.encodedSizeWithTag(11, value.multiscan_options)
        if (value.shop_to_bag_config != null) size +=
            CheckoutOptions.ShopToBagConfig.ADAPTER.encodedSizeWithTag(12, value.shop_to_bag_config)
        return size
      }

      // Writes tags 1 to 12 in ascending order and appends the unknown fields last. Each nested
      // message is written with a length prefix taken from its adapter's encodedSize.
      override fun encode(writer: ProtoWriter, `value`: CheckoutOptions) {
        if (value.has_dynamic_pins != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.has_dynamic_pins)
        if (value.has_bypass_checkout != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.has_bypass_checkout)
        if (value.has_skip_pay != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.has_skip_pay)
        if (value.has_publix_qr_scan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.has_publix_qr_scan)
        if (value.has_digital_scales_experience != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.has_digital_scales_experience)
        if (value.is_kroger_connect != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_kroger_connect)
        if (value.is_virtual_card_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_virtual_card_enabled)
        if (value.should_hide_dob_card != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.should_hide_dob_card)
        if (value.has_checkout_redesign_flow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.has_checkout_redesign_flow)
        // Only null is skipped here, so an empty string is written as a wrapper value.
        if (value.alcohol_compliance_category != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
            10, value.alcohol_compliance_category)
        if (value.multiscan_options != null)
            CheckoutOptions.MultiscanOptions.ADAPTER.encodeWithTag(writer, 11, value.multiscan_options)
        if (value.shop_to_bag_config != null)
            CheckoutOptions.ShopToBagConfig.ADAPTER.encodeWithTag(writer, 12, value.shop_to_bag_config)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so unknown fields go first and tags run from 12 down to 1.
      // The result equals the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CheckoutOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.shop_to_bag_config != null)
            CheckoutOptions.ShopToBagConfig.ADAPTER.encodeWithTag(writer, 12, value.shop_to_bag_config)
        if (value.multiscan_options != null)
            CheckoutOptions.MultiscanOptions.ADAPTER.encodeWithTag(writer, 11, value.multiscan_options)
        if (value.alcohol_compliance_category != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
            10, value.alcohol_compliance_category)
        if (value.has_checkout_redesign_flow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.has_checkout_redesign_flow)
        if (value.should_hide_dob_card != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.should_hide_dob_card)
        if (value.is_virtual_card_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_virtual_card_enabled)
        if (value.is_kroger_connect != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_kroger_connect)
        if (value.has_digital_scales_experience != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.has_digital_scales_experience)
        if (value.has_publix_qr_scan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.has_publix_qr_scan)
        if (value.has_skip_pay != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.has_skip_pay)
        if (value.has_bypass_checkout != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.has_bypass_checkout)
        if (value.has_dynamic_pins != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.has_dynamic_pins)
      }

      // Every local starts at false or null, so absent tags keep those defaults. Nested messages
      // are decoded by their own adapters from the length-delimited bytes under tags 11 and 12. A
      // later occurrence of tag 11 or 12 replaces the earlier decoded instance as a whole. Tags
      // above 12 end up in unknownFields.
      override fun decode(reader: ProtoReader): CheckoutOptions {
        var has_dynamic_pins = false
        var has_bypass_checkout = false
        var has_skip_pay = false
        var has_publix_qr_scan = false
        var has_digital_scales_experience = false
        var is_kroger_connect = false
        var is_virtual_card_enabled = false
        var should_hide_dob_card = false
        var has_checkout_redesign_flow = false
        var alcohol_compliance_category: String? = null
        var multiscan_options: CheckoutOptions.MultiscanOptions? = null
        var shop_to_bag_config: CheckoutOptions.ShopToBagConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> has_dynamic_pins = ProtoAdapter.BOOL.decode(reader)
            2 -> has_bypass_checkout = ProtoAdapter.BOOL.decode(reader)
            3 -> has_skip_pay = ProtoAdapter.BOOL.decode(reader)
            4 -> has_publix_qr_scan = ProtoAdapter.BOOL.decode(reader)
            5 -> has_digital_scales_experience = ProtoAdapter.BOOL.decode(reader)
            6 -> is_kroger_connect = ProtoAdapter.BOOL.decode(reader)
            7 -> is_virtual_card_enabled = ProtoAdapter.BOOL.decode(reader)
            8 -> should_hide_dob_card = ProtoAdapter.BOOL.decode(reader)
            9 -> has_checkout_redesign_flow = ProtoAdapter.BOOL.decode(reader)
            10 -> alcohol_compliance_category = ProtoAdapter.STRING_VALUE.decode(reader)
            11 -> multiscan_options = CheckoutOptions.MultiscanOptions.ADAPTER.decode(reader)
            12 -> shop_to_bag_config = CheckoutOptions.ShopToBagConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is assembled only after the whole input has been read, so it is never
        // observed half-filled.
        return CheckoutOptions(
          has_dynamic_pins = has_dynamic_pins,
          has_bypass_checkout = has_bypass_checkout,
          has_skip_pay = has_skip_pay,
          has_publix_qr_scan = has_publix_qr_scan,
          has_digital_scales_experience = has_digital_scales_experience,
          is_kroger_connect = is_kroger_connect,
          is_virtual_card_enabled = is_virtual_card_enabled,
          should_hide_dob_card = should_hide_dob_card,
          has_checkout_redesign_flow = has_checkout_redesign_flow,
          alcohol_compliance_category = alcohol_compliance_category,
          multiscan_options = multiscan_options,
          shop_to_bag_config = shop_to_bag_config,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into both nested messages through their adapters and passes the wrapped
      // string through STRING_VALUE redaction. The nine booleans are kept, and unknownFields is
      // emptied at this level. Each nested adapter also empties unknownFields inside its own
      // message.
      override fun redact(`value`: CheckoutOptions): CheckoutOptions = value.copy(
        alcohol_compliance_category = value.alcohol_compliance_category?.let(ProtoAdapter.STRING_VALUE::redact),
        multiscan_options = value.multiscan_options?.let(CheckoutOptions.MultiscanOptions.ADAPTER::redact),
        shop_to_bag_config = value.shop_to_bag_config?.let(CheckoutOptions.ShopToBagConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version shared by every instance of the outer message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
