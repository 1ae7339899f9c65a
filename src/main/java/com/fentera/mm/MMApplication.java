/*
 * Starts the OpenFeint client when the application is created, using the fixed name, key, secret
 * and client id below. It also offers a static helper that posts a score to one leaderboard.
 */
package com.fentera.mm;

import android.app.Application;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

public class MMApplication extends Application {
	static final String AppName      = "燃烧的蔬菜";
	static final String Product_Key    = "YOUR_PRODUCT_KEY"; // 请将APPKEY填入此处
	static final String Product_Secret = "YOUR_PRODUCT_SECRET"; // 请将APPSecret填入此处
	static final String Client_Application_ID = "YOUR_CLIENT_APPLICATION_ID";
	public static boolean isfirst = false;
	public static boolean isplayplus = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		//初始化，填入你的APPKEY;
		OpenFeintSettings settings = new OpenFeintSettings(AppName, Product_Key, Product_Secret, Client_Application_ID);
		//设置onLine回调;
		OpenFeint.initialize(this, settings, new OpenFeintDelegate(){
		});
	}
	public static void submitScore(int nScore, String Desc)
	{
		// Desc must be non-null, since its length is read; a description of length 0 is sent as
		// null.
		Score score = new Score(nScore,Desc.length()>0?Desc:null);
		Leaderboard lb = new Leaderboard("916964422");
		score.submitTo(lb, null);
	}
}
