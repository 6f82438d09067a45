/*
 * Declares two enum constants, INTERVAL and EVENT, naming kinds of flush.
 */
package com.instacart.rise.core

enum class FlushType {
    INTERVAL, EVENT
}
