// Stand-in for OneSignal (not served): handler of an API response, named by c/f/r5/b/c_2.
package com.onesignal;

public interface OneSignalApiResponseHandler {
}
