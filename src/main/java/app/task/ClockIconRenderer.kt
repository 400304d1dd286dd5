package app.task

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * Draws a small analogue clock face showing a given time, e.g. for a notification's large icon.
 *
 * @param context context used for the screen density
 * @param size width and height of the bitmap in dp
 */
class ClockIconRenderer(context: Context, size: Int) {

	private val density = context.resources.displayMetrics.density
	private val sizePx = Math.max(1, (size * density).toInt())
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

	/**
	 * @param time hour (12-hour clock), minute and second
	 * @return a square bitmap with the face and the three hands
	 */
	fun render(time: IntArray): Bitmap {
		val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		val center = sizePx / 2f
		val radius = center - density

		paint.style = Paint.Style.FILL
		paint.color = Color.DKGRAY
		canvas.drawCircle(center, center, radius, paint)
		paint.style = Paint.Style.STROKE
		paint.strokeCap = Paint.Cap.ROUND
		paint.color = Color.WHITE
		paint.strokeWidth = density
		canvas.drawCircle(center, center, radius, paint)

		// All hands on the 60 scale of the minute hand: 3:30 puts the hour hand at 17.5.
		drawHand(canvas, center, radius * 0.5f, (time[0] % 12 + time[1] / 60f) * 5f, 3 * density, Color.WHITE)
		drawHand(canvas, center, radius * 0.8f, time[1] + time[2] / 60f, 2 * density, Color.WHITE)
		drawHand(canvas, center, radius * 0.85f, time[2].toFloat(), density, Color.RED)
		return bitmap
	}

	private fun drawHand(canvas: Canvas, center: Float, length: Float, position: Float, width: Float, color: Int) {
		// Position 0 points up; each step is 6 degrees clockwise.
		val theta = Math.PI * (position / 30.0 - 0.5)
		paint.color = color
		paint.strokeWidth = width
		canvas.drawLine(center, center, (center + Math.cos(theta) * length).toFloat(),
				(center + Math.sin(theta) * length).toFloat(), paint)
	}
}
