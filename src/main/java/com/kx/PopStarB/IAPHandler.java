/*
 * Handles billing results on the main thread: each message closes the game's progress dialog, then
 * shows a short toast that names the bought item from arg1 for BILL_OK, or gives the failure code
 * in arg1 for any other value.
 */
package com.kx.PopStarB;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {

	public static final int BILL_OK = 0;
	public static final int BILL_FAIL = 1;

	private PopStar context;

	public IAPHandler(PopStar context) {
		// Binding to the main looper keeps the dialog and toast on the UI thread, whatever thread
		// sends the message.
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		context.dismissProgressDialog();
		String text = msg.what == BILL_OK ? "Bought item " + msg.arg1 : "Order failed: " + msg.arg1;
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
