/*
 * Loads every graphic through one LibGDX AssetManager and publishes the results as static fields
 * on Executor. load() must run first: it queues one atlas and nine textures, blocks until all are
 * in memory, then fills textures before sprites. The manager and atlas live in static fields
 * shared by these methods, so calling createTextures or createSprites before load would
 * dereference null fields. dispose releases everything through the manager.
 */
package com.obvario.winterholiday.free.loaders;

import com.obvario.winterholiday.free.workers.Executor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GraphicLoader {

	//================================================================================================================
	// A S S E T    M A N A G E R  
	//================================================================================================================
	public static AssetManager 		assetManager; 

	//================================================================================================================
	// T E X T U R E   A T L A S  
	//================================================================================================================
	public static TextureAtlas 		textureAtlas; 

	public static void load() {
		assetManager = new AssetManager();

		// Queuing only records the path and type; nothing is read from disk until finishLoading
		// runs below.
		assetManager.load("gfx/whpack.atlas", TextureAtlas.class);
		
		assetManager.load ("gfx/fire_1_1024_320_16_5.png", Texture.class);
		assetManager.load ("gfx/santa_2_0_663_261.png", Texture.class);
		assetManager.load ("gfx/bird_0_368_200.png", Texture.class);
		assetManager.load ("gfx/rabbit_0_3.png", Texture.class);
		assetManager.load ("gfx/axe_0_0.png", Texture.class);
		assetManager.load ("gfx/tree_part_0_0.png", Texture.class);
		assetManager.load ("gfx/ctree.png", Texture.class);
		assetManager.load ("gfx/shadow_ctree_2.png", Texture.class);
		assetManager.load ("gfx/shadow_snowman_2.png", Texture.class);
		
		// Blocks the calling thread until every queued asset is loaded, so the get calls that
		// follow return loaded objects instead of throwing for a path that is not yet loaded.
		assetManager.finishLoading();

		// The type comes from the assigned field, and the path must match the queued one character
		// for character.
		textureAtlas 		= assetManager.get ("gfx/whpack.atlas");

		// textures first: some sprites are built from them
		createTextures();
		createSprites();
	}

	public static void createSprites() {
		// Each region name must match an entry inside whpack.atlas; findRegion looks it up by
		// name.
		Executor.sBackground	= new Sprite (textureAtlas.findRegion("background_1_1366"));
		Executor.sSnowMan		= new Sprite (textureAtlas.findRegion("snowman_2_0_180"));
		Executor.sMaskHouse		= new Sprite (textureAtlas.findRegion("mask_hause_1_0_419"));
		Executor.sMaskWindow	= new Sprite (textureAtlas.findRegion("mask_window_1_0_29"));
		Executor.sMaskYard		= new Sprite (textureAtlas.findRegion("mask_yard_1_0_805"));
		Executor.sMaskFire		= new Sprite (textureAtlas.findRegion("mask_fire_1_0_126"));
		
		// These sprites share the texture objects stored by createTextures rather than copying
		// them, so any filter set there applies when they are drawn.
		Executor.sAxe			= new Sprite (Executor.tAxe);
		Executor.sTreePart		= new Sprite (Executor.tTreePart);
		Executor.sCtree			= new Sprite (Executor.tCtree);
		Executor.sCtreeShadow	= new Sprite (Executor.tCtreeShadow);
		Executor.sSnowManShadow	= new Sprite (Executor.tSnowmanShadow);
		
		// Fills indices 0 to 119 with separate Sprite objects over the same atlas region, so each
		// can carry its own position and color; the Executor array needs at least 120 slots or
		// this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 120; i ++) {
			Executor.spriteGirlandArray [i] 	= new Sprite (textureAtlas.findRegion ("girlanda_3_0_64"));
		}
	}
	
	public static void createTextures() {
		// Linear filtering for both shrinking and enlarging smooths the texture whenever it is
		// drawn at a size other than its pixel size.
		Executor.tFire = assetManager.get ("gfx/fire_1_1024_320_16_5.png");
		Executor.tFire.setFilter (Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Executor.tSanta = assetManager.get ("gfx/santa_2_0_663_261.png");
		Executor.tSanta.setFilter (Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Executor.tBird = assetManager.get ("gfx/bird_0_368_200.png");
		Executor.tBird.setFilter (Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Executor.tRabbit = assetManager.get ("gfx/rabbit_0_3.png");
		Executor.tRabbit.setFilter (Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Executor.tAxe = assetManager.get ("gfx/axe_0_0.png");
		Executor.tAxe.setFilter (Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Executor.tTreePart = assetManager.get ("gfx/tree_part_0_0.png");
		Executor.tTreePart.setFilter (Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Executor.tCtree = assetManager.get ("gfx/ctree.png");
		Executor.tCtree.setFilter (Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// No setFilter call follows for these two shadow textures, so they keep the texture's
		// default filtering.
		Executor.tCtreeShadow 	= assetManager.get ("gfx/shadow_ctree_2.png");
		Executor.tSnowmanShadow = assetManager.get ("gfx/shadow_snowman_2.png");
	}

	public static void dispose() {
		// The atlas was obtained from the asset manager, which disposes it with the rest.
		assetManager.dispose();
	}

}
