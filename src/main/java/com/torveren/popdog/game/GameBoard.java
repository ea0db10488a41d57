/*
 * Hosts the game grid: a 480×480 scene2d group of SkinTheme cells driven by a Board logic object,
 * with pooled particle effects drawn over the cells. The constructor builds the Board with a
 * BoardCallback first, then creates and registers every cell, then loads the effect factory. Each
 * frame, act forwards time to Board.tick. Touches on cells go through one shared listener that,
 * based on the prop menu mode, asks the Board to pop or blast, or opens the prop panel. The Board
 * reports results back through BoardCallback, which updates the static GameScreen scene and props,
 * plays sounds and spawns effects; save and load pass the grid string through
 * GameApplication.saveData.
 */
package com.torveren.popdog.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selnonia.gdxlib.GameApplication;
import com.torveren.corelib.BasePopActor;
import com.torveren.corelib.Board;
import com.torveren.corelib.BoardListener;
import com.torveren.corelib.GridConstants;
import com.torveren.popdog.game.prop.PropMenu;
import com.torveren.popdog.game.prop.PropPanel;
import game.assets.AssetLoader;
import app.effects.EffectFactory;

/**
 * Game board container.
 */
public class GameBoard extends Group {
	/**
	 * One panel instance is reused; each colour-mode touch lays it out at the touched cell and
	 * adds it again.
	 */
	private PropPanel propPanel = new PropPanel();
	/**
	 * Shared by every cell, so it finds the touched cell through getListenerActor rather than
	 * holding a reference.
	 */
	private CellClickListener cellListener = new CellClickListener();
	/**
	 * Ordered array with an initial capacity of 4. SnapshotArray allows draw to remove finished
	 * effects while it is still looping over them.
	 */
	private SnapshotArray<PooledEffect> effects = new SnapshotArray<PooledEffect>(true, 4, PooledEffect.class);

	private EffectFactory effectFactory = null;

	private Board gameLogic = null;

	public GameBoard() {
		// Must run before initCells, which calls gameLogic.setTile; with a null board that call
		// would throw NullPointerException.
		initGame();
		initCells();
		initEffects();

		// 480 is ten of the 48-pixel cell steps used in spawnEffect.
		setBounds(0, 0, 480, 480);
	}

	private void initEffects() {
		effectFactory = new EffectFactory();
		effectFactory.loadEffects();
	}

	private void initGame() {
		gameLogic = new Board(new BoardCallback());
	}

	private void initCells() {
		for (int y = 0; y < GridConstants.GRID_ROWS; y++) {
			for (int x = 0; x < GridConstants.GRID_COLUMNS; x++) {
				SkinTheme cell = new SkinTheme();
				cell.addListener(cellListener);
				addActor(cell);
				// Tiles are indexed row by row; if GRID_COLUMNS were 10, the cell at x=3, y=2
				// would get index 2*10+3 = 23.
				gameLogic.setTile(y * GridConstants.GRID_COLUMNS + x, cell);// setup cell
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Children act first so cell actions for this frame are applied before the board logic
		// advances.
		gameLogic.tick(delta);
	}

	public void startRound() {
		gameLogic.fillBoard();
	}

	public void stopRound() {
		gameLogic.clearAll();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// begin() returns a snapshot, and e is read once, so removeValue inside the loop does not
		// shift the entries still to be visited.
		PooledEffect[] objects = effects.begin();
		int e = effects.size;
		for (int i = 0; i < e; i++) {
			PooledEffect effect = objects[i];
			// Passing the frame delta makes draw both advance and render the effect.
			effect.draw(batch, Gdx.graphics.getDeltaTime());
			if (effect.isComplete()) {
				effects.removeValue(effect, true);
				// free() hands the effect back to its pool; once freed it must not be drawn again,
				// which is why it is removed first.
				effect.free();
			}
		}
		effects.end();
	}

	public void clearMarks() {
		gameLogic.clearMarks();
	}

	public void loadSavedGame() {
		String layout = GameApplication.saveData.getStarGrid();
		gameLogic.loadLayout(layout);
	}

	public void checkGameOver() {
		gameLogic.checkGameOver();
	}

	public void reshuffle() {
		gameLogic.reshuffle();
	}

	public void saveGame() {
		String serial = gameLogic.serialize();

		GameApplication.saveData.setStarGrid(serial);
		// The alive flag records whether the board was still in play when the grid string was
		// saved.
		if (gameLogic.isReady()) {
			GameApplication.saveData.setStarGridAlive(true);
		} else {
			GameApplication.saveData.setStarGridAlive(false);
		}
	}

	public void spawnEffect(SkinTheme tile) {
		PooledEffect effect = effectFactory.obtainStarEffect(tile);
		// Centres the effect in its 48-pixel cell: gridX 2, gridY 5 gives (2*48+24, 5*48+24) =
		// (120, 264).
		effect.setPosition(tile.getGridX() * 48 + 24, tile.getGridY() * 48 + 24);
		effects.add(effect);
	}

	public boolean isRunning() {
		return gameLogic.isReady();
	}

	public void reset() {
		gameLogic.clearBoard();
	}

	private class CellClickListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if (event.getListenerActor().isVisible()) {
				// Touches are ignored while the board still has animations running.
				if (gameLogic.getPendingAnimations() == 0) {
					// No prop pops a group, the bomb blasts an area and the paint opens the prop
					// panel; any other mode does nothing.
					if (GameScreen.props.getMode() == PropMenu.MODE_NONE) {
						gameLogic.popGroup((SkinTheme) event.getListenerActor());
					} else if (GameScreen.props.getMode() == PropMenu.MODE_BOMB) {
						gameLogic.blastArea((SkinTheme) event.getListenerActor());
					} else if (GameScreen.props.getMode() == PropMenu.MODE_COLOR) {
						propPanel.layoutAt((SkinTheme) event.getListenerActor());
						// addActor appends the panel to the board's parent, so it draws after the
						// board.
						getParent().addActor(propPanel);
					}
				}
			}

			// Returning false means this listener does not claim the touch.
			return false;
		}
	}

	/**
	 * Forwards board events to the static game scene, prop menu and sound manager.
	 */
	class BoardCallback implements BoardListener {
		@Override
		public void onBoardCleared() {
			GameScreen.gameScene.showReward();
		}

		@Override
		public void onGameOver(int tally) {
			GameScreen.gameScene.addBonus(tally);
		}

		@Override
		public void onChain(int chain) {
			GameScreen.gameScene.addCombo(chain);
		}

		@Override
		public void onTilesCleared() {
			GameScreen.props.clearMode();
			GameScreen.props.hideTipLabel();
			GameScreen.props.spendDiamonds(5);
		}

		@Override
		public void playEffect(int type) {
			Sound sound;
			// Each effect id picks a sound; any other id falls back to the pop sound.
			switch (type) {
			case EFFECT_REMOVE:
				sound = AssetLoader.instance.soundPop;
				break;
			case EFFECT_BLAST:
				sound = AssetLoader.instance.soundCombo2;
				break;
			case EFFECT_SHUFFLE:
				sound = AssetLoader.instance.soundCombo3;
				break;
			default:
				sound = AssetLoader.instance.soundPop;
				break;
			}
			GameApplication.soundManager.playSound(sound);
		}

		@Override
		public void onShuffle() {
			GameScreen.props.clearMode();
			GameScreen.props.spendDiamonds(5);
		}

		@Override
		public void onPopDone() {
			GameScreen.gameScene.showPraise();
		}

		@Override
		public void onFillDone() {
			GameScreen.gameScene.saveProgress();
		}

		@Override
		public void onTileRemoved(BasePopActor tile) {
			// The cast holds because initCells registers only SkinTheme tiles.
			spawnEffect((SkinTheme) tile);
		}
	};
}
