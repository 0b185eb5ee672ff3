package ceui.lisa.fragments

import android.text.format.Formatter
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cache and data settings (数据设置, fragment_settings_data, CacheSettingsBinding): the size of
 * the image cache (Glide's disk cache) and of the bulk download cache (the download queue's
 * staging folder, cacheDir/staging_dl), each cleared by its row. The animation cache, backup,
 * restore and cloud rows show and stay unjoined: nothing in the app says where or what they keep.
 */
class DataSettingsFragment : BaseSettingsFragment<c1.i>() {

    override fun initLayout() {
        mLayoutID = R.layout.fragment_settings_data
    }

    override fun initView() {
        setTitle(R.string.settings_data)
        rootView.requireViewById<android.view.View>(R.id.clear_image_cache).setOnClickListener {
            clear { Glide.get(mContext).clearDiskCache() }
        }
        rootView.requireViewById<android.view.View>(R.id.clear_bulk_download_cache).setOnClickListener {
            clear { stagingDir().deleteRecursively() }
        }
        showSizes()
    }

    private fun stagingDir() = File(mContext.cacheDir, "staging_dl")

    private fun clear(block: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { block() }
            common.AppContext.showToast(getString(R.string.string_220))
            showSizes()
        }
    }

    private fun showSizes() {
        viewLifecycleOwner.lifecycleScope.launch {
            val sizes = withContext(Dispatchers.IO) {
                listOf(Glide.getPhotoCacheDir(mContext), stagingDir()).map { dir ->
                    dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
                }
            }
            rootView?.requireViewById<TextView>(R.id.image_cache_size)?.text = Formatter.formatShortFileSize(mContext, sizes[0])
            rootView?.requireViewById<TextView>(R.id.bulk_download_cache_size)?.text = Formatter.formatShortFileSize(mContext, sizes[1])
        }
    }
}
