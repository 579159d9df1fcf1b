// Stand-in for OneSignal (not served): body of an outcome source, named by OSOutcomeSource.
package com.onesignal.outcomes.domain;

public class OSOutcomeSourceBody {
}
