package com.telmero.ui.flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {
	private final float startAngle;
	private final float endAngle;
	private final float pivotX;
	private final float pivotY;
	private Camera camera;

	/**
	 * Creates a 3D flip animation between two angles using the supplied pivot point.
	 *
	 * @param fromDegree the start angle of the 3D rotation
	 * @param toDegree   the end angle of the 3D rotation
	 * @param centerX    the X center of the 3D rotation
	 * @param centerY    the Y center of the 3D rotation
	 */
	public FlipAnimation(float fromDegree,
	                     float toDegree,
	                     float centerX,
	                     float centerY) {
		this.startAngle = fromDegree;
		this.endAngle = toDegree;
		this.pivotX = centerX;
		this.pivotY = centerY;
	}

	/**
	 * Creates the camera used during transformations.
	 *
	 * @param width        supplied by the animation framework
	 * @param height       supplied by the animation framework
	 * @param parentWidth  supplied by the animation framework
	 * @param parentHeight supplied by the animation framework
	 */
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The camera only exists after the framework calls initialize, so applyTransformation
		// relies on initialize having run first.
		this.camera = new Camera();
	}

	/**
	 * Projects the 3D effect into 2D space.
	 *
	 * @param interpolatedTime current animation time handed back by Android
	 * @param transformation   matrix wrapper that stores the transform result
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		// Linear sweep between the two angles; for 0 to 90 at interpolatedTime 0.5 the angle is 45
		// degrees.
		final float angle = startAngle + (endAngle - startAngle) * interpolatedTime;
		final float rotationCenterX = pivotX;
		final float rotationCenterY = pivotY;
		final Camera mutableCamera = camera;
		final Matrix outputMatrix = transformation.getMatrix();

		// The same camera is reused every frame, so save/restore keeps rotations from adding up
		// between frames.
		mutableCamera.save();
		mutableCamera.rotateY(angle);
		mutableCamera.getMatrix(outputMatrix);
		mutableCamera.restore();

		// The pre and post translations make the rotation turn about the pivot instead of the
		// view's top-left corner.
		outputMatrix.preTranslate(-rotationCenterX, -rotationCenterY);
		outputMatrix.postTranslate(rotationCenterX, rotationCenterY);
	}
}
