/*
 * Holds a single shared bus, INSTANCE, whose events are typed as FrustratingExperienceEvent
 * values.
 */
package com.instabug.library.frustratingexperience;

import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus;

public final class FrustratingExperienceEventBus extends InstabugEventBus<FrustratingExperienceEvent> {

    public static final FrustratingExperienceEventBus INSTANCE = new FrustratingExperienceEventBus();
}
