/*
 * Handles the owned-product list and the consume results that the Galaxy IapHelper returns.
 * onGetOwnedProducts reports each non-consumable item through Billing.nativeBillingPurchase. For
 * each consumable item not already pending, it records the purchase id against the item id and
 * sends all new purchase ids in one consumePurchasedItems request, with this object as listener.
 * onConsumePurchasedItems maps each successfully consumed purchase id back to its item id through
 * that same map, reports the item and drops the entry.
 */
package com.quanevo.bfg.placeholder.billing.GalaxyAdapters;

import android.util.Log;

import com.quanevo.bfg.placeholder.billing.Billing;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;
import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * IAP ProductList Listener
 */
public class OwnedListAdapter implements OnGetOwnedListListener, OnConsumePurchasedItemsListener {

    private final String TAG = OwnedListAdapter.class.getSimpleName();
    private final IapHelper m_IapHelper;
    /**
     * Maps purchase id to item id for consumes that were requested but not yet confirmed; it lets
     * a purchase that is listed again while still pending be skipped.
     */
    private final Map<String, String> m_ConsumeItemMap = new HashMap<String, String>();

    public static final int CONSUME_STATUS_SUCCESS = 0;

    public OwnedListAdapter(IapHelper helper) {
        m_IapHelper = helper;
    }

    @Override
    public void onGetOwnedProducts(ErrorVo _errorVO, ArrayList<OwnedProductVo> _ownedList) {

        if (_errorVO == null) {
            Log.d(TAG, " request result is null");
            return;
        }
        if (_ownedList == null) {
            Log.d(TAG, " list of owned product is null");
            return;
        }

        // Only error code 0 counts as success; any other code is logged and the list is ignored.
        if (_errorVO.getErrorCode() == 0) {
            // Need to check all purchased items are for consumption.
            StringBuilder param = new StringBuilder();
            for (int i = 0; i < _ownedList.size(); i++) {
                OwnedProductVo ownedProduct = _ownedList.get(i);
                if (ownedProduct.getIsConsumable()) {
                    // For example, consumables with purchase ids p1 and p2 give the request
                    // "p1,p2" and the entries p1 to itemA and p2 to itemB; if p1 is still pending
                    // from an earlier listing, only "p2" is sent.
                    if (m_ConsumeItemMap.get(ownedProduct.getPurchaseId()) == null) {
                        m_ConsumeItemMap.put(ownedProduct.getPurchaseId(), ownedProduct.getItemId()); // add Consume item list
                        // add purchase id to consume list
                        if (param.length() != 0) {
                            param.append(",");
                        }
                        param.append(ownedProduct.getPurchaseId());
                    }
                }
                if(ownedProduct.getIsConsumable()) {
                    Log.d(TAG, ownedProduct.getItemId() + ":" + "consumable product");
                } else if(!ownedProduct.getIsConsumable()) {
                    Billing.nativeBillingPurchase(-1, 7, ownedProduct.getItemId(), null);
                }
            }

            // consume purchased item
            if (param.length() > 0) {
                m_IapHelper.consumePurchasedItems(param.toString(), this);
            }
        } else {
            Log.e(TAG, "onGetOwnedProducts ErrorCode [" + _errorVO.getErrorCode() + "]");
            if(_errorVO.getErrorString() != null)
                Log.e(TAG, "onGetOwnedProducts ErrorString[" + _errorVO.getErrorString() + "]");
            return;
        }

    }

    @Override
    public void onConsumePurchasedItems(ErrorVo _errorVO, ArrayList<ConsumeVo> _consumeList) {


        if (_errorVO == null) {
            Log.d(TAG, " consume request result is null");
            return;
        } else if (_consumeList == null) {
            Log.d(TAG, " consume list of owned product is null");
            return;
        }

        // A nonzero error code is only logged; the list is still walked, so each item's status
        // code decides what is reported.
        if (_errorVO.getErrorCode() != 0) {

            Log.e(TAG, "onConsumePurchasedItems > ErrorCode [" + _errorVO.getErrorCode() + "]");
            if(_errorVO.getErrorString() != null)
                Log.e(TAG, "onConsumePurchasedItems > ErrorString[" + _errorVO.getErrorString() + "]");
        }

        for (ConsumeVo c : _consumeList) {
            if (c.getStatusCode() == CONSUME_STATUS_SUCCESS) {
                //success to consume the purchased item. if it is comsumable, it can be purchased again.
                String purchaseId = m_ConsumeItemMap.get(c.getPurchaseId());
                // The map value is the item id despite the variable name; a purchase id that is
                // not in the map is skipped.
                if ( purchaseId == null) {
                    continue;
                }

                Billing.nativeBillingPurchase(-1, 12, purchaseId, null);
                // Removing the entry after reporting means a repeated success for the same
                // purchase id finds no entry above and is not reported twice.
                m_ConsumeItemMap.remove(c.getPurchaseId());
            } else {
                Log.e(TAG, "onConsumePurchasedItems: statuscode " + c.getStatusCode());
            }
        }
    }
}
