// Stand-in for OneSignal (not served): parameters of an outcome event, named by c/f/r5/b/c_2.
package com.onesignal.outcomes.domain;

public class OSOutcomeEventParams {
}
