/*
 * Stand-in for the Xiaomi ad SDK, not the real one: why a load brought no ad.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    private final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
