/*
 * Reads and writes an OmegaStateResumeBatch as a JSON object with the keys id, type, screen,
 * events and meta. Each value goes through a Moshi adapter that the constructor obtains once.
 * fromJson walks the object key by key and gathers null and missing-property errors into one set,
 * then throws them together after the object closes. Keys that are present clear bits in an int
 * mask, and that mask decides whether absent optional values get defaults. toJson writes all five
 * keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OmegaStateResumeBatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateResumeBatch>() {
  /**
   * The index of each name is the case number that selectName returns in fromJson, so reordering
   * these strings changes which branch handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
      "events", "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> =
      moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * Reads events as a map keyed by move type, holding a list of moves per key; Moshi builds it
   * from the parameterized type.
   */
  private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
      "_events")

  private val metaResumeBatchAdapter: JsonAdapter<OmegaStateResumeBatch.MetaResumeBatch> =
      moshi.adapter(OmegaStateResumeBatch.MetaResumeBatch::class.java, emptySet(), "_meta")

  public override fun toString(): String = "GeneratedJsonAdapter(OmegaStateResumeBatch)"

  public override fun fromJson(reader: JsonReader): OmegaStateResumeBatch {
    // Cleared bits mark optional properties (screen, events) that were present in the JSON.
    var mask_ = -1
    var id_: String? = null
    var type_: OmegaState.Type? = null
    var screen_: OmegaState.Screen? = null
    var events_: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var meta_: OmegaStateResumeBatch.MetaResumeBatch? = null
    // Each Set flag records that its key appeared with an explicit JSON null, so the check after
    // the loop doesn't also report that key as missing.
    var Set_0_: Boolean = false
    var Set_1_: Boolean = false
    var Set_4_: Boolean = false
    var errors_: Set<Throwable> = emptySet()
    reader.beginObject()
    while(reader.hasNext()){
      when(reader.selectName(options)){
        -1 -> {
          // For an unknown key, both the name and its value are skipped so the reader stays
          // aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id_=stringAdapter.fromJson(reader)
          if(id_==null){
            Set_0_=true
            errors_=errors_+Util.unexpectedNull("_id", "id", reader)
          }
        }
        1 -> {
          type_=typeAdapter.fromJson(reader)
          if(type_==null){
            Set_1_=true
            errors_=errors_+Util.unexpectedNull("_type", "type", reader)
          }
        }
        // A present screen key clears bit 2 (value 4) even when its value is null, because screen
        // accepts null.
        2 -> screen_=nullableScreenAdapter.fromJson(reader).also{
          mask_=mask_ and 0xfffffffb.toInt()
        }
        // A null events value is recorded as an error but still clears bit 3 (value 8); the error
        // makes fromJson throw before the mask is read.
        3 -> events_=mapOfNullableKNullableVAdapter.fromJson(reader).also{
          if(it==null){
            errors_=errors_+Util.unexpectedNull("_events", "events", reader)
          }
          else events_=it
          mask_=mask_ and 0xfffffff7.toInt()
        }
        4 -> {
          meta_=metaResumeBatchAdapter.fromJson(reader)
          if(meta_==null){
            Set_4_=true
            errors_=errors_+Util.unexpectedNull("_meta", "meta", reader)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if((id_==null)&&!Set_0_){
      errors_=errors_+Util.missingProperty("_id", "id", reader)
    }
    if((type_==null)&&!Set_1_){
      errors_=errors_+Util.missingProperty("_type", "type", reader)
    }
    if((meta_==null)&&!Set_4_){
      errors_=errors_+Util.missingProperty("_meta", "meta", reader)
    }
    if(errors_.isNotEmpty()){
      throw JsonDataException(errors_.joinToString("\n"))
    }
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning screen and events were both read.
    // Otherwise an absent screen becomes null and absent events become an empty map. For example,
    // mask -5 (only screen read) yields events = emptyMap().
    return if(mask_==0xfffffff3.toInt()){
      OmegaStateResumeBatch(_id=id_!!, _type=type_!!, _screen=screen_, _events=events_!!,
          _meta=meta_!!,)
    }
    else {
      OmegaStateResumeBatch(id_!!,type_!!,if((mask_ and 0b100) == 0)screen_
          else null,if((mask_ and 0b1000)==0)events_!!
          else emptyMap(),meta_!!,)
    }
  }

  public override fun toJson(writer: JsonWriter, value: OmegaStateResumeBatch?): Unit {
    if(value==null){
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer,value._id)
    writer.name("type")
    typeAdapter.toJson(writer,value._type)
    writer.name("screen")
    nullableScreenAdapter.toJson(writer,value._screen)
    writer.name("events")
    mapOfNullableKNullableVAdapter.toJson(writer,value._events)
    writer.name("meta")
    metaResumeBatchAdapter.toJson(writer,value._meta)
    writer.endObject()
  }
}
