// Replacement of the ZBar scanner module's ZbarManager (com.zbar.lib), written from this app's callers:
// decodes a barcode from the luminance (Y) plane of a YUV frame, with ZXing core doing the decoding.
package com.zbar.lib;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ZbarManager {

    /**
     * Decodes the frame (width x height, Y plane first), or only the area x, y, cropWidth,
     * cropHeight of it when crop is true. Returns the text, or null when no code is found.
     */
    public String decode(byte[] yuv, int width, int height, boolean crop, int x, int y, int cropWidth, int cropHeight) {
        PlanarYUVLuminanceSource source = crop
                ? new PlanarYUVLuminanceSource(yuv, width, height, x, y, cropWidth, cropHeight, false)
                : new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
