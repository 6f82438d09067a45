// Stand-in for the device-signal SDK's task that its dispatcher runs after a delay.
package com.alvotia.internal;

public interface ScheduledTask extends Runnable {
}
