package com.rf.pantry.user.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.rf.pantry.user.PantryTestBase;
import com.rf.pantry.user.R;
import com.rf.pantry.user.model.Category;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoryActivityTest extends PantryTestBase {

    @Test
    public void listsTheSeededCategories() {
        logIn("1", "Aina", "aina@pantry.example");
        CategoryActivity_ activity = Robolectric.buildActivity(CategoryActivity_.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        await("categories", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("Breakfast", ((Category) list.getAdapter().getItem(0)).getName());
    }
}
