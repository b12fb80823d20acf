/*
 * Draws a rounded rectangle filled with a solid color or a horizontal linear gradient, with a
 * blurred shadow from the paint's shadow layer. The inner rect and the paint are both made lazily.
 * draw computes the rect from the bounds on first use, and onBoundsChange clears it. The paint is
 * built by whichever of draw, setAlpha or setColorFilter runs first. The gradient shader depends
 * on the rect, so a paint built before the rect exists has no shader and is rebuilt at the next
 * draw.
 */
package com.brinovan.cup.health.shadowhelper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 带阴影的圆角背景，使用纯色或线性渐变填充
 */
public class CustomShadowBackground extends Drawable {
    /**
     * Solid fill, used only when fewer than two gradient colors are given.
     */
    @ColorInt
    private int mColor;
    /**
     * Two or more entries switch the fill to a gradient; null or a single entry falls back to
     * mColor.
     */
    @Nullable
    private int[] gradientColors;
    /**
     * Used only when its length equals that of gradientColors; otherwise the colors are spread
     * evenly.
     */
    @Nullable
    private float[] gradientPositions;
    @ColorInt
    private int shadowColor;
    private int shadowRadius;
    private int cornerRadius;
    /**
     * Created lazily by initPaint from draw, setAlpha or setColorFilter.
     */
    @Nullable
    private Paint mPaint;
    /**
     * Null means the rect must be recomputed from getBounds at the next draw.
     */
    @Nullable
    private RectF shadowBounds;
    /**
     * A ready-made shader that replaces the one built from gradientColors, but it is applied only
     * when gradientColors has at least two entries.
     */
    @Nullable
    private LinearGradient gradient;
    private int shadowDx;
    private int shadowDy;

    /**
     * Protected, so instances come from ShadowConfig.Builder in the same package; the arrays are
     * stored as references, not copied.
     */
    protected CustomShadowBackground(@ColorInt int backgroundColor, @Nullable int[] gradientColors
            , @Nullable float[] gradientPositions, @ColorInt int shadowColor, @Nullable LinearGradient
                                             gradient, int cornerRadius
            , int shadowRadius, int shadowDx, int shadowDy) {
        this.mColor = backgroundColor;
        this.gradientColors = gradientColors;
        this.gradientPositions = gradientPositions;
        this.shadowColor = shadowColor;
        this.gradient = gradient;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The shape is inset by shadowRadius on each side so the blur fits in the bounds, then
        // moved against the shadow offset. Bounds 0,0,200,100 with radius 16, dx 4, dy 0 give
        // 12,16,180,84. This is computed at the first draw and again after the bounds change.
        if (shadowBounds == null) {
            Rect bounds = getBounds();
            shadowBounds = new RectF(bounds.left + shadowRadius - shadowDx
                    , bounds.top + shadowRadius - shadowDy
                    , bounds.right - shadowRadius - shadowDx
                    , bounds.bottom - shadowRadius - shadowDy
            );
            // The gradient follows the rect, so a paint made earlier is rebuilt, keeping its
            // alpha and color filter.
            if (mPaint != null) {
                Paint oldPaint = mPaint;
                initPaint();
                mPaint.setAlpha(oldPaint.getAlpha());
                mPaint.setColorFilter(oldPaint.getColorFilter());
            }
        }

        if (mPaint == null) {
            initPaint();
        }
        canvas.drawRoundRect(shadowBounds, cornerRadius, cornerRadius, mPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Clearing the cached rect makes the next draw recompute it and rebuild the paint, so a
        // gradient matches the new size.
        shadowBounds = null;
    }

    @Override
    public void setAlpha(int alpha) {
        if (mPaint == null) {
            initPaint();
        }
        // The paint is created here if needed so the alpha survives until draw, which copies it
        // onto any rebuilt paint.
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (mPaint == null) {
            initPaint();
        }
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The shadow and the rounded corners leave transparent pixels, so the drawable never
        // reports itself as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The shadow uses the same radius and offset that draw subtracts when placing the rect, so
        // the blur stays inside the bounds.
        mPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        if (gradientColors != null && gradientColors.length > 1) {
            // With three colors and positions {0f, 1f} the lengths differ, so null is passed and
            // the colors sit evenly at 0, 0.5 and 1.
            boolean hasCustomPosition = gradientPositions != null && gradientPositions.length > 0
                    && gradientPositions.length == gradientColors.length;
            // Without a rect no shader is set yet; draw rebuilds the paint once the rect is known.
            if (shadowBounds != null) {
                // The gradient runs horizontally from the rect's left edge to its right edge, and
                // CLAMP repeats the end colors beyond those edges.
                mPaint.setShader(gradient == null ? new LinearGradient(shadowBounds.left, 0, shadowBounds.right
                        , 0, gradientColors, hasCustomPosition ? gradientPositions : null, Shader.TileMode.CLAMP)
                        : gradient);
            }
        } else {
            mPaint.setColor(mColor);
        }
    }
}
