/*
 * Draws the notify-store screen from a UiState and a TopNavViewState: a collapsing top bar, a
 * loading or error state, a footer button, and a scrolling column with the subtitle text followed
 * by one text input per parking field. Each input keeps its own text in remembered Compose state
 * and passes every edit upward through the state's field-update callback, keyed by the field id.
 * When the top-nav state has an alert spec, the alert is drawn inside the content after the
 * column.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun NotifyStoreScaffold(state: UiState, topNavState: TopNavViewState) {
	// The same behavior object goes to the top bar and to the scaffold's nested-scroll modifier,
	// which ties content scrolling to the bar.
	val scrollBehavior = TopNavigationScrollBehavior.collapsing()
	ShopperScaffold(
		topBar = {
			ShopperTopNavigationBase(
				title = state.title,
				scrollBehavior = scrollBehavior,
				actions = topNavState.clickableIconSpec.toTrailingActionSpec()
			)
		},
		modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
		loadingSpec = state.isLoading.toLoadingSpec(),
		errorContentSpec = state.error,
		bottomBar = {
			ButtonFooter(state.footerButton)
		},
		edgeToEdgeSpec = EdgeToEdgeSpec(),
		content = {
			Column(
				modifier = Modifier.verticalScroll(rememberScrollState()),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Instructions(state)
				ParkingInfoFields(state)
			}
			// The alert is drawn after the scrolling column, outside of it
			topNavState.alertSpec?.let { alertSpec ->
				Alert(alertSpec)
			}
		}
	)
}

@Composable
private fun ParkingInfoFields(state: UiState) {
	// Inputs appear one per field, in list order; an empty list shows no inputs.
	state.parkingInfoFields.forEach { field ->
		ParkingField(field, state)
	}
}

@Composable
private fun Instructions(state: UiState) {
	Text(
		text = state.subtitle,
		modifier = Modifier.padding(horizontal = Keyline, vertical = 8.dp),
		style = TextStyleSpec.BodyRegular
	)
}

@Composable
fun ParkingField(
	spec: ParkingInfoFieldSpec,
	state: UiState
) {
	// The text lives only in this composable's remembered state and starts empty; it is not seeded
	// from UiState, so the text is lost if this composable leaves composition and later returns.
	var textFieldValue by remember { mutableStateOf(TextFieldValue("")) }
	val keyboardOptions = KeyboardOptions(
		autoCorrectEnabled = false,
		keyboardType = spec.keyboardType
	)
	
	// On each edit the local text is updated first, then the plain string is forwarded with the
	// field id; if onFieldUpdated is null, the edit stays local.
	Input(
		spec = InputSpec(
			value = textFieldValue,
			onValueChange = {
				textFieldValue = it
				state.onFieldUpdated?.invoke(spec.id, textFieldValue.annotatedString.text)
			},
			size = InputSize.Standard,
			hint = spec.hint,
			keyboardOptions = keyboardOptions,
			leadingIcon = spec.icon,
		),
		modifier = Modifier
	)
}
