/*
 * Builds the app's single screen. The toolbar takes ActionBarBgColor from the managers on
 * ApplicationContext, which must be loaded before onCreate runs. The timeline fragment goes into
 * the container with the chosen module id as its "ModuleId" argument. hideToolbar and showToolbar
 * only slide the toolbar, and isToolbarShown reports the last of the two that was called.
 */
package com.appyet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.appyet.context.ApplicationContext;
import com.appyet.view.observablescrollview.Scrollable;
import com.dangerousbd.force.R;

import app.ui.twitter.TwitterTimelineFragment;

/** Shows the intent's "ModuleId", else the first module, under a toolbar laid over it. */
public class MainActivity extends AppCompatActivity {
	private Toolbar toolbar;
	private boolean toolbarShown = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ApplicationContext appContext = (ApplicationContext) getApplicationContext();
		toolbar = findViewById(R.id.toolbar);
		// Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
		// theme must hold a valid colour.
		toolbar.setBackgroundColor(Color.parseColor(appContext.configManager.themeMetadata.ActionBarBgColor));
		setSupportActionBar(toolbar);
		// On recreation the fragment manager restores the earlier fragment, so a new one is added
		// only on first launch.
		if (savedInstanceState == null) {
			Bundle args = new Bundle();
			args.putLong("ModuleId", getIntent().getLongExtra("ModuleId", appContext.moduleManager.getModules().iterator().next().getId()));
			TwitterTimelineFragment fragment = new TwitterTimelineFragment();
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
		}
	}

	public boolean isToolbarShown() {
		return toolbarShown;
	}

	public void hideToolbar(Scrollable scrollable) {
		toolbarShown = false;
		// Slides up by the toolbar's full height, past the top edge; toolbarShown has already
		// changed before the slide ends.
		toolbar.animate().translationY(-toolbar.getHeight());
	}

	public void showToolbar(Scrollable scrollable) {
		toolbarShown = true;
		toolbar.animate().translationY(0);
	}
}
