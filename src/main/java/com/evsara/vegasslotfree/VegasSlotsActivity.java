/*
 * Runs the slot game's only Android activity. onCreate sets up in-app billing, the ad networks, a
 * full-screen cocos2d OpenGL view and the main menu scene. The lifecycle overrides pass pause,
 * resume, start, stop and destroy on to the game director, the sound classes and the ad bridges. A
 * purchase flows from actuallyBuyProduct to mPurchaseFinishedListener, then consumeAsync, then
 * mConsumeFinishedListener, and finally update, which adds coins to the "coins" value in
 * SharedPref or sets the "isAdRemoved" preference; the startup inventory query sends owned items
 * into the same consume path. showAd chains interstitial networks, each failure callback starting
 * the next: AppLovin, StartApp, MdotM, then Chartboost.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;
import com.mdotm.android.view.MdotMInterstitial;
import com.social.Amazon.AmazonAd;
import com.social.ChartboostX.ChartboostXBridge;
import com.social.Startapp.StartAppBridge;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.common.SoundManager;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends Activity {

	/**
	 * Handler whose handleMessage only defers to the Handler default; initSocial creates the
	 * instance exposed as handlerIAP.
	 */
	public static class VegaSlotHandlerIAP extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}


	}

	private static String TAG = "Vegas Slots Activity";

	public CoinsView buyCoinLayer;

	/**
	 * OpenGL surface built in onCreate, attached to the cocos2d director and set as the activity's
	 * content view.
	 */
	private CCGLSurfaceView mGLSurfaceView;

	/**
	 * Billing helper created in onCreate; onActivityResult and the consume listener check it for
	 * null before use.
	 */
	IabHelper mHelper;

	/**
	 * Set to this in onCreate so the anonymous billing listeners can open preferences and build
	 * the error dialog.
	 */
	Context context;

	public static final String ADS_TAG = "AdNetwork";
	/**
	 * This class sets it only in onCreate, from the "isAdRemoved" preference, so a removal bought
	 * later takes effect here at the next creation.
	 */
	public boolean isAdsRemoved = false;
	/**
	 * True from onCreate until the first onResume, so showAd runs at most once per creation rather
	 * than on every resume.
	 */
	private boolean justLaunched = false; // prevent double interstitials

	// StartApp Developer ID
	String startAppDeveloperId = "YOUR_STARTAPP_DEVELOPER_ID";
	// StartApp App ID
	String startAppAppId = "YOUR_STARTAPP_APP_ID";

	/**
	 * App key copied into each MdotM ad request in showAd.
	 */
	String mDotmAppKey = "YOUR_MDOTM_APP_KEY";

	// Chartboost Info
	String appId = "YOUR_CHARTBOOST_APP_ID";

	/**
	 * Passed to the Chartboost bridge in initSocial together with appId.
	 */
	String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

	String appKey = "YOUR_APP_KEY";

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Check for ad removal
		isAdsRemoved = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAdRemoved", false);

		// AppLovin is initialised here, before showAd can run at the first onResume.
		AppLovinSdk.initializeSdk(this);

		// StartApp BEGIN
		StartAppBridge.initStartappBridge(this);
		// StartApp END

		justLaunched = true;
		context = this;

		// Public key handed to IabHelper, which checks purchase data signatures against it.
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// Setup completes asynchronously, so the inventory query is started from this callback and
		// only when setup succeeds; on failure nothing is queried.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				} else {
					Log.d(TAG, "Hooray, IAB is fully set up! " + result);
					// The six coin packs and the ad-removal product; the same strings are matched
					// in mGotInventoryListener, mConsumeFinishedListener and update, so a new
					// product has to be added in all of them.
					List<String> additionalSkuList = new ArrayList<String>();
					additionalSkuList.add("com.valrerix.slots34.removeads");
					additionalSkuList.add("com.valrerix.slots34.coin1000");
					additionalSkuList.add("com.valrerix.slots34.coin3200");
					additionalSkuList.add("com.valrerix.slots34.coin8000");
					additionalSkuList.add("com.valrerix.slots34.coin20k");
					additionalSkuList.add("com.valrerix.slots34.coin80k");
					additionalSkuList.add("com.valrerix.slots34.coin200k");
					try{
						// The true flag asks for product details as well; the result arrives in
						// mGotInventoryListener.
						mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);

					} catch (IllegalStateException e) {
						// The query is dropped, not retried, so owned items wait for the next
						// launch.
						Log.d(TAG, "illeagal state exception on query inventory");
					}

				}
			}
		});

		//set false to remove LOGs
		mHelper.enableDebugLogging(true);

		// Full Screen 
		requestWindowFeature(Window.FEATURE_NO_TITLE);    
		// The title removal above and these window flags run before setContentView, which Android
		// requires for requestWindowFeature.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Display always ON
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// create the OpenGL view
		mGLSurfaceView = new CCGLSurfaceView(this);

		// attach the OpenGL view to a window
		CCDirector director = CCDirector.sharedDirector();
		director.attachInView(mGLSurfaceView);

		// set device orientation
		director.setDeviceOrientation(1);

		setContentView(mGLSurfaceView);

		// set the preferred size of the view.  could be larger or smaller than the device
		CGSize size = CCDirector.sharedDirector().winSize();
		// Logs the window size before setScreenSize below fixes the design size.
		Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));
		// The game is laid out for a 960 by 640 design size; Macros.INIT_SIZE_SCALE runs after
		// this call.
		director.setScreenSize(960, 640);

		// set the animation interval for ticks
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);

		// disable FPS
		CCDirector.sharedDirector().setDisplayFPS(false);


		// SharedPref is initialised here, before initSocial and before the menu layer is built.
		Macros.INIT_SIZE_SCALE();
		SharedPref.initialize();

		SoundManager.sharedSoundManager().initialize();

		initSocial();


		CCScene scene =	CCScene.node();
		scene.addChild(new MainMenuLayer());

		// The main menu layer is the first scene the director runs.
		CCDirector.sharedDirector().runWithScene(scene);

	}

	/**
	 * Interstitial chain: AppLovin first; each network's failure callback tries the next,
	 * StartApp, then MdotM, then Chartboost.
	 */
	public void showAd() {

		//AppLovin
		final AppLovinSdk appLovin = AppLovinSdk.getInstance(this);
		AppLovinAdService adService = appLovin.getAdService();
		// adReceived shows the interstitial; failedToReceiveAd starts the StartApp attempt.
		adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {

			@Override
			public void failedToReceiveAd(int errorCode) {
				Log.d(ADS_TAG, "AppLovin failedToReceiveAd");

				//Start App
				StartAppBridge.showInterstitial(new AdEventListener() {
					@Override
					public void onReceiveAd(Ad ad) {
						Log.d(ADS_TAG, "StartApp onReceiveAd");

					}

					@Override
					public void onFailedToReceiveAd(Ad ad) {
						// The MdotM request is built and loaded inside a runnable posted with
						// runOnUiThread.
						Log.d(ADS_TAG, "StartApp onFailedToReceiveAd");
						// MdotM
						Runnable showMdotmAd=new Runnable() {
							@Override 
							public void run() { 

								final MdotMAdRequest adrequest= new MdotMAdRequest();
								// Request settings: video support "0", test mode "0", caching on.
								adrequest.setVidSupport("0");
								adrequest.setAppKey(mDotmAppKey);
								adrequest.setTestMode("0");
								adrequest.setEnableCaching(true);

								final MdotMInterstitial interstitialView = new MdotMInterstitial(VegasSlotsActivity.this);

								interstitialView.setStyle(1);

								interstitialView.loadInterstitial(new MdotMAdEventListener() {

									@Override
									public void onReceiveInterstitialAd() {

										Log.d(ADS_TAG, "MdotM onReceiveInterstitialAd");
										// The interstitial is shown only after it has loaded.
										interstitialView.showInterstitial(VegasSlotsActivity.this);

									}

									@Override
									public void onFailedToReceiveInterstitialAd() {
										// Last network in the chain: the Chartboost interstitial
										// is shown on the UI thread.
										Log.d(ADS_TAG, "MdotM onFailedToReceiveInterstitialAd");

										// fall back to Chartboost
										VegasSlotsActivity.this.runOnUiThread(new Runnable() { 
											public void run() { 
												ChartboostXBridge.showInterstitial();
											}
										});


									}

									// The remaining callbacks are required by MdotMAdEventListener
									// and deliberately do nothing.
									@Override
									public void onInterstitialDismiss() {

									} 

									@Override
									public void onLeaveApplicationFromInterstitial() {

									} 

									@Override
									public void willShowInterstitial() {
									} 

									@Override
									public void onReceiveBannerAd() {
									} 

									@Override
									public void onFailedToReceiveBannerAd() {
									} 

									@Override
									public void onLeaveApplicationFromBanner() {
									} 

									@Override
									public void onBannerAdClick() {
									} 

									@Override
									public void onInterstitialAdClick() {
									} 

									@Override
									public void onDismissScreen() {
									} 
									@Override
									public void didShowInterstitial() {
									} 
								},adrequest); 


							} 
						}; 

						VegasSlotsActivity.this.runOnUiThread(showMdotmAd); 
					}
				});
			}

			@Override
			public void adReceived(final AppLovinAd ad) {
				Log.d(ADS_TAG, "AppLovin adReceived");
				// Shows an AppLovin interstitial in this activity; the loaded ad object itself is
				// not passed.
				AppLovinInterstitialAd.show(VegasSlotsActivity.this);
			}});
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The billing helper gets the first chance at results (the purchase flow uses request code
		// 10001); only results it does not handle reach the default handling.
		if (mHelper != null &&
				!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Holds the inventory from the last successful query.
	 */
	private Inventory inventoryActivity;

	public VegaSlotHandlerIAP handlerIAP;

	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

			if (!result.isFailure()) {
				inventoryActivity = inventory;

				// Ad removal is checked first and the coin packs follow in an else-if chain, so
				// each query result leads to at most one action; with ad removal owned, no coin
				// pack is consumed at that launch.
				if(inventory.hasPurchase("com.valrerix.slots34.removeads"))
				{
					// Always true inside this branch, so the preference becomes true.
					boolean isAdRemoved = inventory.hasPurchase("com.valrerix.slots34.removeads");

					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("isAdRemoved",isAdRemoved);
					editor.commit();
				}
				else if(inventory.hasPurchase("com.valrerix.slots34.coin1000")){

					// Consuming an owned pack credits it through mConsumeFinishedListener; for
					// example, a coin3200 purchase left unconsumed ends up adding 3200 coins at
					// the next launch.
					mHelper.consumeAsync(inventory.getPurchase("com.valrerix.slots34.coin1000"),mConsumeFinishedListener );

				}
				else if(inventory.hasPurchase("com.valrerix.slots34.coin3200")) {
					mHelper.consumeAsync(inventory.getPurchase("com.valrerix.slots34.coin3200"), mConsumeFinishedListener);
				}
				else if(inventory.hasPurchase("com.valrerix.slots34.coin8000")) {
					mHelper.consumeAsync(inventory.getPurchase("com.valrerix.slots34.coin8000"), mConsumeFinishedListener);
				}
				else if(inventory.hasPurchase("com.valrerix.slots34.coin20k")) {
					mHelper.consumeAsync(inventory.getPurchase("com.valrerix.slots34.coin20k"), mConsumeFinishedListener);
				}
				else if(inventory.hasPurchase("com.valrerix.slots34.coin80k")) {
					mHelper.consumeAsync(inventory.getPurchase("com.valrerix.slots34.coin80k"), mConsumeFinishedListener);
				}
				else if(inventory.hasPurchase("com.valrerix.slots34.coin200k")) {
					mHelper.consumeAsync(inventory.getPurchase("com.valrerix.slots34.coin200k"), mConsumeFinishedListener);
				}
			}
		}
	};


	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
		{
			try 
			{
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
				// A failed purchase only shows an error toast and nothing is consumed.
				if (result.isFailure()) 
				{
					Log.d(TAG, "Error purchasing: " + result);
					Toast.makeText(getApplicationContext(), "Error purchasing" + result, Toast.LENGTH_LONG).show();
					return;
				}      
				else 
				{
					// Every successful purchase, ad removal included, is consumed, and credit is
					// granted only once consumption succeeds.
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}

			}
			catch (Exception e) 
			{
				// Any exception thrown while handling the result is shown as a dialog holding its
				// stack trace.
				final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsString = sw.toString();
				alertDialog.setMessage(exceptionAsString);
				alertDialog.show();
			}
		}
	};

	/**
	 * Starts the Play purchase flow with request code 10001, which onActivityResult passes back to
	 * the helper, and an empty payload. When mHelper is null, nothing happens. An
	 * IllegalStateException from the helper becomes a toast asking the user to retry.
	 */
	public void actuallyBuyProduct(String SKU)
	{
		Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
		if (mHelper != null)
		{
			try{
				mHelper.launchPurchaseFlow(this, SKU, 10001,
						mPurchaseFinishedListener, "");
			}
			catch(IllegalStateException e){
				Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			// On failure the purchase stays owned, so the next launch's inventory query tries to
			// consume it again.
			if (result.isSuccess()) 
			{
				// successfully consumed, so credit the purchased item

				if(purchase.getSku().equals("com.valrerix.slots34.coin1000"))
				{
					// update adds the coins to the stored total before the toast confirms the
					// purchase.
					VegasSlotsActivity.update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
				}
				else if(purchase.getSku().equals("com.valrerix.slots34.coin3200"))
				{
					VegasSlotsActivity.update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
				}
				else if(purchase.getSku().equals("com.valrerix.slots34.coin8000"))
				{
					VegasSlotsActivity.update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
				}
				else if(purchase.getSku().equals("com.valrerix.slots34.coin20k"))
				{
					VegasSlotsActivity.update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
				}
				else if(purchase.getSku().equals("com.valrerix.slots34.coin80k"))
				{
					VegasSlotsActivity.update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
				}
				else if(purchase.getSku().equals("com.valrerix.slots34.coin200k"))
				{
					VegasSlotsActivity.update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
				}
				else if (purchase.getSku().equals("com.valrerix.slots34.removeads"))
				{
					Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
					// For ad removal, update only writes the preference and adds no coins.
					VegasSlotsActivity.update(context, "com.valrerix.slots34.removeads");
				}
				Log.d(TAG, "Consumption successful. Provisioning.");

			}
			else 
			{
				Log.d(TAG, "Error while consuming: " + result);
			}
			Log.d(TAG, "End consumption flow.");
		}
	};


	/**
	 * Static, so it needs only a Context. It matches the SKU ignoring case, sets the matching
	 * Global flag, and adds that pack's coins to the "coins" value in SharedPref. An unknown SKU
	 * adds 0 but still rewrites the value.
	 */
	public static void update(Context context, String SKU) {

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

		int nCoin = 0;

		if("com.valrerix.slots34.coin1000".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_1000 = true;
			nCoin = 1000;
			settings.edit().putBoolean("com.valrerix.slots34.coin1000", false);
		}
		else if("com.valrerix.slots34.coin3200".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_3200 = true;
			nCoin = 3200;
			settings.edit().putBoolean("com.valrerix.slots34.coin3200", false);
		}
		else if("com.valrerix.slots34.coin8000".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_8000 = true;
			nCoin = 8000;
			settings.edit().putBoolean("com.valrerix.slots34.coin8000", false);
		}
		else if("com.valrerix.slots34.coin20k".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_20000 = true;
			nCoin = 20000;
			settings.edit().putBoolean("com.valrerix.slots34.coin20k", false);
		}
		else if("com.valrerix.slots34.coin80k".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_80000 = true;
			nCoin = 80000;
			settings.edit().putBoolean("com.valrerix.slots34.coin80k", false);
		}	
		else if("com.valrerix.slots34.coin200k".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_200000 = true;
			nCoin = 200000;
			settings.edit().putBoolean("com.valrerix.slots34.coin200k", false);
		}
		else if("com.valrerix.slots34.removeads".equalsIgnoreCase(SKU))
		{
			// nCoin stays 0 here, so the coin total is rewritten unchanged.
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("isAdRemoved",true);
			editor.commit();

		}

		// Example: with 500 stored and the coin8000 SKU, currentCoin becomes 500 + 8000 = 8500 and
		// is stored back.
		int currentCoin = SharedPref.getIntValue("coins", 0);
		currentCoin = currentCoin + nCoin;

		SharedPref.putValue("coins", currentCoin);

	}

	public static void requestFacebookLogin(){
	}

	/**
	 * The Chartboost bridge is initialised with this activity before the app id and signature are
	 * set and install is called; handlerIAP is created afterwards.
	 */
	public void initSocial() {
		// Configure Chartboost
		ChartboostXBridge.initChartboostXBridge(this);
		ChartboostXBridge.setAppId(appId);
		ChartboostXBridge.setAppSignature(appSignature);
		ChartboostXBridge.install();

		handlerIAP  =  new VegaSlotHandlerIAP();

	}


	/**
	 * Caches the Chartboost more-apps view and an interstitial at each start, so the next show has
	 * content ready.
	 */
	@Override
	public void onStart() {
		super.onStart();

		ChartboostXBridge.onStart();

		// Cache the "more apps" modal before presenting it.
		ChartboostXBridge.cacheMoreApps();

		// Cache an interstitial so that one is ready the next time
		ChartboostXBridge.cacheInterstitial();

	}

	/**
	 * Opens the StartApp more-apps screen.
	 */
	public void moreGames() {
		StartAppBridge.showMoreApps();
	}


	/**
	 * Pauses the music and the director so the game loop stops while the activity is hidden, then
	 * lets StartApp handle its pause.
	 */
	@Override public void onPause() { 
		super.onPause(); 

		SoundManager.sharedSoundManager().pauseMusic();
		CCDirector.sharedDirector().onPause();

		// StartApp onPause
		StartAppBridge.onPause();

	}

	/**
	 * Passes the stop on to the Chartboost bridge.
	 */
	@Override public void onStop() { 
			super.onStop(); 

			ChartboostXBridge.onStop();
		} 



	/**
	 * Resumes sound and the director, and gives the Chartboost bridge this activity again on every
	 * resume.
	 */
	@Override public void onResume() { 
		super.onResume(); 

		SoundEngine.sharedEngine().resumeSound();
		CCDirector.sharedDirector().onResume();

		// Chartboost
		ChartboostXBridge.initChartboostXBridge(this);

		// StartApp onResume
		StartAppBridge.onResume();

		// Only the first resume after onCreate can show an ad, and not when ads were removed; the
		// flag is cleared either way, so later resumes show none.
		if(justLaunched) {
			if (!isAdsRemoved)
				showAd();
			justLaunched = false;
		}
	}

	/**
	 * Stops the music and releases the Chartboost and Amazon ad objects.
	 */
	@Override public void onDestroy() { 
		super.onDestroy(); 
		SoundManager.sharedSoundManager().stopMusic();

		ChartboostXBridge.onDestroy();

		AmazonAd.destroy();
	}

	/**
	 * Chartboost's onBackPressed returning true means it consumed the back press, so the activity
	 * stays open.
	 */
	@Override 
	public void onBackPressed() {
		// If an interstitial is on screen, close it.
		if (Chartboost.onBackPressed())
			return;	
		else
			super.onBackPressed();
	}

}
