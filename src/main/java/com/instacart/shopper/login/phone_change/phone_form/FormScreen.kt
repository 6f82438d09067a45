/*
 * Renders the phone-change form from a ChangePhoneFormState and sends every user action back
 * through one onEvent callback, holding no state of its own. FormScreen builds a scaffold with a
 * collapsing top bar, a lazy list of the state's fields and a footer with the primary button. Each
 * edit sends FormInputChanged tagged with the field's key. The footer button and the phone input's
 * done action both go through onFormDone, which reads four field values from the state.
 */
package com.instacart.shopper.login.phone_change.phone_form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.login.phone_change.ChangePhoneFormEvent
import com.instacart.shopper.login.phone_change.ChangePhoneFormState
import com.instacart.shopper.login.phone_change.InputFieldKey
import com.instacart.shopper.login.phone_change.PhoneInput

@Composable
fun FormScreen(
  state: ChangePhoneFormState,
  onEvent: (ChangePhoneFormEvent) -> Unit,
) {
  // The same behaviour goes to both the top bar and the scaffold's nestedScroll modifier; the bar
  // collapses as the list scrolls only while both share it.
  val scrollBehaviour = TopNavigationScrollBehavior.collapsing()

  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = state.title,
        scrollBehavior = scrollBehaviour,
        navigationIcon = state.navigationIconSpec,
      )
    },
    bottomBar = {
      FormFooter(
        state = state,
        onEvent = onEvent,
      )
    },
    edgeToEdgeSpec = EdgeToEdgeSpec(),
    modifier = Modifier
      .nestedScroll(scrollBehaviour)
      .imePadding(),
  ) {
    FormFields(
      state = state,
      modifier = Modifier
        .fillMaxWidth(),
      onEvent = onEvent,
    )
  }
}

@Composable
private fun FormFields(
  state: ChangePhoneFormState,
  onEvent: (ChangePhoneFormEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  LazyColumn(modifier) {
    // An error alert replaces the banner, so at most one of the two appears above the fields; with
    // no alert and a null banner nothing is added.
    when (val alert = state.errorAlert) {
      null -> state.banner?.let { item { Description(it) } }
      else -> item { ServiceMessage(alert) }
    }
    // One lazy item per field, in the state's order; a CODE_INPUT field still adds an item, but it
    // is empty.
    state.fields.forEach { field ->
      item {
        when (field.inputType) {
          InputType.TEXT_INPUT -> TextInput(field = field, onEvent = onEvent)
          InputType.PHONE_INPUT -> PhoneField(state = state, field = field, onEvent = onEvent)
          // Code input has no field in this form
          InputType.CODE_INPUT -> {}
        }
      }
    }
  }
}

@Composable
private fun TextInput(
  field: InputFieldSpec,
  onEvent: (ChangePhoneFormEvent) -> Unit,
) {
  Input(
    InputSpec(
      field.inputValue,
      { value -> onEvent(ChangePhoneFormEvent.FormInputChanged(value, field.key)) },
      placeholderText = field.label,
      keyboardOptions = field.keyboardOptions,
    ),
  )
}

@Composable
private fun PhoneField(
  state: ChangePhoneFormState,
  field: InputFieldSpec,
  onEvent: (ChangePhoneFormEvent) -> Unit,
) {
  PhoneInput(
    spec = field,
    onDone = { onFormDone(state, onEvent) },
    onChange = { changed -> onEvent(ChangePhoneFormEvent.FormInputChanged(changed.value, changed.key)) },
  )
}

@Composable
private fun Description(text: TextSpec) {
  val style = TextStyleSpec.BodyRegular
  // The same body style is given to all three style slots, and only the leading label is set.
  val builder = RowBuilder(style, style, style)
  builder.leading(builder.label(text))
  DsRow(builder.build(""))
}

@Composable
private fun FormFooter(
  state: ChangePhoneFormState,
  onEvent: (ChangePhoneFormEvent) -> Unit,
) {
  ButtonFooter(
    buttonSpec = ButtonSpec(
      text = state.primaryButtonSpec.text,
      onClick = { onFormDone(state, onEvent) },
      type = ButtonType.Primary,
    ),
    modifier = Modifier.padding(vertical = 12.dp),
  )
}

/**
 * Fields are matched on the key property, and the first match wins. The result is null when no
 * field has that key or the field has no input value.
 */
fun getFieldValue(
  state: ChangePhoneFormState,
  field: InputFieldKey,
): String? = state.fields.firstOrNull { it.key == field.key }?.inputValue?.annotatedString?.text

private fun onFormDone(
  state: ChangePhoneFormState,
  onEvent: (ChangePhoneFormEvent) -> Unit,
) {
  val firstNameValue = getFieldValue(state, InputFieldKey.FIRST_NAME)
  val lastNameValue = getFieldValue(state, InputFieldKey.LAST_NAME)
  val oldPhoneNumberValue = getFieldValue(state, InputFieldKey.OLD_PHONE_NUMBER)
  val newPhoneNumberValue = getFieldValue(state, InputFieldKey.NEW_PHONE_NUMBER)
  // Submission is silently skipped unless all four values are present and non-empty. For example,
  // if the state has no LAST_NAME field, lastNameValue is null and a click does nothing.
  if (!firstNameValue.isNullOrEmpty() && !lastNameValue.isNullOrEmpty() &&
    !oldPhoneNumberValue.isNullOrEmpty() && !newPhoneNumberValue.isNullOrEmpty()
  ) {
    onEvent(ChangePhoneFormEvent.FormContinueClicked(firstNameValue, lastNameValue, oldPhoneNumberValue, newPhoneNumberValue))
  }
}
