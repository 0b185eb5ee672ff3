package app.search

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.databinding.CheckChipBinding
import app.databinding.SwitchRowBinding

/*
 * The names the filter dialogs give to the views of the shared row bindings: a check row
 * (CheckChipBinding.bindCheck) and a switch row (SwitchRowBinding.bind).
 */

/** The check mark of a check row (its check_mark view). */
internal val CheckChipBinding.checkMark: TextView get() = valueView

/** The whole check row, which takes the clicks. */
internal val CheckChipBinding.container: LinearLayout get() = rootView

internal val SwitchRowBinding.title: TextView get() = switchTitle as TextView

internal val SwitchRowBinding.subtitle: TextView get() = switchSubtitle as TextView

internal val SwitchRowBinding.toggle: SwitchCompat get() = switchToggle as SwitchCompat
