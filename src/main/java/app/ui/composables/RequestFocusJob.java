package app.ui.composables;

import androidx.compose.ui.focus.FocusRequester;

/**
 * Coroutine body that moves focus to the captured requester once and completes. create builds a
 * fresh job around the same requester for each launch.
 */
public final class RequestFocusJob extends m3.i_2 implements s3.e_2 {
    public final FocusRequester $focusRequester;

    public RequestFocusJob(FocusRequester focusRequester, k3.e_2 continuation) {
        super(2, continuation);
        this.$focusRequester = focusRequester;
    }

    @Override
    public final k3.e_2 create(Object value, k3.e_2 continuation) {
        return new RequestFocusJob(this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RequestFocusJob) create((C3.D_2) scope, (k3.e_2) continuation)).invokeSuspend(h3.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l3.a_2 coroutineSuspendState = l3.a_2.COROUTINE_SUSPENDED;
        k1.O1_2.k(result);
        this.$focusRequester.requestFocus();
        return h3.n_2.a;
    }
}
