package app.settings

import androidx.fragment.app.Fragment
import app.download2.ProviderFactory
import app.theme.ColorPalette

/**
 * A page drawn in the colours of the current theme: its palette comes from colorPrimary and the
 * night mode of its context, worked out on first use.
 */
class PaletteFragment : Fragment() {

    val palette: ColorPalette by lazy { ProviderFactory(28, this)() as ColorPalette }
}
