/*
 * Converts MetaRunnerDriverNotifyStore to and from a JSON object whose keys batch_ids,
 * order_delivery_ids and ordered_work_unit_ids each hold a list of Long. fromJson records in a bit
 * mask which keys appeared. When all three are present it calls the constructor directly;
 * otherwise it goes through reflection so that absent keys take the class's defaults. The
 * reflected constructor is cached after its first lookup.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateRunnerDriverNotifyStore.MetaRunnerDriverNotifyStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OmegaStateRunnerDriverNotifyStore_MetaRunnerDriverNotifyStoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateRunnerDriverNotifyStore.MetaRunnerDriverNotifyStore>() {
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "ordered_work_unit_ids")

  /**
   * Shared by batch_ids and order_delivery_ids. javaObjectType gives the boxed Long, since list
   * elements must be objects.
   */
  val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  @Volatile
  private var constructorRef: Constructor<MetaRunnerDriverNotifyStore>? = null

  override fun fromJson(reader: JsonReader): MetaRunnerDriverNotifyStore {
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var workUnitIds: List<Long>? = null
    // Bits 0, 1 and 2 stand for batch_ids, order_delivery_ids and ordered_work_unit_ids. Each bit
    // is cleared when its key is read, even if the value is null.
    var mask0 = -1
    // Problems are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          // An explicit null for this non-nullable list is an error, but an absent key is not,
          // because absence falls back to the default.
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = value
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                reader).message
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Null is accepted here because workUnitIds is nullable, and it still counts as present.
          workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 means all three bits are cleared. For example, JSON with only batch_ids and
    // order_delivery_ids leaves bit 2 set (mask0 is 0xfffffffc), so the reflective path runs and
    // workUnitIds takes its default.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MetaRunnerDriverNotifyStore(
        batchIds = batchIds!!,
        orderDeliveryIds = orderDeliveryIds!!,
        workUnitIds = workUnitIds
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MetaRunnerDriverNotifyStore> =
          this.constructorRef ?: MetaRunnerDriverNotifyStore::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            this@OmegaStateRunnerDriverNotifyStore_MetaRunnerDriverNotifyStoreJsonAdapter.constructorRef = this
          }
      // The int argument is the mask that tells the constructor which arguments to replace with
      // defaults; the final argument fills the marker parameter with null.
      localConstructor.newInstance(
          batchIds,
          orderDeliveryIds,
          workUnitIds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MetaRunnerDriverNotifyStore?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("ordered_work_unit_ids")
    nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("OmegaStateRunnerDriverNotifyStore.MetaRunnerDriverNotifyStore").append(')') }
}
