/*
 * Suspend lambda that answers whether any WorkInfo in a list has reached a finished state. invoke
 * builds a fresh copy through create, which stores the list in workInfos. It then runs
 * invokeSuspend, which scans the list and returns a boxed Boolean without ever suspending.
 */
package app.injection;

import androidx.work.WorkInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend lambda that reports whether any list entry passes its state check. An empty list gives
 * false.
 */
public final class AnyWorkFinished extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object workInfos;

   public AnyWorkFinished(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call gets a fresh instance holding its own list, so invocations share no state.
      AnyWorkFinished lambda = new AnyWorkFinished(2, completion);
      lambda.workInfos = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 must be a List, or the cast throws ClassCastException.
      return ((AnyWorkFinished)this.create((List) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if $result carries a failure; invoke always passes Unit, so on that path the
      // check passes through.
      ResultKt.throwOnFailure($result);
      List workInfoList = (List)this.workInfos;
      // A null list fails here instead of inside the loop.
      Intrinsics.checkNotNull(workInfoList);
      boolean anyMatch;
      // Every List is a Collection, so this reduces to the emptiness test, and an empty list never
      // creates an iterator.
      if (workInfoList instanceof Collection && ((Collection)workInfoList).isEmpty()) {
         anyMatch = false;
      } else {
         Iterator iterator = workInfoList.iterator();

         // True as soon as one entry's state check passes.
         while(true) {
            if (!iterator.hasNext()) {
               anyMatch = false;
               break;
            }

            WorkInfo workInfo = (WorkInfo)iterator.next();
            // isFinished is true for SUCCEEDED, FAILED and CANCELLED. So [RUNNING, FAILED] gives
            // true at the second entry, while [ENQUEUED, RUNNING] gives false.
            if (workInfo.getState().isFinished()) {
               anyMatch = true;
               break;
            }
         }
      }

      // Never suspends; the boolean is returned boxed as the result.
      return anyMatch;
   }
}
