/*
 * Checks under Robolectric that the manifest exposes exactly one wallpaper service, LiveWallpaper.
 * The service must be guarded by the bind permission and name Preferences as its settings
 * activity. The test also checks that onCreateApplication hands initialize a Main with tilt and
 * touch enabled. The captured listener is then given an offset to show that offsetChange stores
 * the pixel offset in Main's static field.
 */
package com.obvario.winterholiday.free;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.obvario.winterholiday.free.template.Main;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	@Test
	public void pickerFindsTheServiceWhichStartsMainWithTiltAndTouch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves against the app's manifest with meta-data included, so WallpaperInfo below can
		// read the settings activity.
		List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		assertEquals(LiveWallpaper.class.getName(), found.get(0).serviceInfo.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
		assertEquals(Preferences.class.getName(),
				new WallpaperInfo(context, found.get(0)).getSettingsActivity());

		Object[] started = new Object[2];
		// initialize is overridden to record its listener and configuration instead of starting
		// the engine, so the test can inspect both.
		new LiveWallpaper() {
			@Override
			public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
				started[0] = listener;
				started[1] = config;
			}
		}.onCreateApplication();
		AndroidApplicationConfiguration config = (AndroidApplicationConfiguration) started[1];
		assertTrue(config.useAccelerometer);
		assertTrue(config.getTouchEventsForLiveWallpaper);
		assertTrue(started[0] instanceof Main);
		((AndroidWallpaperListener) started[0]).offsetChange(0.5f, 0f, 0.25f, 0f, 540, 0);
		assertEquals(540f, Main.xPixelOffset, 0f);
	}
}
