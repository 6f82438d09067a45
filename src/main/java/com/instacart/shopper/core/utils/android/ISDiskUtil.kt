/*
 * Reports free space in whole megabytes for a directory, which defaults to the data directory.
 */
package com.instacart.shopper.core.utils.android

import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File

/**
 * Swapping this supplier lets callers measure a different directory.
 */
val DEFAULT_ENV_WRAPPER: () -> File = { Environment.getDataDirectory() }

fun diskFreeSpace(context: Context, envWrapper: () -> File = DEFAULT_ENV_WRAPPER): Int {
  val path = envWrapper().absolutePath
  val stat = StatFs(path)
  val availableBlocks = stat.availableBlocksLong
  // Available bytes are available blocks times block size. Integer division then truncates, so
  // 1,572,864 bytes reports 1.
  val availableBytes = availableBlocks * stat.blockSizeLong
  // 1024**2 is number of bytes in megabyte
  return (availableBytes / 1024L / 1024L).toInt()
}

/** Receiver form of [diskFreeSpace]. */
@JvmName("diskFreeSpaceOf")
fun Context.diskFreeSpace(envWrapper: () -> File = DEFAULT_ENV_WRAPPER): Int = diskFreeSpace(this, envWrapper)
