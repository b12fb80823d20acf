/*
 * A transparent view that strokes one outline per face rectangle it was last given. setFaces swaps
 * the array and the style and schedules a redraw, and onDraw draws whatever array is current at
 * that moment.
 */
package com.brinovan.cup.health.viseface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws the outlines of the faces found in the latest frame over the camera preview.
 */
public class FaceRectView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so drawing before the first result draws nothing.
     */
    private Rect[] faces = new Rect[0];
    private boolean isRect;

    public FaceRectView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke turned into pixels; at density 3 it is 12 px wide.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Rectangles when isRect, ovals otherwise. Callable from any thread.
     */
    void setFaces(Rect[] faces, int color, boolean isRect) {
        // The array is kept as given, so the view draws the same Rect objects that DetectorData
        // holds.
        this.faces = faces;
        this.isRect = isRect;
        paint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Rect face : faces) {
            if (isRect) {
                canvas.drawRect(face, paint);
            } else {
                // The oval fits inside the face rectangle.
                canvas.drawOval(new RectF(face), paint);
            }
        }
    }
}
