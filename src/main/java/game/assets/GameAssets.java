/*
 * Loads the fonts, sound effects, background music and textures the game uses and keeps each in a
 * public field for the rest of the program to read. AssetLoader gets an instance from create() and
 * immediately calls loadAssets(), so the fields are null before that call and filled once it
 * returns. Fonts come first because their page textures are passed to TextureHelper.configure
 * right after they are created; sounds, music and images follow with no dependency among them.
 * Creating textures and fonts in libGDX needs the OpenGL context, so loadAssets has to run on the
 * thread that owns it.
 */
package game.assets;

import com.selnonia.debuglog.DebugLog;
import com.selnonia.engine.TextureHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds the loaded assets as public mutable fields with no getters or lazy loading, so callers
 * read them directly and must not use them before loadAssets has finished.
 */
public class GameAssets {
	/**
	 * Returns a fresh, unloaded instance; each call yields a separate object whose fields stay
	 * null until loadAssets is invoked on it.
	 */
	public static GameAssets create(){
		return new GameAssets();
	}
	
	/**
	 * Builds the assets synchronously in a fixed order; if any load step throws, the exception
	 * leaves the method, so fields assigned after that step stay null while earlier ones keep
	 * their objects.
	 */
	public void loadAssets(){
		// Logs under the "test" tag along with the current thread's name, so the log shows which
		// thread did the loading.
		DebugLog.log("test", "load assets success:"+Thread.currentThread().getName());
		
		//----------font----------
		whiteFont = new BitmapFont(Gdx.files.internal("font/white_font.fnt"), Gdx.files.internal("font/white_font.png"), false);
		// Each font pairs a .fnt glyph description with its page image; the false flip argument
		// keeps libGDX's default y-up glyph orientation.
		blackFont = new BitmapFont(Gdx.files.internal("font/black_font.fnt"), Gdx.files.internal("font/black_font.png"), false);
		blueFont =  new BitmapFont(Gdx.files.internal("font/blue_font.fnt"), Gdx.files.internal("font/blue_font.png"), false);
		
		// getRegion() returns the font's first page region, whose texture only exists once the
		// constructor above has run, which is why these three calls come after font creation.
		TextureHelper.configure(whiteFont.getRegion().getTexture());
		TextureHelper.configure(blackFont.getRegion().getTexture());
		TextureHelper.configure(blueFont.getRegion().getTexture());
		
		//-----------sound---------
		bgm = Gdx.audio.newMusic(Gdx.files.internal("music/bgm.ogg"));
		
		// newSound decodes each effect fully into memory, unlike bgm above, which newMusic streams
		// from its file while it plays.
		soundBeep = Gdx.audio.newSound(Gdx.files.internal("music/beep.ogg"));
		soundClear = Gdx.audio.newSound(Gdx.files.internal("music/clear.ogg"));
		soundCoin = Gdx.audio.newSound(Gdx.files.internal("music/coin.ogg"));
		soundCoinsin = Gdx.audio.newSound(Gdx.files.internal("music/coinsin.ogg"));
		soundCombo1 = Gdx.audio.newSound(Gdx.files.internal("music/combo_1.ogg"));
		soundCombo2 = Gdx.audio.newSound(Gdx.files.internal("music/combo_2.ogg"));
		soundCombo3 = Gdx.audio.newSound(Gdx.files.internal("music/combo_3.ogg"));
		soundFireworks1 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_01.ogg"));
		soundFireworks2 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_02.ogg"));
		soundFireworks3 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_03.ogg"));
		soundLanding = Gdx.audio.newSound(Gdx.files.internal("music/landing.ogg"));
		soundNextGame = Gdx.audio.newSound(Gdx.files.internal("music/nextgame.ogg"));
		soundPop = Gdx.audio.newSound(Gdx.files.internal("music/pop.ogg"));
		soundPropBomb = Gdx.audio.newSound(Gdx.files.internal("music/propbomb.ogg"));
		soundPropPaint = Gdx.audio.newSound(Gdx.files.internal("music/proppaint.ogg"));
		soundPropRainbow = Gdx.audio.newSound(Gdx.files.internal("music/proprainbow.ogg"));
		soundReadyGo = Gdx.audio.newSound(Gdx.files.internal("music/readygo.ogg"));
		soundSelect = Gdx.audio.newSound(Gdx.files.internal("music/select.ogg"));
		
		//------------ui------------
		bgMenu = TextureHelper.load("image/bg_menu.jpg");
		// Images are loaded by path through TextureHelper.load; bgMenu above is the only JPEG and
		// the rest are PNG files.
		bgPopstar = TextureHelper.load("image/bg_popstar.png");
		
		// The star textures come in pairs for each colour, a plain one and a heart variant, for
		// blue, green, purple, red and yellow.
		bgMenuTitle = TextureHelper.load("image/bg_menu_title.png");
		bgMenuNew = TextureHelper.load("image/bg_menu_new.png");
		starBlue = TextureHelper.load("image/star_blue.png");
		starBlueHeart = TextureHelper.load("image/star_blue_heart.png");
		starGreen = TextureHelper.load("image/star_green.png");
		starGreenHeart = TextureHelper.load("image/star_green_heart.png");
		starPurple = TextureHelper.load("image/star_purple.png");
		starPurpleHeart = TextureHelper.load("image/star_purple_heart.png");
		starRed = TextureHelper.load("image/star_red.png");
		starRedHeart = TextureHelper.load("image/star_red_heart.png");
		starYellow = TextureHelper.load("image/star_yellow.png");
		starYellowHeart = TextureHelper.load("image/star_yellow_heart.png");
		promptZhan = TextureHelper.load("image/prompt_zhan.png");
		promptNiub = TextureHelper.load("image/prompt_niub.png");
		promptDiaozhatian  = TextureHelper.load("image/prompt_diaozhatian.png");
		promptLevelClear = TextureHelper.load("image/prompt_level_clear.png");
		buttonStart = TextureHelper.load("image/button_start.png");
		// The field and file names differ here: buttonContinue reads button_ctnu.png, so renaming
		// either side means keeping the other in step.
		buttonContinue = TextureHelper.load("image/button_ctnu.png");
		buttonShop = TextureHelper.load("image/button_shop.png");
		buttonSoundOn = TextureHelper.load("image/button_sound_on.png");
		buttonSoundOff = TextureHelper.load("image/button_sound_off.png");
		buttonHelp = TextureHelper.load("image/button_help.png");
		buttonCdkey = TextureHelper.load("image/button_cdkey.png");
		buttonPresent = TextureHelper.load("image/button_present.png");
		
		// Prop images: the diamond, add and pause icons, the bomb, paint and rainbow props, and
		// the paint prop's background, arrow and back images.
		propDiamond = TextureHelper.load("image/prop_diamond.png");
		propDiamondBg = TextureHelper.load("image/prop_diamond_bg.png");
		propAdd = TextureHelper.load("image/prop_add.png");
		propPause = TextureHelper.load("image/prop_pause.png");
		propBomb = TextureHelper.load("image/prop_bomb.png");
		propPaint = TextureHelper.load("image/prop_paint.png");
		propRainbow = TextureHelper.load("image/prop_rainbow.png");
		propPaintBg = TextureHelper.load("image/prop_paint_bg.png");
		propPaintArrow = TextureHelper.load("image/prop_paint_arrow.png");
		propPaintBack = TextureHelper.load("image/prop_paint_back.png");
		
		tipBg = TextureHelper.load("image/tip_bg.png");
		
		dialogBg = TextureHelper.load("image/dialog_bg.png");
		dialogBg2 = TextureHelper.load("image/dialog_bg2.png");
		dialogClose = TextureHelper.load("image/dialog_close.png");
		dialogShadow = TextureHelper.load("image/dialog_shadow.png");
		dialogLingqu = TextureHelper.load("image/dialog_lingqu.png");
		dialogZengsong = TextureHelper.load("image/dialog_zengsong.png");
		dialogTextBg = TextureHelper.load("image/dialog_text_bg.png");
		dialogTitleBg = TextureHelper.load("image/dialog_title_bg.png");
		
		// Title images for the cdkey, help, lottery, pause, present, privilege and shop dialogs.
		dialogTitleCdkey = TextureHelper.load("image/dialog_title_cdkey.png");
		dialogTitleHelp = TextureHelper.load("image/dialog_title_help.png");
		dialogTitleLottery = TextureHelper.load("image/dialog_title_lottery.png");
		dialogTitlePause = TextureHelper.load("image/dialog_title_pause.png");
		dialogTitlePresent = TextureHelper.load("image/dialog_title_present.png");
		dialogTitlePrivilege = TextureHelper.load("image/dialog_title_privilege.png");
		dialogTitleShop = TextureHelper.load("image/dialog_title_shop.png");
		
		dialogPauseBack =  TextureHelper.load("image/dialog_pause_back.png");
		dialogPauseKeep =  TextureHelper.load("image/dialog_pause_keep.png");
		dialogPauseKeepCircle =  TextureHelper.load("image/dialog_pause_keep_circle.png");
		
		dialogOverTitle = TextureHelper.load("image/dialog_over_title.png");
		dialogOverKeep = TextureHelper.load("image/dialog_over_keep.png");
		
		dialogHelp1 = TextureHelper.load("image/dialog_help_1.png");
		dialogHelp2 = TextureHelper.load("image/dialog_help_2.png");
		
		dialogShopItem = TextureHelper.load("image/dialog_shop_item.png");
		dialogShopMoney = TextureHelper.load("image/dialog_shop_money.png");
		
		// These are the last loads in the method, so btnRecord is assigned only if every earlier
		// load succeeded.
		btnRate = TextureHelper.load("image/btn_rate.png");
		btnShare = TextureHelper.load("image/btn_share.png");
		btnRecord = TextureHelper.load("image/btn_record.png");
	}
	
	/**
	 * The texture fields are declared after loadAssets but are ordinary instance fields, so where
	 * they are declared has no effect on the assignments above; each stays null until its load
	 * line runs.
	 */
	public Texture bgMenu;
	public Texture bgPopstar;
	
	public Texture bgMenuTitle;
	public Texture bgMenuNew;
	public Texture starBlue;
	public Texture starBlueHeart;
	public Texture starGreen;
	public Texture starGreenHeart;
	public Texture starPurple;
	public Texture starPurpleHeart;
	public Texture starRed;
	public Texture starRedHeart;
	public Texture starYellow;
	public Texture starYellowHeart;
	public Texture promptZhan;
	public Texture promptNiub;
	public Texture promptDiaozhatian;
	public Texture promptLevelClear;
	public Texture buttonStart;
	public Texture buttonContinue;
	public Texture buttonShop;
	public Texture buttonSoundOn;
	public Texture buttonSoundOff;
	public Texture buttonHelp;
	public Texture buttonCdkey;
	public Texture buttonPresent;
	
	public Texture propDiamond;
	public Texture propDiamondBg;
	public Texture propAdd;
	public Texture propPause;
	public Texture propBomb;
	public Texture propPaint;
	public Texture propRainbow;
	public Texture propPaintBg;
	public Texture propPaintArrow;
	public Texture propPaintBack;
	
	public Texture tipBg;
	
	public Texture dialogBg;
	public Texture dialogBg2;
	public Texture dialogClose;
	public Texture dialogShadow;
	public Texture dialogLingqu;
	public Texture dialogZengsong;
	public Texture dialogTextBg;
	public Texture dialogTitleBg;
	
	public Texture dialogTitleCdkey;
	public Texture dialogTitleHelp;
	public Texture dialogTitleLottery;
	public Texture dialogTitlePause;
	public Texture dialogTitlePresent;
	public Texture dialogTitlePrivilege;
	public Texture dialogTitleShop;
	
	public Texture dialogPauseBack;
	public Texture dialogPauseKeep;
	public Texture dialogPauseKeepCircle;
	
	public Texture dialogOverTitle;
	public Texture dialogOverKeep;
	
	public Texture dialogHelp1;
	public Texture dialogHelp2;
	
	public Texture dialogShopItem;
	public Texture dialogShopMoney;
	
	public Texture btnRate;
	public Texture btnShare;
	public Texture btnRecord;
	
	//Sound effect
	public Sound 	soundBeep;
	/**
	 * Each Sound is one decoded sample, and libGDX lets play() be called on it repeatedly with
	 * overlapping instances, so a single field can serve every caller.
	 */
	public Sound 	soundClear;
	public Sound 	soundCoin;
	public Sound 	soundCoinsin;
	public Sound 	soundCombo1;
	public Sound 	soundCombo2;
	public Sound 	soundCombo3;
	public Sound 	soundFireworks1;
	public Sound 	soundFireworks2;
	public Sound 	soundFireworks3;
	public Sound 	soundLanding;
	public Sound 	soundNextGame;
	public Sound 	soundPop;
	public Sound 	soundPropBomb;
	public Sound 	soundPropPaint;
	public Sound 	soundPropRainbow;
	public Sound 	soundReadyGo;
	public Sound 	soundSelect;
	
	//Font
	public BitmapFont whiteFont;
	/**
	 * The fonts are assigned first in loadAssets, so they are the earliest fields to become
	 * non-null.
	 */
	public BitmapFont blackFont;
	public BitmapFont blueFont;
	
	//Music
	public Music bgm;
}
