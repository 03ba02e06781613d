/*
 * Tests a category's menu list. openCategory saves user 1, turns PantryServer's category record
 * into a Category with Jackson, opens the menu with it as an extra and waits for the expected row
 * count. Rows are read through the adapter's getView. ordered reads an item's item_ordered count
 * from PantryServer, so the checks cover server state as well as the screen.
 */
package com.rf.pantry.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.R;
import com.rf.pantry.user.model.Category;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import pantry.PantryServer;

public class MenuActivityTest extends PantryTestBase {

    private MenuActivity_ activity;
    private ListView list;

    private void openCategory(String id, int items) throws Exception {
        logIn("1", "Aina", "aina@pantry.example");
        // Category 1 has two items and category 3 has one, matching the counts the tests pass in.
        Category category = new ObjectMapper().treeToValue(PantryServer.find("categories", "id", id), Category.class);
        Intent intent = MenuActivity_.intentBuilder(context()).category(category).get();
        activity = Robolectric.buildActivity(MenuActivity_.class, intent).setup().get();
        list = activity.findViewById(R.id.listView);
        await("menus", () -> list.getAdapter() != null && list.getAdapter().getCount() == items);
    }

    private String row(int position, int id) {
        // Passing no recycled view makes the adapter build a fresh row, so values can be read
        // without a layout pass.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String ordered(String itemId) {
        return PantryServer.find("menus", "item_id", itemId).get("item_ordered").asText();
    }

    @Test
    public void rowsShowLabelNameCountsAndPrice() throws Exception {
        openCategory("1", 2);
        assertEquals("A", row(0, R.id.tv_index));
        assertEquals("Nasi Lemak", row(0, R.id.tv_desc));
        // The number before the slash is item_ordered: 1 here, and one more order makes it "2", as
        // the next test checks.
        assertEquals("1/5", row(0, R.id.tv_quantity));
        assertEquals("RM3.50", row(0, R.id.tv_price));
        assertEquals("B", row(1, R.id.tv_index));
        assertEquals("Last updated at 07:30:00 AM", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void tapAndYupPlacesTheOrderAndShowsIt() throws Exception {
        openCategory("1", 2);
        shadowOf(list).performItemClick(0);
        assertTrue(awaitDialogMessage().contains("Nasi Lemak"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The order screen starts only after the server answers; peek leaves the intent in place
        // for getNextStartedActivity below.
        await("the order", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemInfoActivity_.class.getName(), intent.getComponent().getClassName());
        // After the three orders already in PantryServer (numbers 7 to 9), the new order gets
        // number 10 and id 104.
        assertEquals("10", intent.getStringExtra("order_no"));
        assertEquals("104", intent.getStringExtra("order_id"));
        assertEquals("Nasi Lemak", intent.getStringExtra("order_item"));
        assertEquals("2", ordered("11"));
    }

    @Test
    public void soldOutItemOrdersNothingAndLongPressShowsTheName() throws Exception {
        openCategory("1", 2);
        // Item 12 (row B) is sold out: the server's message is shown, and neither its count nor
        // the number of orders changes.
        shadowOf(list).performItemClick(1);
        assertEquals("This item is no longer available.", awaitDialogMessage());
        assertEquals("2", ordered("12"));
        assertEquals(3, PantryServer.list("orders").size());

        // The long-click listener is called directly with no view, and the name of the row at
        // position 0 comes back in a dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals("Nasi Lemak", awaitDialogMessage());
    }

    @Test
    public void orderModeOneHidesQuantitiesAndTapOrdersNothing() throws Exception {
        // Category 3 has order_mode 1: quantity shows as "-", the price shows as the free string,
        // and a tap opens no dialog.
        openCategory("3", 1);
        assertEquals("-", row(0, R.id.tv_quantity));
        assertEquals(activity.getString(R.string.free), row(0, R.id.tv_price));
        shadowOf(list).performItemClick(0);
        idle();
        // Robolectric resets shadow state between tests, so null means this tap showed no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
