/*
 * A coroutine body whose kind selects one of several lookups on a single string argument. i builds
 * a fresh instance through p for the given completion and runs it at once with Unit. p copies the
 * kind and argument into that new instance, and t does the work. Kinds 0 to 3 return
 * ActionOutbox.resolve for the argument, kind 4 returns the mirror DAO's count for that key as an
 * Integer, and any other kind returns the mirror DAO's findByKey result.
 */
package app.solbetor;

import ceui.pixiv.db.mirror.MirrorDatabase;
import ceui.pixiv.db.mirror.MirrorDao;

public final class QueryCoroutine extends bi.i implements ki.p_2 {
   public final int kind;
   public final String arg;

   /**
    * Every branch makes the same call; the scope is cast only to fit p's signature, and p never
    * reads it.
    */
   @Override
   public final Object i(Object scope, Object completion) {
      int kind = this.kind;
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)completion;
      switch (kind) {
         case 0:
            return ((QueryCoroutine) this.p(coroutineScope, continuation)).t(kotlin.Unit.INSTANCE);
         case 1:
            return ((QueryCoroutine) this.p(coroutineScope, continuation)).t(kotlin.Unit.INSTANCE);
         case 2:
            return ((QueryCoroutine) this.p(coroutineScope, continuation)).t(kotlin.Unit.INSTANCE);
         case 3:
            return ((QueryCoroutine) this.p(coroutineScope, continuation)).t(kotlin.Unit.INSTANCE);
         case 4:
            return ((QueryCoroutine) this.p(coroutineScope, continuation)).t(kotlin.Unit.INSTANCE);
         default:
            return ((QueryCoroutine) this.p(coroutineScope, continuation)).t(kotlin.Unit.INSTANCE);
      }
   }

   @Override
   public final kotlin.coroutines.Continuation p(Object value, kotlin.coroutines.Continuation completion) {
      // A kind outside 0 to 4 is rebuilt as kind 5, which t still sends to its default branch, so
      // the result does not change.
      switch (this.kind) {
         case 0:
            return new QueryCoroutine(0, this.arg, completion);
         case 1:
            return new QueryCoroutine(1, this.arg, completion);
         case 2:
            return new QueryCoroutine(2, this.arg, completion);
         case 3:
            return new QueryCoroutine(3, this.arg, completion);
         case 4:
            return new QueryCoroutine(4, this.arg, completion);
         default:
            return new QueryCoroutine(5, this.arg, completion);
      }
   }

   @Override
   public final Object t(Object result) {
      int kind = this.kind;
      String arg = this.arg;
      switch (kind) {
         case 0:
            // Each branch passes the incoming result to vh.a_2.c before running its lookup.
            vh.a_2.c(result);
            return ActionOutbox.resolve(arg);
         case 1:
            vh.a_2.c(result);
            return ActionOutbox.resolve(arg);
         case 2:
            vh.a_2.c(result);
            return ActionOutbox.resolve(arg);
         case 3:
            vh.a_2.c(result);
            return ActionOutbox.resolve(arg);
         case 4:
            vh.a_2.c(result);
            MirrorDao dao = (MirrorDao) MirrorDatabase.dao();
            // The int count is boxed so that t, which returns Object, can hand it back.
            return new Integer(dao.countByKey(arg));
         default:
            vh.a_2.c(result);
            // The DAO comes from the static MirrorDatabase accessor and is cast on each call; no
            // DAO is kept on this instance.
            return ((MirrorDao) MirrorDatabase.dao()).findByKey(arg);
      }
   }

   public QueryCoroutine(int kind, String arg, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.kind = kind;
      this.arg = arg;
   }
}
