// Stand-in for OneSignal (not served): handler of an API response, named by OSOutcomeEventsRepository.
package com.onesignal;

public interface OneSignalApiResponseHandler {
}
