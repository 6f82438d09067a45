/*
 * Models the rows of the return-instructions screen as a closed set of immutable variants, so a
 * `when` over them can be exhaustive. Rows carry display specs, image paths or URLs, and click
 * callbacks passed as plain lambdas.
 */
package com.instacart.shopper.returns.instructions

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import java.io.File

sealed interface InstructionRow {
    data class Instruction(
        val badge: ValueText,
        val title: RichTextSpec,
        val description: RichTextSpec?,
    ) : InstructionRow

    /**
     * The receipt label callback is optional and defaults to null, but the carousel callback must
     * always be supplied.
     */
    data class ItemAndReceipt(
        val itemCount: RichTextSpec,
        val receiptImages: List<String>,
        val itemImages: List<ImageThumbnail>,
        val trailingText: ResourceText,
        val receiptLabelOnClick: (() -> Unit)? = null,
        val carouselOnClick: () -> Unit,
    ) : InstructionRow {
        /**
         * Pairs one thumbnail image URL with a count.
         */
        data class ImageThumbnail(val url: String, val count: Int)
    }

    /**
     * Data class equality compares the onClick lambda too, so two rows with the same paths are
     * equal only when they share the same lambda instance.
     */
    data class CapturedImage(
        val imagePaths: List<String>,
        val onClick: () -> Unit,
    ) : InstructionRow

    data class Help(val title: ResourceText, val onClick: () -> Unit) : InstructionRow

    data class Barcode(val value: String, val encoding: String) : InstructionRow {
        // Encoding hints are never set, so they always print as null.
        override fun toString(): String = "Barcode(value=$value, encoding=$encoding, encodingHints=null)"
    }

    data class Button(val spec: ButtonSpec) : InstructionRow

    data class Image(val title: ValueText, val file: File) : InstructionRow
}
