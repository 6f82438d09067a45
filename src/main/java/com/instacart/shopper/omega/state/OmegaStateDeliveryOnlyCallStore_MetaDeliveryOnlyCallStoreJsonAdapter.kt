/*
 * Converts MetaDeliveryOnlyCallStore to and from a JSON object with Moshi. fromJson reads keys in
 * any order and dispatches each one by its index in options. It records a null in either required
 * list as an error and clears one mask0 bit for each key seen. After the object closes, it throws
 * all errors at once or builds the instance. toJson writes all three keys in a fixed order. The
 * names in options, the branch numbers and the mask bits share one order and must change together.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker

public class OmegaStateDeliveryOnlyCallStore_MetaDeliveryOnlyCallStoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "ordered_work_unit_ids")

  /**
   * Serves both batch_ids and order_delivery_ids, where a null read is recorded as an error.
   */
  @JvmField
  public val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  /**
   * Used only for ordered_work_unit_ids, whose null is kept instead of reported.
   */
  @JvmField
  public val nullableListOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  public override fun fromJson(reader: JsonReader): OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var workUnitIds: List<Long>? = null
    // Each cleared bit marks a property present in the JSON; the others keep their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = value
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Skipping both the name and the value keeps the reader lined up on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With all three keys present, the low three bits are cleared, giving 0xfffffff8. Any null
    // required list has already thrown, so the !! below holds. Without ordered_work_unit_ids the
    // mask stays 0xfffffffb, and the else branch lets the constructor default the property for bit
    // 2.
    return if (mask0 == 0xfffffff8.toInt()) {
      OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          workUnitIds = workUnitIds
      )
    } else {
      // The parameter types must mirror MetaDeliveryOnlyCallStore's constructor order, followed by
      // the Int mask and DefaultConstructorMarker.
      val constructorToUse =
          OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, Integer.TYPE, DefaultConstructorMarker::class.java)
          .apply {
        isAccessible = true
      }
      constructorToUse.newInstance(
          batchIds,
          orderDeliveryIds,
          workUnitIds,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value_.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value_.orderDeliveryIds)
    writer.name("ordered_work_unit_ids")
    nullableListOfNullableEAdapter.toJson(writer, value_.workUnitIds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore").append(')') }
}
