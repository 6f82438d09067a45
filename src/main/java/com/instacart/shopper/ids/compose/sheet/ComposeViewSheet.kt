/*
 * Shows a SheetDelegate in a modal BottomSheet. It remembers a scaffold state built from the
 * delegate, builds the content lambda from that state and delegate, and drives the sheet with the
 * state's modalSheetState.
 */
package com.instacart.shopper.ids.compose.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.foundation.sheet.BottomSheet
import com.instacart.shopper.ids.compose.scaffold.rememberScaffoldState

@Composable
fun ComposeViewSheet(sheetDelegate: SheetDelegate) {
    val state = rememberScaffoldState(delegate = sheetDelegate)
    val content = sheetContentLambda(state, sheetDelegate)
    BottomSheet(
        modifier = Modifier,
        state = state.modalSheetState,
        content = content
    )
}
