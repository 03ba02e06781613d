/*
 * Main menu screen that lists categories fetched from the server. After injection the REST client
 * gets the error handler. Once the views exist, initViews wires swipe-to-refresh, the empty view
 * and a scroll listener, then starts loadCategories on a background thread. loadCategories turns
 * the refresh spinner on and off around the blocking call. On success it stores the category list
 * on the singleton and passes it to showCategories on the UI thread, and any other code shows an
 * error dialog. Tapping a category opens MenuActivity for it, and BACK goes through confirmExit.
 */
package com.rf.pantry.user.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rf.pantry.user.BaseActivity;
import com.rf.pantry.user.R;
import com.rf.pantry.user.adapter.MenuItemAdapter;
import com.rf.pantry.user.misc.DefaultValues;
import com.rf.pantry.user.model.Category;
import com.rf.pantry.user.model.MySingleton;
import com.rf.pantry.user.model.Response;
import com.rf.pantry.user.utility.DateUtils;
import com.rf.pantry.user.webservice.MenuRestClient;
import com.rf.pantry.user.webservice.MyRestErrorHandler;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

import java.util.ArrayList;

@EActivity(R.layout.main_activity)
public class MenuListActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewById(R.id.refresh) SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.listView) ListView listView;
    @ViewById(android.R.id.empty) TextView emptyView;
    /**
     * Holds the size of the last non-null list shown; a null list leaves it unchanged.
     */
    int categoryCount = 0;

    /**
     * Set true by the first BACK press; while true, the next BACK finishes the activity.
     */
    boolean exitPending = false;

    @RestService MenuRestClient restClient;
    @Bean MySingleton singleton;
    @Bean MyRestErrorHandler restErrorHandler;

    @AfterInject
    void initRestClient(){
        // @AfterInject runs before @AfterViews, so the handler is in place before initViews
        // triggers the first load.
        restClient.setRestErrorHandler(restErrorHandler);
    }

    @Background
    void loadCategories(){
        // setLoading is @UiThread, so the spinner change is posted to the main thread while this
        // thread waits for the response.
        setLoading(true);
        Response response = restClient.getMenuCategory();
        setLoading(false);
        // A null response leaves the list as it was and shows neither data nor an error.
        if(response != null){
            switch (response.code){
                case 100:
                    ArrayList<Category> categories = response.result.category;
                    // The list is kept on the MySingleton bean as well as shown, so the bean keeps
                    // the latest successful result.
                    singleton.categories = categories;
                    showCategories(categories);
                    break;
                default:
                    // Every code except 100 lands here, and the server's own message is not shown.
                    showError();
                    break;
            }

        }
    }

    @UiThread
    void showCategories(ArrayList<Category> categories){
        // A null list clears the adapter, so the empty view set in initViews is shown.
        if(categories != null) {
            categoryCount = categories.size();
            // A new adapter is built on every load, replacing the previous one.
            MenuItemAdapter adapter = new MenuItemAdapter(this, categories);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
        else
            listView.setAdapter(null);
    }


    @UiThread
    void showError(){

        DateUtils.showMessageDialog(this, "Error", "Something went wrong!");
    }

    /**
     * BACK does not finish here directly; confirmExit decides.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @AfterViews
    void initViews(){

        refresh();
        setupActionBar("Main Menu", false);


        swipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh calls onRefresh, which reruns loadCategories.
        swipeRefreshLayout.setEnabled(true);
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.divider_height));

        listView.setEmptyView(emptyView);
        listView.setOnScrollListener(new OrderScrollListener2(this));
        // Runs the first load; later loads come only from pull-to-refresh.
        loadCategories();
    }

    @UiThread
    void setLoading(boolean loading){
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // With getDefault() equal to 99, the items at positions 1 and 2 are shown; menu_main must
        // hold at least three items, or getItem throws.
        if(DefaultValues.getDefault() == 99) {
            menu.getItem(1).setVisible(true);
            menu.getItem(2).setVisible(true);
        }
            return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the adapter's element, which is cast to Category.
        Category category = (Category)parent.getItemAtPosition(position);
        MenuActivity_.intentBuilder(this).category(category).start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // First press arms the exit, a second press within two seconds finishes the activity
    private void confirmExit() {
        if(exitPending) {
            finish();
            return;
        }

        exitPending = true;

        Toast.makeText(this, "Please click BACK again to exit",
                Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so ScrollResetTask runs there 2000 ms after
        // the first BACK press.
        new Handler().postDelayed(
                new ScrollResetTask(this),
                2000);
    }

    @Override
    public void onRefresh() {
        // Same path as the initial load, including the spinner toggles and the error dialog.
        loadCategories();
    }

}
