package com.instacart.shopper.automate.item.scan

import com.instacart.shopper.mvi.MviEvent

/**
 * The screen sends no events: scans come from the scan API and results reach it as effects.
 */
sealed class AutomateItemScanEvent : MviEvent()
