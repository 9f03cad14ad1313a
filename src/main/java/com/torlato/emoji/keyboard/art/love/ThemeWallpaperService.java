/*
 * Live wallpaper that decodes one drawable and stretches it over the whole surface each time it
 * becomes visible, with touch input turned off.
 */
package com.torlato.emoji.keyboard.art.love;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class ThemeWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ThemeWallpaperEngine();
    }

    final class ThemeWallpaperEngine extends Engine {

        /**
         * Set by onSurfaceChanged; while both are still zero, the destination rect is empty.
         */
        private int width;
        private int height;

        @Override
        public final void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(false);
        }

        @Override
        public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            this.width = width;
            this.height = height;
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                SurfaceHolder surfaceHolder = getSurfaceHolder();
                Canvas canvas = surfaceHolder.lockCanvas();
                // lockCanvas returns null when the surface is not ready, and returning here avoids
                // an unlock without a matching lock.
                if (canvas == null) return;
                // A null source rect takes the whole bitmap and scales it into the surface size,
                // so its aspect ratio is not kept.
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper), null,
                        new Rect(0, 0, width, height),
                        new Paint());
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
