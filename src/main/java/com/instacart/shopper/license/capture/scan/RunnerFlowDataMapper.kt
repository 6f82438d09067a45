/*
 * Builds the runner flow's screen-load result from the driver and the stored ISOrderDelivery. All
 * fields are read directly from the delivery instead of from screen details, and the developer
 * scan option comes from the transformer.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver

import io.reactivex.rxjava3.functions.BiFunction

class RunnerFlowDataMapper<T1, T2, R>(val useCase: LicenseScanUseCaseImpl, val event: LicenseScanEvent.ScreenLoad) :
    BiFunction<ISDriver, ISOrderDelivery, LicenseScanResult.ScreenLoad> {
    override fun apply(t1: ISDriver, t2: ISOrderDelivery): LicenseScanResult.ScreenLoad {
        val scanOption = useCase.transformer.getScanDeveloperOption(t1)
        val delivery = t2
        return LicenseScanResult.ScreenLoad(
            delivery.manualIdentificationFormEnabled ?: false,
            t1.shouldUseBelritraParser,
            delivery.hasAlcoholicItems,
            event.hasReturnsContactCX,
            when {
                // When passport scanning is enabled, all LicenseScanTabEntry entries are offered;
                // otherwise the tab list is empty.
                delivery.alcoholIdPassportScanEnabled -> LicenseScanTabEntry.entries
                else -> emptyList()
            },
            delivery.idVerificationConfiguration.preferScanType,
            scanOption,
            event.hasReturns2dot1,
        )
    }
}
