/*
 * Holds shared drawing objects that stay null until init runs: a reusable matrix and a paint that
 * erases whatever it is drawn over.
 */
package com.pelvora.feedingfrenze.resources;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class DrawTools
{

    public static Matrix scratchMatrix = null;
    public static Paint clearPaint = null;

    public static void init()
    {
        scratchMatrix = new Matrix();

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(0xFF000000);
        // With DST_OUT, an opaque source removes the destination where it is drawn, so shapes
        // painted with this paint cut holes instead of adding color.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        clearPaint.setAntiAlias(true);
        clearPaint.setDither(true);
    }
}
