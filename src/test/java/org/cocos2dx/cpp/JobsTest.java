/*
 * Robolectric tests that start AppActivity, call the Payment and UMeng statics as the native game
 * would, and read back what the shadows recorded. Every test shadows Payment's two callbacks, and
 * single tests add ShadowEgamePay or ShadowGameAgent through their own @Config. The shadows keep
 * their findings in static fields, which start() resets before each test. Without ShadowEgamePay,
 * the stub EgamePay answers every order as failed.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test starts the app as the host does and plays the game's C++ side: it calls the static
 * methods, and ShadowPayment counts what reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobsTest.ShadowPayment.class)
public class JobsTest {
	@Implements(Payment.class)
	public static class ShadowPayment {
		static int _successes, _failures;

		@Implementation
		protected static void paySuccess() {
			_successes++;
		}

		@Implementation
		protected static void payFailed() {
			_failures++;
		}
	}

	/** Records what reaches UMeng. */
	@Implements(UMGameAgent.class)
	public static class ShadowGameAgent {
		static List<String> _calls = new ArrayList<String>();

		@Implementation
		protected static void startLevel(String level) {
			_calls.add("start " + level);
		}

		@Implementation
		protected static void finishLevel(String level) {
			_calls.add("finish " + level);
		}

		@Implementation
		protected static void failLevel(String level) {
			_calls.add("fail " + level);
		}

		@Implementation
		protected static void pay(double money, String item, int number, double price, int source) {
			_calls.add("pay " + money + " " + item + " " + number + " " + price + " " + source);
		}

		@Implementation
		protected static void use(String item, int number, double price) {
			_calls.add("use " + item + " " + number + " " + price);
		}
	}

	/** The pay SDK answering as a test asks; the stand-in itself only answers unpaid. */
	@Implements(EgamePay.class)
	public static class ShadowEgamePay {
		/**
		 * When true, pay answers with payCancel; otherwise it answers with paySuccess, so this
		 * shadow never reports payFailed.
		 */
		static boolean _cancel;
		static String _alias;

		@Implementation
		protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
			// Kept so that a test can check which alias Payment sent for a given index.
			_alias = params.get("toolsAlias");
			if (_cancel) {
				listener.payCancel(params);
			} else {
				listener.paySuccess(params);
			}
		}
	}

	@Before
	public void start() {
		// The shadow fields are static, so without this reset the counts and calls from the
		// previous test would leak in.
		ShadowPayment._successes = ShadowPayment._failures = 0;
		ShadowGameAgent._calls.clear();
		ShadowEgamePay._cancel = false;
		// UMeng logs its refusals only with its log on.
		UMConfigure.setLogEnabled(true);
		// setup() runs onCreate, so UMeng and Payment.init are ready before any test body runs.
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	@Test
	public void startSetsUpUMengAndTheCatalogue() {
		UMeng.startLevel(0);
		// The real UMGameAgent runs in this test, so any log at Log.ERROR or above from setup or
		// startLevel fails it.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertTrue(item.tag + ": " + item.msg, item.type < Log.ERROR);
		}
		// Index 10 costs 1000 only if Payment.init loaded the catalogue during setup.
		assertEquals(1000, Payment.getPrice(10));
	}

	@Test
	public void unpaidOrderReachesTheGameAsFailed() {
		// With no ShadowEgamePay, the stub answers payFailed, and that must reach the game as
		// exactly one failure.
		Payment.orderRequest(8);
		assertEquals(1, ShadowPayment._failures);
		assertEquals(0, ShadowPayment._successes);
	}

	@Test
	@Config(shadows = {ShadowEgamePay.class, ShadowGameAgent.class})
	public void paidOrderReachesTheGameAndUMeng() {
		Payment.orderRequest(8);
		// Index 8 is sent to the pay SDK as alias TOOL9, one higher than the index.
		assertEquals("TOOL9", ShadowEgamePay._alias);
		assertEquals(1, ShadowPayment._successes);
		assertEquals(0, ShadowPayment._failures);
		// The amount 15.0 is index 8's raw price of 1500 divided by 100, and it is reported once
		// with a unit price of 15.0.
		assertEquals(Arrays.asList("pay 15.0 TOOL9 1 15.0 21"), ShadowGameAgent._calls);
	}

	@Test
	@Config(shadows = ShadowEgamePay.class)
	public void cancelledOrderReachesTheGameAsFailed() {
		ShadowEgamePay._cancel = true;
		// A cancel from the SDK must count as a failure, just like payFailed.
		Payment.orderRequest(0);
		assertEquals(1, ShadowPayment._failures);
		assertEquals(0, ShadowPayment._successes);
	}

	@Test
	public void priceIsTheRawValue() {
		// getPrice returns 1500 unchanged, not the 15.0 that UMeng receives for the same item.
		assertEquals(1500, Payment.getPrice(8));
	}

	@Test
	@Config(shadows = ShadowGameAgent.class)
	public void levelsAreReportedOneBased() {
		// Levels are shifted up by one: 0 gives level_1, 1 gives level_2 and 2 gives level_3.
		UMeng.startLevel(0);
		UMeng.finishLevel(1);
		UMeng.failLevel(2);
		assertEquals(Arrays.asList("start level_1", "finish level_2", "fail level_3"), ShadowGameAgent._calls);
	}

	@Test
	@Config(shadows = ShadowGameAgent.class)
	public void itemUseIsReportedByNumber() {
		// Unlike levels, item 7 is sent as "7" unchanged, with count 1 and price 0.0.
		UMeng.useItem(7);
		assertEquals(Arrays.asList("use 7 1 0.0"), ShadowGameAgent._calls);
	}
}
