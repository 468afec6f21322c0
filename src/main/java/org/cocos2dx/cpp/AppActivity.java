/*
 * Starts the game's activity, then prepares analytics and payment only after the engine's own
 * onCreate has run.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The start: sets UMeng up for a game, reading its key and channel from the manifest, and makes
 * the pay catalogue ready.
 */
public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
		// The null third argument leaves UMeng's push secret unset.
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
		UMGameAgent.init(this);
		Payment.init(this);
	}
}
