/*
 * Shows the player's hit streak as digits drawn on a transparent overlay rectangle, together with
 * a spinner texture and a flash animation. The constructor registers a repeating 0.05 s timer with
 * ComboSpinCallback, which shares rotation, hitCount and bestCombo with this class and ends the
 * streak once rotation reaches -360. Each hit resets rotation to 0 and increments hitCount. From
 * ten hits on, coins are doubled, the count is drawn in the alternate style and the flash loops.
 */
package com.pelvora.feedingfrenze.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.scene.GameScene;
import com.pelvora.feedingfrenze.resources.DrawTools;
import com.pelvora.feedingfrenze.resources.NumberUtils;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ComboSprite extends Sprite {

	private BitmapTextureAtlas textureAtlas;
	/**
	 * Hits in the current streak; ComboSpinCallback sets it to 0 when the window runs out, so the
	 * next hit counts as the first of a new streak.
	 */
	public int hitCount;
	public int bestCombo;
	Sprite burstSprite;
	AnimatedSprite animatedFlash;

	/**
	 * The icon.
	 */
	private Bitmap iconBitmap;
	Bitmap overlayBitmap = null;
	Sprite spinnerSprite;
	public TimerHandler spinTimer;
	int rotation = 0;

	/**
	 * Initialised right after super(), so it takes the size of the combo region; hit draws the
	 * count into it.
	 */
	Rectangle overlayRect = new Rectangle(0, 0, this.getWidth(), this.getHeight(), ResourceManager.getInstance().vertexBufferManager);

	public ComboSprite(float centerX, float centerY) {
		super(centerX, centerY, ResourceManager.getInstance().game1.getRegion(7), ResourceManager.getInstance().vertexBufferManager);

		overlayRect.setColor(Color.TRANSPARENT);
		overlayRect.setZIndex(1);
		this.attachChild(overlayRect);

		DrawTools.init();
		try (InputStream iconStream = ResourceManager.getInstance().game.getAssets().open("gfx/menu/game/combo_0.png")) {
			this.iconBitmap = BitmapFactory.decodeStream(iconStream);
		} catch (IOException e) {
			e.printStackTrace();
		}

		spinnerSprite = this.buildTexture(0, 0, 0, (int) this.getWidth(), (int) this.getHeight(), this.getVertexBufferObjectManager());
		spinTimer = new TimerHandler(0.05f, true, new ComboSpinCallback(this));

		registerUpdateHandler(spinTimer);

		animatedFlash = new AnimatedSprite(-12, -12, ResourceManager.getInstance().game1.getTiledRegionRange(8, 17), ResourceManager.getInstance().vertexBufferManager);

		attachChild(animatedFlash);
	}

	/**
	 * Recreates the spinner texture atlas; no sprite is built, so this returns null.
	 */
	public Sprite buildTexture(int rotation, float centerX, float centerY, int width, int height, final VertexBufferObjectManager vertexBufferObjectManager) {
		// Unloads the previous atlas before creating a new 190x190 one, because this runs on each
		// timer tick.
		if(textureAtlas != null){
			textureAtlas.unload();
			textureAtlas = null;
		}
		
		textureAtlas = new BitmapTextureAtlas(ResourceManager.getInstance().game.getTextureManager(), 190, 190, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		new EmptyBitmapTextureAtlasSource(190, 190);
		return null;
	}

	public void hit() {
		// Start of a new streak: show the ring, then stop and hide any flash left over from an
		// earlier streak of ten or more.
		if (hitCount == 0) {
			this.setVisible(true);
			animatedFlash.stopAnimation();
			animatedFlash.setVisible(false);
		}

		rotation = 0;

		hitCount++;
		overlayRect.detachChildren();
		if (hitCount == 10) {

			// Created and attached to the hero only once, then reused; each tenth hit moves it 100
			// along y and fades it out over 2 s.
			if (this.burstSprite == null) {
				this.burstSprite = new Sprite(0,0, ResourceManager.getInstance().game1.getRegion(6), ResourceManager.getInstance().vertexBufferManager);
				GameScene.hero.attachChild(burstSprite);
			}
			
			this.burstSprite.setVisible(true);
			this.burstSprite.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(2, 0, 0, 0,-100), (new AlphaModifier(2, 1, 0))));

		}
		// Hit 9 draws 9 with drawNumber. Hits 10, 11 and on keep doubleCoins on, draw with
		// drawNumberAlt, and start the flash only if it isn't already running.
		if (hitCount >= 10) {

			GameScene.doubleCoins = true;
			NumberUtils.drawNumberAlt(hitCount, overlayRect, true);

			if (!this.animatedFlash.isAnimationRunning()) {
				this.animatedFlash.animate(100);
				this.animatedFlash.setVisible(true);
			}
		} else {
			NumberUtils.drawNumber(hitCount, overlayRect, true);
		}
	}
}
