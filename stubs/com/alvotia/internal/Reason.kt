// Stands in for the device-signal SDK's notice reasons. Their hidden keys are not decoded: each key
// and label is a placeholder made from its own name.
package com.alvotia.internal

object Reason {
    @JvmField
    val DENIED: LabelSource = object : LabelSource() {
        override fun getKey(): String = "DENIED"

        override fun getLabel(): String = "DENIED"
    }
}
