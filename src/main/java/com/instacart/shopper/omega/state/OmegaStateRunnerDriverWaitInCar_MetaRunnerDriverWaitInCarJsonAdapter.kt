/*
 * Converts the driver-wait-in-car meta between JSON and its Kotlin object with Moshi, mapping the
 * keys batch_ids, order_delivery_ids and ordered_work_unit_ids to three lists of ids. fromJson
 * accepts the keys in any order and clears one mask bit for each key it reads. It gathers null
 * errors in a set, then either builds the object or throws them all at once. toJson writes the
 * same three keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateRunnerDriverWaitInCar_MetaRunnerDriverWaitInCarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar>() {
  /**
   * selectName returns a key's position in this list, and that position is the when branch it
   * takes in fromJson, so reordering these strings means renumbering the branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "order_delivery_ids", "ordered_work_unit_ids")

  val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  /**
   * Built for the same List<Long> type but typed nullable, so an explicit null for
   * ordered_work_unit_ids is stored rather than reported.
   */
  val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar").append(')') }

  override fun fromJson(reader: JsonReader): OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar {
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var workUnitIds: List<Long>? = null
    // A bit still set in mask marks a property absent from the JSON, so its default is used.
    var mask: Int = -1
    // Holds one message per problem so that all of them are thrown together, and identical
    // messages collapse into one.
    var mask0: Set<String?> = emptySet()
    reader.beginObject()
            while(reader.hasNext()) {
              when(reader.selectName(options)) {
          0 -> {
              val batchIdsValue = listOfNullableEAdapter.fromJson(reader)
              if (batchIdsValue == null) {
                mask0 = mask0 + Util.unexpectedNull("batchIds", "batch_ids", reader).message
              } else {
                batchIds = batchIdsValue
              }
        // The bit is cleared even for a null value, but that case still fails because its message
        // is already in mask0.
        mask = mask and 1.inv()
      }
      1 -> {
              val orderDeliveryIdsValue = listOfNullableEAdapter.fromJson(reader)
              if (orderDeliveryIdsValue == null) {
                mask0 = mask0 + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
              } else {
                orderDeliveryIds = orderDeliveryIdsValue
              }
        mask = mask and 2.inv()
      }
      2 -> {
              workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
        mask = mask and 4.inv()
      }
      -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            }
          }

    reader.endObject()
            if (mask0.size == 0) {
              // The value ...1000 means all three keys were read, and the !! here cannot fail
              // because a null for either required list would have left a message in mask0.
              return if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1000.toInt()) {
                  @Suppress("UNCHECKED_CAST")
                  OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar(
                      batchIds = batchIds!!,
                      orderDeliveryIds = orderDeliveryIds!!,
                      workUnitIds = workUnitIds
                  )
                } else {
                  // Example: JSON with only batch_ids leaves mask at ...1110, so orderDeliveryIds
                  // becomes an empty list, and bit 4, still set, makes workUnitIds an empty list
                  // too. An explicit null for ordered_work_unit_ids clears bit 4 and keeps the
                  // null.
                  OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar(
                      batchIds = batchIds ?: emptyList(),
                      orderDeliveryIds = orderDeliveryIds ?: emptyList(),
                      workUnitIds = if ((mask and 4) != 0) emptyList() else workUnitIds
                  )
                }
            } else {
              throw JsonDataException(mask0.joinToString("\n"))
            }
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("ordered_work_unit_ids")
    // workUnitIds may be null and is handed unchanged to the nullable adapter.
    nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
    writer.endObject()
  }
}
