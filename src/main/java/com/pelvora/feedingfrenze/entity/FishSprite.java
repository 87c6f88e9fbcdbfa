/*
 * Models each fish in play, both the hero and enemies, as an animated sprite that swims through
 * chained MoveModifiers and settles eating every frame. The constructor branches on the scene:
 * enemies get two hidden number labels used as coin popups, the hero gets a level badge plus bite
 * and explosion effects, and a null scene builds a bare fish. moveTo registers a MoveModifier with
 * a SwimMoveListener, whose finish calls moveRandomly again, so enemies keep wandering.
 * onManagedUpdate tests each enemy against the hero, the hero's effects and bigger units. eat then
 * plays the swallow and settles coins, removal, lives or the end of the game.
 */
package com.pelvora.feedingfrenze.entity;

import android.util.Log;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.scene.GameScene;
import com.pelvora.feedingfrenze.resources.NumberUtils;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.color.Color;

public class FishSprite extends AnimatedSprite {
    public boolean animating;
    /**
     * Set on the fish being swallowed or gone; onManagedUpdate skips eaten enemies, and respawn
     * clears the flag.
     */
    public boolean eaten;
    /**
     * While true, the hero cannot be eaten by bigger fish; moveTo on the player resets it to
     * false.
     */
    public boolean locked;
    public final float initialScale;
    public int level;
    /**
     * The level the hero's size currently reflects; enemies compare their level against it to
     * decide who eats whom. For enemies it equals level.
     */
    public int maxLevel;
    /**
     * Pending size factor: applyScale multiplies width and height by it and then resets it to 1,
     * so grow and shrink only add a delta to 1.
     */
    public float scale;
    /**
     * Pixels per second; distance divides a path length by it to get a move duration.
     */
    public float speed;
    public boolean isPlayer;
    public int kind;
    /**
     * Equal to level for enemies; playEatenEffect adds it to the scene's coins.
     */
    public int coinValue;
    /**
     * Shows the level number and floats up when this enemy is eaten without double coins.
     */
    Rectangle eatArea;
    /**
     * Shows twice the level and is used instead of eatArea while double coins are on.
     */
    Rectangle beEatenArea;
    /**
     * Frame ranges are inclusive; the constructor builds one duration entry per frame.
     */
    public int firstEatFrame;
    public int lastEatFrame;
    public int firstMoveFrame;
    public int lastMoveFrame;
    public int idleFrame;
    public long[] eatFrameDurations;
    public long[] moveFrameDurations;
    /**
     * Null when the fish is built without a scene; onManagedUpdate checks this before doing any
     * collision work.
     */
    GameScene gameScene;
    /**
     * These exist only on the hero; enemies reach them through GameScene.hero and would find them
     * null on themselves.
     */
    public FishPreviewSprite levelIcon;
    public AnimatedSprite biteEffect;
    public AnimatedSprite explosionEffect;

    public FishSprite(float x, float y, ITiledTextureRegion textureRegion, int _idleFrame, int _moveFirstFrame, int _lastMoveFrame, int _eatFirstFrame, int _lastEatFrame, BaseScene levelScene, boolean _isPlayer, int _level, int _maxLevel, int _type, int _speed) {
        super(x, y, textureRegion, ResourceManager.getInstance().vertexBufferManager);
        this.initialScale = 0.5f;
        this.level = 0;
        this.maxLevel = 0;
        this.scale = 0.5f;
        this.speed = 200.0f;
        this.isPlayer = _isPlayer;
        this.kind = _type;
        this.level = _level;
        this.speed = _speed;
        this.maxLevel = this.level;
        if (levelScene != null) {
            if (!_isPlayer) {
                // Enemies speed up by 10 for each stage: on stage 4 with _speed 100 the speed is
                // 140.
                this.speed = (LevelButton.currentLevel * 10) + _speed;
                this.coinValue = _level;
                // Uses float division, so level 3 with _maxLevel 6 gives a scale of 0.5 instead of
                // 0; applyScale below applies it.
                this.scale = ((float) _level) / ((float) _maxLevel);
                // Square labels (width by width) are created at the fish's starting position;
                // playEatenEffect later moves them onto the fish.
                this.eatArea = new Rectangle(getX(), getY(), getWidth(), getWidth(), ResourceManager.getInstance().vertexBufferManager);
                this.eatArea.setColor(Color.TRANSPARENT);
                this.eatArea.setZIndex(3);
                this.eatArea.setVisible(false);
                NumberUtils.drawNumber(_level, this.eatArea, false);
                levelScene.attachChild(this.eatArea);
                this.beEatenArea = new Rectangle(getX(), getY(), getWidth(), getWidth(), ResourceManager.getInstance().vertexBufferManager);
                this.beEatenArea.setColor(Color.TRANSPARENT);
                this.beEatenArea.setZIndex(3);
                this.beEatenArea.setVisible(false);
                NumberUtils.drawNumberAlt(_level * 2, this.beEatenArea, false);
                levelScene.attachChild(this.beEatenArea);
            } else {
                // The badge is a child and follows the hero, while the two effects are attached to
                // the scene and placed in scene coordinates.
                this.levelIcon = new FishPreviewSprite(0.0f, 0.0f, getVertexBufferObjectManager());
                attachChild(this.levelIcon);
                this.biteEffect = new AnimatedSprite(0.0f, 0.0f, ResourceManager.getInstance().game5.getTiledRegion(), ResourceManager.getInstance().vertexBufferManager);
                this.biteEffect.setVisible(false);
                this.biteEffect.setZIndex(2);
                this.explosionEffect = new AnimatedSprite(0.0f, 0.0f, ResourceManager.getInstance().game3.getTiledRegionRange(2, 9), ResourceManager.getInstance().vertexBufferManager);
                this.explosionEffect.setVisible(false);
                this.explosionEffect.setZIndex(2);
                levelScene.attachChild(this.biteEffect);
                levelScene.attachChild(this.explosionEffect);
            }
        }
        // Applies the chosen scale once; the player and fish without a scene keep the field
        // default of 0.5 and so start at half size.
        applyScale();
        this.firstEatFrame = _eatFirstFrame;
        this.lastEatFrame = _lastEatFrame;
        this.firstMoveFrame = _moveFirstFrame;
        this.lastMoveFrame = _lastMoveFrame;
        this.idleFrame = _idleFrame;
        // Eat frames last 50 ms each and move frames 150 ms, so frames 4 to 7 give four entries.
        // last below first minus one would give a negative array size.
        int i = this.lastEatFrame - this.firstEatFrame;
        this.eatFrameDurations = new long[(i + 1)];
        for (i = 0; i < (this.lastEatFrame - this.firstEatFrame) + 1; i++) {
            this.eatFrameDurations[i] = 50;
        }
        i = this.lastMoveFrame - this.firstMoveFrame;
        this.moveFrameDurations = new long[(i + 1)];
        for (i = 0; i < (this.lastMoveFrame - this.firstMoveFrame) + 1; i++) {
            this.moveFrameDurations[i] = 150;
        }
        this.gameScene = (GameScene) levelScene;
    }

    /**
     * Used by kind 6 to swim straight off the far side at the hero's height: a fish left of
     * cameraWidth heads to x = cameraWidth, otherwise it heads to -width.
     */
    private void moveToEdge() {
        float x = getX() < MainGame.cameraWidth ? MainGame.cameraWidth : -getWidth();
        Log.e("maxfish", String.valueOf(x));
        moveTo(x, GameScene.hero.getY());
    }

    /**
     * Since scale resets to 1, a second call in a row leaves the size unchanged.
     */
    private void applyScale() {
        setWidth(getWidth() * this.scale);
        setHeight(getHeight() * this.scale);
        this.scale = 1.0f;
    }

    /**
     * Returns a duration in seconds, not a length: a move of 300 by 400 at speed 250 takes 500 /
     * 250 = 2 s. Both x values come before both y values.
     */
    public float distance(float startX, float endX, float startY, float endY) {
        return (float) (Math.sqrt(Math.pow(endX - startX, 2.0d) + Math.pow(endY - startY, 2.0d)) / this.speed);
    }

    /**
     * Reuses an enemy by placing it just off the left or right edge at the hero's height. It
     * touches eatArea and beEatenArea, so it needs an enemy built with a scene.
     */
    public void respawn() {
        setVisible(true);
        this.eatArea.setVisible(false);
        this.beEatenArea.setVisible(false);
        this.eaten = false;
        setScale(1.0f);
        if (this.kind == 2) {
            setScaleX(2.0f);
        }
        float y = GameScene.hero.getY();
        if (NumberUtils.randomInt(0, 2) == 0) {
            setPosition(-getWidth(), y);
        } else {
            setPosition(MainGame.cameraWidth + getWidth(), y);
        }
        // Kind 6 crosses to the edge instead of wandering; SwimMoveListener then hides and
        // detaches it.
        if (this.kind != 6) {
            moveRandomly();
        } else {
            moveToEdge();
        }
    }

    /**
     * For the player, a new target cancels the current move and timers and clears locked. Enemies
     * keep any existing modifiers, so this move is added to them.
     */
    public void moveTo(float targetX, float targetY) {
        if (this.isPlayer) {
            this.locked = false;
            clearEntityModifiers();
            clearUpdateHandlers();
        }
        registerEntityModifier(new MoveModifier(distance(getX(), targetX, getY(), targetY), getX(), targetX, getY(), targetY, new SwimMoveListener(this, targetX, targetY)));
    }

    /**
     * Swallows this fish into the argument: this fish is marked eaten and shrinks to 0 while
     * moving to the eater's centre over 0.2 s, and the eater plays its eat frames. The branches
     * below decide what follows from who was eaten.
     */
    public void eat(FishSprite prey) {
        this.eaten = true;
        prey.playEatAnimation();
        clearEntityModifiers();
        clearUpdateHandlers();
        registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.2f, getX(), prey.getX() + (prey.getWidth() / 2.0f), getY(), prey.getY() + (prey.getHeight() / 2.0f)), new ScaleModifier(0.2f, 1.0f, 0.0f)));
        // The hero ate this enemy, so the hero's catch count for this level goes up and the coin
        // label pops up.
        if (GameScene.hero == prey) {
            this.gameScene.slotCounts[this.level]++;
            playEatenEffect();
        } else if (GameScene.hero != this) {
            registerUpdateHandler(new TimerHandler(2.0f, new FishRemoveTimerCallback(this)));
        } else if (GameScene.hero == this) {
            if (ShopItemSprite.purchased[3] > 0) {
                ShopItemSprite.purchased[3]--;
                ItemSprite.saveCounts(3, ShopItemSprite.purchased[3]);
                this.gameScene.livesText.setText(String.valueOf(ShopItemSprite.purchased[3]));
                prey.eaten = true;
                this.gameScene.heroAnimation.setVisible(true);
                this.gameScene.heroAnimation.setScale(1.0f);
                this.gameScene.heroAnimation.setPosition(prey.getX(), (prey.getY() + (prey.getHeight() / 2.0f)) - this.gameScene.heroAnimation.getHeight());
                prey.clearEntityModifiers();
                prey.clearUpdateHandlers();
                float blue = prey.getBlue();
                float red = prey.getRed();
                float green = prey.getGreen();
                prey.registerEntityModifier(new LoopEntityModifier(new ColorModifier(0.5f, Color.BLACK, new Color(red, green, blue)), 4));
                this.gameScene.heroAnimation.animate(300, false, new AnimationFinishListener(this, prey));
                return;
            }
            registerUpdateHandler(new TimerHandler(1.0f, new GameFailTimerCallback(this)));
            this.gameScene.clockTimer.setAutoReset(false);
            this.gameScene.showEndPanel(true);
        }
    }

    /**
     * The isDisposed check lets this be called on an entity that is already disposed without
     * disposing it twice.
     */
    public void removeEntity(IEntity entity) {
        entity.detachChildren();
        entity.clearEntityModifiers();
        entity.clearUpdateHandlers();
        entity.detachSelf();
        if (!entity.isDisposed()) {
            entity.dispose();
        }
    }

    /**
     * Picks offsets from randomInt(50, 300) for x and randomInt(50, 400) for y, each negated when
     * randomInt(0, 2) returns 0. A component is flipped if it would pass 100 px beyond the sides
     * or 50 px beyond the top or bottom: with a camera width of 960, x = 900 plus 200 gives 1100 >
     * 1060, so the fish goes to 700.
     */
    public void moveRandomly() {
        float rand = NumberUtils.randomInt(50, 400);
        float randX = (float) NumberUtils.randomInt(50, 300);
        if (NumberUtils.randomInt(0, 2) == 0) {
            randX = -randX;
        }
        float randY = rand;
        if (NumberUtils.randomInt(0, 2) == 0) {
            randY = -rand;
        }
        if (getX() + randX > MainGame.cameraWidth + 100.0f || getX() + randX < -100.0f) {
            randX = -randX;
        }
        if (getY() + randY > MainGame.cameraHeight + 50 || getY() + randY < -50.0f) {
            randY = -randY;
        }
        moveTo(getX() + randX, getY() + randY);
    }

    /**
     * Puts the bite effect on the hero's mouth side, centred on the left edge when flipped and on
     * the right edge otherwise. Only the hero has a biteEffect.
     */
    public void playBite() {
        this.biteEffect.setVisible(true);
        if (isFlippedHorizontal()) {
            this.biteEffect.setPosition(getX() - (this.biteEffect.getWidth() / 2.0f), getY());
        } else {
            this.biteEffect.setPosition((getWidth() + getX()) - (this.biteEffect.getWidth() / 2.0f), getY());
        }
        this.biteEffect.animate(200, 1);
    }

    /**
     * Has three regimes. While the hero's bite effect shows, other fish hit on a 75 px margin
     * around it. While the explosion shows, they use plain overlap. Otherwise kind 6 uses plain
     * overlap and other fish must have their corner in a band of the other sprite. other must be a
     * Sprite because of the casts.
     */
    @Override
    public boolean collidesWith(IShape other) {
        // The hero always goes through these checks, and other fish do so only while the bite
        // effect is hidden.
        if (GameScene.hero == this || !GameScene.hero.biteEffect.isVisible()) {
            boolean result;
            // While the hero's explosion is showing, fish other than the hero skip to a plain
            // overlap test.
            if (GameScene.hero == this || !GameScene.hero.explosionEffect.isVisible()) {
                if (this.kind == 6) {
                    return super.collidesWith(other);
                }
                // only the mouth region (front third, middle height) of the other fish counts
                if (((Sprite) other).isFlippedHorizontal()) {
                    // The other sprite faces left: this x must be left of its first-third line, so
                    // with the other at x 100 and width 90, x must be below 130. This y must also
                    // lie strictly within the middle third of its height, and the boxes must
                    // really overlap.
                    if (getX() >= other.getX() + (((Sprite) other).getWidth() / 3.0f) || getY() <= other.getY() + (((Sprite) other).getHeight() / 3.0f) || getY() >= other.getY() + ((((Sprite) other).getHeight() * 2.0f) / 3.0f) || !super.collidesWith(other)) {
                        result = false;
                    } else {
                        result = true;
                    }
                    return result;
                }
                // The other sprite faces right: this x must instead be right of the first-third
                // line, with the same middle-third height rule.
                if (getX() <= other.getX() + (((Sprite) other).getWidth() / 3.0f) || getY() <= other.getY() + (((Sprite) other).getHeight() / 3.0f) || getY() >= other.getY() + ((((Sprite) other).getHeight() * 2.0f) / 3.0f) || !super.collidesWith(other)) {
                    result = false;
                } else {
                    result = true;
                }
                return result;
            }
            result = super.collidesWith(other);
            return result;
        }
        // while the hero's bite effect is shown, a margin of 75 around it counts as a hit
        if (getX() < (GameScene.hero.biteEffect.getX() + GameScene.hero.biteEffect.getWidth()) + 75.0f && getX() > GameScene.hero.biteEffect.getX() - 75.0f && getY() > GameScene.hero.biteEffect.getY() - 75.0f && getY() < (GameScene.hero.biteEffect.getY() + GameScene.hero.biteEffect.getHeight()) + 75.0f) {
            return true;
        }
        return false;
    }

    /**
     * setScale(1) undoes the previous run's growth. The effect starts at the hero's position and
     * grows from 1 to 5 times over 2 s, which widens what collidesWith counts as an explosion hit.
     */
    public void playExplosion() {
        this.explosionEffect.setScale(1.0f);
        this.explosionEffect.setVisible(true);
        this.explosionEffect.setPosition(this);
        this.explosionEffect.animate(300, 1);
        this.explosionEffect.registerEntityModifier(new ScaleModifier(2.0f, 1.0f, 5.0f));
    }

    /**
     * Level always rises and the badge and scene are updated, but size changes only when level
     * passes maxLevel. From level 2 and maxLevel 2, growing gives maxLevel 3 and a size 1.5 times
     * larger. From maxLevel 4, the size stays as it is.
     */
    public void grow() {
        this.level++;
        this.levelIcon.loadLevel(this.level);
        this.gameScene.setLevel(this.level);
        if (this.maxLevel < this.level) {
            this.maxLevel++;
            this.scale += 0.5f;
            applyScale();
        }
    }

    /**
     * Acts only when level has fallen below maxLevel: maxLevel snaps down to level and the size is
     * multiplied by 0.75 once, however many levels were lost.
     */
    public void shrink() {
        if (this.maxLevel > this.level) {
            this.maxLevel = this.level;
            this.scale -= 0.25f;
            applyScale();
        }
    }

    /**
     * Grows without changing level: maxLevel rises by one and the size is multiplied by 1.5, so
     * the hero can eat enemies one level higher.
     */
    public void enlarge() {
        this.maxLevel++;
        this.scale += 0.5f;
        applyScale();
    }

    /**
     * Runs on the eaten enemy. It lowers the alive count at index level minus 1, adds coinValue
     * coins, and floats the matching label 100 px up over 2 s, ending in DetachModifierListener or
     * RemoveModifierListener.
     */
    public void playEatenEffect() {
        this.gameScene.addAliveCount(this.level - 1, -1);
        this.eatArea.setPosition(this);
        this.beEatenArea.setPosition(this);
        this.gameScene.addCoins(this.coinValue);
        if (this.kind == 6) {
            // Kind 6 catches advance the scene's bonusFishEaten count.
            this.gameScene.bonusFishEaten++;
        }
        if (!GameScene.doubleCoins) {
            this.eatArea.setVisible(true);
            this.eatArea.registerEntityModifier(new MoveModifier(2.0f, this.eatArea.getX(), this.eatArea.getX(), this.eatArea.getY(), this.eatArea.getY() - 100.0f, new DetachModifierListener(this)));
        } else {
            this.beEatenArea.setVisible(true);
            this.beEatenArea.registerEntityModifier(new MoveModifier(2.0f, this.beEatenArea.getX(), this.beEatenArea.getX(), this.beEatenArea.getY(), this.beEatenArea.getY() - 100.0f, new RemoveModifierListener(this)));
        }
    }

    public void playEatAnimation() {
        if (!this.animating) {
            this.animating = true;
            // Plays the eat frames once at 50 ms each, and LoopAnimationListener receives the
            // animation events.
            animate(this.eatFrameDurations, this.firstEatFrame, this.lastEatFrame, false, new LoopAnimationListener(this));
            this.animating = false;
        }
    }

    /**
     * Runs the contest only for enemies that have a scene and are not eaten. It checks the hero
     * first while the hero is alive, then bigger units, then the explosion. Each early return
     * skips super.onManagedUpdate, so this fish's modifiers and animation do not advance that
     * frame.
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (!(this.gameScene == null || this.isPlayer || this.eaten)) {
            if (!GameScene.hero.eaten) {
                // The hero's bite touches an enemy no higher than the hero's maxLevel, so the hero
                // swallows the enemy.
                if (GameScene.hero.biteEffect.isVisible() && collidesWith(GameScene.hero.biteEffect) && this.level <= GameScene.hero.maxLevel) {
                    eat(GameScene.hero);
                    this.gameScene.resources.audioManager.playSound("eat.ogg");
                    return;
                } else if (this.level > GameScene.hero.maxLevel) {
                    if (this.kind != 6) {
                        if (GameScene.hero.collidesWith(this) && !GameScene.hero.locked) {
                            GameScene.hero.eat(this);
                            this.gameScene.resources.audioManager.playSound("beeat.ogg");
                            return;
                        }
                    } else if (collidesWith(GameScene.hero) && !GameScene.hero.locked) {
                        GameScene.hero.eat(this);
                        return;
                    }
                } else if (collidesWith(GameScene.hero)) {
                    eat(GameScene.hero);
                    this.gameScene.resources.audioManager.playSound("eat.ogg");
                    return;
                }
                // Scans from this fish's level onward; the first bigger, still-living unit it
                // touches eats it.
                for (int i = this.level; i < this.gameScene.units.size(); i++) {
                    FishSprite s = (FishSprite) this.gameScene.units.get(i);
                    // s.level must be strictly higher, so two fish of equal level never eat each
                    // other.
                    if (!(s == null || s.level <= this.level || !collidesWith(s) || s.eaten)) {
                        eat(s);
                        return;
                    }
                }
            }
            // Also runs while the hero is eaten. Enemies of level 1 or more go to killEnemy, and
            // level 0 ones are consumed here with their coins paid by playEatenEffect.
            if (GameScene.hero.explosionEffect.isVisible() && collidesWith(GameScene.hero.explosionEffect)) {
                if (this.level >= 1) {
                    this.gameScene.killEnemy(this);
                    return;
                }
                this.eaten = true;
                setScale(0.0f);
                clearEntityModifiers();
                clearUpdateHandlers();
                playEatenEffect();
                return;
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
