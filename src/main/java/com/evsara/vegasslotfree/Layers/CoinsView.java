/*
 * Shop layer: builds a menu with one entry per coin pack or ad removal, plus a Back entry. A tap
 * on a purchase entry turns the entry's tag into a full product id and hands it to the activity's
 * actuallyBuyProduct on the Android UI thread. Back detaches this layer from its MainMenuLayer
 * parent and has that parent reread the stored coin balance.
 */
package com.evsara.vegasslotfree.Layers;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;

public class CoinsView extends CCLayer {
	/**
	 * SKUS parallels LABELS index by index. The constructor tags each entry with its index and
	 * buy() reads SKUS by that tag, so tag 1 buys com.valrerix.slots34.coin3200.
	 */
	static final String[] LABELS = { "1000 Coins", "3200 Coins", "8000 Coins", "20000 Coins", "80000 Coins", "200000 Coins", "Remove Ads" };
	static final String[] SKUS = { "coin1000", "coin3200", "coin8000", "coin20k", "coin80k", "coin200k", "removeads" };

	public CoinsView() {
		CCMenuItemLabel[] items = new CCMenuItemLabel[LABELS.length + 1];
		for (int i = 0; i < LABELS.length; i++) {
			items[i] = CCMenuItemLabel.item(CCLabel.makeLabel(LABELS[i], "DroidSans", 36 * Macros.scaleY), this, "buy");
			items[i].setTag(i);
			// Entries step down 60 design units from 240, so the last one (i = 6) sits at -120,
			// above Back at -240.
			items[i].setPosition(0, (240 - 60 * i) * Macros.scaleY);
		}
		items[LABELS.length] = CCMenuItemLabel.item(CCLabel.makeLabel("Back", "DroidSans", 36 * Macros.scaleY), this, "back");
		items[LABELS.length].setPosition(0, -240 * Macros.scaleY);
		CCMenu menu = CCMenu.menu(items);
		menu.setPosition(480 * Macros.scaleX, 320 * Macros.scaleY);
		addChild(menu);
	}

	public void buy(Object sender) {
		final String sku = "com.valrerix.slots34." + SKUS[((CCNode) sender).getTag()];
		final VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.actuallyBuyProduct(sku);
			}
		});
	}

	public void back(Object sender) {
		// The parent is read before removal because removeFromParentAndCleanup detaches this layer
		// from it.
		MainMenuLayer mainMenu = (MainMenuLayer) getParent();
		removeFromParentAndCleanup(true);
		mainMenu.updateCoins();
	}
}
