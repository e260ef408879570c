/*
 * Turns camera YUV_420_888 frames into ARGB bitmaps and then rotates and crops them. The
 * conversion copies each plane to a byte array and maps every pixel through a fixed-point formula.
 * That formula takes one luma sample and one chroma pair shared by each 2×2 block. rotateAndCrop
 * is meant for the bitmap this returns. Nothing is cached between calls.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image

object ImageUtils {

    /**
     * 0 until 2^18 clamps each channel before the shift by 10, so a channel can reach 255 at most.
     */
    private val CHANNEL_RANGE = 0 until (1 shl 18)

    // Fixed-point YUV to ARGB conversion with 10 fractional bits
    private fun yuvToRgb(nY: Int, nU: Int, nV: Int): Int {
        val u = nU - 128
        val v = nV - 128
        // Example with Y=235 and U=V=128: y=219*1192=261048, so red=green=blue=261048 shr 10=254.
        // With Y=16 the result is opaque black.
        val y = (nY - 16).coerceAtLeast(0) * 1192
        val red = (y + 1634 * v).coerceIn(CHANNEL_RANGE) shr 10 and 0xff
        val green = (y - 833 * v - 400 * u).coerceIn(CHANNEL_RANGE) shr 10 and 0xff
        val blue = (y + 2066 * u).coerceIn(CHANNEL_RANGE) shr 10 and 0xff
        return 0xff000000.toInt() or (red shl 16) or (green shl 8) or blue
    }

    fun convertYuv420888ImageToBitmap(image: Image): Bitmap {
        if (image.format != ImageFormat.YUV_420_888) {
            throw IllegalArgumentException("Unsupported image format ${image.format}")
        }

        // Get the YUV planes
        val planes = image.planes
        // Each plane is copied from its full capacity, which assumes the buffer position starts at
        // zero.
        val yuvBytes = planes.map { plane ->
            val buffer = plane.buffer
            val bytes = ByteArray(buffer.capacity())
            buffer.get(bytes)
            // Rewinding puts the buffer position back, so the image planes can be read again
            // later.
            buffer.rewind()
            bytes
        }

        val yRowStride = planes[0].rowStride
        val uvRowStride = planes[1].rowStride
        val uvPixelStride = planes[1].pixelStride
        val width = image.width
        val height = image.height
        val argb = IntArray(width * height)
        var index = 0
        for (y in 0 until height) {
            val yRowOffset = yRowStride * y
            // Chroma rows and columns are halved. For x=5, y=3, a row stride of 640 and a pixel
            // stride of 2, uvOffset is 2*2+1*640=644.
            val uvRowOffset = (y shr 1) * uvRowStride
            for (x in 0 until width) {
                val yValue = yuvBytes[0][yRowOffset + x].toIntUnsigned()
                // The U and V planes are both read at an offset built from plane 1's strides, so
                // the two planes must share their row and pixel strides.
                val uvOffset = (x shr 1) * uvPixelStride + uvRowOffset
                argb[index] = yuvToRgb(
                    yValue,
                    yuvBytes[1][uvOffset].toIntUnsigned(),
                    yuvBytes[2][uvOffset].toIntUnsigned()
                )
                index++
            }
        }

        // Convert to Bitmap
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(argb, 0, width, 0, 0, width, height)
        return bitmap
    }

    // Helper function to apply rotation and crop transformations
    fun rotateAndCrop(bitmap: Bitmap, imageRotationDegrees: Int, cropRect: Rect): Bitmap {
        // createBitmap first takes the cropRect region from the source and then rotates it, with
        // filtering on. A 100×50 crop at 90 degrees gives a 50×100 result.
        val matrix = Matrix().apply { preRotate(imageRotationDegrees.toFloat()) }
        return Bitmap.createBitmap(
            bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), matrix, true
        )
    }
}
