/*
 * Models a protobuf response that lists validation outcomes for partner action results, and uses
 * Wire adapters to size, encode, decode and redact it. The messages nest four levels deep: the
 * response holds ValidatePartnerActionResult items, each item holds an id and an optional
 * PartnerActionValidationResult, that holds a oneof whose only case is image, and the image case
 * holds a message and a severity enum. Each level's companion ADAPTER handles its own fields and
 * hands nested messages to the next level's ADAPTER, so encoding and decoding recurse down this
 * chain. Every message also carries unknownFields, which hold the bytes of unrecognized tags kept
 * on decode and written back on encode, and these count toward equality and hashing.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The order of results is the wire order, since decode appends each tag 1 occurrence as it is
 * read.
 */
class ValidatePartnerActionResultResponse(
  results: List<ValidatePartnerActionResult> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ValidatePartnerActionResultResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated message field, so each element is written as its own tag 1 record with a length
   * prefix, and an empty list writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultResponse${'$'}ValidatePartnerActionResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf copies the caller's list into an unmodifiable one, so later changes to the
   * list that was passed in do not reach this message.
   */
  val results: List<ValidatePartnerActionResult> = immutableCopyOf("results", results)

  /**
   * Calling newBuilder here always throws, so callers derive changed values through copy instead.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new message and leaves this one untouched, and unknownFields carry over unless
   * replaced.
   */
  fun copy(results: List<ValidatePartnerActionResult> = this.results, unknownFields: ByteString =
      this.unknownFields): ValidatePartnerActionResultResponse = ValidatePartnerActionResultResponse(results,
      unknownFields)

  /**
   * unknownFields take part in equality, so two responses with equal results still differ if only
   * one kept unrecognized tags from decoding.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValidatePartnerActionResultResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a hash that
   * happens to be 0 is recomputed on every call. With an unknownFields hash of u and a results
   * hash of r, the value is u*37 + r.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty results are left out, so a default response prints as
   * ValidatePartnerActionResultResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "ValidatePartnerActionResultResponse{", separator = ", ", postfix
        = "}")
  }

  /**
   * Both fields use OMIT_IDENTITY, so an id of 0 or a null validation_result is left off the wire,
   * and decoding gives back those same defaults.
   */
  class ValidatePartnerActionResult(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "taskActionResultId",
      schemaIndex = 0,
    )
    val task_action_result_id: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultResponse${'$'}ValidatePartnerActionResult${'$'}PartnerActionValidationResult#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "validationResult",
      schemaIndex = 1,
    )
    val validation_result: PartnerActionValidationResult? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ValidatePartnerActionResult, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      task_action_result_id: Long = this.task_action_result_id,
      validation_result: PartnerActionValidationResult? = this.validation_result,
      unknownFields: ByteString = this.unknownFields,
    ): ValidatePartnerActionResult = ValidatePartnerActionResult(task_action_result_id,
        validation_result, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ValidatePartnerActionResult) return false
      if (unknownFields != other.unknownFields) return false
      if (task_action_result_id != other.task_action_result_id) return false
      if (validation_result != other.validation_result) return false
      return true
    }

    /**
     * Uses the same caching scheme as the outer hashCode, and a null validation_result counts as 0
     * in the combine.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + task_action_result_id.hashCode()
        result = result * 37 + (validation_result?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The id is always printed, even when it is 0, while validation_result appears only when it
      // is non-null.
      result += """task_action_result_id=$task_action_result_id"""
      if (validation_result != null) result +=
          """validation_result=$validation_result"""
      return result.joinToString(prefix = "ValidatePartnerActionResult{", separator = ", ", postfix
          = "}")
    }

    /**
     * Wraps the oneof named type, whose single member is image, so a null image means no case is
     * set.
     */
    class PartnerActionValidationResult(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultResponse${'$'}ValidatePartnerActionResult${'$'}PartnerActionValidationResult${'$'}PartnerActionImageValidationResult#ADAPTER",
        oneofName = "type",
        schemaIndex = 0,
      )
      val image: PartnerActionImageValidationResult? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<PartnerActionValidationResult, Nothing>(ADAPTER, unknownFields) {
      @Deprecated("Builders are deprecated and only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(image: PartnerActionImageValidationResult? = this.image, unknownFields: ByteString =
          this.unknownFields): PartnerActionValidationResult =
          PartnerActionValidationResult(image, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PartnerActionValidationResult) return false
        if (unknownFields != other.unknownFields) return false
        if (image != other.image) return false
        return true
      }

      /**
       * Uses the same cached hash as the other levels, and a null image adds 0.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (image?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (image != null) result += """image=$image"""
        return result.joinToString(prefix = "PartnerActionValidationResult{", separator = ", ",
            postfix = "}")
      }

      /**
       * message uses the StringValue wrapper adapter, so its absence is kept as null rather than
       * replaced by a default. severity defaults to the constant with wire number 0.
       */
      class PartnerActionImageValidationResult(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          schemaIndex = 0,
        )
        val message: String? = null,
        @field:WireField(
          tag = 2,
          adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultResponse${'$'}ValidatePartnerActionResult${'$'}PartnerActionValidationResult${'$'}PartnerActionImageValidationResult${'$'}PartnerActionValidationSeverityType#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        val severity: PartnerActionValidationSeverityType =
            PartnerActionValidationSeverityType.PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<PartnerActionImageValidationResult, Nothing>(ADAPTER, unknownFields) {
        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
          message: String? = this.message,
          severity: PartnerActionValidationSeverityType = this.severity,
          unknownFields: ByteString = this.unknownFields,
        ): PartnerActionImageValidationResult = PartnerActionImageValidationResult(message,
            severity, unknownFields)

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is PartnerActionImageValidationResult) return false
          if (unknownFields != other.unknownFields) return false
          if (message != other.message) return false
          if (severity != other.severity) return false
          return true
        }

        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (message?.hashCode() ?: 0)
            result = result * 37 + severity.hashCode()
            super.hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          if (message != null) result += """message=$message"""
          // severity is printed even at its default, unlike message, which is printed only when it
          // is non-null.
          result += """severity=$severity"""
          return result.joinToString(prefix = "PartnerActionImageValidationResult{", separator =
              ", ", postfix = "}")
        }

        /**
         * In this proto3 enum, value is the wire number, and the constant at 0 is the default that
         * the image adapter skips when encoding.
         */
        enum class PartnerActionValidationSeverityType(
          override val `value`: Int,
        ) : WireEnum {
          PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_UNKNOWN(0),
          PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_PASS(1),
          PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_WARN(2),
          PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_BLOCK(3),
          ;

          companion object {
            /**
             * EnumAdapter reads a varint and maps it through fromValue. A number with no constant
             * makes it throw EnumConstantNotFoundException, which the image decode catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<PartnerActionValidationSeverityType> =
                object : EnumAdapter<PartnerActionValidationSeverityType>(
                PartnerActionValidationSeverityType::class,
                Syntax.PROTO_3,
                PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_UNKNOWN
              ) {
              override fun fromValue(`value`: Int): PartnerActionValidationSeverityType? =
                  PartnerActionValidationSeverityType.fromValue(value)
            }

            /**
             * Maps wire numbers 0 to 3 to their constants as declared, and any other number, such
             * as 7 or -1, returns null.
             */
            @JvmStatic
            fun fromValue(`value`: Int): PartnerActionValidationSeverityType? = when (value) {
              0 -> PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_UNKNOWN
              1 -> PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_PASS
              2 -> PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_WARN
              3 -> PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_BLOCK
              else -> null
            }
          }
        }

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<PartnerActionImageValidationResult> = object :
              ProtoAdapter<PartnerActionImageValidationResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            PartnerActionImageValidationResult::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultResponse.ValidatePartnerActionResult.PartnerActionValidationResult.PartnerActionImageValidationResult", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
          ) {
            // Adds tagged sizes only for the fields that the encoders actually write, so the total
            // matches the bytes that encode produces. For example, a null message with severity
            // WARN gives 1 key byte plus 1 varint byte, which is 2, plus the length of
            // unknownFields.
            override fun encodedSize(`value`: PartnerActionImageValidationResult): Int {
              var size = value.unknownFields.size
              if (value.message != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
                  value.message)
              if (value.severity !=
                  PartnerActionValidationSeverityType.PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_UNKNOWN)
                  size += PartnerActionValidationSeverityType.ADAPTER.encodedSizeWithTag(2,
                  value.severity)
              return size
            }

            // The forward writer puts fields in ascending tag order and then appends the preserved
            // unknown bytes.
            override fun encode(writer: ProtoWriter,
                value: PartnerActionImageValidationResult) {
              if (value.message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
                  value.message)
              if (value.severity !=
                  PartnerActionValidationSeverityType.PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_UNKNOWN)
                  PartnerActionValidationSeverityType.ADAPTER.encodeWithTag(writer, 2, value.severity)
              writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run opposite to the
            // forward encode and yield the same byte order: unknown fields, then tag 2, then tag
            // 1.
            override fun encode(writer: ReverseProtoWriter,
                value: PartnerActionImageValidationResult) {
              writer.writeBytes(value.unknownFields)
              if (value.severity !=
                  PartnerActionValidationSeverityType.PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_UNKNOWN)
                  PartnerActionValidationSeverityType.ADAPTER.encodeWithTag(writer, 2, value.severity)
              if (value.message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
                  value.message)
            }

            // Starts from the proto3 defaults, so a field absent from the input stays null or the
            // 0 constant. If a tag repeats, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): PartnerActionImageValidationResult {
              var message: String? = null
              var severity: PartnerActionValidationSeverityType =
                  PartnerActionValidationSeverityType.PARTNER_ACTION_VALIDATION_SEVERITY_TYPE_UNKNOWN
              // forEachTag runs the block for each tag until the message ends and returns the
              // unknown bytes gathered by readUnknownField and addUnknownField.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> message = ProtoAdapter.STRING_VALUE.decode(reader)
                  // An unrecognized severity number is not dropped. It is stored as an unknown
                  // varint field under tag 2, so re-encoding writes it back. For example, with
                  // value 7, fromValue returns null, the adapter throws, and 7 goes into
                  // unknownFields while severity keeps its prior value.
                  2 -> try {
                    severity = PartnerActionValidationSeverityType.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  else -> reader.readUnknownField(tag)
                }
              }
              return PartnerActionImageValidationResult(
                message = message,
                severity = severity,
                unknownFields = unknownFields
              )
            }

            // Redaction clears unknownFields and passes message through the StringValue adapter's
            // redact, while severity is kept as it is.
            override fun redact(value: PartnerActionImageValidationResult):
                PartnerActionImageValidationResult = value.copy(
              message = value.message?.let(ProtoAdapter.STRING_VALUE::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          /**
           * Wire messages are Serializable, and every level here pins its serial version to 0.
           */
          private const val serialVersionUID: Long = 0L
        }
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PartnerActionValidationResult> = object :
            ProtoAdapter<PartnerActionValidationResult>(
          FieldEncoding.LENGTH_DELIMITED, 
          PartnerActionValidationResult::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultResponse.ValidatePartnerActionResult.PartnerActionValidationResult", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
        ) {
          // No null check is needed here, because encodedSizeWithTag counts a null image as 0
          // bytes, and the encodeWithTag calls below write nothing for null.
          override fun encodedSize(`value`: PartnerActionValidationResult): Int {
            var size = value.unknownFields.size
            size += PartnerActionImageValidationResult.ADAPTER.encodedSizeWithTag(1, value.image)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: PartnerActionValidationResult) {
            PartnerActionImageValidationResult.ADAPTER.encodeWithTag(writer, 1, value.image)
            writer.writeBytes(value.unknownFields)
          }

          // Runs in reverse order for the same reason as the image-level reverse encode: unknown
          // bytes first, then tag 1.
          override fun encode(writer: ReverseProtoWriter, `value`: PartnerActionValidationResult) {
            writer.writeBytes(value.unknownFields)
            PartnerActionImageValidationResult.ADAPTER.encodeWithTag(writer, 1, value.image)
          }

          // A later tag 1 replaces any earlier image instead of merging into it.
          override fun decode(reader: ProtoReader): PartnerActionValidationResult {
            var image: PartnerActionImageValidationResult? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> image = PartnerActionImageValidationResult.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return PartnerActionValidationResult(
              image = image,
              unknownFields = unknownFields
            )
          }

          // Redacts the image through its own adapter and clears this level's unknownFields, and a
          // null image stays null.
          override fun redact(value: PartnerActionValidationResult): PartnerActionValidationResult =
              value.copy(
            image = value.image?.let(PartnerActionImageValidationResult.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ValidatePartnerActionResult> = object :
          ProtoAdapter<ValidatePartnerActionResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        ValidatePartnerActionResult::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultResponse.ValidatePartnerActionResult", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
      ) {
        // For example, an id of 300 needs two varint bytes plus one key byte, so it adds 3. A
        // negative id takes ten varint bytes because INT64 writes it as 64-bit two's complement.
        // The nested result adds its key, its length prefix and its body.
        override fun encodedSize(`value`: ValidatePartnerActionResult): Int {
          var size = value.unknownFields.size
          if (value.task_action_result_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
              value.task_action_result_id)
          if (value.validation_result != null) size +=
              PartnerActionValidationResult.ADAPTER.encodedSizeWithTag(2, value.validation_result)
          return size
        }

        // Skips a 0 id and a null result, the same conditions that encodedSize uses, so the
        // computed size and the written bytes agree.
        override fun encode(writer: ProtoWriter, `value`: ValidatePartnerActionResult) {
          if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.task_action_result_id)
          if (value.validation_result != null)
              PartnerActionValidationResult.ADAPTER.encodeWithTag(writer, 2, value.validation_result)
          writer.writeBytes(value.unknownFields)
        }

        // Writes in reverse, unknown bytes first and then tag 2 before tag 1, so the buffer ends
        // up in ascending tag order.
        override fun encode(writer: ReverseProtoWriter, `value`: ValidatePartnerActionResult) {
          writer.writeBytes(value.unknownFields)
          if (value.validation_result != null)
              PartnerActionValidationResult.ADAPTER.encodeWithTag(writer, 2, value.validation_result)
          if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.task_action_result_id)
        }

        // Missing tags leave the id at 0 and validation_result null, the same values the encoder
        // omits, so encoding and then decoding an all-default message gives back an equal message.
        override fun decode(reader: ProtoReader): ValidatePartnerActionResult {
          var task_action_result_id: Long = 0L
          var validation_result: PartnerActionValidationResult? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> task_action_result_id = ProtoAdapter.INT64.decode(reader)
              // A repeated tag 2 replaces the earlier nested result rather than merging into it.
              2 -> validation_result = PartnerActionValidationResult.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ValidatePartnerActionResult(
            task_action_result_id = task_action_result_id,
            validation_result = validation_result,
            unknownFields = unknownFields
          )
        }

        // The id is kept, only the nested result is redacted, and unknownFields are cleared.
        override fun redact(value: ValidatePartnerActionResult): ValidatePartnerActionResult =
            value.copy(
          validation_result =
              value.validation_result?.let(PartnerActionValidationResult.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ValidatePartnerActionResultResponse> = object :
        ProtoAdapter<ValidatePartnerActionResultResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ValidatePartnerActionResultResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // asRepeated sizes every element as its own tag 1 record, each with its key and length
      // prefix, and an empty list adds 0.
      override fun encodedSize(`value`: ValidatePartnerActionResultResponse): Int {
        var size = value.unknownFields.size
        size += ValidatePartnerActionResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ValidatePartnerActionResultResponse) {
        // The elements are written in list order, and then the unknown bytes follow.
        ValidatePartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the unknown bytes first so that, once the reverse buffer is read forward, they come
      // after the results, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ValidatePartnerActionResultResponse) {
        writer.writeBytes(value.unknownFields)
        ValidatePartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      // A mutable list collects the elements in the order they are read, and the constructor then
      // copies it through immutableCopyOf, so the returned message does not share this list.
      override fun decode(reader: ProtoReader): ValidatePartnerActionResultResponse {
        val results = mutableListOf<ValidatePartnerActionResult>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> results.add(ValidatePartnerActionResult.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ValidatePartnerActionResultResponse(
          results = results,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its adapter and unknownFields are cleared, so the
      // redacted copy keeps the same number of results in the same order.
      override fun redact(value: ValidatePartnerActionResultResponse):
          ValidatePartnerActionResultResponse = value.copy(
        results = value.results.redactElements(ValidatePartnerActionResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
