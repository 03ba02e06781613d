/*
 * Tests the order detail screen opened for order 7 (Nasi Lemak) with a chosen order id. cancel
 * presses the cancel button, checks the cancel_desc confirmation and confirms it. The outcome then
 * depends on PantryServer: order 101 is deleted, the item's count drops and an
 * "order-notification" broadcast goes out, while order 999 brings back the server's error message.
 */
package com.rf.pantry.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import pantry.PantryServer;

public class ItemInfoActivityTest extends PantryTestBase {

    private ItemInfoActivity_ open(String orderId) {
        Intent intent = ItemInfoActivity_.intentBuilder(context()).orderNo("7").itemName("Nasi Lemak").orderId(orderId).get();
        return Robolectric.buildActivity(ItemInfoActivity_.class, intent).setup().get();
    }

    private static void cancel(ItemInfoActivity_ activity) {
        activity.findViewById(R.id.btn_cancel).performClick();
        assertEquals(activity.getString(R.string.cancel_desc), awaitDialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void cancelRemovesTheOrderAndTellsTheLists() {
        List<Intent> broadcasts = new ArrayList<>();
        // The receiver is registered before the cancel so it counts every order-notification sent;
        // exactly one is expected.
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("order-notification"));
        ItemInfoActivity_ activity = open("101");
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("Nasi Lemak", ((TextView) activity.findViewById(R.id.tv_item_desc)).getText().toString());

        cancel(activity);
        // The screen finishes only after the server answers, so this waits; the idle after it runs
        // anything still posted on the main looper before the checks.
        await("the cancel", activity::isFinishing);
        idle();
        assertNull(PantryServer.find("orders", "order_id", "101"));
        // Item 11 starts with one order counted (the menu shows it as "1/5"), so cancelling order
        // 101 brings item_ordered back to "0".
        assertEquals("0", PantryServer.find("menus", "item_id", "11").get("item_ordered").asText());
        assertEquals(1, broadcasts.size());
        assertEquals("Successfully cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownOrderShowsTheServersMessage() {
        // PantryServer has no order 999, so the cancel fails and the server's message appears in a
        // new dialog after the confirmation.
        cancel(open("999"));
        assertEquals("Order not found.", awaitDialogMessage());
    }

    @Test
    public void doneReturnsToTheCategories() {
        ItemInfoActivity_ activity = open("101");
        activity.findViewById(R.id.btn_done).performClick();
        // Done must start the category screen and finish this one.
        idle();
        assertEquals(CategoryActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
