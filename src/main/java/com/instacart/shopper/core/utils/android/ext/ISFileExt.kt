/*
 * File helpers that check whether a path names an existing non-empty file, and build a
 * collision-free .jpg path in a directory. For example, "receipt" gives "receipt_<random
 * UUID>.jpg"; the file itself is not created.
 */
package com.instacart.shopper.core.utils.android.ext

import java.io.File
import java.util.UUID

public fun String?.isValidFile(): Boolean {
  if (this.isNullOrEmpty()) return false

  val file = File(this)
  return file.exists() && file.length() > 0
}

public fun getUniqueFileName(
    uploadDir: File,
    fileName: String,
): File {
  return File(uploadDir, "${fileName}_${UUID.randomUUID()}.jpg")
}

/** Receiver form of [getUniqueFileName], as most callers write it. */
@JvmName("getUniqueFileNameIn")
public fun File.getUniqueFileName(fileName: String): File = getUniqueFileName(this, fileName)
