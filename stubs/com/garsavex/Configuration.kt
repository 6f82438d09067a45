// Stand-in for the identity-verification SDK's Configuration (names as the app's code calls them):
// the branding for a verification session and a flag set through its builder.
package com.garsavex

class Configuration(val a: Branding?, val c: Boolean) {
    class Builder {
        var a: Branding? = null
        var c: Boolean = false
    }
}
