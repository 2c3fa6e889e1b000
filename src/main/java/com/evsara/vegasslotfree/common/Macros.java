package com.evsara.vegasslotfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros {
	// scale of the screen against the 960x640 design size
	public static float scaleX, scaleY;

	public static void INIT_SIZE_SCALE() {
		CGSize size = CCDirector.sharedDirector().winSize();
		scaleX = size.width / 960;
		scaleY = size.height / 640;
	}
}
