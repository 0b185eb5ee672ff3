package detail

import android.content.Intent
import androidx.fragment.app.Fragment
import app.core.BaseActivity
import artwork.Artwork
import ceui.lisa.activities.TemplateActivity

/** An item menu's action on a work; kind 18 opens the work's detail screen from activity. */
class DetailAction(val artwork: Artwork, val fragment: Fragment, val activity: BaseActivity, val kind: Int) : Runnable {
    override fun run() {
        val intent = Intent(activity, TemplateActivity::class.java)
        intent.putExtra("dataType", "作品详情")
        intent.putExtra("content", artwork.illust)
        activity.startActivity(intent)
    }
}
