/*
 * Four packaging kinds, with UNKNOWN as its own explicit value.
 */
package com.instacart.shopper.staging.count.bags.and.items

enum class PackagingType {
  UNKNOWN,
  BAG,
  UNBAGGED,
  BIN,
}
