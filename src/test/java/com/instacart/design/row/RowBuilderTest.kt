/*
 * Builds Row values through RowBuilder and checks how label colours, label styles and the row id
 * follow from what the caller set.
 */
package com.instacart.design.row

import com.instacart.design.atoms.TextColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RowBuilderTest {

    /**
     * A distinct style number for each label slot makes visible which slot each label was given.
     */
    private fun builder() = RowBuilder(leadingLabelStyle = 1, trailingLabelStyle = 2, remainingLabelStyle = 3)

    @Test
    fun checkedStateColoursTheLeadingLabelUnlessTheCallerChoseAColour() {
        val checked = builder().apply {
            leading("Bananas", Row.LeadingOption.Checkbox(isChecked = true, onChecked = {}))
        }.build("row")
        assertEquals(TextColor.PRIMARY, checked.leading.label.textColor)

        val unchecked = builder().apply {
            leading("Bananas", Row.LeadingOption.Radio(isChecked = false, onSelected = {}))
        }.build("row")
        assertEquals(TextColor.SECONDARY, unchecked.leading.label.textColor)

        // A switch on the trailing side sets the leading colour too; switched off it gives
        // SECONDARY, as an unchecked radio does.
        val switchedOff = builder().apply {
            leading("Notifications")
            trailing(option = Row.TrailingOption.Switch(isChecked = false, onChecked = {}))
        }.build("row")
        assertEquals(TextColor.SECONDARY, switchedOff.leading.label.textColor)

        // A label built with its own colour keeps that colour whatever the checkbox state.
        val explicit = builder().apply {
            leading(label("Bananas", textColor = TextColor.ACTION), Row.LeadingOption.Checkbox(isChecked = false, onChecked = {}))
        }.build("row")
        assertEquals(TextColor.ACTION, explicit.leading.label.textColor)
    }

    @Test
    fun labelsTakeTheirStylesAndAnEmptyIdIsMadeFromThem() {
        val row = builder().apply {
            leading("Title", "Subtitle")
            trailing("$4.00")
        }.build("")

        assertEquals(1, row.leading.label.textStyle)
        assertEquals(3, row.leading.label2?.textStyle)
        assertNull(row.leading.label3)
        assertEquals(2, row.trailing?.label?.textStyle)
        // A trailing label with no chosen colour comes out SECONDARY.
        assertEquals(TextColor.SECONDARY, row.trailing?.label?.textColor)
        // When the id given is empty, the id becomes six slots joined by spaces, with absent ones
        // written as null: the leading label, label2 and label3, then the trailing label and two
        // more nulls.
        assertEquals(
            "${row.leading.label} ${row.leading.label2} null ${row.trailing?.label} null null",
            row.id
        )
        // A non-empty id is used as given.
        assertEquals("given", builder().apply { leading("Title") }.build("given").id)
    }

    /**
     * Building without any leading call throws IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aRowNeedsALeadingLabel() {
        builder().build("row")
    }
}
