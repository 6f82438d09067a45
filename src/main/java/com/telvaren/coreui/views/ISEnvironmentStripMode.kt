/*
 * A closed set of strip modes: hidden, or production or default, each with an optional title.
 */
package com.telvaren.coreui.views

public sealed class ISEnvironmentStripMode {
    public object Hidden : ISEnvironmentStripMode()
    public data class Production(val title: String? = null) : ISEnvironmentStripMode()
    public data class Default(val title: String? = null) : ISEnvironmentStripMode()
}
