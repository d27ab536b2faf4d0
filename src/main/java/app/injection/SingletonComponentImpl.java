/*
 * Root application-wide component: it owns one lazily built, cached instance of each of twenty
 * singleton bindings and hands itself to the builders of service and activity-retained child
 * components. Every binding field wraps a SwitchingProvider holding this component and a case id,
 * so each provider builds its object by reading the other provider fields. Nothing is built in the
 * constructor; the first get() on a field runs its case, and that case pulls whatever bindings it
 * needs, for example the first syncQueueManagerProvider.get() builds the database and clock before
 * the sync manager. It also fills the application object's worker factory.
 */
package app.injection;

import com.google.common.collect.ImmutableSet;
import com.mitefen.app.MiteFenApp;
import com.mitefen.data.db.MiteFenDatabase;
import com.mitefen.data.db.dao.TransactionDao;
import com.mitefen.data.sync.SyncWorkerFactory;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import builders.ActivityRetainedCBuilder;
import builders.ServiceCBuilder;
import kotlin.jvm.internal.Intrinsics;
import sync.SyncDrainer;

/**
 * SingletonComponentImpl — @Singleton root component.
 * One SwitchingProvider per singleton binding.
 */
public final class SingletonComponentImpl extends AppComponent {

    /**
     * Source of the application Context used by the database, WorkManager and speech-stream
     * bindings.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Self reference handed to every SwitchingProvider and child builder so they all read this
     * same set of provider fields.
     */
    public final SingletonComponentImpl singletonCImpl = this;

    // One provider field per singleton binding
    public final Provider databaseProvider;
    /**
     * Each field is assigned once in the constructor and shared with child components through
     * singletonCImpl.
     */
    public final Provider clockProvider;
    public final Provider firestoreProvider;
    public final Provider firebaseAuthProvider;
    public final Provider transactionUploaderProvider;
    public final Provider syncQueueManagerProvider;
    public final Provider itemRepositoryProvider;
    public final Provider voiceAliasRepositoryProvider;
    public final Provider seedAliasRunnerProvider;
    public final Provider databaseInitializerProvider;
    public final Provider dailySnapshotRepositoryProvider;
    public final Provider merchantRepositoryProvider;
    public final Provider transactionRepositoryProvider;
    public final Provider behaviorEventRepositoryProvider;
    public final Provider behaviorLoggerProvider;
    public final Provider udharRepositoryProvider;
    public final Provider sideEffectHandlerRegistryProvider;
    public final Provider applicationScopeProvider;
    public final Provider transactionOrchestratorProvider;
    public final Provider workManagerProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        // No get() runs during construction, so every field is set before any case can read its
        // siblings and the assignment order below is free.
        this.applicationContextModule = applicationContextModule;
        // Provider field order by SwitchingProvider case id:
        // 0=syncQueueManagerProvider, 1=databaseProvider, 2=clockProvider,
        // 3=transactionUploaderProvider, 4=firestoreProvider, 5=firebaseAuthProvider,
        // 6=databaseInitializerProvider, 7=itemRepositoryProvider, 8=seedAliasRunnerProvider,
        // 9=voiceAliasRepositoryProvider, 10=dailySnapshotRepositoryProvider,
        // 11=merchantRepositoryProvider, 12=transactionOrchestratorProvider,
        // 13=sideEffectHandlerRegistryProvider, 14=transactionRepositoryProvider,
        // 15=behaviorLoggerProvider, 16=behaviorEventRepositoryProvider,
        // 17=udharRepositoryProvider, 18=applicationScopeProvider,
        // 19=workManagerProvider
        this.syncQueueManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
        // DoubleCheck memoizes: the first get() runs the wrapped case and later calls return that
        // same object, so each binding is built at most once per component.
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
        this.clockProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
        this.transactionUploaderProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
        this.firestoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
        this.firebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
        this.databaseInitializerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
        this.itemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
        this.seedAliasRunnerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
        this.voiceAliasRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
        this.dailySnapshotRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
        this.merchantRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
        this.transactionOrchestratorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
        this.sideEffectHandlerRegistryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
        this.transactionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
        this.behaviorLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
        this.behaviorEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
        this.udharRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
        this.applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
        this.workManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
    }

    /** Reads the TransactionDao from the singleton database; shared by several bindings. */
    public static TransactionDao transactionDao(SingletonComponentImpl component) {
        // Each call asks the cached database for its DAO, so every caller works against one Room
        // database.
        MiteFenDatabase database = (MiteFenDatabase) component.databaseProvider.get();
        Intrinsics.checkNotNullParameter(database, "db");
        TransactionDao dao = database.transactionDao();
        // Throws if the database returns no DAO, instead of passing null on to a repository.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public final void injectMiteFenApp(MiteFenApp miteFenApp) {
        // The cached sync manager from case 0 serves as the SyncDrainer, so the first injection
        // builds it along with the database and clock it needs.
        miteFenApp.syncWorkerFactory = new SyncWorkerFactory((SyncDrainer) syncQueueManagerProvider.get());
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // Empty set: no value is bound for this Hilt flag.
        return ImmutableSet.of();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Child builders get this component, so services reuse the same cached singletons.
        return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Activity-retained components, and the ViewModel components below them, reach the
        // singletons through this same instance.
        return new ActivityRetainedCBuilder(singletonCImpl);
    }
}
