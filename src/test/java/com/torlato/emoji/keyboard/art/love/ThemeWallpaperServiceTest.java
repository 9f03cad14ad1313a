/*
 * Runs the wallpaper engine under Robolectric on a 300 by 200 surface, then checks through the
 * shadow surface that hiding it leaves no canvas while showing it again draws the wallpaper
 * drawable.
 */
package com.torlato.emoji.keyboard.art.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService.Engine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThemeWallpaperServiceTest {

    @Test
    public void drawsWallpaperOverSurfaceOnlyWhenVisible() {
        Engine engine = Robolectric.setupService(ThemeWallpaperService.class).onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 300, 200);
        Object surface = shadowOf(engine.getSurfaceHolder().getSurface());
        engine.onVisibilityChanged(true);
        // The flag is set through reflection only after the first visible call, so that call runs
        // with it unset.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        engine.onVisibilityChanged(false);
        // A null canvas field means the hidden engine never locked the surface for drawing.
        assertNull(ReflectionHelpers.getField(surface, "canvas"));
        engine.onVisibilityChanged(true);
        Canvas canvas = ReflectionHelpers.getField(surface, "canvas");
        // The expected size matches the width 300 and height 200 given to onSurfaceChanged.
        assertEquals("Bitmap for resource:com.torlato.emoji.keyboard.art.love:drawable/wallpaper"
                + " at (0,0) with height=200 and width=300", shadowOf(canvas).getDescription());
    }
}
