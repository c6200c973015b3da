/*
 * Runs the wallpaper's listener in a libGDX desktop application on its own thread and checks,
 * frame by frame, how stored settings change the scene. openHost starts that thread, waits for
 * Main.mainScreen, then swaps Renderer.batch for a RecordingBatch so tests can ask what was last
 * drawn. Tests never touch libGDX state from the JUnit thread: set writes Renderer.preferences,
 * and onGl runs checks on the GL thread after a given number of frames. One host serves every
 * test, so settings left by one test carry into the next. The class teardown disposes the scene
 * and starts it once more.
 */
package com.obvario.winterholiday.free.workers;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obvario.winterholiday.free.LiveWallpaper;
import com.obvario.winterholiday.free.host.DesktopHost;
import com.obvario.winterholiday.free.loaders.GraphicLoader;
import com.obvario.winterholiday.free.loaders.MusicLoader;
import com.obvario.winterholiday.free.template.Main;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs the wallpaper's listener in the desktop stand-in host, under Xvfb with Mesa. */
public class WallpaperTest {

	private static LiveWallpaper.WallpaperListener listener;
	private static Thread host;
	/**
	 * Written by the host thread when the application throws and read by the JUnit thread, hence
	 * volatile.
	 */
	private static volatile Throwable crash;
	private static Executor executor;
	private static Renderer renderer;
	private static SpriteBatch originalBatch;
	private static RecordingBatch recorder;

	/** Keeps what each frame drew, as the texture and the first corner's texture coordinates. */
	static class RecordingBatch extends SpriteBatch {
		/**
		 * One entry per vertex-array draw, holding the texture and the first vertex's u and v.
		 */
		final List<Object[]> drawn = new ArrayList<>();

		@Override
		public void begin() {
			// Cleared on each begin, so drawn holds only what was drawn since the latest begin.
			drawn.clear();
			super.begin();
		}

		@Override
		public void draw(Texture texture, float[] vertices, int offset, int count) {
			// SpriteBatch vertices run x, y, colour, u, v per corner, so offset + 3 and + 4 are
			// the first corner's u and v; only draws that pass a vertex array, as Sprite.draw
			// does, come through here.
			drawn.add(new Object[] {texture, vertices[offset + 3], vertices[offset + 4]});
			super.draw(texture, vertices, offset, count);
		}

		boolean drew(TextureRegion region) {
			for (Object[] d : drawn) {
				// A Sprite's first corner carries u and v2, so a region counts as drawn when
				// texture, u and v2 all match within 1e-4.
				if (d[0] == region.getTexture()
						&& Math.abs((Float) d[1] - region.getU()) < 1e-4
						&& Math.abs((Float) d[2] - region.getV2()) < 1e-4) return true;
			}
			return false;
		}

		boolean drew(Texture texture) {
			for (Object[] d : drawn) if (d[0] == texture) return true;
			return false;
		}
	}

	@BeforeClass
	public static void openHost() throws Exception {
		listener = new LiveWallpaper.WallpaperListener();
		host = new Thread(() -> {
			try {
				// The constructor runs the render loop and returns only after exit, so it needs
				// its own thread; a throw ends the loop and is kept in crash.
				new Lwjgl3Application(listener, DesktopHost.config());
			} catch (Throwable t) {
				crash = t;
			}
		});
		host.start();
		long end = System.currentTimeMillis() + 30000;
		// Polls every 50 ms for up to 30 seconds until both the app and the first screen exist.
		while ((Gdx.app == null || Main.mainScreen == null) && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		// The swap runs on the GL thread because a SpriteBatch needs the GL context to build its
		// mesh and shader.
		onGl(2, () -> {
			executor = (Executor) field(Main.mainScreen, "executor");
			renderer = (Renderer) field(Main.mainScreen, "renderer");
			originalBatch = Renderer.batch;
			// The original batch is kept so closeHost can put it back.
			Renderer.batch = recorder = new RecordingBatch();
			return null;
		});
	}

	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Lets the host draw the given number of frames, then runs check on its GL thread. */
	private static <T> T onGl(int frames, Callable<T> check) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Runnable[] step = new Runnable[1];
		int[] left = {frames};
		// Each run either reposts itself, which waits for the next frame, or runs check once the
		// count is spent. Example: with frames 2, the first two runs repost and the third runs
		// check. A throw in check completes the future exceptionally.
		step[0] = () -> {
			if (left[0]-- > 0) {
				Gdx.app.postRunnable(step[0]);
				return;
			}
			try {
				result.complete(check.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		};
		Gdx.app.postRunnable(step[0]);
		try {
			// Waits at most 60 seconds for the check.
			return result.get(60, TimeUnit.SECONDS);
		} catch (java.util.concurrent.ExecutionException e) {
			// An AssertionError from the GL thread is rethrown as is, so JUnit reports a failed
			// assert rather than an error.
			if (e.getCause() instanceof AssertionError) throw (AssertionError) e.getCause();
			throw e;
		} finally {
			// Runs even after success, so a host that died during the frames fails the test.
			assertNull("the host stopped", crash);
		}
	}

	private static void set(String key, Object value) throws Exception {
		onGl(0, () -> {
			// The value's class picks the typed put; any value that is neither Boolean nor Integer
			// is cast to String.
			if (value instanceof Boolean) Renderer.preferences.putBoolean(key, (Boolean) value);
			else if (value instanceof Integer) Renderer.preferences.putInteger(key, (Integer) value);
			else Renderer.preferences.putString(key, (String) value);
			return null;
		});
	}

	private static TextureRegion region(String name) {
		return GraphicLoader.textureAtlas.findRegion(name);
	}

	@Test
	public void imageSetPicksSkyAndClouds() throws Exception {
		set("cbCloud", true);
		// Starts from "0", so the first round, for set 0, has no earlier sky to check as unloaded.
		String previous = "0";
		for (int n = 0; n <= 10; n++) {
			set("imageList", "" + n);
			String old = previous;
			int set = n;
			onGl(2, () -> {
				assertTrue(GraphicLoader.assetManager.isLoaded("gfx/sky_" + set + "_1020_204.jpg"));
				// A switch must have unloaded the previous set's sky.
				if (!old.equals("" + set)) {
					assertFalse(GraphicLoader.assetManager.isLoaded("gfx/sky_" + old + "_1020_204.jpg"));
				}
				assertSame(GraphicLoader.assetManager.get("gfx/sky_" + set + "_1020_204.jpg"), Executor.tSky);
				// Sets 0, 2, 5, 7 and 8 use cloud_3_1_340, 3 and 4 use cloud_4_1_340, and 1, 6, 9
				// and 10 have no cloud sprite. For example, 10 is not in "02578" and is neither 3
				// nor 4.
				String clouds = "02578".contains("" + set) && set < 10 ? "cloud_3_1_340"
						: set == 3 || set == 4 ? "cloud_4_1_340" : null;
				if (clouds == null) {
					assertNull("set " + set, Executor.sCloud_0);
				} else {
					assertEquals("set " + set, region(clouds).getU(), Executor.sCloud_0.getU(), 1e-4);
					// cbCloud was switched on first, so a set with clouds must also draw them.
					assertTrue(recorder.drew(region(clouds)));
				}
				return null;
			});
			previous = "" + n;
		}
	}

	@Test
	public void garlandTakesColourTypeBrightnessAndSpeed() throws Exception {
		set("imageListGarlandColor", "6");
		set("imageListGarlandType", "2");
		set("imageListGarlandBrightness", "3");
		set("sbGarlandSpeed", 11);
		onGl(4, () -> {
			Color line1 = new Color(0.5f, 1f, 0.5f, 1f), line2 = new Color(0.8f, 1f, 0.8f, 1f);
			int lit = 0;
			// Each of the 99 garland sprites must take one of two colours; the brighter one counts
			// as lit.
			for (int i = 0; i < 99; i++) {
				Color c = Executor.spriteGirlandArray[i].getColor();
				assertTrue(i + " " + c, c.equals(line1) || c.equals(line2));
				if (c.equals(line2)) lit++;
			}
			// Type "2" lights three of every six.
			assertTrue("" + lit, lit >= 48 && lit <= 51);
			return null;
		});
		// Speed 11 steps every second frame, so the lit group moves on.
		int phase = onGl(0, () -> Executor.iGarlandPhase);
		// Two separate reads two frames apart show that the phase advanced.
		assertNotEquals(phase, (int) onGl(2, () -> Executor.iGarlandPhase));

		set("imageListGarlandBrightness", "0");
		// With brightness "0", every garland sprite must end fully transparent.
		onGl(16, () -> {
			for (int i = 0; i < 99; i++) assertEquals(0f, Executor.spriteGirlandArray[i].getColor().a, 0f);
			return null;
		});
		// Speed 0 never steps.
		set("sbGarlandSpeed", 0);
		// Two frames let the new speed apply before the reference phase is read.
		int still = onGl(2, () -> Executor.iGarlandPhase);
		assertEquals(still, (int) onGl(20, () -> Executor.iGarlandPhase));
	}

	@Test
	public void elementsMoveAndShowOnlyWhenEnabled() throws Exception {
		set("imageList", "0");
		String[] keys = {"cbBird", "cbRabbit", "cbSanta", "cbSnowman", "cbCtree", "cbSmoke", "cbCloud", "cbLight"};
		// Every element key is set off, then on; while off, nothing may move or be drawn.
		for (boolean on : new boolean[] {false, true}) {
			for (String key : keys) set(key, on);
			// Positions are sampled one frame after the keys change, then compared five frames
			// later: they must have moved exactly when the elements are on.
			float bird = onGl(1, () -> Executor.fBirdX_0);
			float rabbit = onGl(0, () -> Executor.fRabbitX_0);
			float santa = onGl(0, () -> Executor.fSantaX_0);
			onGl(5, () -> {
				assertEquals(on, Executor.fBirdX_0 != bird);
				assertEquals(on, Executor.fRabbitX_0 != rabbit);
				assertEquals(on, Executor.fSantaX_0 != santa);
				assertEquals(on, recorder.drew(region("snowman_2_0_180")));
				assertEquals(on, recorder.drew(Executor.tCtree));
				// imageList "0" was set above, so cloud_3_1_340 is this set's cloud.
				assertEquals(on, recorder.drew(region("cloud_3_1_340")));
				assertEquals(on, recorder.drew(region("mask_hause_1_0_419")));
				// Smoke is matched by texture alone, taken from the first sprite of the smoke
				// effect's first emitter.
				Texture smoke = executor.peSmoke_0.getEmitters().first().getSprites().first().getTexture();
				assertEquals(on, recorder.drew(smoke));
				return null;
			});
		}
	}

	@Test
	public void snowTakesSpeedCountAndWind() throws Exception {
		set("imageListSnowSpeed", "0");
		set("sbSnowCount", 8);
		set("sbWindSpeed", 4);
		onGl(2, () -> {
			// Snow speed "0" maps to 2, and "2" further down maps to 0.
			assertEquals(2f, Executor.fSnowSpeed, 0f);
			float factor = Executor.fOrientationFactor;
			ParticleEmitter back = executor.peSnow_0.getEmitters().first();
			// Emission scales by count over 5 in int arithmetic: the back layer gets 500 * 8 / 5 =
			// 800 and the front 15 * 8 / 5 = 24, each times the orientation factor.
			assertEquals(500 * 8 / 5 * factor, back.getEmission().getHighMin(), 1e-3);
			// Wind speed 4 gives a high of 4 * 25 + 50 = 150 and a low of 4 * 25 - 55 = 45, both
			// times the factor.
			assertEquals((4 * 25 + 50) * factor, back.getWind().getHighMin(), 1e-3);
			assertEquals((4 * 25 - 55) * factor, back.getWind().getLowMin(), 1e-3);
			ParticleEmitter front = executor.peSnow_2_1.getEmitters().first();
			assertEquals(15 * 8 / 5 * factor, front.getEmission().getHighMin(), 1e-3);
			return null;
		});
		set("imageListSnowSpeed", "2");
		assertEquals(0f, (float) onGl(2, () -> Executor.fSnowSpeed), 0f);
	}

	@Test
	public void scrollingFollowsOffsetOrGestures() throws Exception {
		set("cbSetCustomScrolling", false);
		onGl(0, () -> {
			// With custom scrolling off, the camera follows the home-screen offset: a pixel offset
			// equal to the screen width puts it at -256, and 0 puts it at 256.
			listener.offsetChange(1f, 0f, 0.25f, 0f, Gdx.graphics.getWidth(), 0);
			return null;
		});
		assertEquals(-256f, (float) onGl(2, () -> Renderer.camera.position.x), 1e-3);
		onGl(0, () -> {
			listener.offsetChange(0f, 0f, 0.25f, 0f, 0, 0);
			return null;
		});
		assertEquals(256f, (float) onGl(2, () -> Renderer.camera.position.x), 1e-3);

		set("cbSetCustomScrolling", true);
		for (String speed : new String[] {"0", "2"}) {
			set("imageListScrollSpeed", speed);
			float start = onGl(2, () -> {
				// All three positions are reset to 512 so no earlier motion carries into the
				// fling.
				executor.fXold = executor.fXnew = executor.fX = 512f;
				return executor.fX;
			});
			onGl(1, () -> renderer.fling(-1000f, 0f, 0));
			float factor = Executor.fOrientationFactor;
			// Speed "0" moves 64 and "2" moves 256, times the factor, capped at 414 times the
			// factor; with factor 1, 512 + 64 = 576 is capped to 414.
			float target = Math.min(start + (speed.equals("0") ? 64f : 256f) * factor, 414f * factor);
			// Forty frames give the fling time to settle.
			assertEquals(target, (float) onGl(40, () -> Renderer.camera.position.x), 1e-3);
		}
		float before = onGl(0, () -> executor.fXnew);
		// A pan with deltaX 10 must lower fXnew within three frames; panStop then ends the
		// gesture.
		onGl(0, () -> renderer.pan(0f, 0f, 10f, 0f));
		assertTrue(onGl(3, () -> executor.fXnew) < before);
		onGl(0, () -> renderer.panStop(0f, 0f, 0, 0));
	}

	@Test
	public void tiltShiftsSprites() throws Exception {
		onGl(1, () -> {
			Executor.fGravity[0] = 0f;
			executor.fXAxis = 10f;
			// Example: an x axis of 10 gives a gravity of 1.
			executor.getGravity();
			assertEquals(1f, Executor.fGravity[0], 1e-4);
			Sprite still = new Sprite(), tilted = new Sprite();
			executor.setSprite(still, 10, 10, 100, 100, 0f, 0f);
			// A tilt argument of 2 shifts the sprite by 2 times the orientation factor compared
			// with the untilted one.
			executor.setSprite(tilted, 10, 10, 100, 100, 2f, 0f);
			assertEquals(2f * Executor.fOrientationFactor, tilted.getX() - still.getX(), 1e-4);
			return null;
		});
	}

	@Test
	public void doubleTapPlaysAndMovesThroughTheSongs() throws Exception {
		set("cbMusic", true);
		onGl(1, () -> {
			MusicLoader.iNextSong = 0;
			// A tap count of 2 is a double tap; starting from iNextSong 0 it plays the first song.
			renderer.tap(0, 0, 2, 0);
			assertSame(MusicLoader.WeWishYou, MusicLoader.mPlay);
			assertTrue(MusicLoader.mPlay.isPlaying());
			// A second double tap stops it and moves iNextSong to 1.
			renderer.tap(0, 0, 2, 0);
			assertFalse(MusicLoader.WeWishYou.isPlaying());
			assertEquals(1, MusicLoader.iNextSong);
			// A single tap does nothing.
			renderer.tap(0, 0, 1, 0);
			assertFalse(MusicLoader.JingleBells2.isPlaying());
			// The fifth song plays when music is switched off.
			MusicLoader.iNextSong = 4;
			renderer.tap(0, 0, 2, 0);
			assertSame(MusicLoader.DeckTheHalls, MusicLoader.mPlay);
			return null;
		});
		set("cbMusic", false);
		// Switching music off stops the song that was playing and leaves iNextSong at 5.
		onGl(2, () -> {
			assertFalse(MusicLoader.DeckTheHalls.isPlaying());
			assertEquals(5, MusicLoader.iNextSong);
			return null;
		});
		set("cbMusic", true);
		onGl(1, () -> {
			// Music resumes with a different track: the first one again.
			renderer.tap(0, 0, 2, 0);
			assertSame(MusicLoader.WeWishYou, MusicLoader.mPlay);
			assertTrue(MusicLoader.WeWishYou.isPlaying());
			renderer.tap(0, 0, 2, 0);
			// With the music stopped by the last double tap, resume plays mSilence.
			Main.mainScreen.resume();
			assertTrue(MusicLoader.mSilence.isPlaying());
			return null;
		});
	}

	@AfterClass
	public static void disposeReleasesEverything() throws Exception {
		Object first = Main.mainScreen;
		closeHost();
		// Dispose must have unloaded every asset and deleted the textures, which zeroes their GL
		// handles.
		assertEquals(0, GraphicLoader.assetManager.getLoadedAssets());
		assertEquals(0, Executor.tFire.getTextureObjectHandle());
		assertEquals(0, Executor.tSky.getTextureObjectHandle());

		// Started again in the same process, the wallpaper builds a new scene and draws it.
		Gdx.app = null;
		// Gdx.app was cleared just before, so openHost's wait holds until the new host sets it.
		openHost();
		assertNotSame("the disposed screen is shown again", first, Main.mainScreen);
		assertTrue(onGl(3, () -> recorder.drew(Executor.tSky)));
		closeHost();
	}

	private static void closeHost() throws Exception {
		onGl(0, () -> {
			// Runs on the GL thread, where the recorder's GL resources live.
			recorder.dispose();
			Renderer.batch = originalBatch;
			Gdx.app.exit();
			return null;
		});
		// Waits up to 30 seconds for the loop to end; a live thread or a recorded throw fails the
		// test.
		host.join(30000);
		assertFalse(host.isAlive());
		assertNull(crash);
	}
}
