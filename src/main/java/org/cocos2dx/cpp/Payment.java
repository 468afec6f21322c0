/*
 * Bridges native game purchase requests to the EgamePay SDK and reports the outcome back to native
 * code. init must run first to store the activity and fill the eleven-entry item table.
 * orderRequest records the chosen index in shared static state and hands pay to the UI thread. The
 * pay listener routes success to buySuccess, and routes failure or cancellation to buyFailed. Both
 * post the native callback onto the GL thread, and success also records the sale with UMGameAgent.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Payment {
	private static Activity _activity;
	private static int _payPoint;
	
	private static PropItem[] _props;
	
	public static native void paySuccess();
	public static native void payFailed();
	
	/**
	 * The index is kept in _payPoint so the later UI-thread and listener callbacks can read it; an
	 * index outside 0 to 10 throws here, before anything is scheduled.
	 */
	public static void orderRequest(int payPoint) {
		_payPoint = payPoint;
		System.out.println("item: " + _props[_payPoint].name);
		_activity.runOnUiThread(new Runnable() {
        	@Override
            public void run() {
        		pay();
        	}
        });
	}
	
	public static void init(Activity activity) {
		_activity = activity;
		_props = new PropItem[11];
		_props[0] = new PropItem("TOOL1","道具红莲", "200", "");
		_props[1] = new PropItem("TOOL2","武器幻影", "400", "");
		_props[2] = new PropItem("TOOL3","武器神木", "600", "");
		_props[3] = new PropItem("TOOL4","武器水果末日", "800", "");
		_props[4] = new PropItem("TOOL5","大礼包", "2000", "");
		_props[5] = new PropItem("TOOL6","5个重生果实", "1000", "");
		_props[6] = new PropItem("TOOL7","5个死亡漩涡", "1000", "");
		_props[7] = new PropItem("TOOL8","5个时间沙漏", "1000", "");
		_props[8] = new PropItem("TOOL9","解锁关卡", "1500", "");
		_props[9] = new PropItem("TOOL10","新手礼包", "100", "");
		_props[10] = new PropItem("TOOL11","弹跳礼包", "1000", "");
	}
	
	private static void pay() {
		HashMap<String, String> payMap = new HashMap<String, String>();
		// Only the item's payPoint code is sent to the SDK, under the toolsAlias key.
		payMap.put("toolsAlias", _props[_payPoint].payPoint);
		EgamePay.pay(_activity, payMap, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {				
		    	buySuccess();
		    }
			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
		    	buyFailed();
		    	System.out.println("道具" + params.get("toolsDesc") + "支付失败：错误代码：" + errorInt);		    
		    }
		    @Override
			public void payCancel(Map<String, String> params) {
		    	System.out.println("道具" + params.get("toolsDesc") + "支付已取消");
		    	buyFailed();
		    }
		});
	}
	
	private static void buySuccess() {
		((Cocos2dxActivity) _activity).runOnGLThread(new Runnable() {
			public void run() {
				paySuccess();
			}
		});
		
		// Prices are stored in hundredths and the division is done on integers before widening, so
		// "1500" gives 15.0 and "100" gives 1.0.
		double price = Integer.parseInt(_props[_payPoint].price)/100;
        String item = _props[_payPoint].payPoint;
        int number = 1;
        int channel = 21;
        UMGameAgent.pay(price, item, number, price, channel);
	}
	
	private static void buyFailed() {
		((Cocos2dxActivity) _activity).runOnGLThread(new Runnable() {
			public void run() {
				payFailed();
			}
		});
	}
	
	public static int getPrice(int n) {
		return Integer.parseInt(_props[n].price);
	}
}
