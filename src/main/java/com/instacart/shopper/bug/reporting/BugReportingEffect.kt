/*
 * Root type for one-off bug-reporting effects; `BugReportingActivity` collects them and ignores
 * each one.
 */
package com.instacart.shopper.bug.reporting

import com.instacart.shopper.mvi.MviEffect

sealed class BugReportingEffect : MviEffect()
