/*
 * Holds one shared ApiResult, built once with 7 and a zero byte when the class is loaded.
 */
package app.util2;

import app.ai.upscale.ApiResult;

public abstract class PoolHolder {
    public static final ApiResult pool = new ApiResult(7, (byte) 0);
}
