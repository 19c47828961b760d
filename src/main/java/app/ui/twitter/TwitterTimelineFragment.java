/*
 * Shows a tweet timeline in a list fragment for the module named by the "ModuleId" argument.
 * onCreate caches the hosting activity and application context, then onViewCreated resolves the
 * module and its metadata, tints the action-bar title, sets up the list, header spacer, click and
 * swipe-refresh listeners, and starts TimelineLoader. The loader initializes the Twitter SDK with
 * the metadata's consumer key and secret, builds a user, search, collection or list timeline
 * chosen by TimelineType, and wraps it in an adapter styled dark or light. onPostExecute attaches
 * that adapter, and scroll gestures on the list hide or show the activity's toolbar.
 */
package app.ui.twitter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;

import com.appyet.activity.MainActivity;
import com.appyet.context.ApplicationContext;
import com.appyet.metadata.MetadataModuleTwitter;
import com.appyet.view.MultiSwipeRefreshLayout;
import com.appyet.view.observablescrollview.ObservableListView;
import com.appyet.view.observablescrollview.ObservableScrollViewCallbacks;
import com.appyet.view.observablescrollview.ScrollState;
import com.twitter.sdk.android.core.*;
import com.twitter.sdk.android.tweetui.*;
import com.dangerousbd.force.R;

import app.common.helper.DisplayHelper;
import app.util.AppUtils;

public class TwitterTimelineFragment extends ListFragment implements ObservableScrollViewCallbacks {
    public ApplicationContext appContext;
    public MainActivity activity;

    public com.appyet.data.Module module;
    public long moduleId;
    public MetadataModuleTwitter metadata;

    public TweetTimelineListAdapter mAdapter;
    public ObservableListView listView;
    public ProgressBar progressBar;

    /**
     * Reads the theme's actionBarSize attribute as whole pixels, falling back to -1 when it does
     * not resolve; recycle returns the TypedArray to the framework once the value is copied out.
     */
    public int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = getActivity().obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both casts assume the host is MainActivity and the application object is
        // ApplicationContext; any other host fails here with ClassCastException.
        this.activity = (MainActivity) this.getActivity();
        this.appContext = (ApplicationContext) this.getActivity().getApplicationContext();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.twitter, null);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // A missing "ModuleId" argument yields 0 from getLong, and any exception in this
            // method goes to the handler at the end, leaving the view only partly set up.
            moduleId = getArguments().getLong("ModuleId");
            module = this.appContext.moduleManager.getModule(moduleId);

            ActionBar actionBar = this.activity.getSupportActionBar();

            SpannableString s = new SpannableString(DisplayHelper.formatText(appContext, module.getName()));
            // The title colour is derived from the action-bar background colour string; a
            // malformed colour string makes parseColor throw, which the catch below handles.
            s.setSpan(new ForegroundColorSpan(AppUtils.toForegroundColor(Color.parseColor(this.appContext.configManager.themeMetadata.ActionBarBgColor))), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionBar.setTitle(s);

            // Load Metadata
            metadata = this.appContext.metadataManager.getMetadata(module.getGuid());           
            // Metadata must be loaded before the loader starts, because doInBackground reads its
            // credentials and timeline fields.
            MultiSwipeRefreshLayout swipeContainer = this.getView().findViewById(R.id.swipe_container);
            progressBar = this.getView().findViewById(R.id.progress);
            listView = this.getView().findViewById(android.R.id.list);
            listView.setScrollViewCallbacks(this);
            listView.setVerticalFadingEdgeEnabled(false);
            // Initial Loading
            new TimelineLoader().execute();

            // Add a padding
            View headerSpacer = new View(this.getActivity());
            // Reserves room at the top of the list for the action-bar height plus 2dp; with a 56dp
            // bar at density 2 that is 112 + 4 = 116 pixels.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getActionBarSize() + DisplayHelper.dpToPx(appContext, 2));
            headerSpacer.setLayoutParams(lp);
            headerSpacer.setMinimumHeight(getActionBarSize());
            headerSpacer.setClickable(true);
            // onPostExecute can only run after this main-thread method returns, so the header is
            // always in place before the adapter is set.
            listView.addHeaderView(headerSpacer);

            listView.setOnItemClickListener(new TimelineItemClickListener(this));
                      



            // Setup refresh listener
            swipeContainer.setOnRefreshListener(new TimelineRefreshListener(this, swipeContainer));

            swipeContainer.setColorSchemeResources(android.R.color.holo_red_light,
                    android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);

            int start = getResources().getDimensionPixelSize(R.dimen.swipe_refresh_progress_bar_start_margin);
            int end = getResources().getDimensionPixelSize(R.dimen.swipe_refresh_progress_bar_end_margin);
            // The refresh spinner's start and end offsets are pushed down by the action-bar height
            // so it appears below the bar instead of behind it.
            swipeContainer.setProgressViewOffset(false, start + getActionBarSize(), end + getActionBarSize());

            swipeContainer.setSwipeableChildren(android.R.id.list, android.R.id.empty);

            
        } catch (Exception ex) {
            AppUtils.handleException(ex);
        }
    }



    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Do nothing
    }

    @Override
    public void onDownMotionEvent() {
        // Do nothing
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // UP hides the toolbar and DOWN shows it, and the visibility checks skip calls that would
        // not change its state; other states leave the toolbar as is.
        if (scrollState == ScrollState.UP) {
            if (this.activity.isToolbarShown()) {
                this.activity.hideToolbar(null);
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (!this.activity.isToolbarShown()) {
                this.activity.showToolbar(null);
            }
        }
    }

    /**
     * Builds the adapter on a background thread and attaches it on the main thread; it runs once
     * from onViewCreated.
     */
    private class TimelineLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the spinner shows for the whole
            // load.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            TwitterAuthConfig authConfig = new TwitterAuthConfig(metadata.ConsumerKey, metadata.ConsumerSecret);
            Context context = appContext;
            if(context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            } else try {
                context = context.getApplicationContext();
                // Re-initializes the SDK on every load with the module's own credentials, logging
                // only at error level.
                Twitter.initialize(new TwitterConfig(context, new DefaultLogger(Log.ERROR), authConfig, null, false, null));
                // TimelineType must match one of four exact strings; any other value leaves
                // mAdapter unchanged, null on a first load.
                if(metadata.TimelineType.equals("User")){
                    TwitterCore twitterCore = TwitterCore.getInstance();
                    // TimelineTypeValue1 holds the screen name here, the query for Search, the
                    // collection id for Collection and the owner screen name for List, while
                    // TimelineTypeValue2 holds the list slug.
                    String screenName = metadata.TimelineTypeValue1;
                    // User timelines page 50 tweets at a time, the other three types 30.
                    Integer maxTweets = 50;
                    UserTimeline userTimeline = new UserTimeline(twitterCore, null, screenName, maxTweets, null, null);

                    // Only the exact value "DARK" selects the dark tweet style; any other
                    // background setting gets the light style, and the same choice repeats in
                    // every branch.
                    if(appContext.configManager.themeMetadata.PrimaryBgColor.equals("DARK")) {
                        mAdapter = new TweetTimelineListAdapter(getActivity(), new TimelineDelegate<>(userTimeline), R.style.tw__TweetDarkStyle, null, TweetUi.getInstance());
                    } else {
                        mAdapter = new TweetTimelineListAdapter(getActivity(), new TimelineDelegate<>(userTimeline), R.style.tw__TweetLightStyle, null, TweetUi.getInstance());
                    }
                } else if(metadata.TimelineType.equals("Search")){
                    // Requests the filtered result type for searches.
                    String resultType = SearchTimeline.ResultType.FILTERED.type;
                    Integer maxTweets = 30;
                    TwitterCore twitterCore = TwitterCore.getInstance();
                    String query = metadata.TimelineTypeValue1;
                    if (query == null) {
                        throw new IllegalStateException("query must not be null");
                    }
                    SearchTimeline searchTimeline = new SearchTimeline(twitterCore, query, resultType, null, maxTweets, null);

                    if(appContext.configManager.themeMetadata.PrimaryBgColor.equals("DARK")) {
                        mAdapter = new TweetTimelineListAdapter(getActivity(), new TimelineDelegate<>(searchTimeline), R.style.tw__TweetDarkStyle, null, TweetUi.getInstance());
                    } else {
                        mAdapter = new TweetTimelineListAdapter(getActivity(), new TimelineDelegate<>(searchTimeline), R.style.tw__TweetLightStyle, null, TweetUi.getInstance());
                    }
                } else if(metadata.TimelineType.equals("Collection")){
                    Integer maxTweets = 30;
                    TwitterCore twitterCore = TwitterCore.getInstance();
                    // A non-numeric value such as "abc" makes parseLong throw
                    // NumberFormatException, caught below, so no collection adapter is built.
                    Long collectionId = Long.parseLong(metadata.TimelineTypeValue1);
                    if (collectionId == null) {
                        throw new IllegalStateException("collection id must not be null");
                    }
                    CollectionTimeline collectionTimeline = new CollectionTimeline(twitterCore, collectionId, maxTweets);

                    if(appContext.configManager.themeMetadata.PrimaryBgColor.equals("DARK")) {
                        mAdapter = new TweetTimelineListAdapter(getActivity(), new TimelineDelegate<>(collectionTimeline), R.style.tw__TweetDarkStyle, null, TweetUi.getInstance());
                    } else {
                        mAdapter = new TweetTimelineListAdapter(getActivity(), new TimelineDelegate<>(collectionTimeline), R.style.tw__TweetLightStyle, null, TweetUi.getInstance());
                    }
                } else if(metadata.TimelineType.equals("List")) {
                    Integer maxTweets = 30;
                    TwitterCore twitterCore = TwitterCore.getInstance();
                    String slug = metadata.TimelineTypeValue2;
                    String ownerScreenName = metadata.TimelineTypeValue1;
                    // A list timeline needs both a slug (TimelineTypeValue2) and an owner screen
                    // name (TimelineTypeValue1); either missing throws IllegalStateException,
                    // caught below.
                    if (slug == null) {
                        throw new IllegalStateException("must specify either a list id or slug/owner pair");
                    }
                    if (slug != null && ownerScreenName == null) {
                        throw new IllegalStateException("slug/owner pair must set owner via ownerId or ownerScreenName");
                    }
                    TwitterListTimeline listTimeline = new TwitterListTimeline(twitterCore, null, slug, null, ownerScreenName, maxTweets, null);

                    if(appContext.configManager.themeMetadata.PrimaryBgColor.equals("DARK")) {
                        mAdapter = new TweetTimelineListAdapter(getActivity(), new TimelineDelegate<>(listTimeline), R.style.tw__TweetDarkStyle, null, TweetUi.getInstance());
                    } else {
                        mAdapter = new TweetTimelineListAdapter(getActivity(), new TimelineDelegate<>(listTimeline), R.style.tw__TweetLightStyle, null, TweetUi.getInstance());
                    }
                }
            } catch (Exception ex) {
                // Failures while building the timeline are handled here and the method still
                // returns null, so onPostExecute still runs and hides the spinner.
                AppUtils.handleException(ex);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            
        }

        @Override
        protected void onPostExecute(Void result) {           
            // On the main thread the adapter is attached as is, which can be null when no branch
            // matched or building failed.
            listView.setAdapter(mAdapter);
            progressBar.setVisibility(View.GONE);
        }
    }
}
