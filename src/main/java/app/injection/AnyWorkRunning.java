package app.injection;

import androidx.work.I_2;

import base.Unit;

import coroutines.Continuation;

import functions.BinaryFunction;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import shared.Intrinsics;
import shared.ResultHelper;

import suspend.Tapper_defaultReviewShow;

import suspension.CoroutineSuspendState;

/**
 * Suspend lambda that reports whether any list entry passes its state check. An empty list gives
 * false.
 */
public final class AnyWorkRunning extends Tapper_defaultReviewShow implements BinaryFunction {
   public Object workInfos;

   public AnyWorkRunning(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call gets a fresh instance holding its own list, so invocations share no state.
      AnyWorkRunning lambda = new AnyWorkRunning(2, completion);
      lambda.workInfos = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 must be a List, or the cast throws ClassCastException.
      return ((AnyWorkRunning)this.create((List) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
      ResultHelper.throwOnFailure($result);
      List workInfoList = (List)this.workInfos;
      // A null list fails here instead of inside the loop.
      Intrinsics.checkNotNull(workInfoList);
      boolean anyMatch;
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

            I_2 workInfo = (I_2)iterator.next();
            if (workInfo.b.a()) {
               anyMatch = true;
               break;
            }
         }
      }

      // Never suspends; the boolean is returned boxed as the result.
      return anyMatch;
   }
}
