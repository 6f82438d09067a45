/*
 * Converts between a JSON string and a File for FileName values, writing the file's absolute path
 * back out.
 */
package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.io.File

object FileNameJsonAdapter {

  @FromJson
  @FileName
  fun fromJson(string: String): File {
    return File(string)
  }

  @ToJson
  fun toJson(@FileName file: File): String {
    return file.absolutePath
  }
}
