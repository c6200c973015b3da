/*
 * Runs a settings screen whose scene options (sky, snow, garland, weather, scene elements) can
 * start locked and are unlocked by spending keys. onPostCreate inflates the preference XML and
 * swaps each locked option for a plain clone Preference whose key is its slot number.
 * onPreferenceClick routes taps on clones, or on locked checkboxes, to one of four setAlertDialog
 * overloads; these debit the key balance, restore the real option and save the slot as unlocked.
 * Each completed rewarded video earns one key. The balance and lock flags live in the "mysettings"
 * file, while option values live in the "preferences" file. On pause an interstitial is shown or
 * requested, unless bIsUrl marks that the user chose to leave for the store, a web page or a
 * rewarded video.
 */
package com.obvario.winterholiday.free;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Serves as the change listener for the six image lists, which refreshes their summary and icon.
 * It is also the click listener for store links, clones and element checkboxes, and it registers
 * itself on every preference it wires up.
 */
public class Preferences extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener,
		Preference.OnPreferenceClickListener {

	/**
	 * Private file for app state: the first-visit flag, the key and bonus counters, and one lock
	 * flag per slot. It is separate from the "preferences" file that the preference widgets read
	 * and write.
	 */
	private static final String APP_PREFERENCES = "mysettings";
	/**
	 * Set when the instance is constructed, so dialog builders inside anonymous listeners can use
	 * the activity as their Context.
	 */
	Context context = this;
	Resources res;

	// Задаем общие настройки для объекта типа Editor
	private SharedPreferences mSettings;
	/**
	 * One editor is reused for every write; each batch of puts ends with apply(), which commits
	 * asynchronously.
	 */
	private SharedPreferences.Editor editor;

	// Prefs
	private Preference GetApp1, RateApp, GetPro, GetRec0, NewApp, FB,
			WeRecommend, imageListCopy;
	private Intent intent;
	private Uri uri;
	/**
	 * Package names for the paid edition, this free edition and a promoted app, used to build
	 * store links.
	 */
	private String sValue, sProPackage = "com.obvario.winterholiday.pro",
			sAppPackage = "com.obvario.winterholiday.free",
			sPromoPackage = "com.obvario.mountainscenery.free";
	AlertDialog.Builder alertDialog;
	/**
	 * Set just before the user deliberately leaves the screen (store, browser, rewarded video), so
	 * the next onPause skips the interstitial once and clears the flag.
	 */
	private boolean bIsUrl = false;
	// Preference keys and locked flags of the clone items.
	private static final String[] arrayStr = new String[20];
	/**
	 * Slot i is true while locked. The slots in use are 0, 1, 2 to 6 and 10 to 13, and arrayStr[i]
	 * is the decimal text of i. For example, slot 11 is saved under key "11" and its clone also
	 * carries key "11". Both arrays are static and refilled on each onPostCreate.
	 */
	private static final Boolean[] arrayBool = new Boolean[20];

	// List & CB preferences
	private ImageListPreference imageList, imageListGarlandColor,
			imageListScrollSpeed, imageListGarlandType, imageListGarlandBrightness,
			imageListSnowSpeed;
	private CheckBoxPreference cbBird, cbRabbit, cbSnowman, cbSanta, cbCtree, 
			cbSmoke, cbCloud, cbMusic, cbLight, cbSetCustomScrolling;
	private PreferenceScreen psGarland;
	private SeekBarPreference sbGarlandSpeed, sbSnowCount, sbWindSpeed, sbCloudsSpeed;
	private PreferenceCategory pcSnowCount, pcWindSpeed,pcCloudsSpeed;

	// AdMob
	private static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000001", TAG = "PreviewActivity";
    /**
     * Holds a loaded interstitial; it is null until a load succeeds and becomes null again after
     * the ad is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;

    // App Key Counter
    TextView keyCount;
	/**
	 * Key balance, 3 on a fresh process; being static, it carries over between instances in one
	 * process. onResume overwrites it whenever a saved value exists, and iBonusCount is saved and
	 * restored alongside it.
	 */
	private static int iKeyCount = 3, iBonusCount;
	private static final String prefKeyCount = "counter",
			prefBonusCount = "bonus_counter";

	// Reward Video
	private static final String AD_UNIT_ID_REWARDED_VIDEO = "ca-app-pub-0000000000000000/0000000002";
	/**
	 * Static, so a video loaded by one instance can be shown by the next; loadRewardedAd only
	 * requests while this is null.
	 */
	public static RewardedAd rewardedAd;
	boolean isLoading;
	private boolean bUserEarnedReward = false;

	/**
	 * All setup runs here, after the base onCreate. Order matters: mSettings and editor must exist
	 * before any createClone or initiateCheckBoxPreference reads a lock flag, and the preference
	 * file name must be set before the XML is inflated.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		 // Both ad requests start first so they can load while the screen is being built.
		 loadAd();
		 loadRewardedAd();

		res = getResources();

		mSettings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);
		editor = mSettings.edit();

		// чтение настроечного файла 1 конфигурирование
		boolean hasVisited = mSettings.getBoolean("hasVisited", false);
		// The welcome dialog appears only on first launch. The flag is written right away, so the
		// dialog stays hidden later even if the user leaves without tapping OK.
		if (!hasVisited) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.dialogFirstMsgTitle)
					.setMessage(R.string.dialogFirstMsg)
					.setIcon(R.drawable.ic_goldenkey).setCancelable(false)
					.setNegativeButton(R.string.btnOk,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();

			// запись
			editor.putBoolean("hasVisited", true);
			editor.apply();
		}
		// Initiate the array by assigning each position an appropriate value.
		for (int i = 0; i < arrayBool.length; i++) {
			// Every slot starts locked and keyed by its own index, e.g. slot 13 gets key "13". The
			// create and init helpers below then replace each used slot's flag with the saved one,
			// defaulting to locked.
			arrayBool[i] = true;
			arrayStr[i] = "" + i;
		}
		
		// Must come before addPreferencesFromResource so the inflated preferences bind to the
		// "preferences" file, keeping option values apart from the "mysettings" state file.
		getPreferenceManager().setSharedPreferencesName("preferences");
		getPreferenceManager().setSharedPreferencesMode(MODE_PRIVATE);
		addPreferencesFromResource(R.xml.preferences);


		/*Use with Custom Action Bar*/
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setDisplayShowCustomEnabled(true);
		// The custom view must be set before findViewById can return its keyCount label.
		getActionBar().setCustomView(R.layout.custom_action_bar);

		keyCount = (TextView) findViewById(R.id.keyCount);
		// Shows the in-memory balance; onResume replaces it with the saved count when one exists.
		keyCount.setText("x  " + iKeyCount);

		// Listen to Clicks on the Custom Action Bar
		getActionBar().getCustomView().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Tapping the action bar opens the balance dialog, which offers to earn a
						// key or open the paid edition.
						setDialogActionBar();
					}
				});

		// The link items all share this activity's click handler, which switches on the preference
		// key.
		RateApp = findPreference("keyRateApp");
		RateApp.setOnPreferenceClickListener(this);

		GetPro = findPreference("keyGetPro");
		GetPro.setOnPreferenceClickListener(this);
		GetApp1 = findPreference("keyGetApp1");
		GetApp1.setOnPreferenceClickListener(this);

		NewApp = findPreference("keyGetNew");
		NewApp.setOnPreferenceClickListener(this);

		FB = findPreference("keyFB");
		FB.setOnPreferenceClickListener(this);

		// Category 1 / Scene
		// Clone Sky image
		imageList = (ImageListPreference) findPreference("imageList");
		// Re-setting the current value before reading getEntry makes the summary show the chosen
		// entry's label; selectIcon then picks the icon from the same value.
		imageList.setValue(imageList.getValue());
		imageList.setSummary(imageList.getEntry());
		selectIcon(imageList, "sky");
		imageList.setOnPreferenceChangeListener(this);
		// Slot 0: while still locked, the sky list is replaced by a clone whose tap asks for 4
		// keys.
		createClone(imageList, 0, "imagelist");

		// Scrolling Speed image
		imageListScrollSpeed = (ImageListPreference) findPreference("imageListScrollSpeed");
		imageListScrollSpeed.setValue(imageListScrollSpeed.getValue());
		imageListScrollSpeed.setSummary(imageListScrollSpeed.getEntry());
		selectIcon(imageListScrollSpeed, "scrollingspeed");
		imageListScrollSpeed.setOnPreferenceChangeListener(this);
		// Also registered for clicks, but onPreferenceClick has no case for this key, so the tap
		// gets only the list's normal handling.
		imageListScrollSpeed.setOnPreferenceClickListener(this);

		// Garland Color image
		imageListGarlandColor = (ImageListPreference) findPreference("imageListGarlandColor");
		imageListGarlandColor.setValue(imageListGarlandColor.getValue());
		imageListGarlandColor.setSummary(imageListGarlandColor.getEntry());
		selectIcon(imageListGarlandColor, "garlandcolor");
		imageListGarlandColor.setOnPreferenceChangeListener(this);
		
		// Garland Type image
		imageListGarlandType = (ImageListPreference) findPreference("imageListGarlandType");
		imageListGarlandType.setValue(imageListGarlandType.getValue());
		imageListGarlandType.setSummary(imageListGarlandType.getEntry());
		selectIcon(imageListGarlandType, "garlandtype");
		imageListGarlandType.setOnPreferenceChangeListener(this);


		// Garland Brightness image ImageListPreference
		imageListGarlandBrightness = (ImageListPreference) findPreference("imageListGarlandBrightness");
		imageListGarlandBrightness.setValue(imageListGarlandBrightness.getValue());
		imageListGarlandBrightness.setSummary(imageListGarlandBrightness.getEntry());
		selectIcon(imageListGarlandBrightness, "garlandbright");
		imageListGarlandBrightness.setOnPreferenceChangeListener(this);

		// Clone Snow Speed image
		imageListSnowSpeed = (ImageListPreference) findPreference("imageListSnowSpeed");
		imageListSnowSpeed.setValue(imageListSnowSpeed.getValue());
		imageListSnowSpeed.setSummary(imageListSnowSpeed.getEntry());
		selectIcon(imageListSnowSpeed, "snowspeed");
		imageListSnowSpeed.setOnPreferenceChangeListener(this);
		// Slot 1: snow speed, which costs 1 key while locked.
		createClone(imageListSnowSpeed, 1, "snowspeed");


		// Category 2 / Elements
		// Clone Bird image / ChackBox Preference
		cbBird = (CheckBoxPreference) findPreference("cbBird");
		cbBird.setOnPreferenceClickListener(this);
		// Slots 2 to 6 keep the real checkbox on screen even while locked. The lock is enforced
		// when tapped, by the arrayBool test in onPreferenceClick.
		initiateCheckBoxPreference(cbBird, 2, "bird");		
		// Clone Rabbit image / ChackBox Preference
		cbRabbit = (CheckBoxPreference) findPreference("cbRabbit");
		cbRabbit.setOnPreferenceClickListener(this);
		initiateCheckBoxPreference(cbRabbit, 3, "rabbit");
		// Clone Snowman image / ChackBox Preference
		cbSnowman = (CheckBoxPreference) findPreference("cbSnowman");
		cbSnowman.setOnPreferenceClickListener(this);
		initiateCheckBoxPreference(cbSnowman, 4, "snowman");
		// Clone Santa image / ChackBox Preference
		cbSanta = (CheckBoxPreference) findPreference("cbSanta");
		cbSanta.setOnPreferenceClickListener(this);
		initiateCheckBoxPreference(cbSanta, 5, "santa");
		// Clone Christmas tree image / ChackBox Preference
		cbCtree = (CheckBoxPreference) findPreference("cbCtree");
		cbCtree.setOnPreferenceClickListener(this);
		initiateCheckBoxPreference(cbCtree, 6, "ctree");

		cbSetCustomScrolling = (CheckBoxPreference) findPreference("cbSetCustomScrolling");
		// Custom scrolling has no lock slot; its clicks reach onPreferenceClick but match no case.
		cbSetCustomScrolling.setOnPreferenceClickListener(this);

		// Clone Garland image
		psGarland = (PreferenceScreen) findPreference("psGarland");
		// Slot 10, the garland screen. This call must come after imageListGarlandBrightness is
		// found above, because the locked branch of this overload writes to that list.
		createClone(psGarland, 10, "garland");
		
		// Category 3 / Weather
		// Clone Snow count image
		pcSnowCount = (PreferenceCategory) findPreference("pcSnowCount");
		pcWindSpeed = (PreferenceCategory) findPreference("pcWindSpeed");
		pcCloudsSpeed = (PreferenceCategory) findPreference("pcCloudsSpeed");
		sbSnowCount = (SeekBarPreference) findPreference("sbSnowCount");
		sbWindSpeed = (SeekBarPreference) findPreference("sbWindSpeed");
		sbCloudsSpeed = (SeekBarPreference) findPreference("sbCloudsSpeed");
		// Slots 11 to 13 each hide a category header and its seek bar behind a single clone.
		createClone(pcSnowCount, sbSnowCount, 11,"snowcount");
		createClone(pcWindSpeed, sbWindSpeed, 12,"windspeed");
		createClone(pcCloudsSpeed, sbCloudsSpeed, 13,"cloudsspeed");

	}

	private void toastAvailableInPro() {
		Toast.makeText(this, R.string.toastAvailableInPro, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public boolean onPreferenceChange(Preference pref, Object obj) {

		if (pref == imageList) {
			imageList.setValue((String) obj);
			imageList.setSummary(imageList.getEntry());
			selectIcon(imageList, "sky");
			return true;
		} else if (pref == imageListGarlandColor) {
			imageListGarlandColor.setValue((String) obj);
			imageListGarlandColor.setSummary(imageListGarlandColor.getEntry());
			selectIcon(imageListGarlandColor, "garlandcolor");
			return true;
		}else if (pref == imageListGarlandType) {
			imageListGarlandType.setValue((String) obj);
			imageListGarlandType.setSummary(imageListGarlandType.getEntry());
			selectIcon(imageListGarlandType, "garlandtype");
			return true;
		}else if (pref == imageListGarlandBrightness) {
			imageListGarlandBrightness.setValue((String) obj);
			imageListGarlandBrightness.setSummary(imageListGarlandBrightness.getEntry());
			selectIcon(imageListGarlandBrightness, "garlandbright");
			return true;
		}else if (pref == imageListScrollSpeed) {
			imageListScrollSpeed.setValue((String) obj);
			imageListScrollSpeed.setSummary(imageListScrollSpeed.getEntry());
			selectIcon(imageListScrollSpeed, "scrollingspeed");
			return true;
		}else if (pref == imageListSnowSpeed) {
			imageListSnowSpeed.setValue((String) obj);
			imageListSnowSpeed.setSummary(imageListSnowSpeed.getEntry());
			selectIcon(imageListSnowSpeed, "snowspeed");
			return true;
		}
		return false;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		// A key is either a fixed XML key or the slot-number key given to a clone, so one switch
		// routes both kinds.
		String key = preference.getKey();
		switch (key) {
	
		// Each store link first tries the market: scheme, which needs a store app. If no activity
		// handles it, startActivity throws ActivityNotFoundException and the same page opens over
		// http instead.
		case "keyGetApp1":
			uri = Uri.parse("market://details?id=" + sPromoPackage);
			intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				// Package could not be found. Check for web version of Google
				// Play.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + sPromoPackage)));
			}
			// Marks the departure as deliberate, so onPause does not follow the store page with an
			// interstitial.
			bIsUrl = true;
			break;
		case "keyGetNew":
			// Opens the developer's listing in the store, with the same web fallback.
			uri = Uri.parse("market://dev?id=0000000000000000000");  
			intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				// Package could not be found. Check for web version of Google
				// Play.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
			}
			bIsUrl = true;
			break;

		case "keyRateApp":
			// Uses getPackageName, so the rating link follows whichever package id is running.
			uri = Uri.parse("market://details?id=" + getPackageName());
			intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				// Package could not be found. Check for web version of Google
				// Play.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
			bIsUrl = true;
			break;

		case "keyGetPro":
			uri = Uri.parse("market://details?id=" + sProPackage);
			intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				// Package could not be found. Check for web version of Google
				// Play.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + sProPackage)));
			}
			bIsUrl = true;
			break;

		// Tries the social app's own URI scheme first. This catch takes any Exception, not only
		// ActivityNotFoundException, before falling back to the web page.
		case "keyFB":
			uri = Uri.parse("http://facebook.com/exampledeveloper");
			try {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
				startActivity(intent);
			} catch (Exception e) {
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.facebook.com/exampledeveloper")));
			}
			bIsUrl = true;
			break;

		// The last argument is the key cost: the sky option needs 4 keys, snow speed 1, garland 2
		// and each weather option 1.
		case "0":
			setAlertDialog(imageList, "imagelist", 0, 4);
			break;
		case "1":
			setAlertDialog(imageListSnowSpeed, "snowspeed", 1, 1);
			break;

		case "cbBird":
			// Checkbox slots have no clone, so the lock flag is tested here; once a slot is
			// unlocked, its tap just toggles the box as usual.
			if (arrayBool[2])
				setAlertDialog(cbBird, 2, 1,"bird");
			break;
		case "cbRabbit":
			if (arrayBool[3])
				setAlertDialog(cbRabbit, 3, 1,"rabbit");
			break;				
		case "cbSnowman":
			if (arrayBool[4])
				setAlertDialog(cbSnowman, 4, 1,"snowman");
			break;
		case "cbSanta":
			if (arrayBool[5])
				setAlertDialog(cbSanta, 5, 1,"santa");
			break;
		case "cbCtree":
			if (arrayBool[6])
				setAlertDialog(cbCtree, 6, 1,"ctree");
			break;
		
		case "10":
			setAlertDialog(psGarland, "garland", 10, 2);
			break;	
		case "11":
			setAlertDialog(pcSnowCount, sbSnowCount, "snowcount", 11, 1);
			break;
		case "12":
			setAlertDialog(pcWindSpeed, sbWindSpeed, "windspeed", 12, 1);
			break;
		case "13":
			setAlertDialog(pcCloudsSpeed, sbCloudsSpeed, "cloudsspeed", 13, 1);
			break;
		}

		// Returning false keeps the framework's normal handling of the tap. For a checkbox, that
		// handling has already flipped the box before this listener runs, which is why the dialogs
		// untick it.
		return false;
	}
	
	public void selectIcon(ImageListPreference pref, String sParam) {
		// Builds the icon's resource name from the prefix and the current value, e.g. prefix
		// "garlandcolor" with value "1" looks up drawable "garlandcolor1". Each list value
		// therefore needs a drawable with exactly that name.
		String shortKey = pref.getValue();
		pref.setIcon(getResources().getIdentifier(sParam + shortKey,
				"drawable", getPackageName()));
	}

	private void setAlertDialog(final ImageListPreference pref, String sParam,
			final int i, final int iCost) {

		// Check key count
		if ((iKeyCount - iCost) >= 0) {

			// The dialog's icon is the locked clone_ drawable for this item, e.g. clone_imagelist
			// for the sky list.
			alertDialog = new AlertDialog.Builder(context);
			alertDialog.setTitle(pref.getTitle());
			alertDialog.setIcon(getResources().getIdentifier("clone_" + sParam,
					"drawable", context.getPackageName()));
			alertDialog.setMessage(res.getString(R.string.dialogOpenItem) + " "
					+ iCost);
			// The positive button earns a key rather than spending one; the dialog closes and the
			// item stays locked.
			alertDialog.setPositiveButton(R.string.btnGetKey,
					// Click
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							dialogItemLookAd();
						}
					});

			// Set a neutral (middle) button and its text and click listener
			alertDialog.setNeutralButton(R.string.btnOpenItem,
					new DialogInterface.OnClickListener() {

						// Debits the cost, refreshes the label and saves the balance before
						// unlocking the option.
						@Override
						public void onClick(DialogInterface dialog,
								int which) {

							// remove it from que
							iKeyCount -= iCost;
							keyCount.setText("x  " + iKeyCount);
							editor.putInt(prefKeyCount, iKeyCount);
							editor.apply();

							// снимаем слушателя с клона
							getPreferenceScreen().addPreference(pref);
							// The real list, detached by createClone, is added back with its own
							// order. The clone is then found by its slot key, e.g. "0", and
							// removed.
							getPreferenceScreen().removePreference(
									getPreferenceScreen().findPreference(
											arrayStr[i]));
							Toast.makeText(
									context,
									R.string.toastOptionAvaliable,
									Toast.LENGTH_SHORT).show();

							// Clearing and saving the flag keeps the item unlocked on later
							// launches, because createClone reads it back.
							arrayBool[i] = false;
							editor.putBoolean(arrayStr[i], arrayBool[i]);
							editor.apply();
						}
					});

			// Make this dialog cancelable
			alertDialog.setCancelable(true);

			// Setting OnCancelListener to the dialog
			alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
						}
					});

			// Display the alert dialog upon button click
			alertDialog.show();
		} else
			setDialogNotEnough(iCost);
	}


	/**
	 * Checkbox variant: the box stays on screen, so unlocking swaps its icon from clone_ to ic_
	 * instead of moving preferences. Every path that leaves the item locked unticks the box.
	 */
	private void setAlertDialog(final CheckBoxPreference pref, final int i,
			final int iCost, final String sParam) {

		// Check key count
		if ((iKeyCount - iCost) >= 0) {

			alertDialog = new AlertDialog.Builder(context);
			alertDialog.setTitle(pref.getTitle());
			alertDialog.setIcon(pref.getIcon());
			alertDialog.setMessage(res.getString(R.string.dialogOpenItem) + " " + iCost);
			
			 
			alertDialog.setPositiveButton(R.string.btnGetKey,
					// Click
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							dialogItemLookAd();
							// Undoes the tick left by the tap, because the item is still locked.
							pref.setChecked(false);
						}
					});

			// Set a neutral (middle) button and its text and click listener
			alertDialog.setNeutralButton(R.string.btnOpenItem,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// remove it from que
							iKeyCount -= iCost;
							// This path leaves the box ticked, so the same tap that unlocks the
							// element also leaves it switched on.
							editor.putInt(prefKeyCount, iKeyCount);
							editor.apply();
							keyCount.setText("x  " + iKeyCount);
							
							// The ic_ icon plus the element name, e.g. ic_bird, replaces the
							// locked clone_bird icon.
							pref.setIcon(getResources().
									getIdentifier("ic_" + sParam,"drawable",context.getPackageName()));
							
							Toast.makeText(context,
									R.string.toastOptionAvaliable,Toast.LENGTH_SHORT).show();

							arrayBool[i] = false;
							editor.putBoolean(arrayStr[i], arrayBool[i]);
							editor.apply();
						}
					});

			// Make this dialog cancelable
			alertDialog.setCancelable(true);

			// Setting OnCancelListener to the dialog
			alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						// Cancelling the dialog also unticks the locked box.
						@Override
						public void onCancel(DialogInterface dialog) {
							// return ckeckBox value to False
							pref.setChecked(false);
						}
					});

			// Display the alert dialog upon button click
			alertDialog.show();

		} else {
			setDialogNotEnough(iCost);
			// Not affordable: shows the shortage dialog and unticks the box the tap just ticked.
			pref.setChecked(false);
		}
	}

	/**
	 * Garland variant: besides restoring the screen, unlocking sets the brightness list to "2",
	 * replacing the "0" that createClone forced while the garland was locked.
	 */
	private void setAlertDialog(final PreferenceScreen pref, String sParam,
			final int i, final int iCost) {
		if ((iKeyCount - iCost) >= 0) {
			alertDialog = new AlertDialog.Builder(context);
			alertDialog.setTitle(pref.getTitle());
			alertDialog.setIcon(getResources().getIdentifier("clone_" + sParam,
					"drawable", context.getPackageName()));
			alertDialog.setMessage(res.getString(R.string.dialogOpenItem) + " "
					+ iCost);

			alertDialog.setPositiveButton(R.string.btnGetKey,
					// Click
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							dialogItemLookAd();
						}
					});

			// Set a neutral (middle) button and its text and click listener
			alertDialog.setNeutralButton(R.string.btnOpenItem,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,int which) {

							// remove it from que
							iKeyCount -= iCost;
							keyCount.setText("x  " + iKeyCount);
							editor.putInt(prefKeyCount, iKeyCount);
							editor.apply();

							// снимаем слушателя с клона
							getPreferenceScreen().addPreference(pref);
							getPreferenceScreen().removePreference(
									getPreferenceScreen().findPreference(
											arrayStr[i]));
							Toast.makeText(context,
									R.string.toastOptionAvaliable,
									Toast.LENGTH_SHORT).show();

							// Refreshes the summary and icon to match the new brightness value.
							imageListGarlandBrightness.setValue("2");
							imageListGarlandBrightness.setSummary(imageListGarlandBrightness.getEntry());
							selectIcon(imageListGarlandBrightness, "garlandbright");

							arrayBool[i] = false;
							editor.putBoolean(arrayStr[i], arrayBool[i]);
							editor.apply();
						}
					});

			// Make this dialog cancelable
			alertDialog.setCancelable(true);

			// Setting OnCancelListener to the dialog
			alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
						}
					});

			// Display the alert dialog upon button click
			alertDialog.show();
		} else
			setDialogNotEnough(iCost);
	}

	// Seekbar
	private void setAlertDialog(final PreferenceCategory category, 
			final SeekBarPreference pref, String sParam,
			final int i, final int iCost) {
		// Weather variant: one clone stands in for both a category header and its seek bar.
		// Unlocking adds the header back, then the bar, then removes the clone.
		if ((iKeyCount - iCost) >= 0) {
			alertDialog = new AlertDialog.Builder(context);
			alertDialog.setTitle(category.getTitle());
			alertDialog.setIcon(getResources().getIdentifier("clone_" + sParam,
					"drawable", context.getPackageName()));
			alertDialog.setMessage(res.getString(R.string.dialogOpenItem) + " "
					+ iCost);

			alertDialog.setPositiveButton(R.string.btnGetKey,
					// Click
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							dialogItemLookAd();
						}
					});

			// Set a neutral (middle) button and its text and click listener
			alertDialog.setNeutralButton(R.string.btnOpenItem,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,int which) {

							// remove it from que
							iKeyCount -= iCost;
							keyCount.setText("x  " + iKeyCount);
							editor.putInt(prefKeyCount, iKeyCount);
							editor.apply();

							// снимаем слушателя с клона
							getPreferenceScreen().addPreference(category);
							getPreferenceScreen().addPreference(pref);
							getPreferenceScreen().removePreference(
									getPreferenceScreen().findPreference(
											arrayStr[i]));
							Toast.makeText(context,
									R.string.toastOptionAvaliable,
									Toast.LENGTH_SHORT).show();

							arrayBool[i] = false;
							editor.putBoolean(arrayStr[i], arrayBool[i]);
							editor.apply();
						}
					});

			// Make this dialog cancelable
			alertDialog.setCancelable(true);

			// Setting OnCancelListener to the dialog
			alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
						}
					});

			// Display the alert dialog upon button click
			alertDialog.show();
		} else
			setDialogNotEnough(iCost);
	}

	/**
	 * Shows the balance and the cost, e.g. have 0, need 2. Its buttons either earn a key through a
	 * video or open the paid edition's store page.
	 */
	private void setDialogNotEnough(int iCost) {
		alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle(R.string.dialogNotEnoughTitle);
		alertDialog.setIcon(R.drawable.ic_goldenkey);
		alertDialog.setMessage(res.getString(R.string.dialogNotEnoughHave) + " "
				+ iKeyCount + ".\n"
				+ res.getString(R.string.dialogNotEnoughNeed) + " " + iCost
				+ ".\n" + res.getString(R.string.dialogNotEnough));

		alertDialog.setPositiveButton(R.string.btnGetKey,
				// Click
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						dialogItemLookAd();
					}
				});

		// Set a neutral (middle) button and its text and click listener
		alertDialog.setNeutralButton(R.string.btnBuyPro,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The flag is set before leaving, so onPause skips the interstitial.
						bIsUrl = true;
						uri = Uri.parse("market://details?id="+ sProPackage);
						intent = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							// Package could not be found. Check for web version
							// of Google Play.
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ sProPackage)));
						}
					}
				});

		// Make this dialog cancelable
		alertDialog.setCancelable(true);

		// Setting OnCancelListener to the dialog
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});

		// Display the alert dialog upon button click
		alertDialog.show();
	}

	private void setDialogActionBar() {
		alertDialog = new AlertDialog.Builder(context);
		// The title ends with the current balance, e.g. the dialog title text followed by 3.
		alertDialog.setTitle(res.getString(R.string.dialogActionBarTitle) + " " + iKeyCount);
		alertDialog.setIcon(R.drawable.ic_goldenkey);
		alertDialog.setMessage(R.string.dialogActionBar);

		alertDialog.setPositiveButton(R.string.btnGetKey,
				// Click
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						dialogItemLookAd();
					}
				});

		// Set a neutral (middle) button and its text and click listener
		alertDialog.setNeutralButton(R.string.btnBuyPro,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						bIsUrl = true;
						uri = Uri.parse("market://details?id="+ sProPackage);
						intent = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							// Package could not be found. Check for web version
							// of Google Play.
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ sProPackage)));
						}
					}
				});

		// Make this dialog cancelable
		alertDialog.setCancelable(true);

		// Setting OnCancelListener to the dialog
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});

		// Display the alert dialog upon button click
		alertDialog.show();
	}	
	
	// CheckBox Preference initiate
	private void initiateCheckBoxPreference(CheckBoxPreference cbPref, int i,
			String sParam) {

		// чтение настроечного файла 2
		arrayBool[i] = mSettings.getBoolean(arrayStr[i], true);
		// A slot counts as locked when its saved flag is true or missing. A locked slot is forced
		// unticked with the clone_ icon and its flag is written back, so a fresh install saves
		// true. An unlocked slot is left as the XML and saved state define it.
		if (arrayBool[i]) {
			cbPref.setChecked(false);
			cbPref.setIcon(getResources().getIdentifier("clone_" + sParam,
					"drawable", context.getPackageName()));

			editor.putBoolean(arrayStr[i], arrayBool[i]);
			editor.apply();
			return;
		}
	}

	// Преобразуем prefList -> prefPref
	private void createClone(ImageListPreference pref, int i, String sParam) {

		// чтение настроечного файла
		arrayBool[i] = mSettings.getBoolean(arrayStr[i], true);
		// Writing the flag back right after reading it means a missing key is saved as locked from
		// the first launch on.
		editor.putBoolean(arrayStr[i], arrayBool[i]);
		editor.apply();

		// create clone
		Preference pref_pref = new Preference(this);
		// Locked: a plain Preference copies the list's title, summary and order, takes the slot
		// key and replaces the list on screen. Because onPreferenceClick switches on that key,
		// e.g. "0", the tap reaches the right unlock dialog.
		if (arrayBool[i]) {
			pref_pref.setIcon(getResources().getIdentifier("clone_" + sParam,
					"drawable", getPackageName()));
			pref_pref.setTitle(pref.getTitle());
			pref_pref.setSummary(pref.getSummary());
			pref_pref.setOrder(pref.getOrder());
			pref_pref.setKey(arrayStr[i]);
			// get PreferenceScreen
			PreferenceScreen prefScreen = getPreferenceScreen();
			prefScreen.addPreference(pref_pref);
			prefScreen.removePreference(pref);

			pref_pref.setOnPreferenceClickListener(this);
			return;
		} else {
			// attaching original element to the list
			PreferenceScreen prefScreen = getPreferenceScreen();
			// Unlocked: the real list is attached to the root screen.
			prefScreen.addPreference(pref);
			prefScreen.removePreference(pref_pref); // remove clone image
			// preference
		}
	}

	/**
	 * Garland version: the clone's summary is the prefNone string. While the garland is locked,
	 * the brightness list is forced to value "0" and its summary and icon are refreshed.
	 */
	private void createClone(PreferenceScreen psPref, int i, String sParam) {

		// чтение настроечного файла
		arrayBool[i] = mSettings.getBoolean(arrayStr[i], true);
		editor.putBoolean(arrayStr[i], arrayBool[i]);
		editor.apply();

		// create clone
		Preference pref_pref = new Preference(this);
		if (arrayBool[i]) {
			pref_pref.setIcon(getResources().getIdentifier("clone_" + sParam,
					"drawable", getPackageName()));
			pref_pref.setTitle(psPref.getTitle());
			pref_pref.setSummary(R.string.prefNone);
			pref_pref.setOrder(psPref.getOrder());
			pref_pref.setKey(arrayStr[i]);

			imageListGarlandBrightness.setValue("0");
			imageListGarlandBrightness.setSummary(imageListGarlandBrightness.getEntry());
			selectIcon(imageListGarlandBrightness, "garlandbright");
			
			// get PreferenceScreen
			PreferenceScreen prefScreen = getPreferenceScreen();
			prefScreen.addPreference(pref_pref);
			prefScreen.removePreference(psPref);

			pref_pref.setOnPreferenceClickListener(this);
			return;
		} else {
			// attaching original element to the list
			PreferenceScreen prefScreen = getPreferenceScreen();
			prefScreen.addPreference(psPref);
			prefScreen.removePreference(pref_pref); // remove clone image
			// preference
		}
	}

	// Seekbar
	private void createClone(PreferenceCategory pcPref, SeekBarPreference pref, int i, String sParam) {

		// чтение настроечного файла
		arrayBool[i] = mSettings.getBoolean(arrayStr[i], true);
		// Seek-bar slots read and write back their flag the same way; the clone takes the
		// category's title and order and gets no summary.
		editor.putBoolean(arrayStr[i], arrayBool[i]);
		editor.apply();

		// create clone
		Preference pref_pref = new Preference(this);
		if (arrayBool[i]) {
			pref_pref.setIcon(getResources().getIdentifier("clone_" + sParam,
					"drawable", context.getPackageName()));
			pref_pref.setTitle(pcPref.getTitle());
			pref_pref.setOrder(pcPref.getOrder());
			pref_pref.setKey(arrayStr[i]);
			
			// get PreferenceScreen
			PreferenceScreen prefScreen = getPreferenceScreen();
			// Both the header and the bar are removed, so only the clone remains in their place.
			prefScreen.addPreference(pref_pref);
			prefScreen.removePreference(pcPref);
			prefScreen.removePreference(pref); //remove Seekbar

			pref_pref.setOnPreferenceClickListener(this);
			return;
		} else {
			// attaching original element to the list
			PreferenceScreen prefScreen = getPreferenceScreen();
			// Unlocked: the header and the bar are attached again, header first.
			prefScreen.addPreference(pcPref);
			prefScreen.addPreference(pref); //add Seekbar
			prefScreen.removePreference(pref_pref); // remove clone preference
		}
	}
	/*-- ADS --*/
	/*AdMob*/
	public void dialogItemLookAd() {
		// Marks that a loaded rewarded video will take the foreground, so onPause does not stack an
		// interstitial on top of it. With no ad loaded nothing is shown and the flag stays clear.
		bIsUrl = rewardedAd != null;
		showRewardedVideo();
	}

	/**
	 * Requests one interstitial. The reference is set only when loading succeeds and cleared after
	 * dismissal or a failed show, so showInterstitial's null check tells whether one is ready.
	 * Dismissal makes no new request; the next showInterstitial with nothing loaded starts one.
	 */
	public void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, AD_UNIT_ID_INTERSTITIAL, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						interstitialAd = ad;
						Log.i(TAG, "onAdLoaded");

						// The callback is attached at load time, so it is in place before show is
						// called.
						ad.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								interstitialAd = null;
								Log.d("TAG", "The ad was dismissed.");
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								interstitialAd = null;
								Log.d("TAG", "The ad failed to show.");
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								Log.d("TAG", "The ad was shown.");
							}
						});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						Log.i(TAG, loadAdError.getMessage());
						interstitialAd = null;
					}
				});
	}

	// Get a  Reward video
	private void loadRewardedAd() {
		// Starts a request only when no video is held; isLoading stays true while that request is
		// out.
		if (rewardedAd == null) {
			isLoading = true;
			 
			AdRequest adRequest = new AdRequest.Builder().build();
			RewardedAd.load(this, AD_UNIT_ID_REWARDED_VIDEO , adRequest, new RewardedAdLoadCallback() {
				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					// Handle the error.
					Log.d(TAG, loadAdError.getMessage());
					rewardedAd = null;
					isLoading = false;

					// A failed load is reported to the user with a connectivity toast.
					Toast.makeText(Preferences.this, R.string.toastCheckInternetConnection, Toast.LENGTH_LONG).show();
				}

				@Override
				public void onAdLoaded(RewardedAd ad) {
					rewardedAd = ad;
					Log.d(TAG, "onAdLoaded");
					isLoading = false;
				}
			});
		}
	}

	private void showRewardedVideo() {
		// With nothing loaded, the call only logs; no key is granted and no load is started here.
		if (rewardedAd == null) {
			Log.d("TAG", "The rewarded ad wasn't ready yet.");
			return;
		}

		// Attached before show, so every outcome clears the static reference. Dismissal also
		// requests the next video, so one can be ready for the next key.
		rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
				// Called when fullscreen content is shown.
				Log.d(TAG, "onAdShowedFullScreenContent");
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Called when fullscreen content failed to show.
				Log.d(TAG, "onAdFailedToShowFullScreenContent");
				rewardedAd = null;
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				// Called when fullscreen content is dismissed.
				// Make sure to set your reference to null so you don't
				// show it a second time.
				rewardedAd = null;
				// try to load next one
				Log.d(TAG, "onAdDismissedFullScreenContent");
				loadRewardedAd();
			}
		});

		// The reward callback is the only place keys are earned. Each reward adds one key, which
		// is saved at once and shown in the action bar, e.g. 2 becomes 3.
		rewardedAd.show(this, new OnUserEarnedRewardListener() {
			@Override
			public void onUserEarnedReward(RewardItem rewardItem) {
				// Handle the reward.
				Log.d("TAG", "The user earned the reward.");
				bUserEarnedReward = true;
				iKeyCount++;

					editor.putInt(prefKeyCount, iKeyCount);
					editor.putInt(prefBonusCount, iBonusCount);
					editor.apply();
					keyCount.setText("x  " + iKeyCount);
			}
		});
	}

	/*AdMob*/
	private void showInterstitial() {
		// Show the ad if it's ready, otherwise load one.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else if (interstitialAd == null) {
			loadAd();
		}
	}

	@Override
	protected void onPause() {
		// bIsUrl suppresses the interstitial for exactly one pause and is then cleared. Any other
		// pause, such as going to the home screen, shows a loaded interstitial or starts loading
		// one.
		if (bIsUrl) {
			bIsUrl = false;
		} else {
			showInterstitial();
		}
		super.onPause();


		// запись в настроечном файле
		editor.putInt(prefBonusCount, iBonusCount);
		// Both counters are saved on every pause, so onResume or a later instance can restore
		// them.
		editor.putInt(prefKeyCount, iKeyCount);
		editor.apply();
	}

	// Reload the stored key counters.
	@Override
	protected void onResume() {
		super.onResume();

		// чтение настроечного файла
		if (mSettings.contains(prefBonusCount)) {
			iBonusCount = mSettings.getInt(prefBonusCount, 0);
		}
		// The key count is read only when one is saved, so on a first run the static default of 3
		// stays; the label is refreshed only in that case.
		if (mSettings.contains(prefKeyCount)) {
			iKeyCount = mSettings.getInt(prefKeyCount, 3);
			keyCount.setText("x  " + iKeyCount);
		}
	}

}
