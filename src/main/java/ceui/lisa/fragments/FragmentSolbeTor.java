package ceui.lisa.fragments;

import app.network.response.IllustDetail;
import ceui.lisa.activities.Shaft;

/** The illust detail page's parsing of the web API's answer. */
public class FragmentSolbeTor {

    /** The illust detail response in [json], or null when it does not parse. */
    public static IllustDetail parseIllustResponse(String json) {
        try {
            return Shaft.sGson.fromJson(json, IllustDetail.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
