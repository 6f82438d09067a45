package com.telvaren.onboarding.ui

internal object HandoffLogMessage : Function0<String> {
    override fun invoke(): String = "showHandoff"
}
