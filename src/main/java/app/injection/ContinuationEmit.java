/*
 * Carries the suspended state of a FlowCollector.emit call. When resumed, invokeSuspend records
 * the resumed value and the flagged label, then calls emit again with null and this same object,
 * so emit continues from the saved state.
 */
package app.injection;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationEmit extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowCollector flow;

   public ContinuationEmit(FlowCollector flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // High bit marks this continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      // Returns whatever emit returns, which may be the coroutine suspension marker that leaves
      // this continuation waiting.
      return this.flow.emit(null, this);
   }
}
