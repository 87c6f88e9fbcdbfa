/*
 * Shows the three missions of the current level and, after a run, scores them. Each row comes from
 * the level's StageConfigTable row: columns 0 to 2 give the mission types, columns 3 and 4, 5 and
 * 6, and 7 and 8 give the slot and goal of each row, and column 9 gives the coin reward. The
 * constructor reads the saved mission flags and builds each row with tiles that show whether it is
 * done, then attaches the buttons and icons hidden. After a run, applyResult calls updateProgress,
 * which compares GameScene counters with the goals, marks new completions, animates reward coins
 * and saves the flags. applyResult then writes the level's digit into the level code and reveals
 * the buttons. The tab buttons report back only through the static selectedTab.
 */
package com.pelvora.feedingfrenze.entity;

import android.util.Log;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.level.EntityFactory;
import com.pelvora.feedingfrenze.level.EnemyFactory;
import com.pelvora.feedingfrenze.level.LevelConfig;
import com.pelvora.feedingfrenze.level.StageConfigTable;
import com.pelvora.feedingfrenze.scene.GameScene;
import com.pelvora.feedingfrenze.scene.LevelSelectScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MissionPanel extends Sprite {

    /**
     * Sizes every per-row array and bounds the loop in updateProgress. The stride of 3 used to
     * index progressFlags is written out as a literal elsewhere.
     */
    private final int maxSlots = 3;
    AnimatedSprite[] rowSprites;
    AnimatedSprite effectSprite;
    public final int stateNone = 0;
    public final int stateOne = 1;
    /**
     * Static, so it is shared by all panels. FirstTabButton sets it to 0 and SecondTabButton to 2,
     * each just before the current scene releases its resources.
     */
    public static int selectedTab = 0;
    /**
     * X position of each row's progress text when the row is built. updateProgress moves these
     * texts to 260 once results are shown.
     */
    public final int textX = 370;
    public final int labelX = 60;
    private Sprite levelIcon;
    private Sprite secondTab;
    private Sprite thirdTab;
    private Sprite firstTab;
    private Sprite coinIcon;
    private Sprite claimButton;
    /**
     * One char per mission, three per level, at index (level - 1) * 3 + row. A '1' marks a
     * completed mission, and updateProgress only ever sets chars to '1'.
     */
    private char[] progressFlags;
    private final int slotZero = 0;
    private VertexBufferObjectManager vbom;
    /**
     * Content sprite of each row, at index row - 1, set only when addRow builds one.
     * updateProgress attaches the reward coins of newly completed missions to it.
     */
    AnimatedSprite[] slotIcons = new AnimatedSprite[maxSlots];
    /**
     * Each row builder stores its progress text here, and updateProgress rewrites these texts with
     * the run's values.
     */
    private Text[] goalTexts = new Text[maxSlots];
    private Text[] countTexts = new Text[maxSlots];
    private TiledTextureRegion tiledRegion;
    private final int typeFiveIndex = 5;
    private Sprite[] overlaySprites = new Sprite[maxSlots];
    private final int typeFourIndex = 4;
    private final int typeTwoIndex = 2;
    private final int typeSevenIndex = 7;
    private final int typeEightIndex = 8;
    private final int typeSixIndex = 6;
    /**
     * Column of the level's StageConfigTable row that is shown as the coin reward.
     */
    private final int rewardIndex = 9;
    /**
     * The current level's StageConfigTable row. Columns 0 to 2 are mission types, the pairs 3 and
     * 4, 5 and 6, and 7 and 8 are each row's slot and goal, and column 9 is the reward.
     */
    int[] lvlData;

    public MissionPanel(float x, float y, ITextureRegion pTextureRegion, VertexBufferObjectManager vbo) {
        super(x, y, pTextureRegion, vbo);

        // Three mission flags per level, '1' once the mission is completed
        progressFlags = MainGame.preferences.getString("Mission", "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000").toCharArray();

        // LevelButton.currentLevel counts from 1, so the level's flags start at (level - 1) * 3.
        // For example, level 2 reads indices 3, 4 and 5.
        final char lvlFlagOne = progressFlags[(LevelButton.currentLevel - 1) * 3];
        final char lvlFlagTwo = progressFlags[((LevelButton.currentLevel - 1) * 3) + 1];
        final char lvlFlagThree = progressFlags[((LevelButton.currentLevel - 1) * 3) + 2];

        vbom = ResourceManager.getInstance().vertexBufferManager;
        // Two-tile region for the row markers that addRow creates. It must be loaded before addRow
        // runs.
        tiledRegion = ResourceManager.getInstance().loadingSheet.getTiledRegionRange(6, 7);

        final int curLvl = LevelButton.currentLevel - 1;
        lvlData = StageConfigTable.configs[curLvl];

        rowSprites = new AnimatedSprite[maxSlots];
        // Each row gets its type from column 0, 1 or 2 and its goal from column 4, 6 or 8. The
        // rows sit 60 units apart, at y 40, 100 and 160.
        addRow(1, 60, 40, lvlFlagOne, lvlData[0], lvlData[4]);
        addRow(2, 60, 100, lvlFlagTwo, lvlData[1], lvlData[6]);
        addRow(3, 60, 160, lvlFlagThree, lvlData[2], lvlData[8]);

        final float rowHeightHalf = this.getHeight() / 2;

        final TextureRegion firstTabTextureRegion = ResourceManager.getInstance().game1.getRegion(32);
        firstTab = new FirstTabButton(this, 60, rowHeightHalf, firstTabTextureRegion, vbom);

        final TextureRegion secondTabTextureRegion = ResourceManager.getInstance().game1.getRegion(34);
        // Each tab is placed two of its own widths to the right of the one before it. The third
        // tab and the claim button below share the same spot.
        secondTab = new SecondTabButton(this, firstTab.getX() + firstTab.getWidth() * 2, firstTab.getY(), secondTabTextureRegion, vbom);

        final TextureRegion thirdTabTextureRegion = ResourceManager.getInstance().game1.getRegion(36);
        thirdTab = new ResumeButton(this, secondTab.getX() + secondTab.getWidth() * 2, secondTab.getY(), thirdTabTextureRegion, vbom);

        final TextureRegion secondTextureRegion = ResourceManager.getInstance().game1.getRegion(30);
        // Same position as thirdTab. applyResult shows this button only on a win and hides
        // thirdTab, while registerTouchAreas shows thirdTab and leaves this button hidden.
        claimButton = new NextLevelButton(this, secondTab.getX() + secondTab.getWidth() * 2, secondTab.getY(), secondTextureRegion, vbom);

        final TextureRegion coinTextureRegion = ResourceManager.getInstance().loadingSheet.getRegion(4);
        coinIcon = new Sprite(0, 0, coinTextureRegion, vbom);
        // The coin icon and the level icon take the same spot, straddling the panel's top edge.
        // applyResult shows the level icon on a win and the coin icon on a loss.
        coinIcon.setPosition((this.getWidth() / 3) - (coinIcon.getWidth() / 3), -coinIcon.getHeight() / 2);

        final TextureRegion levelTextureRegion = ResourceManager.getInstance().loadingSheet.getRegion(5);
        levelIcon = new Sprite(0, 0, levelTextureRegion, vbom);
        levelIcon.setPosition((this.getWidth() / 3) - (levelIcon.getWidth() / 3), -levelIcon.getHeight() / 2);

        // Placed just right of the last row's marker, below the rows. applyResult fills it with
        // the win reward.
        float effectX = rowSprites[maxSlots - 1].getX() + rowSprites[maxSlots - 1].getWidth();
        final TiledTextureRegion tiledTextureRegion = ResourceManager.getInstance().loadingSheet.getTiledRegionRange(1, 2);

        effectSprite = new AnimatedSprite(effectX, 220, tiledTextureRegion, vbom);
        effectSprite.setVisible(false);

        // Everything stays hidden until applyResult or registerTouchAreas reveals the parts it
        // needs.
        thirdTab.setVisible(false);
        secondTab.setVisible(false);
        firstTab.setVisible(false);
        claimButton.setVisible(false);
        levelIcon.setVisible(false);
        coinIcon.setVisible(false);

        // These are attached after the rows that addRow already attached, so they are drawn on top
        // of them.
        this.attachChild(effectSprite);
        this.attachChild(thirdTab);
        this.attachChild(secondTab);
        this.attachChild(firstTab);
        this.attachChild(claimButton);
        this.attachChild(levelIcon);
        this.attachChild(coinIcon);
    }

    /**
     * The x and y are relative to whichever parent the sprite is later attached to.
     */
    private Sprite createIcon(int index, float x, float y) {
        return new Sprite(x, y, ResourceManager.getInstance().loadingSheet.getRegion(index), vbom);
    }

    /**
     * i is the row number from 1 to 3, and lvlFlag is that mission's saved flag. type selects the
     * row builder and count is passed on as the row's goal.
     */
    private void addRow(int i, float x, float y, char lvlFlag, int type, int count) {

        rowSprites[i - 1] = new AnimatedSprite(x, y, tiledRegion, vbom);
        // A completed mission shows marker tile 0, otherwise tile 1. The content sprite below uses
        // the opposite mapping.
        rowSprites[i - 1].setCurrentTileIndex(lvlFlag == '1' ? 0 : 1);
        AnimatedSprite animatedSprite = null;
        // Types 0, 4, 6 and 7 build reward rows, type 1 builds a time row, types 2 and 5 build
        // item rows, and type 3 builds a count row. Any other type leaves the row with no content
        // sprite.
        switch (type) {
            case 0:
                animatedSprite = createRewardRow(0, count, i);
                break;

            case 1:
                animatedSprite = createTimeRow(count, i);
                break;

            case 2:
                animatedSprite = createItemRow(2, count, i);
                break;

            case 3:
                animatedSprite = createCountRow(count, i);
                break;

            case 4:
                animatedSprite = createRewardRow(4, count, i);
                break;

            case 5:
                animatedSprite = createItemRow(5, count, i);
                break;

            case 6:
                animatedSprite = createRewardRow(6, count, i);
                break;

            case 7:
                animatedSprite = createRewardRow(7, count, i);
                break;
        }

        if (animatedSprite != null) {
            animatedSprite.setCurrentTileIndex(lvlFlag == '1' ? 1 : 0);
            slotIcons[i - 1] = animatedSprite;
            this.attachChild(animatedSprite);
        }
        // The marker is attached after the content, so it is drawn over it.
        this.attachChild(rowSprites[i - 1]);
    }

    /**
     * The content sits to the right of the row marker at the same y. score is the row's goal,
     * shown once as a plain number and once as the "0/goal" progress text.
     */
    public AnimatedSprite createCountRow(int score, int i) {
        float rowX = rowSprites[i - 1].getX() + rowSprites[i - 1].getWidth();
        float rowY = rowSprites[i - 1].getY();
        final TiledTextureRegion tiledTextureRegion = ResourceManager.getInstance().loadingSheet.getTiledRegionRange(1, 2);
        AnimatedSprite animatedSprite = new AnimatedSprite(rowX, rowY, tiledTextureRegion,
                vbom);

        Sprite icon = createIcon(12, 10.f, 3.f);
        animatedSprite.attachChild(icon);

        // Half the icon's width plus 10 past its x. For example, an icon at 10 that is 20 wide
        // puts the coin at 30.
        float iconX = icon.getX() + icon.getWidth() / 2 + 10.f;

        Sprite coin = createIcon(17, iconX, 3.f);
        animatedSprite.attachChild(coin);

        final Text scoreText = new Text(coin.getX() + coin.getWidth() + 3.f, 0,
                ResourceManager.getInstance().smallFont, score + "", vbom);
        animatedSprite.attachChild(scoreText);

        // The 10 caps the text at 10 characters. The "progress/goal" strings that updateProgress
        // writes later must fit within that.
        final Text rowText = new Text(textX, 0, ResourceManager.getInstance().smallFont, "0/" + score, 10, vbom);
        this.goalTexts[i - 1] = rowText;
        animatedSprite.attachChild(rowText);

        return animatedSprite;
    }

    /**
     * type selects which enemy picture to show, and reward is the row's goal as passed by addRow.
     * i is the row number from 1 to 3.
     */
    public AnimatedSprite createRewardRow(int type, int reward, int i) {
        FishSprite rewardSprite = null;

        float rowX = rowSprites[i - 1].getX() + rowSprites[i - 1].getWidth();
        float rowY = rowSprites[i - 1].getY();
        final TiledTextureRegion tiledTextureRegion = ResourceManager.getInstance().loadingSheet.getTiledRegionRange(1, 2);
        AnimatedSprite animatedSprite = new AnimatedSprite(rowX, rowY, tiledTextureRegion,
                vbom);

        Sprite star = createIcon(14, 10.f, 3.f);
        animatedSprite.attachChild(star);

        // Type 0 reads the row's slot from column 3, 5 or 7. A positive slot shows
        // LevelConfig.slots at that index drawn at 100 by 40. Otherwise the code falls back to
        // slots[4] at 50 by 30, or shows no picture if that entry is null.
        switch (type) {
            case 0: {
                int enemySlot = 0;
                switch (i) {
                    case 1:
                        enemySlot = lvlData[3];
                        break;

                    case 2:
                        enemySlot = lvlData[5];
                        break;

                    case 3:
                        enemySlot = lvlData[7];
                        break;
                }

                if (enemySlot > 0) {
                    rewardSprite = EnemyFactory.createEnemy(LevelConfig.slots[enemySlot], null,
                            slotZero, null);
                    rewardSprite
                            .setCurrentTileIndex(rewardSprite.firstMoveFrame);
                    rewardSprite.setWidth(100);
                    rewardSprite.setHeight(40);
                    rewardSprite.setPosition(star.getX() + star.getWidth(), 0);
                } else if (LevelConfig.slots[typeFourIndex] != null) {
                    rewardSprite =
                            EnemyFactory.createEnemy(LevelConfig.slots[typeFourIndex], null,
                                    slotZero, null);
                    rewardSprite
                            .setCurrentTileIndex(rewardSprite.firstMoveFrame);
                    rewardSprite.setPosition(star.getX() + star.getWidth(), 0);
                    rewardSprite.setWidth(50);
                    rewardSprite.setHeight(30);
                }
            }
            break;

            // Type 4 uses slots[4] at its natural size, type 6 uses slots[7] at half size, and
            // type 7 passes 8 straight to createEnemy.
            case 4:
                rewardSprite =
                        EnemyFactory.createEnemy(LevelConfig.slots[typeFourIndex], null,
                                slotZero, null);
                rewardSprite
                        .setCurrentTileIndex(rewardSprite.firstMoveFrame);
                rewardSprite.setPosition(star.getX() + star.getWidth(), 0);
                break;

            case 6:
                rewardSprite =
                        EnemyFactory.createEnemy(LevelConfig.slots[7], null, slotZero,
                                null);
                rewardSprite
                        .setCurrentTileIndex(rewardSprite.firstMoveFrame);
                rewardSprite.setPosition(star.getX() + star.getWidth(), 0);
                rewardSprite.setWidth(rewardSprite.getWidth() / 2);
                rewardSprite.setHeight(rewardSprite.getHeight() / 2);
                break;

            case 7:
                rewardSprite =
                        EnemyFactory.createEnemy(8, null, slotZero, null);
                rewardSprite
                        .setCurrentTileIndex(rewardSprite.firstMoveFrame);
                rewardSprite.setPosition(star.getX() + star.getWidth(), 0);
                break;
        }

        // The coin and the number appear only when a picture was made, but the progress text is
        // added in every case.
        if (rewardSprite != null) {
            animatedSprite.attachChild(rewardSprite);
            Sprite coin = createIcon(17, rewardSprite.getX() + rewardSprite.getWidth() + 5.f, 3.f);
            animatedSprite.attachChild(coin);

            final Text rewardText = new Text(coin.getX() + coin.getWidth(), 0, ResourceManager.getInstance().smallFont, reward + "", vbom);
            animatedSprite.attachChild(rewardText);
        }

        final Text rowText = new Text(textX, 0, ResourceManager.getInstance().smallFont, "0/" + reward, 10, vbom);
        this.goalTexts[i - 1] = rowText;
        animatedSprite.attachChild(rowText);

        return animatedSprite;
    }

    /**
     * updateProgress must run first, because it scores the missions and saves the flags that give
     * this method its completion count.
     */
    public void applyResult(GameScene gameScene, boolean isLostLevel) {

        // One char per level, at index currentLevel - 1.
        final char[] lvlCodes = LevelSelectScene.levelCode.toCharArray();
        final int completedMissionCount = updateProgress(gameScene, isLostLevel);

        // Levels past the twelve tiles of the level code have no digit to write.
        if (LevelButton.currentLevel <= lvlCodes.length)
        switch (completedMissionCount) {
            // The level's digit becomes the number of missions met in this run. For example, two
            // met gives '2', and none gives '0' through the default case.
            case 1:
                lvlCodes[LevelButton.currentLevel - 1] = '1';
                break;

            case 2:
                lvlCodes[LevelButton.currentLevel - 1] = '2';
                break;

            case 3:
                lvlCodes[LevelButton.currentLevel - 1] = '3';
                break;

            default:
                lvlCodes[LevelButton.currentLevel - 1] = '0';
                break;
        }

        if (!isLostLevel) {
            // Win path: it animates the level reward, shows the claim button and saves the level
            // code.
            effectSprite.setVisible(true);

            Sprite levelCoin = new Sprite(370, -3, ResourceManager.getInstance().game1.getRegion(3), vbom);
            levelCoin.setScale(0.7f);
            Sprite bottomCoin = new Sprite(370, -3, ResourceManager.getInstance().game1.getRegion(3), vbom);
            bottomCoin.setScale(0.7f);

            // The coin moves and shrinks together over 3 seconds. The ScaleModifier starts at
            // scale 1, so once it runs it overrides the 0.7 set above. CoinRewardListener receives
            // the move's callbacks.
            levelCoin.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(3, levelCoin.getX(), -this.getX() + 10, levelCoin.getY(),
                    -this.getY() + 5, new CoinRewardListener(this, gameScene)), new ScaleModifier(3, 1, 0)));

            final Text rewardText = new Text(bottomCoin.getX() + bottomCoin.getWidth(), 0, ResourceManager.getInstance().smallFont, String.valueOf(StageConfigTable.configs[LevelButton.currentLevel - 1][rewardIndex]), vbom);
            effectSprite.attachChild(bottomCoin);
            effectSprite.attachChild(levelCoin);
            effectSprite.attachChild(rewardText);

            levelIcon.setVisible(true);

            // The claim button becomes touchable only after a win.
            gameScene.registerTouchArea(claimButton);
            claimButton.setVisible(true);

            // Writes a locked next level's code as '0', unlocking it and keeping any stars it
            // already has; the last tile has no next one.
            if (LevelButton.currentLevel < lvlCodes.length && lvlCodes[LevelButton.currentLevel] >= '4')
                lvlCodes[LevelButton.currentLevel] = '0';
            // Only this branch stores lvlCodes back. On a loss the digit set above is discarded,
            // so the saved level code keeps its earlier value.
            LevelSelectScene.levelCode = new String(lvlCodes);
            MainGame.preferences.putString("Level", LevelSelectScene.levelCode);

        } else {
            // On a loss, only the scene's coin total is saved and the coin icon is shown.
            MainGame.preferences.putInt("Coins", gameScene.coins);
            coinIcon.setVisible(true);
        }

        // Both tabs become usable whatever the outcome. thirdTab stays hidden because it shares
        // its spot with the claim button.
        gameScene.registerTouchArea(secondTab);
        gameScene.registerTouchArea(firstTab);

        secondTab.setVisible(true);
        firstTab.setVisible(true);
        thirdTab.setVisible(false);
    }

    /**
     * Shows and registers all three tabs while the claim button stays hidden. This is the entry
     * point used outside applyResult.
     */
    public void registerTouchAreas(Scene scene) {
        scene.registerTouchArea(thirdTab);
        scene.registerTouchArea(secondTab);
        scene.registerTouchArea(firstTab);

        thirdTab.setVisible(true);
        secondTab.setVisible(true);
        firstTab.setVisible(true);
    }

    /**
     * Returns how many missions the run satisfies, including ones already marked before. Coins are
     * animated and flags set only for missions that are newly completed.
     */
    public int updateProgress(GameScene gameScene, boolean isLostLvl) {
        int completeCount = 0;
        for (int i = 0; i < maxSlots; i++) {
            // Moves each progress text from textX (370) left to 260 for the results view.
            goalTexts[i].setX(260);

            int slot = 0;
            int goal = 0;

            // Row 0 reads slot and goal from columns 3 and 4, row 1 from columns 5 and 6, and row
            // 2 from columns 7 and 8.
            switch (i) {
                case 0:
                    slot = lvlData[3];
                    goal = lvlData[4];
                    break;

                case 1:
                    slot = lvlData[5];
                    goal = lvlData[6];
                    break;

                case 2:
                    slot = lvlData[7];
                    goal = lvlData[8];
                    break;
            }

            int curProgress = 0;
            boolean completed = false;

            switch (lvlData[i]) {
                case 0: {
                    // Slot 0 counts school fish eaten rather than a slot counter. Any other slot
                    // indexes gameScene.slotCounts.
                    if (slot == slotZero) {
                        curProgress = gameScene.schoolFishEaten;
                    } else {
                        curProgress = gameScene.slotCounts[slot];
                    }

                    completed = curProgress >= goal;
                    this.goalTexts[i].setText(curProgress + "/" + goal);

                    Log.e("cao day", "dasda");
                }
                break;

                case 1: {
                    // For example, with a goal of 60000, a won run of 45 seconds gives 45000,
                    // which is at or under 60000 and so completes.
                    curProgress = gameScene.elapsedSeconds;
                    // A time mission passes only if the run was won and the seconds are at or
                    // under the goal in milliseconds. The text shows the seconds with an "s"
                    // suffix.
                    completed = curProgress * 1000 <= goal && !isLostLvl;
                    // The time row's text holds 5 characters at most, so "9999s" is the longest
                    // value it can show.
                    this.goalTexts[i].setText(curProgress + "s");
                }
                break;

                // Types 2 to 6 each compare a single GameScene counter with the goal using >=, and
                // show it as "progress/goal".
                case 2: {
                    curProgress = gameScene.coinsEarned;
                    completed = curProgress >= goal;
                    this.goalTexts[i].setText(curProgress + "/" + goal);
                }
                break;

                case 3: {
                    curProgress = gameScene.combo.bestCombo;
                    completed = curProgress >= goal;
                    this.goalTexts[i].setText(curProgress + "/" + goal);
                }
                break;

                case 4: {
                    curProgress = gameScene.schoolFishEaten;
                    completed = curProgress >= goal;
                    this.goalTexts[i].setText(curProgress + "/" + goal);
                }
                break;

                case 5: {
                    curProgress = gameScene.coinPickups;
                    completed = curProgress >= goal;
                    this.goalTexts[i].setText(curProgress + "/" + goal);
                }
                break;

                case 6: {
                    curProgress = gameScene.bonusFishEaten;
                    completed = curProgress >= goal;
                    this.goalTexts[i].setText(curProgress + "/" + goal);
                }
                break;
            }

            // A satisfied mission always adds to the count, but only a mission whose flag is not
            // yet '1' gets its flag set and the reward coins.
            if (completed) {
                completeCount++;
                if (progressFlags[((LevelButton.currentLevel - 1) * 3) + i] != '1') {
                    progressFlags[((LevelButton.currentLevel - 1) * 3) + i] = '1';

                    Sprite bottomCoin = new Sprite(370, -3, ResourceManager.getInstance().game1.getRegion(3), vbom);
                    bottomCoin.setScale(0.7f);
                    Sprite levelCoin = new Sprite(370, -3, ResourceManager.getInstance().game1.getRegion(3), vbom);
                    levelCoin.setScale(0.7f);

                    // The duration is row + 2 seconds, so the coins of rows 0, 1 and 2 arrive
                    // after 2, 3 and 4 seconds. TileCoinRewardListener is told which row finished.
                    bottomCoin.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(i + 2, bottomCoin.getX(), -this.getX() + 10, bottomCoin.getY(),
                            -this.getY() + 5, new TileCoinRewardListener(this, i, gameScene)), new ScaleModifier(i + 2, 1, 0)));
                    final Text rewardText = new Text(levelCoin.getX() + levelCoin.getWidth(), 0, ResourceManager.getInstance().smallFont, String.valueOf(StageConfigTable.configs[LevelButton.currentLevel - 1][rewardIndex]), vbom);

                    // These are attached to the row's content sprite, so their positions are
                    // relative to that row.
                    slotIcons[i].attachChild(bottomCoin);
                    slotIcons[i].attachChild(levelCoin);
                    slotIcons[i].attachChild(rewardText);

                }
            }
        }

        // The flags are saved on every call, after a win or a loss.
        MainGame.preferences.putString("Mission", new String(progressFlags));

        return completeCount;
    }

    /**
     * time is the goal in milliseconds. Integer division shows whole seconds only, for example
     * 90500 shows "90".
     */
    public AnimatedSprite createTimeRow(int time, int i) {

        float rowX = rowSprites[i - 1].getX() + rowSprites[i - 1].getWidth();
        float rowY = rowSprites[i - 1].getY();
        final TiledTextureRegion tiledTextureRegion = ResourceManager.getInstance().loadingSheet.getTiledRegionRange(1, 2);
        AnimatedSprite animatedSprite = new AnimatedSprite(rowX, rowY, tiledTextureRegion,
                vbom);

        Sprite icon = createIcon(15, 10.f, 3.f);
        animatedSprite.attachChild(icon);

        float iconX = icon.getX() + icon.getWidth() / 2 + 10.f;

        final Text timeCount = new Text(iconX, 0, ResourceManager.getInstance().smallFont, (time / 1000) + "", vbom);
        animatedSprite.attachChild(timeCount);

        Sprite seconds = createIcon(16, timeCount.getX() + timeCount.getWidth(), 5.f);
        animatedSprite.attachChild(seconds);

        // Capped at 5 characters, which limits the "Ns" text that updateProgress writes.
        final Text rowText = new Text(textX, 0, ResourceManager.getInstance().smallFont, "0s", 5, vbom);
        this.goalTexts[i - 1] = rowText;
        animatedSprite.attachChild(rowText);

        return animatedSprite;
    }

    /**
     * Type 5 shows an entity picked from LevelConfig.limits by the row's slot column. Any other
     * slotType shows a fixed coin picture from game1.
     */
    public AnimatedSprite createItemRow(int slotType, int goal, int i) {

        Sprite itemIcon = null;

        float rowX = rowSprites[i - 1].getX() + rowSprites[i - 1].getWidth();
        float rowY = rowSprites[i - 1].getY();
        final TiledTextureRegion tiledTextureRegion = ResourceManager.getInstance().loadingSheet.getTiledRegionRange(1, 2);
        AnimatedSprite animatedSprite = new AnimatedSprite(rowX, rowY, tiledTextureRegion,
                vbom);

        Sprite icon = createIcon(13, 10.f, 3.f);
        animatedSprite.attachChild(icon);

        Sprite coin = null;
        if (slotType == typeFiveIndex) {
            // Maps row 1, 2 or 3 to slot column 3, 5 or 7.
            int slotIndex = 0;
            switch (i) {
                case 1:
                    slotIndex = 3;
                    break;

                case 2:
                    slotIndex = 5;
                    break;

                case 3:
                    slotIndex = 7;
                    break;
            }

            if (slotIndex > 0) {
                // A slot below 1 picks limits[0], and any other slot picks limits[1]. For example,
                // slot 4 picks limits[1].
                final int extra = lvlData[slotIndex] < 1 ? 0 : 1;
                itemIcon = EntityFactory.createEntity(LevelConfig.limits[extra], 90, -15);
            }

            if (itemIcon != null) {
                itemIcon.setScale(0.7f);

                // A separate lookup uses limits[layerCount - 1] when the slot is at least
                // layerCount - 1, and limits[0] otherwise. If that entry equals 8, the icon is
                // centred a third of its height up instead of half.
                if (LevelConfig.limits[lvlData[slotIndex] >= (LevelConfig.layerCount - 1) ? (LevelConfig.layerCount - 1) : 0] == 8) {
                    itemIcon.setPosition(icon.getX() + icon.getWidth() + 10, (animatedSprite.getHeight() / 2) - (itemIcon.getHeight() / 3));
                } else {
                    itemIcon.setPosition(icon.getX() + icon.getWidth() + 10, (animatedSprite.getHeight() / 2) - (itemIcon.getHeight() / 2));
                }

                float iconX = itemIcon.getX() + itemIcon.getWidth() / 2 + 20f;
                coin = createIcon(17, iconX, 3.f);
            }
        } else {
            // For types other than 5, the coin picture sits 10 past the trophy icon, and the small
            // coin icon sits 10 past that.
            float itemX = icon.getX() + icon.getWidth() + 10;
            itemIcon = new Sprite(itemX, -5, ResourceManager.getInstance().game1.getRegion(3),
                    vbom);
            coin = createIcon(17, itemIcon.getX() + itemIcon.getWidth() + 10, 3.f);
        }

        animatedSprite.attachChild(itemIcon);
        animatedSprite.attachChild(coin);

        final Text rewardText = new Text(coin.getX() + coin.getWidth() + 3.f, 0, ResourceManager.getInstance().smallFont, goal + "", vbom);
        animatedSprite.attachChild(rewardText);

        // Capped at 10 characters, which must fit the "progress/goal" text that updateProgress
        // writes later.
        final Text rowText = new Text(textX, 0, ResourceManager.getInstance().smallFont, "0/" + goal, 10, vbom);
        this.goalTexts[i - 1] = rowText;
        animatedSprite.attachChild(rowText);

        return animatedSprite;
    }

}
