package com.instabug.library.frustratingexperience;

/**
 * Base type of frustrating experience events.
 * All nested event classes are final, so no other subclasses are defined here.
 */
public abstract class FrustratingExperienceEvent {
    /**
     * Event indicating that a frustrating experience was detected.
     */
    public static final class Detected extends FrustratingExperienceEvent {}

    /**
     * Event indicating that frustrating experiences were synced.
     */
    public static final class Synced extends FrustratingExperienceEvent {}


    /**
     * Event indicating that a bug report has been saved, carrying its internal id.
     */
    public static final class BugReportSaved extends FrustratingExperienceEvent {
        /**
         * Internal id of the saved bug report, as given to the constructor. No range check is
         * made.
         */
        public final long internalId;

        public BugReportSaved(long internalId) {
            this.internalId = internalId;
        }
    }

}
