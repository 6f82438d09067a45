/*
 * Reads and writes OmegaStateResumeBatch.MetaResumeBatch as a JSON object with the keys batch_ids,
 * order_delivery_ids and resume_batch_ids. One shared adapter for lists of Long handles all three
 * keys. fromJson gathers null and missing errors and throws them together once the object ends.
 * Only resume_batch_ids is required; the other two lists default to empty when absent, which a
 * mask of cleared bits tracks.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OmegaStateResumeBatch_MetaResumeBatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateResumeBatch.MetaResumeBatch>() {
  /**
   * The position in this list is the selectName result handled by the matching case in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "order_delivery_ids", "resume_batch_ids")

  /**
   * Uses the boxed Long element type, because generic type arguments can't be primitives.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  public override fun toString(): String = "GeneratedJsonAdapter(OmegaStateResumeBatch.MetaResumeBatch)"

  public override fun fromJson(reader: JsonReader): OmegaStateResumeBatch.MetaResumeBatch {
    // Cleared bits mark optional properties (batchIds, orderDeliveryIds) that were present in the JSON.
    var mask_ = -1
    var batchIds_: List<Long>? = null
    var orderDeliveryIds_: List<Long>? = null
    var resumeBatchIds_: List<Long>? = null
    // Marks resume_batch_ids as read with an explicit null, so it gets only the unexpected-null
    // error and not a missing error too.
    var Set_3_: Boolean = false
    var errors_: Set<Throwable> = emptySet()
    reader.beginObject()
    while(reader.hasNext()){
      when(reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A present batch_ids key clears bit 0 (value 1); a null value becomes an error, not an
        // empty list.
        0 -> batchIds_=listOfNullableEAdapter.fromJson(reader).also{
          if(it==null){
            errors_=errors_+Util.unexpectedNull("batchIds", "batch_ids", reader)
          }
          else batchIds_=it
          mask_=mask_ and 0xfffffffe.toInt()
        }
        // Clears bit 1 (value 2) by the same rule.
        1 -> orderDeliveryIds_=listOfNullableEAdapter.fromJson(reader).also{
          if(it==null){
            errors_=errors_+Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
          }
          else orderDeliveryIds_=it
          mask_=mask_ and 0xfffffffd.toInt()
        }
        2 -> {
          resumeBatchIds_=listOfNullableEAdapter.fromJson(reader)
          if(resumeBatchIds_==null){
            Set_3_=true
            errors_=errors_+Util.unexpectedNull("resumeBatchIds", "resume_batch_ids", reader)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // resume_batch_ids has no default, so an absent key is an error.
    if((resumeBatchIds_==null)&&!Set_3_){
      errors_=errors_+Util.missingProperty("resumeBatchIds", "resume_batch_ids", reader)
    }
    if(errors_.isNotEmpty()){
      throw JsonDataException(errors_.joinToString("\n"))
    }
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both optional lists were read. Otherwise
    // each absent list becomes emptyList(). For example, mask -2 (only batch_ids read) keeps
    // batchIds and sets orderDeliveryIds to an empty list.
    return if(mask_==0xfffffffc.toInt()){
      OmegaStateResumeBatch.MetaResumeBatch(batchIds=batchIds_!!,orderDeliveryIds=orderDeliveryIds_!!,resumeBatchIds=resumeBatchIds_!!,)
    }
    else {
      OmegaStateResumeBatch.MetaResumeBatch(if((mask_ and 0b1)==0)batchIds_!!
          else emptyList(),if((mask_ and 0b10)==0)orderDeliveryIds_!!
          else emptyList(),resumeBatchIds_!!,)
    }
  }

  public override fun toJson(writer: JsonWriter, value: OmegaStateResumeBatch.MetaResumeBatch?):
      Unit {
    if(value==null){
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer,value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer,value.orderDeliveryIds)
    writer.name("resume_batch_ids")
    listOfNullableEAdapter.toJson(writer,value.resumeBatchIds)
    writer.endObject()
  }
}
