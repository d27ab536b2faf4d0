/*
 * Carries the suspended state of SeedAliasRunner.seedAliases between resumptions: its fields keep
 * that method's alias list, iterator, current item, element and position, and label records where
 * it paused. invokeSuspend stores the incoming result, marks label as a resumed call and re-enters
 * seedAliases with this same object.
 */
package app.aliases;

import model.ItemRecord;

import com.mitefen.data.seed.SeedAliasRunner;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AliasContinuation extends ContinuationImpl {
    public SeedAliasRunner runner;
    public List aliases;
    public Iterator iterator;
    public ItemRecord item;
    public Object element;
    public int position;
    public Object result;
    public int label;
    public final SeedAliasRunner this$0;

    public AliasContinuation(SeedAliasRunner seedAliasRunner, Continuation $completion) {
        super($completion);
        this.this$0 = seedAliasRunner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label flags a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.seedAliases(this);
    }
}
