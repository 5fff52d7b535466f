// Stand-in for Samsung's Galaxy Store IAP library (a billing service, not rebuilt): the listeners that take its results.
package com.samsung.android.sdk.iap.lib.listener

import com.samsung.android.sdk.iap.lib.vo.ConsumeVo
import com.samsung.android.sdk.iap.lib.vo.ErrorVo
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo

interface OnPaymentListener {
    fun onPayment(errorVo: ErrorVo?, purchaseVo: PurchaseVo?)
}

interface OnGetOwnedListListener {
    fun onGetOwnedProducts(errorVo: ErrorVo?, ownedList: ArrayList<OwnedProductVo>?)
}

interface OnConsumePurchasedItemsListener {
    fun onConsumePurchasedItems(errorVo: ErrorVo?, consumeList: ArrayList<ConsumeVo>?)
}
