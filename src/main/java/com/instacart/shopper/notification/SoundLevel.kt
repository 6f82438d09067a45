/*
 * Three-level notification sound setting, declared from loudest to silent.
 */
package com.instacart.shopper.notification

enum class SoundLevel {
    LOUD,

    NORMAL,

    NONE
}
