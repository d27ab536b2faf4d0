/*
 * Renders a string as a 512 by 512 QR code bitmap inside a suspend lambda: invoke copies the job
 * through create and runs invokeSuspend, which encodes the captured content with ZXing, paints
 * every pixel from the bit matrix and returns the Bitmap, or null if encoding or drawing throws
 * any Exception.
 */
package app.ui.composables;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class QrCodeBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $content;

    public QrCodeBitmapJob(String content, Continuation continuation) {
        super(2, continuation);
        this.$content = content;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QrCodeBitmapJob(this.$content, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QrCodeBitmapJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Bitmap qrBitmap = null;
        // Set modules get this dark blue; clear ones get -1, which as an ARGB int is opaque white.
        int darkColor = Color.rgb(0, 36, 82);
        String content = this.$content;
        // This check sits before the try, so a null content throws instead of returning null.
        Intrinsics.checkNotNullParameter(content, "content");
        try {
            // Hints ask for error correction level H, a one-module quiet zone, and UTF-8 encoding
            // of the text.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 512, 512, MapsKt.mapOf(new Pair[]{new Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H), new Pair(EncodeHintType.MARGIN, 1), new Pair(EncodeHintType.CHARACTER_SET, "UTF-8")}));
            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            // Covers 512 times 512, or 262,144, setPixel calls; matrix.get(x, y) true picks
            // darkColor, false picks white.
            for (int x = 0; x < 512; x++) {
                for (int y = 0; y < 512; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? darkColor : -1);
                }
            }
            qrBitmap = bitmap;
        } catch (Exception ignored) {
        }
        return qrBitmap;
    }
}
