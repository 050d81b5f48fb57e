/*
 * Result screen for an eight-question quiz. It reads the stored answer index for each question,
 * tallies points for six animals through a per-question table, picks a winner, and shows that
 * animal's image and text. All scoring runs once in onCreate, which also sets resultText, so share
 * relies on onCreate having found a winner. When no text ends up shown, an analytics event records
 * the raw answers.
 */
package com.garvetro.hayvansin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.garvetro.hayvansin.util.AnswerPreferences;

public class ScoreActivity extends AppCompatActivity {

    /**
     * Holds this same instance and is used as the context for AnswerPreferences and Glide.
     */
    private Activity activity;
    private AnswerPreferences answerPreferences;
    /**
     * Per-animal tallies start at zero and are incremented only by the scoring loop in onCreate.
     */
    private int kurtCount = 0;
    private int yunusCount = 0;
    private int baykusCount = 0;
    private int kargaCount = 0;
    private int orumcekCount = 0;
    private int aslanCount = 0;
    /**
     * Text of the chosen result, reused by share; it stays null when no animal reaches two points.
     */
    private String resultText;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.text)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        // The views must be bound before the result branches below write to image and textView.
        ButterKnife.bind(this);

        activity = this;

        answerPreferences = new AnswerPreferences(activity);


        // Collects every answer read as a dash-separated sequence for the empty-result event; for
        // example, answers 0, 3 and 1 give -0-3-1.
        String log = "";
        // Questions are keyed ANSWER-0 through ANSWER-7. Each index has its own mapping from
        // option to animal, so the same option number scores different animals on different
        // questions.
        for (int i = 0; i < 8; i++) {
            int answer = answerPreferences.getAnswer("ANSWER-" + i);
            log = log + "-" + answer;
            LogUtils.e("answer: ", String.valueOf(answer));
            // An answer that matches no branch adds no points. Examples are 4 or 5 on question 1,
            // or any value outside 0 to 5.
            switch (i) {
                case 0:
                    if (answer == 0) {
                        kargaCount = kargaCount + 1;
                    } else if (answer == 1) {
                        aslanCount = aslanCount + 1;
                    } else if (answer == 2) {
                        orumcekCount = orumcekCount + 1;
                    } else if (answer == 3) {
                        yunusCount = yunusCount + 1;
                    } else if (answer == 4) {
                        baykusCount = baykusCount + 1;
                    } else if (answer == 5) {
                        kurtCount = kurtCount + 1;
                    }
                    break;
                // Only four options score on this question, so baykus and kurt cannot gain points
                // here.
                case 1:
                    if (answer == 0) {
                        kargaCount = kargaCount + 1;
                    } else if (answer == 1) {
                        yunusCount = yunusCount + 1;
                    } else if (answer == 2) {
                        orumcekCount = orumcekCount + 1;
                    } else if (answer == 3) {
                        aslanCount = aslanCount + 1;
                    }
                    break;
                case 2:
                    if (answer == 0) {
                        baykusCount = baykusCount + 1;
                    } else if (answer == 1) {
                        kurtCount = kurtCount + 1;
                    } else if (answer == 2) {
                        yunusCount = yunusCount + 1;
                    } else if (answer == 3) {
                        orumcekCount = orumcekCount + 1;
                    } else if (answer == 4) {
                        aslanCount = aslanCount + 1;
                    } else if (answer == 5) {
                        kargaCount = kargaCount + 1;
                    }
                    break;
                case 3:
                    if (answer == 0) {
                        baykusCount = baykusCount + 1;
                    } else if (answer == 1) {
                        kurtCount = kurtCount + 1;
                    } else if (answer == 2) {
                        yunusCount = yunusCount + 1;
                    } else if (answer == 3) {
                        orumcekCount = orumcekCount + 1;
                    } else if (answer == 4) {
                        aslanCount = aslanCount + 1;
                    } else if (answer == 5) {
                        kargaCount = kargaCount + 1;
                    }
                    break;
                case 4:
                    if (answer == 0) {
                        baykusCount = baykusCount + 1;
                    } else if (answer == 1) {
                        kurtCount = kurtCount + 1;
                    } else if (answer == 2) {
                        yunusCount = yunusCount + 1;
                    } else if (answer == 3) {
                        orumcekCount = orumcekCount + 1;
                    } else if (answer == 4) {
                        aslanCount = aslanCount + 1;
                    } else if (answer == 5) {
                        kargaCount = kargaCount + 1;
                    }
                    break;
                case 5:
                    if (answer == 0) {
                        orumcekCount = orumcekCount + 1;
                    } else if (answer == 1) {
                        kurtCount = kurtCount + 1;
                    } else if (answer == 2) {
                        yunusCount = yunusCount + 1;
                    } else if (answer == 3) {
                        aslanCount = aslanCount + 1;
                    } else if (answer == 4) {
                        kargaCount = kargaCount + 1;
                    } else if (answer == 5) {
                        baykusCount = baykusCount + 1;
                    }
                    break;
                // Matches questions 2 to 4, except that option 4 is worth two points to aslan.
                case 6:
                    if (answer == 0) {
                        baykusCount = baykusCount + 1;
                    } else if (answer == 1) {
                        kurtCount = kurtCount + 1;
                    } else if (answer == 2) {
                        yunusCount = yunusCount + 1;
                    } else if (answer == 3) {
                        orumcekCount = orumcekCount + 1;
                    } else if (answer == 4) {
                        aslanCount = aslanCount + 2;
                    } else if (answer == 5) {
                        kargaCount = kargaCount + 1;
                    }
                    break;
                // Every option on the last question is worth two points. That alone lets an animal
                // pass the second tier, and one more point elsewhere brings it to three.
                case 7:
                    if (answer == 0) {
                        baykusCount = baykusCount + 2;
                    } else if (answer == 1) {
                        kurtCount = kurtCount + 2;
                    } else if (answer == 2) {
                        yunusCount = yunusCount + 2;
                    } else if (answer == 3) {
                        orumcekCount = orumcekCount + 2;
                    } else if (answer == 4) {
                        aslanCount = aslanCount + 2;
                    } else if (answer == 5) {
                        kargaCount = kargaCount + 2;
                    }
                    break;
            }
        }

        // The winner is chosen by checking a threshold of three first and then two, each time in
        // the fixed order kurt, yunus, baykus, karga, orumcek, aslan. The first match wins, so an
        // animal later in the order loses a tie and can lose even with a higher count. For
        // example, kurt 3 and yunus 5 gives kurt, while kurt 1 and aslan 2 gives aslan at the
        // second tier.
        if (kurtCount >= 3) {
            // Glide loads the drawable into image asynchronously, while the text is set directly.
            Glide.with(activity).load(R.drawable.score_kurt).into(image);
            resultText = getString(R.string.kurt);
            textView.setText(resultText);
        } else if (yunusCount >= 3) {
            Glide.with(activity).load(R.drawable.score_yunus).into(image);
            resultText = getString(R.string.yunus);
            textView.setText(resultText);
        } else if (baykusCount >= 3) {
            Glide.with(activity).load(R.drawable.score_baykus).into(image);
            resultText = getString(R.string.baykus);
            textView.setText(resultText);
        } else if (kargaCount >= 3) {
            Glide.with(activity).load(R.drawable.score_karga).into(image);
            resultText = getString(R.string.karga);
            textView.setText(resultText);
        } else if (orumcekCount >= 3) {
            Glide.with(activity).load(R.drawable.score_orumcek).into(image);
            resultText = getString(R.string.orumcek);
            textView.setText(resultText);
        } else if (aslanCount >= 3) {
            Glide.with(activity).load(R.drawable.score_aslan).into(image);
            resultText = getString(R.string.aslan);
            textView.setText(resultText);
        } else if (kurtCount >= 2) {
            Glide.with(activity).load(R.drawable.score_kurt).into(image);
            resultText = getString(R.string.kurt);
            textView.setText(resultText);
        } else if (yunusCount >= 2) {
            Glide.with(activity).load(R.drawable.score_yunus).into(image);
            resultText = getString(R.string.yunus);
            textView.setText(resultText);
        } else if (baykusCount >= 2) {
            Glide.with(activity).load(R.drawable.score_baykus).into(image);
            resultText = getString(R.string.baykus);
            textView.setText(resultText);
        } else if (kargaCount >= 2) {
            Glide.with(activity).load(R.drawable.score_karga).into(image);
            resultText = getString(R.string.karga);
            textView.setText(resultText);
        } else if (orumcekCount >= 2) {
            Glide.with(activity).load(R.drawable.score_orumcek).into(image);
            resultText = getString(R.string.orumcek);
            textView.setText(resultText);
        } else if (aslanCount >= 2) {
            Glide.with(activity).load(R.drawable.score_aslan).into(image);
            resultText = getString(R.string.aslan);
            textView.setText(resultText);
        }

        // When every tally is below two, for instance when stored answers fall outside the mapped
        // options, no branch sets the text and the view keeps its layout text. If that text is
        // empty, the answer log is sent as a custom event so the combination can be inspected.
        if (TextUtils.isEmpty(textView.getText().toString())) {
            Answers.getInstance().logCustom(new CustomEvent("Empty Answer: " + log));
        }
    }

    /**
     * Logs the click first, then sends resultText followed by a store link as plain text through a
     * chooser titled with the share string, so the user picks the target app.
     */
    public void share(View view) {

        Answers.getInstance().logCustom(new CustomEvent("Share Button Clicked"));

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, resultText + "\n https://play.google.com/store/apps/details?id=com.garvetro.hayvansin");
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
    }
}
