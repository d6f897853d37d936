/*
 * Supplies the settings the base screens ask for: a visible action bar, ads on, home status and
 * the app name as both titles.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

/**
 * The home screen that the launcher opens.
 */
public class Dashboard extends DashboardActivity {
    @Override
    protected boolean shouldHideActionBar() {
        return false;
    }

    @Override
    protected boolean shouldShowAds() {
        return true;
    }

    @Override
    protected boolean isHomeActivity() {
        // True makes setupToolbar leave the Up arrow off on this screen.
        return true;
    }

    @Override
    public String[] getActivityClassNames() {
        // The same class-name array the photo screen returns, so lookups by getSelectedIndex use
        // one list.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected boolean shouldShowNotice() {
        return false;
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.dashboard_main);
    }
}
