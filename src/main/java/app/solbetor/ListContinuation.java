package app.solbetor;

import java.util.List;

public final class ListContinuation extends bi.c_2 {
   public Object arg;
   public Object result;
   public int state;
   public final SolbeTorPagingSource service;
   public int label;
   public List items;

   @Override
   public final Object t(Object outcome) {
      this.result = outcome;
      int current = this.state;
      int flag = Integer.MIN_VALUE;
      // Sets the top bit of state and keeps the rest, then calls fetchPage with 0, null and this
      // continuation.
      this.state = current | flag;
      return this.service.fetchPage(0, null, this);
   }

   public ListContinuation(SolbeTorPagingSource service, bi.c_2 completion) {
      super(completion);
      this.service = service;
   }
}
