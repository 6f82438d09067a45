/*
 * Defines a proto3 message for a form validation rule: a rule type, optional threshold parameters
 * in the validation_parameters oneof, at most one of two fail-message sheets in the fail_message
 * oneof, and a repeated list of fail-message parameters. Each message class holds only read-only
 * fields. Its companion ADAPTER does all size computation, encoding, decoding and redaction for
 * it, calling the nested classes' adapters for their fields. Tags that decode does not recognise
 * are kept as unknownFields bytes and written back out on encode. Builders are disabled, so copy
 * is the way to make a changed instance, and it runs the constructor checks again.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.actionable_subjects.v1.ConfirmationSheetData
import okio.ByteString

/**
 * Top-level rule message. The constructor defaults build an empty rule with type UNKNOWN, no
 * parameters, no sheet and no fail-message parameters. The init block enforces the fail_message
 * oneof, so every construction path, including decode and copy, must pass at most one sheet.
 */
public class FormValidationRule(
  type: FormValidationRuleType = FormValidationRuleType.FORM_VALIDATION_RULE_TYPE_UNKNOWN,
  within_thresholds_validation_parameters: WithinThresholdsValidationParameters? = null,
  confirmation_sheet: ConfirmationSheetData? = null,
  info_sheet: InfoSheet? = null,
  fail_message_parameters: List<FailMessageParameter> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FormValidationRule, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 2 with OMIT_IDENTITY: the identity value FORM_VALIDATION_RULE_TYPE_UNKNOWN (0) is never
   * written. When the field is absent, decode leaves the type at UNKNOWN.
   */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule${'$'}FormValidationRuleType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: FormValidationRuleType = type

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule${'$'}WithinThresholdsValidationParameters#ADAPTER",
    jsonName = "withinThresholdsValidationParameters",
    oneofName = "validation_parameters",
    schemaIndex = 1,
  )
  /**
   * Tag 5 is the only member of the validation_parameters oneof, so no constructor check is needed
   * for it. Null means the field is absent and is not encoded.
   */
  public val within_thresholds_validation_parameters: WithinThresholdsValidationParameters? =
      within_thresholds_validation_parameters

  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.ConfirmationSheetData#ADAPTER",
    jsonName = "confirmationSheet",
    oneofName = "fail_message",
    schemaIndex = 2,
  )
  /**
   * Tag 3, one branch of the fail_message oneof together with info_sheet. The init block rejects
   * an instance where both are set.
   */
  public val confirmation_sheet: ConfirmationSheetData? = confirmation_sheet

  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.InfoSheet#ADAPTER",
    jsonName = "infoSheet",
    oneofName = "fail_message",
    schemaIndex = 3,
  )
  /**
   * Tag 4, the other fail_message branch. It is mutually exclusive with confirmation_sheet.
   */
  public val info_sheet: InfoSheet? = info_sheet

  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule${'$'}FailMessageParameter#ADAPTER",
    jsonName = "failMessageParameters",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  /**
   * Repeated tag 7. Decode appends elements in wire order, and an empty list writes no bytes.
   */
  public val fail_message_parameters: List<FailMessageParameter> =
      immutableCopyOf("fail_message_parameters", fail_message_parameters)

  init {
    // countNonNull counts the arguments that are non-null. With both sheets set it returns 2, and
    // require throws IllegalArgumentException with the message below.
    require(countNonNull(confirmation_sheet, info_sheet) <= 1) {
      "At most one of confirmation_sheet, info_sheet may be non-null"
    }
  }

  // Builders are not generated for this message.
  @Deprecated(
    message = "Builders are only available in a javaInterop build",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden deprecation keeps Kotlin callers from calling this at all. Any call that still reaches
   * it, for example by reflection, throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, and the new instance goes through the
   * constructor again. To switch sheets, clear the old one in the same call, e.g.
   * copy(confirmation_sheet = null, info_sheet = s); setting only info_sheet would fail the oneof
   * check.
   */
  public fun copy(
    type: FormValidationRuleType = this.type,
    within_thresholds_validation_parameters: WithinThresholdsValidationParameters? =
        this.within_thresholds_validation_parameters,
    confirmation_sheet: ConfirmationSheetData? = this.confirmation_sheet,
    info_sheet: InfoSheet? = this.info_sheet,
    fail_message_parameters: List<FailMessageParameter> = this.fail_message_parameters,
    unknownFields: ByteString = this.unknownFields
  ): FormValidationRule = FormValidationRule(type, within_thresholds_validation_parameters,
      confirmation_sheet, info_sheet, fail_message_parameters, unknownFields)

  /**
   * unknownFields is compared first, so two rules with identical known fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FormValidationRule) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (within_thresholds_validation_parameters !=
        other.within_thresholds_validation_parameters) return false
    if (confirmation_sheet != other.confirmation_sheet) return false
    if (info_sheet != other.info_sheet) return false
    if (fail_message_parameters != other.fail_message_parameters) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose combined hash is exactly 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the next field's hash, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (within_thresholds_validation_parameters?.hashCode() ?: 0)
      result = result * 37 + (confirmation_sheet?.hashCode() ?: 0)
      result = result * 37 + (info_sheet?.hashCode() ?: 0)
      result = result * 37 + fail_message_parameters.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * type is always printed. Nullable fields appear only when non-null and the list only when
   * non-empty, and unknownFields never appear. A default instance prints
   * FormValidationRule{type=FORM_VALIDATION_RULE_TYPE_UNKNOWN}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    if (within_thresholds_validation_parameters != null) {
      result +=
          """within_thresholds_validation_parameters=$within_thresholds_validation_parameters"""
    }
    if (confirmation_sheet != null) result += """confirmation_sheet=$confirmation_sheet"""
    if (info_sheet != null) result += """info_sheet=$info_sheet"""
    if (fail_message_parameters.isNotEmpty()) result +=
        """fail_message_parameters=$fail_message_parameters"""
    return result.joinToString(prefix = "FormValidationRule{", separator = ", ", postfix = "}")
  }

  /**
   * Holds two optional bounds carried as Int64Value wrappers (INT64_VALUE). A null bound is left
   * off the wire, while 0 is still written as a present wrapper, so null and 0 stay distinct after
   * a round trip.
   */
  public class WithinThresholdsValidationParameters(
    max_threshold: Long? = null,
    min_threshold: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<WithinThresholdsValidationParameters, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "maxThreshold",
      schemaIndex = 0,
    )
    public val max_threshold: Long? = max_threshold

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "minThreshold",
      schemaIndex = 1,
    )
    public val min_threshold: Long? = min_threshold

    @Deprecated(
      message = "Builders are only available in a javaInterop build",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      max_threshold: Long? = this.max_threshold,
      min_threshold: Long? = this.min_threshold,
      unknownFields: ByteString = this.unknownFields
    ): WithinThresholdsValidationParameters =
        WithinThresholdsValidationParameters(max_threshold, min_threshold, unknownFields)

    /**
     * Equal only when unknown bytes and both bounds match. A null bound never equals a bound of 0.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is WithinThresholdsValidationParameters) return false
      if (unknownFields != other.unknownFields) return false
      if (max_threshold != other.max_threshold) return false
      if (min_threshold != other.min_threshold) return false
      return true
    }

    /**
     * Uses the same cached, zero-means-unset scheme as the outer hashCode, with null bounds
     * counting as 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (max_threshold?.hashCode() ?: 0)
        result = result * 37 + (min_threshold?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only non-null bounds are listed. With both null the output is
     * WithinThresholdsValidationParameters{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (max_threshold != null) result += """max_threshold=$max_threshold"""
      if (min_threshold != null) result += """min_threshold=$min_threshold"""
      return result.joinToString(prefix =
          "WithinThresholdsValidationParameters{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<WithinThresholdsValidationParameters> =
          object : ProtoAdapter<WithinThresholdsValidationParameters>(
        FieldEncoding.LENGTH_DELIMITED, 
        WithinThresholdsValidationParameters::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule.WithinThresholdsValidationParameters", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
      ) {
        // The size is the preserved unknown bytes plus each present bound's tagged wrapper size. A
        // null bound adds nothing, so an empty instance with no unknown bytes has size 0.
        override fun encodedSize(value: WithinThresholdsValidationParameters): Int {
          var size = value.unknownFields.size
          if (value.max_threshold != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
              value.max_threshold)
          if (value.min_threshold != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
              value.min_threshold)
          return size
        }

        // The forward writer emits tag 1, then tag 2, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: WithinThresholdsValidationParameters) {
          if (value.max_threshold != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
              value.max_threshold)
          if (value.min_threshold != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
              value.min_threshold)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end, so fields are written in the opposite
        // order. The finished bytes match the forward encoder: max, min, then unknown bytes.
        override fun encode(writer: ReverseProtoWriter,
            value: WithinThresholdsValidationParameters) {
          writer.writeBytes(value.unknownFields)
          if (value.min_threshold != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
              value.min_threshold)
          if (value.max_threshold != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
              value.max_threshold)
        }

        // forEachTag reads each field and returns the bytes collected by readUnknownField. If a
        // tag repeats, the later value overwrites the earlier one.
        override fun decode(reader: ProtoReader): WithinThresholdsValidationParameters {
          var max_threshold: Long? = null
          var min_threshold: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> max_threshold = ProtoAdapter.INT64_VALUE.decode(reader)
              2 -> min_threshold = ProtoAdapter.INT64_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return WithinThresholdsValidationParameters(
            max_threshold = max_threshold,
            min_threshold = min_threshold,
            unknownFields = unknownFields
          )
        }

        // Each present bound is passed through INT64_VALUE.redact, and the unknown bytes are
        // always dropped.
        override fun redact(value: WithinThresholdsValidationParameters):
            WithinThresholdsValidationParameters = value.copy(
          max_threshold = value.max_threshold?.let(ProtoAdapter.INT64_VALUE::redact),
          min_threshold = value.min_threshold?.let(ProtoAdapter.INT64_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One fail-message parameter: a source enum and a placeholder string. Both use OMIT_IDENTITY, so
   * PARAMETER_SOURCE_UNKNOWN and "" are the defaults and are not written.
   */
  public class FailMessageParameter(
    parameter_source: ParameterSource = ParameterSource.PARAMETER_SOURCE_UNKNOWN,
    placeholder_text: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FailMessageParameter, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule${'$'}FailMessageParameter${'$'}ParameterSource#ADAPTER",
      jsonName = "parameterSource",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val parameter_source: ParameterSource = parameter_source

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "placeholderText",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val placeholder_text: String = placeholder_text

    @Deprecated(
      message = "Builders are only available in a javaInterop build",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      parameter_source: ParameterSource = this.parameter_source,
      placeholder_text: String = this.placeholder_text,
      unknownFields: ByteString = this.unknownFields
    ): FailMessageParameter = FailMessageParameter(parameter_source, placeholder_text, unknownFields)

    /**
     * Compares unknown bytes, then source, then placeholder text.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FailMessageParameter) return false
      if (unknownFields != other.unknownFields) return false
      if (parameter_source != other.parameter_source) return false
      if (placeholder_text != other.placeholder_text) return false
      return true
    }

    /**
     * Uses the same cached hash scheme. Neither field is nullable, so no null fallback is needed.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + parameter_source.hashCode()
        result = result * 37 + placeholder_text.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Both fields are always printed, even at their defaults. Only the string goes through
     * sanitize before it is joined.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """parameter_source=$parameter_source"""
      result += """placeholder_text=${sanitize(placeholder_text)}"""
      return result.joinToString(prefix = "FailMessageParameter{", separator = ", ", postfix = "}")
    }

    /**
     * value is the number written on the wire for each constant.
     */
    public enum class ParameterSource(
      override val `value`: Int
    ) : WireEnum {
      PARAMETER_SOURCE_UNKNOWN(0),
      PARAMETER_SOURCE_INPUT_VALUE(1),
      ;

      public companion object {
        /**
         * An EnumAdapter with PARAMETER_SOURCE_UNKNOWN as the identity constant. When fromValue
         * returns null for a number, decoding raises EnumConstantNotFoundException, which the
         * message decoder catches.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ParameterSource> = object : EnumAdapter<ParameterSource>(
          ParameterSource::class, 
          PROTO_3, 
          PARAMETER_SOURCE_UNKNOWN
        ) {
          override fun fromValue(`value`: Int): ParameterSource? = ParameterSource.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ParameterSource? = when (value) {
          0 -> PARAMETER_SOURCE_UNKNOWN
          1 -> PARAMETER_SOURCE_INPUT_VALUE
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FailMessageParameter> = object :
          ProtoAdapter<FailMessageParameter>(
        FieldEncoding.LENGTH_DELIMITED, 
        FailMessageParameter::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule.FailMessageParameter", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
      ) {
        // Fields at their defaults add no bytes. A default parameter with no unknown bytes has
        // size 0, and a placeholder of "x" with source INPUT_VALUE adds two tagged fields.
        override fun encodedSize(value: FailMessageParameter): Int {
          var size = value.unknownFields.size
          if (value.parameter_source != FormValidationRule.FailMessageParameter.ParameterSource.PARAMETER_SOURCE_UNKNOWN) size += FormValidationRule.FailMessageParameter.ParameterSource.ADAPTER.encodedSizeWithTag(1,
              value.parameter_source)
          if (value.placeholder_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placeholder_text)
          return size
        }

        // Writes tag 1 and then tag 2, each only when it is not the default, and the unknown bytes
        // last.
        override fun encode(writer: ProtoWriter, value: FailMessageParameter) {
          if (value.parameter_source != FormValidationRule.FailMessageParameter.ParameterSource.PARAMETER_SOURCE_UNKNOWN) FormValidationRule.FailMessageParameter.ParameterSource.ADAPTER.encodeWithTag(writer,
              1, value.parameter_source)
          if (value.placeholder_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.placeholder_text)
          writer.writeBytes(value.unknownFields)
        }

        // Writes in mirror order so that the reversed output has the same layout as the forward
        // encoder.
        override fun encode(writer: ReverseProtoWriter, value: FailMessageParameter) {
          writer.writeBytes(value.unknownFields)
          if (value.placeholder_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.placeholder_text)
          if (value.parameter_source != FormValidationRule.FailMessageParameter.ParameterSource.PARAMETER_SOURCE_UNKNOWN) FormValidationRule.FailMessageParameter.ParameterSource.ADAPTER.encodeWithTag(writer,
              1, value.parameter_source)
        }

        // Locals start at the proto3 defaults, so absent tags leave UNKNOWN and "".
        override fun decode(reader: ProtoReader): FailMessageParameter {
          var parameter_source: ParameterSource =
              FormValidationRule.FailMessageParameter.ParameterSource.PARAMETER_SOURCE_UNKNOWN
          var placeholder_text: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognised enum number, e.g. 9, is stored as an unknown varint under tag 1
              // instead of failing the decode. The field keeps its previous value, and re-encoding
              // writes the 9 back through unknownFields.
              1 -> try {
                parameter_source =
                    FormValidationRule.FailMessageParameter.ParameterSource.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> placeholder_text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FailMessageParameter(
            parameter_source = parameter_source,
            placeholder_text = placeholder_text,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are removed. The source and placeholder text are kept as they
        // are.
        override fun redact(value: FailMessageParameter): FailMessageParameter =
            value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Rule kinds numbered 0 through 4. Value 0 is the identity and is omitted on the wire.
   */
  public enum class FormValidationRuleType(
    override val `value`: Int
  ) : WireEnum {
    FORM_VALIDATION_RULE_TYPE_UNKNOWN(0),
    FORM_VALIDATION_RULE_TYPE_NOT_ALL_ZERO(1),
    FORM_VALIDATION_RULE_TYPE_UPLOAD_ROWS_NOT_EMPTY(2),
    FORM_VALIDATION_RULE_TYPE_ALL_INTEGERS_WITHIN_THRESHOLDS(3),
    FORM_VALIDATION_RULE_TYPE_NOT_ZERO(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FormValidationRuleType> = object :
          EnumAdapter<FormValidationRuleType>(
        FormValidationRuleType::class, 
        PROTO_3, 
        FORM_VALIDATION_RULE_TYPE_UNKNOWN
      ) {
        // Delegates to the companion fromValue. Its null result is what causes the enum-not-found
        // path in decode.
        override fun fromValue(`value`: Int): FormValidationRuleType? =
            FormValidationRuleType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): FormValidationRuleType? = when (value) {
        0 -> FORM_VALIDATION_RULE_TYPE_UNKNOWN
        1 -> FORM_VALIDATION_RULE_TYPE_NOT_ALL_ZERO
        2 -> FORM_VALIDATION_RULE_TYPE_UPLOAD_ROWS_NOT_EMPTY
        3 -> FORM_VALIDATION_RULE_TYPE_ALL_INTEGERS_WITHIN_THRESHOLDS
        4 -> FORM_VALIDATION_RULE_TYPE_NOT_ZERO
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FormValidationRule> = object : ProtoAdapter<FormValidationRule>(
      FieldEncoding.LENGTH_DELIMITED, 
      FormValidationRule::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // type adds bytes only when it is not UNKNOWN. The nested message adapters are given
      // nullable values, and a null adds nothing. The repeated adapter sums each element with its
      // tag 7 prefix, and an empty list adds 0.
      override fun encodedSize(value: FormValidationRule): Int {
        var size = value.unknownFields.size
        if (value.type != FormValidationRule.FormValidationRuleType.FORM_VALIDATION_RULE_TYPE_UNKNOWN) size += FormValidationRule.FormValidationRuleType.ADAPTER.encodedSizeWithTag(2,
            value.type)
        size += FormValidationRule.WithinThresholdsValidationParameters.ADAPTER.encodedSizeWithTag(5,
            value.within_thresholds_validation_parameters)
        size += ConfirmationSheetData.ADAPTER.encodedSizeWithTag(3, value.confirmation_sheet)
        size += InfoSheet.ADAPTER.encodedSizeWithTag(4, value.info_sheet)
        size +=
            FormValidationRule.FailMessageParameter.ADAPTER.asRepeated().encodedSizeWithTag(7, value.fail_message_parameters)
        return size
      }

      // The write order is type (2), the list (7), the parameters (5), the sheets (3, 4), and then
      // the unknown bytes. Null nested values and an empty list write nothing.
      override fun encode(writer: ProtoWriter, value: FormValidationRule) {
        if (value.type != FormValidationRule.FormValidationRuleType.FORM_VALIDATION_RULE_TYPE_UNKNOWN) FormValidationRule.FormValidationRuleType.ADAPTER.encodeWithTag(writer,
            2, value.type)
        FormValidationRule.FailMessageParameter.ADAPTER.asRepeated().encodeWithTag(writer, 7,
            value.fail_message_parameters)
        FormValidationRule.WithinThresholdsValidationParameters.ADAPTER.encodeWithTag(writer, 5,
            value.within_thresholds_validation_parameters)
        ConfirmationSheetData.ADAPTER.encodeWithTag(writer, 3, value.confirmation_sheet)
        InfoSheet.ADAPTER.encodeWithTag(writer, 4, value.info_sheet)
        writer.writeBytes(value.unknownFields)
      }

      // This is the exact mirror of the forward encode order, so both writers produce identical
      // bytes.
      override fun encode(writer: ReverseProtoWriter, value: FormValidationRule) {
        writer.writeBytes(value.unknownFields)
        InfoSheet.ADAPTER.encodeWithTag(writer, 4, value.info_sheet)
        ConfirmationSheetData.ADAPTER.encodeWithTag(writer, 3, value.confirmation_sheet)
        FormValidationRule.WithinThresholdsValidationParameters.ADAPTER.encodeWithTag(writer, 5,
            value.within_thresholds_validation_parameters)
        FormValidationRule.FailMessageParameter.ADAPTER.asRepeated().encodeWithTag(writer, 7,
            value.fail_message_parameters)
        if (value.type != FormValidationRule.FormValidationRuleType.FORM_VALIDATION_RULE_TYPE_UNKNOWN) FormValidationRule.FormValidationRuleType.ADAPTER.encodeWithTag(writer,
            2, value.type)
      }

      // Locals start empty or at their defaults, and the constructor runs after every tag has been
      // read. A payload carrying both tag 3 and tag 4 sets both sheets, so the init check throws
      // IllegalArgumentException from decode.
      override fun decode(reader: ProtoReader): FormValidationRule {
        var type: FormValidationRule.FormValidationRuleType =
            FormValidationRule.FormValidationRuleType.FORM_VALIDATION_RULE_TYPE_UNKNOWN
        var within_thresholds_validation_parameters:
            FormValidationRule.WithinThresholdsValidationParameters? = null
        var confirmation_sheet: ConfirmationSheetData? = null
        var info_sheet: InfoSheet? = null
        val fail_message_parameters = mutableListOf<FormValidationRule.FailMessageParameter>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Works like the nested enum handling: an unknown type number is kept in
            // unknownFields, and type stays at its previous value.
            2 -> try {
              type =
                  FormValidationRule.FormValidationRuleType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> confirmation_sheet = ConfirmationSheetData.ADAPTER.decode(reader)
            4 -> info_sheet = InfoSheet.ADAPTER.decode(reader)
            5 -> within_thresholds_validation_parameters =
                FormValidationRule.WithinThresholdsValidationParameters.ADAPTER.decode(reader)
            // Each tag 7 occurrence decodes one element and appends it, so the list keeps wire
            // order.
            7 -> fail_message_parameters.add(FormValidationRule.FailMessageParameter.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FormValidationRule(
          type = type,
          within_thresholds_validation_parameters = within_thresholds_validation_parameters,
          confirmation_sheet = confirmation_sheet,
          info_sheet = info_sheet,
          fail_message_parameters = fail_message_parameters,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, and list elements are redacted
      // one by one. The unknown bytes are cleared, and type is copied unchanged. The result goes
      // through the constructor, so the oneof check applies again.
      override fun redact(value: FormValidationRule): FormValidationRule = value.copy(
        within_thresholds_validation_parameters =
            value.within_thresholds_validation_parameters?.let(FormValidationRule.WithinThresholdsValidationParameters.ADAPTER::redact),
        confirmation_sheet = value.confirmation_sheet?.let(ConfirmationSheetData.ADAPTER::redact),
        info_sheet = value.info_sheet?.let(InfoSheet.ADAPTER::redact),
        fail_message_parameters = value.fail_message_parameters.redactElements(FormValidationRule.FailMessageParameter.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
