// Stand-in for the scanning SDK's toast hint: its style, text, optional icon and whether it hides itself.
package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.internal.module.ui.NativeToastHintStyle

class ToastHint(
    val style: NativeToastHintStyle,
    val text: String,
    val icon: Int?,
    val autoHide: Boolean,
)
