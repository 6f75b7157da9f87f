/*
 * Static bitmap helpers: centre-cropped square thumbnails, rotation, decoding bytes into a
 * drawable, and encoding a drawable to PNG bytes. The drawable-taking methods require a
 * BitmapDrawable.
 */
package org.torvavia.meinhaustier;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    public static Drawable createSquareThumbnail(Bitmap bitmap, int size, Resources res) {
        // scale bitmap to thumb size
        int thumbSize = size * 2;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Halving only while both sides exceed twice size keeps the shorter side at least size.
        // Example: 1000x600 with size 100 gives 500x300, then 250x150, and stops because 150 is
        // not above 200.
        while (width > thumbSize && height > thumbSize) {
            width /= 2;
            height /= 2;
        }
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        // crop a square thumb out of the bitmap
        Matrix matrix = new Matrix();
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        int x = 0;
        int y = 0;
        // The longer side is trimmed evenly from both ends. Continuing the example, 250x150 gives
        // x = 50, a 150x150 square, then a 100x100 result.
        if (width < height) {
            y = (height - width) / 2;
            height = width;
        } else {
            x = (width - height) / 2;
            width = height;
        }
        Bitmap reScaled = Bitmap.createBitmap(bitmap, x, y, width, height, matrix, true);
        // An image smaller than size on either side is scaled up here.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(reScaled, size, size, true);

        return new BitmapDrawable(res, scaledBitmap);
    }

    public static Drawable rotateDrawable(Drawable entryImage, int angle, Resources res) {
        // rotate the bitmap by the given angle
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        // The angle is in degrees, and the cast throws ClassCastException for any drawable that is
        // not a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) entryImage).getBitmap();
        Bitmap rotated = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);

        return new BitmapDrawable(res, rotated);
    }

    public static Drawable decodeDrawable(byte[] data, Resources res) {
        // data must be non-null, since its length is read.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return new BitmapDrawable(res, bitmap);
    }

    public static byte[] toPngBytes(Drawable drawable, int quality) {
        // compress the drawable's bitmap to a PNG byte array
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the platform ignores quality for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        return baos.toByteArray();
    }
}
