/*
 * Loads a silent clip and five songs as LibGDX Music objects and steps through them on request.
 * load must run before play, PlaySilence or dispose, since they use the fields it fills. play maps
 * the static index iNextSong to a song: calling it while that song plays stops it and advances the
 * index with wraparound, and the next call starts the new song. bMusicOn switches play off
 * entirely.
 */
package com.obvario.winterholiday.free.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class MusicLoader {

	//================================================================================================================
	// M U S I C 
	//================================================================================================================
	public static Music 		mPlay;
	public static Music			mSilence;

	public static Music 		Shchedryk;
	public static Music 		JingleBells2;
	public static Music 		DeckTheHalls;
	public static Music 		WeWishYou;
	public static Music 		LetItSnow;

	/**
	 * Index of the song play handles next; valid values are 0 to iSongsCount - 1.
	 */
	public static int 			iNextSong = 0;
	public static int	 		iSongsCount = 5;
	
	public static boolean		bMusicOn  = true;
	public static boolean 		bMusicPlayed = false;
	
	public static void load() {
		mSilence		= Gdx.audio.newMusic (Gdx.files.internal ("mfx/silence.mp3"));
		
		Shchedryk 		= Gdx.audio.newMusic (Gdx.files.internal ("mfx/Shchedryk(Carol of the Bells).ogg")); 
		JingleBells2 	= Gdx.audio.newMusic (Gdx.files.internal ("mfx/Jingle Bells 2.ogg"));
		DeckTheHalls 	= Gdx.audio.newMusic (Gdx.files.internal ("mfx/Deck the halls.ogg"));
		WeWishYou		= Gdx.audio.newMusic (Gdx.files.internal ("mfx/We wish you a Merry Christmas.ogg"));
		LetItSnow		= Gdx.audio.newMusic (Gdx.files.internal ("mfx/Let it snow.ogg")); 
		
		mPlay 		= WeWishYou;
	}
	
	// Starts the current song, or stops it if playing and moves on to the next one
	public static void play() {
		if (bMusicOn) {
			if (iNextSong >= iSongsCount) iNextSong = 0; // Renderer may have moved it past the last song
			// This order fixes the playlist: 0 WeWishYou, 1 JingleBells2, 2 LetItSnow, 3
			// Shchedryk, 4 DeckTheHalls; an index outside 0 to 4 leaves mPlay unchanged.
			switch (iNextSong) {
			case 0:
				mPlay = WeWishYou;
				break;
			case 1:
				mPlay = JingleBells2;
				break;
			case 2:
				mPlay = LetItSnow;
				break;
			case 3:
				mPlay = Shchedryk;
				break;
			case 4:
				mPlay = DeckTheHalls;
				break;
			}
			if (mPlay.isPlaying()) {
				mPlay.pause();
				mPlay.stop();
				// Example: stopping song 4 makes the index 5, which the check below wraps to 0, so
				// the next call starts WeWishYou.
				iNextSong ++; 
			} else {
				mPlay.play();
			}
			if (iNextSong >= iSongsCount) iNextSong = 0;
		}
	}
	
	/**
	 * Disposing and recreating the clip before playing means each call starts a freshly loaded
	 * silence track rather than resuming the old instance.
	 */
	public static void PlaySilence() {
		mSilence.dispose();
		mSilence 	= Gdx.audio.newMusic (Gdx.files.internal ("mfx/silence.mp3"));
		mSilence.play();
	}

	public static void dispose() {
		// Every loaded song is released; mPlay is always one of them.
		Shchedryk.dispose();
		JingleBells2.dispose();
		DeckTheHalls.dispose();
		WeWishYou.dispose();
		LetItSnow.dispose();
		mSilence.dispose();
	}

}
