/*
 * Opens tests from the menu's By Topics tab and checks the topic title, the task titles and the
 * questions from the matching raw file. It also checks the result dialog, the retake and the
 * return to the menu.
 */
package com.king.english.grammartest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ExpandableListView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TestByTopicsActivityTest {

    /** Test menu, By Topics tab: opens test {@code child} (0-2) of topic {@code group} (0-19). */
    private static TestByTopicsActivity topicTest(int group, int child) throws Exception {
        IntermidiateActivity menu = Journey.menu();
        ((TabLayout) menu.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling lets the work queued by the tab switch run before the list is looked up.
        Journey.idle();
        ExpandableListView list = menu.findViewById(R.id.by_topic_list);
        assertEquals(20, list.getExpandableListAdapter().getGroupCount());
        // The chosen topic must have a third child named Test 3, which is why child must be 0 to
        // 2.
        assertEquals("Test 3", ((Map<?, ?>) list.getExpandableListAdapter().getChild(group, 2)).get("name"));
        list.expandGroup(group);
        Journey.idle();
        // A flat position counts group rows and expanded child rows, so with only group 2
        // expanded, child 1 sits at 2 + 1 + 1 = 4. getChildAt counts only the rows on screen, so
        // the first visible position is subtracted.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        return Journey.follow(menu);
    }

    @Test
    public void chosenTopicTestOpensUnderTheTopicsNameWithThatTopicsQuestions() throws Exception {
        TestByTopicsActivity test = topicTest(2, 1);
        // Group 2, child 1 is expected to be recorded in AppHelper and to load
        // R.raw.presenttenses2, so the raw file's number is the child index plus one.
        assertEquals(2, AppHelper.ParentPos);
        assertEquals(1, AppHelper.Childpos);
        assertEquals("Present Tenses", Journey.text(test, R.id.main_title));
        assertEquals("Task 1", Journey.text(test, R.id.tv_title));
        JSONArray questions = Journey.raw(R.raw.presenttenses2);
        assertEquals(questions.getJSONObject(0).getString("Question"), Journey.text(test, R.id.question));
        test.findViewById(R.id.Next).performClick();
        assertEquals("Task 2", Journey.text(test, R.id.tv_title));
        assertEquals(questions.getJSONObject(1).getString("Question"), Journey.text(test, R.id.question));
    }

    @Test
    public void finishingATopicTestShowsTheResultRetakeClearsTheAnswersAndBackReturnsToTheMenu() throws Exception {
        TestByTopicsActivity test = topicTest(19, 2);
        assertEquals("Reported Speech", Journey.text(test, R.id.main_title));
        AlertDialog result = Journey.finish(test, TestByTopicsActivity.getQuesList(), 5);
        assertEquals("5", Journey.text(result, R.id.tv_cor_ans));
        assertEquals("0", Journey.text(result, R.id.tv_mis_ans));
        assertEquals("Exceptional", Journey.text(result, R.id.tv_mes));
        Journey.press(result, AlertDialog.BUTTON_NEUTRAL);
        // After the neutral retake, finishing again with no answers must score 0, which shows the
        // earlier answers were cleared.
        test.findViewById(R.id.finish).performClick();
        result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Retake clears the earlier answers", "0", Journey.text(result, R.id.tv_cor_ans));
        Journey.press(result, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(IntermidiateActivity.class, Journey.follow(test).getClass());

        // Unlike the mixed test, Yes on the back confirmation is expected to lead to the menu
        // here.
        test.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(confirm).getMessage().toString());
        Journey.press(confirm, AlertDialog.BUTTON_POSITIVE);
        assertEquals(IntermidiateActivity.class, Journey.follow(test).getClass());
    }
}
