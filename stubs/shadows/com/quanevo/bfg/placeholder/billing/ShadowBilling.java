// Stand-in for the game engine's native side (C++, not in this repository) of Billing.nativeBillingPurchase,
// registered as a Robolectric shadow: logs each result it receives and keeps it for tests to read.
package com.quanevo.bfg.placeholder.billing;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(Billing.class)
public class ShadowBilling {
    /** Each call as "requestId,result,itemId,signature". */
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    public static void nativeBillingPurchase(int requestId, int result, String itemId, String signature) {
        String call = requestId + "," + result + "," + itemId + "," + signature;
        Log.d("Engine", "nativeBillingPurchase " + call);
        calls.add(call);
    }
}
