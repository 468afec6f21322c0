// Stand-in for the pay SDK, a billing service that no registry serves. It answers unpaid:
// payFailed with the map it was handed and -1.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		listener.payFailed(params, -1);
	}
}
