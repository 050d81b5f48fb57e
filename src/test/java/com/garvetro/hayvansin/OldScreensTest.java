/*
 * Robolectric tests of LoginActivity and ScoreActivity, each built from an explicit intent instead
 * of through the launcher. The score tests write answers into the default shared preferences under
 * ANSWER-n keys before the activity is created, and check the animal name shown right after setup.
 * Questions with no key written stay unanswered.
 */
package com.garvetro.hayvansin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The older screens, each started by its explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Test
    public void loginActivityStartsTheQuizAndShowsTheBanner() {
        Context app = RuntimeEnvironment.getApplication();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class)).setup().get();

        Button play = activity.findViewById(R.id.button_play);
        // App.typeface is set while the application starts, and the play button is expected to
        // hold that same object.
        assertNotNull(App.typeface);
        assertEquals(App.typeface, play.getTypeface());
        assertTrue(activity.findViewById(R.id.adsView1).isShown());

        play.performClick();
        assertEquals(MainActivity.class.getName(), LoginScreenTest.nextStarted().getComponent().getClassName());
        // The looper is drained after play so that work posted by the click runs before the banner
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.adsView1).performClick();
        assertEquals("market://details?id=com.garvetro.whichpoo", LoginScreenTest.nextStarted().getData().toString());
    }

    @Test
    public void scoreActivityShowsTheStoredAnswersAnimalAndSharesIt() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor answers = PreferenceManager.getDefaultSharedPreferences(app).edit();
        // orumcek: questions 1, 2 and 3
        answers.putInt("ANSWER-0", 2).putInt("ANSWER-1", 2).putInt("ANSWER-2", 3).apply();
        // apply() updates the in-memory preferences at once, so the activity built next already
        // sees these answers.
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(app, ScoreActivity.class)).setup().get();

        assertEquals("Örümcek", ((TextView) activity.findViewById(R.id.text)).getText().toString());

        activity.findViewById(R.id.button_share).performClick();
        // The share goes out wrapped in a chooser, and the send intent itself is the chooser's
        // EXTRA_INTENT.
        Intent share = LoginScreenTest.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Örümcek\n https://play.google.com/store/apps/details?id=com.garvetro.hayvansin",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scoreActivityCountsQuestionSixsKurtChoice() {
        Context app = RuntimeEnvironment.getApplication();
        // kurt: questions 1, 3 and 6; baykus: questions 4, 5 and 7
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ANSWER-0", 5).putInt("ANSWER-2", 1)
                .putInt("ANSWER-5", 1).putInt("ANSWER-3", 0).putInt("ANSWER-4", 0).putInt("ANSWER-6", 0).apply();
        // Kurt and baykus reach three points each here, and the test expects the tie to go to
        // Kurt.
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(app, ScoreActivity.class)).setup().get();

        assertEquals("Kurt", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void scoreActivityReportsAnswersThatPickNoAnimal() {
        Context app = RuntimeEnvironment.getApplication();
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(app, ScoreActivity.class)).setup().get();

        assertEquals("", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        // With nothing stored, the test expects all eight answers to read -1, and the log line to
        // join them as "-" before each "-1", which gives eight "--1" groups.
        assertEquals("Empty Answer: --1--1--1--1--1--1--1--1", ShadowLog.getLogsForTag("Answers").get(0).msg);
    }
}
