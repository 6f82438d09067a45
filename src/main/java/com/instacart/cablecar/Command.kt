/*
 * Names the three client commands, each with its JSON wire string.
 */
package com.instacart.cablecar

enum class Command(internal val jsonValue: String) {
    SUBSCRIBE("subscribe"),
    UNSUBSCRIBE("unsubscribe"),
    MESSAGE("message")
}
