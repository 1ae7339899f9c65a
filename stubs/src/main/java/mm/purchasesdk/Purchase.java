package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing SDK (billing is not to be had here). Every order answers
 * unpaid; only a test's own call to setTestPaid makes it answer paid.
 */
public class Purchase {

	public static final int INIT_OK = 100;
	public static final int BILLING_OK = 102;
	public static final int NOT_PAID = 401;

	static Purchase purchase;
	static boolean testPaid;

	public static Purchase getInstance() {
		if (purchase == null) {
			purchase = new Purchase();
		}
		return purchase;
	}

	/** For tests only. */
	public static void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		if (testPaid) {
			result.put("Paycode", paycode);
			listener.onBillingFinish(BILLING_OK, result);
		} else {
			listener.onBillingFinish(NOT_PAID, result);
		}
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case BILLING_OK:
			return "订购成功";
		case NOT_PAID:
			return "计费不可用，未付费";
		default:
			return "未知结果 " + code;
		}
	}
}
