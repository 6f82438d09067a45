/*
 * Pairs a title with a mutable, ordered list of instruction lines.
 */
package com.instacart.shopper.achievement.api.data

data class HowItWorks(
    val title: String,
    val instructionLines: ArrayList<InstructionLine>
)
