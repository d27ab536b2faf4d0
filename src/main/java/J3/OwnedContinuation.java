/*
 * Lets a mutex waiter take ownership as its continuation is resumed. The two resume paths write
 * owner into mutex through MutexImpl.ownerUpdater and pass cont a MutexCallback built from the
 * mutex and this wrapper. Cancellation, exception, context and completion calls go straight to
 * cont. tryResume writes the owner only after cont hands back a token, whereas resume writes it
 * before calling cont.resume.
 */
package J3;

import C3.CancellableContinuation;
import C3.CancellableContinuationImpl;
import C3.ContextElementA;
import C3.ContinuationWithHandler;

import H3.Segment;

import J.Symbol;

import h3.Unit;

import k3.CoroutineContext;

import s3.CanvasDrawer;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Wraps the continuation of a mutex waiter and records {@link #owner} as the
 * mutex owner when the waiter is resumed; every other call is delegated.
 */
public final class OwnedContinuation implements CancellableContinuation, ContinuationWithHandler {
    public final MutexImpl mutex;
    public final CancellableContinuationImpl cont;
    public final Object owner;

    public OwnedContinuation(MutexImpl mutex, CancellableContinuationImpl cont, Object owner) {
        this.mutex = mutex;
        this.cont = cont;
        this.owner = owner;
    }

    @Override
    public final Symbol tryResume(Object value, CanvasDrawer onCancellation) {
        // The value must be a Unit; anything else fails here with ClassCastException before cont
        // is touched.
        Unit unit = (Unit) value;
        MutexImpl mutex;
        // The wrapper itself, not cont, is handed to the callback.
        MutexCallback callback = new MutexCallback(mutex = this.mutex, this, 1);
        Symbol token = cont.tryResumeInternal(unit, callback);
        // The owner is recorded only when the resume succeeded.
        if (token != null) {
            MutexImpl.ownerUpdater.set(mutex, owner);
        }
        return token;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        cont.invokeOnCancellation(segment, index);
    }

    @Override
    public final void onCancellation(CanvasDrawer handler) {
        cont.onCancellation(handler);
    }

    @Override
    public final Symbol tryResumeWithException(Throwable exception) {
        return cont.tryResumeWithException(exception);
    }

    @Override
    public final CoroutineContext getContext() {
        return cont.context;
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return cont.cancel(cause);
    }

    @Override
    public final boolean isActive() {
        return cont.isActive();
    }

    @Override
    public final void resume(Object value, CanvasDrawer onCancellation) {
        Unit unit = (Unit) value;
        AtomicReferenceFieldUpdater updater = MutexImpl.ownerUpdater;
        Object owner = this.owner;
        MutexImpl mutex = this.mutex;
        // Unlike tryResume, this path has no success result to check, so the owner is set
        // unconditionally and before cont.resume runs.
        updater.set(mutex, owner);
        MutexCallback callback = new MutexCallback(mutex, this, 0);
        cont.resume(unit, callback);
    }

    @Override
    public final void completeResume(Object token) {
        cont.completeResume(token);
    }

    @Override
    public final void handle(ContextElementA element) {
        cont.handle(element);
    }

    @Override
    public final void resumeWith(Object result) {
        cont.resumeWith(result);
    }
}
