package com.king.english.grammartest;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Goes through the app as a user does: from its launcher intent, then through the intents that each screen starts. */
public final class Journey {

    /**
     * Indexed by a question's CorrectAnswer (0-3). A wrong pick is (correct + 1) % 4, so correct 3
     * gives 0 and never lands on the right one.
     */
    static final int[] ANSWERS = {R.id.a0, R.id.a1, R.id.a2, R.id.a3};

    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent decides the first screen, so tests open whatever Android
        // would open.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets work that the new screen posted run before the caller looks at its views.
        idle();
        return activity;
    }

    /** Starts the screen that {@code from} asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return (T) start(next);
    }

    public static void idle() {
        // Runs main-looper tasks that fall due within 100 ms, such as posted work and dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Home, Start: the test menu, with the scores of tests 1, 2, ... saved before. */
    static IntermidiateActivity menu(int... scores) throws Exception {
        SharedPreferences.Editor saved = RuntimeEnvironment.getApplication().getSharedPreferences("PREF_VAL", 0).edit();
        for (int i = 0; i < scores.length; i++) {
            // Test 1's score is stored as "value" and test n+1's as "value" + n. For example,
            // scores {80, 40} give value=80 and value1=40.
            saved.putInt(i == 0 ? "value" : "value" + i, scores[i]);
        }
        // Written synchronously so the home screen launched next reads these scores.
        saved.commit();
        Activity home = launch();
        home.findViewById(R.id.btn_start).performClick();
        return follow(home);
    }

    static Button gridButton(Activity menu, int position) {
        GridView grid = menu.findViewById(R.id.mixed_test_grid);
        // getChildAt counts laid-out children only, so the position must already be on screen.
        return grid.getChildAt(position).findViewById(R.id.button1);
    }

    /** Mixed test n (1-30), opened from the menu's grid. */
    static MainTestActivity mixedTest(int n, int... scores) throws Exception {
        IntermidiateActivity menu = menu(scores);
        gridButton(menu, n - 1).performClick();
        return follow(menu);
    }

    /** From the first question on, answers the first {@code right} questions right and the rest wrong; then Finish. */
    static AlertDialog finish(Activity test, JSONArray questions, int right) throws Exception {
        for (int i = 0; i < questions.length(); i++) {
            int correct = questions.getJSONObject(i).getInt("CorrectAnswer");
            test.findViewById(ANSWERS[i < right ? correct : (correct + 1) % 4]).performClick();
            // The last question has no Next step.
            if (i < questions.length() - 1) {
                test.findViewById(R.id.Next).performClick();
            }
        }
        test.findViewById(R.id.finish).performClick();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static JSONArray raw(int id) throws Exception {
        InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id);
        // With \A as the delimiter, the whole stream is one token, so the full file is parsed at
        // once.
        return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("Questions");
    }

    /** The text of view {@code id} on a screen or a dialog. */
    public static String text(Object holder, int id) {
        TextView view = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((Activity) holder).findViewById(id);
        return view.getText().toString();
    }
}
