// Stand-in for OneSignal (not served): parameters of an outcome event, named by OSOutcomeEventsRepository.
package com.onesignal.outcomes.domain;

public class OSOutcomeEventParams {
}
