/*
 * Draws a live analog clock face with ticks, numerals, a brand label, a digital time readout and
 * three outlined hands. onSizeChanged calls initialize once to set the density and paint flags,
 * then layout to derive center, radius, tail length, text size and the mask circle. onDraw paints
 * face, ticks, numerals and hands in that order through one shared Paint. Each helper sets the
 * color, style or width it needs before drawing. Each draw also notifies the optional
 * UpdateListener and schedules another frame a second later.
 */
package com.minolor.laclock.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;

public class ClockView extends View {
    /**
     * Iterated by drawNumerals; each value is placed at the angle (n - 3) * 30 degrees from the 3
     * o'clock direction.
     */
    private static final int[] numerals = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    private static final int faceColor = Color.parseColor("#960A0009");
    private static final int accentColor = Color.parseColor("#FFDCBC3D");
    private static final int secondHandColor = Color.parseColor("#FFF33606");
    private static final int minuteHandColor = Color.rgb(219, 219, 219);
    private static final int hourHandColor = Color.rgb(207, 207, 207);
    /**
     * Indexed by the handType passed to drawHand: 0 seconds, 1 minutes, 2 hours.
     */
    private final static int[] handColors = new int[] { secondHandColor, minuteHandColor, hourHandColor};
    private UpdateListener updateListener;
    private float density = 1;
    private int padding = 16;
    private int height = 0;
    private int width = 0;
    private float centerX = 0;
    private float centerY = 0;
    private float radius = 0;
    /**
     * Radius minus this marks where numerals sit and how far hands stop short of the rim.
     */
    private int tailLength = 0;
    private int arrowsWidth = 2;
    private final Paint paint = new Paint();
    private final Rect textBounds = new Rect();
    private final Path clipPath = new Path();
    private boolean initialized = false;
    /**
     * Static, so a single label is drawn by every ClockView; set it before drawing.
     */
    private static String brand = "";
    /**
     * When true, onDraw paints faceColor over the area outside the clipPath circle.
     */
    private boolean maskState = false;

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs density from initialize, which onSizeChanged always calls first.
     */
    private void layout(int width, int height) {
        this.width = width;
        centerX = width * 0.5f;
        this.height = height;
        centerY = height * 0.5f;
        float minSize = Math.min(height, width);
        // For example, a 400 px short side at density 2 with padding 16: 200 - 18 * 2 = 164 px, so
        // tailLength is (int) 21.32 = 21.
        radius = (minSize * 0.5f) - (padding + 2) * density;
        tailLength = (int) (radius * 0.13f);
        // Dividing by density and then converting from sp gives about 6.7 percent of the short
        // side in pixels at the default font scale; 400 px gives 26.8, rounded to 27.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0.067f * minSize / density, getResources().getDisplayMetrics());
        paint.setTextSize(Math.round(size));
        clipPath.reset();
        // With INVERSE_WINDING set in initialize, clipping to this 0.47 * minSize circle keeps
        // only the area outside it.
        clipPath.addCircle(width * 0.5f, height * 0.5f, minSize * 0.47f, Path.Direction.CW);
    }

    // handType: 0 = seconds, 1 = minutes, 2 = hours
    private void drawHand(Canvas canvas, float value, int handType) {
        // Value is in minute units (0 to 60). 0 gives theta = -pi/2, straight up on screen, and 15
        // gives 0, pointing right, so the hand turns clockwise.
        float fraction = (value / 30f) - 0.5f;
        double theta = fraction * Math.PI;
        float handLength = radius - tailLength;
        if (handType == 1) {
            handLength = radius - tailLength * 1.4f;
        } else if (handType == 2) {
            handLength = radius - tailLength * 3.6f;
        }
        paint.setStyle(Paint.Style.STROKE);
        // With arrowsWidth 2: seconds 2 -> 3, minutes 4 -> 5, hours 6 + 2 = 8 -> 9. Odd widths
        // give the stroke a center pixel.
        int width = arrowsWidth * (handType + 1);
        if (handType == 2) {
            width += 2;
        }
        width = makeOdd(width);
        // Black outline first, then the colored hand on top
        paint.setStrokeWidth((width + 2) * density);
        paint.setColor(Color.BLACK);
        float[] line = {centerX, centerY, (float) (centerX + Math.cos(theta) * handLength), (float) (centerY + Math.sin(theta) * handLength)};
        // The outline is 2 units wider than the colored stroke drawn over it, leaving a 1-unit
        // black border on each side.
        drawSegment(canvas, line);
        if (handType < 2) {
            drawCenterDot(canvas, (3 + width) * density);
            // drawCenterDot switched the paint to FILL, so STROKE is restored before the colored
            // segment.
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(width * density);
        paint.setColor(handColors[handType]);

        drawSegment(canvas, line);
        if (handType < 2) {
            drawCenterDot(canvas, (width + 2) * density);
        }
    }

    private void drawSegment(Canvas canvas, float[] line) {
        canvas.drawLine(line[0], line[1], line[2], line[3], paint);
    }

    private void drawHands(Canvas canvas) {
        // Reads the clock on every draw, so each frame shows the current time.
        Calendar c = Calendar.getInstance();
        int[] time = new int[] {0, 0, 0};
        float[] angle = new float[] {0, 0, 0};
        time[0] = c.get(Calendar.HOUR_OF_DAY);
        // Folds 13 to 23 into 1 to 11; 0 and 12 stay as they are.
        int hour = time[0] > 12 ? time[0] - 12 : time[0];
        time[1] = c.get(Calendar.MINUTE);
        time[2] = c.get(Calendar.SECOND);
        drawTime(canvas, time);
        // Hours are turned into minute units: 3:30 gives (3 + 0.5) * 5 = 17.5, which drawHand puts
        // 15 degrees past 3 o'clock.
        angle[0] = (hour + (time[1] / 60.0f)) * 5f;
        angle[1] = time[1] + (time[2] / 60.0f);
        angle[2] = time[2];
        // Hours are drawn first and seconds last, so the seconds hand lies on top.
        drawHand(canvas, angle[0], 2);
        drawHand(canvas, angle[1], 1);
        drawHand(canvas, angle[2], 0);
    }

    private void drawBrand(Canvas canvas) {
        paint.getTextBounds(brand, 0, brand.length(), textBounds);
        // cos(1.5 pi) is 0, so the text is centered horizontally. With sin = -1, y works out to
        // centerY - radius / 2, above the center.
        double x = ((double)width + 2 * Math.cos(1.5 * Math.PI) * radius - (double)textBounds.width()) * 0.5;
        double y = ((double)height + 2 * Math.sin(1.5 * Math.PI) * radius + (double)radius) * 0.5;
        canvas.drawText(brand, (float)x, (float)y, paint);
    }

    private void drawCenterDot(Canvas canvas, float radius) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    private void drawFace(Canvas canvas) {
        paint.setColor(faceColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(accentColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    private void drawTime(Canvas canvas, int [] time) {
        paint.setColor(accentColor);
        StringBuilder text = new StringBuilder();
        for (int component:time) {
            if (component < 10) {
                text.append('0');
            }
            text.append(component);
            text.append(':');
        }
        // Drops the trailing ':' added after the last component, e.g. "09:05:30:" becomes
        // "09:05:30".
        text = new StringBuilder(text.substring(0, text.length() - 1));
        // Measures a fixed sample rather than the actual text, so the readout's x position does
        // not shift as digit widths change.
        paint.getTextBounds("10:00:10", 0, 8, textBounds);
        double x = ((double)width + 2 * Math.cos(0.5 * Math.PI) * radius - (double)textBounds.width()) * 0.5;
        // sin(pi / 2) = 1, so the baseline lands at centerY + radius / 2, below the center.
        double y = ((double)height + 2 * Math.sin(0.5 * Math.PI) * radius - radius) * 0.5;
        canvas.drawText(text.toString(), (float)x, (float)y, paint);
    }

    private void drawTick(Canvas canvas, int tickIndex, float tickStart, float r) {
        // Index 0 points straight up; each step is 6 degrees clockwise.
        double tickRotation = Math.PI * ((tickIndex / 30d) - 0.5);
        float x0 = (float) (centerX + Math.cos(tickRotation) * r);
        float y0 = (float) (centerY + Math.sin(tickRotation) * r);
        // The tick runs inward from the point at radius r by tickStart toward the center.
        float x1 = x0 - (float) (Math.cos(tickRotation) * tickStart);
        float y1 = y0 - (float) (Math.sin(tickRotation) * tickStart);
        canvas.drawLine(x1, y1, x0, y0, paint);
    }

    private void drawNumeral(Canvas canvas, int n, float r) {
        String numeral = String.valueOf(n);
        paint.getTextBounds(numeral, 0, numeral.length(), textBounds);
        double theta = (n - 3) * (Math.PI / 6.0);
        double x = ((double)width + 2 * Math.cos(theta) * (double)r - (double)textBounds.width()) * 0.5;
        // Adding half the text height to the baseline centers the glyphs vertically on the point
        // at radius r and angle theta.
        double y = ((double)height + 2 * Math.sin(theta) * (double)r + (double)textBounds.height()) * 0.5;
        canvas.drawText(numeral, (float)x, (float)y, paint);
    }

    private void drawNumerals(Canvas canvas) {
        paint.setColor(accentColor);
        // Numerals and brand are drawn at reduced opacity; alpha is set back to opaque afterwards
        // for the hands.
        paint.setAlpha(0x9E);
        paint.setStyle(Paint.Style.FILL);
        float r = radius - tailLength;
        for (int numeral:numerals) {
            drawNumeral(canvas, numeral, r);
        }
        drawBrand(canvas);
        paint.setAlpha(0xFF);
    }

    private void drawTicks(Canvas canvas) {
        float r = radius - density;
        // Hour ticks (every fifth index) are twice as long and twice as wide as minute ticks.
        float tickStart = 0.01f * r;
        float tickStart5 = 0.02f * r;
        float width5 = density * 2f;
        paint.setColor(accentColor);
        for (int tickIndex = 0; tickIndex < 60; tickIndex++) {
            if (tickIndex % 5 == 0) {
                paint.setStrokeWidth(width5);
                drawTick(canvas, tickIndex, tickStart5, r);
            } else {
                paint.setStrokeWidth(density);
                drawTick(canvas, tickIndex, tickStart, r);
            }
        }
    }

    private int makeOdd(int number) {
        if (number % 2 == 0)
            number++;
        return number;
    }

    private void initialize() {
        density = getResources().getDisplayMetrics().density;
        setupPaint();
        if (Build.VERSION.SDK_INT < 21) {
            // Below API 21 the view is drawn in software, so the clipPath call in onDraw runs on
            // the software canvas.
            setLayerType(LAYER_TYPE_SOFTWARE, this.paint);
        }
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
        initialized = true;
    }

    private void setupPaint() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
    }

    public static void setBrand(String brand) {
        ClockView.brand = brand;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            if (initialized) {
                drawFace(canvas);
                drawTicks(canvas);
                drawNumerals(canvas);
                drawHands(canvas);
                if (maskState) {
                    // The clip keeps only the area outside the 0.47 * minSize circle, so faceColor
                    // covers the corners and the rim.
                    canvas.clipPath(clipPath);
                    canvas.drawColor(faceColor);
                }
                invalidate();
            }
        }
        if (updateListener != null)
            updateListener.onUpdate(getResources());
        // Schedules the next redraw about a second later, so the seconds hand and readout keep
        // moving.
        postInvalidateDelayed(1000);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!initialized)
            initialize();
        layout(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Base hand width in dp; it is read inside drawHand, so it takes effect at the next draw.
     */
    public void setArrowsWidth(int arrowsWidth) {
        this.arrowsWidth = arrowsWidth;
    }

    public void setMaskState(boolean state) {
        maskState = state;
        postInvalidate();
    }

    public void setPadding(int padding) {
        // Only stored; layout reads it at the next size change.
        this.padding = padding;
    }

    public void setPaintTypeFace(Typeface tf) {
        paint.setTypeface(tf);
    }
    public interface UpdateListener{
        void onUpdate(Resources resources);
    }
    public void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }
}
