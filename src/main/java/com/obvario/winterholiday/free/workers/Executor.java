/*
 * Drives an animated winter scene. It reads user options from Renderer.preferences, builds
 * sprites, animations and particle effects, and its set methods move or recolor them a little on
 * each call, with most state held in static fields that other classes read. checkSettings stores
 * the options and then calls caseLoad, which loads the sky texture for the chosen scene through
 * GraphicLoader.assetManager and picks the cloud sprites. getActualDeviceOrientation maps the
 * accelerometer onto the screen rotation and sets fOrientationFactor and the camera, and
 * getGravity smooths those readings into fGravity. Sprite placement goes through setSprite, which
 * scales scene coordinates by fOrientationFactor and shifts them by fGravity, so tilt and rotation
 * move the scene together. The create methods and the texture and mask fields must be ready before
 * the matching set methods run, and dispose releases the textures this class holds directly.
 */
package com.obvario.winterholiday.free.workers;

import com.obvario.winterholiday.free.loaders.GraphicLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

// This class contains all logic code

public class Executor {

    // Local accelerometer inputs, needed to change axis back after landscape
    float fXAxis, fYAxis;
    // Musical
    Boolean bMusic;
    // Scene image set
    String sCurrentCase, sPreviousCase;

    // Current brightness Garland light, speed, type, number
    String sGarlandBrightness, sGarlandColor, sGarlandType;
    /**
     * Garland step rate read by setGarland: a step happens once the iStoper countdown falls below
     * this value, so larger values step more often and 0 stops the garland from changing.
     */
    int iGarlandSpeed;

    // Current snow speed, snow size, wind speed
    String sSnowSpeed;
    /**
     * iSnowCount scales the emission of every snow layer, with 0 giving no new flakes. iWindSpeed
     * feeds the wind ranges, spawn widths and left offsets of the snow layers and the wind, scale
     * and update rate of the smoke.
     */
    int iSnowCount, iWindSpeed;

    // Users Sprites list
    Boolean bCloud, bBird, bSmoke, bRabbit, bSnowman, bSanta, bLight, bCtree;

    // Current background scrolling speed
    String sScrollSpeed;

    // X axis move factor after rotation
    public static float fOrientationFactor = 2.0f;
    /**
     * Scales how far setCustomScrolling slides the camera with fGravity[0]; only its absolute
     * value is used.
     */
    public static float fCameraShift = 3.0f;
    public static int iCameraSpeed;

    // Global accelerometer inputs
    public static float[] fGravity = new float[3];

    // Frame Lock modes
    float fPanX = 0;
    float fPanY;
    /**
     * While true, setCustomScrolling ignores fPanX and leaves the target fXnew unchanged.
     */
    boolean bPanStopX = true;
    // Screen mode
    boolean bPortrait = true;

    // Frame time
    public static float delta;
    // Filter factors
    final float fAlpha = 0.9f;
    final float fAlphaPan = 0.96f;

    // Snowfall particle
    // Snow speed
    public static float fSnowSpeed = 0.5f;
    /**
     * Built by createSnowLayers and createSmoke; setSnowLayers and setSmoke use them without null
     * checks, so the create methods must run first.
     */
    ParticleEffect peSnow_0, peSnow_1_0, peSnow_1_1, peSnow_2_0, peSnow_2_1, peSmoke_0;

    // Cloud sprite
    public static Sprite sCloud_0, sCloud_1, sCloud_2, sCloud_3, sCloud_4;
    /**
     * Horizontal offsets that setClouds adds to each cloud's base X; they grow on every call and
     * wrap so each cloud loops across the scene.
     */
    public static float fCloudX_0, fCloudX_1, fCloudX_2, fCloudX_3, fCloudX_4;

    // Brightness sprite
    public static Sprite sMaskHouse, sMaskWindow, sMaskYard;

    // Christmas tree sprite
    public static Sprite sCtreeShadow, sTreePart, sCtree;
    /**
     * Released in dispose, so each must hold a texture by then.
     */
    public static Texture tTreePart, tCtree, tCtreeShadow;

    // Garland scroller
    // Stoper for indicate the Garland update cycle, calculate from settings Garland speed
    public static int iStoper = 10;
    // Array of single sprite object (light) and position cycles for single Garland type
    public static Sprite[] spriteGirlandArray = new Sprite[120];
    /**
     * iGarlandPhase is the index of the first light in the bright group that setGarland paints; it
     * counts up by one per garland step and wraps at the cycle length of the current type.
     * spriteGirlandArray starts as 120 nulls, and setGarland reaches indexes up to 103 (type 2
     * with phase 5: 5 + 16 * 6 + 2), so every slot it touches must hold a sprite before it runs.
     */
    public static int iGarlandPhase, y, z;

    // Animated snow man object
    public static Sprite sSnowMan, sSnowManShadow;

    // Snow man shadow texture
    public static Texture tSnowmanShadow;

    // Filters
    Boolean bSetCustomScrolling;
    public static boolean bSetCustomScroll;
    Boolean bLargeSnowflake;
    Boolean bSet3dRotation = false;

    // Scene background
    public static Sprite sSky;

    // Texture sky resource
    public static Texture tSky;

    // Camera scroll and drag
    String sSetView = "0";

    // Camera on X segments
    float fXold = 512f;
    /**
     * fXnew is the target camera X that panning moves and clamps; fX is the current camera X that
     * moves toward it by fXScrollSpeed per call; fXold takes the target's value once fX has
     * reached it.
     */
    float fXnew = 512f;
    float fX = 512f;

    int iXold = 512;
    int iXnew = 512;
    int iX = 512;

    // Camera pan distance factor
    int iXScrollSpeed = 32;

    // Random brightness
    int iBrightFire = 0;
    /**
     * Call counters for setBright; each mask alpha changes only when its counter reaches its
     * limit.
     */
    int iBrightHouseYard = 0;
    int iBrightWindow = 0;

    // Random brightness alpha factor
    float fAlphaWindow = 0;
    /**
     * Random alphas drawn on every setBright call, but applied to a mask only on the call where
     * its counter fires.
     */
    float fAlphaFire = 0;
    float fAlphaHouseYard = 0;

    // Garland Alpha light RGB factor for line 1
    float fGarlandR1 = 0.0f;
    /**
     * Color 1 of the garland, applied to every light before the bright group is painted; all zero
     * until the first garland step sets a palette.
     */
    float fGarlandG1 = 0.0f;
    float fGarlandB1 = 0.0f;

    // Garland light RGB factor for line 2
    float fGarlandR2 = 1.0f;
    float fGarlandG2 = 1.0f;
    float fGarlandB2 = 1.0f;

    // Christmas tree Garland alpha
    float fGarlandA = 1.0f;

    // Atlas object
    public static TextureRegion currentFrame;
    public static Texture tFire, tAxe;
    public static TextureRegion[] textureFrames;
    /**
     * sMaskFire is not created here but setFire places it and setBright changes its alpha, so it
     * must be assigned before either runs.
     */
    public static Sprite sFire, sMaskFire, sAxe;

    // Animation frames count
    public static int FRAME_COLS = 4;
    public static int FRAME_ROWS = 2;

    // Animation
    public static float SPEED = 0.1f;
    /**
     * Built by createAnimations and sampled in looping mode with Renderer.elapsedTime, so every
     * sprite using one shows the frame for the same moment.
     */
    public static Animation animFire, animSanta, animBird, animRabbit;

    // Santa
    public static Texture tSanta;
    /**
     * Replaced by a new sprite on every setSantaClaus call.
     */
    public static Sprite sSanta;

    // Santa Animation coordinates
    public static float fSantaX_0 = -256;
    /**
     * Santa starts one sprite path left of the scene; setSantaClaus moves X between -256 and 768
     * and makes Y rise and fall around this value.
     */
    public static float fSantaY_0 = 294f;

    // Santa movement state
    public static int iSantaState = 0;

    // Rabbit
    public static Texture tRabbit;
    /**
     * Rabbit X moves between -200 and 712, and its Y drifts up while it moves left and down while
     * it moves right.
     */
    public static Sprite sRabbit;
    public static float fRabbitX_0 = 0;
    public static float fRabbitY_0 = 256;
    /**
     * True while the rabbit moves right.
     */
    public static boolean bRabbitNeedReverse;

    // Bird
    public static Texture tBird;
    /**
     * Bird X moves between -200 and 712 at a fixed height.
     */
    public static Sprite sBird;
    public static float fBirdX_0 = 0;
    /**
     * True while the bird moves right.
     */
    public static boolean bBirdNeedReverse;

    // Camera scroll speed and shift
    public static float fXScrollSpeed = 32f;
    /**
     * setCustomScrolling overwrites both from sScrollSpeed, scaled by fOrientationFactor, so these
     * starting values hold only until it first runs with a known speed.
     */
    public static float fShiftScroll = 256f;

    // Lightnings blinking
    public static boolean bStarsBlink;
    public static int iStarsSpeed;

    // Background image
    public static Sprite sBackground;

    /**
     * Does nothing; the fields get their values from initializers, checkSettings and the create
     * methods.
     */
    public Executor() {
    }

    /**
     * Copies the saved options into fields and reloads the scene textures. The string options are
     * codes that later switches match by exact text; a value none of them matches leaves the
     * previous result in place.
     */
    public void checkSettings() {

        bMusic = Renderer.preferences.getBoolean("cbMusic", true);

        bCloud = Renderer.preferences.getBoolean("cbCloud", true);

        bBird = Renderer.preferences.getBoolean("cbBird", false);

        // Matched by setCustomScrolling: "0" slow, "1" middle, "2" fast.
        sScrollSpeed = Renderer.preferences.getString("imageListScrollSpeed", "1");

        // The scene code goes straight into the sky asset path and chooses the cloud set in
        // caseLoad.
        sCurrentCase = Renderer.preferences.getString("imageList", "0");

        // Matched by setGarland against "0" to "9", each a pair of colors.
        sGarlandColor = Renderer.preferences.getString("imageListGarlandColor", "0");

        // Matched by setGarland against "0" to "2"; any other value makes a garland step recolor
        // nothing.
        sGarlandType = Renderer.preferences.getString("imageListGarlandType", "1");

        // The default "0" maps to alpha 0 in setGarland, so the garland lights are fully
        // transparent until another brightness is chosen.
        sGarlandBrightness = Renderer.preferences.getString("imageListGarlandBrightness", "0");

        // Mapped in setSnowLayers: "0" gives the slowest snow and "2" the fastest.
        sSnowSpeed = Renderer.preferences.getString("imageListSnowSpeed", "1");

        // Fed to the iStoper countdown in setGarland; with the default 6, a step happens on every
        // 7th call.
        iGarlandSpeed = Renderer.preferences.getInteger("sbGarlandSpeed", 6);

        // Used in setSnowLayers as count / 5 of each layer's base emission, so the default 6 gives
        // 1.2 times the base.
        iSnowCount = Renderer.preferences.getInteger("sbSnowCount", 6);

        iWindSpeed = Renderer.preferences.getInteger("sbWindSpeed", 2);

        // When false, setSmoke neither moves nor updates the smoke.
        bSmoke = Renderer.preferences.getBoolean("cbSmoke", true);

        bRabbit = Renderer.preferences.getBoolean("cbRabbit", false);

        bSnowman = Renderer.preferences.getBoolean("cbSnowman", false);

        bSanta = Renderer.preferences.getBoolean("cbSanta", false);

        bLight = Renderer.preferences.getBoolean("cbLight", true);

        bCtree = Renderer.preferences.getBoolean("cbCtree", false);

        bSetCustomScrolling = Renderer.preferences.getBoolean("cbSetCustomScrolling", true);

        // Change Scene background
        caseLoad();
    }

    /**
     * Loads the sky texture for sCurrentCase, builds sSky from it, chooses the cloud sprites for
     * that scene, and unloads the previous scene's sky if the scene changed. It needs
     * GraphicLoader.assetManager and GraphicLoader.textureAtlas ready, and sCurrentCase must be
     * non-null.
     */
    public void caseLoad() {

        // Set sky texture
        // Loaded once: loading it again each frame raises its reference count, and unload frees nothing
        if (!GraphicLoader.assetManager.isLoaded("gfx/sky_" + sCurrentCase + "_1020_204.jpg"))
            GraphicLoader.assetManager.load("gfx/sky_" + sCurrentCase + "_1020_204.jpg", Texture.class);
        // Blocks until queued assets are loaded, so the get call below finds the sky texture.
        GraphicLoader.assetManager.finishLoading();

        // Set clouds textures
        if (sCurrentCase.equals("0") || sCurrentCase.equals("2") || sCurrentCase.equals("5") || sCurrentCase.equals("7") || sCurrentCase.equals("8")) {
            // Scenes 0, 2, 5, 7 and 8 use the cloud_3 set.
            sCloud_0 = new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_3_1_340"));
            sCloud_1 = new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_3_2_340"));
            sCloud_2 = new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_3_3_340"));
            sCloud_3 = new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_3_4_340"));
            sCloud_4 = new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_3_5_340"));
        } else if (sCurrentCase.equals("3") || sCurrentCase.equals("4") ) {
            // Scenes 3 and 4 use the cloud_4 set.
            sCloud_0 = new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_4_1_340"));
            sCloud_1 =  new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_4_2_340"));
            sCloud_2 =  new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_4_3_340"));
            sCloud_3 =  new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_4_4_340"));
            sCloud_4 =  new Sprite(GraphicLoader.textureAtlas.findRegion("cloud_4_5_340"));
        } else {
            // All other scenes have no clouds; setClouds skips drawing when sCloud_0 is null,
            // which works because the five clouds are always set or cleared together.
            sCloud_0 = null;
            sCloud_1 = null;
            sCloud_2 = null;
            sCloud_3 = null;
            sCloud_4 = null;
        }

        // On the first call there is no previous scene, so nothing is unloaded.
        if(sPreviousCase != null) {
            // Unload old scene textures
            if (!sCurrentCase.equals(sPreviousCase)) {
                // The unload happens only for a different scene, so reloading the same scene keeps
                // its texture.
                if (GraphicLoader.assetManager.isLoaded("gfx/sky_" + sPreviousCase + "_1020_204.jpg")) {
                    GraphicLoader.assetManager.unload("gfx/sky_" + sPreviousCase + "_1020_204.jpg");
                }
            }
        }

        // Load new scene textures
        tSky = GraphicLoader.assetManager.get("gfx/sky_" + sCurrentCase + "_1020_204.jpg");
        // Linear filtering smooths the sky when it is scaled to the screen.
        tSky.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sSky = new Sprite(tSky);

        // Stored so the next call can find and unload this scene's sky.
        sPreviousCase = sCurrentCase;
    }

    /**
     * Cuts eight strips from the texture: the left, right, top and bottom edges, each borderWidth
     * or borderHeight deep, plus the four corners. Each is flipped so it mirrors the area next to
     * it, and the two arrays, which must hold at least eight entries, are filled with each strip's
     * size in sprite units. Example: a 1024-pixel-wide texture drawn 512 wide gives scaleFactorW
     * 2, so a 64-pixel border becomes a width of 32.
     */
    public Sprite[] getTextureMirror(Texture texture, float[] width, float[] height, float spriteW, float spriteH, int borderWidth, int borderHeight) {

        // Mirror sprites container for sync with main sprite
        Sprite[] mirror;

        // Get texture scale factor of dimension
        float scaleFactorW = texture.getWidth() / spriteW;
        float scaleFactorH = texture.getHeight() / spriteH;

        // Indexes 0 to 3 are the sides and 4 to 7 the corners; setSpriteMirror depends on this
        // order.
        mirror = new Sprite[8];

        // Divide main sprite and create mirror sprite array
        TextureRegion region0 = new TextureRegion(texture, 0, 0, borderWidth, texture.getHeight());
        mirror[0] = new Sprite(region0);

        TextureRegion region1 = new TextureRegion(texture, texture.getWidth() - borderWidth, 0, borderWidth, texture.getHeight());
        mirror[1] = new Sprite(region1);

        TextureRegion region2 = new TextureRegion(texture, 0, 0, texture.getWidth(), borderHeight);
        mirror[2] = new Sprite(region2);

        TextureRegion region3 = new TextureRegion(texture, 0, texture.getHeight() - borderHeight, texture.getWidth(), borderHeight);
        mirror[3] = new Sprite(region3);

        // Set corners texture
        TextureRegion region4 = new TextureRegion(texture, 0, 0, borderWidth, borderHeight);
        mirror[4] = new Sprite(region4);

        TextureRegion region5 = new TextureRegion(texture, texture.getWidth() - borderWidth, 0, borderWidth, borderHeight);
        mirror[5] = new Sprite(region5);

        TextureRegion region6 = new TextureRegion(texture, 0, texture.getHeight() - borderHeight, borderWidth, borderHeight);
        mirror[6] = new Sprite(region6);

        TextureRegion region7 = new TextureRegion(texture, texture.getWidth() - borderWidth, texture.getHeight() - borderHeight, borderWidth, borderHeight);
        mirror[7] = new Sprite(region7);

        // Flip region (U axis -> left->right, V axis -> down->up)
        // Region[0] left side
        mirror[0].flip(true, false);
        // Region[1] right side
        mirror[1].flip(true, false);
        // Region[2] top side
        mirror[2].flip(false, true);
        // Region[3] bottom side
        mirror[3].flip(false, true);

        // Region[4] top-left corner
        mirror[4].flip(true, true);
        // Region[5] top-right corner
        mirror[5].flip(true, true);
        // Region[6] bottom-left corner
        mirror[6].flip(true, true);
        // Region[7] bottom-right corner
        mirror[7].flip(true, true);

        // Create list of sprites width and height for getting offset calculation
        for (int i = 0; i < mirror.length; i++) {
            // A Sprite built from a region starts at the region's pixel size, so dividing by the
            // scale factor turns pixels into the units the main sprite is drawn in.
            width[i] = mirror[i].getWidth() / scaleFactorW;
            height[i] = mirror[i].getHeight() / scaleFactorH;
        }

        return mirror;
    }

    /**
     * Places the eight strips from getTextureMirror around a main sprite at (x, y) with size mainW
     * by mainH, so side strips sit just outside its edges and corners outside its corners.
     * Example: x 100 and w[0] 32 put the left strip at 68 and the right strip at 100 + mainW. Each
     * strip goes through setSprite with the same shift factors, so it follows tilt together with
     * the main sprite.
     */
    public void setSpriteMirror(Sprite[] mirror, Texture tMirrorTexture, float w[], float h[], float mainW, float mainH, float x, float y, float shiftX, float shiftY) {

        // Side and top borders
        setSprite(mirror[0], w[0], h[0], 0.0f - w[0] + x, 0.0f + y, shiftX, shiftY);
        setSprite(mirror[1], w[1], h[1], mainW + x, 0.0f + y, shiftX, shiftY);
        setSprite(mirror[2], w[2], h[2], 0.0f + x, mainH + y, shiftX, shiftY);

        // Top corners
        setSprite(mirror[4], w[4], h[4], 0.0f - w[4] + x, mainH + y, shiftX, shiftY);
        setSprite(mirror[5], w[5], h[5], mainW + x, mainH + y, shiftX, shiftY);

        // Bottom border
        setSprite(mirror[3], w[3], h[3], 0.0f + x, 0.0f - h[3] + y, shiftX, shiftY);

        // Bottom corners
        setSprite(mirror[6], w[6], h[6], 0.0f - w[6] + x, 0.0f - h[6] + y, shiftX, shiftY);
        setSprite(mirror[7], w[7], h[7], mainW + x, 0.0f - h[7] + y, shiftX, shiftY);
    }

    // Sprite shift based on device orientation
    public void setSprite(Sprite s, float w, float h, float x, float y, float factorX, float factorY) {

        // Clamps fGravity to plus or minus 10 in place, which also limits what the camera and snow
        // code read later. It then sets X to (x * 572 / 512 + fGravity[0] * |factorX| - 30) *
        // fOrientationFactor and Y to y + fGravity[1] * |factorY|, and stretches only the width
        // the same way. Example: x 319 with factor 2 and no tilt gives (356.4 - 30) * 2, about
        // 652.8. A factor of 0 keeps the sprite still when the device tilts.
        final float maxG = 10.0f;

        // Limit accelerometer overflow
        if (fGravity[0] > maxG)
            fGravity[0] = maxG;
        else if (fGravity[0] < -maxG)
            fGravity[0] = -maxG;

        if (fGravity[1] > maxG)
            fGravity[1] = maxG;
        else if (fGravity[1] < -maxG)
            fGravity[1] = -maxG;

        // Scene coordinates are stretched horizontally by 572 / 512, about 1.117; height is not
        // stretched.
        float scrW = 572f;
        float scrH = 512f;


        // Y is not multiplied by fOrientationFactor, so rotation only widens the scene.
        s.setPosition( ( x * scrW / scrH ) * fOrientationFactor + ( fGravity[0] * Math.abs(factorX) ) * fOrientationFactor - 30f * fOrientationFactor,
                y + (  fGravity[1] * Math.abs(factorY) ) );

        s.setSize( ( w * scrW / scrH ) * fOrientationFactor, h );

    }


    /**
     * Low-pass filter: each call moves fGravity 10% of the way toward the latest axis readings.
     * Example: from 0 with a steady reading of 10, it gives 1.0, then 1.9, then 2.71. fXAxis and
     * fYAxis stay 0 until getActualDeviceOrientation has run, so calling that first each time
     * keeps the filter current.
     */
    public void getGravity() {
        fGravity[0] = fAlpha * fGravity[0] + (1 - fAlpha) * fXAxis;
        fGravity[1] = fAlpha * fGravity[1] + (1 - fAlpha) * fYAxis;
    }

    /**
     * Reads the accelerometer, turns its axes to match the screen rotation, sets bPortrait and
     * fOrientationFactor, and recenters the camera. For a rotation other than 0, 90, 180 or 270,
     * only the raw readings are stored.
     */
    public void getActualDeviceOrientation() {

        // At rotation 0 the raw axes already match the screen, so they are kept as they are.
        fXAxis = Gdx.input.getAccelerometerX();
        fYAxis = Gdx.input.getAccelerometerY();

        switch ( Gdx.input.getRotation() ) {

            case 0:
                bPortrait = true;
                // Reinitialize camera, pos X equal screen center
                Renderer.camera.position.set(Renderer.scrollPosition);
                // Add view back for widescreen or go back to crop
                if ( ((float)Gdx.app.getGraphics().getWidth() / Gdx.app.getGraphics().getHeight()) >= 0.75f )
                    fOrientationFactor = 2.0f;
                else
                    fOrientationFactor = 3.0f;
                break;
            case 180:
                bPortrait = true;
                // Reverse gravity axis
                fXAxis = -Gdx.input.getAccelerometerX();
                fYAxis = -Gdx.input.getAccelerometerY();
                // Reinitialize camera, pos X equal screen center
                Renderer.camera.position.set(Renderer.scrollPosition);
                // Add view back for widescreen or go back to crop
                if ( ((float)Gdx.app.getGraphics().getWidth() / Gdx.app.getGraphics().getHeight()) >= 0.75f )
                    fOrientationFactor = 2.0f;
                else
                    fOrientationFactor = 3.0f;
                break;
            case 90:
                bPortrait = false;
                // In landscape the device axes are swapped, and one of them is negated by
                // direction of rotation, so screen-left tilt stays negative X.
                fXAxis = -Gdx.input.getAccelerometerY();
                fYAxis = Gdx.input.getAccelerometerX();
                // Reinitialize camera, reset X pos equal scaled normal
                Renderer.camera.position.set(Renderer.camera.viewportWidth / 2, Renderer.camera.viewportHeight / 2, 0);
                fOrientationFactor = 1f;
                break;
            case 270:
                bPortrait = false;
                fXAxis = Gdx.input.getAccelerometerY();
                fYAxis = -Gdx.input.getAccelerometerX();
                // Reinitialize camera, reset X pos equal scaled normal
                Renderer.camera.position.set(Renderer.camera.viewportWidth / 2, Renderer.camera.viewportHeight / 2, 0);
                fOrientationFactor = 1f;
                break;
        }
    }

    /**
     * Splits a sprite sheet into a cols by rows grid and returns a looping-ready Animation whose
     * frames run row by row, left to right. Integer division drops any leftover pixels at the
     * right or bottom edge. Speed is frames per second: frame duration is 1 / speed.
     */
    public Animation createAnimation(Texture spriteSheet, int cols, int rows, float speed) {

        int texFrameWidth = spriteSheet.getWidth() / cols;
        int texFrameHeight = spriteSheet.getHeight() / rows;
        // Chop the sprite sheet up into a grid, using the width and height of each frame.
        TextureRegion[][] textureRegions = TextureRegion.split(spriteSheet, texFrameWidth, texFrameHeight);
        // Use one-dimensional array to save each frame in the grid on.
        int index = 0;
        TextureRegion[] animationFrames = new TextureRegion[cols * rows];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Flattens the grid row by row, so the frame order matches reading order on the
                // sheet.
                animationFrames[index++] = textureRegions[i][j];
            }
        }
        return new Animation(1f / speed, animationFrames);
    }

    /**
     * Builds the four animations from textures that must already be assigned. Example: the fire
     * sheet gives 16 * 5 = 80 frames at 24 per second, about 3.3 s per loop; Santa has 12 frames
     * at 12 per second, a 1 s loop; the bird 8 at 10; the rabbit 6 at 9.
     */
    public void createAnimations() {

        // Create fireplace atlas
        animFire = createAnimation(tFire, 16, 5, 24.0f);

        // Create Santa Animation
        animSanta = createAnimation(tSanta, 3, 4, 12.0f);

        // Create Bird animation
        animBird = createAnimation(tBird, 4, 2, 10.0f);

        // Create Rabbit animation
        animRabbit = createAnimation(tRabbit, 3, 2, 9.0f);
    }


    /**
     * Builds a new fire sprite from the current frame on every call and places it and its mask
     * with factors 0, so neither follows tilt.
     */
    public void setFire() {

        // Set main fireplace object
        sFire = new Sprite((TextureRegion) animFire.getKeyFrame(Renderer.elapsedTime, true));
        setSprite(sFire, 24, 27, 319, 265, 0, 0);

        // Set mask over the fireplace object
        setSprite(sMaskFire, 47, 17, 307, 256, 0, 0);

    }

    /**
     * Loads the smoke effect and sizes its first emitter from fOrientationFactor and iWindSpeed.
     * Example: wind 2 with factor 2 gives a wind high of 5 * 2 * 2 + 120 = 140 and an X scale of
     * 66.
     */
    public void createSmoke() {

        // Load smoke particle effect
        peSmoke_0 = new ParticleEffect();
        peSmoke_0.load(Gdx.files.internal("pe/pe_smoke_0_1"), Gdx.files.internal("pe/"));

        peSmoke_0.getEmitters().first().getSpawnWidth().setHigh(20.0f * fOrientationFactor);
        peSmoke_0.getEmitters().first().getSpawnHeight().setHigh(6.0f * fOrientationFactor);
        peSmoke_0.getEmitters().first().getWind().setHigh(5 * iWindSpeed * fOrientationFactor + 120f);
        peSmoke_0.getEmitters().first().getXScale().setHigh(64 + iWindSpeed);

        peSmoke_0.start();
    }

    /**
     * Keeps the smoke at X 164 * fOrientationFactor with no tilt shift, and slows it by the
     * divisor 8 - iWindSpeed * 0.25. With wind 2 the divisor is 7.5, so the effect advances 1/7.5
     * of real time.
     */
    public void setSmoke() {
        if (bSmoke) {
            peSmoke_0.setPosition(164.0f * fOrientationFactor + ( fGravity[0] * Math.abs( 0.0f ) ) * fOrientationFactor, 450f - fOrientationFactor);
            peSmoke_0.update(delta / (8 - iWindSpeed * 0.25f));

            // Reapplied on each call because fOrientationFactor and iWindSpeed can change after
            // createSmoke.
            peSmoke_0.getEmitters().first().getSpawnWidth().setHigh(20.0f * fOrientationFactor);
            peSmoke_0.getEmitters().first().getSpawnHeight().setHigh(6.0f * fOrientationFactor);
            peSmoke_0.getEmitters().first().getWind().setHigh(5 * iWindSpeed * fOrientationFactor + 120f);
            peSmoke_0.getEmitters().first().getXScale().setHigh(64 + iWindSpeed);

            // Restarting a finished effect keeps the smoke going without end.
            if (peSmoke_0.isComplete()) {
                peSmoke_0.reset();
            }
        }
    }

    /**
     * Loads five snow effects in three depths: one back layer, two middle layers and two front
     * layers. Deeper layers spawn over a narrower band, emit more particles and have smaller X
     * scale. Wind ranges sit around iWindSpeed * 25. Example: wind 2 with factor 2 gives a high
     * range of 200 to 210 and a low range of -10 to 0.
     */
    public void createSnowLayers() {

        // Load Particle snow
        // Main back snow
        peSnow_0 = new ParticleEffect();
        peSnow_0.load(Gdx.files.internal("pe/pe_snow_0_1"), Gdx.files.internal("pe/"));
        peSnow_0.getEmitters().first().setPosition(0.0f * fOrientationFactor, 512f);
        peSnow_0.getEmitters().first().getSpawnWidth().setHigh(612 * fOrientationFactor, 612 * fOrientationFactor);
        peSnow_0.getEmitters().first().getEmission().setHigh(375 * fOrientationFactor);
        peSnow_0.getEmitters().first().getXScale().setHigh(1.0f, 4.0f);
        peSnow_0.getEmitters().first().getLife().setHigh(1500.0f, 2000.0f);
        peSnow_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        peSnow_0.start();

        // Back level 1 snow layers
        peSnow_1_0 = new ParticleEffect();
        peSnow_1_0.load(Gdx.files.internal("pe/pe_snow_0_1"), Gdx.files.internal("pe/"));
        peSnow_1_0.getEmitters().first().setPosition(0.0f * fOrientationFactor, 512f);
        peSnow_1_0.getEmitters().first().getSpawnWidth().setHigh(652 * fOrientationFactor, 652 * fOrientationFactor);
        peSnow_1_0.getEmitters().first().getEmission().setHigh(75 * fOrientationFactor);
        peSnow_1_0.getEmitters().first().getXScale().setHigh(5.0f, 6.0f);
        peSnow_1_0.getEmitters().first().getLife().setHigh(1500.0f, 2200.0f);
        peSnow_1_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_1_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        peSnow_1_0.start();

        peSnow_1_1 = new ParticleEffect();
        peSnow_1_1.load(Gdx.files.internal("pe/pe_snow_0_2"), Gdx.files.internal("pe/"));
        peSnow_1_1.getEmitters().first().setPosition(0.0f * fOrientationFactor, 512f);
        peSnow_1_1.getEmitters().first().getSpawnWidth().setHigh(652 * fOrientationFactor, 652 * fOrientationFactor);
        peSnow_1_1.getEmitters().first().getEmission().setHigh(75 * fOrientationFactor);
        peSnow_1_1.getEmitters().first().getXScale().setHigh(6.0f, 7.0f);
        peSnow_1_1.getEmitters().first().getLife().setHigh(1500.0f, 2200.0f);
        peSnow_1_1.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_1_1.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        peSnow_1_1.start();

        // Front level 2 snow layers
        peSnow_2_0 = new ParticleEffect();
        peSnow_2_0.load(Gdx.files.internal("pe/pe_snow_0_1"), Gdx.files.internal("pe/"));
        peSnow_2_0.getEmitters().first().setPosition(0.0f * fOrientationFactor, 512f);
        peSnow_2_0.getEmitters().first().getSpawnWidth().setHigh(692 * fOrientationFactor, 692 * fOrientationFactor);
        peSnow_2_0.getEmitters().first().getEmission().setHigh(15 * fOrientationFactor);
        peSnow_2_0.getEmitters().first().getXScale().setHigh(9.0f, 10.0f);
        peSnow_2_0.getEmitters().first().getLife().setHigh(1500.0f, 2400.0f);
        peSnow_2_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_2_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        peSnow_2_0.start();

        peSnow_2_1 = new ParticleEffect();
        peSnow_2_1.load(Gdx.files.internal("pe/pe_snow_0_2"), Gdx.files.internal("pe/"));
        peSnow_2_1.getEmitters().first().setPosition(0.0f * fOrientationFactor, 512f);
        peSnow_2_1.getEmitters().first().getSpawnWidth().setHigh(692 * fOrientationFactor, 692 * fOrientationFactor);
        peSnow_2_1.getEmitters().first().getEmission().setHigh(15 * fOrientationFactor);
        peSnow_2_1.getEmitters().first().getXScale().setHigh(9.0f, 11.0f);
        peSnow_2_1.getEmitters().first().getLife().setHigh(1500.0f, 2400.0f);
        peSnow_2_1.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_2_1.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        peSnow_2_1.start();
    }

    /**
     * Sets the snow speed, reapplies wind, emission and scale, then places and advances each
     * layer. Example: "1" sets fSnowSpeed to 0.5, giving divisors 4.5 for the back layer, 3 for
     * the middle layers and 1.5 for the front layers, so nearer layers fall faster; "2" gives 3, 2
     * and 1, the fastest. Other codes keep the last fSnowSpeed.
     */
    public void setSnowLayers() {

        // Set snow speed
        switch (sSnowSpeed) {
            case "2":
                fSnowSpeed = 0f;
                break;
            case "1":
                fSnowSpeed = 0.5f;
                break;
            case "0":
                fSnowSpeed = 2f;
                break;
        }

        peSnow_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        // Integer math runs before the float factor: count 6 gives 500 * 6 = 3000, divided by 5 is
        // 600, times factor 2 is 1200. Count 0 stops emission. These values replace the emissions
        // set in createSnowLayers.
        peSnow_0.getEmitters().first().getEmission().setHigh(500 * iSnowCount / 5 * fOrientationFactor);
        peSnow_0.getEmitters().first().getXScale().setHigh(1.0f, 4.0f);

        peSnow_1_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_1_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        peSnow_1_0.getEmitters().first().getEmission().setHigh(75 * iSnowCount / 5 * fOrientationFactor);
        peSnow_1_0.getEmitters().first().getXScale().setHigh(5.0f, 6.0f);

        peSnow_1_1.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_1_1.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        peSnow_1_1.getEmitters().first().getEmission().setHigh(75 * iSnowCount / 5 * fOrientationFactor);
        peSnow_1_1.getEmitters().first().getXScale().setHigh(6.0f, 7.0f);

        peSnow_2_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_2_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        peSnow_2_0.getEmitters().first().getEmission().setHigh(15 * iSnowCount / 5 * fOrientationFactor);
        peSnow_2_0.getEmitters().first().getXScale().setHigh(9.0f, 10.0f);

        peSnow_2_1.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * fOrientationFactor, (iWindSpeed * 25 + 55) * fOrientationFactor);
        peSnow_2_1.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * fOrientationFactor, (iWindSpeed * 25 - 50) * fOrientationFactor);
        peSnow_2_1.getEmitters().first().getEmission().setHigh(15 * iSnowCount / 5 * fOrientationFactor);
        peSnow_2_1.getEmitters().first().getXScale().setHigh(9.0f, 11.0f);

        // Update spawn width and position of each snow layer
        peSnow_0.getEmitters().first().getSpawnWidth().setHigh((612 + iWindSpeed * 50) * fOrientationFactor, (612 + iWindSpeed * 15) * fOrientationFactor);
        peSnow_0.setPosition(0f - fOrientationFactor * 50f + (fGravity[0] * Math.abs(2f)) * fOrientationFactor - iWindSpeed * 45 * fOrientationFactor, 512f);
        peSnow_0.update(delta / (3 + fSnowSpeed * 3));
        // A finished effect is reset so the snow keeps falling.
        if (peSnow_0.isComplete()) {
            peSnow_0.reset();
        }

        peSnow_1_0.getEmitters().first().getSpawnWidth().setHigh((652 + iWindSpeed * 50) * fOrientationFactor, (652 + iWindSpeed * 15) * fOrientationFactor);
        peSnow_1_0.setPosition(0f - fOrientationFactor * 70f + (fGravity[0] * Math.abs(3.5f)) * fOrientationFactor - iWindSpeed * 45 * fOrientationFactor, 512f);
        peSnow_1_0.update(delta / (2 + fSnowSpeed * 2));
        if (peSnow_1_0.isComplete()) {
            peSnow_1_0.reset();
        }

        peSnow_1_1.getEmitters().first().getSpawnWidth().setHigh((652 + iWindSpeed * 50) * fOrientationFactor, (652 + iWindSpeed * 15) * fOrientationFactor);
        peSnow_1_1.setPosition(0f - fOrientationFactor * 70f + (fGravity[0] * Math.abs(5f)) * fOrientationFactor - iWindSpeed * 45 * fOrientationFactor, 512f);
        peSnow_1_1.update(delta / (2 + fSnowSpeed * 2));
        if (peSnow_1_1.isComplete()) {
            peSnow_1_1.reset();
        }

        peSnow_2_0.getEmitters().first().getSpawnWidth().setHigh((692 + iWindSpeed * 50) * fOrientationFactor, (692 + iWindSpeed * 15) * fOrientationFactor);
        peSnow_2_0.setPosition(0f - fOrientationFactor * 90f + (fGravity[0] * Math.abs(6.5f)) * fOrientationFactor - iWindSpeed * 45 * fOrientationFactor, 512f);
        // Front layers have the smallest divisor (1 + fSnowSpeed), so their flakes move fastest.
        peSnow_2_0.update(delta / (1 + fSnowSpeed));
        if (peSnow_2_0.isComplete()) {
            peSnow_2_0.reset();
        }

        peSnow_2_1.getEmitters().first().getSpawnWidth().setHigh((692 + iWindSpeed * 50) * fOrientationFactor, (692 + iWindSpeed * 15) * fOrientationFactor);
        peSnow_2_1.setPosition(0f - fOrientationFactor * 90f + (fGravity[0] * Math.abs(8f)) * fOrientationFactor - iWindSpeed * 45 * fOrientationFactor, 512f);
        peSnow_2_1.update(delta / (1 + fSnowSpeed));
        if (peSnow_2_1.isComplete()) {
            peSnow_2_1.reset();
        }
    }

    /**
     * Places 99 garland lights on 11 lines: four slanted lines on indexes 0 to 51, then seven
     * vertical lines on 52 to 98, each line taking the next block of indexes. All use shift
     * factors 0, so lights do not follow tilt. Positions depend on fOrientationFactor at call
     * time, and spriteGirlandArray[0..98] must hold sprites.
     */
    public void createGarland() {

        // Number of lights on each garland line
        int countLine_1 = 14;
        int countLine_2 = 14;
        int countLine_3 = 20;
        int countLine_4 = 4;
        int countLine_5 = 7;
        int countLine_6 = 8;
        int countLine_7 = 7;
        int countLine_8 = 7;
        int countLine_9 = 7;
        int countLine_10 = 6;
        int countLine_11 = 5;

        // Size of spheres
        float width_1 = 6.0f;
        float height_1 = 12.0f;

        float width_2 = 5.0f;
        float height_2 = 10.0f;

        float width_3 = 4.8f;
        float height_3 = 9.6f;

        float width_4 = 6.0f;
        float height_4 = 12.0f;

        float width_5 = 6.0f;
        float height_5 = 12.0f;

        float width_6 = 5.9f;
        float height_6 = 11.8f;

        float width_7 = 5.7f;
        float height_7 = 11.4f;

        float width_8 = 5.4f;
        float height_8 = 10.8f;

        float width_9 = 5.2f;
        float height_9 = 10.4f;

        float width_10 = 5.0f;
        float height_10 = 10.0f;

        float width_11 = 4.8f;
        float height_11 = 9.6f ;

        // Start index of the current line in spriteGirlandArray; it grows by each line's count.
        int indexStart = 0;

        // Diagonal lines
        for (int i = 0; i < countLine_1; i++) {
            // Lights shrink and shift slightly along the line. Example: i = 13 gives width 6 -
            // 13/15, about 5.13, X 158 + 65 - 1.625 = 221.375, and Y 358 + 88.4 - 3.25 = 443.15.
            setSprite(spriteGirlandArray[indexStart + i], width_1 - i / 15f, height_1 - i / 7.5f, 158 + i * 5 - i / 8f, 358f + 6.8f * i - i / 4f, 0f, 0f);
        }
        indexStart += countLine_1;

        for (int i = 0; i < countLine_2; i++) {
            setSprite(spriteGirlandArray[indexStart + i], width_2 - i / 30f, height_2 - i / 15f, 225f + 3.25f * i - i / 8f, 436f - i * 6.8f + i / 4f, 0f, 0f);
        }
        indexStart += countLine_2;

        for (int i = 0; i < countLine_3; i++) {
            setSprite(spriteGirlandArray[indexStart + i], width_3 + i / 15f, height_3 + i / 7.5f, 292f - i * 5f - i / 2f, 324f + 0.74f * i + i / 50f, 0f, 0f);
        }
        indexStart += countLine_3;

        for (int i = 0; i < countLine_4; i++) {
            setSprite(spriteGirlandArray[indexStart + i], width_4 - i / 5f, height_4 - i / 2.5f, 181f - i * 5f - i / 20f, 341f + i * 4f + i / 4f, 0f, 0f);
        }
        indexStart += countLine_4;

        // Vertical lines
        for (int i = 0; i < countLine_5; i++) {
            // Vertical lines keep one X and step Y down by the light height, so lights stack edge
            // to edge; 12 units for lights 12 tall.
            setSprite(spriteGirlandArray[indexStart + i], width_5, height_5, 173f, 335f - i * 12.0f, 0f, 0f);
        }
        indexStart += countLine_5;

        for (int i = 0; i < countLine_6; i++) {
            setSprite(spriteGirlandArray[indexStart + i], width_6, height_6, 188f, 325f - i * 11.8f, 0f, 0f);
        }
        indexStart += countLine_6;

        for (int i = 0; i < countLine_7; i++) {
            setSprite(spriteGirlandArray[indexStart + i], width_7, height_7, 214f, 323f - i * 11.4f, 0f, 0f);
        }
        indexStart += countLine_7;

        for (int i = 0; i < countLine_8; i++) {
            setSprite(spriteGirlandArray[indexStart + i], width_8, height_8, 238f, 320f - i * 10.8f, 0f, 0f);
        }
        indexStart += countLine_8;

        for (int i = 0; i < countLine_9; i++) {
            setSprite(spriteGirlandArray[indexStart + i], width_9, height_9, 255f, 319f - i * 10.4f, 0f, 0f);
        }
        indexStart += countLine_9;

        for (int i = 0; i < countLine_10; i++) {
            setSprite(spriteGirlandArray[indexStart + i], width_10, height_10, 274f, 316f - i * 10.0f, 0f, 0f);
        }
        indexStart += countLine_10;

        for (int i = 0; i < countLine_11; i++) {
            setSprite(spriteGirlandArray[indexStart + i], width_11, height_11, 291f, 313f - i * 9.6f, 0f, 0f);
        }

    }

    /**
     * Counts iStoper down each call. When it drops below iGarlandSpeed, it resets to 12 and does
     * one step: apply the palette and alpha, repaint every light with color 1, paint the bright
     * group with color 2, and advance iGarlandPhase. From the reset, a step needs 13 -
     * iGarlandSpeed calls; speed 6 gives 7, and 12 or more steps on every call. From the starting
     * value 10, the first step with speed 6 comes on the 5th call.
     */
    public void setGarland() {

        // Flick frames
        iStoper--;
        if (iStoper < iGarlandSpeed && iGarlandSpeed != 0) {

            // Reset
            iStoper = 12;

            // Set Garland color
            switch (sGarlandColor) {
                // Each code sets color 1 and color 2; a code outside "0" to "9" keeps the last
                // palette.
                case "0":
                    fGarlandR1 = 1f;
                    fGarlandG1 = 0.55f;
                    fGarlandB1 = 0f;
                    fGarlandR2 = 1f;
                    fGarlandG2 = 0.85f;
                    fGarlandB2 = 0f;
                    break;
                case "1":
                    fGarlandR1 = 1f;
                    fGarlandG1 = 0.9f;
                    fGarlandB1 = 0.45f;
                    fGarlandR2 = 1f;
                    fGarlandG2 = 0.95f;
                    fGarlandB2 = 0.85f;
                    break;
                case "2":
                    fGarlandR1 = 0.5f;
                    fGarlandG1 = 0.6f;
                    fGarlandB1 = 1f;
                    fGarlandR2 = 0.65f;
                    fGarlandG2 = 0.75f;
                    fGarlandB2 = 1f;
                    break;
                case "3":
                    fGarlandR1 = 0.0f;
                    fGarlandG1 = 0.35f;
                    fGarlandB1 = 1f;
                    fGarlandR2 = 1f;
                    fGarlandG2 = 1f;
                    fGarlandB2 = 0.35f;
                    break;
                case "4":
                    fGarlandR1 = 0.4f;
                    fGarlandG1 = 0.6f;
                    fGarlandB1 = 1f;
                    fGarlandR2 = 0.65f;
                    fGarlandG2 = 0.35f;
                    fGarlandB2 = 1f;
                    break;
                case "5":
                    fGarlandR1 = 1f;
                    fGarlandG1 = 0.4f;
                    fGarlandB1 = 0.4f;
                    fGarlandR2 = 1f;
                    fGarlandG2 = 0.7f;
                    fGarlandB2 = 0.4f;
                    break;
                case "6":
                    fGarlandR1 = 0.5f;
                    fGarlandG1 = 1f;
                    fGarlandB1 = 0.5f;
                    fGarlandR2 = 0.8f;
                    fGarlandG2 = 1f;
                    fGarlandB2 = 0.8f;
                    break;
                case "7":
                    fGarlandR1 = 1f;
                    fGarlandG1 = 0.4f;
                    fGarlandB1 = 1f;
                    fGarlandR2 = 1f;
                    fGarlandG2 = 0.75f;
                    fGarlandB2 = 0.95f;
                    break;
                case "8":
                    fGarlandR1 = 0.0f;
                    fGarlandG1 = 0.65f;
                    fGarlandB1 = 1f;
                    fGarlandR2 = 0.8f;
                    fGarlandG2 = 0.85f;
                    fGarlandB2 = 1f;
                    break;
                case "9":
                    fGarlandR1 = 1f;
                    fGarlandG1 = 0.5f;
                    fGarlandB1 = 0.1f;
                    fGarlandR2 = 1f;
                    fGarlandG2 = 0.85f;
                    fGarlandB2 = 0.6f;
                    break;
            }

            // Set Garland brightness
            switch (sGarlandBrightness) {
                // Codes "0" to "3" give alpha 0, 0.6, 0.8 and 1; other codes keep the last alpha.
                case "0":
                    fGarlandA = 0.0f;
                    break;
                case "1":
                    fGarlandA = 0.6f;
                    break;
                case "2":
                    fGarlandA = 0.8f;
                    break;
                case "3":
                    fGarlandA = 1f;
                    break;
            }

            // Every light is first painted with color 1, then one group in each cycle gets color
            // 2. iGarlandPhase advances by one per step, so the bright group appears to travel
            // along the lights. It is static and shared by every type, and it wraps at the cycle
            // length of the current type.
            switch (sGarlandType) {
                // Type 0 lights every second light: 50 lights at phase, phase + 2, and so on. With
                // phase 1 the last is index 99. The phase alternates 0 and 1, so the lit half
                // swaps on each step.
                case "0":
                    // Offset between pairs size 2
                    int cycle = 2;
                    // Set all Garland color
                    for (int i = 0; i < 99; i++) {
                        spriteGirlandArray[i].setColor(fGarlandR1, fGarlandG1, fGarlandB1, fGarlandA);
                    }
                    // Set light drops sprites
                    for (int i = 0; i < 50; i++)
                        spriteGirlandArray[iGarlandPhase + i * cycle].setColor(fGarlandR2, fGarlandG2, fGarlandB2, fGarlandA);

                    // A phase left from a type with a longer cycle can exceed this cycle for one
                    // step. Type 2 phase 5 here reaches index 103, still inside the array, and the
                    // increment then wraps it to 0.
                    if (++iGarlandPhase >= cycle) {
                        iGarlandPhase = 0;
                    }
                    break;

                // Type 1 lights pairs spaced 4 apart, 25 pairs in all. Phase 3 gives a highest
                // index of 3 + 96 + 1 = 100, so the pair moves one light per step.
                case "1":
                    // Offset between 2 pairs size 4
                    cycle = 4;
                    // Set all Garland color
                    for (int i = 0; i < 99; i++) {
                        spriteGirlandArray[i].setColor(fGarlandR1, fGarlandG1, fGarlandB1, fGarlandA);
                    }
                    // Set light drops sprites
                    for (int i = 0; i < 25; i++) {
                        spriteGirlandArray[iGarlandPhase + i * cycle].setColor(fGarlandR2, fGarlandG2, fGarlandB2, fGarlandA);
                        spriteGirlandArray[iGarlandPhase + i * cycle + 1].setColor(fGarlandR2, fGarlandG2, fGarlandB2, fGarlandA);
                    }

                    if (++iGarlandPhase >= cycle) {
                        iGarlandPhase = 0;
                    }
                    break;
                // Type 2 lights groups of three spaced 6 apart, 17 groups in all. Phase 5 gives a
                // highest index of 5 + 96 + 2 = 103.
                case "2":
                    // Offset between 3 pairs size 6
                    cycle = 6;
                    // Set all Garland color
                    for (int i = 0; i < 99; i++) {
                        spriteGirlandArray[i].setColor(fGarlandR1, fGarlandG1, fGarlandB1, fGarlandA);
                    }
                    // Set light drops sprites
                    for (int i = 0; i < 17; i++) {
                        spriteGirlandArray[iGarlandPhase + i * cycle].setColor(fGarlandR2, fGarlandG2, fGarlandB2, fGarlandA);
                        spriteGirlandArray[iGarlandPhase + i * cycle + 1].setColor(fGarlandR2, fGarlandG2, fGarlandB2, fGarlandA);
                        spriteGirlandArray[iGarlandPhase + i * cycle + 2].setColor(fGarlandR2, fGarlandG2, fGarlandB2, fGarlandA);
                    }

                    if (++iGarlandPhase >= cycle) {
                        iGarlandPhase = 0;
                    }
                    break;
            }
        }
    }

    /**
     * Moves the bird 0.5 per call between X -200 and 712 at a fixed Y of 415, about 1824 calls per
     * leg. Size is computed from X before the += in the same argument list takes effect, so it
     * uses the old X. Width is 14 - X/100, about 16 at the left end and 6.9 at the right. The
     * sprite is rebuilt each call, so flips do not build up.
     */
    public void setBird() {
        if (bBird) {
            // Pos BIRD
            sBird = new Sprite((TextureRegion) animBird.getKeyFrame(Renderer.elapsedTime, true));
            if (bBirdNeedReverse == false) {
                setSprite(sBird, 14 - fBirdX_0 / 100f, 18 - fBirdX_0 / 100f, fBirdX_0 += -0.50f, 332f + 83f, 0f, 0f);
                sBird.flip(false, false);
                if (fBirdX_0 <= -200) {
                    bBirdNeedReverse = true;
                }
            }
            // Not an else: on the call that sets the reverse flag, this block also runs, and the
            // bird moves back in the same call.
            if (bBirdNeedReverse == true) {
                setSprite(sBird, 14 - fBirdX_0 / 100f, 18 - fBirdX_0 / 100f, fBirdX_0 += 0.50f, 332f + 83f, 0f, 0f);
                sBird.flip(true, false);

                if (fBirdX_0 >= 712) {
                    bBirdNeedReverse = false;
                }
            }
        }
    }

    /**
     * Moves the rabbit 0.5 per call between X -200 and 712, changing Y by 0.135 per step: up while
     * going left, down while going right. From the start at (0, 256), Y settles into a range of
     * about 63.8 to 310. Size grows with X: width 14 at the left end, about 32.2 at the right. The
     * rabbit is flipped while moving left.
     */
    public void setRabbit() {
        if (bRabbit) {
            // Pos Rabbit
            sRabbit = new Sprite((TextureRegion) animRabbit.getKeyFrame(Renderer.elapsedTime, true));
            if (bRabbitNeedReverse == false) {
                setSprite(sRabbit, 18 + fRabbitX_0 / 50f, 24 + fRabbitX_0 / 50f, fRabbitX_0 += -0.5f, fRabbitY_0 += 0.135f, 0f, 0f);
                sRabbit.flip(true, false);
                if (fRabbitX_0 <= -200) {
                    bRabbitNeedReverse = true;
                }
            }
            if (bRabbitNeedReverse == true) {
                setSprite(sRabbit, 18 + fRabbitX_0 / 50f, 24 + fRabbitX_0 / 50f, fRabbitX_0 += 0.5f, fRabbitY_0 -= 0.135f, 0f, 0f);
                sRabbit.flip(false, false);
                if (fRabbitX_0 >= 712) {
                    bRabbitNeedReverse = false;
                }
            }
        }
    }

    /**
     * Runs a four-state loop. States 0 and 1 move right by 0.25 per call, first rising then
     * falling by 0.11 per call. States 2 and 3 repeat that path to the left with the sprite
     * flipped. Each state lasts 2048 calls, so Y peaks near 294 + 225.3 = 519.3 at X 256 and
     * returns to 294 at both ends. factorX 1 lets tilt shift Santa by up to 10 units.
     */
    public void setSantaClaus() {
        if (bSanta) {
            // Set Santa animation
            sSanta = new Sprite((TextureRegion) animSanta.getKeyFrame(Renderer.elapsedTime, true));
            if (iSantaState == 0) {
                sSanta.flip(false, false);
                setSprite(sSanta, 54, 36, fSantaX_0 += 0.25, fSantaY_0 += 0.11, 1f, 0f);
                if (fSantaX_0 >= 256) {
                    iSantaState = 1;
                }
            }

            // The states are checked one after another rather than as else branches, so a state
            // change takes effect in the same call.
            if (iSantaState == 1) {
                sSanta.flip(false, false);
                setSprite(sSanta, 54, 36, fSantaX_0 += 0.25, fSantaY_0 -= 0.11, 1f, 0f);
                if (fSantaX_0 >= 768) {
                    iSantaState = 2;
                }
            }

            if (iSantaState == 2) {
                sSanta.flip(true, false);
                setSprite(sSanta, 54, 36, fSantaX_0 -= 0.25, fSantaY_0 += 0.11, 1f, 0f);
                if (fSantaX_0 <= 256) {
                    iSantaState = 3;
                }
            }
            if (iSantaState == 3) {
                sSanta.flip(true, false);
                setSprite(sSanta, 54, 36, fSantaX_0 -= 0.25, fSantaY_0 -= 0.11, 1f, 0f);
                if (fSantaX_0 <= -256) {
                    iSantaState = 0;
                }
            }
        }
    }

    /**
     * Moves each cloud right at its own speed, 0.15 to 0.20 per call. A cloud wraps once its X
     * reaches 512. Multiplying both sides by fOrientationFactor does not change the test when the
     * factor is positive. Only sCloud_0 is checked for null, since caseLoad sets the five clouds
     * together.
     */
    public void setClouds() {
        if (bCloud) {
            if (sCloud_0 != null) {
                setSprite(sCloud_0, 170f, 210f, -170f + (fCloudX_0 += 0.15f), 300f, 1f, 0f);
                setSprite(sCloud_1, 170f, 115f, 0f + (fCloudX_1 += 0.16f), 365f, 1f, 0f);
                setSprite(sCloud_2, 170f, 180f, 100f + (fCloudX_2 += 0.17f), 360f, 1f, 0f);
                setSprite(sCloud_3, 170f, 185f, 230f + (fCloudX_3 += 0.18f), 320f, 1f, 0f);
                setSprite(sCloud_4, 140f, 230f, 350f + (fCloudX_4 += 0.20f), 280f, 1f, 0f);

                // Return back and infinitely applies to
                if ((fCloudX_0 + -170f) * fOrientationFactor >= 512f * fOrientationFactor)
                    fCloudX_0 = 0f;
                // Each reset puts the cloud's right edge at scene X 0. Example: cloud 1 resets to
                // -170 with width 170, and cloud 4 to 350 - 490 = -140 with width 140, so clouds
                // re-enter from just off the left side.
                if ((fCloudX_1 + 0f) * fOrientationFactor >= 512f * fOrientationFactor)
                    fCloudX_1 = -170f;
                if ((fCloudX_2 + 100f) * fOrientationFactor >= 512f * fOrientationFactor)
                    fCloudX_2 = -270f;
                if ((fCloudX_3 + 230f) * fOrientationFactor >= 512f * fOrientationFactor)
                    fCloudX_3 = -400f;
                if ((fCloudX_4 + 350f) * fOrientationFactor >= 512f * fOrientationFactor)
                    fCloudX_4 = -490f;
            }
        }
    }

    /**
     * Places the three light masks with factors 0, so they stay fixed over the house, window and
     * yard; the mask sprites must be assigned first.
     */
    public void setGlareOfLight() {
        // Set brightness mask sprites
        setSprite(sMaskHouse, 157, 87, 90f, 276f, 0f, 0f);
        setSprite(sMaskWindow, 11f, 34f, 210f, 374f, 0f, 0f);
        setSprite(sMaskYard, 301f, 137f, 0f, 136f, 0f, 0f);
    }

    /**
     * Draws fresh random alphas each call but applies them only every 4th call for the fire, every
     * 5th for the window and every 6th for the house and yard. Because the periods differ, the
     * masks flicker out of step, lining up only every 60 calls. The maximum alphas are 0.18, 0.24
     * and 0.14.
     */
    public void setBright() {

        // Set alpha frames
        fAlphaWindow = (float) (Math.random() * 0.24);
        fAlphaFire = (float) (Math.random() * 0.18);
        fAlphaHouseYard = (float) (Math.random() * 0.14);

        iBrightFire++;
        iBrightWindow++;
        iBrightHouseYard++;

        if (iBrightFire == 4) {
            sMaskFire.setAlpha(fAlphaFire);
            iBrightFire = 0;
        }
        if (iBrightHouseYard == 6){
            sMaskHouse.setAlpha(fAlphaHouseYard);
            sMaskYard.setAlpha(fAlphaHouseYard);
            iBrightHouseYard = 0;
        }
        if (iBrightWindow == 5) {
            sMaskWindow.setAlpha(fAlphaWindow);
            iBrightWindow = 0;
        }
    }

    // Custom screen scrolling by panning horizontally
    public void setCustomScrolling() {

        // 0-slow 1-middle 2-fast scroll speed
        switch (sScrollSpeed) {
            // Scroll step and shift per speed code, scaled by fOrientationFactor. Example: factor
            // 2 gives steps of 8, 16 or 32 units per call. Other codes keep the previous values.
            case "0":
                fXScrollSpeed = 4f * fOrientationFactor;
                fShiftScroll = 64f * fOrientationFactor;
                break;
            case "1":
                fXScrollSpeed = 8f * fOrientationFactor;
                fShiftScroll = 128f * fOrientationFactor;
                break;
            case "2":
                fXScrollSpeed = 16f * fOrientationFactor;
                fShiftScroll = 256f * fOrientationFactor;
                break;
        }

        // Pan limit
        float panLimit = 10.0f;
        if (fPanX > panLimit) {
            fPanX = panLimit;
        } else if (fPanX < (-panLimit)) {
            fPanX = -panLimit;
        }

        // Check if screen lock mode
        if (!bPanStopX) {
            fXnew -= fOrientationFactor * fPanX;
        }

        // Clamp camera target position
        if (fXnew >= 542f * fOrientationFactor - 128f * fOrientationFactor) {
            fXnew = 542f * fOrientationFactor - 128f * fOrientationFactor;
        }

        if (fXnew <= 0 + 98f * fOrientationFactor) {
            fXnew = 0 + 98f * fOrientationFactor;
        }

        // Left scrolling
        if (fX < fXnew) {
            fX += fXScrollSpeed;

            // Check position pixels
            if (fX >= fXnew) {
                fX = fXnew;
            }

            // Right scrolling
        } else if (fX > fXnew) {
            fX -= fXScrollSpeed;

            // Check position pixels
            if (fX <= fXnew) {
                fX = fXnew;
            }
        } else {

            // Re-calculate end position
            if (fX == fXnew) {
                fXold = fXnew;
            }
        }


        // Shift camera by gravity
        Renderer.camera.position.set(fX - fGravity[0] * Math.abs(fCameraShift) * fOrientationFactor, 256f, 256f);
        Renderer.camera.lookAt(fX - fGravity[0] * Math.abs(fCameraShift) * fOrientationFactor, 256f, 256f);
    }

    // Rotate camera function
    public void setRotateCamera(float z, float y) {

        // Set mode
        if (sSetView.equals("0")) {
            // Turns the camera by degrees proportional to the filtered gravity. z scales the turn
            // about the Y axis and y the turn about the X axis. Any sSetView other than "0"
            // reverses both directions. Example: gravity 5 with z 0.5 turns 2.5 degrees. Turns add
            // to the camera's current direction.
            Renderer.camera.rotate(Vector3.Y, fGravity[0] * z);
            Renderer.camera.rotate(Vector3.X, -fGravity[1] * y);
        } else {
            Renderer.camera.rotate(Vector3.Y, -fGravity[0] * z);
            Renderer.camera.rotate(Vector3.X, fGravity[1] * y);
        }

    }

    /**
     * Static, so it can run without an instance. It disposes the nine textures this class holds
     * directly, each of which must be non-null. The sky texture belongs to
     * GraphicLoader.assetManager and is not released here.
     */
    public static void dispose() {
        tFire.dispose();
        tSanta.dispose();
        tBird.dispose();
        tRabbit.dispose();
        tAxe.dispose();
        tTreePart.dispose();
        tCtree.dispose();
        tCtreeShadow.dispose();
        tSnowmanShadow.dispose();
    }
}
