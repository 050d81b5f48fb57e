/*
 * Drives the quiz in MainActivity through its views. startQuiz taps play to reach the game screen,
 * and tapAnswer finds an answer's TextView by its label inside the pager and taps it; both drain
 * the main looper after each step. The tests check three things: eight taps move the pager one
 * page per question and store the chosen indexes in the activity's QuizViewModel, the question
 * text follows the pager after a recreate, and one ad show is logged, after the seventh answer.
 */
package com.garvetro.hayvansin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.garvetro.hayvansin.ui.main.QuizViewModel;
import com.garvetro.hayvansin.util.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Starts the program and taps play. */
    static MainActivity startQuiz() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.button_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps answer index {@code answer} of question {@code question} (1-based), as the pager shows it. */
    static void tapAnswer(MainActivity activity, int question, int answer) {
        // Labels read "Answer q.n" with n counted from one, so index 2 of question 4 is "Answer
        // 4.3". A label that is not found makes findText return null, and the click then throws a
        // NullPointerException.
        findText(activity.findViewById(R.id.customViewpager), "Answer " + question + "." + (answer + 1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk of the view tree that returns the first TextView whose text equals the
     * given string, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int adShows() {
        // Ad shows are counted as the log lines written under this tag during the current test.
        return ShadowLog.getLogsForTag("IronSource").size();
    }

    @Test
    public void eightAnswersLeadToTheResult() {
        MainActivity activity = startQuiz();
        assertEquals(R.id.gameFragment, LoginScreenTest.destination(activity));
        TextView questionText = activity.findViewById(R.id.questionTextView);
        CustomViewPager pager = activity.findViewById(R.id.customViewpager);
        int[] answers = {5, 3, 0, 1, 2, 4, 3, 1};

        // Only seven run in the loop because the eighth tap leaves the game screen, so its
        // question text is checked before that tap.
        for (int i = 0; i < 7; i++) {
            assertEquals("Question " + (i + 1), questionText.getText().toString());
            assertEquals(i, pager.getCurrentItem());
            tapAnswer(activity, i + 1, answers[i]);
        }
        assertEquals("Question 8", questionText.getText().toString());
        tapAnswer(activity, 8, answers[7]);

        assertEquals(R.id.resultFragment, LoginScreenTest.destination(activity));
        QuizViewModel viewModel = new ViewModelProvider(activity).get(QuizViewModel.class);
        // The view model is scoped to the activity, so this is the instance the fragments used,
        // holding all eight answers in order.
        assertEquals(Arrays.asList(5, 3, 0, 1, 2, 4, 3, 1), viewModel.getAnswers().getValue());
    }

    @Test
    public void aRecreatedQuizShowsTheSameQuestionAsItsPager() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.button_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int question = 1; question <= 3; question++) {
            tapAnswer(controller.get(), question, 0);
        }
        // recreate() destroys and rebuilds the activity from saved state after three answers have
        // moved the pager on. Whatever page it restores, the question text has to match it.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity activity = controller.get();
        int page = ((CustomViewPager) activity.findViewById(R.id.customViewpager)).getCurrentItem();
        assertEquals("Question " + (page + 1), ((TextView) activity.findViewById(R.id.questionTextView)).getText().toString());
    }

    @Test
    public void theAdIsAskedForOnceBetweenTheSeventhAndEighthQuestion() {
        MainActivity activity = startQuiz();
        for (int question = 1; question <= 6; question++) {
            tapAnswer(activity, question, 0);
        }
        assertEquals(0, adShows());

        tapAnswer(activity, 7, 0);
        assertEquals(1, adShows());

        tapAnswer(activity, 8, 0);
        assertEquals(1, adShows());
    }
}
