package ceui.lisa.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.network.response.ItemModel;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.pshaft.R;

/** Base of the feed pages whose rows (links and works of a rail) open pages of the site. */
public abstract class LinkHostFragment extends BaseFragment<c1.i> {

    /** Opens a rail's work at its url (a site path or a full address); a blank url opens nothing. */
    public static void openItem(LinkHostFragment host, ItemModel item, String url) {
        if (TextUtils.isEmpty(url) || url.trim().isEmpty()) {
            return;
        }
        Intent intent = new Intent(host.mContext, TemplateActivity.class);
        intent.putExtra("dataType", "网页链接");
        intent.putExtra("url", url.startsWith("http") ? url : "https://www.pixiv.net" + url);
        intent.putExtra("title", item.getTitle());
        host.startActivity(intent);
    }

    /** Shows a rail work's thumbnail in view. */
    public void loadWorkImage(ImageView view, ItemModel item) {
        if (item.getUrl() == null) {
            view.setImageResource(R.drawable.bg_loading_placeholder);
            return;
        }
        Glide.with(view).load(SettingsSaver.getGlideUrl(item.getUrl())).placeholder(R.drawable.bg_loading_placeholder).into(view);
    }
}
