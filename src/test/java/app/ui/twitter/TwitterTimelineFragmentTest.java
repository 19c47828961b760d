/*
 * Robolectric tests of the Twitter timeline screen, run against a local HTTP server that serves
 * tweets from a JSON file. Each test copies the seed data into target and starts the server. It
 * points the app at that server through the twitter.api.url property, then opens MainActivity for
 * a module id and reads the list rows. Loads finish on a background thread and post their results
 * back, so the helpers wait by idling the main looper.
 */
package app.ui.twitter;

import static android.view.MotionEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.*;

import com.appyet.activity.MainActivity;
import com.appyet.context.ApplicationContext;
import com.dangerousbd.force.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import twitterapi.StandInTwitterServer;

@RunWith(RobolectricTestRunner.class)
public class TwitterTimelineFragmentTest {
	private static final String DRILL = "Force BD @forcebd\nDrill today", BOATS = "Force BD @forcebd\nRescue boats are out";
	private static final String ALICE = "Alice @alice\nOur rescue team is there", BOB = "Bob @bob\nSupplies packed";
	private final Path data = Paths.get("target/twitter-data.json");
	private StandInTwitterServer server;

	@Before
	public void start() throws Exception {
		// A fresh copy for each test, so the file edit in pullShowsANewTweet does not reach other
		// tests.
		Files.writeString(data, Files.readString(Paths.get("stubs/twitter-data.json")));
		server = serve(data, "force-secret");
	}

	@After
	public void stop() {
		server.stop();
	}

	static StandInTwitterServer serve(Path data, String secret) throws Exception {
		StandInTwitterServer server = new StandInTwitterServer("force-key", secret, data);
		// Must be set before open(), since the first load starts when the screen is built.
		System.setProperty("twitter.api.url", server.url());
		return server;
	}

	static MainActivity open(long moduleId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ModuleId", moduleId);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	static ListView list(MainActivity activity) {
		return activity.findViewById(android.R.id.list);
	}

	/** Runs what the app's threads post to the main thread, 10 s at most; tells if the condition came. */
	static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
		// 500 rounds of 20 ms; each idle runs tasks posted to the main looper, such as a finished
		// load.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}

	/** The rows below the header spacer, once tweets came. */
	static List<View> rows(MainActivity activity) throws InterruptedException {
		ListView list = list(activity);
		// The header spacer counts as item 0, so more than one item means tweets arrived.
		waitUntil(() -> list.getCount() > 1);
		List<View> rows = new ArrayList<>();
		for (int i = 1; i < list.getCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	static List<String> texts(MainActivity activity) throws InterruptedException {
		List<String> texts = new ArrayList<>();
		rows(activity).forEach(row -> texts.add(((TextView) row).getText().toString()));
		return texts;
	}

	@Test
	public void opensTheFirstModule() throws Exception {
		// With no ModuleId extra, the first module in app.json opens.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		CharSequence title = activity.getSupportActionBar().getTitle();
		assertEquals("Force & News", title.toString());
		assertEquals(Color.WHITE, ((Spanned) title).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(asList(DRILL, BOATS), texts(activity));
	}

	@Test
	public void unknownModuleOrCollectionIdOpensAnEmptyScreen() throws Exception {
		// An unknown module id leaves the list without an adapter.
		assertNull(list(open(99)).getAdapter());
		((ApplicationContext) RuntimeEnvironment.getApplication()).metadataManager.getMetadata("collection").TimelineTypeValue1 = "news";
		// Robolectric builds the application anew for each test, so the metadata edit above stays
		// within this test; the progress view must still go away although no tweets load.
		View progress = open(3).findViewById(R.id.progress);
		assertTrue(waitUntil(() -> progress.getVisibility() == View.GONE));
	}

	@Test
	public void searchCollectionAndListTimelines() throws Exception {
		// Each expected list is newest first, because the server sorts by descending id.
		assertEquals(asList(ALICE, BOATS), texts(open(2)));
		assertEquals(asList(BOATS, BOB), texts(open(3)));
		assertEquals(asList(ALICE, BOB), texts(open(4)));
	}

	@Test
	public void primaryBgColorChoosesTheTweetStyle() throws Exception {
		assertEquals(Color.WHITE, ((ColorDrawable) rows(open(1)).get(0).getBackground()).getColor());
		((ApplicationContext) RuntimeEnvironment.getApplication()).configManager.themeMetadata.PrimaryBgColor = "DARK";
		// With PrimaryBgColor set to "DARK", the row background must change from white to the
		// other style's colour.
		assertEquals(0xFF15202B, ((ColorDrawable) rows(open(1)).get(0).getBackground()).getColor());
	}

	/** The spinner's animation needs drawing, so the call that ends it is made here. */
	private static void pull(MainActivity activity) throws Exception {
		SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
		// A touch at y 0, moves at 100, 200 and 300, then a release at 400: a 400 px pull.
		for (int y = 0; y <= 400; y += 100) {
			swipe.dispatchTouchEvent(obtain(0, 0, y == 0 ? ACTION_DOWN : y < 400 ? ACTION_MOVE : ACTION_UP, 10, y, 0));
		}
		assertTrue(swipe.isRefreshing());
		// The listener is a private field of SwipeRefreshLayout, so it is reached by reflection.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
		// Ends when TimelineRefreshListener's callback stops the spinner after the reload.
		assertTrue(waitUntil(() -> !swipe.isRefreshing()));
	}

	@Test
	public void pullShowsANewTweet() throws Exception {
		MainActivity activity = open(1);
		assertEquals(2, rows(activity).size());
		// Puts a tweet at the front of the first JSON array in the file, using the single quotes
		// that org.json also parses; id 106 must sort above the seed tweets for it to come first.
		Files.writeString(data, Files.readString(data).replaceFirst("\\[", "[{'id': 106, 'text': 'Flood', 'user': {'name': 'Force BD', 'screen_name': 'forcebd'}},"));
		pull(activity);
		assertEquals("Force BD @forcebd\nFlood", texts(activity).get(0));
	}

	@Test
	public void wrongConsumerSecretLeavesTheListEmpty() throws Exception {
		server.stop();
		// The server now expects another secret, so every request gets 401.
		server = serve(data, "wrong");
		MainActivity activity = open(1);
		ListView list = list(activity);
		waitUntil(() -> list.getAdapter() != null);
		pull(activity);
		// Only the header spacer is left, since both the first load and the pull failed.
		assertEquals(1, list.getCount());
	}

	@Test
	public void tapOpensTheTweetsPage() throws Exception {
		MainActivity activity = open(1);
		rows(activity);
		ListView list = list(activity);
		// Position 0 is the header spacer, which opens nothing.
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The 104 passed as id is not read; the listener takes the id from the tweet at position
		// 1.
		list.performItemClick(null, 1, 104);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://twitter.com/forcebd/status/104", started.getDataString());
	}

	@Test
	public void dragUpHidesTheToolbarAndDragDownShowsIt() {
		MainActivity activity = open(1);
		View list = list(activity);
		View toolbar = activity.findViewById(R.id.toolbar);
		for (int fromY : new int[]{400, 100}) {
			// A down at 400 and an up at 100 drag the content up and hide the toolbar; a down at
			// 100 and an up at 400 show it again.
			list.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 10, fromY, 0));
			list.dispatchTouchEvent(obtain(0, 0, ACTION_UP, 10, 500 - fromY, 0));
			// One second of looper time lets the slide finish before the translation is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(fromY == 100, activity.isToolbarShown());
			assertEquals(fromY == 100 ? 0 : -toolbar.getHeight(), toolbar.getTranslationY(), 0.5f);
		}
	}

	/** Starts the app beside the stand-in Twitter server. No test: the README runs it. */
	@RunWith(RobolectricTestRunner.class)
	public static class Launcher {
		@Test
		public void launch() throws Exception {
			// The data file and the module come from the system properties "data" and "module",
			// with module 1 as the default.
			StandInTwitterServer server = serve(Paths.get(System.getProperty("data")), "force-secret");
			MainActivity activity = open(Long.getLong("module", 1));
			System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
			for (String row : texts(activity)) {
				System.out.println("Tweet: " + row.replace("\n", " | "));
			}
			server.stop();
		}
	}
}
