/*
 * The leading decoration of a form row, either an image or a radio.
 */
package com.instacart.shopper.task.platform.taskStep

sealed class FormRowAccessory {
    /**
     * Because equality compares only the class, every Radio equals any other Radio.
     */
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }

    data class Image(val imageUrl: String) : FormRowAccessory()
    class Radio : FormRowAccessory()
}
