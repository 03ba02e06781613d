package com.rf.pantry.user.activity;

class CategoryCountdownTask extends b.a.a.b_2.a_2 {

    final CategoryActivity_ activity_;

    CategoryCountdownTask(CategoryActivity_ categoryactivity, String s, long l, String s1) {
        super(s, l, s1);
        activity_ = categoryactivity;
    }

    /**
     * Any throwable from checkHour is sent to the default uncaught handler with the current
     * thread, so it does not propagate out of a().
     */
    @Override
    public void a() {
        try {
            activity_.checkHour();
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
