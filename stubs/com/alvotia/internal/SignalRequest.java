// Stand-in for the device-signal SDK's SignalRequest: a request for a signal that the app makes. SignalManager creates one and
// calls none of its members, so it has none here.
package com.alvotia.internal;

public final class SignalRequest {
}
