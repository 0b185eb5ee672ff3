/*
 * Checks that RichTextParser.INSTANCE.parse turns marked-up novel text into ReaderItem values
 * whose start and end offsets point back into the input string. The first test feeds one line of
 * each kind of tag and compares the whole list with equals. The second shows a jump tag in
 * mid-line cutting the text around it into two paragraphs.
 */
package app.richtext;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.reader.model.Chapter;
import app.reader.model.ImageItem;
import app.reader.model.ItemSpan;
import app.reader.model.JumpItem;
import app.reader.model.LinkImageItem;
import app.reader.model.ReaderItem;
import app.reader.model.SpacerItem;
import app.reader.model.TextItem;

/** A novel's text becomes the reader's items: chapters, paragraphs with ruby, pages, images, jumps. */
public class RichTextParserTest {

    @Test
    public void novelTextBecomesReaderItems() {
        // Each note gives a line's first index and the index of its newline, which become the
        // item's start and end; the last line has no newline, so it ends at the text length, 97.
        String text = "[chapter:Part '1']\n"       // 0..18
                + "\u3000\u3000Hi [[rb:漢字>かんじ]]!\n" // 19..38
                + "\n"                            // 39..39: dropped, first blank after text
                + "\n"                            // 40..40: kept
                + "[newpage]\n"                   // 41..50
                + "[pixivimage:123-2]\n"          // 51..69
                + "[uploadedimage:77]\n"          // 70..88
                + "[jump:3]";                     // 89..97
        // The title drops its quotes. The paragraph's third number, 21, is its start 19 plus the
        // two leading ideographic spaces. The ruby span 3..5 covers 漢字 in the cleaned text "Hi
        // 漢字!", counting H as 0.
        List<ReaderItem> expected = Arrays.asList(
                new Chapter(0, 18, "Part 1"),
                new TextItem(19, 38, 21, "Hi 漢字!",
                        Collections.singletonList(new InlineSpan(3, 5, new RubyTag("かんじ")))),
                new ItemSpan(40, 40),
                new SpacerItem(41, 50),
                new ImageItem(51, 69, 2, 123L, false),
                new LinkImageItem(70, 88, 77L),
                new JumpItem(89, 97, 3));
        assertEquals(expected, RichTextParser.INSTANCE.parse(text));
    }

    @Test
    public void jumpInsideALineSplitsTheParagraph() {
        List<ReaderItem> items = RichTextParser.INSTANCE.parse("\u3000ab[jump:7]cd");
        // The jump tag fills offsets 3 to 10, so the first paragraph ends at 3 and the second runs
        // 11..13; with no indent, its third number equals its start.
        assertEquals(Arrays.asList(
                new TextItem(0, 3, 1, "ab", Collections.emptyList()),
                new JumpItem(3, 11, 7),
                new TextItem(11, 13, 11, "cd", Collections.emptyList())), items);
    }
}
