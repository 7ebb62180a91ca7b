/*
 * Turns billing callbacks into messages for IAPHandler, so the player sees each result on the main
 * thread.
 */
package com.kx.PopStarB;

import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.PurchaseCode;

public class IAPListener implements OnPurchaseListener {

	private IAPHandler iapHandler;

	public IAPListener(PopStar context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	public void onInitFinish(int code) {
		Log.v("IAP", "init finish: " + code);
	}

	// On success the handler gets the item's index, otherwise the result code
	public void onBillingFinish(int code, String payCode) {
		// The item index comes from PopStar.getResultforStr. The tests expect "YOUR_MM_PAYCODE_6"
		// to give 5 and an unknown code to give 10.
		if (code == PurchaseCode.ORDER_OK)
			iapHandler.obtainMessage(IAPHandler.BILL_OK, PopStar.getResultforStr(payCode), 0).sendToTarget();
		else
			iapHandler.obtainMessage(IAPHandler.BILL_FAIL, code, 0).sendToTarget();
	}
}
