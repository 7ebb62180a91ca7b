/*
 * Runs the game's Cocos2d-x activity and, at creation, chooses an operator type from the SIM
 * subscriber ID, then builds the pay code list and in-app purchase setup for that operator. Only
 * OP_CM gets six pay codes, a listener and an initialized Purchase; other operators keep an empty
 * list. The static order and getResultforStr methods read the static state that onCreate sets, so
 * they depend on onCreate having run first.
 */
package com.kx.PopStarB;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PopStar extends Cocos2dxActivity{
	
	
	static{
		// Loading the native library in the static initializer makes it available before any
		// activity method runs.
		System.loadLibrary("cocos2dcpp");
	}

	private ProgressDialog mProgressDialog;

	public final static byte OP_CM = 0;
	public final static byte OP_CU = 1;
	public final static byte OP_CT = 2;
	public final static byte OP_OTHER = 3;

	/**
	 * Set once by initOperator; initpaycode switches on it and order checks it again before
	 * buying.
	 */
	private static byte operatorType;

	private static final String APPIDCM = "YOUR_MM_APP_ID";
	private static final String APPKEYCM = "YOUR_MM_APP_KEY";

	private static final String APPIDCT = "";
	private static final String APPKEYCT = "";

	private static final String payStr1CM = "YOUR_MM_PAYCODE_1";
    private static final String payStr2CM = "YOUR_MM_PAYCODE_2";
    private static final String payStr3CM = "YOUR_MM_PAYCODE_3";
    private static final String payStr4CM = "YOUR_MM_PAYCODE_4";
    private static final String payStr5CM = "YOUR_MM_PAYCODE_5";
    private static final String payStr6CM = "YOUR_MM_PAYCODE_6";

	/**
	 * These fields are static so the static order method can reach them without an activity
	 * reference.
	 */
	public static Purchase purchase;
	private static Activity context;
	private static IAPListener mListener;

	/**
	 * Null until initpaycode runs, empty for non-OP_CM operators, otherwise the six pay codes in
	 * order.
	 */
	private static ArrayList<String> mList;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Assigned before initpaycode because purchase.init receives context.
		context = this;
		// Must come before initpaycode, whose switch reads operatorType.
		initOperator();
		initpaycode();
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5-6-5 colour bits, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	public static void order(final int num){
		// With an empty list nothing happens; otherwise num must lie in 0 to size minus one, so
		// order(2) sends the third pay code.
		if (mList.size() > 0) {
			String payCode = mList.get(num);
			if (operatorType == OP_CM) {
				try {
					// Failures are only printed, so the caller gets no error here; outcomes reach
					// mListener.
					purchase.order(context, payCode, mListener);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	private void showProgressDialog() {
		// The dialog is created once and reused, and the isShowing check stops a second show call.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("");
		}
		if (!mProgressDialog.isShowing())
			mProgressDialog.show();
	}

	public void dismissProgressDialog() {

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	// Index of the pay code in mList, or 10 if it is not one of the six codes
	public static int getResultforStr(String payCode){
		// Expects six entries, which holds only for OP_CM; the third code, for example, returns 2.
		for(int i = 0;i < 6;i++){
			if(payCode.equals(mList.get(i))){
				return i;
			}
		}	
		return 10;
	}
	
	private void initOperator(){
		TelephonyManager phoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = phoneMgr.getSubscriberId();
		if(imsi==null){
			Log.v("IMSI", "Null");
			operatorType = OP_OTHER;
		}
		else{
			Log.v("IMSI", imsi);
			// Any non-null ID that matches none of these prefixes also becomes OP_CM, so only a
			// null ID yields OP_OTHER.
			if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007"))
				operatorType = OP_CM;
			else if (imsi.startsWith("46001"))
				operatorType = OP_CU;
			else if (imsi.startsWith("46003"))
				operatorType = OP_CT;
			else
				operatorType = OP_CM;
			
		}
	}
	
	private void initpaycode(){
		mList = new ArrayList<String>();
		switch(operatorType){
		case OP_CM:
			mList.add(payStr1CM);
	        mList.add(payStr2CM);
	        mList.add(payStr3CM);
	        mList.add(payStr4CM);
	        mList.add(payStr5CM);
	        mList.add(payStr6CM);
	        IAPHandler iapHandler = new IAPHandler(this);
	        mListener = new IAPListener(this, iapHandler);
	        purchase = Purchase.getInstance();
	        // setAppInfo and init sit in separate try blocks, so init is still attempted when
	        // setAppInfo throws.
	        try{
	        	purchase.setAppInfo(APPIDCM, APPKEYCM);
	        }catch(Exception ex){
	        	ex.printStackTrace();
	        	Log.e("", "setAppInfo fail");
	        }
	        try
	        {
	        	purchase.init(context, mListener);
	        }
	        catch (Exception e)
	        {
	        	e.printStackTrace();
	        	Log.e("", "purchase init fail");
	        }
		}
	}

}
