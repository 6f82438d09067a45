/*
 * Kinds of value an input box accepts, with Unknown as the catch-all.
 */
package com.instacart.shopper.task.platform.taskStep

enum class InputBoxDataType {
    String,
    Int,
    Unknown
}
