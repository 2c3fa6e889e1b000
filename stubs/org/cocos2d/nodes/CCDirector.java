// cocos2d-android stand-in (engine): keeps view, screen size and running scene; no GL loop.
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class CCDirector {
	static final CCDirector director = new CCDirector();
	CCGLSurfaceView view;
	CGSize winSize;
	CCScene runningScene;

	public static CCDirector sharedDirector() { return director; }

	public void attachInView(CCGLSurfaceView view) {
		this.view = view;
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		winSize = CGSize.make(metrics.widthPixels, metrics.heightPixels);
		Log.d("CCDirector", "attachInView " + view);
	}

	public Activity getActivity() { return (Activity) view.getContext(); }
	public CGSize winSize() { return winSize; }

	public void setScreenSize(float width, float height) {
		winSize = CGSize.make(width, height);
		Log.d("CCDirector", "setScreenSize " + width + "x" + height);
	}

	/**
	 * Only stores the scene, and the setters and pause hooks below are empty, where cocos2d's
	 * director runs the scene and its loop.
	 */
	public void runWithScene(CCScene scene) {
		runningScene = scene;
		Log.d("CCDirector", "runWithScene holding " + scene.getChildren());
	}

	public CCScene getRunningScene() { return runningScene; }
	public void setDeviceOrientation(int orientation) {}
	public void setAnimationInterval(double interval) {}
	public void setDisplayFPS(boolean display) {}
	public void onPause() {}
	public void onResume() {}
}
