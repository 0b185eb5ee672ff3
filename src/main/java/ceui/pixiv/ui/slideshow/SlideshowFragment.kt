package ceui.pixiv.ui.slideshow

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.illust.DispatchTask
import app.task.SwitchTask
import app.tasks.MultiListener
import ceui.lisa.utils.SettingsSaver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Plays a list of images full screen: each shows for a few seconds with a slow pan and zoom, then
 * crossfades into the next; the last one is followed by the first again.
 */
class SlideshowFragment : Fragment() {

    private val urls: List<String> by lazy {
        requireArguments().getStringArrayList(ARG_URLS).orEmpty()
    }

    /** The index of the image on screen. */
    private var index = 0

    /** Index 0 and 1: the two image views that take turns as the one on screen. */
    private val imageViews = arrayOfNulls<ImageView>(2)
    private var front = 0

    lateinit var loadingOverlay: View
    lateinit var topBar: View
    lateinit var bottomBar: View
    private lateinit var progressText: TextView

    /** The pan and zoom of the image on screen. */
    var currentAnimation: Animator? = null

    /** The running crossfade, kept so the next one can cancel it. */
    var crossfadeAnimator: AnimatorSet? = null

    private val handler = Handler(Looper.getMainLooper())
    private val advance = Runnable { showNext() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = context.resources.displayMetrics.density
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        for (i in imageViews.indices) {
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.alpha = 0.0f
            root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            imageViews[i] = image
        }
        loadingOverlay = ProgressBar(context)
        root.addView(loadingOverlay, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val close = TextView(context)
        close.text = "\u2715"
        close.setTextColor(Color.WHITE)
        close.textSize = 20f
        close.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        val top = LinearLayout(context)
        top.setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), 0)
        top.addView(close)
        topBar = top
        root.addView(top, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))

        progressText = TextView(context)
        progressText.setTextColor(Color.WHITE)
        progressText.gravity = Gravity.CENTER
        val bottom = LinearLayout(context)
        bottom.gravity = Gravity.CENTER
        bottom.setPadding(0, 0, 0, (20 * density).toInt())
        bottom.addView(progressText)
        bottomBar = bottom
        root.addView(bottom, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The top and bottom bars keep clear of the system bars (MultiListener kind 18).
        ViewCompat.setOnApplyWindowInsetsListener(view, MultiListener(18, this))
        ViewCompat.requestApplyInsets(view)
        index = if (savedInstanceState != null) {
            savedInstanceState.getInt(ARG_POSITION)
        } else {
            requireArguments().getInt(ARG_POSITION)
        }
        if (urls.isEmpty()) {
            loadingOverlay.visibility = View.GONE
            return
        }
        index = index.coerceIn(0, urls.size - 1)
        updateProgress()
        val first = imageViews[front]!!
        load(first, urls[index]) { DispatchTask(this, 22, first)() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_POSITION, index)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(advance)
        currentAnimation?.cancel()
        currentAnimation = null
        crossfadeAnimator?.cancel()
        crossfadeAnimator = null
        imageViews.fill(null)
        super.onDestroyView()
    }

    /** Loads [url] into [view] and runs [onReady] once it is shown. */
    private fun load(view: ImageView, url: String, onReady: () -> Unit) {
        Glide.with(this).load(SettingsSaver.getGlideUrl(url))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // A failed image is skipped after the usual interval.
                    if (isAdded && getView() != null) {
                        loadingOverlay.visibility = View.GONE
                        scheduleNext()
                    }
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    view.post(onReady)
                    return false
                }
            })
            .into(view)
    }

    /** A slow zoom in of [view] for as long as it is on screen. */
    fun createAnimation(view: ImageView): Animator = zoomIn(view)

    /** A slow zoom in with a drift to one side, alternating side from image to image. */
    fun createPanAnimator(view: ImageView): Animator {
        val shift = view.width * (PAN_SCALE - 1.0f) / 2.0f * if (index % 2 == 0) 1.0f else -1.0f
        return zoomIn(view, ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0.0f, shift))
    }

    /** Starts the zoom of [view] from 1 to [PAN_SCALE] over one image's time, with [more] beside it. */
    private fun zoomIn(view: ImageView, vararg more: Animator): Animator {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, PAN_SCALE),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, PAN_SCALE),
            *more,
        )
        set.duration = INTERVAL_MS + CROSSFADE_MS
        set.interpolator = LinearInterpolator()
        set.start()
        return set
    }

    /** Shows the next image after the interval. */
    fun scheduleNext() {
        handler.removeCallbacks(advance)
        if (urls.size > 1) {
            handler.postDelayed(advance, INTERVAL_MS)
        }
    }

    /** Puts the next image into Glide's cache so that the switch need not wait for it. */
    fun preloadNext() {
        if (urls.size > 1) {
            Glide.with(this).load(SettingsSaver.getGlideUrl(urls[(index + 1) % urls.size])).preload()
        }
    }

    /** Shows "n / total" for the image on screen. */
    fun updateProgress() {
        progressText.text = "${index + 1} / ${urls.size}"
    }

    private fun showNext() {
        if (!isAdded || view == null || urls.isEmpty()) return
        index = (index + 1) % urls.size
        val outgoing = imageViews[front] ?: return
        front = 1 - front
        val incoming = imageViews[front] ?: return
        load(incoming, urls[index]) { SwitchTask(this, incoming, outgoing, 9)() }
    }

    companion object {
        private const val ARG_URLS = "slideshow urls"
        private const val ARG_POSITION = "slideshow position"

        /** How long an image stays on screen before the next one fades in. */
        private const val INTERVAL_MS = 4000L
        private const val CROSSFADE_MS = 700L
        private const val PAN_SCALE = 1.12f

        /** A slideshow of the images at [urls] that starts at [position]. */
        @JvmStatic
        fun newInstance(urls: ArrayList<String>, position: Int): SlideshowFragment {
            val fragment = SlideshowFragment()
            fragment.arguments = bundleOf(ARG_URLS to urls, ARG_POSITION to position)
            return fragment
        }

        /** Puts [view] back to its unpanned, unzoomed place. */
        @JvmStatic
        fun resetTransform(view: ImageView) {
            view.scaleX = 1.0f
            view.scaleY = 1.0f
            view.translationX = 0.0f
            view.translationY = 0.0f
        }
    }
}
