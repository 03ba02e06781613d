package com.rf.pantry.user.activity;

/**
 * Carries the loading flag, fixed at construction, into the base showProgress when run.
 */
class ItemInfoLoadingRunnable implements Runnable {

    final ItemInfoActivity_ activity_;
    final boolean val_flag;

    ItemInfoLoadingRunnable(ItemInfoActivity_ iteminfoactivity, boolean flag) {
        activity_ = iteminfoactivity;
        val_flag = flag;
    }

    @Override
    public void run() {
        ItemInfoActivity_.callSuperShowProgress(activity_, val_flag);
    }
}
