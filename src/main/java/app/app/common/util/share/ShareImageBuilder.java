/*
 * The setters only store values, and build does all the work on a new thread where Glide blocks
 * while fetching each picture. Its try block turns any failure, from a missing setter to a bad
 * colour, into the failure callback.
 */
package app.app.common.util.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Composes one share picture: the background scaled to its size, the QR picture drawn in its
 * place and size, and the user code written at its place in its size and colour. The pictures
 * are loaded and drawn off the main thread; the result comes back on the main thread.
 */
public final class ShareImageBuilder {

    private final Context context;
    private String backgroundUrl;
    private int width;
    private int height;
    private String qrCodeUrl;
    private Rect qrCodeRect;
    private String userCode;
    private int fontSize;
    private String fontColor;
    private int userCodeX;
    private int userCodeY;

    private ShareImageBuilder(Context context) {
        // The application context lets the worker thread and Glide outlive the Activity without
        // holding it.
        this.context = context.getApplicationContext();
    }

    public static ShareImageBuilder create(Activity activity) {
        return new ShareImageBuilder(activity);
    }

    public ShareImageBuilder setOutBackground(String url, int width, int height) {
        this.backgroundUrl = url;
        this.width = width;
        this.height = height;
        return this;
    }

    public ShareImageBuilder setQrCode(String url, int x, int y, int width, int height) {
        this.qrCodeUrl = url;
        // Width and height become the right and bottom edges: x 100, y 200, size 300 by 300 gives
        // Rect(100, 200, 400, 500).
        this.qrCodeRect = new Rect(x, y, x + width, y + height);
        return this;
    }

    public ShareImageBuilder setUserCode(String text, int fontSize, String color, int x, int y) {
        this.userCode = text;
        this.fontSize = fontSize;
        this.fontColor = color;
        this.userCodeX = x;
        this.userCodeY = y;
        return this;
    }

    public void build(ShareCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // Without setOutBackground, width and height stay 0 and createBitmap throws, which
                // reaches the failure callback.
                Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(picture);
                // A null source rectangle draws the whole loaded picture scaled into the
                // destination; the background goes first so the QR code and text land on top of
                // it.
                canvas.drawBitmap(load(backgroundUrl), null, new Rect(0, 0, width, height), null);
                canvas.drawBitmap(load(qrCodeUrl), null, qrCodeRect, null);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(fontSize);
                paint.setColor(Color.parseColor(fontColor));
                canvas.drawText(userCode, userCodeX, userCodeY, paint);
                main.post(() -> callback.callBack(true, picture, null));
            } catch (Exception e) {
                // String.valueOf turns a missing message into the text "null" rather than a null
                // reason.
                main.post(() -> callback.callBack(false, null, String.valueOf(e.getMessage())));
            }
        }, "share-image").start();
    }

    private Bitmap load(String url) throws Exception {
        // get() blocks until Glide has the bitmap, so load must stay off the main thread.
        return Glide.with(context).asBitmap().load(url).submit().get();
    }
}
