/*
 * Draws a circular progress ring behind an image. onSizeChanged fits a centered square, inset by
 * the stroke width, and sizes both paints from it. setMax and setProgress turn the value into a
 * sweep angle in degrees. onDraw paints the gray back ring, then the progress arc clockwise from
 * the top, then lets the image view draw its image on top.
 */
package com.minolor.laclock.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ProgressImageView extends AppCompatImageView {
	/**
	 * Assigned only in onSizeChanged.
	 */
	private RectF bounds;
    private final Paint progressPaint = new Paint();
    private final Paint backPaint = new Paint();
    private int progressColor = 0x93DCBC3D;
    private int backLineColor = 0x963F3F3F;
    private float sweepAngle = 0;
    /**
     * 360 / max; left at its previous value when max is 0 or less.
     */
    private float degreesPerUnit = 0;
    /**
     * Passed as useCenter to drawArc: true draws a filled pie wedge, false a stroked arc along the
     * ring.
     */
    private boolean fillStyle = false;
    private int max = 0;
    private int progress = 0;


    public ProgressImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	
	private void initPaints() {
		progressPaint.setAntiAlias(true);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setStrokeJoin(Paint.Join.ROUND);
		setProgressColor(progressColor);
        setFillStyle(false);
		backPaint.setAntiAlias(true);
		backPaint.setStyle(Paint.Style.STROKE);
		setBackLineColor(backLineColor);
	}

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
	protected void onDraw(Canvas canvas) {
		synchronized (this) {
			canvas.drawOval(bounds, backPaint);
			if (max > 0 && progress > 0) {
				// Arc starts at the top of the circle
				canvas.drawArc(bounds, -90,  sweepAngle, fillStyle, progressPaint);
			}
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		float minSize = Math.min(w, h);
		// The stroke is 2.5 percent of the shorter side. Starting the bounds at strokeWidth and
		// ending them at minSize - strokeWidth keeps the centered stroke inside the view.
		float strokeWidth = minSize * 0.025f;
		minSize -= strokeWidth;
		if (w > h) {
			float dx = (w - h) * 0.5f;
			// For example, at 200 by 100 the stroke is 2.5, minSize becomes 97.5 and dx is 50,
			// giving RectF(52.5, 2.5, 147.5, 97.5), centered horizontally.
			bounds = new RectF(strokeWidth + dx, strokeWidth, 
					minSize + dx, minSize);
		} else {
			float dy = (h - w) * 0.5f;
			bounds = new RectF(strokeWidth, strokeWidth + dy, 
					minSize, minSize + dy);
		}
		progressPaint.setStrokeWidth(strokeWidth);
		backPaint.setStrokeWidth(strokeWidth);
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	public void setBackLineColor(int backLineColor) {
        this.backLineColor = backLineColor;
		backPaint.setColor(backLineColor);
	}

    public void setFillStyle(boolean fillStyle) {
        this.fillStyle = fillStyle;
        if (fillStyle)
            progressPaint.setStyle(Paint.Style.FILL);
        else
            progressPaint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        this.max = max;
        if (max > 0)
            degreesPerUnit = 360.0f / max;
        // A progress set before max is swept again with the new scale.
        setProgress(progress);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // A value above max is stored but leaves the previous sweep and draws nothing new; with
        // max 60, progress 15 gives a 90 degree sweep.
        if (progress <= max) {
            sweepAngle = degreesPerUnit * progress;
            if (sweepAngle > 360)
                sweepAngle -= 360;
            invalidate();
        }
    }

    public void setProgressColor(int progressColor) {
		// Applied to the paint straight away; it is seen at the next redraw.
		this.progressColor = progressColor;
		progressPaint.setColor(progressColor);
	}
}
