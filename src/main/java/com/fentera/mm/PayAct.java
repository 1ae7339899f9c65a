/*
 * Screen with one activation button, four purchase buttons and a close button. onCreate sets up
 * the purchase SDK with IAPListener and IAPHandler, then shows a shared progress dialog that the
 * handler later dismisses. Each accepted order stores its product code in the static id, which
 * IAPListener reads to grant the reward. A 30-second gap between accepted orders is enforced with
 * presstime and checktime. The activation flag is kept in SharedPreferences by saveGame and
 * loadGame.
 */
package com.fentera.mm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.openfeint.api.R;

import mm.purchasesdk.Purchase;

public class PayAct extends Activity implements View.OnClickListener {
	public static Purchase purchase = null;
	private ProgressDialog mProgressDialog;
	private IAPListener listener;
	private static Button openButton ;
	private static Button pay1Button ;
	private static Button pay2Button ;
	private static Button pay3Button ;
	private static Button pay4Button ;
	private static Button closeButton ;
	private static String APPID = "YOUR_APPID";
	private static String APPKEY = "YOUR_APPKEY";
	public static boolean isJiHuo=false;
	/**
	 * checktime holds when the last order was accepted; it starts at 0, so the first press always
	 * passes the 30-second check.
	 */
	public static long checktime;
	public static  long presstime;
	/**
	 * id is -1 until an order is placed. It is the only link between an order and its billing
	 * callback, so it is set before each order() call.
	 */
	public static int id=-1;
	private static final String PAYCODE = "YOUR_PAYCODE_01";
	private static final String PAYCODE1 = "YOUR_PAYCODE_02";
	private static final String PAYCODE2 = "YOUR_PAYCODE_03";
	private static final String PAYCODE3 = "YOUR_PAYCODE_04";
	private static final String PAYCODE4 = "YOUR_PAYCODE_05";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.paylayout);
        setTitle(getString(R.string.app_name));
		IAPHandler iapHandler = new IAPHandler(PayAct.this);
		listener = new IAPListener(PayAct.this, iapHandler);
		purchase = Purchase.getInstance();		
		// Setup failures are only printed, so the screen still opens; the progress dialog shown
		// below is dismissed by the handler when INIT_FINISH or a purchase result arrives.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			purchase.init(PayAct.this, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		showProgressDialog();
		openButton = (Button) findViewById(R.id.open);
		pay1Button = (Button) findViewById(R.id.pay1);
		pay2Button = (Button) findViewById(R.id.pay2);
		pay3Button = (Button) findViewById(R.id.pay3);
		pay4Button = (Button) findViewById(R.id.pay4);
		closeButton = (Button) findViewById(R.id.close);
		openButton.setOnClickListener(this);
		pay1Button.setOnClickListener(this);
		pay2Button.setOnClickListener(this);
		pay3Button.setOnClickListener(this);
		pay4Button.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		
	}

	/**
	 * One dialog instance is reused, so the handler's getProgressDialog() refers to the dialog on
	 * screen; its text is set only when it is first created.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();

		}
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.open:
			//下订单
			if(!isJiHuo){
			presstime=System.currentTimeMillis();
			// Example: a press 12,000 ms after the last accepted order fails this check and shows
			// the wait notice. checktime advances only when an order is placed, so rejected
			// presses don't restart the 30 seconds.
			if(presstime-checktime>=30000){
			// id must be set before order() because the billing callback reads it to pick the
			// reward.
			id=IAPHandler.ACTIVATION;
			purchase.order(PayAct.this, PAYCODE, listener);
			showProgressDialog();
			checktime=presstime;
			}else{
				showProgressDialog1();
				
			}
			}else{
				showProgressDialog2();
				
			}
			break;
		case R.id.pay1:{
			//下订单
			presstime=System.currentTimeMillis();
			if(presstime-checktime>=30000){
			id=IAPHandler.BUY1;
			purchase.order(PayAct.this, PAYCODE1, listener);
			showProgressDialog();
			checktime=presstime;
			}else{
			showProgressDialog1();
			}
			break;
		}
		case R.id.pay2:
			//下订单
			
			presstime=System.currentTimeMillis();
			if(presstime-checktime>=30000){
				id=IAPHandler.BUY2;
			purchase.order(PayAct.this, PAYCODE2, listener);
			showProgressDialog();
			checktime=presstime;
			}else{
				showProgressDialog1();
			}
			break;
		case R.id.pay3:
			//下订单
			
			presstime=System.currentTimeMillis();
			if(presstime-checktime>=30000){
				id=IAPHandler.BUY3;
			purchase.order(PayAct.this, PAYCODE3, listener);
			showProgressDialog();
			checktime=presstime;
			}else{
				showProgressDialog1();
			}
			break;
		case R.id.pay4:
			//下订单
			
			presstime=System.currentTimeMillis();
			if(presstime-checktime>=30000){
			id=IAPHandler.BUY4;
			purchase.order(PayAct.this, PAYCODE4, listener);
			showProgressDialog();
			checktime=presstime;
			}else{
				showProgressDialog1();
			}
			break;
		case R.id.close:
			finish();
			break;
		
		default:
			break;
		}
	}
	
	/**
	 * IAPHandler dismisses the dialog through this getter, which assumes onCreate has already
	 * created it.
	 */
	public ProgressDialog getProgressDialog() {
		return mProgressDialog;
	}
	
	private void showProgressDialog1() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			// Remaining seconds use integer division: with presstime-checktime = 12,500 ms,
			// 12500/1000 = 12, so the notice says 18 seconds.
			mProgressDialog.setMessage("请勿在30秒内重复下订单,剩余 "+(30-(presstime-checktime)/1000)+" 秒,触摸非提示框区域关闭此提示.");
		}
		else{
			// The shared dialog is reused, so its text is overwritten here and stays until another
			// notice sets it.
			mProgressDialog.setMessage("请勿在30秒内重复下订单,剩余 "+(30-(presstime-checktime)/1000)+" 秒,触摸非提示框区域关闭此提示.");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();

		}
	}
	private void showProgressDialog2() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("游戏已激活! "+"点击非提示框区域关闭此提示.");
		}
		else{
			mProgressDialog.setMessage("游戏已激活! "+"点击非提示框区域关闭此提示.");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();

		}
	}
	
	/**
	 * Stores only isJiHuo in private mode (0), with the same name used for both the preferences
	 * file and the key.
	 */
	public static void saveGame(Context context) {
		SharedPreferences userInfo = context.getSharedPreferences("growawaymm",
				0);
		userInfo.edit().putBoolean("growawaymm", isJiHuo).commit();
	}
	public static void loadGame(Context context){
		SharedPreferences userInfo = context.getSharedPreferences("growawaymm",
				0);
		// A missing key yields false, meaning not activated.
		isJiHuo=userInfo.getBoolean("growawaymm", false);
		}
	
	
}
