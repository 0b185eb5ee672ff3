/*
 * Wraps a FeatureCheck as a no-argument function that returns its isEnabled answer. Every mode
 * value, including ones other than 0 and 1, runs the same call.
 */
package ceui.pixiv.actions;

import app.ai.upscale.FeatureCheck;

/**
 * 返回 FeatureCheck.isEnabled() 结果的无参函数。
 */
public final class FlagProvider implements ki.a_2 {
    public final int mode;
    public final FeatureCheck source;

    public FlagProvider(FeatureCheck source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final Object c() {
        boolean result;
        switch (mode) {
            case 0:
                result = source.isEnabled();
                break;
            case 1:
                result = source.isEnabled();
                break;
            default:
                result = source.isEnabled();
                break;
        }
        // Boxed with Boolean.valueOf to fit the Object return type of c.
        return Boolean.valueOf(result);
    }
}
