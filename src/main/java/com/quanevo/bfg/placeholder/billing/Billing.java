/*
 * Starts Galaxy Store purchases and restores for the engine. Both entry points share one lazily
 * made IapHelper and two adapters that it passes as listeners. getHelper must run first in each
 * entry point because it creates the adapters as well. Its first call ties the helper to the
 * activity that getGameActivity holds at that moment, which is null if no GameActivity has been
 * created.
 */
package com.quanevo.bfg.placeholder.billing;

import com.quanevo.bfg.placeholder.GameActivity;
import com.quanevo.bfg.placeholder.billing.GalaxyAdapters.OwnedListAdapter;
import com.quanevo.bfg.placeholder.billing.GalaxyAdapters.PaymentAdapter;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;

/** Galaxy Store billing; the game engine calls the static entry points and takes results natively. */
public class Billing {
    private static IapHelper m_IapHelper;
    private static PaymentAdapter m_PaymentAdapter;
    private static OwnedListAdapter m_OwnedListAdapter;

    /** result: 0 bought, 7 already owned or restored, 12 consumed on restore. */
    public static native void nativeBillingPurchase(int requestId, int result, String itemId, String signature);

    private static IapHelper getHelper() {
        // The helper and both adapters are built together, so a non-null helper means the adapters
        // exist too.
        if (m_IapHelper == null) {
            m_IapHelper = IapHelper.getInstance(GameActivity.getGameActivity());
            m_PaymentAdapter = new PaymentAdapter(m_IapHelper);
            m_OwnedListAdapter = new OwnedListAdapter(m_IapHelper);
        }
        return m_IapHelper;
    }

    public static void purchase(String itemId) {
        IapHelper helper = getHelper();
        // The item is recorded before startPayment because the store may call the listener back
        // inside that call.
        m_PaymentAdapter.setCurrentPurchase(itemId);
        helper.startPayment(itemId, null, m_PaymentAdapter);
    }

    public static void restorePurchases() {
        // PRODUCT_TYPE_ALL asks for owned products of every type.
        getHelper().getOwnedList(IapHelper.PRODUCT_TYPE_ALL, m_OwnedListAdapter);
    }
}
