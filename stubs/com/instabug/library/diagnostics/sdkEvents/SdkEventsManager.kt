// Stand-in for the bug-reporting SDK's SdkEventsManager, which the SDK events service hands out.
package com.instabug.library.diagnostics.sdkEvents

class SdkEventsManager
