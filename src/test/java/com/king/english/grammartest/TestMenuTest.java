/*
 * Checks the mixed test grid of thirty buttons labelled 1 to 30, and which of them are enabled for
 * the scores passed to Journey.menu.
 */
package com.king.english.grammartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestMenuTest {

    @Test
    public void gridShowsThirtyTestsEachLockedUntilThePreviousScoredAtLeast35() throws Exception {
        IntermidiateActivity menu = Journey.menu(35, 34);
        GridView grid = menu.findViewById(R.id.mixed_test_grid);
        assertEquals(30, grid.getAdapter().getCount());
        assertEquals("30", Journey.gridButton(menu, 29).getText().toString());

        // The expected pattern fits scores of 35 and 34 for tests 1 and 2: test 2 opens after 35,
        // while test 3 stays locked after 34.
        assertTrue(Journey.gridButton(menu, 0).isEnabled());
        assertTrue(Journey.gridButton(menu, 1).isEnabled());
        assertFalse(Journey.gridButton(menu, 2).isEnabled());
        assertFalse(Journey.gridButton(menu, 29).isEnabled());
    }
}
