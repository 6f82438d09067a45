/*
 * Lists the two screen modes, EDIT and CONFIRM, whose declaration order gives them ordinals 0 and
 * 1.
 */
package com.instacart.shopper.profile.address

enum class ScreenMode {
    EDIT,
    CONFIRM
}
