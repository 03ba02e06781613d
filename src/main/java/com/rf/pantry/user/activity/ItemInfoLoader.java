package com.rf.pantry.user.activity;

/**
 * Runnable that runs the base showError with the activity and message captured at construction.
 */
class ItemInfoLoader implements Runnable {
    final ItemInfoActivity_ activity;
    final String item;

    ItemInfoLoader(ItemInfoActivity_ activity, String item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        ItemInfoActivity_.callSuperShowError(activity, item);
    }
}
