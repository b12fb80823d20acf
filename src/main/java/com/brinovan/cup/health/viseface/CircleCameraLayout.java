/*
 * A FrameLayout that puts a CameraPreview and a FaceRectView on top of each other, both at full
 * size, and then paints white over everything outside a centred circle. The mask path is rebuilt
 * on each size change and drawn after the children in dispatchDraw. setCameraPreview must be
 * called before getFaceRectView returns anything other than null.
 */
package com.brinovan.cup.health.viseface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows the camera preview through a round window: the preview and the face outlines fill the
 * layout, and everything outside the centred circle is covered in white.
 */
public class CircleCameraLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the full rectangle plus the circle. Under even-odd fill, the circle lies inside both
     * shapes and stays unpainted, while the ring outside it is filled.
     */
    private final Path mask = new Path();
    private FaceRectView faceRectView;

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.WHITE);
        mask.setFillType(Path.FillType.EVEN_ODD);
    }

    /**
     * Order matters: the face outline view is added second, so it draws above the preview. Each
     * call adds both views again.
     */
    public void setCameraPreview(CameraPreview cameraPreview) {
        addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        faceRectView = new FaceRectView(getContext());
        addView(faceRectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FaceRectView getFaceRectView() {
        return faceRectView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mask.reset();
        // Example: at 1080x1920 the circle is centred at (540, 960) with radius 540, so it touches
        // the left and right edges.
        mask.addRect(0, 0, w, h, Path.Direction.CW);
        mask.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so it covers the preview surface outside the circle.
        canvas.drawPath(mask, maskPaint);
    }
}
