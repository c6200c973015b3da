package com.obvario.winterholiday.free;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
	@Test
	public void opens() {
		Preferences p = Robolectric.buildActivity(Preferences.class).setup().get();
		assertNotNull(p.findPreference("imageListScrollSpeed"));
	}
}
