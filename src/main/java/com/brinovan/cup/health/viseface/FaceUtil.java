package com.brinovan.cup.health.viseface;

/**
 * Face capture settings shared across screens.
 */
public class FaceUtil {
    /**
     * When set, a face is accepted in a wider area of the preview.
     */
    public static boolean force;
}
