package com.rf.pantry.user.activity;

import java.util.ArrayList;

/**
 * Hands the list given at construction to the base showCategories when run. A null list is passed through
 * unchanged.
 */
class CategoryListRunnable implements Runnable {

    final CategoryActivity_ activity_;
    final ArrayList items_;

    CategoryListRunnable(CategoryActivity_ categoryactivity, ArrayList arraylist) {
        activity_ = categoryactivity;
        items_ = arraylist;
    }

    @Override
    public void run() {
        CategoryActivity_.runShowCategories(activity_, items_);
    }
}
