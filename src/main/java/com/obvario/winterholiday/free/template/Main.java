package com.obvario.winterholiday.free.template;

import com.obvario.winterholiday.free.screens.WallpaperScreen;
import com.badlogic.gdx.Game;

public class Main extends Game {
	/**
	 * Static, and render() reads it to decide whether to apply scrolling. Cleared at dispose, so a
	 * create() that runs again in the same process builds a new screen.
	 */
	public static WallpaperScreen mainScreen;
	public static float xPixelOffset = 0f;
	@Override
	public void create () {
		if (mainScreen == null) mainScreen = new WallpaperScreen();
		this.setScreen(mainScreen);
	}
    @Override
    public void dispose() {
        super.dispose();
        // The screen owns the static batch and the loaders, so they are freed only here.
        if (mainScreen != null) mainScreen.dispose();
        mainScreen = null;
    }
}
