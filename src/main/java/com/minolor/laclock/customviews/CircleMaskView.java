/*
 * Draws a translucent fill over everything outside a centered circle, so the views beneath show
 * only through a round window. On the first size change, onSizeChanged calls initialize to read
 * the display density, pick the night-dependent color and set the inverse fill type; it then
 * rebuilds the circle, and onDraw clips to it and floods the color. The color and the night-theme
 * switch are static, so they are shared by every instance.
 */
package com.minolor.laclock.customviews;

import util.ThemeUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class CircleMaskView extends View {
	/**
	 * Shared by all instances: setMaskColor on any one view changes the color every CircleMaskView
	 * draws.
	 */
	private static int maskColor = Color.parseColor("#96030303");
    /**
     * Read only inside initialize, so it must be set before a view's first size change for that
     * view to use it.
     */
    private static boolean checkNightTheme = false;
	private final Path maskPath = new Path();
	private boolean initialized = false;
	private float density = 1;
	/**
	 * Inset from the view's shorter half-side, in dp; it is multiplied by density when the circle
	 * is built.
	 */
	private int padding = 16;


    public CircleMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private void initialize() {
        // Outside night theme the dark default is swapped for a light one; because the field is
        // static, this also recolors other instances.
        if (checkNightTheme && !ThemeUtil.isNightTheme(getContext()))
            maskColor = Color.parseColor("#96FBFBFB");
        // Below API 21 the view is drawn in software, so the clipPath call in onDraw runs on the
        // software canvas.
        if (Build.VERSION.SDK_INT < 21) {
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
		density = getResources().getDisplayMetrics().density;
		// Fill everything outside the circle
		maskPath.setFillType(Path.FillType.INVERSE_WINDING);
		initialized = true;
	}

	public static void setCheckNightTheme(boolean checkNightTheme) {
        CircleMaskView.checkNightTheme = checkNightTheme;
    }

    @Override
	protected void onDraw(Canvas canvas) {
		synchronized (this) {
			if (initialized) { 
				canvas.clipPath(maskPath);
				canvas.drawColor(maskColor);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (!initialized) {
			initialize();
		}
		float x = w * 0.5f;
		float y = h * 0.5f;
		// For example, a 400 by 300 px view at density 2 with padding 16 gives 150 - 32 = 118 px.
		float radius = Math.min(w, h) * 0.5f - (padding * density);
		
		maskPath.reset();
		maskPath.addCircle(x, y, radius, Path.Direction.CW);
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	public void setMaskColor(int maskColor) {
        CircleMaskView.maskColor = maskColor;
		postInvalidate();
	}
	
	public void setPadding(int padding) {
		// Only stored; it takes effect at the next onSizeChanged, when the circle is rebuilt.
		this.padding = padding;
	}
}
