// Stand-in for OneSignal (not served): body of an outcome source, named by c/f/r5/b/d_2.
package com.onesignal.outcomes.domain;

public class OSOutcomeSourceBody {
}
