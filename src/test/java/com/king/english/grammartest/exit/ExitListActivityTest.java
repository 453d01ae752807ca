/*
 * Checks the exit screen reached by Back on home, fed by a local ExitAppsServer. The screen must
 * load two apps into each of its left and right lists, none of them this app, and show one app
 * from each list. It must offer the left app in the Play Store, open the policy link and return
 * home on cancel. The file also checks that RestClient has no response on a 404, and that the
 * screen shows an internet issue dialog when there is no active network.
 */
package com.king.english.grammartest.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.king.english.grammartest.AppHelper;
import com.king.english.grammartest.HomeActivity;
import com.king.english.grammartest.Journey;
import com.king.english.grammartest.R;

import exitserver.ExitAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExitListActivityTest {

    private ExitAppsServer server;

    @Before
    public void pointTheAppListsAtTheReplacementServer() throws Exception {
        server = new ExitAppsServer();
        ExitListActivity.exit_app_left_url = server.url("/2016/exit_app_left.php");
        ExitListActivity.exit_app_right_url = server.url("/2016/exit_app_right.php");
    }

    @After
    public void stopServer() {
        // Stopping frees the port after each test, since every test creates its own server.
        server.stop();
    }

    /** Home, Back. */
    private static ExitListActivity exitScreen() throws Exception {
        Activity home = Journey.launch();
        home.onBackPressed();
        return Journey.follow(home);
    }

    @Test
    public void showsAnotherAppFromEachListAndOffersItInTheStore() throws Exception {
        ExitListActivity exit = exitScreen();
        assertEquals("Do you want to Exit?", Journey.text(exit, R.id.app_exit_txt_more_apps));
        // The lists arrive over HTTP, so this polls up to 200 times at 25 ms each, five seconds in
        // all. Each round idles the main looper so that results posted to it reach the views,
        // until the right-hand name is shown.
        for (int i = 0; i < 200 && Journey.text(exit, R.id.app_exit_txt_app_name_2).isEmpty(); i++) {
            Thread.sleep(25);
            Journey.idle();
        }
        assertEquals(2, exit.array_exit_app_left.size());
        assertEquals(2, exit.array_exit_app_right.size());
        for (ExitAppLeftClass app : exit.array_exit_app_left) {
            assertNotEquals("com.king.english.grammartest", app.app_pakage_name);
        }
        for (ExitAppRightClass app : exit.array_exit_app_right) {
            assertNotEquals("com.king.english.grammartest", app.app_pakage_name);
        }
        String left = Journey.text(exit, R.id.app_exit_txt_app_name_1);
        // Which app of each list is shown may vary, so either of the two served names is accepted.
        assertTrue(left, Arrays.asList("Grammar Quiz Pro", "Word Builder").contains(left));
        String right = Journey.text(exit, R.id.app_exit_txt_app_name_2);
        assertTrue(right, Arrays.asList("Spelling Bee", "Idioms Daily").contains(right));
        assertEquals(View.VISIBLE, exit.findViewById(R.id.app_exit_layout).getVisibility());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.app_exit_app_layout_2).getVisibility());

        exit.findViewById(R.id.app_exit_app_layout_1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to open " + left + " in Play Store?", Journey.text(confirm, R.id.dialog_clear_txt_message));
        confirm.findViewById(R.id.dialog_clear_btn_yes).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The test expects the package to be com.example. followed by the app name in lower case
        // without spaces, so Grammar Quiz Pro gives com.example.grammarquizpro.
        assertEquals("market://details?id=com.example." + left.replace(" ", "").toLowerCase(), store.getDataString());

        exit.findViewById(R.id.app_exit_lbl_footer).performClick();
        assertEquals(AppHelper.policy_url, shadowOf(exit).getNextStartedActivity().getDataString());

        exit.findViewById(R.id.app_exit_img_cancel).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restClientHasNoResponseWhenTheRequestFails() {
        // ExitAppsServer answers any path other than its two list paths with a 404, so this
        // exercises RestClient's failure case.
        RestClient client = new RestClient(server.url("/2016/missing.php"));
        client.execute(0);
        assertNull(client.getResponse());
    }

    @Test
    public void offlineShowsTheInternetIssueDialog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Removing the active network makes AppClass.isOnline return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        exitScreen();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Internet issue", Journey.text(dialog, R.id.dialog_clear_txt_header));
        assertEquals("Please check your internet connection!!!", Journey.text(dialog, R.id.dialog_clear_txt_message));
        assertEquals("OK", Journey.text(dialog, R.id.dialog_clear_btn_yes));
    }
}
