package app.ui.composables;

import com.mitefen.app.DailySnapshotViewModel;

/**
 * Calls refresh on the captured view model once per launch. It does not wait for or check the
 * outcome, so failures must be handled inside refresh.
 */
public final class SnapshotRefreshJob extends m3.i_2 implements s3.e_2 {
    public final DailySnapshotViewModel $viewModel;

    public SnapshotRefreshJob(DailySnapshotViewModel dailySnapshotViewModel, k3.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = dailySnapshotViewModel;
    }

    @Override
    public final k3.e_2 create(Object value, k3.e_2 continuation) {
        return new SnapshotRefreshJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SnapshotRefreshJob) create((C3.D_2) scope, (k3.e_2) continuation)).invokeSuspend(h3.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l3.a_2 coroutineSuspendState = l3.a_2.COROUTINE_SUSPENDED;
        k1.O1_2.k(result);
        this.$viewModel.refresh();
        return h3.n_2.a;
    }
}
