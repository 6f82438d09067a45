/*
 * Holds the immutable data ManualHelpScreen renders, as one step state of the phone-change flow.
 * Equality and hashing are written by hand over the three texts, the click event and the fixed
 * close icon.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

class ManualHelpState(
    val title: ValueText,
    val body: ValueText,
    val buttonText: ValueText,
    val buttonClickedEvent: ManualHelpEvent.ActionButtonClicked,
) : PhoneChangeFlowState {
    /**
     * Every instance gets the same close icon, which acts like a back press, and it still takes
     * part in equals and hashCode like the constructor fields.
     */
    val navigationIconSpec: NavigationIconSpec =
        NavigationIconSpec.close(NavigationIconSpec.ClickOption.InvokeOnBackPressed)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManualHelpState) return false

        if (title != other.title) return false
        if (body != other.body) return false
        if (buttonText != other.buttonText) return false
        if (buttonClickedEvent != other.buttonClickedEvent) return false
        if (navigationIconSpec != other.navigationIconSpec) return false

        return true
    }

    /**
     * Combines, with the usual 31 multiplier, the hashes of each text's wrapped value and of the
     * event's url, rather than of the whole objects that equals compares.
     */
    override fun hashCode(): Int {
        var result = title.value.hashCode()
        result = 31 * result + body.value.hashCode()
        result = 31 * result + buttonText.value.hashCode()
        result = 31 * result + buttonClickedEvent.url.hashCode()
        result = 31 * result + navigationIconSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManualHelpState(" +
            "title=$title, " +
            "body=$body, " +
            "buttonText=$buttonText, " +
            "buttonClickedEvent=$buttonClickedEvent, " +
            "navigationIconSpec=$navigationIconSpec)"
    }
}
