/*
 * Checks the filter helpers in CommonUtilsKtKt and the list mapping in ListMode against illusts
 * and novels built from small JSON strings with the app's Gson. The tests change global settings
 * in Shaft.sSettings. reset() turns each one back to off or 0 after every test, so no filter leaks
 * into the next test. The list test also writes a row straight into tag_mute_table of the app
 * database.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.network.response.Illust;
import app.network.response.IllustListResponse;
import app.network.response.NovelListResponse;
import app.ranking.ListMode;
import ceui.lisa.database.AppDatabase;
import ceui.lisa.activities.Shaft;
import novel.Novel;

/** The content filter: R-18 tags when the filter is on, muted users, a novel's length and tag-name limits, and the list pages that it thins. */
@RunWith(RobolectricTestRunner.class)
public class ContentFilterTest {

    /**
     * Builds a Novel with only a text length and one tag; the tag is pasted into the JSON
     * unescaped, so it must hold no quote or backslash.
     */
    private static Novel novel(int textLength, String tag) {
        return Shaft.sGson.fromJson("{\"text_length\":" + textLength + ",\"tags\":[{\"name\":\"" + tag + "\"}]}", Novel.class);
    }

    /**
     * Like novel(), but an Illust with a single tag and no length.
     */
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
        // With the filter off by default, an R-18 tag alone does not restrict.
        assertFalse(CommonUtilsKtKt.isR18Restricted(illust("R-18")));
        Shaft.sSettings.setFilterR18(true);
        assertTrue(CommonUtilsKtKt.isR18Restricted(illust("R-18")));
        // The R-18G tag counts too, and the check accepts novels as well as illusts.
        assertTrue(CommonUtilsKtKt.isR18Restricted(novel(10, "R-18G")));
        // Only the whole tag counts: a tag that starts with R-18 is not one.
        assertFalse(CommonUtilsKtKt.isR18Restricted(illust("R-18 art")));
    }

    @Test
    public void lengthAndTagNameLimitsHideANovel() {
        assertFalse(CommonUtilsKtKt.shouldHideIllust(novel(100, "sea")));
        Shaft.sSettings.setMinTextLength(500);
        // A minimum of 500 hides a novel of 100 characters.
        assertTrue(CommonUtilsKtKt.shouldHideIllust(novel(100, "sea")));
        // An unknown length (0) skips the length limits.
        assertFalse(CommonUtilsKtKt.shouldHideIllust(novel(0, "sea")));
        Shaft.sSettings.setMinTextLength(0);
        Shaft.sSettings.setMaxTextLength(50);
        // A maximum of 50 hides the same 100-character novel.
        assertTrue(CommonUtilsKtKt.shouldHideIllust(novel(100, "sea")));
        Shaft.sSettings.setMaxTextLength(0);
        // A tag-name limit of 3: seaside has 7 characters and is hidden, while sea has exactly 3
        // and passes.
        Shaft.sSettings.setMaxTagLength(3);
        assertTrue(CommonUtilsKtKt.shouldHideIllust(novel(100, "seaside")));
        assertFalse(CommonUtilsKtKt.shouldHideIllust(novel(100, "sea")));
    }

    @Test
    public void aListPageLeavesOutWhatTheFilterHides() {
        Shaft.sSettings.setFilterR18(true);
        Shaft.sSettings.setMinTextLength(500);
        // Adds the row with id 42 and type 3; the list below expects the work whose user id is 42
        // to be dropped.
        AppDatabase.getAppDatabase(Shaft.sContext).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO tag_mute_table (id, tagJson, searchTime, type) VALUES (?, NULL, 0, 3)", new Object[]{42});
        IllustListResponse illusts = Shaft.sGson.fromJson("{\"illusts\":["
                + "{\"id\":1,\"title\":\"adult\",\"tags\":[{\"name\":\"R-18\"}],\"user\":{\"id\":7}},"
                + "{\"id\":2,\"title\":\"muted\",\"tags\":[{\"name\":\"sea\"}],\"user\":{\"id\":42}},"
                + "{\"id\":3,\"title\":\"shown\",\"tags\":[{\"name\":\"sea\"}],\"user\":{\"id\":7}}]}", IllustListResponse.class);
        // Of the three works, work 1 goes for its R-18 tag and work 2 for its muted user, leaving
        // only work 3.
        List<?> shown = ListMode.ILLUST.items(illusts);
        assertEquals(1, shown.size());
        assertEquals(3L, ((Illust) shown.get(0)).getId());
        NovelListResponse novels = Shaft.sGson.fromJson("{\"novels\":[{\"id\":5,\"text_length\":100},{\"id\":6,\"text_length\":900}]}", NovelListResponse.class);
        // With the minimum length still 500, novel 5 (100) is dropped and novel 6 (900) kept.
        assertEquals(1, ListMode.NOVEL.items(novels).size());
    }
}
