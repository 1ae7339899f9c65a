/*
 * Turns purchase-result messages from IAPListener into UI on the PayAct screen. INIT_FINISH only
 * dismisses the shared progress dialog. Each product code shows an alert whose body is the
 * message's string payload, then dismisses that dialog. The what codes match the product ids that
 * PayAct stores before ordering, so IAPListener can send that id back as the message type.
 */
package com.fentera.mm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.openfeint.api.R;

public class IAPHandler extends Handler {

	private PayAct context = null;

	/**
	 * INIT_FINISH sits outside the 10000-10004 product range, so it can never be mistaken for a
	 * product id.
	 */
	public static final int INIT_FINISH = 1;
	public static final int ACTIVATION=10000;
	public static final int BUY1=10001;
	public static final int BUY2=10002;
	public static final int BUY3=10003;
	public static final int BUY4=10004;
	public IAPHandler(Activity context) {
		// The cast means only a PayAct may be passed; handleMessage relies on its
		// getProgressDialog().
		this.context = (PayAct) context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case INIT_FINISH:
			context.getProgressDialog().dismiss();
			break;
		case BUY1:
			showDialog("购买宝石1", (String) msg.obj);
			context.getProgressDialog().dismiss();
			break;
		case BUY2:
			showDialog("购买宝石2", (String) msg.obj);
			context.getProgressDialog().dismiss();
			break;
		case BUY3:
			showDialog("购买宝石3", (String) msg.obj);
			context.getProgressDialog().dismiss();
			break;
		case BUY4:
			showDialog("圣诞缤纷大礼包", (String) msg.obj);
			context.getProgressDialog().dismiss();
			break;
		case ACTIVATION:
			showDialog("正版激活", (String) msg.obj);
			context.getProgressDialog().dismiss();
			break;
		default:
			break;
		}
	}

	private void initShow(String msg) {
		Toast.makeText(context, "初始化：" + msg, Toast.LENGTH_LONG).show();
	}
	
	
	public void showDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(context.getResources().getDrawable(R.drawable.icon));
		// A null payload shows a fixed fallback text instead of an empty body.
		builder.setMessage(null == msg ? "Undefined error" : msg);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		AlertDialog dlg = builder.create();
		dlg.show();
	}


}
