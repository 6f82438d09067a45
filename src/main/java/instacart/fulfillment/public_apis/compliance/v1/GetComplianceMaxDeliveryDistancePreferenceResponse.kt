/*
 * Holds a reply made of an optional title, description, banner, a stepper control and a
 * help-center deeplink, and turns it to and from protobuf bytes. Each of the three nested message
 * classes pairs immutable fields with a companion ADAPTER that sizes, writes (forward or reverse),
 * reads and redacts it. The outer adapter hands the stepper to MaxDistanceStepper.ADAPTER, which
 * in turn hands its config to StepperConfig.ADAPTER. On decode, bytes under tags an adapter does
 * not know are kept in unknownFields; they are written back on encode and count in equals and
 * hashCode.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * title and help_center_deeplink go through the STRING_VALUE wrapper adapter, so null (absent) and
 * "" are different states and both survive a round trip. The three message fields are null when
 * absent. Fields marked OMIT_IDENTITY are left off the wire while they hold their empty value.
 */
class GetComplianceMaxDeliveryDistancePreferenceResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val description: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.compliance.v1.CalloutBanner#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val banner: CalloutBanner? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceResponse${'$'}MaxDistanceStepper#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val stepper: MaxDistanceStepper? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "helpCenterDeeplink",
    schemaIndex = 4,
  )
  val help_center_deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetComplianceMaxDeliveryDistancePreferenceResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; instances are built through the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Stands in for a data class copy: each argument defaults to this instance's value, so
   * copy(title = "x") changes only the title and keeps unknownFields. The adapter's redact relies
   * on it to replace nested fields and clear unknownFields.
   */
  fun copy(
    title: String? = this.title,
    description: IDSText? = this.description,
    banner: CalloutBanner? = this.banner,
    stepper: MaxDistanceStepper? = this.stepper,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): GetComplianceMaxDeliveryDistancePreferenceResponse =
      GetComplianceMaxDeliveryDistancePreferenceResponse(title, description, banner, stepper,
      help_center_deeplink, unknownFields)

  /**
   * unknownFields is compared as well, so two responses with identical fields but different
   * preserved unknown bytes are not equal. Nested messages compare through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetComplianceMaxDeliveryDistancePreferenceResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (banner != other.banner) return false
    if (stepper != other.stepper) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hashCode property comes from Message, and 0 means not yet computed. A hash that
    // really comes out as 0 is simply recomputed on each call and gives the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 plus its hash, with 0 standing for null, over the same
      // fields equals checks, so equal objects hash alike.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      result = result * 37 + (stepper?.hashCode() ?: 0)
      result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed, so a response with just a title prints as
    // GetComplianceMaxDeliveryDistancePreferenceResponse{title=...}. unknownFields never appear.
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    if (banner != null) result += """banner=$banner"""
    if (stepper != null) result += """stepper=$stepper"""
    if (help_center_deeplink != null) result +=
        """help_center_deeplink=$help_center_deeplink"""
    return result.joinToString(prefix="GetComplianceMaxDeliveryDistancePreferenceResponse{",
        separator=", ", postfix="}")
  }

  /**
   * The stepper's proto3 scalars have no null state: title defaults to "", editable and is_on
   * default to false, and only config can be absent.
   */
  class MaxDistanceStepper(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val editable: Boolean = false,
    @field:WireField(
      tag = 3,
      adapter =
          "instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceResponse${'$'}MaxDistanceStepper${'$'}StepperConfig#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val config: StepperConfig? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "isOn",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val is_on: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<MaxDistanceStepper, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Same pattern as the outer copy. MaxDistanceStepper.ADAPTER.redact uses it to swap in a
     * redacted config and empty unknownFields.
     */
    fun copy(
      title: String = this.title,
      editable: Boolean = this.editable,
      config: StepperConfig? = this.config,
      is_on: Boolean = this.is_on,
      unknownFields: ByteString = this.unknownFields,
    ): MaxDistanceStepper = MaxDistanceStepper(title, editable, config, is_on, unknownFields)

    /**
     * Scalars compare by value. config uses StepperConfig.equals, which also weighs that config's
     * own unknownFields.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MaxDistanceStepper) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (editable != other.editable) return false
      if (config != other.config) return false
      if (is_on != other.is_on) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // title is non-null here, so it needs no null fallback, unlike config.
        result = result * 37 + title.hashCode()
        result = result * 37 + editable.hashCode()
        result = result * 37 + (config?.hashCode() ?: 0)
        result = result * 37 + is_on.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      // Unlike the outer toString, every scalar is listed even at its default, and only a null
      // config is left out. title goes through sanitize before being joined.
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """editable=$editable"""
      if (config != null) result += """config=$config"""
      result += """is_on=$is_on"""
      return result.joinToString(prefix="MaxDistanceStepper{", separator=", ", postfix="}")
    }

    /**
     * Holds the stepper's numeric bounds as proto3 floats plus a unit label. No code here checks
     * that min_value <= initial_value <= max_value or that stepper_interval is positive, so any
     * such combination, all zeros included, decodes and encodes as is.
     */
    class StepperConfig(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "initialValue",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val initial_value: Float = 0.0f,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "maxValue",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val max_value: Float = 0.0f,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "minValue",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val min_value: Float = 0.0f,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "stepperInterval",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
      )
      val stepper_interval: Float = 0.0f,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "unitLabel",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
      )
      val unit_label: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<StepperConfig, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Builders are not available in Kotlin")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(
        initial_value: Float = this.initial_value,
        max_value: Float = this.max_value,
        min_value: Float = this.min_value,
        stepper_interval: Float = this.stepper_interval,
        unit_label: String = this.unit_label,
        unknownFields: ByteString = this.unknownFields,
      ): StepperConfig = StepperConfig(initial_value, max_value, min_value, stepper_interval,
      unit_label, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StepperConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (initial_value != other.initial_value) return false
        if (max_value != other.max_value) return false
        if (min_value != other.min_value) return false
        if (stepper_interval != other.stepper_interval) return false
        if (unit_label != other.unit_label) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + initial_value.hashCode()
          result = result * 37 + max_value.hashCode()
          result = result * 37 + min_value.hashCode()
          result = result * 37 + stepper_interval.hashCode()
          result = result * 37 + unit_label.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * All five fields are always listed, zeros included. unit_label passes through sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """initial_value=$initial_value"""
        result += """max_value=$max_value"""
        result += """min_value=$min_value"""
        result += """stepper_interval=$stepper_interval"""
        result += """unit_label=${sanitize(unit_label)}"""
        return result.joinToString(prefix="StepperConfig{", separator=", ", postfix="}")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StepperConfig> = object : ProtoAdapter<StepperConfig>(
          FieldEncoding.LENGTH_DELIMITED, 
          StepperConfig::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceResponse.MaxDistanceStepper.StepperConfig", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/compliance/v1/max_delivery_distance_preference.proto"
        ) {
          // Size is the unknown bytes plus each field that encode will actually write; the checks
          // must mirror encode, or the length prefix written by a parent would not match the
          // bytes. Example: initial_value = 5f, unit_label = "mi", rest zero. The float costs a
          // one-byte key plus four fixed32 bytes (5), the string costs key, length and two bytes
          // (4), so the total is 9.
          override fun encodedSize(value: StepperConfig): Int {
            var size = value.unknownFields.size
            // equals is called rather than ==, and equals treats -0.0f as different from 0.0f, so
            // a negative zero is still written. Only a positive zero is skipped.
            if (!value.initial_value.equals(0.0f)) size += FLOAT.encodedSizeWithTag(1, value.initial_value)
            if (!value.max_value.equals(0.0f)) size += FLOAT.encodedSizeWithTag(2, value.max_value)
            if (!value.min_value.equals(0.0f)) size += FLOAT.encodedSizeWithTag(3, value.min_value)
            if (!value.stepper_interval.equals(0.0f)) size += FLOAT.encodedSizeWithTag(4,
                value.stepper_interval)
            if (value.unit_label != "") size += STRING.encodedSizeWithTag(5, value.unit_label)
            return size
          }

          // Fields go out in ascending tag order with unknownFields appended last, so re-encoding
          // a decoded message places its unrecognised bytes after the known fields.
          override fun encode(writer: ProtoWriter, value: StepperConfig) {
            if (!value.initial_value.equals(0.0f)) FLOAT.encodeWithTag(writer, 1, value.initial_value)
            if (!value.max_value.equals(0.0f)) FLOAT.encodeWithTag(writer, 2, value.max_value)
            if (!value.min_value.equals(0.0f)) FLOAT.encodeWithTag(writer, 3, value.min_value)
            if (!value.stepper_interval.equals(0.0f)) FLOAT.encodeWithTag(writer, 4, value.stepper_interval)
            if (value.unit_label != "") STRING.encodeWithTag(writer, 5, value.unit_label)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer from the end backwards. The steps therefore run in
          // mirror order, unknownFields first and then tags 5 down to 1, to yield the same byte
          // layout as the forward encode.
          override fun encode(writer: ReverseProtoWriter, value: StepperConfig) {
            writer.writeBytes(value.unknownFields)
            if (value.unit_label != "") STRING.encodeWithTag(writer, 5, value.unit_label)
            if (!value.stepper_interval.equals(0.0f)) FLOAT.encodeWithTag(writer, 4, value.stepper_interval)
            if (!value.min_value.equals(0.0f)) FLOAT.encodeWithTag(writer, 3, value.min_value)
            if (!value.max_value.equals(0.0f)) FLOAT.encodeWithTag(writer, 2, value.max_value)
            if (!value.initial_value.equals(0.0f)) FLOAT.encodeWithTag(writer, 1, value.initial_value)
          }

          // Locals start at the proto3 defaults, so any tag absent from the input leaves 0.0f or
          // "". A tag seen more than once keeps its last value.
          override fun decode(reader: ProtoReader): StepperConfig {
            var initial_value = 0.0f
            var max_value = 0.0f
            var min_value = 0.0f
            var stepper_interval = 0.0f
            var unit_label = ""
            // forEachTag runs the block once per tag read. It returns the bytes gathered by
            // readUnknownField for tags other than 1–5, which become the new message's
            // unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> initial_value = FLOAT.decode(reader)
                2 -> max_value = FLOAT.decode(reader)
                3 -> min_value = FLOAT.decode(reader)
                4 -> stepper_interval = FLOAT.decode(reader)
                5 -> unit_label = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StepperConfig(
              initial_value = initial_value,
              max_value = max_value,
              min_value = min_value,
              stepper_interval = stepper_interval,
              unit_label = unit_label,
              unknownFields = unknownFields
            )
          }

          // No StepperConfig field is treated as sensitive here, so redaction only drops the
          // unknown bytes and keeps every value.
          override fun redact(value: StepperConfig): StepperConfig = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serial version for the Java serialization that Message instances support.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MaxDistanceStepper> = object : ProtoAdapter<MaxDistanceStepper>(
        FieldEncoding.LENGTH_DELIMITED, 
        MaxDistanceStepper::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceResponse.MaxDistanceStepper", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/compliance/v1/max_delivery_distance_preference.proto"
      ) {
        // Example: title "", editable true, config null, is_on false. Only tag 2 counts: one key
        // byte plus one byte for true, so the size is 2 plus any unknown bytes. A present config
        // adds its key, a length prefix and StepperConfig.ADAPTER's own encodedSize.
        override fun encodedSize(value: MaxDistanceStepper): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += STRING.encodedSizeWithTag(1, value.title)
          if (value.editable != false) size += BOOL.encodedSizeWithTag(2, value.editable)
          if (value.config != null) size +=
              StepperConfig.ADAPTER.encodedSizeWithTag(3, value.config)
          if (value.is_on != false) size += BOOL.encodedSizeWithTag(4, value.is_on)
          return size
        }

        override fun encode(writer: ProtoWriter, value: MaxDistanceStepper) {
          if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
          if (value.editable != false) BOOL.encodeWithTag(writer, 2, value.editable)
          // config is written whenever it is non-null, even if every field inside it is zero. It
          // then appears as an empty length-delimited entry and decodes back to a non-null
          // StepperConfig of zeros.
          if (value.config != null) StepperConfig.ADAPTER.encodeWithTag(writer, 3, value.config)
          if (value.is_on != false) BOOL.encodeWithTag(writer, 4, value.is_on)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror order for the reverse writer, as in StepperConfig's adapter, so both encode paths
        // produce identical bytes.
        override fun encode(writer: ReverseProtoWriter, value: MaxDistanceStepper) {
          writer.writeBytes(value.unknownFields)
          if (value.is_on != false) BOOL.encodeWithTag(writer, 4, value.is_on)
          if (value.config != null) StepperConfig.ADAPTER.encodeWithTag(writer, 3, value.config)
          if (value.editable != false) BOOL.encodeWithTag(writer, 2, value.editable)
          if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
        }

        // Locals match the constructor defaults, so an empty input yields title "", both flags
        // false and config null. A second tag 3 entry replaces the config decoded from the first.
        override fun decode(reader: ProtoReader): MaxDistanceStepper {
          var title = ""
          var editable = false
          var config: StepperConfig? = null
          var is_on = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = STRING.decode(reader)
              2 -> editable = BOOL.decode(reader)
              3 -> config = StepperConfig.ADAPTER.decode(reader)
              4 -> is_on = BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MaxDistanceStepper(
            title = title,
            editable = editable,
            config = config,
            is_on = is_on,
            unknownFields = unknownFields
          )
        }

        // Keeps title, editable and is_on unchanged, runs config through StepperConfig's redact
        // when present, and clears unknownFields.
        override fun redact(value: MaxDistanceStepper): MaxDistanceStepper = value.copy(
          config = value.config?.let(StepperConfig.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetComplianceMaxDeliveryDistancePreferenceResponse> = object :
        ProtoAdapter<GetComplianceMaxDeliveryDistancePreferenceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetComplianceMaxDeliveryDistancePreferenceResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/compliance/v1/max_delivery_distance_preference.proto"
    ) {
      // Presence, not value, decides here. A title of "" is non-null, so it is still counted and
      // written inside its wrapper, whereas the stepper's empty title is skipped. Each nested
      // message adds its key, a length prefix and its adapter's own size.
      override fun encodedSize(value: GetComplianceMaxDeliveryDistancePreferenceResponse): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += STRING_VALUE.encodedSizeWithTag(1, value.title)
        if (value.description != null) size +=
            IDSText.ADAPTER.encodedSizeWithTag(2, value.description)
        if (value.banner != null) size += CalloutBanner.ADAPTER.encodedSizeWithTag(3, value.banner)
        if (value.stepper != null) size += MaxDistanceStepper.ADAPTER.encodedSizeWithTag(4,
            value.stepper)
        if (value.help_center_deeplink != null) size +=
            STRING_VALUE.encodedSizeWithTag(5, value.help_center_deeplink)
        return size
      }

      // Tags 1 to 5 in order, then the unknown bytes; each condition must match its line in
      // encodedSize.
      override fun encode(writer: ProtoWriter, value: GetComplianceMaxDeliveryDistancePreferenceResponse) {
        if (value.title != null) STRING_VALUE.encodeWithTag(writer, 1, value.title)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
        if (value.banner != null) CalloutBanner.ADAPTER.encodeWithTag(writer, 3, value.banner)
        if (value.stepper != null) MaxDistanceStepper.ADAPTER.encodeWithTag(writer, 4, value.stepper)
        if (value.help_center_deeplink != null) STRING_VALUE.encodeWithTag(writer, 5,
            value.help_center_deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // Same fields as the forward encode but reversed, with unknownFields first, because the
      // reverse writer prepends.
      override fun encode(writer: ReverseProtoWriter, value: GetComplianceMaxDeliveryDistancePreferenceResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.help_center_deeplink != null) STRING_VALUE.encodeWithTag(writer, 5,
            value.help_center_deeplink)
        if (value.stepper != null) MaxDistanceStepper.ADAPTER.encodeWithTag(writer, 4, value.stepper)
        if (value.banner != null) CalloutBanner.ADAPTER.encodeWithTag(writer, 3, value.banner)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
        if (value.title != null) STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      // All five fields start null, so an empty input decodes to a response equal to
      // GetComplianceMaxDeliveryDistancePreferenceResponse() with empty unknownFields.
      override fun decode(reader: ProtoReader): 
          GetComplianceMaxDeliveryDistancePreferenceResponse {
        var title: String? = null
        var description: IDSText? = null
        var banner: CalloutBanner? = null
        var stepper: MaxDistanceStepper? = null
        var help_center_deeplink: String? = null
        // Each known tag delegates to its field's adapter, which consumes that entry's bytes; a
        // repeated message tag replaces the earlier value. Other tags are collected as unknown
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = STRING_VALUE.decode(reader)
            2 -> description = IDSText.ADAPTER.decode(reader)
            3 -> banner = CalloutBanner.ADAPTER.decode(reader)
            4 -> stepper = MaxDistanceStepper.ADAPTER.decode(reader)
            5 -> help_center_deeplink = STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetComplianceMaxDeliveryDistancePreferenceResponse(
          title = title,
          description = description,
          banner = banner,
          stepper = stepper,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Every present field passes through its own adapter's redact, including the two wrapper
      // strings, and nested messages are redacted recursively. Null fields stay null,
      // unknownFields is cleared, and what each adapter changes is up to that adapter.
      override fun redact(value: GetComplianceMaxDeliveryDistancePreferenceResponse): 
          GetComplianceMaxDeliveryDistancePreferenceResponse = value.copy(
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        description = value.description?.let(IDSText.ADAPTER::redact),
        banner = value.banner?.let(CalloutBanner.ADAPTER::redact),
        stepper = value.stepper?.let(MaxDistanceStepper.ADAPTER::redact),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
