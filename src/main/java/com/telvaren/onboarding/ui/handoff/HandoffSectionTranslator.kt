/*
 * Declares HandoffSectionTranslator as a class with no parameters, members or behavior.
 */
package com.telvaren.onboarding.ui.handoff

class HandoffSectionTranslator
