/*
 * Main menu layer: shows the coin balance read from preferences above a two-entry menu. Buy Coins
 * adds a new CoinsView as a child and also stores it on the activity. More Games calls the
 * activity's moreGames on the Android UI thread. updateCoins rereads the stored balance, and
 * CoinsView calls it again when it closes.
 */
package com.evsara.vegasslotfree.Layers;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;

public class MainMenuLayer extends CCLayer {
	/**
	 * Created with empty text; updateCoins fills it, and the key "coins" reads as 0 until a value
	 * is stored.
	 */
	CCLabel coinsLabel = CCLabel.makeLabel("", "DroidSans", 40 * Macros.scaleY);

	public MainMenuLayer() {
		coinsLabel.setPosition(480 * Macros.scaleX, 580 * Macros.scaleY);
		addChild(coinsLabel);
		// This reads preferences at once, so SharedPref.initialize must already have run when this
		// layer is built.
		updateCoins();

		CCMenuItemLabel buyCoins = CCMenuItemLabel.item(CCLabel.makeLabel("Buy Coins", "DroidSans", 48 * Macros.scaleY), this, "buyCoins");
		buyCoins.setPosition(0, 60 * Macros.scaleY);
		CCMenuItemLabel moreGames = CCMenuItemLabel.item(CCLabel.makeLabel("More Games", "DroidSans", 48 * Macros.scaleY), this, "moreGames");
		moreGames.setPosition(0, -60 * Macros.scaleY);
		CCMenu menu = CCMenu.menu(buyCoins, moreGames);
		menu.setPosition(480 * Macros.scaleX, 320 * Macros.scaleY);
		addChild(menu);
	}

	public void updateCoins() {
		coinsLabel.setString("Coins: " + SharedPref.getIntValue("coins", 0));
	}

	public void buyCoins(Object sender) {
		VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		// Each tap builds a fresh CoinsView and keeps it on the activity as well as adding it
		// here.
		activity.buyCoinLayer = new CoinsView();
		addChild(activity.buyCoinLayer);
	}

	public void moreGames(Object sender) {
		final VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.moreGames();
			}
		});
	}
}
