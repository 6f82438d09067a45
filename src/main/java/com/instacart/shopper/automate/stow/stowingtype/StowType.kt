/*
 * Holds one selectable stow type option with a name, optional description, key and checked flag,
 * overriding only hashCode and toString of the data class.
 */
package com.instacart.shopper.automate.stow.stowingtype

data class StowType(
    val name: String,
    val description: String?,
    val key: String,
    val isChecked: Boolean,
) {
    // isChecked is hashed and printed before key.
    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null description adds 0 before the multiply by 31.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        return 31 * result + key.hashCode()
    }

    override fun toString(): String =
        "StowType(name=$name, description=$description, isChecked=$isChecked, key=$key)"
}
