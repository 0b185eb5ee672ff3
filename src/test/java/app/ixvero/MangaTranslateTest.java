/*
 * Runs TranslateBatchCoroutine against a translator attached to a local content server, counting
 * requests to check how items are split into batches. It also checks that a batch whose returned
 * line count differs is retried item by item. A separate test checks that getGroupedIntoColumns
 * orders text blocks by horizontally overlapping columns.
 */
package app.ixvero;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.callbacks.TextBlock;
import app.callbacks.TextBlockUtilsKt;
import ceui.lisa.activities.Shaft;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.content.ContentServer;
import standin.translate.TranslatorServer;

/** A manga page's text: blocks grouped into columns, then translated in batches through the stand-in translator. */
@RunWith(RobolectricTestRunner.class)
public class MangaTranslateTest {

    private final ContentServer content = ContentServer.start(0);
    private final TranslatorServer translator = TranslatorServer.attach(content.http());

    @After
    public void stop() {
        content.stop();
    }

    @SuppressWarnings("unchecked")
    private List<String> translate(List<String> items) throws InterruptedException {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        // runBlocking drives the suspend invoke to completion on the test thread and returns its
        // list of translations.
        TranslateBatchCoroutine job = new TranslateBatchCoroutine(items, "en", null);
        return (List<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> job.invoke(scope, continuation));
    }

    @Test
    public void itemsGoInBatchesOfAtMost4000Characters() throws Exception {
        String item = String.join("", Collections.nCopies(1000, "字"));
        List<String> out = translate(Collections.nCopies(8, item));
        // 1001 characters an item with its newline: three fit in a batch, so 3 + 3 + 2.
        assertEquals(3, translator.requests());
        // The translator prefixes each translated line with the target language tag, so every
        // output reads "[en] " followed by the item.
        assertEquals(Collections.nCopies(8, "[en] " + item), out);
    }

    @Test
    public void aBatchWhoseLineCountDiffersIsTranslatedItemByItem() throws Exception {
        // The item "b\nc" spans two lines, so the batch carries three lines for two items. One
        // batch request is expected, then one request per item (1 + 2), and each line of the
        // second item gets its own prefix.
        List<String> out = translate(Arrays.asList("a", "b\nc"));
        assertEquals(1 + 2, translator.requests());
        assertEquals(Arrays.asList("[en] a", "[en] b\n[en] c"), out);
    }

    private static TextBlock block(String text, float x, float y, float height) {
        // Every block is 20 wide, so a block at x spans x to x + 20; the remaining constructor
        // arguments are fixed.
        return new TextBlock(text, x, y, 20f, height, 1, 1f, Collections.emptyList(), 1f);
    }

    @Test
    public void blocksThatOverlapHorizontallyShareAColumn() {
        ArrayList<TextBlock> blocks = new ArrayList<>(Arrays.asList(
                block("c", 300f, 400f, 20f), block("a", 10f, 100f, 50f), block("b", 20f, 120f, 50f)));
        List<String> order = new ArrayList<>();
        for (TextBlock b : TextBlockUtilsKt.getGroupedIntoColumns(blocks)) {
            order.add(b.getText());
        }
        // a and b overlap (b's left edge 10 lies left of a's right edge 20): one column, lower block first; c starts the next.
        assertEquals(Arrays.asList("b", "a", "c"), order);
    }
}
