/*
 * Builds the settings screen from sprites whose touch handlers, in their own classes, switch each
 * other's visibility through the package-visible fields here. initialize creates the music row,
 * then the sound and home buttons, then the hidden volume and effect rows. setControlsVisible
 * swaps between those rows and the buttons and needs all three builders to have run first.
 * loadContent sends the scene manager back to the main menu.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;

import org.andengine.entity.sprite.Sprite;

public class SettingScene extends BaseScene {

	Sprite homeButton ,homePressedButton,soundOnButton,soundOffButton,musicOnButton;
	Sprite musicOffButton,musicResumeButton,musicToggleButton;
	private Sprite volumeToggle,effectToggle;
	Sprite volumeSlider,effectSlider;

	private void createVolumeControls() {
		
		volumeToggle=new VolumeToggleSprite(this,10, 0, resources.cover2.getRegion(9), vbo);
		// Both rows are centred horizontally and start hidden: the volume row sits one row height
		// above the middle, the effect row one row height below.
		volumeToggle.setPosition(MainGame.screenWidth/2f-volumeToggle.getWidth()/2, MainGame.screenHeight/2f-volumeToggle.getHeight());
		volumeToggle.setVisible(false);
		attachChild(volumeToggle);
		registerTouchArea(volumeToggle);
		
		
		
		volumeSlider=new VolumeSliderSprite(this,10, 0, resources.cover1.getRegion(3), vbo);
		// The slider is a child of its row, so x 150 and the vertical centring are in the row's
		// coordinates, and it hides with the row.
		volumeSlider.setPosition(150, volumeToggle.getHeight()/2-volumeSlider.getHeight()/2);
		volumeToggle.attachChild(volumeSlider);
		
		
		effectToggle=new EffectToggleSprite(this,10, 0, resources.cover2.getRegion(10), vbo);
		effectToggle.setPosition(MainGame.screenWidth/2f-effectToggle.getWidth()/2, MainGame.screenHeight/2f+effectToggle.getHeight());
		effectToggle.setVisible(false);
		attachChild(effectToggle);
		registerTouchArea(effectToggle);
		
		
		
		effectSlider=new EffectSliderSprite(this,10, 0, resources.cover1.getRegion(4), vbo);
		effectSlider.setPosition(150, effectToggle.getHeight()/2-effectSlider.getHeight()/2);
		effectToggle.attachChild(effectSlider);
	}

	
	private void createNavigation(){
		soundOnButton = new SoundOnSprite(this, 10, 70, resources.cover3.getRegion(3), vbo);
		// Both sound buttons are squashed to 90% height, so 100 px becomes 90, and they share (10,
		// 70). Only the on button starts visible.
		soundOnButton.setHeight(soundOnButton.getHeight() * 90f/100);
		attachChild(soundOnButton);
				
		soundOffButton = new SoundOffSprite(this,10, 70, resources.cover2.getRegion(6), vbo);
		soundOffButton.setHeight(soundOffButton.getHeight()*90f/100);
		soundOffButton.setVisible(false);
		attachChild(soundOffButton);
		
		
		homeButton = new HomeSprite(this,0, 0, resources.nextRegion, vbo);
		// The right edge is inset by a tenth of the width and the bottom sits on the screen edge.
		// setScale(0.7) then shrinks the button around its centre, the default scale centre.
		homeButton.setPosition(MainGame.screenWidth-homeButton.getWidth()*0.9f,
				MainGame.screenHeight-homeButton.getHeight());
		attachChild(homeButton);homeButton.setScale(0.7f);
		registerTouchArea(homeButton);
		
		homePressedButton = new HomePressedSprite(this,0, 0, resources.backRegion, vbo);
		// The pressed variant takes the home button's position and stays hidden until swapped in.
		homePressedButton.setPosition(homeButton);
		homePressedButton.setVisible(false);
		attachChild(homePressedButton);	registerTouchArea(homePressedButton);
		homePressedButton.setScale(0.7f);
		
		
	}
	
	@Override
	public void initialize() {
		// createMusicControls runs first, so its frame sprite becomes the first child and is drawn
		// behind everything else.
		createMusicControls();
		createNavigation();
		createVolumeControls();
		
	}


    
   /**
    * true shows the volume and effect rows with their sliders and hides home and sound-on; false
    * does the reverse. homePressed and sound-off are hidden either way.
    */
   public void setControlsVisible(boolean visible){
	   
	   volumeToggle.setVisible(visible);
	   effectToggle.setVisible(visible);
	   volumeSlider.setVisible(visible);
	   effectSlider.setVisible(visible);
	   homePressedButton.setVisible(false);
	   homeButton.setVisible(!visible);
	   soundOnButton.setVisible(!visible);
	   soundOffButton.setVisible(false);
	   
   }
	
	

	@Override
	public void loadContent() {
		SceneManager.getInstance().resumeMainMenu(engine);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SETTING;
	}

	@Override
	public void releaseResources() {
		
	}

	

	public void createMusicControls() {
		

		attachChild(new FrameSprite(this, 0,0,
				resources.settingBgRegion, vbo));
   
		musicOnButton = new MusicOnSprite(this, 0,0, resources.cover3.getRegion(1), vbo);
		// musicOn's left edge and musicOff's right edge both meet the screen centre. The toggle
		// and resume sprites share those spots, with toggle hidden and resume visible at start.
		musicOnButton.setPosition(MainGame.screenWidth/2f, 10);
		musicToggleButton = new MusicToggleSprite(this, musicOnButton.getX(),musicOnButton.getY(),resources.cover3.getRegion(2),vbo);
		musicToggleButton.setVisible(false);
		
		attachChild(musicOnButton);
		attachChild(musicToggleButton);
		
		
		musicOffButton = new MusicOffSprite(this,0,0,resources.cover2.getRegion(7),vbo);
		musicOffButton.setPosition(MainGame.screenWidth/2f-musicOffButton.getWidth(),10);
		musicOffButton.setVisible(false);
		musicResumeButton = new ToggleSprite(this,musicOffButton.getX(),musicOffButton.getY(),resources.cover2.getRegion(8),vbo);

		attachChild(musicOffButton);
		attachChild(musicResumeButton);

		Sprite view = new DialogSprite(this,0,0, resources.settingNextRegion, vbo);
		// Right-aligned, 35 px above the vertical centre.
		view.setPosition(MainGame.screenWidth-view.getWidth(),MainGame.screenHeight/2f-35);
		attachChild(view);
		
		registerTouchArea(view);
		registerTouchArea(musicToggleButton);
		registerTouchArea(musicResumeButton);
	}

}
