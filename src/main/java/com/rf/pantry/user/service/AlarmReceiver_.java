package com.rf.pantry.user.service;

import android.content.Context;

import com.rf.pantry.user.webservice.MenuRestClient_;
import com.rf.pantry.user.webservice.MyResponseErrorHandlerBean_;

import org.androidannotations.api.BackgroundExecutor;

public final class AlarmReceiver_ extends MenuOrderReceiver {

	@Override
	public void onReceive(android.content.Context context, android.content.Intent intent) {
		// Must run before super.onReceive, because the inherited placeOrder uses menuRestClient.
		initFields(context);
		super.onReceive(context, intent);
	}

	private void initFields(Context context) {
		errorHandler = MyResponseErrorHandlerBean_.getInstance_(context);
		menuRestClient = new MenuRestClient_(context);
	}

	@Override
	void placeOrder() {
		// Passes the work to BackgroundExecutor instead of running it inline. The task calls back
		// into superPlaceOrder.
		BackgroundExecutor.execute(new AlarmOrderTask(this, "", 0, ""));
	}

	// Runs the inherited order placement; called from the background task
	void superPlaceOrder() {
		super.placeOrder();
	}
}
