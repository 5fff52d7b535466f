// Stand-in for Samsung's Galaxy Store IAP library (a billing service, not rebuilt): the results it hands the listeners.
package com.samsung.android.sdk.iap.lib.vo

/** A request's outcome, 0 for success. */
class ErrorVo(val errorCode: Int, val errorString: String?)

/** One purchase's consume status, 0 for success. */
class ConsumeVo(val purchaseId: String, val statusCode: Int)

open class OwnedProductVo(val itemId: String, val purchaseId: String,
                          @get:JvmName("getIsConsumable") val isConsumable: Boolean)

class PurchaseVo(itemId: String, purchaseId: String, isConsumable: Boolean, val udpSignature: String) :
    OwnedProductVo(itemId, purchaseId, isConsumable)
