/*
 * Drives the Preferences activity under Robolectric the way a user does. start builds and resumes
 * it, tap clicks a root-screen row by its adapter position, and press clicks a button of the
 * newest dialog. After each action, idle runs the work posted to the main looper before the
 * asserts. Chosen values are read back from the "preferences" file, while item locks and the key
 * counter live in "mysettings". Whether an ad loads is set through AdRequest.fillForTests, and
 * each test resets it and Preferences' statics first, since they outlive a single activity.
 */
package com.obvario.winterholiday.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	private ActivityController<Preferences> controller;
	private Preferences activity;

	@Before
	public void resetStatics() throws Exception {
		// Preferences keeps its key counter and rewarded ad in static fields, as on a phone.
		Field keys = Preferences.class.getDeclaredField("iKeyCount");
		keys.setAccessible(true);
		// Every test starts with 3 keys, which is why the counter reads "x  3" on a fresh start.
		keys.setInt(null, 3);
		Preferences.rewardedAd = null;
		AdRequest.fillForTests = false;
	}

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private Preferences start() {
		// setup runs create, start, postCreate, resume and visible, so the list and action bar
		// exist before idle.
		controller = Robolectric.buildActivity(Preferences.class).setup();
		activity = controller.get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a preference of the root screen as the list does. */
	private void tap(String key) {
		Preference pref = activity.findPreference(key);
		// The root adapter flattens categories into rows, so the click needs the row index found
		// here, not the preference's order in its group.
		ListAdapter adapter = activity.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == pref) {
				activity.getListView().performItemClick(null, i, 0);
				idle();
				return;
			}
		}
		// Reached when the key sits in a nested screen or is hidden behind a lock.
		fail("not on the root screen: " + key);
	}

	private static AlertDialog dialog() {
		// Null when no dialog has been shown since the last ShadowAlertDialog.reset.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	private static int iconId(Preference pref) {
		Drawable icon = pref.getIcon();
		// Gives 0 for no icon, otherwise the drawable resource the icon was created from, so it
		// compares with R.drawable ids.
		return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
	}

	private String keyCount() {
		return ((TextView) activity.findViewById(R.id.keyCount)).getText().toString();
	}

	private int rootIndex(String key) {
		PreferenceScreen root = activity.getPreferenceScreen();
		for (int i = 0; i < root.getPreferenceCount(); i++) {
			if (key.equals(root.getPreference(i).getKey())) return i;
		}
		// -1 means the key is not a direct child of the root, as with items a lock still hides.
		return -1;
	}

	@Test
	public void opensWithStoredValuesWelcomeOnceAndKeyCount() {
		// The stored "2" must appear as the "Fast" summary and the scrollingspeed2 icon, so both
		// are derived from the value at start.
		prefs("preferences").edit().putString("imageListScrollSpeed", "2").commit();
		start();

		assertTrue(activity.getListView().getAdapter().getCount() > 10);
		Preference scroll = activity.findPreference("imageListScrollSpeed");
		assertEquals("Fast", scroll.getSummary().toString());
		assertEquals(R.drawable.scrollingspeed2, iconId(scroll));
		assertEquals("Welcome", shadowOf(dialog()).getTitle().toString());
		assertEquals("x  3", keyCount());

		// Clears the remembered dialog so the null below proves the second start showed no
		// welcome.
		ShadowAlertDialog.reset();
		start();
		assertNull(dialog());
	}

	@Test
	public void choosingStoresWhatTheWallpaperReads() {
		// In "mysettings", false marks a numbered item as opened: 10 is the garland and 12 the
		// wind speed, as their clone icons in the next test show.
		prefs("mysettings").edit().putBoolean("10", false).putBoolean("12", false).commit();
		start();
		ImageListPreference color = (ImageListPreference) activity.findPreference("imageListGarlandColor");
		// Opens the list's dialog and picks the fourth entry.
		((PreferenceScreen) activity.findPreference("psGarland")).onItemClick(null, null, 0, 0);
		idle();
		// Row 3 stores the entry value "3" as a string, and the summary and icon follow it.
		dialog().getListView().performItemClick(null, 3, 0);
		idle();
		assertEquals("Blue and yellow", color.getSummary().toString());
		assertEquals(R.drawable.garlandcolor3, iconId(color));
		assertEquals("3", prefs("preferences").getString("imageListGarlandColor", null));

		// cbSmoke starts checked, so one tap stores false.
		tap("cbSmoke");
		assertFalse(prefs("preferences").getBoolean("cbSmoke", true));

		SeekBarPreference wind = (SeekBarPreference) activity.findPreference("sbWindSpeed");
		// The wind bar starts at 2, and progress 4 below stores 4, so this bar's minValue is 0.
		assertEquals(2, prefs("preferences").getInt("sbWindSpeed", -1));
		wind.onProgressChanged(new SeekBar(activity), 4, true);
		assertEquals(4, prefs("preferences").getInt("sbWindSpeed", -1));
	}

	@Test
	public void lockedItemsShowClonesAndOpenForKeys() {
		start();
		// While locked, none of these may be on the root screen; clones with numeric keys and
		// clone icons take their places.
		for (String key : new String[] {"imageList", "imageListSnowSpeed", "psGarland",
				"pcSnowCount", "sbSnowCount", "pcWindSpeed", "sbWindSpeed", "pcCloudsSpeed", "sbCloudsSpeed"}) {
			assertEquals(key, -1, rootIndex(key));
		}
		assertEquals(R.drawable.clone_imagelist, iconId(activity.findPreference("0")));
		assertEquals(R.drawable.clone_snowspeed, iconId(activity.findPreference("1")));
		assertEquals(R.drawable.clone_garland, iconId(activity.findPreference("10")));
		assertEquals(R.drawable.clone_windspeed, iconId(activity.findPreference("12")));
		assertEquals(R.drawable.clone_santa, iconId(activity.findPreference("cbSanta")));
		assertEquals(R.drawable.clone_ctree, iconId(activity.findPreference("cbCtree")));

		// The sky costs 4 of the 3 keys.
		tap("0");
		assertEquals("Not enough keys", shadowOf(dialog()).getTitle().toString());

		// Snow count costs 1: the category and its seek bar come back in the clone's place.
		int place = rootIndex("11");
		tap("11");
		assertEquals("Keys to open this item: 1", shadowOf(dialog()).getMessage().toString());
		// The neutral button spends the key: 3 - 1 = 2.
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("x  2", keyCount());
		assertEquals(-1, rootIndex("11"));
		assertEquals(place, rootIndex("pcSnowCount"));
		assertEquals(place + 1, rootIndex("sbSnowCount"));
		// The opened state is written as false under the clone's key "11".
		assertFalse(prefs("mysettings").getBoolean("11", true));

		// A locked box whose dialog is cancelled is unchecked again.
		tap("cbBird");
		// Cancelling, not a button, is what must undo the check the tap made.
		dialog().cancel();
		idle();
		assertFalse(((CheckBoxPreference) activity.findPreference("cbBird")).isChecked());

		// The garland costs 2 of the 2 left.
		tap("10");
		// 2 - 2 = 0 keys; opening the garland also stores "2" as its brightness.
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("x  0", keyCount());
		assertTrue(rootIndex("psGarland") >= 0);
		assertEquals("2", prefs("preferences").getString("imageListGarlandBrightness", null));

		// A full restart must rebuild the same layout from stored state: still 0 keys, both opened
		// items present and the sky clone "0" still locked.
		controller.pause().stop().destroy();
		start();
		assertEquals("x  0", keyCount());
		assertTrue(rootIndex("psGarland") >= 0);
		assertTrue(rootIndex("sbSnowCount") >= 0);
		assertTrue(rootIndex("0") >= 0);
	}

	@Test
	public void lockedBoxOpensAndKeepsItsCheck() {
		start();
		// Opening costs 1 key, and the box then shows as checked, with its real icon, and is
		// stored as true.
		tap("cbRabbit");
		press(DialogInterface.BUTTON_NEUTRAL);
		CheckBoxPreference rabbit = (CheckBoxPreference) activity.findPreference("cbRabbit");
		assertTrue(rabbit.isChecked());
		assertEquals(R.drawable.ic_rabbit, iconId(rabbit));
		assertTrue(prefs("preferences").getBoolean("cbRabbit", false));
		assertEquals("x  2", keyCount());

		// Opened, a second tap only toggles it.
		ShadowAlertDialog.reset();
		// With no lock left, the tap goes straight to the checkbox and unchecks it.
		tap("cbRabbit");
		assertNull(dialog());
		assertFalse(rabbit.isChecked());
	}

	@Test
	public void getKeyNeedsALoadedAd() {
		start();
		// With fills off, the load at start fails and a toast reports it.
		assertEquals("No video available. Check your Internet connection.",
				ShadowToast.getTextOfLatestToast());
		// The action bar's custom view is the key counter; clicking it opens the keys dialog.
		activity.getActionBar().getCustomView().performClick();
		assertEquals("Your keys: 3", shadowOf(dialog()).getTitle().toString());
		// Without a loaded ad the positive button earns nothing, so the count stays 3.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("x  3", keyCount());

		AdRequest.fillForTests = true;
		// A restart lets the activity request an ad again, this time with fills on, so one is
		// ready for the click.
		controller.pause().stop().destroy();
		start();
		activity.getActionBar().getCustomView().performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("x  4", keyCount());
		// The earned key is also stored as "counter" in "mysettings".
		assertEquals(4, prefs("mysettings").getInt("counter", 0));
		// The next ad is loaded at once, so a second key can be earned.
		assertNotNull(Preferences.rewardedAd);
	}

	private String opened(String key) {
		tap(key);
		// Returns the data URI of the activity the tap started.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void linksOpenTheirPages() {
		start();
		// Each link row starts a view of its fixed URI; the pro row's title is checked along with
		// its link.
		assertEquals("market://details?id=com.obvario.winterholiday.free", opened("keyRateApp"));
		assertEquals("Get the Pro version", activity.findPreference("keyGetPro").getTitle().toString());
		assertEquals("market://details?id=com.obvario.winterholiday.pro", opened("keyGetPro"));
		assertEquals("market://details?id=com.obvario.mountainscenery.free", opened("keyGetApp1"));
		assertEquals("market://dev?id=0000000000000000000", opened("keyGetNew"));
		assertEquals("fb://page/000000000000000", opened("keyFB"));

		activity.getActionBar().getCustomView().performClick();
		// The neutral button of the keys dialog opens the pro version's store page as a view
		// intent.
		press(DialogInterface.BUTTON_NEUTRAL);
		Intent buy = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals("market://details?id=com.obvario.winterholiday.pro", buy.getDataString());

		tap("0");
		// The "Not enough keys" dialog's neutral button offers the same pro page.
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("market://details?id=com.obvario.winterholiday.pro",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void linksFallBackToTheWebWithoutAStore() {
		// With activity checking on, starting an intent no activity resolves throws
		// ActivityNotFoundException, so only the web URI registered below can open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		start();
		Intent web = new Intent(Intent.ACTION_VIEW,
				android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.obvario.winterholiday.pro"));
		// Only the web form of the pro link has a handler, so opening keyGetPro must fall back to
		// it.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
		assertEquals(web.getDataString(), opened("keyGetPro"));
	}

	private int interstitialsShown() {
		int shown = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
			// Counts one for each show message logged under the tag "TAG".
			if (item.msg.equals("The ad was shown.")) shown++;
		}
		return shown;
	}

	@Test
	public void leavingShowsAnInterstitialButNotAfterALinkOrAnAd() {
		AdRequest.fillForTests = true;
		start();
		opened("keyRateApp");
		// A pause right after opening a link shows no interstitial.
		controller.pause().resume();
		assertEquals(0, interstitialsShown());

		// Nor right after a rewarded ad.
		activity.getActionBar().getCustomView().performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		controller.pause().resume();
		assertEquals(0, interstitialsShown());

		// The next plain pause, with an ad loaded, shows one.
		controller.pause().resume();
		assertEquals(1, interstitialsShown());

		// Without a loaded ad a pause only asks for the next one.
		AdRequest.fillForTests = false;
		controller.pause().resume();
		assertEquals(1, interstitialsShown());
	}
}
