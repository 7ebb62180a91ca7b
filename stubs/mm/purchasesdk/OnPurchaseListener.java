// Plain stand-in for the billing SDK's listener: the SDK reports its results here.
package mm.purchasesdk;

public interface OnPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, String payCode);
}
