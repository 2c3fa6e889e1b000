/*
 * Each test gets a fresh activity from Robolectric, whose billing helper talks to the test store,
 * along with fresh default preferences. The tests feed hand-built purchases and results straight
 * into the activity's listeners, then read the stored coins, the isAdRemoved flag, toasts or the
 * IabHelper log.
 */
package com.evsara.vegasslotfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// Crediting and restoring begin behind the store, which answers unpaid, at the activity's own listeners.
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	VegasSlotsActivity activity = Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
	IabResult ok = new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "ok");

	/**
	 * Builds the minimal JSON that Purchase needs, adding the same prefix CoinsView.buy() adds:
	 * coin1000 becomes com.valrerix.slots34.coin1000.
	 */
	static Purchase purchase(String sku) throws Exception {
		return new Purchase("{\"productId\":\"com.valrerix.slots34." + sku + "\",\"purchaseToken\":\"token\"}");
	}

	/**
	 * Matches the whole message exactly, so any change to a log text breaks the assertion.
	 */
	static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
	}

	@Test
	public void consumedPurchasesAreCredited() throws Exception {
		// Starting from an empty balance, coin1000 gives 1000; coin200k then adds 200000, for
		// 201000.
		activity.mConsumeFinishedListener.onConsumeFinished(purchase("coin1000"), ok);
		assertEquals(1000, SharedPref.getIntValue("coins", 0));
		assertEquals("1000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
		activity.mConsumeFinishedListener.onConsumeFinished(purchase("coin200k"), ok);
		assertEquals(201000, SharedPref.getIntValue("coins", 0));
		// removeads sets the preference flag and leaves the coin balance alone.
		activity.mConsumeFinishedListener.onConsumeFinished(purchase("removeads"), ok);
		assertTrue(preferences.getBoolean("isAdRemoved", false));
		assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
		// A failed consume result (code 8) must credit nothing, so the balance stays at 201000.
		activity.mConsumeFinishedListener.onConsumeFinished(purchase("coin1000"), new IabResult(8, "not owned"));
		assertEquals(201000, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void restoreStoresAdRemovalAndConsumesOwnedCoins() throws Exception {
		// Idling the main looper finishes the inventory query that the activity's setup posted.
		// The test store owns nothing, so the refresh succeeds with code 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("IabHelper", "Query inventory finished: IabResult: Inventory refresh successful. (response: 0)"));
		Inventory inventory = new Inventory();
		inventory.addPurchase(purchase("removeads"));
		// An owned removeads item is restored by setting the flag at once.
		activity.mGotInventoryListener.onQueryInventoryFinished(ok, inventory);
		assertTrue(preferences.getBoolean("isAdRemoved", false));
		inventory = new Inventory();
		inventory.addPurchase(purchase("coin8000"));
		// An owned coin pack is not credited on sight: the listener asks for a consume, which the
		// next idle runs.
		activity.mGotInventoryListener.onQueryInventoryFinished(ok, inventory);
		shadowOf(Looper.getMainLooper()).idle();
		// the unpaid store answers ITEM_NOT_OWNED to the consumption asked for: nothing is credited
		assertTrue(logged("Vegas Slots Activity", "Error while consuming: IabResult: Error consuming sku com.valrerix.slots34.coin8000 (response: 8)"));
		assertEquals(0, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void helperNotSetUpOrForeignRequestCode() {
		// No purchase is pending, so the helper refuses the result before it reads the null
		// intent.
		assertFalse(activity.mHelper.handleActivityResult(1, Activity.RESULT_OK, null));
		// This new helper has never run startSetup, and the activity is expected to answer a buy
		// with the retry toast rather than an exception.
		activity.mHelper = new IabHelper(activity, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
		activity.actuallyBuyProduct("com.valrerix.slots34.coin1000");
		assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
	}
}
