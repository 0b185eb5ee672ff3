/*
 * Builds a FragmentRequestPlanDetailBinding from an inflated root by looking up each required
 * child view by id and passing the views to the binding's constructor. A mutable id tracks which
 * lookup is in progress, and any null lookup leaves the run block early. The code after that block
 * turns the id into a resource name and throws. Only a fully successful pass returns from the
 * function, so reaching the throw always means a lookup failed.
 */
package app.block

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import ceui.lisa.databinding.FragmentRequestPlanDetailBinding
import ceui.pixiv.pshaft.R
import com.google.android.flexbox.FlexboxLayout

/**
 * As a Function1 object, it can be passed wherever a View-to-binding function is expected.
 */
object RequestPlanDetailBindFunction : Function1<View, FragmentRequestPlanDetailBinding> {
    override fun invoke(rootView: View): FragmentRequestPlanDetailBinding {
        // Required views are looked up in order; the id of the first missing one is reported.
        var id = R.id.author_row_container
        // return@run leaves only this lambda, not invoke, so control falls through to the throw
        // below; the plain return inside it exits invoke with the finished binding.
        run {
            val authorRowContainer = rootView.findViewById<FrameLayout>(R.id.author_row_container) ?: return@run
            id = R.id.back_button
            val backButton = rootView.findViewById<ImageView>(R.id.back_button) ?: return@run
            id = R.id.card_desc
            val cardDesc = rootView.findViewById<LinearLayout>(R.id.card_desc) ?: return@run
            id = R.id.card_flags
            val cardFlags = rootView.findViewById<LinearLayout>(R.id.card_flags) ?: return@run
            id = R.id.card_meta
            val cardMeta = rootView.findViewById<LinearLayout>(R.id.card_meta) ?: return@run
            id = R.id.card_price
            val cardPrice = rootView.findViewById<LinearLayout>(R.id.card_price) ?: return@run
            id = R.id.card_title
            val cardTitle = rootView.findViewById<LinearLayout>(R.id.card_title) ?: return@run
            id = R.id.cover
            val cover = rootView.findViewById<ImageView>(R.id.cover) ?: return@run
            id = R.id.desc_divider
            val descDivider = rootView.findViewById<View>(R.id.desc_divider) ?: return@run
            id = R.id.desc_orig
            val descOrig = rootView.findViewById<TextView>(R.id.desc_orig) ?: return@run
            id = R.id.desc_orig_lang
            val descOrigLang = rootView.findViewById<TextView>(R.id.desc_orig_lang) ?: return@run
            id = R.id.desc_trans
            val descTrans = rootView.findViewById<TextView>(R.id.desc_trans) ?: return@run
            // The root is cast directly rather than looked up, so a root that is not a FrameLayout
            // raises ClassCastException instead of the missing-view error; the cast only runs once
            // every lookup before it has succeeded.
            val root = rootView as FrameLayout
            id = R.id.flags_container
            val flagsContainer = rootView.findViewById<FlexboxLayout>(R.id.flags_container) ?: return@run
            id = R.id.go_request_button
            val goRequestButton = rootView.findViewById<LinearLayout>(R.id.go_request_button) ?: return@run
            id = R.id.go_request_icon
            // go_request_icon and go_request_text must exist for binding to succeed, but their
            // results are neither kept nor passed to the binding.
            rootView.findViewById<ImageView>(R.id.go_request_icon) ?: return@run
            id = R.id.go_request_text
            rootView.findViewById<TextView>(R.id.go_request_text) ?: return@run
            id = R.id.hero_title
            val heroTitle = rootView.findViewById<TextView>(R.id.hero_title) ?: return@run
            id = R.id.label_desc
            val labelDesc = rootView.findViewById<TextView>(R.id.label_desc) ?: return@run
            id = R.id.label_flags
            val labelFlags = rootView.findViewById<TextView>(R.id.label_flags) ?: return@run
            id = R.id.label_meta
            val labelMeta = rootView.findViewById<TextView>(R.id.label_meta) ?: return@run
            id = R.id.label_price
            val labelPrice = rootView.findViewById<TextView>(R.id.label_price) ?: return@run
            id = R.id.label_title
            val labelTitle = rootView.findViewById<TextView>(R.id.label_title) ?: return@run
            id = R.id.meta_ai
            val metaAi = rootView.findViewById<TextView>(R.id.meta_ai) ?: return@run
            id = R.id.meta_id
            val metaId = rootView.findViewById<TextView>(R.id.meta_id) ?: return@run
            id = R.id.price_value
            val priceValue = rootView.findViewById<TextView>(R.id.price_value) ?: return@run
            id = R.id.scroll
            val scroll = rootView.findViewById<NestedScrollView>(R.id.scroll) ?: return@run
            id = R.id.title_orig
            val titleOrig = rootView.findViewById<TextView>(R.id.title_orig) ?: return@run
            id = R.id.title_orig_lang
            val titleOrigLang = rootView.findViewById<TextView>(R.id.title_orig_lang) ?: return@run
            id = R.id.title_trans
            val titleTrans = rootView.findViewById<TextView>(R.id.title_trans) ?: return@run
            // Arguments are positional and must follow the constructor's parameter order; root
            // appears twice, first as the binding root and again in the slot after descTrans.
            return FragmentRequestPlanDetailBinding(
                root,
                authorRowContainer,
                backButton,
                cardDesc,
                cardFlags,
                cardMeta,
                cardPrice,
                cardTitle,
                cover,
                descDivider,
                descOrig,
                descOrigLang,
                descTrans,
                root,
                flagsContainer,
                goRequestButton,
                heroTitle,
                labelDesc,
                labelFlags,
                labelMeta,
                labelPrice,
                labelTitle,
                metaAi,
                metaId,
                priceValue,
                scroll,
                titleOrig,
                titleOrigLang,
                titleTrans
            )
        }
        // getResourceName yields the full package:type/entry form, so the message shows the view's
        // id name rather than its integer value.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
