package com.bumptech.glide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.response.Illust;
import ceui.lisa.activities.Shaft;
import novel.Novel;

/** The content filter: R-18 tags when the filter is on, and a novel's length and tag-name limits. */
@RunWith(RobolectricTestRunner.class)
public class ContentFilterTest {

    private static Novel novel(int textLength, String tag) {
        return Shaft.sGson.fromJson("{\"text_length\":" + textLength + ",\"tags\":[{\"name\":\"" + tag + "\"}]}", Novel.class);
    }

    private static Illust illust(String tag) {
        return Shaft.sGson.fromJson("{\"tags\":[{\"name\":\"" + tag + "\"}]}", Illust.class);
    }

    @After
    public void reset() {
        Shaft.sSettings.setFilterR18(false);
        Shaft.sSettings.setMinTextLength(0);
        Shaft.sSettings.setMaxTextLength(0);
        Shaft.sSettings.setMaxTagLength(0);
    }

    @Test
    public void r18TagsAreHiddenOnlyWithTheFilterOn() {
        assertFalse(CommonUtilsKtKt.isR18Restricted(illust("R-18")));
        Shaft.sSettings.setFilterR18(true);
        assertTrue(CommonUtilsKtKt.isR18Restricted(illust("R-18")));
        assertTrue(CommonUtilsKtKt.isR18Restricted(novel(10, "R-18G")));
        // Only the whole tag counts: a tag that starts with R-18 is not one.
        assertFalse(CommonUtilsKtKt.isR18Restricted(illust("R-18 art")));
    }

    @Test
    public void lengthAndTagNameLimitsHideANovel() {
        assertFalse(CommonUtilsKtKt.shouldHideIllust(novel(100, "sea")));
        Shaft.sSettings.setMinTextLength(500);
        assertTrue(CommonUtilsKtKt.shouldHideIllust(novel(100, "sea")));
        // An unknown length (0) skips the length limits.
        assertFalse(CommonUtilsKtKt.shouldHideIllust(novel(0, "sea")));
        Shaft.sSettings.setMinTextLength(0);
        Shaft.sSettings.setMaxTextLength(50);
        assertTrue(CommonUtilsKtKt.shouldHideIllust(novel(100, "sea")));
        Shaft.sSettings.setMaxTextLength(0);
        Shaft.sSettings.setMaxTagLength(3);
        assertTrue(CommonUtilsKtKt.shouldHideIllust(novel(100, "seaside")));
        assertFalse(CommonUtilsKtKt.shouldHideIllust(novel(100, "sea")));
    }
}
