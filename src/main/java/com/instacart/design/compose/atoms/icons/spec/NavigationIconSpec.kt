package com.instacart.design.compose.atoms.icons.spec

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText

/**
 * Spec for a navigation icon that can be converted to a ClickableIconSpec.
 * It offers contructors such as close(...) or up(...)
 *
 * @param icon to render for example Close or Chevron left
 * @param onClick offers either click on lambda or the Activity's back press
 * @param contentDescription provides context to accessibility
 */
@Deprecated("We want to move towards AppBarOld v2, so to retain flexibilities use AppBarOld v2 and IconButtonSpec for contruction")
data class NavigationIconSpec(
    val icon: IconSlot,
    val onClick: ClickOption,
    val contentDescription: TextSpec,
) {
    /**
     * ClickOption can be either a custom action, which is invoked
     * and then it calls the onBackPressed of the hosting Activity
     */
    sealed class ClickOption {
        /**
         * Back press only; no caller action runs.
         */
        data object InvokeOnBackPressed: ClickOption()
        /**
         * The action runs before the back press, never after.
         */
        data class ActionThenInvokeOnBackPressed(val onClick: () -> Unit): ClickOption()
        data class OnClick(val onClick: () -> Unit): ClickOption()
    }

    @Composable
    fun toClickableIconSpec(): ClickableIconSpec.Clickable {

        // The lambda is built on every composition. OnBackPressedCaller is a data class, so two
        // builds compare equal when the context and action are the same instances.
        val onClick: () -> Unit = when (val navIconSpecOnClick = this@NavigationIconSpec.onClick) {
            ClickOption.InvokeOnBackPressed -> {
                // Read inside the branch, so the current context is only looked up for options
                // that need the Activity.
                val context = LocalContext.current
                OnBackPressedCaller(context = context)
            }

            is ClickOption.ActionThenInvokeOnBackPressed -> {
                val context = LocalContext.current
                OnBackPressedCaller(context = context, action = navIconSpecOnClick.onClick)
            }

            is ClickOption.OnClick -> {
                // Passed through unchanged; the back press is never triggered for OnClick.
                navIconSpecOnClick.onClick
            }
        }

        return ClickableIconSpec.Clickable(
            icon = icon,
            onClick = onClick,
            contentDescription = contentDescription
        )
    }

    companion object {

        /**
         * Supply X button with custom action.
         */
        fun close(
            onClick: () -> Unit,
        ): NavigationIconSpec {
            // A trailing lambda, as in close { }, resolves to this overload, while close() with no
            // arguments picks the ClickOption overload and its back-press default.
            return NavigationIconSpec(
                icon = Icons.Close,
                onClick = ClickOption.OnClick(onClick),
                contentDescription = ResourceText(R.string.cp_close),
            )
        }

        /**
         * Supply X button (close icon) and just call onBackPressed of the hosting Activity.
         */
        fun close(
            onClick: ClickOption = ClickOption.InvokeOnBackPressed,
        ): NavigationIconSpec {
            return NavigationIconSpec(
                icon = Icons.Close,
                onClick = onClick,
                contentDescription = ResourceText(R.string.cp_close),
            )
        }

        /**
         * Supply Up button (arrow left icon) and just call onBackPressed of the hosting Activity.
         */
        fun up(
            onClick: ClickOption = ClickOption.InvokeOnBackPressed,
        ): NavigationIconSpec {
            // Same shape as close, but with the left arrow and the back description, so screen
            // readers announce back rather than close.
            return NavigationIconSpec(
                icon = Icons.ArrowLeft,
                onClick = onClick,
                contentDescription = ResourceText(R.string.cp_back),
            )
        }
    }
}
