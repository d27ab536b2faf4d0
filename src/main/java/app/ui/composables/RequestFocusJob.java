/*
 * Moves focus to a captured FocusRequester from a coroutine: invoke builds a fresh job around the
 * same requester through create, bound to the given continuation, and runs invokeSuspend, which
 * requests focus once and returns Unit without suspending.
 */
package app.ui.composables;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequester;

public final class RequestFocusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $focusRequester;

    public RequestFocusJob(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RequestFocusJob(this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RequestFocusJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws only for a failure result; invoke passes Unit, so through invoke the focus
        // request is always made.
        ResultKt.throwOnFailure(result);
        this.$focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
