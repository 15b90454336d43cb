/*
 * Draws a dark mask over the whole view with a rounded square hole cut in it, then draws a white
 * rounded border, a rule-of-thirds grid and a dashed circle inside that square. onSizeChanged
 * recomputes cropRect as a square centred in the view, 32dp smaller than the view's shorter side.
 * onDraw draws nothing until that has happened.
 */
package com.elvizo.aiznyyth.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import app.util.ScreenUtils

import kotlin.math.min

class CropOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Public and mutable, and onDraw reads it on every frame. A caller that changes it must call
     * invalidate for the change to show.
     */
    val cropRect = RectF()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#090C0A")
        style = Paint.Style.FILL
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = ScreenUtils.dp2px(2f)
    }

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#40FFFFFF") // 更浅的网格线
        style = Paint.Style.STROKE
        strokeWidth = ScreenUtils.dp2px(1f)
    }

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCFFFFFF") // 半透明白色
        style = Paint.Style.STROKE
        strokeWidth = ScreenUtils.dp2px(1.5f)
        pathEffect = DashPathEffect(
            floatArrayOf(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(6f)), 0f
        )
    }

    // 圆角半径
    private val cornerRadius = ScreenUtils.dp2px(16f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The rectangle is empty before the first onSizeChanged. It is also empty when the shorter
        // side is under 32dp, because a negative size makes left greater than right.
        if (cropRect.isEmpty) return

        // 保存画布状态
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 绘制遮罩
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)

        // 清除裁剪区域的遮罩（显示原图）
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(cropRect, cornerRadius, cornerRadius, fillPaint)
        // fillPaint is reused on every frame. Without this reset, the next frame's mask fill would
        // clear pixels instead of painting them.
        fillPaint.xfermode = null

        canvas.restoreToCount(saveCount)

        // 绘制圆角边框
        canvas.drawRoundRect(cropRect, cornerRadius, cornerRadius, borderPaint)

        // 绘制三分线网格
        val thirdWidth = cropRect.width() / 3
        val thirdHeight = cropRect.height() / 3

        // 垂直线
        canvas.drawLine(
            cropRect.left + thirdWidth,
            cropRect.top,
            cropRect.left + thirdWidth,
            cropRect.bottom,
            gridPaint
        )
        canvas.drawLine(
            cropRect.left + 2 * thirdWidth,
            cropRect.top,
            cropRect.left + 2 * thirdWidth,
            cropRect.bottom,
            gridPaint
        )

        // 水平线
        canvas.drawLine(
            cropRect.left,
            cropRect.top + thirdHeight,
            cropRect.right,
            cropRect.top + thirdHeight,
            gridPaint
        )
        canvas.drawLine(
            cropRect.left,
            cropRect.top + 2 * thirdHeight,
            cropRect.right,
            cropRect.top + 2 * thirdHeight,
            gridPaint
        )

        // 绘制中心虚线圆
        val centerX = cropRect.centerX()
        val centerY = cropRect.centerY()
        // The radius is 4dp less than half the square's width, so the dashed circle sits just
        // inside the border.
        val radius = cropRect.width() / 2 - ScreenUtils.dp2px(4f)
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, a 1080 by 1920 view where dp2px(32) gives 96 yields cropSize 984, left 48
        // and top 468.
        val cropSize = min(w, h) - ScreenUtils.dp2px(32)
        val left = (w - cropSize) / 2f
        val top = (h - cropSize) / 2f
        cropRect.set(left, top, left + cropSize, top + cropSize)
    }
}
