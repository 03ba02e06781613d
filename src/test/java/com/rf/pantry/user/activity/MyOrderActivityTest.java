/*
 * Tests user 1's own order list. Setup waits for four rows: two section headers named by item
 * type, with orders 7 and 8 under them. The section order is not fixed, so the layout test
 * compares the rows as a set and then checks that each order sits right after its header. The
 * other tests cover reloading on "order-notification" and opening an order's detail.
 */
package com.rf.pantry.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import pantry.PantryServer;

public class MyOrderActivityTest extends PantryTestBase {

    private MyOrderActivity_ activity;
    private ListView list;

    @Before
    public void openMyOrders() {
        logIn("1", "Aina", "aina@pantry.example");
        activity = Robolectric.buildActivity(MyOrderActivity_.class).setup().get();
        list = activity.findViewById(R.id.listView);
        await("orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
    }

    @Test
    public void ordersStandInSectionsByItemType() {
        List<String> rows = rows(list);
        // Comparing as sets lets the sections come in either order.
        assertEquals(new HashSet<>(Arrays.asList("BREAKFAST", "7", "ALLTIME", "8")), new HashSet<>(rows));
        assertEquals(rows.indexOf("BREAKFAST") + 1, rows.indexOf("7"));
        assertEquals(rows.indexOf("ALLTIME") + 1, rows.indexOf("8"));
    }

    @Test
    public void orderNotificationLoadsThemAgain() {
        // Removing index 1 of PantryServer's orders drops order 8; the broadcast makes the screen
        // fetch again, leaving BREAKFAST and 7.
        PantryServer.list("orders").remove(1);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("order-notification"));
        await("the reload", () -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("BREAKFAST", "7"), rows(list));
    }

    @Test
    public void tapOpensTheOrder() {
        // The row is found by its number because the section order can change.
        shadowOf(list).performItemClick(rows(list).indexOf("8"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemInfoActivity_.class.getName(), intent.getComponent().getClassName());
        // The extras carry the order's id, its item and the ordering user's name to
        // ItemInfoActivity.
        assertEquals("102", intent.getStringExtra("order_id"));
        assertEquals("Teh Tarik", intent.getStringExtra("order_item"));
        assertEquals("Aina", intent.getStringExtra("order_user_name"));
    }
}
