/*
 * Plays looping background music and one-shot sounds, all gated by one enabled switch that
 * SaveData.syncPlayerEnabled sets. Only one Music is tracked at a time; switching tracks stops the
 * previous one and drops the reference without disposing it. Turning the switch off blocks new
 * playback but does not stop music that is already playing.
 */
package com.selnonia.gdxlib;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class SoundManager implements Disposable {

	private float soundVolume = 1f; // sound volume
	private float musicVolume = 1f; // music volume
	private boolean enabled = true; 
	private Music music; // current playing music

	private SoundManager () {

	}


	public static SoundManager create () {
		return new SoundManager();
	}

	public boolean isEnabled () {
		return this.enabled;
	}

	public void playMusic (Music music) {
		if (enabled && GameApplication.isNotNull(music)) {

			// Passing the current track again never restarts it; play() is called only when it is
			// not playing.
			if (this.music == music) {
				if (!this.music.isPlaying()) {
					this.music.play();
				}
			} else {
				stopMusic();

				this.music = music;

				this.music.setLooping(true); // always set music to loop
				this.music.setVolume(musicVolume);
				this.music.play();
			}
		}
	}

	public void playSound (Sound sound) {
		if (enabled) {
			sound.play(soundVolume);
		}
	}

	@Override
	public void dispose () {
		if (GameApplication.isNotNull(music)) {
			music.stop();
			music = null;
		}
	}

	public void setEnabled (boolean enabled) {
		this.enabled = enabled;
	}

	public void setMusicVolume (float volume) {
		this.musicVolume = volume;
		if (GameApplication.isNotNull(music)) {
			music.setVolume(volume);
		}
	}

	/**
	 * Affects only later playSound calls, whereas the music volume is applied to the current track
	 * at once.
	 */
	public void setSoundVolume (float volume) {
		this.soundVolume = volume;
	}

	public void stopMusic () {
		if (GameApplication.isNotNull(music)) {
			music.stop();
			music = null;
		}
	}


	public void pause(){
		if (GameApplication.isNotNull(music)) {
			music.pause();
		}
	}

	public void resume(){
		if (GameApplication.isNotNull(music)) {
			if(!music.isPlaying())music.play();
		}
	}


}
