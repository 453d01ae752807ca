/*
 * Drives the mixed test screen through Journey and checks its questions, topic titles, kept
 * choices, result dialog, the score saved in the PREF_VAL preferences, unlocking in the menu,
 * review colours, retake and back confirmation. The result dialog's buttons are used by role, as
 * asserted below: negative leads to the menu, neutral retakes the test and positive opens the
 * review. The expected scores are percentages of five questions, so each right answer counts 20.
 */
package com.king.english.grammartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTestActivityTest {

    /**
     * Reads the preferences file the activity is expected to write scores to; mode 0 is the
     * private mode.
     */
    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREF_VAL", 0);
    }

    @Test
    public void mixedTestShowsTheChosenTestsQuestionsTopicByTopicAndKeepsTheChoices() throws Exception {
        // Test 2 opens on the first question of R.raw.q2, and the title counter shows the position
        // out of five questions.
        MainTestActivity test = Journey.mixedTest(2, 80);
        JSONArray questions = Journey.raw(R.raw.q2);
        assertEquals(questions.getJSONObject(0).getString("Question"), Journey.text(test, R.id.question));
        assertEquals(questions.getJSONObject(0).getJSONArray("Answers").getJSONObject(2).getString("Answer"), Journey.text(test, R.id.a2));
        assertEquals("1.Word Order", Journey.text(test, R.id.tv_title));
        assertEquals("English Grammar Test     1/5", test.getTitle().toString());

        test.findViewById(R.id.a2).performClick();
        test.findViewById(R.id.Next).performClick();
        assertEquals(questions.getJSONObject(1).getString("Question"), Journey.text(test, R.id.question));
        assertEquals("2.Articles", Journey.text(test, R.id.tv_title));
        // A question not yet answered shows no checked option (-1), even though the previous
        // question was answered.
        assertEquals(-1, ((RadioGroup) test.findViewById(R.id.answers)).getCheckedRadioButtonId());
        test.findViewById(R.id.a3).performClick();

        // Moving back and forth must restore each question's own choice: a2 on the first question
        // and a3 on the second.
        test.findViewById(R.id.Prev).performClick();
        assertEquals(R.id.a2, ((RadioGroup) test.findViewById(R.id.answers)).getCheckedRadioButtonId());
        test.findViewById(R.id.Next).performClick();
        assertEquals(R.id.a3, ((RadioGroup) test.findViewById(R.id.answers)).getCheckedRadioButtonId());
    }

    @Test
    public void finishingScoresSavesUnderTheTestsKeyAndUnlocksTheNextTest() throws Exception {
        MainTestActivity test = Journey.mixedTest(1);
        AlertDialog result = Journey.finish(test, MainTestActivity.getQuesList(), 4);
        assertEquals("4", Journey.text(result, R.id.tv_cor_ans));
        assertEquals("1", Journey.text(result, R.id.tv_mis_ans));
        assertEquals("Excellent", Journey.text(result, R.id.tv_mes));
        // Four right out of five is expected to save 80 under the key value for test 1. It should
        // then unlock only the button for test 2 (index 1), not the one for test 3.
        assertEquals(80, saved().getInt("value", -1));

        Journey.press(result, AlertDialog.BUTTON_NEGATIVE);
        IntermidiateActivity menu = Journey.follow(test);
        assertTrue(Journey.gridButton(menu, 1).isEnabled());
        assertFalse(Journey.gridButton(menu, 2).isEnabled());
    }

    @Test
    public void resultMessageFollowsTheScoreBand() throws Exception {
        MainTestActivity test = Journey.mixedTest(1);
        // The index is the number of right answers out of five, and two or three right share one
        // message.
        String[] messages = {"Poor Perfomance,try again...", "Try better luck next time..", "Good,You can do better..",
                "Good,You can do better..", "Excellent", "Exceptional"};
        for (int right = 0; right <= 5; right++) {
            AlertDialog result = Journey.finish(test, MainTestActivity.getQuesList(), right);
            assertEquals(messages[right], Journey.text(result, R.id.tv_mes));
            Journey.press(result, AlertDialog.BUTTON_NEUTRAL);
        }
    }

    @Test
    public void test24IsSavedAsValue23AndAScoreUnder35KeepsTheEarlierOne() throws Exception {
        // Twenty-four earlier scores are passed in, the last of them 50. Opening test 24 is
        // expected to set AppHelper.value to 23, the number that later appears in its preference
        // key.
        int[] scores = new int[24];
        java.util.Arrays.fill(scores, 100);
        scores[23] = 50;
        MainTestActivity test = Journey.mixedTest(24, scores);
        assertEquals(23, AppHelper.value);

        // One right gives 20, which is below 35, so value23 keeps its earlier 50. Two right gives
        // 40, which replaces it, and no key value24 is written.
        AlertDialog result = Journey.finish(test, MainTestActivity.getQuesList(), 1);
        assertEquals("Try better luck next time..", Journey.text(result, R.id.tv_mes));
        assertEquals(50, saved().getInt("value23", -1));

        Journey.press(result, AlertDialog.BUTTON_NEUTRAL);
        Journey.finish(test, MainTestActivity.getQuesList(), 2);
        assertEquals(40, saved().getInt("value23", -1));
        assertFalse(saved().contains("value24"));
    }

    @Test
    public void reviewColoursTheWrongChoiceRedAndTheRightOneGreenAndRetakeStartsAgainWithNoAnswers() throws Exception {
        MainTestActivity test = Journey.mixedTest(1);
        AlertDialog result = Journey.finish(test, MainTestActivity.getQuesList(), 0);
        int correct = MainTestActivity.getQuesList().getJSONObject(0).getInt("CorrectAnswer");
        // The test expects the wrongly answered option to be the one after the correct one,
        // wrapping at four; a correct index of 3 gives 0 as the red option.
        int chosen = (correct + 1) % 4;

        Journey.press(result, AlertDialog.BUTTON_POSITIVE);
        assertEquals("1.Word Order", Journey.text(test, R.id.tv_title));
        for (int i = 0; i < 4; i++) {
            int colour = ((RadioButton) test.findViewById(Journey.ANSWERS[i])).getCurrentTextColor();
            assertEquals(i == correct ? Color.GREEN : i == chosen ? Color.RED : Color.BLACK, colour);
        }

        // Finish followed by neutral retakes the test, which must reset every option to black and
        // unchecked.
        test.findViewById(R.id.finish).performClick();
        Journey.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        for (int i = 0; i < 4; i++) {
            RadioButton answer = test.findViewById(Journey.ANSWERS[i]);
            assertEquals(Color.BLACK, answer.getCurrentTextColor());
            assertFalse("Retake clears the earlier answers", answer.isChecked());
        }
    }

    @Test
    public void backAsksBeforeLeavingAndYesClosesTheTestWhenNoAdIsLoaded() throws Exception {
        MainTestActivity test = Journey.mixedTest(1);
        // The InterstitialAd stub never reports a loaded ad, so Yes is expected to finish the test
        // screen directly.
        test.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(confirm).getMessage().toString());
        Journey.press(confirm, AlertDialog.BUTTON_POSITIVE);
        assertTrue(test.isFinishing());
    }
}
