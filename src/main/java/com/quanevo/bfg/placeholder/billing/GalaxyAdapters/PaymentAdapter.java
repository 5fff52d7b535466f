/*
 * Handles the result of one Galaxy store purchase and, for consumable items, of the consume call
 * that follows it. setCurrentPurchase must be called before the purchase starts, since that stored
 * name is what onPayment reports when the store returns error code -1003. A successful consumable
 * purchase stores its item id in m_ConsumedItem and requests consumption with this object as
 * listener; onConsumePurchasedItems reports that item for each successful status and then clears
 * the field. Non-consumable purchases are reported at once, with the signature from
 * getUdpSignature.
 */
package com.quanevo.bfg.placeholder.billing.GalaxyAdapters;

import android.util.Log;

import com.quanevo.bfg.placeholder.billing.Billing;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;
import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import java.util.ArrayList;

/**
 * IAP Payment Listener
 */
public class PaymentAdapter implements OnPaymentListener, OnConsumePurchasedItemsListener  {

    private final String TAG = "Galaxy PaymentAdapter";
    private final IapHelper m_IapHelper;
    /**
     * Item id of the consumable awaiting its consume result; it holds one item, so the consume
     * callback has to arrive before the next consumable purchase succeeds, or the earlier id is
     * overwritten.
     */
    private String m_ConsumedItem = "";


    private String m_CurrentItem;


    public static final int CONSUME_STATUS_SUCCESS = 0;

    public PaymentAdapter(IapHelper helper) {
        m_IapHelper = helper;
    }

    @Override
    public void onPayment(ErrorVo _errorVO, PurchaseVo _purchaseVO) {

        if (_errorVO == null) {
            Log.d(TAG, " request result is null");
            return;
        }
        if(_errorVO.getErrorCode() == -1003) {
            // item already owned: report it as restored
            Billing.nativeBillingPurchase(-1, 7, m_CurrentItem, null);
        } else if (_errorVO.getErrorCode() == 0) {
            //success to purchase an item. Check it is consumable or not. If it is consumable,
            // should be consumed for repurchase.
            if (_purchaseVO.getIsConsumable()) {
                // The item id is stored before the request because the consume callback reports
                // from this field rather than from the ConsumeVo entries.
                m_ConsumedItem =_purchaseVO.getItemId();
                m_IapHelper.consumePurchasedItems(_purchaseVO.getPurchaseId(), this);
            } else {
                Billing.nativeBillingPurchase(-1, 0, _purchaseVO.getItemId(), _purchaseVO.getUdpSignature());
            }
        } else {
            Log.d(TAG, "onPayment > ErrorCode [" + _errorVO.getErrorCode() + "]");
            if(_errorVO.getErrorString() != null)
                Log.d(TAG, "onPayment > ErrorString[" + _errorVO.getErrorString() + "]");
        }
    }

    @Override
    public void onConsumePurchasedItems(ErrorVo _errorVO, ArrayList<ConsumeVo> _consumeList) {

        if (_errorVO == null) {
            Log.d(TAG, " request result is null");
            return;
        }

        if (_consumeList == null) {
            Log.d(TAG, " list of consumed items is null");
            return;
        }

        if (_errorVO.getErrorCode() != 0) {

            Log.e(TAG, "onConsumePurchasedItems > ErrorCode [" + _errorVO.getErrorCode() + "]");
            if(_errorVO.getErrorString() != null)
                Log.e(TAG, "onConsumePurchasedItems > ErrorString[" + _errorVO.getErrorString() + "]");
            // Clearing the field on failure keeps a stale item id from being reported by a later
            // consume result.
            m_ConsumedItem = "";
            return;
        }

        for (ConsumeVo c : _consumeList) {
            if (c.getStatusCode() == CONSUME_STATUS_SUCCESS) {
                //success to consume the purchased item. if it is consumable, it can be purchased again.
                Billing.nativeBillingPurchase(-1, 0, m_ConsumedItem, null);
            } else {
                Log.e(TAG, "onConsumePurchasedItems: statuscode " + c.getStatusCode());
            }
        }

        m_ConsumedItem = "";
    }

    public void setCurrentPurchase(String _Name) {
        m_CurrentItem = _Name;
    }
}
