/*
 * Rewards one mission row when an entity modifier finishes: it sets that row's sprite to tile 0
 * and its slot icon to tile 1. Then it adds the stage's coin reward to the scene's coins,
 * refreshes the coin text and saves the total under "Coins". The start callback does nothing.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.level.StageConfigTable;
import com.pelvora.feedingfrenze.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class TileCoinRewardListener implements IEntityModifierListener {
    final MissionPanel owner;
    private final int index;
    private final GameScene scene;

    TileCoinRewardListener(MissionPanel panel, int i, GameScene gameScene) {
        owner = panel;
        // index picks the row in both rowSprites and slotIcons, so it must be in range for both
        // arrays.
        index = i;
        scene = gameScene;
    }

    public void onStart(IModifier<IEntity> iModifier, IEntity sprite) {
    }

    public void awardCoins(IModifier<IEntity> iModifier, IEntity sprite) {
        owner.rowSprites[index].setCurrentTileIndex(0);
        owner.slotIcons[index].setCurrentTileIndex(1);
        // currentLevel counts from 1, so level 1 reads row 0, and column 9 of that row is the
        // amount added.
        scene.coins += StageConfigTable.configs[LevelButton.currentLevel - 1][9];
        scene.coinText.setText(String.valueOf(scene.coins));
        MainGame.preferences.putInt("Coins", scene.coins);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity sprite) {
        awardCoins(iModifier, sprite);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity sprite) {
        onStart(iModifier, sprite);
    }
}
