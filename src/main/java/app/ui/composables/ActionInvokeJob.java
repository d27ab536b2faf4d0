package app.ui.composables;

/**
 * Invokes the captured action once per launch. An exception thrown by the action propagates out of
 * invokeSuspend uncaught.
 */
public final class ActionInvokeJob extends m3.i_2 implements s3.e_2 {
    public final s3.a_2 $action;

    public ActionInvokeJob(s3.a_2 action, k3.e_2 continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final k3.e_2 create(Object value, k3.e_2 continuation) {
        return new ActionInvokeJob(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionInvokeJob) create((C3.D_2) scope, (k3.e_2) continuation)).invokeSuspend(h3.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l3.a_2 coroutineSuspendState = l3.a_2.COROUTINE_SUSPENDED;
        k1.O1_2.k(result);
        this.$action.invoke();
        return h3.n_2.a;
    }
}
