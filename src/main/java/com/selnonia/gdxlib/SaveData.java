/*
 * Persists game progress and settings in a libGDX Preferences store named "setting", behind one
 * lazily created instance. Each setter writes one key and flushes at once, while getters fall back
 * to the Preferences defaults (0 or false) for keys never written. initDefaults uses a first-run
 * flag to seed a fresh store. syncPlayerEnabled pushes the stored sound switch into
 * GameApplication.soundManager, which must already exist.
 */
package com.selnonia.gdxlib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SaveData {

	private static SaveData instance;

	private static final String KEY_FIRST_RUN = "FirstRun";
	private static final String KEY_PLAYER_ENABLED = "PlayerEnabled";
	private static final String KEY_BEST_SCORE = "BestScore";
	private static final String KEY_LAST_SCORE = "LastScore";
	private static final String KEY_DIAMOND_AMOUNT = "DiamondAmount";
	private static final String KEY_LEVEL = "Level";
	private static final String KEY_SCORE = "Score";
	private static final String KEY_STAR_GRID = "StarGrid";
	private static final String KEY_STAR_GRID_ALIVE = "StarGridAlive";

	private String prefsName = "setting";
	private Preferences preferences;

	/**
	 * Needs Gdx.app, so getInstance must not be called before the libGDX backend has started.
	 */
	private SaveData() {
		preferences = Gdx.app.getPreferences(prefsName);
	}

	public synchronized static SaveData getInstance() {
		if (instance == null) {
			instance = new SaveData();
		}
		return instance;
	}

	public long getBestScore() {
		return preferences.getLong(KEY_BEST_SCORE);
	}

	public long getDiamondAmount() {
		return preferences.getLong(KEY_DIAMOND_AMOUNT);
	}

	public long getLastScore() {
		return preferences.getLong(KEY_LAST_SCORE);
	}

	public int getLevel () {
		return preferences.getInteger(KEY_LEVEL);
	}

	public long getScore() {
		return preferences.getLong(KEY_SCORE);
	}

	public String getStarGrid() {
		return preferences.getString(KEY_STAR_GRID);

	}

	public void syncPlayerEnabled(){
		if(isPlayerEnabled()){
			GameApplication.soundManager.setEnabled(true);
		} else{
			GameApplication.soundManager.setEnabled(false);
		}
	}

	/**
	 * Reads the flag (false when absent), then stores true. Only the first call on a fresh store
	 * returns true; any later call, even in the same launch, returns false.
	 */
	public boolean checkFirstRun () {
		boolean firstRun = preferences.getBoolean(KEY_FIRST_RUN);
		preferences.putBoolean(KEY_FIRST_RUN, true);
		preferences.flush();
		return !firstRun;
	}

	public boolean isPlayerEnabled () {
		return preferences.getBoolean(KEY_PLAYER_ENABLED);
	}

	public void setBestScore(long score) {
		preferences.putLong(KEY_BEST_SCORE, score);
		preferences.flush();

	}

	public void setLastScore(long score) {
		preferences.putLong(KEY_LAST_SCORE, score);
		preferences.flush();

	}

	public void setLevel(int level){
		preferences.putInteger(KEY_LEVEL,level);
		preferences.flush();

	}

	public void setScore(long score) {
		preferences.putLong(KEY_SCORE, score);
		preferences.flush();

	}

	public void setStarGrid(String starGrid) {
		preferences.putString(KEY_STAR_GRID, starGrid);
		preferences.flush();

	}



	public void setDiamondAmount(long diamondAmount) {
		preferences.putLong(KEY_DIAMOND_AMOUNT, diamondAmount);
		preferences.flush();

	}

	public void setPlayerEnabled (boolean playerEnabled) {

		preferences.putBoolean(KEY_PLAYER_ENABLED, playerEnabled);
		preferences.flush();
	}

	public void setStarGridAlive(boolean isStarGridAlive) {
		preferences.putBoolean(KEY_STAR_GRID_ALIVE, isStarGridAlive);
		preferences.flush();

	}

	/**
	 * On a fresh store this sets 20 diamonds and turns the player switch on; otherwise
	 * isPlayerEnabled would read false. Calling checkFirstRun anywhere before this would skip
	 * these defaults.
	 */
	public void initDefaults(){
		if(checkFirstRun()){
			setDiamondAmount(20);
			setPlayerEnabled(true);
		}
	}


	public boolean isStarGridAlive() {
		return preferences.getBoolean(KEY_STAR_GRID_ALIVE);
	}


}
