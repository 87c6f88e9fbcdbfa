/*
 * When run, opens a MapDialog for the level-select scene's game, then has the scene manager resume
 * the main menu.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.extras.MapDialog;
import com.pelvora.feedingfrenze.manager.SceneManager;

 class StartLevelRunnable implements Runnable {
final LevelSelectScene scene;

     StartLevelRunnable(LevelSelectScene levelSelectScene)    {   
    	 scene = levelSelectScene;
     }
 @Override
 public void run()
 {
	 new MapDialog(scene.game).show();
	 SceneManager.getInstance().resumeMainMenu(scene.engine);
 }
}
