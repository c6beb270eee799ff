// Stand-in for the ad service's load error (no ad service is rebuilt here).
package com.google.android.gms.ads;

/**
 * Code and message are public fields with no domain, unlike the SDK's LoadAdError, which exposes
 * getCode, getMessage and getDomain.
 */
public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
