/*
 * Base for dashboard screens, where subclasses decide whether the action bar title is hidden and
 * whether a banner ad is attached. onCreate either hides the title or finds this class's position
 * in getActivityNames. The options menu inflates the dashboard menu and then appends a share item.
 * Selections go first to the share intent, then to MenuActionHandler, then to the superclass.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class DashboardActivity extends AndromoRecyclerActivity
{
	int selectedIndex=-1;
	private ImageView   backgroundImage;

	protected abstract boolean shouldHideActionBar();

	protected abstract boolean shouldShowAds();

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(shouldHideActionBar()){
			ActionBar actionBar = this.getSupportActionBar();
			if (null != actionBar)
			{
				actionBar.setDisplayShowTitleEnabled(false);
			}
		}else {
			// The index is the entry whose package-qualified name equals this class's full name;
			// for example, entry "HomeActivity" matches class <package>.HomeActivity. It stays -1
			// when nothing matches.
			if(selectedIndex==-1){
				String []activities=getActivityNames();
				String name=this.getClass().getName();
				String packageName=getPackageName()+".";
				selectedIndex=-1;
				for(int i=0;i<activities.length;i++){
					if(name.equals(packageName+activities[i])){
						selectedIndex=i;
						break;
					}
				}

			}
		}

		if (shouldShowAds()) {
			LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
			AdBanner.attach(this, contentAdLayout);
		}
		// Runs whether or not the banner was attached.
		AdBanner.onActivityCreated();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = this.getMenuInflater();
		if (null != inflater)
		{
			inflater.inflate(R.menu.dashboard_options_menu, menu);
		}
		
		// Added after inflation, so share follows the XML items and is always shown in the action
		// bar.
		MenuItem item = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
		if (null != item)
		{
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			item.setIcon(R.drawable.ic_share_black_24dp);
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (null != this.backgroundImage)
		{
			this.backgroundImage.setImageDrawable(null);
			this.backgroundImage.setBackgroundDrawable(null);
			this.backgroundImage = null;
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		
		// Share is checked first, so MenuActionHandler never sees it.
		if (itemId == R.id.share)
		{
			this.startActivity(AdManager.createShareIntent(this));
			return true;
		}
		
		if (MenuActionHandler.handleMenuItem(this, item))
		{
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
}
