/*
 * Renders a price string into a 600x100 bitmap by drawing a leading icon, integer digits, a
 * decimal point and decimals from drawable images. Trailing zeros in the decimal part are not
 * drawn. The row is centred by a start offset computed from the string length. drawDigits walks
 * the integer part recursively, advancing 58 px per digit. Every temporary bitmap is recycled
 * after drawing, so only the returned bitmap stays alive.
 */
package app.price

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.common.BitmapUtils

/**
 * The price must contain a '.' with at least one character after it; otherwise indexing prices[1]
 * throws.
 */
fun getPriceAnimatorBitmap(context: Context, price: String): Bitmap? {
    val bitmap = Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)

    val prices = price.split(".")

    val numPoint = BitmapUtils.getBitmapWithScale("num_point", context, 24)

    val priceIcon = BitmapUtils.getBitmapWithScale("price_icon", context, 76)

    // The branch is chosen from the decimals: "12.34" and "12.05" draw two places, "12.30" and
    // "12.5" draw one, and "12.00" draws none.
    if (prices[1].length > 1 && prices[1][1] != '0') { // 两位小数
        // For "12.34", excess = 58*4 = 232 and start = (500-232)/2 = 134. The icon is drawn at
        // 134, with digits at 210 and 268.
        val excess = 58 * (price.length - 1)
        val start = (500 - excess) / 2

        // 绘制金额前的图标
        canvas.drawBitmap(priceIcon, start.toFloat(), 0f, null)
        // 绘制金额
        drawDigits(context, canvas, prices[0], 1, start.toFloat(), BitmapUtils.getBitMapByDrawableName("num_${prices[0][0]}", context), 76)


        // This is the x just past the last integer digit, 134 + 2*58 + 76 = 326. The point is
        // drawn there and the decimals at 350 and 408.
        @SuppressLint("DrawAllocation")
        val startPoint = start + prices[0].length * 58 + 76

        // 绘制小数
        canvas.drawBitmap(numPoint, startPoint.toFloat(), 0f, null)

        @SuppressLint("DrawAllocation")
        val numDecimalFirst = BitmapUtils.getBitmapWithScale("num_${prices[1][0]}", context)
        canvas.drawBitmap(numDecimalFirst, (startPoint + 24).toFloat(), 0f, null)

        @SuppressLint("DrawAllocation")
        val numDecimalSecond = BitmapUtils.getBitmapWithScale("num_${prices[1][1]}", context)
        canvas.drawBitmap(numDecimalSecond, (startPoint + 82).toFloat(), 0f, null)

        numDecimalFirst.recycle()
        numDecimalSecond.recycle()

    } else if (prices[1][0] != '0') { //一位小数
        val excess = 58 * (price.length - 2)
        val start = (500 - excess) / 2

        // 绘制金额前的图标
        canvas.drawBitmap(priceIcon, start.toFloat(), 0f, null)
        // 绘制金额
        drawDigits(context, canvas, prices[0], 1, start.toFloat(), BitmapUtils.getBitMapByDrawableName("num_${prices[0][0]}", context), 76)


        @SuppressLint("DrawAllocation")
        val startPoint = start + prices[0].length * 58 + 76

        // 绘制小数
        canvas.drawBitmap(numPoint, startPoint.toFloat(), 0f, null)

        @SuppressLint("DrawAllocation")
        val numDecimal = BitmapUtils.getBitmapWithScale("num_${prices[1][0]}", context)
        canvas.drawBitmap(numDecimal, (startPoint + 24).toFloat(), 0f, null)

        numDecimal.recycle()
    } else { //整数
        // Three characters are discounted, as for "12.00": excess = 116 and start = 192.
        val excess = 58 * (price.length - 3)
        val start = (500 - excess) / 2
        // 绘制金额前的图标
        canvas.drawBitmap(priceIcon, start.toFloat(), 0f, null)
        // 绘制金额
        drawDigits(context, canvas, prices[0], 1, start.toFloat(), BitmapUtils.getBitMapByDrawableName("num_${prices[0][0]}", context), 76)
    }

    priceIcon.recycle()
    numPoint.recycle()

    return bitmap
}

/**
 * Each call draws the given bitmap one width past start, recycles it, then recurses with the next
 * digit's image. The first call uses the 76 px icon width and later calls use 58.
 */
fun drawDigits(context: Context, canvas: Canvas, price: String, position: Int, start: Float, bitmap: Bitmap? = null, width: Int = 58) {
    val first = start + width
    if (bitmap != null) {
        canvas.drawBitmap(bitmap, first, 0f, null)
        bitmap.recycle()
    }
    // Recursion stops once every character from index 1 onward has been drawn.
    if (position == price.length) {
        return
    }

    drawDigits(context, canvas, price, position + 1, first, BitmapUtils.getBitMapByDrawableName("num_${price[position]}", context))
}
