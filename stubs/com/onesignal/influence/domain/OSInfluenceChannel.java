// Stand-in for OneSignal (not served): the channel of an influence, named by OSCachedUniqueOutcome.
package com.onesignal.influence.domain;

public enum OSInfluenceChannel {
    IAM,
    NOTIFICATION
}
