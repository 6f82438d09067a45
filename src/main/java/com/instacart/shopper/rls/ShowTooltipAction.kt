package com.instacart.shopper.rls

// Opens the tooltip action's URL through the deeplink launcher.
internal class ShowTooltipAction(
    private val deeplinkLauncher: (String) -> Unit,
    private val actionUrl: String
) : () -> Unit {
    /**
     * Can stand wherever a () -> Unit is expected; each call relaunches actionUrl.
     */
    override fun invoke() {
        deeplinkLauncher(actionUrl)
    }
}
