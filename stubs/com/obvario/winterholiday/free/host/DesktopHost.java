// Stand-in host, not part of the app: a phone's wallpaper surface can't be had here, so this shows
// the listener that LiveWallpaper creates in a libGDX LWJGL3 desktop window, portrait-sized.
package com.obvario.winterholiday.free.host;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obvario.winterholiday.free.LiveWallpaper;

public class DesktopHost {

	public static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Winter Holiday");
		config.setWindowedMode(360, 640);
		config.setForegroundFPS(60);
		return config;
	}

	public static void main(String[] args) {
		new Lwjgl3Application(new LiveWallpaper.WallpaperListener(), config());
	}
}
