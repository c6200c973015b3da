/*
 * Draws the winter scene each frame and turns gestures into scroll and music changes. show() must
 * run before render(): it creates the batch, gesture input, camera and viewport, loads graphics
 * and music, and has the executor build animations, smoke and snow layers. render() reads settings
 * and orientation, places and rotates the camera, and has the executor update every sprite's
 * state. It then draws them in one batch pass. Gesture callbacks only write executor fields, which
 * later executor calls read. The static fields are shared with WallpaperScreen, which sets
 * scrollPosition and updates viewport and camera.
 */
package com.obvario.winterholiday.free.workers;

import com.obvario.winterholiday.free.loaders.GraphicLoader;
import com.obvario.winterholiday.free.loaders.MusicLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Renderer  implements GestureDetector.GestureListener {
    /**
     * WallpaperScreen writes this before each render; only its x is read, and only in portrait
     * mode without custom scrolling.
     */
    public static Vector3 scrollPosition = new Vector3();
    public static SpriteBatch batch;
    public static Camera camera;
    public static Viewport viewport;
    public static float elapsedTime = 0f;
    GestureDetector gd;
    private ShapeRenderer shapeRenderer;
    private Executor executor;

    /**
     * Created when the class loads, so Gdx.app must already exist the first time Renderer is
     * touched.
     */
    public static final Preferences preferences = Gdx.app.getPreferences("preferences");

    public Renderer(Executor executor) {
        this.executor = executor;
    }

    public void show() {
        batch = new SpriteBatch();
        gd = new GestureDetector(this);
        Gdx.input.setInputProcessor(gd);
        setCameraSettings();
        // Graphics loaded to memory
        GraphicLoader.load();
        MusicLoader.load();

        executor.createAnimations();
        executor.createSmoke();
        executor.createSnowLayers();
    }

    public void render(float delta) {
        // Executor reads the frame delta from this static field, while elapsedTime adds up Gdx's
        // own delta.
        Executor.delta = delta;
        // Оновлений Timer інтервалу
        elapsedTime += Gdx.graphics.getDeltaTime();
        executor.checkSettings();
        executor.getActualDeviceOrientation();

        // Set camera
        if (executor.bPortrait) {
            if (!executor.bSetCustomScrolling) {
                // Camera x is the scroll x minus the gravity x-component times |fCameraShift|
                // times the orientation factor; with zero gravity and scroll x 256 it stays at
                // 256. lookAt uses the same x.
                camera.position.set(scrollPosition.x - Executor.fGravity[0] * Math.abs(Executor.fCameraShift) * Executor.fOrientationFactor, 256, 256);
                camera.lookAt(scrollPosition.x - Executor.fGravity[0] * Math.abs(Executor.fCameraShift) * Executor.fOrientationFactor, 256, 256);
            } else {
                executor.setCustomScrolling();
            }
        } else {
            // Landscape ignores scrollPosition and fixes x at 256 times the orientation factor.
            camera.position.set(256 * Executor.fOrientationFactor, 256, 256);
            camera.lookAt(256 * Executor.fOrientationFactor, 256, 256);
        }

        if (executor.bSet3dRotation) {
            executor.setRotateCamera(Executor.fOrientationFactor * 1.2f, 1.5f);
        } else {
            executor.setRotateCamera(Executor.fOrientationFactor * 0.0f, 0.0f);
        }

        camera.update();

        // Set after camera.update() so the batch uses this frame's matrix.
        batch.setProjectionMatrix(camera.combined);

        Gdx.gl.glClearColor(0, 0, 0, 1);
        // The coverage buffer bit is added only when the buffer format reports coverage sampling.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));

        Gdx.gl.glEnable(GL20.GL_BLEND);

        // Turning music off while a track plays stops it and moves iNextSong on by one.
        if (!executor.bMusic && MusicLoader.mPlay.isPlaying()) {
            MusicLoader.mPlay.pause();
            MusicLoader.mPlay.stop();
            MusicLoader.iNextSong += 1;
        }

        executor.getGravity();

        executor.createGarland();
        executor.setGarland();

        executor.setBird();
        executor.setRabbit();
        executor.setSantaClaus();

        executor.setFire();

        executor.setSprite(executor.sSky, 552, 210, -20, 302, 2, 0);
        // Clouds creation
        executor.setClouds();

        executor.setSprite(executor.sBackground,512,512,0,0,0,0);

        executor.setGlareOfLight();
        executor.setBright();

        executor.setSprite(executor.sSnowMan,32,62,66,239,0,0);
        executor.setSprite(executor.sSnowManShadow,8,20,63.5f,239.25f,0,0);

        executor.setSprite(executor.sCtree,70, 170,170.5f,160.5f, 0, 0);
        executor.setSprite(executor.sCtreeShadow,56, 45,176.5f,133,0,0);

        executor.setSprite(executor.sAxe,54,42,150.5f,197,0,0);
        executor.setSprite(executor.sTreePart,63,63.5f,0,238,0,0);

        executor.setSmoke();

        executor.setSnowLayers();

        // All state updates above happen before begin(). Draw order sets depth: sky, Santa, clouds
        // and bird go behind the background, and snow particles are drawn last, on top.
        batch.begin();

        executor.sSky.draw(batch);
        if (executor.bSanta) executor.sSanta.draw(batch);

        if (executor.bCloud) {
            // Only sCloud_0 is null-checked; the other four are drawn whenever it is set.
            if (executor.sCloud_0 != null) {
                executor.sCloud_0.draw(batch);
                executor.sCloud_1.draw(batch);
                executor.sCloud_2.draw(batch);
                executor.sCloud_3.draw(batch);
                executor.sCloud_4.draw(batch);
            }
        }

        if (executor.bBird) executor.sBird.draw(batch);

        executor.sBackground.draw(batch);

        // Draws exactly 99 garland sprites, so spriteGirlandArray needs at least 99 filled
        // entries.
        for (int i = 0; i < 99; i++) {
            Executor.spriteGirlandArray[i].draw(batch);
        }

        if (executor.bSnowman) {
            executor.sSnowManShadow.draw(batch);
            executor.sSnowMan.draw(batch);
        }
        executor.sFire.draw(batch);
        executor.sMaskFire.draw(batch);
        if (executor.bRabbit) executor.sRabbit.draw(batch);
        if (executor.bCtree) {
            executor.sCtree.draw(batch);
            executor.sCtreeShadow.draw(batch);
        }
        // Lights
        if (executor.bLight) {
            executor.sMaskHouse.draw(batch);
            executor.sMaskWindow.draw(batch);
            executor.sMaskYard.draw(batch);
        }

        if (executor.bSmoke) executor.peSmoke_0.draw(batch);

        executor.sAxe.draw(batch);
        executor.sTreePart.draw(batch);

        executor.peSnow_0.draw(batch);
        executor.peSnow_1_0.draw(batch);
        executor.peSnow_1_1.draw(batch);
        executor.peSnow_2_0.draw(batch);
        executor.peSnow_2_1.draw(batch);

        batch.end();
    }

    public void setCameraSettings() {
        // 90° field of view; the 512×512 StretchViewport maps world units 0–512 onto the whole
        // screen, whatever its aspect ratio.
        camera = new PerspectiveCamera(90f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(512f, 256f, 257f);
        camera.lookAt(512f, 256f, 256f);
        camera.near = 0.1f;
        camera.far = 1024f;

        viewport = new StretchViewport(512f, 512f, camera);
        viewport.apply();

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(camera.combined);

    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        // Only a double tap starts playback, and only while the music setting is on.
        if (count == 2) if (executor.bMusic) MusicLoader.play();
        return true;
    }

    @Override
    public boolean longPress(float x, float y) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // Only mostly horizontal flings count. A rightward fling lowers fXnew by fShiftScroll and
        // a leftward one raises it; the earlier value is kept in fXold.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 0) {
                executor.fXold = executor.fXnew;
                executor.fXnew -= Executor.fShiftScroll;
            } else {
                executor.fXold = executor.fXnew;
                executor.fXnew += Executor.fShiftScroll;
            }
        }
        return true;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        executor.bPanStopX = false;
        // Exponential smoothing of horizontal drag: with fAlphaPan 0.8, fPanX 0 and deltaX 10,
        // fPanX becomes 2.
        executor.fPanX = executor.fPanX * executor.fAlphaPan + (1f - executor.fAlphaPan) * deltaX;
        return true;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        // Marks the drag as ended.
        executor.bPanStopX = true;
        return true;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }
}
