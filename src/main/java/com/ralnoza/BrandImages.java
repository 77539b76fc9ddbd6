/*
 * Supplies the SITE and USER string arrays, which ObbProgressActivity.BrandView turns into
 * Bitmaps; the static block calls _4.register before native_clinit.
 */
package com.ralnoza;

import androidoyunclub._4;

final class BrandImages {
    // Filled in by native_clinit.
    static final String[] SITE = null;
    static final String[] USER = null;

    static {
        _4.register(0, BrandImages.class);
        native_clinit();
    }

    // SITE and USER stay null: the hidden images are not decoded, and image draws a placeholder.
    private static void native_clinit() {
    }
}
