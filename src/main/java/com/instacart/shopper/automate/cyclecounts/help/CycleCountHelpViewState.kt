/*
 * Empty view state; the help screen speaks only through effects.
 */
package com.instacart.shopper.automate.cyclecounts.help

class CycleCountHelpViewState
