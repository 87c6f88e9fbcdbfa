/*
 * Small numeric helpers, plus routines that lay out an integer as a row of digit sprites from a
 * tiled digit atlas. The digits are attached as children of a given shape, which then either gets
 * a suffix sprite or is shrunk.
 */
package com.pelvora.feedingfrenze.resources;

import com.pelvora.feedingfrenze.manager.ResourceManager;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class NumberUtils
{

    public static float distance(float x1, float x2, float y1, float y2, double scale)
    {
        // Euclidean distance divided by scale; note the argument order x1, x2, y1, y2. For
        // example, (0, 3, 0, 4, 2.0) gives 5 / 2 = 2.5.
        return (float) (Math.sqrt(Math.pow(x2 - x1, 2.0) + Math.pow(y2 - y1, 2.0)) / scale);
    }

    public static int randomInt(int min, int max)
    {
        // Both bounds are inclusive. Math.random is in [0, 1), so the cast yields 0 to max - min;
        // for min 1 and max 6 the result is 1 to 6.
        return ((int) (Math.random() * (max - min + 1))) + min;
    }

    public static void drawNumber(int num, RectangularShape textShape, boolean zoom)
    {

        String scoreStr = num + "";
        int len = scoreStr.length();

        // total is fixed here from the digit-0 frame width, so it stays the same while len counts
        // down.
        float total = len
                * (ResourceManager.getInstance().so1Region.getTextureRegion(0).getWidth());

        int tempScore = num;
        // Digits come off the least significant end while len counts down, so the last digit gets
        // the highest slot. For 42, the 2 goes in slot 2 and the 4 in slot 1, each slot offset by
        // len * (digit width - 10); the do-while still draws one digit for 0.
        do
        {
            // tempScore % 10 picks the tile whose index equals the digit.
            ITextureRegion t = ResourceManager.getInstance().so1Region.getTextureRegion(tempScore % 10);
            Sprite digit = new Sprite(
                    (textShape.getWidth() / 6) - (total / 2)
                            + (len * (t.getWidth() - 10)), t.getHeight() / 2, t,
                    ResourceManager.getInstance().vertexBufferManager);
            textShape.attachChild(digit);
            len--;
            tempScore /= 10;
        }
        while (tempScore != 0);

        // For a non-negative num, len is 0 after the loop, so the suffix sprite (game1 region 4)
        // sits at x 0. Zoom adds no suffix and scales the shape instead.
        if (!zoom)
        {
            textShape.attachChild(new Sprite(len * (ResourceManager.getInstance().so1Region.getWidth(0) - 40),
                    ResourceManager.getInstance().so1Region.getHeight() / 2 + 5,
                    ResourceManager.getInstance().game1.getRegion(4), ResourceManager.getInstance().vertexBufferManager));
        }
        else
        // scaling
        {
            // setScale scales the shape together with every digit sprite already attached to it.
            textShape.setScale(0.7f);
        }

    }

    /**
     * Same layout as drawNumber, using so2Region digits and game1 region 5 as the suffix.
     */
    public static void drawNumberAlt(int num, RectangularShape textShape, boolean zoom)
    {

        String scoreStr = num + "";
        int len = scoreStr.length();

        float total = len
                * (ResourceManager.getInstance().so2Region.getTextureRegion(0).getWidth());

        int tempScore = num;
        do
        {
            ITextureRegion t = ResourceManager.getInstance().so2Region.getTextureRegion(tempScore % 10);
            Sprite digit = new Sprite(
                    (textShape.getWidth() / 6) - (total / 2)
                            + (len * (t.getWidth() - 10)), t.getHeight() / 2, t,
                    ResourceManager.getInstance().vertexBufferManager);
            textShape.attachChild(digit);
            len--;
            tempScore /= 10;
        }
        while (tempScore != 0);

        if (!zoom)
        {
            textShape.attachChild(new Sprite(len * (ResourceManager.getInstance().so2Region.getWidth(0) - 40),
                    ResourceManager.getInstance().so2Region.getHeight() / 2 + 5,

                    ResourceManager.getInstance().game1.getRegion(5), ResourceManager.getInstance().vertexBufferManager));
        }
        else
        // scaling
        {
            textShape.setScale(0.7f);
        }

    }

}
