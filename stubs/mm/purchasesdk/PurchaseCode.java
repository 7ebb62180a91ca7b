// Plain stand-in for the billing SDK's result codes.
package mm.purchasesdk;

public final class PurchaseCode {
	public static final int INIT_OK = 0;
	public static final int ORDER_OK = 1;
	public static final int NOT_PAID = 2;
}
