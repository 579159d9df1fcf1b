/*
 * Contract for sending one outcome event for an app id and device type; the result comes back
 * through the response handler, not as a return value.
 */
package com.onesignal.outcomes.domain;

import com.onesignal.OneSignalApiResponseHandler;

public interface OSOutcomeEventsRepository {
    void requestMeasureOutcomeEvent(String appId, int deviceType, OSOutcomeEventParams event, OneSignalApiResponseHandler responseHandler);
}
