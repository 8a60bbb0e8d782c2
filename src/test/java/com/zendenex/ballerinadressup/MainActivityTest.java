/*
 * Drives MainActivity through Robolectric and checks each ad path: the start interstitial, the
 * in-game AdMob and ironSource interstitials, the native full-screen ad, the back key with the
 * exit dialog, and the app-open ad. Every ad load answers half a second later on the main looper.
 * Each test therefore acts first while the loads are pending, then calls answerLoads and acts
 * again. The checks read Ads state, helper state, view visibility and exact log lines.
 */
package com.zendenex.ballerinadressup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;
import com.zendenex.ballerinadressup.exitdialog.AdMobNativeExitDialogHelper;
import com.zendenex.ballerinadressup.nativeads.InterstitialHelper;
import com.zendenex.ballerinadressup.openapp.AppOpenManagerResume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The app's jobs, through MainActivity as Robolectric launches it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Lets the stand-in ad services answer the loads that wait on the main looper. */
    private static void answerLoads() {
        // One second covers the half-second load delay, so each load pending at the call has
        // answered by the time it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainActivity launch() {
        // setup runs create, start and resume, so onResume already asks for an app-open ad before
        // any has loaded.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainActivity launchedAndAnswered() {
        MainActivity activity = launch();
        answerLoads();
        return activity;
    }

    private static boolean logged(String tag, String message) {
        // Matches the whole message exactly, over every line logged under the tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void startJoinsTheAdsToTheActivity() {
        MainActivity activity = launch();
        assertSame(activity, Ads.appActivity);
        assertSame(activity.getApplication(), Ads.appCon);
        assertNotNull(((AppClass) activity.getApplication()).appOpenManagerResume);
        assertSame(activity, activity.interstitialHelper.activityInstance);
        // Right after launch the exit dialog's native load is still pending.
        assertTrue(activity.adMobNativeExitDialogHelper.isLoading());
        answerLoads();
        assertFalse(activity.adMobNativeExitDialogHelper.isLoading());
    }

    @Test
    public void startInterstitialShowsOnlyOnFirstLaunch() {
        launchedAndAnswered();
        // On the first launch INT_ON_START is missing, so MainActivity writes "0". Once loaded,
        // the start interstitial shows, the flag becomes "1" and the ad is used up.
        assertTrue(logged("admob", "AdMobInt_START -> Show"));
        assertEquals("1", Ads.read("INT_ON_START"));
        assertFalse(Ads.IDINTERSTITIAL_START_AD.isLoaded());

        // Cleared so the second launch's checks cannot match lines from the first; the stored flag
        // stays "1".
        ShadowLog.reset();
        launchedAndAnswered();
        assertTrue(logged("admob", "AdMobInt_START -> Shown before"));
        assertFalse(logged("admob", "AdMobInt_START -> Show"));
        assertTrue(Ads.IDINTERSTITIAL_START_AD.isLoaded());
    }

    @Test
    public void inGameAdMobInterstitialShowsOnceLoaded() {
        // The flag is written before launch, so the context is set by hand; "1" marks the start
        // interstitial as already shown.
        Ads.appCon = RuntimeEnvironment.getApplication();
        Ads.write("1", "INT_ON_START");
        launch();
        Ads.show_AdMob_Int(0);
        // Nothing has loaded yet, so the call shows nothing.
        assertFalse(logged("admob", "ad_018_mar -> Show"));

        answerLoads();
        Ads.show_AdMob_Int(0);
        assertTrue(logged("admob", "ad_018_mar -> Show"));
        // The same call also logs the start interstitial as closed and leaves it unloaded.
        assertTrue(logged("admob", "AdMobInt_START -> Closed"));
        assertFalse(Ads.IDINTERSTITIAL_START_AD.isLoaded());
    }

    @Test
    public void inGameIronSourceInterstitialShowsWhenReadyAndReloadsAfterClose() {
        launch();
        Ads.show_AdMob_Int_NoAdmob(0);
        assertFalse(logged("IronSource", "interstitial shown"));

        answerLoads();
        Ads.show_AdMob_Int_NoAdmob(0);
        assertTrue(logged("IronSource", "interstitial shown"));
        // Showing uses the interstitial up; the next answer makes it ready again because the
        // listener reloads after a close.
        assertFalse(IronSource.isInterstitialReady());
        answerLoads();
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void nativeFullScreenInterstitialShowsClosesAndReloads() {
        MainActivity activity = launch();
        InterstitialHelper helper = activity.interstitialHelper;
        View view = activity.findViewById(R.id.native_fullscreen_interstitial);
        assertFalse(helper.CallInterstitial(activity, "level"));
        assertEquals(View.GONE, view.getVisibility());

        answerLoads();
        assertTrue(helper.CallInterstitial(activity, "level"));
        assertEquals(View.VISIBLE, view.getVisibility());
        // The headline is "Ad " followed by the ad unit id the loader was given, which shows the
        // loaded ad was bound.
        assertEquals("Ad ca-app-pub-0000000000000000/0000000000",
                ((TextView) view.findViewById(R.id.native_headline)).getText().toString());
        // A tap on the call to action reports onAdOpened, which reaches MainActivity as
        // OnNativeOpened.
        view.findViewById(R.id.native_call_to_action).performClick();
        assertTrue(logged("MainActivity", "OnNativeOpened"));

        // Back closes the visible ad before anything else and does not leave the activity.
        activity.onBackPressed();
        assertFalse(helper.isShown());
        assertTrue(logged("MainActivity", "InterstitialClosed"));
        assertFalse(activity.isFinishing());

        assertTrue(helper.CallInterstitial(activity, "level"));
        view.findViewById(R.id.native_close).performClick();
        assertFalse(helper.isShown());
        // After Close nothing is ready until the next load answers.
        assertFalse(helper.CallInterstitial(activity, "level"));
        answerLoads();
        assertTrue(helper.CallInterstitial(activity, "level"));
    }

    @Test
    public void backKeyShowsTheExitDialogOrLeaves() {
        MainActivity leaving = launch();
        // With no load answered, the exit dialog has nothing to show, so back leaves.
        leaving.onBackPressed();
        assertTrue(leaving.isFinishing());

        MainActivity activity = launchedAndAnswered();
        AdMobNativeExitDialogHelper helper = activity.adMobNativeExitDialogHelper;
        View dialog = activity.findViewById(R.id.native_exit_dialog);
        assertFalse(helper.isLoading());
        activity.onBackPressed();
        assertTrue(helper.isShowed());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // The second back closes the dialog; the third shows it again so the Close button can be
        // tested.
        activity.onBackPressed();
        assertFalse(helper.isShowed());
        activity.onBackPressed();
        dialog.findViewById(R.id.native_close).performClick();
        assertFalse(helper.isShowed());
        assertEquals(View.GONE, dialog.getVisibility());
        assertFalse(activity.isFinishing());

        MainActivity exiting = launchedAndAnswered();
        exiting.onBackPressed();
        // Exit finishes the activity that was given to LoadNativeAd.
        exiting.findViewById(R.id.native_exit).performClick();
        assertTrue(exiting.isFinishing());
    }

    @Test
    public void appOpenAdShowsOnResumeOnceFetchedAndFetchesTheNext() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppOpenManagerResume manager = ((AppClass) controller.get().getApplication()).appOpenManagerResume;
        // No ad is available until the fetch started at launch answers.
        assertTrue(logged("AdsLoaded123", "start2"));
        assertFalse(manager.isAdAvailable());

        answerLoads();
        assertTrue(manager.isAdAvailable());
        // Pause and resume run onResume again, which shows the fetched ad in this activity and
        // uses it up; answering the next load fetches another.
        controller.pause().resume();
        assertTrue(logged("AppOpenAd", "shown ca-app-pub-0000000000000000/0000000000 in " + controller.get()));
        assertFalse(manager.isAdAvailable());
        answerLoads();
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void appOpenAdShowsInTheActivityInFrontAndDropsAnAdThatFailsToShow() {
        ActivityController<MainActivity> background = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<MainActivity> front = Robolectric.buildActivity(MainActivity.class).setup();
        AppOpenManagerResume manager = ((AppClass) front.get().getApplication()).appOpenManagerResume;
        // Destroying the first activity leaves the second in front, where the ad must show.
        background.pause().stop().destroy();
        answerLoads();
        manager.showAdIfAvailable();
        assertTrue(logged("AppOpenAd", "shown ca-app-pub-0000000000000000/0000000000 in " + front.get()));

        answerLoads();
        front.pause().stop().destroy();
        // With the front activity destroyed there is no activity to show in, so the show fails and
        // the ad is dropped; the next answer fetches a new one.
        manager.showAdIfAvailable();
        assertTrue(logged("AppOpenAd", "not shown: no activity"));
        assertFalse(manager.isAdAvailable());
        answerLoads();
        assertTrue(manager.isAdAvailable());
    }
}
