/*
 * Packs many small UI and data callbacks into one function type. The constructor fixes which
 * branch runs (caseId), the object acted on (target) and a bound value (extra), and invoke
 * supplies the per-call argument. Each branch casts all three to the types it expects, so a
 * mismatched pairing fails with a ClassCastException when invoked, not when constructed. Most
 * branches return Unit; cases 10 and 11 return the resulting MirrorRecord.
 */
package app.search

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.network.base.FeedCell
import base.ResumeTask
import bookmark.MirrorUpdate
import ceui.lisa.activities.RankActivity
import ceui.lisa.activities.TemplateActivity
import works.NovelListFragment
import ceui.pixiv.db.mirror.MirrorRecord
import ceui.pixiv.pshaft.R
import app.cell2.CellBinder2
import app.cell2.FanboxFeedFragment as FanboxCreatorFragment
import app.cell2.CreatorItem as FanboxCreatorItem
import app.cell2.PostItem as FanboxPostItem
import app.cell2.FanboxFeedFragment as FanboxPostListFragment
import dispatch.HandlerDispatcher
import app.feedback.FadeOutListener
import app.feedback.ViewAlphaListener
import immersive.InsetsController
import androidx.core.view.WindowInsetsControllerCompat as InsetsControllerImpl
import app.util.AppUtils as LinkOpener
import app.ixvero.IxveRoPrepDialog
import app.ixvero.TranslationPhase as TranslatePhase
import ixvero.ProgressMessage as TranslateStatus
import novel.Novel
import app.queue.db.ActionQueueInsertAdapter
import ranking.RankingActions
import ranking.RankingCategory
import ranking.RankingFragment
import common.ChatDao as RankingListViewModel
import report.ReportTopicItem
import report.ReportTopicsFragment
import spring.AlphaSpringAnimation
import androidx.sqlite.SQLiteConnection as FeedItem
import app.translate.TranslationViewModel
import java.util.ArrayList

/**
 * caseId is read on every call, and any value outside 0 to 13, negative ones included, falls to
 * the final branch.
 */
class ActionHandler(val target: Any?, val caseId: Int, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val dialog = target as SearchFilterDialog
                val af = extra as AiFilter
                val v = p1 as LinearLayout
                // The filter is stored before the checkmarks refresh, so the refresh sees the new
                // choice.
                dialog.aiFilter = af
                dialog.updateAiCheckmarks()
                Unit
            }
            1 -> {
                val dialog = target as SearchFilterDialog
                val sf = extra as SafetyFilter
                val v = p1 as LinearLayout
                // Same order as case 0, applied to the R18 filter.
                dialog.r18Filter = sf
                dialog.updateR18Checkmarks()
                Unit
            }
            2 -> {
                val fragment = target as FanboxCreatorFragment
                val cell = extra as FeedCell
                val v = p1 as LinearLayout
                val item = cell.requireItem() as FanboxCreatorItem
                val creatorUrl = item.target.creatorId
                // A null creatorId becomes an empty string, and an empty id opens the site root;
                // any other id is appended after "@", so an id of abc opens the path /@abc.
                val urlValue = creatorUrl ?: ""
                val finalUrl = if (urlValue.isEmpty()) "https://www.fanbox.cc/" else "https://www.fanbox.cc/@${creatorUrl}"
                LinkOpener.openUrl(fragment, finalUrl)
                Unit
            }
            3 -> {
                val fragment = target as FanboxPostListFragment
                val cell = extra as FeedCell
                val v = p1 as LinearLayout
                val item = cell.requireItem() as FanboxPostItem
                val post = item.post
                val context = fragment.requireContext()
                val intent = Intent(context, TemplateActivity::class.java).apply {
                        putExtra("dataType", "FANBOX帖子")
                        putExtra("fanbox_post_id", post.id)
                    }
                fragment.startActivity(intent)
                Unit
            }
            4 -> {
                val viewModel = target as ReportTopicsFragment
                val cell = extra as FeedCell
                val v = p1 as RelativeLayout
                val item = cell.requireItem() as ReportTopicItem
                val author = item.topic
                // This intent is started through the fragment's reportLauncher rather than through
                // startActivity.
                val operationData = viewModel.reportLauncher
                val context1 = viewModel.requireContext()
                val webIntent = Intent(context1, TemplateActivity::class.java).apply {
                        putExtra("dataType", "填写举报详细信息")
                        putExtra("flag_topic_id", author.topicId())
                        // A null title is sent as an empty string, while objectId and objectType
                        // must hold non-null numbers or the casts throw before launch.
                        putExtra("flag_topic_title", author.title() ?: "")
                        putExtra("flag_object_id", (viewModel.objectId.value as Number).toLong())
                        putExtra("flag_object_type", (viewModel.objectType.value as Number).toInt())
                    }
                operationData.launch(webIntent)
                Unit
            }
            5 -> {
                val fragment = target as RankingFragment
                val cell = extra as FeedCell
                val v = p1 as TextView
                val ranking = cell.requireItem() as RankingCategory
                val context = fragment.requireContext()
                val intent = Intent(context, RankActivity::class.java).apply {
                        // The category's own dataType is forwarded unchanged to RankActivity.
                        putExtra("dataType", ranking.dataType)
                    }
                fragment.startActivity(intent)
                Unit
            }
            6 -> {
                // The fragment's actions must be a RankingActions, and only the novel id is passed
                // on.
                val fragment = target as NovelListFragment
                val novel = extra as Novel
                val v = p1 as View
                (fragment.actions as RankingActions).open(novel.id)
                Unit
            }
            7 -> {
                val fragment = target as InsetsController
                val children = extra as ArrayList<*>
                // A true argument hides the system bars and fades every child out; false shows the
                // bars and fades every child in.
                val visible = p1 as Boolean
                // 519 is the inset type mask of the system bars
                if (visible) {
                    (fragment.impl as InsetsControllerImpl).hide(519)
                    children.forEach {
                        val v_ = it as View
                        // Alpha is reset to 1 so each fade-out starts from fully opaque.
                        v_.alpha = 1f
                        val animation = AlphaSpringAnimation(v_, 0f)
                        // Damping 1 and stiffness 300 are used in both branches, so hiding and
                        // showing run at the same pace.
                        animation.spring.setDampingRatio(1f)
                        animation.spring.setStiffness(300f)
                        val updateListener = FadeOutListener(v_)
                        // Listeners may only be added while the animation is idle, and a freshly
                        // built one is expected not to be running; if it is, this throws.
                        if (animation.running) {
                            throw UnsupportedOperationException("Error: Update listeners must be added beforethe animation.")
                        }
                        val updateListeners = animation.updateListeners
                        // The contains checks keep the same listener from being registered twice
                        // on one animation.
                        if (!updateListeners.contains(updateListener)) {
                            updateListeners.add(updateListener)
                        }
                        val endListener = ViewAlphaListener(v_, 1)
                        val endListeners = animation.endListeners
                        if (!endListeners.contains(endListener)) {
                            endListeners.add(endListener)
                        }
                        // Started only after both listeners are attached, so the first frame
                        // already reaches them.
                        animation.start()
                    }
                } else {
                    (fragment.impl as InsetsControllerImpl).show(519)
                    children.forEach {
                        val v_ = it as View
                        // Alpha 0 together with VISIBLE makes the view drawn but transparent, so
                        // the spring toward 1 fades it in from nothing.
                        v_.alpha = 0f
                        v_.visibility = View.VISIBLE
                        val animation = AlphaSpringAnimation(v_, 1f)
                        animation.spring.setDampingRatio(1f)
                        animation.spring.setStiffness(300f)
                        val endListener = ViewAlphaListener(v_, 0)
                        val endListeners = animation.endListeners
                        if (!endListeners.contains(endListener)) {
                            endListeners.add(endListener)
                        }
                        animation.start()
                    }
                }
                Unit
            }
            8 -> {
                val viewModel = target as TranslationViewModel
                val context = extra as Context
                val phase = p1 as TranslatePhase
                // THINKING selects the thinking text, and every other phase shows the
                // OCR-translating text; the second TranslateStatus argument is always null here.
                viewModel.statusMessage.postValue(TranslateStatus(if (phase == TranslatePhase.THINKING) context.getString(R.string.ai_translate_thinking) else context.getString(R.string.ocr_translating), null))
                Unit
            }
            9 -> {
                val dispatcher = target as HandlerDispatcher
                val enqueue = extra as ResumeTask
                // The pending ResumeTask is removed from the handler whatever error value arrives,
                // including null.
                val error = p1 as Throwable?
                dispatcher.handler.removeCallbacks(enqueue)
                Unit
            }
            10 -> {
                val bookmarkDao = target as MirrorUpdate
                val isBookmarkedFn = extra as CellBinder2
                val x = p1 as MirrorRecord
                // isBookmarkedFn must return a Boolean, which is inverted: a true result makes
                // apply receive false, and apply's return value becomes this call's result.
                bookmarkDao.apply(x, !(isBookmarkedFn(x) as Boolean)) as MirrorRecord
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val bookmarkDao = target as (Any?, Any?) -> Any?
                val illustId = p1 as MirrorRecord
                // target is a two-argument function called with the record and the bound extra;
                // its result must be a MirrorRecord and is returned.
                bookmarkDao(illustId, extra) as MirrorRecord
            }
            12 -> {
                val viewModel = target as RankingListViewModel
                val insertAtTop = extra as List<String>
                val item = p1 as FeedItem
                // insertTarget must be an ActionQueueInsertAdapter; the item is inserted together
                // with the bound list of strings.
                val adapter = viewModel.insertTarget as ActionQueueInsertAdapter
                adapter.insert(item, insertAtTop)
                Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as (Any?) -> Any?
                val context2 = extra as Context
                val phase = p1 as TranslatePhase
                // Same text choice as case 8, but the status goes to the captured listener instead
                // of a view model.
                listener(TranslateStatus(if (phase == TranslatePhase.THINKING) context2.getString(R.string.ai_translate_thinking) else context2.getString(R.string.ocr_translating), null))
                Unit
            }
            else -> {
                val dialog = target as IxveRoPrepDialog
                val context = extra as Context
                val fab = p1 as TextView
                // Uses the bound context, not the clicked view, to start the dialog's download
                // when needed.
                dialog.startDownloadIfNeeded(context)
                Unit
            }
        }
    }
}
