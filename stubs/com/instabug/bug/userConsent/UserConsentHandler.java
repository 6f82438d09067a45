// Stand-in for the bug-reporting SDK's UserConsentHandler, which the report presenters are given.
package com.instabug.bug.userConsent;

public class UserConsentHandler {
}
