/*
 * Enum of six source-screen values, with UNKNOWN listed first.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredContactSupportSheetSourceScreen {
	UNKNOWN,
	MIA_TO_UNATTENDED,
	MIA,
	ID_VERIFICATION,
	ID_SCAN,
	CONFIRM_HANDOFF_PIN
}
