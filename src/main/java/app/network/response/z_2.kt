package app.network.response

import android.graphics.Bitmap

/** One cell of a strip widget: the work it shows and its decoded cover (null when none could be loaded). */
class z_2(val illust: Illust, val cover: Bitmap?)
