package c.f.r5.b;

import c.f.u3;

public interface c_2 {
    void a(String callingFunctionName, int statusCode, b ose, u3 oneSignalOutcomeSink);
}
