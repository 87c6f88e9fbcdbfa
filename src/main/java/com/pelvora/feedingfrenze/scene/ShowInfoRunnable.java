/*
 * Each run opens a new MapDialog for the main menu scene's game.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.extras.MapDialog;

 class ShowInfoRunnable implements Runnable {
final MainMenuScene scene;

ShowInfoRunnable(MainMenuScene mainMenuScene)    {   
	scene = mainMenuScene;
    }

@Override
public void run()
{
    new MapDialog(scene.game).show();
}
}
