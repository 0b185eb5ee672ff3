package comic

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.b_2
import androidx.lifecycle.lifecycleScope
import androidx.room.a0_2
import androidx.viewbinding.ViewBinding
import app.borrow.UiActionHandler
import app.network.response.Illust
import app.reader.Direction
import app.reader.FlipAnimation
import app.reader.ViewerRefresh
import app.reader.model.ScaleMode
import ceui.lisa.activities.Shaft
import ceui.lisa.database.HistoryEntity
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reader.ReaderPrefs

/**
 * The comic reader ("漫画阅读"): the artwork's image full screen, a toolbar with its title and a
 * bottom panel with its page count. A tap on the image hides or shows the bars (a0_2 case 27).
 * The page turned to is kept (ComicProgress) and the reader opens the work there next time.
 * Arguments: "illust id" (Int, as the artwork screen passes it) and, where the caller has it, "illust" (the [Illust]).
 */
class ComicReaderFragment : Fragment() {

    /** The reader's views. */
    class Views(
        val root: FrameLayout,
        val readerToolbar: ViewBinding,
        val bottomPanel: LinearLayout,
        val image: ImageView,
        val pageText: TextView,
    )

    var binding: Views? = null

    private val viewModel: ComicReaderViewModel by viewModels()

    private var barsHidden = false

    /** The toolbar and bottom panel, shown or hidden together (androidx.room.m_2 case 6). */
    val chrome = reader.ReaderChrome { show -> barsHidden = !show; a0_2(27, this)(barsHidden) }

    fun readerViewModel(): ComicReaderViewModel = viewModel

    /** Moves to the next or previous page of the work, within its page count. */
    fun turnPage(forward: Boolean) {
        val illust = viewModel.loadState.value as? Illust ?: return
        val count = illust.pageCount.coerceAtLeast(1)
        val page = (viewModel.pageIndex + if (forward) 1 else -1).coerceIn(0, count - 1)
        if (page != viewModel.pageIndex && ReaderPrefs.prefs().getString("c_flip_anim", null) == FlipAnimation.SLIDE.name) {
            binding?.image?.let { it.translationX = if (forward) it.width.toFloat() else -it.width.toFloat(); it.animate().translationX(0f).start() }
        }
        viewModel.pageIndex = page
        binding?.pageText?.text = "${page + 1} / $count"
        showPage(illust)
        // The page reached is kept, and the work's history row written (androidx.lifecycle.b_2 case 28).
        val history = HistoryEntity().apply { workId = illust.id.toInt(); type = 0; json = Shaft.sGson.toJson(illust) }
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = b_2(ComicProgress(illust.id, page, count), history, null, 28) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = FrameLayout(ctx)
        root.setBackgroundColor(0xFF000000.toInt())
        val image = ImageView(ctx)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        root.addView(image, FrameLayout.LayoutParams(-1, -1))
        val toolbar = MaterialToolbar(ctx)
        toolbar.setBackgroundColor(0xCC000000.toInt())
        toolbar.setTitleTextColor(-1)
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The reader's setting in the toolbar's menu: side taps reversed (c_tap_reversed, app.borrow.UiActionHandler case 15).
        toolbar.menu.add(R.string.comic_reverse_taps).apply {
            isCheckable = true
            isChecked = ReaderPrefs.prefs().getBoolean("c_tap_reversed", false)
            setOnMenuItemClickListener { item -> item.isChecked = !item.isChecked; UiActionHandler(15)(item.isChecked); true }
        }
        // The reader's settings sheet (sheet_comic_reader_settings, ComicSettingsSheet).
        toolbar.menu.add(R.string.comic_settings).setOnMenuItemClickListener { ComicSettingsSheet().show(childFragmentManager, "ComicSettings"); true }
        root.addView(toolbar, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
        val bottom = LinearLayout(ctx)
        bottom.setBackgroundColor(0xCC000000.toInt())
        val pad = (12 * ctx.resources.displayMetrics.density).toInt()
        bottom.setPadding(pad, pad, pad, pad)
        val pageText = TextView(ctx)
        pageText.setTextColor(-1)
        bottom.addView(pageText)
        root.addView(bottom, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        binding = Views(root, ViewBinding { toolbar }, bottom, image, pageText)
        // A tap on the left or right third turns the page, one in the middle hides or shows the
        // bars (androidx.room.m_2 case 6, then a0_2 case 27).
        var touchX = 0f
        image.setOnTouchListener { _, event -> if (event.actionMasked == MotionEvent.ACTION_DOWN) touchX = event.x; false }
        // Pages that run right to left take the tap on the other side.
        val tap = androidx.room.m_2(1, this, ComicReaderFragment::class.java, "onTap", "onTap(Lreader/ChapterSide;)V", 0, 6)
        image.setOnClickListener {
            val width = image.width.toFloat()
            val rightToLeft = ReaderPrefs.prefs().getString("c_direction", null) == Direction.RIGHT_TO_LEFT.name
            tap(
                when {
                    touchX < width / 3 -> if (rightToLeft) reader.ChapterSide.Right else reader.ChapterSide.Left
                    touchX > width * 2 / 3 -> if (rightToLeft) reader.ChapterSide.Left else reader.ChapterSide.Right
                    else -> reader.ChapterSide.Center
                }
            )
        }
        // With volume flip on, the volume keys turn the page (down forward, up back).
        root.isFocusableInTouchMode = true
        root.setOnKeyListener { _, keyCode, event ->
            val volume = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP
            if (!volume || !ReaderPrefs.prefs().getBoolean("c_volume_flip", false)) return@setOnKeyListener false
            if (event.action == KeyEvent.ACTION_DOWN) turnPage(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
            true
        }
        // A long press opens the page's menu (androidx.room.m_2 case 7).
        val pageMenu = androidx.room.m_2(1, this, ComicReaderFragment::class.java, "showPageMenu", "showPageMenu(I)V", 0, 7)
        image.setOnLongClickListener { pageMenu(viewModel.pageIndex); true }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if (viewModel.illustId == 0L) {
            // The artwork screen opens the reader with the work's id as the Int extra "illust id".
            viewModel.illustId = args?.getInt("illust id")?.toLong() ?: 0L
        }
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            val views = binding ?: return@observe
            when (state) {
                is Illust -> {
                    (views.readerToolbar.root as MaterialToolbar).title = state.title
                    views.pageText.text = "${state.pageCount.coerceAtLeast(1)} P"
                    // The reader goes on from the page kept last time.
                    val saved = ComicProgress.savedPage(requireContext(), state.id).coerceAtMost(state.pageCount - 1)
                    if (saved > 0) {
                        viewModel.pageIndex = saved
                        views.pageText.text = "${saved + 1} / ${state.pageCount}"
                    }
                    applySettings()
                }
                is LoadFailed -> views.pageText.text = state.message
            }
        }
        // A setting changed in the settings sheet (app.borrow.UiActionHandler) is shown at once.
        ComicReaderSettings.changes.observe(viewLifecycleOwner) { change -> if (change is ViewerRefresh || change === ReaderSettingsChanged) applySettings() }
        view.requestFocus()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                if (event is ReaderToast) Toast.makeText(requireContext(), event.textRes, Toast.LENGTH_SHORT).show()
            }
        }
        val given = args?.getSerializable("illust") as? Illust
        if (given != null && viewModel.loadState.value == null) {
            viewModel.illustId = given.id
            viewModel.onIllustLoaded(given)
        } else if (viewModel.illustId != 0L && viewModel.loadState.value == null) {
            // The work is loaded from the site's API (androidx.lifecycle.b_2 case 29).
            @Suppress("UNCHECKED_CAST")
            viewLifecycleOwner.lifecycleScope.launch(block = b_2(29, viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** The image of the page shown, in the size that the settings ask for, the next pages fetched ahead. */
    private fun showPage(illust: Illust) {
        val views = binding ?: return
        val original = ReaderPrefs.prefs().getBoolean("c_load_original", true)
        fun url(index: Int): String? {
            val urls = illust.pages?.getOrNull(index)?.imageUrls ?: (if (index == 0) illust.imageUrls else null) ?: return null
            val originalUrl = urls.original ?: illust.singlePage?.originalUrl?.takeIf { index == 0 }
            return if (original) originalUrl ?: urls.large ?: urls.medium else urls.large ?: urls.medium ?: originalUrl
        }
        url(viewModel.pageIndex)?.let { Glide.with(this).load(it).into(views.image) }
        for (next in 1..ReaderPrefs.prefs().getInt("c_preload", 2)) url(viewModel.pageIndex + next)?.let { Glide.with(this).load(it).preload() }
    }

    /** Shows the work's page with the reader's settings as they are kept (ComicSettingsSheet). */
    private fun applySettings() {
        val views = binding ?: return
        val prefs = ReaderPrefs.prefs()
        views.pageText.visibility = if (prefs.getBoolean("c_page_num", true)) View.VISIBLE else View.GONE
        views.root.keepScreenOn = prefs.getBoolean("c_keep_screen_on", false)
        views.image.scaleType = when (prefs.getString("c_fit", null)) {
            ScaleMode.NONE.name -> ImageView.ScaleType.CENTER
            ScaleMode.WIDTH.name -> ImageView.ScaleType.FIT_XY
            else -> ImageView.ScaleType.FIT_CENTER
        }
        // The warm filter lays an orange of that strength over the page.
        val warm = prefs.getFloat("c_warm_filter", 0f)
        if (warm > 0f) views.image.setColorFilter(Color.argb((warm * 255).toInt(), 255, 140, 40), PorterDuff.Mode.SRC_ATOP) else views.image.clearColorFilter()
        val window = requireActivity().window
        window.attributes = window.attributes.apply {
            screenBrightness = if (!prefs.getBoolean("c_sys_brightness", true)) prefs.getFloat("c_brightness", 1f) else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        val bars = WindowInsetsControllerCompat(window, window.decorView)
        if (prefs.getBoolean("c_immersive", false)) bars.hide(WindowInsetsCompat.Type.systemBars()) else bars.show(WindowInsetsCompat.Type.systemBars())
        (viewModel.loadState.value as? Illust)?.let { showPage(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
