package com.instacart.shopper.lfw.dashboard.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.lfw.LfwAction
import com.instacart.shopper.lfw.LfwContent

@Preview
@Composable
private fun PreviewRowContent() {
    PreviewThemeShopper {
        RowContent(
            content =
                LfwContent.Row(
                    title = "\nLet's go! \nYou were \named on August 31. Aren't you excited?",
                    subtitle = "start-1",
                    icon = Icons.RadioActive.name, action = LfwAction.ACTION_ACTIVATE, actionEnabled = true,
                ),
            events = {}
        )
    }
}
