/*
 * Triggers a DailySnapshotViewModel refresh from a coroutine: invoke builds a new job around the
 * same view model through create and runs invokeSuspend, which calls refresh once and returns Unit
 * without suspending, so each invoke causes exactly one refresh call.
 */
package app.ui.composables;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.mitefen.app.DailySnapshotViewModel;

public final class SnapshotRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailySnapshotViewModel $viewModel;

    public SnapshotRefreshJob(DailySnapshotViewModel dailySnapshotViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = dailySnapshotViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SnapshotRefreshJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SnapshotRefreshJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reached on every invoke, because invoke supplies Unit rather than a failure to
        // throwOnFailure.
        this.$viewModel.refresh();
        return Unit.INSTANCE;
    }
}
