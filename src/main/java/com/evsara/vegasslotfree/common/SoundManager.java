/*
 * Lazily created singleton over cocos2d's SoundEngine. initialize preloads six sound effects from
 * the app's raw resources, using the director's activity. The other two methods pause or stop the
 * engine's current sound.
 */
package com.evsara.vegasslotfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

import com.valrerix.slots34.R;

public class SoundManager {
	static SoundManager manager;

	/**
	 * The check is not synchronized; the first caller creates the shared instance.
	 */
	public static SoundManager sharedSoundManager() {
		if (manager == null)
			manager = new SoundManager();
		return manager;
	}

	public void initialize() {
		int[] effects = { R.raw.chestopen, R.raw.coindrop, R.raw.finsihedspin, R.raw.nudge, R.raw.warning, R.raw.won };
		for (int effect : effects)
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), effect);
	}

	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}

	public void stopMusic() {
		SoundEngine.sharedEngine().stopSound();
	}
}
