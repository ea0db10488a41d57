/*
 * Builds a GameAssets, publishes it in static instance, then loads it.
 */
package game.assets;

public class AssetLoader {
	public static GameAssets instance;
	public static void load(){
		new AssetLoader();
	}
	public AssetLoader(){
		instance = GameAssets.create();
		instance.loadAssets();
	}
}
