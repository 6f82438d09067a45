/*
 * Describes an expandable row as immutable data, created by calling the companion with a builder
 * block. invoke runs the block on a fresh ExpandableRowSpecBuilder. It then turns the leading
 * label and the optional icon option into a Leading. The trailing expand state becomes the row's
 * RowCallback.Expandable.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec

data class ExpandableRowSpec(
    val leading: Leading,
    val onClick: RowCallback.Expandable,
) {
    /**
     * RowCustomIconSpec and RowFamilyAvatarSpec are among its implementations.
     */
    sealed interface LeadingOption

    companion object {
        /**
         * Throws IllegalStateException when the block sets no leading label; an unset option stays
         * null.
         */
        operator fun invoke(block: ExpandableRowSpecBuilder.() -> Unit): ExpandableRowSpec {
            val builder = ExpandableRowSpecBuilder()
            block(builder)
            // Read only after the block has run, so the last expanded flag and handler the block
            // assigned are the ones used.
            val onExpand = builder.trailing.onExpand
            return ExpandableRowSpec(
                leading = Leading(
                    label = checkNotNull(builder.leading.label?.buildPrimary()) { "label is required" },
                    option = builder.leading.option?.build(),
                ),
                onClick = RowCallback.Expandable(onExpand.expanded, onExpand.onExpand),
            )
        }
    }

    /**
     * Its hash multiplies the label hash by 29791, which is 31 cubed; with a null option the hash
     * is the label hash times 29791.
     */
    data class Leading(
        val label: RowLabelSpec,
        val option: LeadingOption?
    ) {
        // Secondary labels are always empty for expandable rows but still take part in hash and text form.
        override fun hashCode(): Int = label.hashCode() * 29791 + (option?.hashCode() ?: 0)

        override fun toString(): String = "Leading(label=$label, label2=null, label3=null, option=$option)"
    }
}
