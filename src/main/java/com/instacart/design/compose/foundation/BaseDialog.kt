/*
 * Wraps the Compose Dialog so every dialog's content sits in a Surface with 12 dp rounded corners,
 * while dismissal and window behavior come from the caller's callback and DialogProperties.
 */
package com.instacart.design.compose.foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
internal fun BaseDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The fixed test tag lets UI tests find the dialog surface.
        Surface(shape = DialogShape, modifier = Modifier.testTag("IDS Dialog")) {
            content()
        }
    }
}
private val DialogShape = RoundedCornerShape(12.dp)
