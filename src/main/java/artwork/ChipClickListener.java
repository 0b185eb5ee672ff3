package artwork;

import android.content.Context;
import android.view.View;

import ceui.lisa.utils.SettingsSaver;

/** Click on a chip of the artwork detail page; kind 5 copies the chip's text to the clipboard. */
public final class ChipClickListener implements View.OnClickListener {
    private final Context context;
    private final int kind;
    private final String text;

    public ChipClickListener(Context context, int kind, String text) {
        this.context = context;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                SettingsSaver.copyToClipboard(context, text, true);
                break;
        }
    }
}
