package app.network.base

import android.view.LayoutInflater
import android.view.ViewGroup
import ceui.pixiv.feeds.databinding.ItemFeedAppendFooterBinding

/** 列表底部加载项的 ViewBinding inflater。 */
object FooterInflater :
    (LayoutInflater, ViewGroup, Boolean) -> ItemFeedAppendFooterBinding by ItemFeedAppendFooterBinding::inflate
