package screens

import androidx.fragment.app.Fragment

/** The AI translation settings screen; its thinking modes are R.array.ai_translate_thinking_modes. */
class AiTranslateSettingsFragment : Fragment()
