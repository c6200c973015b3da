package com.obvario.winterholiday.free;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.obvario.winterholiday.free.template.Main;

/**
 * The live wallpaper service. It starts Main with the accelerometer for the tilt and with touch
 * events, which the double tap, pan and fling in Renderer need.
 */
public class LiveWallpaper extends AndroidLiveWallpaperService {

	/**
	 * The test replaces initialize and checks both flags, so it fails if either flag is dropped
	 * here.
	 */
	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = true;
		config.getTouchEventsForLiveWallpaper = true;
		initialize(new WallpaperListener(), config);
	}

	/** Main, told of the home screen's offset, which WallpaperScreen.render reads. */
	public static class WallpaperListener extends Main implements AndroidWallpaperListener {

		/**
		 * Only the pixel offset is kept. The fractional offsets and steps are ignored.
		 */
		@Override
		public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			Main.xPixelOffset = xPixelOffset;
		}

		/**
		 * Preview mode and icon drops change nothing in the scene.
		 */
		@Override
		public void previewStateChange(boolean isPreview) {
		}

		@Override
		public void iconDropped(int x, int y) {
		}
	}
}
