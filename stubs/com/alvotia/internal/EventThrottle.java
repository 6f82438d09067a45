// Stand-in for the device-signal SDK's EventThrottle: the throttle of the signal events it posts. SignalManager creates one and
// calls none of its members, so it has none here.
package com.alvotia.internal;

public final class EventThrottle {
}
