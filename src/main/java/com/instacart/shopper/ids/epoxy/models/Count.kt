/*
 * Two-value enum naming a single or a double count.
 */
package com.instacart.shopper.ids.epoxy.models

enum class Count {
    Single,
    Double
}
