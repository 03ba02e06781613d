/*
 * Tests the all-orders list as user 2. Setup opens the category screen and waits for its adapter
 * before opening all orders, keeping that order of steps, then waits for five rows. The tests
 * cover the sectioned layout, search filtering and clearing, the logout prompt, and the removal of
 * a tapped row when an "order-notification" broadcast arrives.
 */
package com.rf.pantry.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SearchView;
import android.widget.ListView;

import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class AllOrdersActivityTest extends PantryTestBase {

    private AllOrdersActivity_ activity;
    private ListView list;

    @Before
    public void openAllOrders() {
        logIn("2", "Badrul", "badrul@pantry.example");
        ListView categories = Robolectric.buildActivity(CategoryActivity_.class).setup().get().findViewById(R.id.listView);
        await("categories", () -> categories.getAdapter() != null);
        activity = Robolectric.buildActivity(AllOrdersActivity_.class).setup().get();
        list = activity.findViewById(R.id.listView);
        // The five rows are two category titles plus orders 7, 8 and 9; waiting on the count keeps
        // the tests from reading a half-built list.
        await("orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
    }

    @Test
    public void showsOneSectionPerCategoryWithOrders() {
        assertEquals(Arrays.asList("Breakfast", "7", "Drinks", "8", "9"), rows(list));
    }

    @Test
    public void searchKeepsMatchingOrdersAndClearingBringsEachBack() {
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search).getActionView();
        // false sets the query without submitting it, so filtering runs off the text change alone;
        // "badrul" leaves only order 9 and no section title.
        search.setQuery("badrul", false);
        await("the filter", () -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("9"), rows(list));
        // This wait checks contents because the count is 1 both before ("9") and after ("7").
        search.setQuery("7", false);
        await("the filter", () -> rows(list).equals(Arrays.asList("7")));
        // An empty query must bring back every row together with its section titles.
        search.setQuery("", false);
        await("the full list", () -> list.getAdapter().getCount() == 5);
        assertEquals(Arrays.asList("Breakfast", "7", "Drinks", "8", "9"), rows(list));
        activity.onRefresh();
        // The wait allows the refresh to load more than five rows, but the assert below still
        // demands the same five.
        await("the refreshed list", () -> list.getAdapter().getCount() >= 5);
        assertEquals(Arrays.asList("Breakfast", "7", "Drinks", "8", "9"), rows(list));
    }

    @Test
    public void logoutAsksFirst() {
        activity.confirmLogout();
        assertEquals(activity.getString(R.string.logout_msg), awaitDialogMessage());
    }

    @Test
    public void orderNotificationAfterATapRemovesThatRow() {
        // Position 3 is order "8"; the broadcast then drops that tapped row, leaving 9 alone under
        // Drinks.
        shadowOf(list).performItemClick(3);
        // The local broadcast is delivered on the main looper, so idle is needed before reading
        // the rows.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("order-notification"));
        idle();
        assertEquals(Arrays.asList("Breakfast", "7", "Drinks", "9"), rows(list));
    }
}
