/*
 * Forwards level progress and item use to UMGameAgent. Level indexes arrive zero-based, so index 0
 * is reported as "level_1". Item use sends the number as its name, with count 1 and price 0.0.
 */
package org.cocos2dx.cpp;

import com.umeng.analytics.game.UMGameAgent;

public class UMeng {
	public static void startLevel(int i) {
		String level = "level_" + (i+1);
		System.out.println("start" + level);
		UMGameAgent.startLevel(level);
	}
	
	public static void finishLevel(int i) {
		String level = "level_" + (i+1);
		System.out.println("finish" + level);
		UMGameAgent.finishLevel(level);
	}
	
	public static void failLevel(int i) {
		String level = "level_" + (i+1);
		System.out.println("fail" + level);
		UMGameAgent.failLevel(level);
	}
	
	public static void useItem(int n) {
		UMGameAgent.use(String.valueOf(n), 1, 0.0);
	}
}
