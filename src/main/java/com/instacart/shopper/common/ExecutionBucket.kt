/*
 * Three buckets, each carrying an integer value, spaced 1000 apart from zero.
 */
package com.instacart.shopper.common

enum class ExecutionBucket constructor(val value: Int) {
  BUCKET_0(0),
  BUCKET_1(1000),
  BUCKET_2(2000)
}
