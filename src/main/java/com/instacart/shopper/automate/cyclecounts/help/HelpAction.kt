/*
 * A button on a help sheet: a title string resource and its event.
 */
package com.instacart.shopper.automate.cyclecounts.help

data class HelpAction(val title: Int, val event: CycleCountHelpEvent) {
    constructor(title: Int) : this(title, CycleCountHelpEvent.None())
}
