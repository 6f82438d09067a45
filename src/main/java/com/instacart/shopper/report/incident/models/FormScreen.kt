/*
 * Models an incident-report form as screens of sections holding checkable, free-text and
 * option-question items, and derives whether the form can be submitted. Each item reports
 * isSatisfied, a section is satisfied when at least one item is, and the screen can submit only
 * when every section is. These flags are fixed at construction, so a changed answer needs a new
 * copy.
 */
package com.instacart.shopper.report.incident.models

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ext.StringExt

data class FormScreen(
    val title: String,
    val subtitle: TextSpec,
    val sections: List<Section>,
    val buttonText: String?,
) {
    /**
     * This value is stored, not recomputed, and an empty sections list gives true because all on
     * an empty list is true.
     */
    val canSubmit = sections.all { it.isSatisfied }

    data class Section(
        val id: String,
        val title: String,
        val items: List<Item>,
        val numRenderableItems: Int,
        val footer: DsRowSpec?,
    ) {
        /**
         * An empty items list gives false, so such a section blocks canSubmit.
         */
        val isSatisfied = items.any { it.isSatisfied }

        /**
         * Renders every item and leaves out the footer.
         */
        constructor(id: String, title: String, items: List<Item>) :
            this(id, title, items, items.size, null)

        sealed interface Item {
            val summary: String?
            val isSatisfied: Boolean

            data class Selectable(
                val id: Long,
                override val summary: String,
                val isChecked: Boolean,
                val isMutuallyExclusiveSelection: Boolean,
            ) : Item {
                override val isSatisfied: Boolean
                    get() = isChecked
            }

            data class Input(
                val id: String,
                val placeholder: String,
                val footnote: String,
                override val summary: String?,
            ) : Item {
                override val isSatisfied: Boolean
                    get() = StringExt.isNotBlankNorNull(summary)
            }

            data class Question(
                val selectedId: String?,
                val options: List<Option>,
            ) : Item {
                override val isSatisfied: Boolean
                    get() = selectedId != null

                /**
                 * Computed at construction; it is null when nothing is selected or when selectedId
                 * matches no option, though isSatisfied is still true in the latter case.
                 */
                override val summary: String? = options.find { it.id == selectedId }?.summary

                data class Option(
                    val id: String,
                    val text: String,
                    val summary: String,
                    val value: Boolean,
                )
            }
        }
    }
}
