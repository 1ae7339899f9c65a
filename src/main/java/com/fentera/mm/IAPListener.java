/*
 * Receives purchase SDK callbacks and passes them to IAPHandler as Messages. On init, the reason
 * text for the status code is sent as INIT_FINISH. On billing, codes 102 and 104 count as success.
 * The reward for the product in PayAct.id is then added to GameData, the game and the activation
 * flag are saved, and a message typed with that same id is posted. Other billing codes only build
 * and print a reason string. Query results are only printed.
 */
package com.fentera.mm;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.fentera.growaway_mm.GameData;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private PayAct context = null;
	private IAPHandler iapHandler = null;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (PayAct) context;
		this.iapHandler = iapHandler; 
	}
	
	/**
	 * The download and apply hooks are left empty; only init, billing and query results are acted
	 * on.
	 */
	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onBeforeDownload() {
		
	}
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "初始化结果：" + Purchase.getReason(code);
		// Posting through iapHandler lets the dialog work run on the thread that created the
		// handler, which is PayAct's UI thread in onCreate.
		Message message = new Message();
		message.obj = result;
	    message.what = IAPHandler.INIT_FINISH;
	    iapHandler.sendMessage(message); 
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		Message message = new Message();
		// 102、104 均表示订购成功
		if (code != 102 && code != 104) {
			result = "订购结果：" + Purchase.getReason(code);
		} else {
			System.out.println(" id : =  " + PayAct.id);
			// The reward is chosen from the static PayAct.id set just before order(), not from the
			// callback arguments, so it follows whichever order was last accepted.
			switch (PayAct.id)
			{
			case IAPHandler.ACTIVATION:{
				result = "订购结果：订购成功。";
				// This flag is persisted by PayAct.saveGame below and makes PayAct refuse further
				// activation orders.
				PayAct.isJiHuo=true;
				GameData.addgem(30);
				GameData.additem((short)7,(short)6);
				GameData.setItemIsOpen(7, 1);	
				break;
			}
			case IAPHandler.BUY1:{
				result = "订购结果：订购成功。";
				GameData.addgem(10);
				break;
			}
			case IAPHandler.BUY2:{
				result = "订购结果：订购成功。";
				GameData.addgem(30);
				break;
			}
			case IAPHandler.BUY3:{
				result = "订购结果：订购成功。";
				GameData.addgem(100);
				break;
			}
			case IAPHandler.BUY4:{
				result = "订购结果：订购成功。";
				
				GameData.addgem(100);
				GameData.addmoney(3000);
				GameData.additem((short)7,(short)5);
				GameData.additem((short)2,(short)5);
				GameData.setItemIsOpen(7, 1);	
				GameData.setItemIsOpen(2, 1);	
				break;
			}
			default:
				break;
			}
			// Game data is saved through a fresh GameData instance and the activation flag through
			// PayAct's preferences, both before the result is posted.
			GameData data=new GameData();
			data.saveGame();
			PayAct.saveGame(context);
			message.what = PayAct.id;				
			message.obj = result;
			iapHandler.sendMessage(message); 
		}
		System.out.println(result);
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG,  "license finish, status code = " + code);
		String result = "查询成功,该商品已购买";
		// 101 is the only code treated as a successful query. LeftDay, OrderId and Paycode from
		// arg1 are appended only when present and not blank; for example, an OrderId of "  " adds
		// nothing.
		if (code != 101) {
			result = "查询结果：" + Purchase.getReason(code);
		}
		else{
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result += ",剩余时间 ： " + leftday;
			}
			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
			
		}
		System.out.println(result);
	}

}
