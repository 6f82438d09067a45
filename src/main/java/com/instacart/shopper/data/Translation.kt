package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import java.util.Date

/**
 * One stored translation row: the translated text of the source text whose hash is hash, in
 * locale.
 */
data class Translation(
  val hash: String,
  val locale: String,
  val translation: String,
  val created_at: Date
) {
  override fun toString(): String = """
  |Translation [
  |  hash: $hash
  |  locale: $locale
  |  translation: $translation
  |  created_at: $created_at
  |]
  """.trimMargin()

  class Adapter(
    val created_atAdapter: ISEpochToDateSqlDelightAdapter
  )
}
