/*
 * Shows the animated winter wallpaper by passing libGDX screen events to one Renderer, which
 * shares a single Executor with it. Each frame sets the scroll point from the home-screen offset
 * before drawing. Resizing refits the viewport, and dispose frees static resources.
 */
package com.obvario.winterholiday.free.screens;

import com.obvario.winterholiday.free.loaders.GraphicLoader;
import com.obvario.winterholiday.free.loaders.MusicLoader;
import com.obvario.winterholiday.free.template.Main;
import com.obvario.winterholiday.free.workers.Executor;
import com.obvario.winterholiday.free.workers.Renderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

public class WallpaperScreen implements Screen {
    private Executor executor = new Executor();
    private Renderer renderer = new Renderer(executor);

    @Override
    public void show() {
        renderer.show();
    }

    @Override
    public void render(float delta) {
        if (Main.mainScreen != null) {
            // Maps the page offset to a camera x of 256 minus 512 times the offset's share of
            // screen width; for example, an offset of 540 on a 1080-pixel screen gives x = 0.
            renderer.scrollPosition.set(-512f * Main.xPixelOffset / Gdx.graphics.getWidth() + 256, 256, 0);

        }
        renderer.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        renderer.viewport.update(width, height);
        // Centres the camera on the viewport after each resize.
        renderer.camera.position.set(renderer.camera.viewportWidth / 2, renderer.camera.viewportHeight / 2, 0);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        MusicLoader.PlaySilence();
    }
    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        Renderer.batch.dispose();
        MusicLoader.dispose();
        GraphicLoader.dispose();
        Executor.dispose();
    }
}
