/*
 * Describes a number row as immutable data. invoke applies the block to a NumberRowSpecBuilder,
 * then builds the label with grayscale-80 colour and LabelStyle. It throws IllegalStateException
 * when no label was set.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec

/**
 * The hash folds in false's hash (1237 on the JVM) and a final multiply by 31 for the null
 * handler. For example, number 1 with label hash 0 gives ((31*31)+1237)*31 = 68138.
 */
data class NumberRowSpec(
    val number: Int,
    val label: RowLabelSpec
) {
    // Number rows are never previews and have no click handler; both still take part in hash and text form.
    override fun hashCode(): Int = ((number.hashCode() * 31 + label.hashCode()) * 31 + false.hashCode()) * 31

    override fun toString(): String = "NumberRowSpec(number=$number, label=$label, isPreview=false, onClick=null)"

    companion object {
        operator fun invoke(block: NumberRowSpecBuilder.() -> Unit): NumberRowSpec {
            val builder = NumberRowSpecBuilder().apply(block)
            val leading = builder.leading
            val number = leading.number
            val label = leading.label?.build(ColorSpec.SystemGrayscale80, LabelStyle)
                ?: throw IllegalStateException("Label is required")
            return NumberRowSpec(number, label)
        }
    }
}
