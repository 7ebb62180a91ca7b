// Plain stand-in for the mobile operator's billing SDK: no billing service; every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {

	private static Purchase instance;

	public static Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(PurchaseCode.INIT_OK);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		listener.onBillingFinish(PurchaseCode.NOT_PAID, payCode);
	}
}
