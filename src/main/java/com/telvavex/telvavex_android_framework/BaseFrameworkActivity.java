package com.telvavex.telvavex_android_framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.renvato.telvavex.R;

import org.greenrobot.eventbus.EventBus;

/**
 * An AppCompatActivity that sets its layout and runs its set-up hooks from onCreate.
 */
public abstract class BaseFrameworkActivity extends AppCompatActivity {

    /**
     * Order: layout, then the view hooks setupViews, setupUI, initListener, then the data hooks
     * initData, loadData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        setupViews();
        setupUI();
        initListener();
        initData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    /**
     * The content layout, 0 for none.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void setupViews() {
    }

    protected void setupUI() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    /**
     * Makes the layout's R.id.toolbar, if it has one, the action bar, with the up button.
     */
    protected void initToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The up button goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers once however often it is called; onDestroy unregisters.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Hook run before a sticky event is removed.
     */
    protected void beforeClearStickyEvent() {
    }
}
