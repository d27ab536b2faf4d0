package app.ui.composables;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * Encodes the captured text as a 512×512 QR bitmap. It returns null instead of throwing when
 * encoding or bitmap creation fails, so callers must handle a missing image.
 */
public final class QrCodeBitmapJob extends m3.i_2 implements s3.e_2 {
    public final String $content;

    public QrCodeBitmapJob(String content, k3.e_2 continuation) {
        super(2, continuation);
        this.$content = content;
    }

    @Override
    public final k3.e_2 create(Object value, k3.e_2 continuation) {
        return new QrCodeBitmapJob(this.$content, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QrCodeBitmapJob) create((C3.D_2) scope, (k3.e_2) continuation)).invokeSuspend(h3.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l3.a_2 coroutineSuspendState = l3.a_2.COROUTINE_SUSPENDED;
        k1.O1_2.k(result);
        Bitmap qrBitmap = null;
        int darkColor = Color.rgb(0, 36, 82);
        String content = this.$content;
        k1.M1_2.k(content, "content");
        try {
            // Error correction level H, a one-module margin, and UTF-8 so non-ASCII text encodes
            // as written.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 512, 512, A3.i_2.r(new h3.g_2[]{new h3.g_2(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H), new h3.g_2(EncodeHintType.MARGIN, 1), new h3.g_2(EncodeHintType.CHARACTER_SET, "UTF-8")}));
            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            k1.M1_2.j(bitmap, "createBitmap(...)");
            for (int x = 0; x < 512; x++) {
                for (int y = 0; y < 512; y++) {
                    // The matrix is requested at the same 512 size, so x and y index it directly.
                    // -1 is opaque white as an ARGB int.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? darkColor : -1);
                }
            }
            qrBitmap = bitmap;
        } catch (Exception ignored) {
        }
        return qrBitmap;
    }
}
