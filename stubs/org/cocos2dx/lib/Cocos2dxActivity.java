// Stand-in for the cocos2d-x engine's activity, which no registry serves. It has no GL thread,
// so runOnGLThread runs the runnable it is given.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * It has no onCreate, so unlike cocos2d-x's activity it loads no native library.
 */
public class Cocos2dxActivity extends Activity {
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
