package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes one text as a barcode image with zxing: set modules in the given colour on white.
 */
public class QRCode {
    /**
     * Width and height of the generated bitmap in pixels.
     */
    private static final int SIZE = 512;
    private final String text;

    public QRCode(String text) {
        this.text = text;
    }

    /**
     * format is a BarcodeFormat name such as "QR_CODE". Text is encoded as UTF-8 (zxing's default,
     * ISO-8859-1, turns other scripts into '?'); hints may be null or add to that.
     */
    public Bitmap getSimpleBitmap(int color, Map<EncodeHintType, ?> hints, String format) throws WriterException {
        Map<EncodeHintType, Object> allHints = new EnumMap<>(EncodeHintType.class);
        allHints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        if (hints != null) {
            allHints.putAll(hints);
        }
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.valueOf(format), SIZE, SIZE, allHints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
