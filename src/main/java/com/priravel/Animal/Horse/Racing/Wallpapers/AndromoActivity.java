package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of every screen: sets the title and content, fills the action bar and hands options items
 * to MenuActionHandler.
 */
public abstract class AndromoActivity extends AppCompatActivity {
    protected abstract boolean isHomeActivity();

    public abstract String[] getActivityClassNames();

    protected abstract String getActionBarTitle();

    protected abstract String getActivityTitle();

    protected abstract boolean shouldShowNotice();

    protected abstract void setContentLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getActivityTitle());
        setContentLayout();
    }

    /** Puts the action bar title on the bar; every screen but home gets Up. */
    protected void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getActionBarTitle());
            actionBar.setDisplayHomeAsUpEnabled(!isHomeActivity());
        }
    }

    /** No ad network is configured, so there is no content ad to show. */
    public void showContentAd() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return MenuActionHandler.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }
}
