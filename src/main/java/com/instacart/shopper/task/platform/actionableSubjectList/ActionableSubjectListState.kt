/*
 * Holds everything the list screen renders: a loading flag, title, optional subtitle, navigation
 * icon, header, tabs, buttons, sheet delegate and any error. The defaults describe a loading
 * screen with a blank title, a back icon, no tabs and no error.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class ActionableSubjectListState(
    val isLoading: Boolean = true,
    val title: TextSpec = ValueText(""),
    val subtitle: TextSpec? = null,
    val navigationIconSpec: NavigationIconSpec = backIcon(null),
    val header: SubjectListHeader? = null,
    val tabs: List<SubjectListTab> = emptyList(),
    val buttons: List<SubjectListButton>? = null,
    val sheetDelegate: SheetDelegate? = null,
    val throwable: Throwable? = null
)
