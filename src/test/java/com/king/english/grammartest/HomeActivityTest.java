/*
 * Walks the app from launch. The launched screen must be HomeActivity, and its start button must
 * lead to a menu with a Mixed Test and a By Topics tab. Back on home must then start
 * ExitListActivity while home finishes.
 */
package com.king.english.grammartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.king.english.grammartest.exit.ExitListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensHomeWhoseStartOpensTheTestMenuAndBackTheExitScreen() throws Exception {
        Activity home = Journey.launch();
        assertTrue(home instanceof HomeActivity);

        home.findViewById(R.id.btn_start).performClick();
        IntermidiateActivity menu = Journey.follow(home);
        TabLayout tabs = menu.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Mixed Test", tabs.getTabAt(0).getText());
        assertEquals("By Topics", tabs.getTabAt(1).getText());

        // Back is pressed on home, not on the menu, so the next started activity checked below
        // comes from home's own back handling.
        home.onBackPressed();
        assertEquals(ExitListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
