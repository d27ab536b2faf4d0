/*
 * Wraps a no-argument action as a Kotlin suspend lambda over a CoroutineScope: invoke builds a
 * fresh copy bound to the given continuation through create, then runs invokeSuspend, which calls
 * the action once without suspending and yields Unit.
 */
package app.ui.composables;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionInvokeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $action;

    public ActionInvokeJob(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionInvokeJob(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionInvokeJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws only if the incoming result is a failure; invoke always passes Unit, so through
        // invoke the action always runs.
        ResultKt.throwOnFailure(result);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
