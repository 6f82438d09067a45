/*
 * Formats a step list for logs as "[TYPE STATE, TYPE STATE]".
 */
@file:JvmName("DeliveryInstructStepKt")

package com.instacart.shopper.data.delivery

fun List<DeliveryInstructStep>.simpleLog(): String {
    return this.map { step ->
        "${step.type.name} ${step.state}"
    }.toString()
}
