// Stand-in for the bug-reporting SDK's SdkEventsPrefsHolder: the preferences provider that the SDK
// events cache reads its allow list through, and its mode.
package com.instabug.library.diagnostics.sdkEvents

class SdkEventsPrefsHolder(val prefsProvider: Any?, val mode: Int)
