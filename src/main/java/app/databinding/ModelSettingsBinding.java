/*
 * Concrete binding for the model settings screen. Its constructor receives fifteen views already
 * resolved and forwards them unchanged to its parent; it neither reads the static id table nor
 * calls d0. The table registers nineteen view ids at slots 1 to 19. Y, b0 and d0 share mDirtyFlags
 * under the instance lock, with d0 setting it to 1 and then calling i0, and g0 accepts no
 * variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ceui.pixiv.pshaft.R;

public final class ModelSettingsBinding extends ModelSettingsBindingBase {
    public static final SparseIntArray sViewIdMap;
    /**
     * Left at the default 0 because the constructor does not call d0, so b0 returns false until d0
     * runs.
     */
    public long mDirtyFlags;

    public ModelSettingsBinding(c1.c_2 bindingComponent, View root, RelativeLayout defaultUpscaleRela,
            TextView defaultUpscaleModel, RelativeLayout defaultRembgRela, TextView defaultRembgModel,
            TextView rifeModelStatus, RelativeLayout bubbleDetectorRela, SwitchCompat cloudTranslateSwitch,
            TextView ocrModelStatus, RelativeLayout ocrModelRela, TextView ocrModelLabel,
            RelativeLayout cloudTranslateRela, RelativeLayout aiTranslateRela, TextView aiTranslateStatus,
            RelativeLayout rifeModelRela, TextView bubbleDetectorStatus) {
        // Arguments go through in the order the parent declares, so renaming or reordering
        // parameters here must keep both lists aligned.
        super(bindingComponent, root, defaultUpscaleRela, defaultUpscaleModel, defaultRembgRela, defaultRembgModel,
                rifeModelStatus, bubbleDetectorRela, cloudTranslateSwitch, ocrModelStatus, ocrModelRela,
                ocrModelLabel, cloudTranslateRela, aiTranslateRela, aiTranslateStatus, rifeModelRela,
                bubbleDetectorStatus);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        i0();
    }

    static {
        // Entries are listed by id name, not by slot; each slot from 1 to 19 appears once.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.ai_translate_rela, 18);
        sViewIdMap.put(R.id.ai_translate_status, 19);
        sViewIdMap.put(R.id.bubble_detector_model_rela, 11);
        sViewIdMap.put(R.id.bubble_detector_model_status, 12);
        sViewIdMap.put(R.id.cloud_translate_desc, 16);
        sViewIdMap.put(R.id.cloud_translate_rela, 15);
        sViewIdMap.put(R.id.cloud_translate_switch, 17);
        sViewIdMap.put(R.id.default_rembg_model, 8);
        sViewIdMap.put(R.id.default_rembg_model_rela, 7);
        sViewIdMap.put(R.id.default_upscale_model, 6);
        sViewIdMap.put(R.id.default_upscale_model_rela, 5);
        sViewIdMap.put(R.id.ocr_model_rela, 13);
        sViewIdMap.put(R.id.ocr_model_status, 14);
        sViewIdMap.put(R.id.parent_linear, 4);
        sViewIdMap.put(R.id.rife_model_rela, 9);
        sViewIdMap.put(R.id.rife_model_status, 10);
        sViewIdMap.put(R.id.toolbar, 1);
        sViewIdMap.put(R.id.toolbar_title, 2);
        sViewIdMap.put(R.id.scroll_view, 3);
    }
}
