// cocos2d-android stand-in (engine): logs the effects preloaded, plays nothing.
package org.cocos2d.sound;

import android.content.Context;
import android.util.Log;

public class SoundEngine {
	static final SoundEngine engine = new SoundEngine();
	public static SoundEngine sharedEngine() { return engine; }

	public void preloadEffect(Context context, int resId) {
		Log.d("SoundEngine", "preloadEffect " + context.getResources().getResourceEntryName(resId));
	}

	/**
	 * These three are empty here, while cocos2d-android pauses, resumes or stops playing sound.
	 */
	public void pauseSound() {}
	public void resumeSound() {}
	public void stopSound() {}
}
