package com.jalnotia.koreanwriting.ui.custom;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * A path and the paint it is drawn with, as HandWriteView's pad keeps them.
 */
public class MyPaint {

    private Path path;
    private Paint paint;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }
}
