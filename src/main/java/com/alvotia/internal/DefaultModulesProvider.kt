/*
 * Returns a new list of six module states in fixed order, ending with SignaturesState.
 */
package com.alvotia.internal

internal object DefaultModulesProvider : () -> List<BaseSignalState> {
    override fun invoke(): List<BaseSignalState> =
        listOf(FirstModuleState, SecondModuleState, ThirdModuleState, FourthModuleState, FifthModuleState, SignaturesState)
}
