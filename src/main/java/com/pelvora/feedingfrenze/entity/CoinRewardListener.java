/*
 * Rewards the mission panel when an entity modifier it listens to finishes. The finish callback
 * goes through awardCoins, which switches the panel's effect sprite to tile 1, adds the stage's
 * coin reward to the scene's coins, refreshes the coin text and saves the total under "Coins". The
 * start callback does nothing.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.level.StageConfigTable;
import com.pelvora.feedingfrenze.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class CoinRewardListener implements IEntityModifierListener {
    final MissionPanel owner;
    private final GameScene scene;

    CoinRewardListener(MissionPanel panel, GameScene gameScene) {
        owner = panel;
        scene = gameScene;
    }

    public void onStart(IModifier<IEntity> iModifier, IEntity sprite) {
    }

    public void awardCoins(IModifier<IEntity> iModifier, IEntity sprite) {
        owner.effectSprite.setCurrentTileIndex(1);
        // currentLevel counts from 1, so level 1 reads row 0, and column 9 of that row is the
        // reward that gets added.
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
