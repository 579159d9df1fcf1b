package c.f.r5.b;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.outcomes.domain.OSOutcomeEventParams;

public interface c_2 {
    void a(String callingFunctionName, int statusCode, OSOutcomeEventParams ose, OneSignalApiResponseHandler oneSignalOutcomeSink);
}
