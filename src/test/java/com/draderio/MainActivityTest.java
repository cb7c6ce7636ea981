/*
 * Drives the app's two launcher screens under Robolectric, where the ad classes shown here log
 * each load and show under the tag "Ads" instead of reaching a network. The tests check each
 * screen's ad setup, the address each button passes to WebviewActivity, the offline toast, the
 * one-minute interstitial cycle and that destroying a screen stops it. open follows a click into a
 * real WebviewActivity and returns what its WebView loaded, and adLog filters the Ads log by
 * prefix. ShadowLog keeps entries for the whole test unless cleared, so every count includes all
 * earlier ad calls in that test.
 */
package com.draderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import com.AlriFen.Constant;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each screen is expected to load two banners with this unit, so this message appears twice
     * per screen.
     */
    private static final String BANNER = "banner loaded ca-app-pub-0000000000000000/0000000000";

    @Test
    public void eachLauncherEntryStartsItsMainScreenWithAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly two launcher entries are expected, and each is built with the same launch intent
        // it would receive.
        assertEquals(2, entries.size());
        for (ResolveInfo entry : entries) {
            // Clearing keeps the second screen's check free of the first screen's log entries.
            ShadowLog.clear();
            Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, main).setup().get();
            for (int id : new int[] {R.id.btnMenu, R.id.btn1stPaper, R.id.btn2stPaper, R.id.btn_Lastpaper,
                    R.id.buttonPanel, R.id.btn_formulatips, R.id.btn_MagazineTips, R.id.btn_Downtips}) {
                assertTrue(activity.findViewById(id) instanceof Button);
            }
            // The order is checked too: initialization, two banner loads, then one interstitial
            // load; an empty prefix keeps every message.
            assertEquals(List.of("initialize " + Constant.adsAppId, BANNER, BANNER,
                    "interstitial loaded " + Constant.InterstitialID), adLog(""));
        }
    }

    @Test
    public void buttonsOpenTheWebScreenOnTheirAddresses() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://www.site-two.example/search/label/thai%20lottery%20results?&max-results=6",
                open(main, R.id.buttonPanel));
        assertEquals("https://www.facebook.com/ExamplePage/", open(main, R.id.btn_MagazineTips));

        Activity other = Robolectric.buildActivity(com.AlriFen.MainActivity.class).setup().get();
        assertEquals("https://www.site-one.example/", open(other, R.id.btnMenu));
        assertEquals("https://www.site-one.example/search/label/4pc%20papers?&max-results=10",
                open(other, R.id.btn_Downtips));
    }

    @Test
    public void offlineClickOnlyShowsToast() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no active network the screen must treat the device as offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btnMenu).performClick();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        // Null means the click started no screen, so the toast was its only effect.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void interstitialShowsEachMinuteAndLoadsAgain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Nothing is shown before 59 seconds, so the first show falls due exactly one minute after
        // setup.
        looper.idleFor(Duration.ofSeconds(59));
        assertEquals(0, adLog("interstitial shown").size());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(1, adLog("interstitial shown").size());
        // The second load is the reload after the shown ad closed; without it the next show would
        // find nothing loaded.
        assertEquals(2, adLog("interstitial loaded").size());
        // A second show a minute later proves the cycle repeats rather than firing once.
        looper.idleFor(Duration.ofSeconds(60));
        assertEquals(2, adLog("interstitial shown").size());
    }

    @Test
    public void destroyedScreensStopTheCycle() {
        for (Class<? extends Activity> screen : List.of(MainActivity.class, com.AlriFen.MainActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            controller.pause().stop().destroy();
            // Five minutes would give several shows if the timer survived; zero means destroy
            // removed the pending callbacks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            assertEquals(screen.getName(), 0, adLog("interstitial shown").size());
        }
    }

    private static String open(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        // Building the web screen from the started intent runs its onCreate, so the check covers
        // the address actually loaded.
        Activity web = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static List<String> adLog(String prefix) {
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }
}
