/*
 * Draws a scanner viewfinder overlay: a square white outline sized to 65% of the view's smaller
 * side, centred horizontally and raised 150 px above the vertical centre. Short green L-shaped
 * marks sit just outside its four corners. onSizeChanged stores the size that onDraw uses; both
 * paints are reconfigured on every draw.
 */
package com.lordevo.barcodescanner.scannerapp.ui.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ViewFinder(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var viewWidth = 0
    var viewHeight = 0

    val borderPaint = Paint()
    val cornerPaint = Paint()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Store the dimensions of the View
        viewWidth = w
        viewHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returns only when both sides are zero; a view with one zero side still draws.
        if (viewWidth == 0 && viewHeight == 0) return // Nothing to draw before the view has a size

        val minDimension = minOf(viewWidth, viewHeight)
        // Example: a 1080×1920 view gives minDimension 1080 and a side of 702, so left 189, top
        // 459, right 891 and bottom 1161.
        val rectSide = (minDimension * 0.65).toFloat()

        // Frame paint
        borderPaint.apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#ffffff")
            strokeWidth = 2f
        }

        // Corner paint
        cornerPaint.apply {
            color = Color.parseColor("#3ac664")
            strokeWidth = 10f
            style = Paint.Style.STROKE
        }

        // Calculating the size and position of the viewfinder rectangle
        val offset = 150f
        val left = (viewWidth - rectSide) / 2f
        val top = (viewHeight - rectSide) / 2f - offset
        val right = (viewWidth + rectSide) / 2f
        val bottom = (viewHeight + rectSide) / 2f - offset
        val height = bottom - top
        val width = right - left

        // Frame
        canvas?.drawRect(left, top, right, bottom, borderPaint)

        // Corner lines
        // Top-left corner lines
        canvas?.drawLine(left - 10, top - 5, left + 50, top - 5, cornerPaint)
        canvas?.drawLine(left -5, top - 5, left - 5, top + 50, cornerPaint)
        // Top-right corner lines
        canvas?.drawLine(left + width + 10, top - 5, left + width - 50, top - 5, cornerPaint)
        canvas?.drawLine(left + width + 5, top - 5, left + width + 5, top + 50, cornerPaint)
        // Bottom-left corner lines
        canvas?.drawLine(left - 10, top + height + 5, left + 50, top + height + 5, cornerPaint)
        canvas?.drawLine(left - 5, top + height + 5, left - 5, top + height - 50, cornerPaint)
        // Bottom-right corner lines
        canvas?.drawLine(left + width + 5, top + height + 10, left + width + 5, top + height - 50, cornerPaint)
        canvas?.drawLine(left + width + 5, top + height + 5, left + width - 50, top + height + 5, cornerPaint)
    }

}
