package com.evsara.vegasslotfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.evsara.vegasslotfree.Layers.MainMenuLayer;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Also the start command: run with -Drobolectric.logging=stdout to see the app's log.
@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
	@Test
	public void launchShowsMainMenuThenChartboostInterstitialClosedByBack() {
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		VegasSlotsActivity activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MainMenuLayer);
		assertEquals(960, CCDirector.sharedDirector().winSize().width, 0);
		assertEquals("MdotM onFailedToReceiveInterstitialAd", ShadowLog.getLogsForTag(VegasSlotsActivity.ADS_TAG).get(2).msg);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void launchWithAdsRemovedAsksForNoAd() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isAdRemoved", true).commit();
		Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		assertTrue(ShadowLog.getLogsForTag(VegasSlotsActivity.ADS_TAG).isEmpty());
	}
}
