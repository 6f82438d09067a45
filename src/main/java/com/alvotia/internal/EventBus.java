/*
 * Routes events to subscribers by the event's exact runtime class. Each subscribe, unsubscribe and
 * publish runs as a task on the bus's own Dispatcher, so the two maps are touched only from that
 * dispatcher's tasks. Each handler call is then posted again to the subscriber's own dispatcher.
 * An event dispatched as sticky is kept per class and replayed to subscribers that join that class
 * later.
 */
package com.alvotia.internal;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class EventBus {
    public final Dispatcher executor;
    /**
     * Maps each event class to its subscribers in insertion order; a class's set is removed once
     * it becomes empty.
     */
    public final LinkedHashMap subscriptions;
    /**
     * Keeps only the latest sticky event per class, and a newer one replaces it.
     */
    public final LinkedHashMap stickyEvents;

    public EventBus(Dispatcher dispatcher) {
        this.executor = dispatcher;
        this.subscriptions = new LinkedHashMap();
        this.stickyEvents = new LinkedHashMap();
    }

    public static final void deliver(Subscriber subscriber, BusEvent event) {
        ((Function1) subscriber.handler).invoke(event);
    }

    public static void post(Subscriber subscriber, BusEvent event) {
        // The handler runs later, as a separate task on the subscriber's dispatcher, rather than
        // inside the bus task.
        subscriber.dispatcher.execute(() -> EventBus.deliver(subscriber, event));
    }

    public static final void removeSubscriber(EventBus bus, Class eventType, Subscriber subscriber) {
        Set set = (Set) bus.subscriptions.get(eventType);
        if (set != null) {
            set.remove(subscriber);
        }
        if (set != null && set.isEmpty()) {
            bus.subscriptions.remove(eventType);
        }
    }

    public final void unsubscribe(Class eventType, Subscriber subscriber) {
        this.executor.execute(() -> EventBus.removeSubscriber(this, eventType, subscriber));
    }

    public static final void dispatchEvent(BusEvent event, boolean sticky, EventBus bus) {
        // The lookup uses the exact class, so subscribers registered for a superclass or an
        // interface don't receive subclass events.
        Class eventType = event.getClass();
        if (sticky) {
            bus.stickyEvents.put(eventType, event);
        }
        Set set = (Set) bus.subscriptions.get(eventType);
        if (set != null) {
            for (Object item : set) {
                Subscriber subscriber = (Subscriber) item;
                EventBus.post(subscriber, event);
            }
        }
    }

    public static final void addSubscriber(EventBus bus, Class eventType, Subscriber subscriber) {
        Set set = (Set) bus.subscriptions.get(eventType);
        if (set == null) {
            set = new LinkedHashSet();
            bus.subscriptions.put(eventType, set);
        }
        // A subscriber equal to one already in the set is not added twice, so it receives each
        // event once.
        set.add(subscriber);
        // Replay the last sticky event of this type to the new subscriber.
        Object stored = bus.stickyEvents.get(eventType);
        BusEvent event = stored instanceof BusEvent ? ((BusEvent) stored) : null;
        if (event != null) {
            EventBus.post(subscriber, event);
        }
    }

    public final void subscribe(Class eventType, Subscriber subscriber) {
        this.executor.execute(() -> EventBus.addSubscriber(this, eventType, subscriber));
    }

    public final void publish(BusEvent event) {
        // Always non-sticky, so nothing sent through publish or post is replayed to later
        // subscribers.
        this.executor.execute(() -> EventBus.dispatchEvent(event, false, this));
    }

    /** Posts the event to its subscribers, the form the SDK's modules call. */
    public final void post(BusEvent event) {
        publish(event);
    }
}
