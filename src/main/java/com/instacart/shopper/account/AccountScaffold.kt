/*
 * Renders the account screen from an AccountState inside a ShopperScaffold, which takes its
 * loading indicator and error content from the state's isLoading flag and errorSpec. Each entry of
 * state.rows becomes one item of a LazyColumn, in list order, and the row's type picks what is
 * drawn: a divider, an error placeholder, a section title, a clickable link row or a logout row.
 * Nothing here changes state. Link rows send a LinkClickEvent with the shown title and the row's
 * url, and the logout row sends LogoutClickEvent, both through eventConsumer.
 */
package com.instacart.shopper.account

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.account.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
fun AccountScaffold(
    state: AccountState,
    eventConsumer: ((AccountEvent) -> Unit)
) {
    ShopperScaffold(
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorSpec,
    ) {
        LazyColumn {
            // Rows are drawn in list order, one lazy item each, and an empty list gives an empty
            // column.
            state.rows.forEach { row ->
                when (row) {
                    is AccountDividerRow -> item(content = ComposableSingletonsAccountScaffold.dividerItem)

                    is AccountErrorRow -> item(content = ComposableSingletonsAccountScaffold.errorItem)

                    is AccountItemRow -> item {
                        // Literal title wins; otherwise fall back to the string resource.
                        val text: TextSpec = row.title?.toTextSpec() ?: ResourceText(row.titleRes!!)
                        // The title is resolved once so the row label and the LinkClickEvent carry
                        // the same string; titleRes must be non-null whenever title is null.
                        val title = text.stringValue()
                        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                        val label = builder.label(title)
                        builder.leading(label, DsRowSpec.LeadingOption.Clickable(onClick = {
                            eventConsumer(LinkClickEvent(title, row.url))
                        }))
                        builder.trailing(trailing = null, option = DsRowSpec.TrailingOption.Icon(icon = Icons.ChevronRight, null))
                        DsRow(builder.build(""))
                    }

                    is AccountSectionRow -> item {
                        // The key comes from the data class hashCode, which depends only on title,
                        // so two sections with the same title get the same key.
                        SectionTitle(
                            SectionTitleSpec(
                                key = row.hashCode().toString(),
                                titleTextStyle = TextStyleSpec.Title,
                                title = row.title.toTextSpec(),
                                null,
                                null,
                            )
                        )
                    }

                    is AccountLogoutRow -> item {
                        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                        // The logout text comes from a string resource in the brand primary color,
                        // and unlike link rows this row has no trailing chevron.
                        val label = builder.label(
                            ResourceText(R.string.logout),
                            color = ColorSpec.BrandPrimaryRegular,
                        )
                        builder.leading(label, DsRowSpec.LeadingOption.Clickable(onClick = {
                            eventConsumer(LogoutClickEvent)
                        }))
                        DsRow(builder.build(""))
                    }
                }
            }
        }
    }
}
