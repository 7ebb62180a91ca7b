/*
 * Robolectric tests that start PopStar with a chosen subscriber ID. They call the static
 * PopStar.order, run the main looper, then read the latest toast. Billing goes through the shared
 * static PopStar.purchase, which one test replaces with an order that always succeeds.
 */
package com.kx.PopStarB;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopStarTest {

	/**
	 * Tests that expect pay codes to load use this subscriber ID. The other test's IDs, and null,
	 * expect none.
	 */
	private static final String IMSI_CM = "460001234567890";

	private PopStar launch(String imsi) {
		Application app = RuntimeEnvironment.getApplication();
		// Reading the subscriber ID needs READ_PHONE_STATE, so the permission is granted before
		// the activity starts.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		// setup() runs create, start and resume, so views and billing are ready before this
		// returns.
		return Robolectric.buildActivity(PopStar.class).setup().get();
	}

	private String orderAndReadToast(int num) {
		PopStar.order(num);
		// IAPHandler posts to the main looper, so the toast exists only after queued messages run
		// here.
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null when no toast was shown, which the test for other IDs relies on.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void launchShowsGlViewAndSetsUpBilling() {
		PopStar activity = launch(IMSI_CM);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("PopStar", activity.getString(R.string.app_name));
		assertSame(Purchase.getInstance(), PopStar.purchase);
	}

	@Test
	public void otherOperatorsLoadNoPayCodesAndOrderNothing() {
		for (String imsi : new String[] {"460011234567890", "460031234567890", null}) {
			launch(imsi);
			assertNull(orderAndReadToast(0));
		}
	}

	@Test
	public void unpaidOrderTellsThePlayerItFailed() {
		launch(IMSI_CM);
		// The default Purchase.order reports NOT_PAID, so the handler gets BILL_FAIL with arg1
		// NOT_PAID and shows that code.
		assertEquals("Order failed: " + PurchaseCode.NOT_PAID, orderAndReadToast(2));
	}

	@Test
	public void paidOrderNamesTheItem() {
		launch(IMSI_CM);
		PopStar.purchase = new Purchase() {
			@Override
			public void order(Context context, String payCode, OnPurchaseListener listener) {
				listener.onBillingFinish(PurchaseCode.ORDER_OK, payCode);
			}
		};
		assertEquals("Bought item 3", orderAndReadToast(3));
	}

	@Test
	public void payCodeIndexOr10() {
		launch(IMSI_CM);
		// A code ending in 6 maps to 5, and any unknown string falls back to 10.
		assertEquals(5, PopStar.getResultforStr("YOUR_MM_PAYCODE_6"));
		assertEquals(10, PopStar.getResultforStr("not a pay code"));
	}
}
