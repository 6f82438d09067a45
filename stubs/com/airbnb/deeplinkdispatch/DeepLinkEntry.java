// Stand-in for DeepLinkDispatch 6's DeepLinkEntry (com.airbnb:deeplinkdispatch is not served by the
// registry at a version with this API): a registered link and what handles it.
package com.airbnb.deeplinkdispatch;

public abstract class DeepLinkEntry {
    private final String uriTemplate;
    private final String className;

    DeepLinkEntry(String uriTemplate, String className) {
        this.uriTemplate = uriTemplate;
        this.className = className;
    }

    public String getUriTemplate() {
        return uriTemplate;
    }

    public String getClassName() {
        return className;
    }

    /** A link that starts the activity className. */
    public static class ActivityDeeplinkEntry extends DeepLinkEntry {
        public ActivityDeeplinkEntry(String uriTemplate, String className) {
            super(uriTemplate, className);
        }
    }

    /** A link handled by the static method methodName of className. */
    public static class MethodDeeplinkEntry extends DeepLinkEntry {
        private final String method;

        public MethodDeeplinkEntry(String uriTemplate, String className, String method) {
            super(uriTemplate, className);
            this.method = method;
        }

        public String getMethod() {
            return method;
        }
    }
}
