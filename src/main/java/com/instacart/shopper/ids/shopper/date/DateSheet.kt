package com.instacart.shopper.ids.shopper.date

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import java.util.Date
import java.util.UUID

/**
 * Sheet with a title, a date picker and one button that reports the chosen date.
 */
class DateSheet(
    private val title: ResourceText,
    private val closeLabel: ResourceText,
    private val pickerSpec: DatePickerSpec,
    private val closeAction: (Date) -> Unit,
) : SheetDelegate {

    /**
     * Dismissing does nothing here; only the footer button passes a date to closeAction.
     */
    override val onDismissRequest: () -> Unit = {}

    /**
     * Each instance gets its own random identifier.
     */
    val identifier: String = UUID.randomUUID().toString()

    @Composable
    override fun ColumnScope.SheetContent(
        hideSheet: () -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(top = Keyline),
                style = TextStyleSpec.BodyEmphasized
            )

            // Starts at currentDate; remember keeps the user's pick across recompositions instead
            // of resetting it.
            val currentDateState: MutableState<Date> = remember {
                mutableStateOf(pickerSpec.currentDate)
            }

            ShopperDatePicker(
                spec = pickerSpec,
                modifier = Modifier.padding(top = Keyline),
                onDateSelected = { date ->
                    currentDateState.value = date
                },
            )

            // closeAction runs before the sheet hides. If no date was picked, it receives
            // pickerSpec.currentDate.
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    title = closeLabel,
                    onClick = {
                        closeAction(currentDateState.value)
                        hideSheet()
                    }
                )
            )
        }
    }
}
