/*
 * Abstract holder for the model settings views: the constructor forwards 0, the root and the
 * binding component to c1.i, then keeps fifteen views in public final fields, mostly
 * RelativeLayout rows and TextView labels plus one switch. A subclass passes them positionally,
 * and some neighbouring parameters share a type, so a swapped pair still compiles but points a
 * field at the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class ModelSettingsBindingBase extends c1.i {
    public final RelativeLayout defaultUpscaleRela;
    public final TextView defaultUpscaleModel;
    public final RelativeLayout defaultRembgRela;
    public final TextView defaultRembgModel;
    public final TextView rifeModelStatus;
    public final RelativeLayout bubbleDetectorRela;
    public final SwitchCompat cloudTranslateSwitch;
    public final TextView ocrModelStatus;
    public final RelativeLayout ocrModelRela;
    public final TextView ocrModelLabel;
    public final RelativeLayout cloudTranslateRela;
    public final RelativeLayout aiTranslateRela;
    public final TextView aiTranslateStatus;
    public final RelativeLayout rifeModelRela;
    public final TextView bubbleDetectorStatus;

    /**
     * Each field takes the parameter of the same name; the order follows neither type nor name
     * pairs, e.g. rifeModelStatus is fifth while rifeModelRela is fourteenth.
     */
    public ModelSettingsBindingBase(c1.c_2 bindingComponent, View root, RelativeLayout defaultUpscaleRela, TextView defaultUpscaleModel, RelativeLayout defaultRembgRela, TextView defaultRembgModel, TextView rifeModelStatus, RelativeLayout bubbleDetectorRela, SwitchCompat cloudTranslateSwitch, TextView ocrModelStatus, RelativeLayout ocrModelRela, TextView ocrModelLabel, RelativeLayout cloudTranslateRela, RelativeLayout aiTranslateRela, TextView aiTranslateStatus, RelativeLayout rifeModelRela, TextView bubbleDetectorStatus) {
        // The flags argument is the literal 0.
        super(0, root, bindingComponent);
        this.defaultUpscaleRela = defaultUpscaleRela;
        this.defaultUpscaleModel = defaultUpscaleModel;
        this.defaultRembgRela = defaultRembgRela;
        this.defaultRembgModel = defaultRembgModel;
        this.rifeModelStatus = rifeModelStatus;
        this.bubbleDetectorRela = bubbleDetectorRela;
        this.cloudTranslateSwitch = cloudTranslateSwitch;
        this.ocrModelStatus = ocrModelStatus;
        this.ocrModelRela = ocrModelRela;
        this.ocrModelLabel = ocrModelLabel;
        this.cloudTranslateRela = cloudTranslateRela;
        this.aiTranslateRela = aiTranslateRela;
        this.aiTranslateStatus = aiTranslateStatus;
        this.rifeModelRela = rifeModelRela;
        this.bubbleDetectorStatus = bubbleDetectorStatus;
    }
}
