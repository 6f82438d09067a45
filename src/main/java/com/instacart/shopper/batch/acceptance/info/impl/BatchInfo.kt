/*
 * Models the content an info screen can show for a batch: either one block of text with an
 * optional link, or a list of sections holding rows, bullet text, order items or plain text. Both
 * shapes share a title and an optional clickable menu icon, so a consumer can draw the top bar
 * without knowing which shape it has. It then switches on the sealed type to draw the body.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

sealed interface BatchInfo {
    /**
     * This is nullable here, but DefaultBatchInfo narrows it to a non-null ValueText, so only
     * SectionedBatchInfo may omit the title.
     */
    val title: TextSpec?
    val menuIcon: ClickableIconSpec?

    data class DefaultBatchInfo(
        override val title: ValueText,
        override val menuIcon: ClickableIconSpec.Clickable?,
        val content: ValueText,
        val link: Link?,
    ) : BatchInfo {
        // The link text and its click action travel together, so a link is either fully present or
        // null.
        data class Link(
            val text: ValueText,
            val onClick: () -> Unit,
        )
    }

    data class SectionedBatchInfo(
        override val title: ValueText?,
        override val menuIcon: ClickableIconSpec.Clickable?,
        val sections: List<Section>,
    ) : BatchInfo {

        data class Section(
            val key: String,
            val header: Header,
            val items: List<Item>,
        ) {

            /**
             * isExpanded is carried as plain data, so whoever builds this value decides whether
             * the section starts expanded.
             */
            data class Header(
                val leading: RichTextSpec,
                val trailing: RichTextSpec?,
                val isExpanded: Boolean,
            )

            sealed interface Item {

                data class Row(
                    val key: String,
                    val spec: DsRowSpec,
                ) : Item

                data class BulletPoints(
                    val texts: List<Text>,
                ): Item

                data class OrderItems(
                    val header: SectionTitleSpec,
                    val orderItems: List<OrderItem>,
                ) : Item {

                    /**
                     * Unlike the String keys elsewhere in this hierarchy, key is typed Any.
                     */
                    data class OrderItem(
                        val key: Any,
                        val fulfillmentItemSpec: FulfillmentItemSpec,
                    )
                }

                data class Text(
                    val key: String,
                    val text: CompositeTextSpec,
                ) : Item
            }
        }
    }
}
