/*
 * Keeps the conditions of a search form as one MutableLiveData per condition in a ViewModel, so
 * they outlive configuration changes. They cover the query text and mode, a threshold, bookmark,
 * view, character, word and reading-time ranges, a date range, a target, safety, an AI-only
 * switch, which fields to match, orientation and type. Only query shares its object with another
 * field. Each holder starts with a null value until something is posted.
 */
package app.emoji;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class DefaultStateViewModel extends ViewModel {
    /**
     * The numbering is only positional. Each field is its own instance, so a value posted to one
     * is not seen through another. Slot 1 is the query text (also read as query), slot 8 the
     * search request; the others are named for the search conditions they hold.
     */
    public final MutableLiveData stateLiveData1 = new MutableLiveData();
    /**
     * Both names refer to one object, so an observer on either sees every value set through the
     * other.
     */
    public final MutableLiveData<String> query = stateLiveData1;
    public final MutableLiveData<String> searchMode = new MutableLiveData<>();
    public final MutableLiveData<String> thresholdText = new MutableLiveData<>();
    public final MutableLiveData<Integer> bookmarkMin = new MutableLiveData<>();

    // Created but never stored.
    {
        new MutableLiveData();
    }

    /**
     * This pair is separate from minBookmarks and maxBookmarks, so values set in one pair do not
     * appear in the other.
     */
    public final MutableLiveData<Integer> bookmarkMax = new MutableLiveData<>();
    public final MutableLiveData<Object> tagFilter = new MutableLiveData<>();
    /**
     * Typed as Object, so any value is accepted and readers must cast.
     */
    public final MutableLiveData<Object> pageLimit = new MutableLiveData<>();
    public final MutableLiveData stateLiveData8 = new MutableLiveData();
    public final MutableLiveData<Object> dateFilter = new MutableLiveData<>();
    public final MutableLiveData<String> target = new MutableLiveData<>();
    /**
     * Dates are plain strings; no format is checked here.
     */
    public final MutableLiveData<String> startDate = new MutableLiveData<>();
    public final MutableLiveData<String> endDate = new MutableLiveData<>();
    public final MutableLiveData<Integer> safety = new MutableLiveData<>();
    /**
     * The flags start as null, not false, so readers must treat null as unset.
     */
    public final MutableLiveData<Boolean> onlyAi = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchTags = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchTitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchCaption = new MutableLiveData<>();
    public final MutableLiveData<String> orientation = new MutableLiveData<>();
    public final MutableLiveData<String> illustType = new MutableLiveData<>();
    /**
     * Each bound is held separately; nothing here checks that the minimum is at most the maximum.
     */
    public final MutableLiveData<Integer> minBookmarks = new MutableLiveData<>();
    public final MutableLiveData<Integer> maxBookmarks = new MutableLiveData<>();
    public final MutableLiveData<Integer> minViews = new MutableLiveData<>();
    public final MutableLiveData<Integer> maxViews = new MutableLiveData<>();
    public final MutableLiveData<Integer> minChars = new MutableLiveData<>();
    public final MutableLiveData<Integer> maxChars = new MutableLiveData<>();
    public final MutableLiveData<Integer> minWords = new MutableLiveData<>();
    public final MutableLiveData<Integer> maxWords = new MutableLiveData<>();
    public final MutableLiveData<Integer> minReadingTime = new MutableLiveData<>();
    public final MutableLiveData<Integer> maxReadingTime = new MutableLiveData<>();
    /**
     * Raw-typed slots with no element type.
     */
    public final MutableLiveData stateLiveData30 = new MutableLiveData();
    public final MutableLiveData stateLiveData31 = new MutableLiveData();
}
