// Stand-in for Samsung's Galaxy Store IAP library (a billing service, not rebuilt): no store is reached.
// It answers unpaid unless a test's own call has put an item up as paid, keeps what was bought as owned
// until it is consumed, and calls the listeners at once.
package com.samsung.android.sdk.iap.lib.helper

import android.content.Context
import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo
import com.samsung.android.sdk.iap.lib.vo.ErrorVo
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo
import java.util.UUID

class IapHelper private constructor() {
    private val paid = HashMap<String, Boolean>()
    private val owned = LinkedHashMap<String, OwnedProductVo>()

    /** For tests only: the next payment for the item goes through. */
    fun putUpAsPaid(itemId: String, isConsumable: Boolean) {
        paid[itemId] = isConsumable
    }

    fun startPayment(itemId: String, passThroughParam: String?, listener: OnPaymentListener) {
        if (owned.values.any { it.itemId == itemId && !it.isConsumable }) {
            return listener.onPayment(ErrorVo(-1003, "Already purchased"), null)
        }
        val isConsumable = paid.remove(itemId) ?: return listener.onPayment(ErrorVo(1, "Not paid"), null)
        val purchase = PurchaseVo(itemId, UUID.randomUUID().toString(), isConsumable, UUID.randomUUID().toString())
        owned[purchase.purchaseId] = purchase
        listener.onPayment(ErrorVo(0, null), purchase)
    }

    fun getOwnedList(productType: String, listener: OnGetOwnedListListener) {
        listener.onGetOwnedProducts(ErrorVo(0, null), ArrayList(owned.values))
    }

    fun consumePurchasedItems(purchaseIds: String, listener: OnConsumePurchasedItemsListener) {
        val result = purchaseIds.split(",").map { ConsumeVo(it, if (owned.remove(it) != null) 0 else 1) }
        listener.onConsumePurchasedItems(ErrorVo(0, null), ArrayList(result))
    }

    companion object {
        const val PRODUCT_TYPE_ALL = "all"
        private var instance: IapHelper? = null

        @JvmStatic @Synchronized fun getInstance(context: Context): IapHelper =
            instance ?: IapHelper().also { instance = it }
    }
}
