/*
 * Drives Billing against the IapHelper stub and reads every result the engine would get from
 * ShadowBilling's list, each formatted as requestId,result,itemId,signature. setUp creates
 * GameActivity first because Billing takes its helper from that activity. It then takes the same
 * singleton helper so tests can put items up as paid. Every report in these tests carries
 * requestId -1.
 */
package com.quanevo.bfg.placeholder.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quanevo.bfg.placeholder.GameActivity;
import com.quanevo.bfg.placeholder.billing.GalaxyAdapters.OwnedListAdapter;
import com.quanevo.bfg.placeholder.billing.GalaxyAdapters.PaymentAdapter;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * This list is static and shared by all tests, so setUp clears it.
     */
    private final List<String> engine = ShadowBilling.calls;
    private IapHelper store;

    @Before
    public void setUp() {
        // getInstance returns the singleton, so Billing's getHelper sees the same paid and owned
        // items.
        store = IapHelper.getInstance(Robolectric.buildActivity(GameActivity.class).setup().get());
        engine.clear();
    }

    @Test
    public void purchaseReportsPaidItemsOnly() {
        // gems is consumable and no_ads is not; their results differ in the signature field.
        store.putUpAsPaid("gems", true);
        store.putUpAsPaid("no_ads", false);
        Billing.purchase("gems");
        Billing.purchase("no_ads");
        // unpaid was never put up as paid, so the stub answers with error 1 and nothing reaches
        // the engine, which leaves two entries.
        Billing.purchase("unpaid");
        assertEquals(2, engine.size());
        assertEquals("-1,0,gems,null", engine.get(0));
        // A non-consumable reports the purchase's signature, a 36-character UUID made of hex
        // digits and dashes, while gems reports null.
        assertTrue(engine.get(1), engine.get(1).matches("-1,0,no_ads,[0-9a-f-]{36}"));

        // Buying an owned non-consumable again makes the stub answer -1003, and that reaches the
        // engine as result 7 with no signature.
        Billing.purchase("no_ads");
        assertEquals("-1,7,no_ads,null", engine.get(2));
    }

    @Test
    public void restoreReportsOwnedAndConsumesConsumables() {
        store.putUpAsPaid("vip", false);
        Billing.purchase("vip");
        store.putUpAsPaid("coins", true);
        // coins is paid directly on the store with an empty listener, so Billing never sees it and
        // it stays owned and unconsumed.
        store.startPayment("coins", null, (error, purchase) -> { });
        engine.clear();

        // A restore reports owned non-consumables as 7, and it consumes owned consumables and
        // reports them as 12.
        Billing.restorePurchases();
        assertTrue(engine.contains("-1,7,vip,null"));
        assertTrue(engine.contains("-1,12,coins,null"));
        engine.clear();
        // The first restore's consume removed coins from the stub's owned map, so a second restore
        // does not report it again.
        Billing.restorePurchases();
        assertFalse(engine.contains("-1,12,coins,null"));
    }

    @Test
    public void failedOrMissingResultsReachNothing() {
        // Fresh adapters are fed failures directly: a null error, error code 1, consume status 1,
        // and null lists.
        PaymentAdapter payment = new PaymentAdapter(store);
        OwnedListAdapter owned = new OwnedListAdapter(store);
        ErrorVo ok = new ErrorVo(0, null);
        ArrayList<ConsumeVo> failed = new ArrayList<>(List.of(new ConsumeVo("p", 1)));
        payment.onPayment(null, null);
        payment.onConsumePurchasedItems(ok, failed);
        payment.onConsumePurchasedItems(new ErrorVo(1, "error"), new ArrayList<>(List.of(new ConsumeVo("p", 0))));
        payment.onConsumePurchasedItems(ok, null);
        owned.onGetOwnedProducts(null, new ArrayList<>());
        owned.onGetOwnedProducts(ok, null);
        owned.onGetOwnedProducts(new ErrorVo(1, "error"), new ArrayList<>(List.of(new OwnedProductVo("a", "p", false))));
        owned.onConsumePurchasedItems(ok, failed);
        owned.onConsumePurchasedItems(null, failed);
        // The test expects none of these inputs to produce a call to the engine.
        assertTrue(engine.isEmpty());
    }
}
