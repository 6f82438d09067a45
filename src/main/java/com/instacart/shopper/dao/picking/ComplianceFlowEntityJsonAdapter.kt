/*
 * Reads and writes ComplianceFlowEntity as a JSON object with Moshi, handing each field to a child
 * adapter that is built once when this adapter is constructed. fromJson matches keys against
 * options and collects every null or missing required-field error before throwing one
 * JsonDataException. It also tracks in a bit mask which optional flows appeared, and that mask
 * picks between the plain constructor and the defaults-aware synthetic one. toJson writes all six
 * fields in a fixed order.
 */
package com.instacart.shopper.dao.picking

import com.instacart.shopper.data.orderitem.MultipleOptionReplacementFlow
import com.instacart.shopper.data.orderitem.RefundFlow
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow
import com.instacart.shopper.data.orderitem.SpecificReplacementFlow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class ComplianceFlowEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ComplianceFlowEntity>() {

  /**
   * selectName returns the position in this list, so this order must match the when branches in
   * fromJson, from 0 for originalOrderItemId to 5 for refundWithOptionsFlow.
   */
  val options = JsonReader.Options.of(
    "originalOrderItemId",
    "complianceFlowType",
    "refundFlow",
    "multipleOptionReplacementFlow",
    "specificReplacementFlow",
    "refundWithOptionsFlow"
  )

  val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "originalOrderItemId")

  val complianceFlowTypeAdapter = moshi.adapter<ComplianceFlowType>(ComplianceFlowType::class.java, emptySet(), "complianceFlowType")

  val nullableRefundFlowAdapter = moshi.adapter<RefundFlow>(RefundFlow::class.java, emptySet(), "refundFlow")

  val nullableMultipleOptionReplacementFlowAdapter = moshi.adapter<MultipleOptionReplacementFlow>(MultipleOptionReplacementFlow::class.java, emptySet(), "multipleOptionReplacementFlow")

  val nullableSpecificReplacementFlowAdapter = moshi.adapter<SpecificReplacementFlow>(SpecificReplacementFlow::class.java, emptySet(), "specificReplacementFlow")

  val nullableRefundWithOptionsFlowAdapter = moshi.adapter<RefundWithOptionsFlow>(RefundWithOptionsFlow::class.java, emptySet(), "refundWithOptionsFlow")

  @Volatile
  private var constructorRef: Constructor<ComplianceFlowEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ComplianceFlowEntity)"

  override fun fromJson(reader: JsonReader): ComplianceFlowEntity {
    // Errors are collected across all fields so that one exception can report every bad required
    // field at once.
    var errors: Set<String?> = emptySet()
    var originalOrderItemId: Long? = null
    var complianceFlowType: ComplianceFlowType? = null
    var refundFlow: RefundFlow? = null
    var multipleOptionReplacementFlow: MultipleOptionReplacementFlow? = null
    var specificReplacementFlow: SpecificReplacementFlow? = null
    var refundWithOptionsFlow: RefundWithOptionsFlow? = null
    // Bits 0x4 to 0x20 of mask0 stand for the four optional flows; a set bit tells the synthetic
    // constructor to use that parameter's default. Every bit therefore starts set and is cleared
    // when its key is read.
    var mask0 = -1
    var mask1 = 0
    var mask2 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value ==  null) {
              errors = errors + Util.unexpectedNull("originalOrderItemId", "originalOrderItemId", reader).message
              // Records that the key was present but null, so the missing-property check after
              // endObject adds no second error for the same field.
              mask1 = 1
          } else {
            originalOrderItemId = value
          }
        }
        1 -> {
          val value = complianceFlowTypeAdapter.fromJson(reader)
          if (value ==  null) {
              errors = errors + Util.unexpectedNull("complianceFlowType", "complianceFlowType", reader).message
              mask2 = 1
          } else {
            complianceFlowType = value
          }
        }
        2 -> {
          refundFlow = nullableRefundFlowAdapter.fromJson(reader)
          // Clearing 0x4 records that refundFlow was supplied, even as an explicit null, so the
          // declared default must not replace it.
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          multipleOptionReplacementFlow = nullableMultipleOptionReplacementFlowAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          specificReplacementFlow = nullableSpecificReplacementFlowAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          refundWithOptionsFlow = nullableRefundWithOptionsFlowAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
      // Reports a missing property only when the field is still null and no explicit-null error
      // was recorded. For a key that never appeared, mask1 is 0, so (0 xor 1) and 1 gives 1 and
      // the error is added.
      if (((mask1 and 1) xor 1) and (if (originalOrderItemId == null) 1 else 0) != 0) {
        errors = errors + Util.missingProperty("originalOrderItemId", "originalOrderItemId", reader).message
      }
      if (((mask2 and 1) xor 1) and (if (complianceFlowType == null) 1 else 0) != 0) {
        errors = errors + Util.missingProperty("complianceFlowType", "complianceFlowType", reader).message
      }
      if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString("\n"))
      }
    // -61 means every optional flow was present in the JSON.
    return if (mask0 == -61) {
      @Suppress("UNCHECKED_CAST")
      ComplianceFlowEntity(
        originalOrderItemId!!,
        complianceFlowType!!,
        refundFlow,
        multipleOptionReplacementFlow,
        specificReplacementFlow,
        refundWithOptionsFlow
      )
    } else {
      // Otherwise the Kotlin-generated constructor, which takes an extra int mask and a
      // DefaultConstructorMarker, lets the entity's own defaults fill in the absent flows.
      @Suppress("UNCHECKED_CAST") val constructorRef:
          Constructor<ComplianceFlowEntity> =
          this.constructorRef ?: (ComplianceFlowEntity::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          ComplianceFlowType::class.java,
          RefundFlow::class.java,
          MultipleOptionReplacementFlow::class.java,
          SpecificReplacementFlow::class.java,
          RefundWithOptionsFlow::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it })
      // For example, JSON that has only refundFlow leaves mask0 at -5, so bits 0x8, 0x10 and 0x20
      // stay set and those three flows take their declared defaults.
      constructorRef.newInstance(
        originalOrderItemId,
        complianceFlowType,
        refundFlow,
        multipleOptionReplacementFlow,
        specificReplacementFlow,
        refundWithOptionsFlow,
        mask0,
        null // DefaultConstructorMarker
      )
    }

  }

  /**
   * A null entity is rejected rather than written. Each of the six names is emitted in a fixed
   * order, and the nullable flows are passed to their adapters even when they are null.
   */
  override fun toJson(writer: JsonWriter, value: ComplianceFlowEntity?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("originalOrderItemId")
    longAdapter.toJson(writer, value.originalOrderItemId)
    writer.name("complianceFlowType")
    complianceFlowTypeAdapter.toJson(writer, value.complianceFlowType)
    writer.name("refundFlow")
    nullableRefundFlowAdapter.toJson(writer, value.refundFlow)
    writer.name("multipleOptionReplacementFlow")
    nullableMultipleOptionReplacementFlowAdapter.toJson(writer, value.multipleOptionReplacementFlow)
    writer.name("specificReplacementFlow")
    nullableSpecificReplacementFlowAdapter.toJson(writer, value.specificReplacementFlow)
    writer.name("refundWithOptionsFlow")
    nullableRefundWithOptionsFlowAdapter.toJson(writer, value.refundWithOptionsFlow)
    writer.endObject()
  }
}
