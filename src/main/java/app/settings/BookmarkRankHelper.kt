/*
 * Gathers several unrelated interface implementations in one open class, with kind choosing only
 * what supply() returns. It fits view padding to system window insets, swapping start and end for
 * right-to-left layouts, creates SHA-256 digest holders for a pool, and picks between a local and
 * a remote module version. It also rewraps component definitions with named factories. In the
 * companion, it builds BookmarkRankFragment instances from string arguments stored in a Bundle.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.view.View

import app.lifecycle.ProfileEditFragment
import app.rank.BookmarkRankFragment

import cache.DigestHasher as DigestContainer

import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.z6_2
import com.google.firebase.components.ComponentRegistrar

import androidx.core.view.WindowInsetsCompat as Insets

import core.SharedService

import dynamite.VersionPolicy
import dynamite.VersionSource

import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as InsetsListener

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

import com.google.android.material.internal.ViewUtils.RelativePadding

import com.bumptech.glide.util.pool.FactoryPools.Factory as PoolFactory

import dynamite.SelectionResult

import app.components.ComponentDefinition
import app.components.NamedComponentFactory

open class BookmarkRankHelper(val kind: Int) : Lifecycle, ProfileEditFragment, SharedService, PoolFactory<Any>, InsetsListener, VersionPolicy {
    /**
     * Same pattern for each kind: get() on a v field, then a() on another field cast to the
     * branch's type. Kinds outside 2..8 use the else branch, and kinds 4, 7 and 8 narrow a Long to
     * Int, keeping only the low 32 bits.
     */
    override fun supply(): Any? {
        return when (kind) {
            2 -> {
                e9_2.v.get()
                g9_2.i.a() as Boolean
            }
            3 -> {
                u7_2.v.get()
                w7_2.b.a() as Boolean
            }
            4 -> {
                x6_2.v.get()
                (z6_2.W.a() as Long).toInt()
            }
            5 -> {
                x6_2.v.get()
                z6_2.w.a() as Long
            }
            6 -> {
                y8_2.v.get()
                a9_2.f.a() as String?
            }
            7 -> {
                x6_2.v.get()
                (z6_2.v.a() as Long).toInt()
            }
            8 -> {
                x6_2.v.get()
                (z6_2.t.a() as Long).toInt()
            }
            else -> {
                p7_2.v.get()
                r7_2.a.a() as Boolean
            }
        }
    }

    /**
     * A listener receives onStart() at once and no reference is kept, so it never receives
     * onStop() or onDestroy() from here; removeListener below has nothing to remove.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    /**
     * Mutates the passed padding in place, then applies it to the view; top padding is untouched
     * and the insets are returned unconsumed. Example in left-to-right: padding start 8, end 8,
     * bottom 0 with insets left 10, right 20, bottom 30 gives start 18, end 28, bottom 30.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: Insets,
        padding: RelativePadding
    ): Insets {
        val windowInsets = insets.getSystemWindowInsetBottom()
        val leftInset = insets.getSystemWindowInsetLeft()
        val rightInset = insets.getSystemWindowInsetRight()

        padding.bottom += windowInsets
        // 1 is View.LAYOUT_DIRECTION_RTL; in that case the right inset goes to the start side and
        // the left inset to the end side.
        val isRtl = view.layoutDirection == 1
        var start = padding.start
        if (isRtl) {
            start += rightInset
        } else {
            start += leftInset
        }
        padding.start = start
        var end = padding.end
        if (isRtl) {
            end += leftInset
        } else {
            end += rightInset
        }
        padding.end = end

        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    /**
     * Each call makes a new MessageDigest inside a new DigestContainer, so pooled instances never
     * share digest state; a missing SHA-256 provider is rethrown as an unchecked exception.
     */
    override fun create(): Any {
        return try {
            DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun removeListener(listener: LifecycleListener) = Unit

    /**
     * The local version is asked first, then the remote one with the flag set to true. Ties favour
     * local: local 5, remote 5 gives -1; local 3, remote 5 gives 1; local 0, remote 2 gives 1;
     * both 0 gives 0.
     */
    override fun select(context: Context, str: String, versions: VersionSource): SelectionResult {
        val result = SelectionResult()
        result.localVersion = versions.localVersion(context, str)
        result.remoteVersion = versions.remoteVersion(context, str, true)

        val i = result.localVersion
        // 0: none available, -1: local module, 1: remote module
        result.selection = if (i != 0 || result.remoteVersion != 0) {
            if (i >= result.remoteVersion) -1 else 1
        } else {
            0
        }
        return result
    }

    /**
     * Ignores its argument and always returns 1.0.
     */
    fun getDefaultScale(scale: Float): Float = 1.0f

    /**
     * Order is kept, and each input produces exactly one output. Because the cast is unchecked, an
     * element of another type throws ClassCastException only when the loop reaches it.
     */
    @Suppress("UNCHECKED_CAST")
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentDefinition> {
        val list = ArrayList<ComponentDefinition>()
        for (definition in registrar.components as List<ComponentDefinition>) {
            var componentDefinition = definition
            val name = componentDefinition.name
            // A named definition is rebuilt with every field copied except the factory, which
            // becomes a NamedComponentFactory wrapping the original definition; unnamed
            // definitions pass through unchanged.
            if (name != null) {
                val factory = NamedComponentFactory(name, 18, componentDefinition)
                componentDefinition = ComponentDefinition(
                    name,
                    componentDefinition.interfaces,
                    componentDefinition.dependencies,
                    componentDefinition.instantiation,
                    componentDefinition.type,
                    factory,
                    componentDefinition.events
                )
            }
            list.add(componentDefinition)
        }
        return list
    }

    companion object {
        @JvmField
        var instance: BookmarkRankHelper? = null

        @JvmStatic
        fun newBookmarkRankFragment(
            type: String,
            ai: String? = null,
            year: String? = null,
            tag: String? = null,
            restrict: String? = null,
            month: String? = null
        ): BookmarkRankFragment {
            // Optional arguments left as null are still put into the Bundle as keys mapped to
            // null, so all six keys are always present.
            return BookmarkRankFragment().apply {
                applyArguments(Bundle().apply {
                    putString("bookmark_rank_type", type)
                    putString("bookmark_rank_ai", ai)
                    putString("bookmark_rank_year", year)
                    putString("bookmark_rank_tag", tag)
                    putString("bookmark_rank_restrict", restrict)
                    putString("bookmark_rank_month", month)
                })
            }
        }
    }
}
