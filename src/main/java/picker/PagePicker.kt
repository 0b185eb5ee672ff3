package picker

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.FrameLayout
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.response.Illust
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * The page picker of a work of several pages: a sheet of page thumbnails; the picked page goes
 * to the host as the child fragment result [RESULT_KEY] (int "index").
 */
object PagePicker {
    const val RESULT_KEY = "artwork_thumbs_pick"

    /** The thumbnails of a snapshot's [pageCount] pages, from [provider] (page index to file). */
    @JvmStatic
    fun snapshotPages(pageCount: Int, provider: (Any?) -> Any?): List<String?> =
        List(pageCount) { page -> (provider(page) as File?)?.let { android.net.Uri.fromFile(it).toString() } }

    /** The thumbnails of [illust]'s pages: page 0 from the work's own image, the others by number only. */
    @JvmStatic
    fun illustPages(illust: Illust): List<String?> {
        val urls = illust.imageUrls
        val first = urls?.squareMedium ?: urls?.medium
        return List(maxOf(illust.pageCount, 1)) { if (it == 0) first else null }
    }

    /** Shows the picker over [host] at [current]; false when there is nothing to pick or the host's state is saved. */
    @JvmStatic
    fun show(host: Fragment, pages: List<String?>, current: Int): Boolean {
        if (pages.size <= 1) return false
        val manager = host.childFragmentManager
        if (manager.isStateSaved) return false
        val sheet = Sheet()
        sheet.arguments = bundleOf("pages" to ArrayList(pages), "current" to current)
        sheet.show(manager, RESULT_KEY)
        return true
    }

    /** The sheet: a grid of the pages, the current one marked. */
    class Sheet : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val context = requireContext()
            val pages = requireArguments().getStringArrayList("pages").orEmpty()
            val current = requireArguments().getInt("current")
            val list = RecyclerView(context)
            list.layoutManager = GridLayoutManager(context, 3)
            val size = (context.resources.displayMetrics.widthPixels / 3)
            list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = pages.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val frame = FrameLayout(parent.context)
                    frame.layoutParams = RecyclerView.LayoutParams(size, size)
                    val image = ImageView(parent.context)
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    frame.addView(image, FrameLayout.LayoutParams(size, size))
                    val label = TextView(parent.context)
                    frame.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
                    return object : RecyclerView.ViewHolder(frame) {}
                }
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val frame = holder.itemView as FrameLayout
                    val image = frame.getChildAt(0) as ImageView
                    val label = frame.getChildAt(1) as TextView
                    Glide.with(image).load(pages[position]).into(image)
                    label.text = (position + 1).toString()
                    frame.alpha = if (position == current) 0.6f else 1f
                    frame.setOnClickListener {
                        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf("index" to position))
                        dismiss()
                    }
                }
            }
            list.scrollToPosition(current)
            val dialog = BottomSheetDialog(context)
            dialog.setContentView(list)
            return dialog
        }
    }
}
