/*
 * Handles seek bar changes in one of three ways chosen by kind. Kind 0 treats progress as
 * transparency and applies it to the text readout, the color list, every panel in the container
 * and the preview color. Kind 1 passes user-driven progress to the controller's alpha slider. Any
 * other kind does nothing while dragging, and on release reports the final position to a listener,
 * either as a page or as a fraction.
 */
package colorpicker

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import ceui.pixiv.pshaft.R

import com.jaredrummler.android.colorpicker.ColorPanelView

import java.util.Locale

import androidx.core.graphics.ColorUtils as ColorLuminance

import slider.ColorPickerController

import reader.ReaderMode as PageMode
import reader.SpinnerSelectListener

class SeekBarListener(val kind: Int, val target: Any) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                // Progress 51 shows "20%" (100 * 51 / 255 = 20) and gives alpha 204 (255 - 51), so
                // a higher progress means a more transparent color.
                val repository = target as PagingRepository
                repository.percentText.text = String.format(
                    Locale.ENGLISH,
                    "%d%%",
                    (100.0 * progress.toDouble() / 255.0).toInt()
                )
                val alpha = 255 - progress
                // Replaces each stored color with the new alpha and keeps its RGB, then notifies
                // the group so its views redraw.
                for (i in repository.group.colors.indices) {
                    val color = repository.group.colors[i]
                    val r = Color.red(color)
                    val g = Color.green(color)
                    val b = Color.blue(color)
                    repository.group.colors[i] = Color.argb(alpha, r, g, b)
                }
                repository.group.notifyDataSetChanged()

                for (i in 0 until repository.container.childCount) {
                    // Every child must be a FrameLayout that holds both views below, or the cast
                    // or the !! throws.
                    val child = repository.container.getChildAt(i) as FrameLayout
                    val cpv_color_panel_view = child.findViewById<ColorPanelView>(R.id.cpv_color_panel_view)!!
                    val cpv_color_image_view = child.findViewById<ImageView>(R.id.cpv_color_image_view)!!
                    // The first pass saves the panel's border color in the child's tag, so later
                    // passes can restore it once alpha rises above 165.
                    if (child.tag == null) {
                        child.tag = cpv_color_panel_view.borderColor
                    }
                    val color = Color.argb(
                        alpha,
                        Color.red(cpv_color_panel_view.color),
                        Color.green(cpv_color_panel_view.color),
                        Color.blue(cpv_color_panel_view.color)
                    )
                    if (alpha <= 165) {
                        // At alpha 165 or lower the border becomes the panel color made fully
                        // opaque (alpha forced to 0xFF).
                        cpv_color_panel_view.borderColor = color or -0x1000000
                    } else {
                        cpv_color_panel_view.borderColor = child.tag as Int
                    }
                    // Only panels whose tag is true get their icon recolored: black when alpha is
                    // 165 or lower or luminance is at least 0.65, otherwise white.
                    if (cpv_color_panel_view.tag != null && cpv_color_panel_view.tag as Boolean) {
                        if (alpha <= 165) {
                            cpv_color_image_view.setColorFilter(
                                Color.BLACK,
                                PorterDuff.Mode.SRC_IN
                            )
                        } else if (ColorLuminance.calculateLuminance(color) >= 0.65) {
                            cpv_color_image_view.setColorFilter(
                                Color.BLACK,
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            cpv_color_image_view.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                        }
                    }
                    cpv_color_panel_view.color = color
                }
                repository.previewColor = Color.argb(
                    alpha,
                    Color.red(repository.previewColor),
                    Color.green(repository.previewColor),
                    Color.blue(repository.previewColor)
                )
            }

            1 -> {
                // Changes made in code are not forwarded.
                if (fromUser) {
                    (target as ColorPickerController).alphaSlider?.setValue(progress)
                }
            }
        }
    }

    private fun onTrackingStartedNoop(seekBar: SeekBar) {
    }

    private fun onTrackingStoppedNoop(seekBar: SeekBar) {
    }

    private fun onSeekStartedNoop(seekBar: SeekBar) {
    }

    private fun onSeekStoppedNoop(seekBar: SeekBar) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            1, 0 -> {}
            else -> {
                target as SpinnerSelectListener
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            1, 0 -> {}
            else -> {
                val listener = target as SpinnerSelectListener
                // In Paged mode the raw progress is the page. Otherwise progress is divided by
                // max, clamped to at least 1 so a zero max cannot divide by zero. For example,
                // progress 30 with max 120 reports 0.25.
                if (listener.mode == PageMode.Paged) {
                    listener.pageListener?.onProgress(seekBar.progress)
                } else {
                    val baseline = maxOf(1, seekBar.max)
                    listener.fractionListener?.onProgress(seekBar.progress.toFloat() / baseline)
                }
            }
        }
    }
}
