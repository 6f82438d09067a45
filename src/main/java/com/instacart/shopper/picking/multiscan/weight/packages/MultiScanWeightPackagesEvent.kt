/*
 * Lists the user actions the multi-scan weight packages screen sends into its MVI pipeline; being
 * sealed, a when over these events can cover every case without an else branch.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.mvi.MviEvent

sealed class MultiScanWeightPackagesEvent: MviEvent() {
    data object ScreenLoad : MultiScanWeightPackagesEvent()
    data object SubmitButtonClicked : MultiScanWeightPackagesEvent()
    data object ConfirmSubmitWithWarning : MultiScanWeightPackagesEvent()
    data object DismissSheet : MultiScanWeightPackagesEvent()
    data object GoBackBtnConfirmationSheetClick : MultiScanWeightPackagesEvent()
    data object AddPackageClicked : MultiScanWeightPackagesEvent()
    data object DismissError : MultiScanWeightPackagesEvent()
    /**
     * This event and ConfirmRemovePackage both carry the package id as a Long, so each names the
     * package it acts on.
     */
    data class RemovePackageIconClicked(val packageId: Long) : MultiScanWeightPackagesEvent()
    data class ConfirmRemovePackage(val packageId: Long) : MultiScanWeightPackagesEvent()
}
