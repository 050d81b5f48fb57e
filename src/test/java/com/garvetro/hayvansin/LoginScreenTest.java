/*
 * Robolectric tests of MainActivity's start screen: the rate button's store intents and their
 * fallbacks, the other-app button driven by remote config, and the dialog and rewarded ad in front
 * of the cat test. The helpers start the activity and drain its main looper, pop the next activity
 * the application started, and read the nav controller's current destination. QuizTest, ResultTest
 * and OldScreensTest reuse the last two helpers. The @After method clears the remote-config values
 * and the closed-early flag so each test starts from the defaults.
 */
package com.garvetro.hayvansin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @After
    public void resetStandIns() {
        FirebaseRemoteConfig.setServerValues(Collections.emptyMap());
        RewardedAd.setClosedEarly(false);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs the activity through resume, but work it posted to the main looper while
        // starting runs only once the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent nextStarted() {
        // Each call pops one started intent, so a later call returns the next one, or null when
        // nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        start().findViewById(R.id.button_rate).performClick();

        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.garvetro.hayvansin", intent.getData().toString());
    }

    @Test
    public void storePageFallsBackToTheWebThenToAToast() {
        MainActivity activity = start();
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // market intent now fails and the screen has to fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.garvetro.hayvansin"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent resolves, to a made-up browser component, so the first click should
        // end by starting the web intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        activity.findViewById(R.id.button_rate).performClick();
        assertEquals(web.getData(), nextStarted().getData());

        // Once the browser entry is removed, neither intent resolves, so nothing starts and the
        // test expects an error toast instead.
        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(web, "browser");
        activity.findViewById(R.id.button_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, nextStarted());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertTrue(toast.getText().toString().startsWith("Google Play Error: "));
    }

    @Test
    public void otherAppShownByRemoteConfigOpensItsStorePage() {
        // This remote-config value switches the other-app button on; its label and target package
        // are then expected to be the fixed values below.
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("isUSPresidentVisibleOdd", "true"));
        MainActivity activity = start();

        View otherButton = activity.findViewById(R.id.otherButton);
        assertTrue(otherButton.isShown());
        assertEquals("Puzzle 3D", ((TextView) activity.findViewById(R.id.otherTextView)).getText().toString());
        otherButton.performClick();
        assertEquals("market://details?id=com.example.puzzle3d", nextStarted().getData().toString());
    }

    @Test
    public void otherAppStaysHiddenWithTheDefaults() {
        MainActivity activity = start();

        assertEquals(View.GONE, activity.findViewById(R.id.otherButton).getVisibility());
    }

    @Test
    public void rewardedAdUnlocksTheCatTest() {
        MainActivity activity = start();
        View catTestButton = activity.findViewById(R.id.catTestButton);
        assertTrue(catTestButton.isShown());

        // Hiding the button first makes the VISIBLE check below meaningful; performClick still
        // fires on a view that is gone.
        catTestButton.setVisibility(View.GONE);
        catTestButton.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the next ad loaded after the reward shows the button again through the reward callback
        assertEquals(View.VISIBLE, catTestButton.getVisibility());
        // Right after the reward the screen has not moved yet; the move to the cat test comes
        // within the next 500 ms of looper time.
        assertEquals(R.id.loginFragment, destination(activity));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.id.catTestFragment, destination(activity));
    }

    @Test
    public void closingTheAdBeforeTheRewardStillLoadsTheNextOne() {
        // With the flag set, the ad closes before its reward, so the activity must stay on the
        // login screen and still replace the ad it showed with a new one.
        RewardedAd.setClosedEarly(true);
        MainActivity activity = start();
        RewardedAd shown = activity.getRewardedAd();
        activity.findViewById(R.id.catTestButton).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(R.id.loginFragment, destination(activity));
        assertNotNull(activity.getRewardedAd());
        assertNotSame(shown, activity.getRewardedAd());
    }

    @Test
    public void cancellingTheDialogShowsNoAd() {
        MainActivity activity = start();
        activity.findViewById(R.id.catTestButton).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();

        // The negative button dismisses the dialog; a full second of looper time then passes to
        // show that no delayed navigation follows.
        DialogActionExtKt.getActionButton(dialog, WhichButton.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(R.id.loginFragment, destination(activity));
    }
}
