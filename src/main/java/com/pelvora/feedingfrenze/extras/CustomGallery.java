/*
 * Draws a horizontal gallery with a cover-flow depth effect. Children overlap, and each child is
 * drawn further back the further its center sits from the gallery's center.
 */
package com.pelvora.feedingfrenze.extras;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class CustomGallery extends Gallery {
	 public CustomGallery(Context context) {
	     this(context, null);
	 }

	 public CustomGallery(Context context, AttributeSet attrs) {
	     this(context, attrs, 0);
	 }

	 public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
	     super(context, attrs, defStyle);
	     mCamera = new Camera();
	     // Negative spacing makes neighbouring children overlap by 40 pixels.
	     setSpacing(-40);
	 }

	 private static Camera mCamera;

	 @Override
	 protected boolean getChildStaticTransformation(View child, Transformation t) {
	     // This is the center of the content area. With width 500 and no padding it is 250; a
	     // child at left 350 with width 100 has center 400, so the distance below is 1.5 child
	     // widths and the z shift is 375.
	     int coverflowCenter = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	     int childCenter = child.getLeft() + child.getWidth() / 2;
	     int childWidth = child.getWidth();
	     t.clear();
	     t.setTransformationType(Transformation.TYPE_MATRIX);

	     // Children further from the center are pushed back along the z axis
	     float rotationAngle = Math.abs((float)(coverflowCenter - childCenter) / childWidth);

	     // save and restore bracket the translation so it does not build up across the children
	     // that share this camera.
	     mCamera.save();
	     final Matrix matrix = t.getMatrix();
	     mCamera.translate(0, 0, (float)(250.0 * rotationAngle));
	     mCamera.getMatrix(matrix);
	     // Pre- and post-translating by half the child width centers the depth shrink on that
	     // point instead of the child's top-left corner; the width is used for both axes.
	     matrix.preTranslate(-(childWidth / 2), -(childWidth / 2));
	     matrix.postTranslate((childWidth / 2), childWidth / 2);
	     mCamera.restore();
	     // Returning true tells the framework to apply the matrix in t when it draws this child.
	     return true;
	 }

}
