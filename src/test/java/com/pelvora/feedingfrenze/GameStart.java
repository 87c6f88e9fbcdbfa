/*
 * Smoke test that starts the game and steps it in twentieth-second slices until the scene manager
 * reports the main menu, then prints the scene reached.
 */
package com.pelvora.feedingfrenze;

import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the game: MainGame under Robolectric, stepped until the main menu shows. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() {
        GameDriver driver = new GameDriver();
        // At most 200 slices, ten seconds of game time.
        for (int i = 0; i < 200 && SceneManager.getInstance().getSceneType() != SceneType.SCENE_MENU; i++) {
            driver.run(0.05f);
        }
        System.out.println("Scene shown: " + SceneManager.getInstance().getSceneType());
    }
}
