/*
 * Collects fill, gradient, shadow and corner settings in a fluent builder and passes them
 * unchanged to CustomShadowBackground. Each setter returns the same builder, so calls can be
 * chained. build creates a new drawable from the current values each time, so one builder can
 * produce several drawables.
 */
package com.brinovan.cup.health.shadowhelper;

import android.graphics.LinearGradient;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

public class ShadowConfig {
    public static class Builder {
        @ColorInt
        private int mColor;
        /**
         * Left null by default, so the drawable fills with mColor until two or more colors are
         * set.
         */
        private int[] gradientColors;
        @Nullable
        private float[] gradientPositions;
        @ColorInt
        private int shadowColor;
        private int cornerRadius;
        private int shadowRadius;
        /**
         * Takes effect only when gradientColors also has at least two entries.
         */
        private LinearGradient gradient;
        private int shadowDx = 0;
        private int shadowDy = 0;

        /**
         * Defaults are a dark grey fill, a faint white shadow, a corner radius of 10, a shadow
         * radius of 16 and no offset. No gradient is set, so the fill is solid.
         */
        public Builder() {
            mColor = 0xFF212121; // primary_material_dark
            shadowColor = 0x4DFFFFFF; // primary_text_disabled_material_dark
            cornerRadius = 10;
            shadowRadius = 16;
            shadowDy = shadowDx = 0;
        }

        public Builder setColor(@ColorInt int color) {
            this.mColor = color;
            return this;
        }

        public Builder setShadowColor(@ColorInt int color) {
            this.shadowColor = color;
            return this;
        }

        public Builder setGradientColors(@Nullable int[] colors) {
            this.gradientColors = colors;
            return this;
        }

        public Builder setGradientPositions(@Nullable float[] positions) {
            this.gradientPositions = positions;
            return this;
        }

        public Builder setGradient(@Nullable LinearGradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        /**
         * Also sets the inset on each side of the drawn rect, so a larger radius shrinks the
         * visible shape.
         */
        public Builder setShadowRadius(int radius) {
            this.shadowRadius = radius;
            return this;
        }

        /**
         * Moves the shadow one way and shifts the shape the opposite way by the same amount when
         * drawn.
         */
        public Builder setShadowDx(int shadowDx) {
            this.shadowDx = shadowDx;
            return this;
        }

        public Builder setShadowDy(int shadowDy) {
            this.shadowDy = shadowDy;
            return this;
        }

        /**
         * The arrays are passed as references, so later changes to them reach drawables that
         * rebuild their paint afterwards.
         */
        public CustomShadowBackground build() {
            return new CustomShadowBackground(mColor, gradientColors, gradientPositions, shadowColor, gradient,
                    cornerRadius, shadowRadius, shadowDx, shadowDy);
        }
    }
}
