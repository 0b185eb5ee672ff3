/*
 * Applies one change to the post list held in PostListModel.state, with $kind choosing add, remove
 * or replace. Each change reads the current PostListState, builds a new list and writes a copy of
 * the state back, leaving the old list untouched. For ids [5, 7, 9]: adding post 3 gives [3, 5, 7,
 * 9], adding post 5 changes nothing, removing 7 gives [5, 9], and replacing post 9 swaps it in
 * place.
 */
package app.plaza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ceui.lisa.network.PlazaItem;

import lf.t1_2;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

public final class ListUpdateAction implements yi.j {
    public final int $kind;
    public final PostListModel owner;

    public ListUpdateAction(PostListModel postListModel, int i) {
        this.$kind = i;
        this.owner = postListModel;
    }

    /**
     * Kind 0 takes a PlazaItem, kind 1 a numeric id and any other kind a PlazaItem; the result is
     * always Unit.INSTANCE.
     */
    @Override
    public final Object n(Object obj, Continuation continuation) {
        switch (this.$kind) {
            case 0:
                // Puts the post in front unless one with the same id is already listed.
                PlazaItem post = (PlazaItem) obj;
                MutableStateFlow stateFlow = this.owner.state;
                Iterable iterable = ((PostListState) stateFlow.getValue()).items;
                // An empty list skips the duplicate scan and gets the post straight away.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Reached only when no listed post has the new post's id; the post is
                            // placed before all existing items.
                            stateFlow.setValue(PostListState.copy((PostListState) stateFlow.getValue(), kotlin.collections.CollectionsKt.plus((Collection) t1_2.C(post), iterable), false, false, null, null, 30));
                            break;
                        } else if (((PlazaItem) it.next()).getId() == post.getId()) {
                            break;
                        }
                    }
                } else {
                    stateFlow.setValue(PostListState.copy((PostListState) stateFlow.getValue(), kotlin.collections.CollectionsKt.plus((Collection) t1_2.C(post), iterable), false, false, null, null, 30));
                }
                return Unit.INSTANCE;
            case 1:
                // Drops the post with the given id, if it is listed.
                long longValue = ((Number) obj).longValue();
                MutableStateFlow stateFlow2 = this.owner.state;
                Iterable iterable2 = ((PostListState) stateFlow2.getValue()).items;
                // An empty list, or one without the id, leaves the state unchanged.
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    Iterator it2 = iterable2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            return Unit.INSTANCE;
                        }
                        if (((PlazaItem) it2.next()).getId() == longValue) {
                            // Once a match is found, the rebuild drops every post carrying that
                            // id, not only the first.
                            PostListState current = (PostListState) stateFlow2.getValue();
                            ArrayList arrayList = new ArrayList();
                            for (Object obj2 : iterable2) {
                                if (((PlazaItem) obj2).getId() != longValue) {
                                    arrayList.add(obj2);
                                }
                            }
                            stateFlow2.setValue(PostListState.copy(current, arrayList, false, false, null, null, 30));
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Replaces the listed post that has the same id.
                PlazaItem post2 = (PlazaItem) obj;
                MutableStateFlow stateFlow3 = this.owner.state;
                List list = ((PostListState) stateFlow3.getValue()).items;
                Iterator it3 = list.iterator();
                // Index of the first post with the same id, or -1 when none matches.
                int i = 0;
                while (true) {
                    if (!it3.hasNext()) {
                        i = -1;
                        break;
                    } else if (((PlazaItem) it3.next()).getId() == post2.getId()) {
                        break;
                    } else {
                        i++;
                    }
                }
                // With no match nothing is emitted; only the first match is replaced, and later
                // posts with that id stay.
                if (i >= 0) {
                    PostListState current2 = (PostListState) stateFlow3.getValue();
                    // Works on a mutable copy so the list inside the current state is never
                    // changed in place.
                    List updated = kotlin.collections.CollectionsKt.toMutableList((Collection) list);
                    updated.set(i, post2);
                    stateFlow3.setValue(PostListState.copy(current2, updated, false, false, null, null, 30));
                }
                return Unit.INSTANCE;
        }
    }
}
