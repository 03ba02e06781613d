package com.rf.pantry.user.activity;

class ItemInfoTask extends b.a.a.b_2.a_2 {
    final ItemInfoActivity_ activity;

    ItemInfoTask(ItemInfoActivity_ activity, String name, long delay, String queue) {
        super(name, delay, queue);
        this.activity = activity;
    }

    @Override
    public void a() {
        // Any Throwable from loadInfo goes to the thread's default uncaught-exception handler
        // instead of leaving a().
        try {
            ItemInfoActivity_.loadInfo(activity);
        } catch (Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
