/*
 * Launches the activity under Robolectric and works its scene graph through the engine classes
 * from the test classpath. item() finds a menu entry by its label text, and activate() calls that
 * entry's selector as a tap would. Posted work, such as purchase failures from the test store,
 * runs only when a test idles the main looper.
 */
package com.evsara.vegasslotfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.evsara.vegasslotfree.Layers.MainMenuLayer;

import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// Also the start command: run with -Drobolectric.logging=stdout to see the app's log.
@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
	@Test
	public void launchShowsMainMenuThenChartboostInterstitialClosedByBack() {
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		VegasSlotsActivity activity = controller.get();
		// Runs whatever the activity posted to the main looper during setup before the scene is
		// inspected.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MainMenuLayer);
		// A width of 960 matches the design width Macros divides by, so scaleX is 1 here.
		assertEquals(960, CCDirector.sharedDirector().winSize().width, 0);
		// Index 2 depends on the order in which the activity logs its ad calls.
		assertEquals("MdotM onFailedToReceiveInterstitialAd", ShadowLog.getLogsForTag(VegasSlotsActivity.ADS_TAG).get(2).msg);
		// The first press is taken by the open Chartboost interstitial, whose class closes it and
		// returns true; only the second press finishes the activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Runs the rest of the lifecycle to check that each step completes without throwing.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void launchWithAdsRemovedAsksForNoAd() {
		// Written before the activity is built, so the flag is already set at startup, and no ad
		// log is expected at all.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isAdRemoved", true).commit();
		Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		assertTrue(ShadowLog.getLogsForTag(VegasSlotsActivity.ADS_TAG).isEmpty());
	}

	@Test
	public void shopBuysPackAnsweredUnpaidAndBackRereadsBalance() {
		VegasSlotsActivity activity = Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
		MainMenuLayer menu = (MainMenuLayer) CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
		item(menu, "Buy Coins").activate();
		// The test store refuses every buy intent with code 1, so the posted failure reaches the
		// activity's listener, which toasts the result.
		item(activity.buyCoinLayer, "1000 Coins").activate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Error purchasingIabResult: Unable to buy item com.valrerix.slots34.coin1000 (response: 1)", ShadowToast.getTextOfLatestToast());
		item(activity.buyCoinLayer, "Remove Ads").activate();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("com.valrerix.slots34.removeads (response: 1)"));
		// Credits the pack outside the store, so the updateCoins call made by Back reads 1000.
		VegasSlotsActivity.update(activity, "com.valrerix.slots34.coin1000");
		item(activity.buyCoinLayer, "Back").activate();
		assertFalse(menu.getChildren().contains(activity.buyCoinLayer));
		// Child 0 is the balance label, which MainMenuLayer's constructor adds before the menu.
		assertEquals("Coins: 1000", ((CCLabel) menu.getChildren().get(0)).getString());
	}

	@Test
	public void moreGamesAsksStartApp() {
		Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		item(CCDirector.sharedDirector().getRunningScene(), "More Games").activate();
		// moreGames goes through runOnUiThread, which runs at once because the test already runs
		// on the main thread.
		assertEquals("showMoreApps", ShadowLog.getLogsForTag("StartApp").get(0).msg);
	}

	/**
	 * Depth-first search for the first label with exactly this text, returning its parent as a
	 * menu item. It returns null when nothing matches, and the cast throws ClassCastException if
	 * the match is a bare label such as the balance label.
	 */
	static CCMenuItemLabel item(CCNode node, String text) {
		for (CCNode child : node.getChildren()) {
			if (child instanceof CCLabel && text.equals(((CCLabel) child).getString()))
				return (CCMenuItemLabel) node;
			CCMenuItemLabel item = item(child, text);
			if (item != null)
				return item;
		}
		return null;
	}
}
