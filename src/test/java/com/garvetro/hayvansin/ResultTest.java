/*
 * Finishes the quiz with answers that pick the dolphin, then checks the result screen: its label,
 * background, image and the finished flag stored through SPUtils, and then the share intent.
 * Native graphics mode is on so that the loaded image's pixels can be read.
 */
package com.garvetro.hayvansin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultTest {

    /** Answers that give the dolphin three points: questions 1, 2 and 3. */
    private static MainActivity finishQuizAsDolphin() {
        MainActivity activity = QuizTest.startQuiz();
        // Questions 4 to 8 also need answers, because the result screen opens only after the
        // eighth tap.
        int[] answers = {3, 1, 2, 0, 1, 0, 0, 5};
        for (int i = 0; i < answers.length; i++) {
            QuizTest.tapAnswer(activity, i + 1, answers[i]);
        }
        return activity;
    }

    @Test
    public void theAnswersPickTheAnimalShown() throws InterruptedException {
        MainActivity activity = finishQuizAsDolphin();

        assertEquals("Yunus", ((TextView) activity.findViewById(R.id.textview_result)).getText().toString());
        assertEquals(R.drawable.background_dolphin,
                shadowOf(activity.findViewById(R.id.background).getBackground()).getCreatedFromResId());
        ImageView image = activity.findViewById(R.id.imageview_result);
        // The image is set later than the rest of the screen, so the loop waits up to 500 rounds
        // of 10 ms, draining the main looper each time, until a drawable appears.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // score_dolphin is a blue circle
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The centre pixel is read because the corners of the bitmap can fall outside the circle.
        assertEquals(Color.rgb(30, 110, 200), bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        assertTrue(SPUtils.getInstance().getBoolean("KEY_IS_FINISHED_ONE_TIME"));
    }

    @Test
    public void shareSendsTheAnimalAndTheLink() {
        MainActivity activity = finishQuizAsDolphin();

        activity.findViewById(R.id.button_share).performClick();

        Intent chooser = LoginScreenTest.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is the label, a newline and a space, then the store link.
        assertEquals("Yunus\n https://play.google.com/store/apps/details?id=com.example.hayvansin",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
