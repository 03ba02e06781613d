/*
 * Tests the category screen as user 1; setup waits for three category rows. The tests cover the
 * header texts and opening a category's menu, which passes the Category in the "category" extra.
 * They also cover pull-to-refresh after a category is added to PantryServer, the my-order menu
 * item, and pressing back twice to exit.
 */
package com.rf.pantry.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.R;
import com.rf.pantry.user.model.Category;
import com.rf.pantry.user.utility.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import pantry.PantryServer;

public class CategoryActivityTest extends PantryTestBase {

    private CategoryActivity_ activity;
    private ListView list;

    @Before
    public void openCategories() {
        logIn("1", "Aina", "aina@pantry.example");
        activity = Robolectric.buildActivity(CategoryActivity_.class).setup().get();
        list = activity.findViewById(R.id.listView);
        // Row 0 is Breakfast and row 1 is Lunch, as the tests below rely on.
        await("categories", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCategoriesUnderTheGreeting() {
        assertEquals("Breakfast", ((Category) list.getAdapter().getItem(0)).getName());
        assertEquals("Hello, Aina", text(R.id.tv_name));
        // Comparing with DateUtils' own output keeps the check independent of the day the test
        // runs.
        assertEquals(DateUtils.getTodayDisplayDate(), text(R.id.tv_date));
        assertEquals("Version 1.8.1", text(R.id.label));
        assertEquals("Main Menu", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void tapOpensTheCategorysMenu() {
        // The shadow calls the list's item click listener for position 1, the Lunch category.
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals("Lunch", ((Category) intent.getSerializableExtra("category")).getName());
    }

    @Test
    public void pullToRefreshLoadsAgain() {
        // Adds a fourth category straight to PantryServer's categories list, with every value as a
        // string, such as order_mode "0".
        PantryServer.list("categories").addObject().put("id", "4").put("name", "Dinner").put("order_mode", "0");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        await("the new category", () -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void myOrderItemOpensMyOrders() {
        shadowOf(activity).clickMenuItem(R.id.action_myorder);
        assertEquals(MyOrderActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        // The first press only shows the toast and leaves the activity open, and the second press
        // right after finishes it.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
