/*
 * Holds a lookup table from TransactionHelper constants to the case numbers 1 through 14. The
 * table is built once in a static initializer, so a switch over the enum can index it by ordinal.
 * Each assignment is guarded so that a constant missing at run time leaves its slot at 0 instead
 * of failing class loading.
 */
package app.bookmark;

import ceui.pixiv.db.mirror.TransactionHelper;

public abstract class GenderSelectListener {
    /**
     * Indexed by ordinal; a slot left at 0 means that constant has no case number.
     */
    public static final int[] $SwitchMap$ceui$pixiv$db$mirror$TransactionHelper;

    static {
        // Sized from the enum's values at run time, so every ordinal has a slot, including
        // constants not listed below.
        int[] is = new int[TransactionHelper.values().length];
        try {
            is[TransactionHelper.BOOKMARK_NEWEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.BOOKMARK_OLDEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.CREATED_NEWEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.CREATED_OLDEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.POPULAR_DESC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.POPULAR_ASC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.VIEWS_DESC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.PAGES_DESC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.RATIO_TALLEST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.RATIO_WIDEST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.LENGTH_DESC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.LENGTH_ASC.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.TITLE_ASC.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionHelper.RANDOM.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been attempted.
        $SwitchMap$ceui$pixiv$db$mirror$TransactionHelper = is;
    }
}
