package app.ui.composables;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import app.checkout.AppState;
import app.checkout.Cancelled;
import app.checkout.Idle;

/**
 * Copies the shared item list into the pending list, but only while the screen state is Idle or
 * Cancelled. In any other state the pending list is left untouched.
 */
public final class StateSyncJob extends m3.i_2 implements s3.e_2 {
    public final MutableState $pendingItems$delegate;
    public final State $screenState;
    public final State $sharedItems$delegate;

    public StateSyncJob(MutableState mutableState, State state, State state2, k3.e_2 continuation) {
        super(2, continuation);
        this.$pendingItems$delegate = mutableState;
        this.$screenState = state;
        this.$sharedItems$delegate = state2;
    }

    @Override
    public final k3.e_2 create(Object value, k3.e_2 continuation) {
        return new StateSyncJob(this.$pendingItems$delegate, this.$screenState, this.$sharedItems$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((StateSyncJob) create((C3.D_2) scope, (k3.e_2) continuation)).invokeSuspend(h3.n_2.a);
        // invoke ignores what invokeSuspend returns and always returns h3.n_2.a.
        return h3.n_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l3.a_2 coroutineSuspendState = l3.a_2.COROUTINE_SUSPENDED;
        k1.O1_2.k(result);
        // Static read; the value is unused.
        int marker = TransactionSyncKt.initMarker;
        // Each getValue call reads the current state. The check relies on the state not changing
        // between the two reads in this synchronous body.
        if ((((AppState) this.$screenState.getValue()) instanceof Idle) || (((AppState) this.$screenState.getValue()) instanceof Cancelled)) {
            this.$pendingItems$delegate.setValue((List) this.$sharedItems$delegate.getValue());
        }
        return h3.n_2.a;
    }
}
