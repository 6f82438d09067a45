// Stand-in for the bug-reporting SDK's v3 session sync; there is no backend here to sync to.
package com.instabug.library.sessionV3.sync

class SessionSyncHandler
