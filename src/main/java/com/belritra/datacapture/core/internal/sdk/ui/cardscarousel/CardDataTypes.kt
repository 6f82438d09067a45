package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

import android.graphics.Bitmap
import android.graphics.Color

/**
 * A card with a text field the user can edit. The icon shown beside the field is activeIconRes, or
 * the listener's choice for the current text when that is null.
 */
internal data class EditableCardData(
    override val itemId: String,
    override val title: String? = null,
    override val contentDescription: String? = null,
    val hint: String = "",
    val text: String = "",
    val activeIconRes: Int? = null,
    val errorText: String = "",
    val backgroundColor: Int = Color.WHITE,
    override val cardHeight: Int = 0,
) : CardData

/**
 * A read-only card: title, optional content, an image and an optional icon.
 */
internal data class TextCardData(
    override val itemId: String,
    override val title: String? = null,
    val content: String? = null,
    override val contentDescription: String? = null,
    val image: Bitmap? = null,
    val iconRes: Int? = null,
    val backgroundColor: Int = Color.WHITE,
    override val cardHeight: Int = 0,
) : CardData

/**
 * When the carousel's button bar shows: Always keeps it visible, WhenCollapsed hides it while the
 * cards are expanded.
 */
internal enum class ButtonBarShowMode {
    Always,
    WhenCollapsed,
}

internal data class ButtonBarSettings(
    val showMode: ButtonBarShowMode = ButtonBarShowMode.Always,
    val showFreezeButton: Boolean = false,
    val showValidateButton: Boolean = false,
    val showRetryButton: Boolean = false,
) {
    fun buttonBarVisibilityCanChange(): Boolean = showMode != ButtonBarShowMode.Always

    fun buttonBarVisibility(collapsed: Boolean): Int = when (showMode) {
        ButtonBarShowMode.Always -> android.view.View.VISIBLE
        ButtonBarShowMode.WhenCollapsed ->
            if (collapsed) android.view.View.VISIBLE else android.view.View.GONE
    }
}
