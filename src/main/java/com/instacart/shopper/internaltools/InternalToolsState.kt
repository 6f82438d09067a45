/*
 * Holds the internal tools toggle flags, the loading flag and a nested UiState, as immutable data
 * classes that are replaced through copies. InternalToolsScaffold reads isLoading and UiState to
 * build the list, top bar, error and toast content.
 */
package com.instacart.shopper.internaltools

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.internaltools.impl.R

import java.util.ArrayList

/**
 * isLoading starts true, so a fresh default state renders the loading spec first.
 */
data class InternalToolsState(
    val isLoading: Boolean = true,
    val impersonateViewText: Int = R.string.impersonate,
    val isLocationCheckDisabled: Boolean = false,
    val isCommandoModeOn: Boolean = false,
    val isForceGatewayErrorsOn: Boolean = false,
    val isRequestCachingDisabled: Boolean = false,
    val isStrictModeThreadPolicyEnabled: Boolean = false,
    val isStrictModeVmPolicyDetectLeaksEnabled: Boolean = false,
    val keepDeviceAwake: Boolean = false,
    val isPlayIntegrityInitializationEnabled: Boolean = false,
    val driverRole: InternalToolsVisibilityRole = InternalToolsVisibilityRole.NORMAL,
    val isDatadogForcingAvailable: Boolean = false,
    val isDatadogForced: Boolean = false,
    val uiState: UiState = UiState(),
) {
    /**
     * Sections default to empty. The back icon comes from backIcon(null). Null error and toast
     * specs are passed to the scaffold unchanged.
     */
    data class UiState(
        val sections: List<Section> = emptyList(),
        val backIcon: NavigationIconSpec = backIcon(null),
        val errorContentSpec: ErrorContentSpec? = null,
        val toastEffectSpec: ToastEffectSpec? = null,
    )

    /**
     * Data class equality compares rows by content, and that equality decides when the scaffold's
     * remembered list content is rebuilt.
     */
    data class Section(val title: SectionRow, val rows: ArrayList<DsRowSpec>)
}
