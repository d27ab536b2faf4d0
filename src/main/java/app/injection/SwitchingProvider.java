/*
 * Single Provider class that builds every singleton binding of SingletonComponentImpl, choosing
 * what to build by an integer id fixed at construction. The component wraps twenty instances, ids
 * 0 to 19, in DoubleCheck, so through those fields each case runs once and its result is cached. A
 * case obtains its dependencies by calling get() on the component's other provider fields, so
 * building one binding can recursively build others: asking for the orchestrator (12) builds the
 * clock (2), the side-effect registry (13) with its seven handlers and repositories, and the
 * application scope (18). DAO-based bindings first fetch the cached Room database (1) and ask it
 * for the DAO.
 */
package app.injection;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.WorkManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mitefen.app.DatabaseInitializer;
import com.mitefen.app.WorkManagerModule;
import com.mitefen.data.db.MiteFenDatabase;
import com.mitefen.data.db.dao.BehaviorEventDao;
import com.mitefen.data.db.dao.DailySummaryCacheDao;
import com.mitefen.data.db.dao.ItemDao;
import com.mitefen.data.db.dao.MerchantDao;
import com.mitefen.data.db.dao.SyncQueueDao;
import com.mitefen.data.db.dao.TransactionDao;
import com.mitefen.data.db.dao.UdharDao;
import com.mitefen.data.db.dao.VoiceAliasDao;
import com.mitefen.data.handler.ActivateSttStreamHandler;
import com.mitefen.data.handler.ConfirmTransactionRecordHandler;
import com.mitefen.data.handler.CreateTransactionRecordHandler;
import com.mitefen.data.handler.IncrementItemFrequencyHandler;
import com.mitefen.data.handler.LoadMerchantProfileHandler;
import com.mitefen.data.handler.SaveUdharRecordHandler;
import com.mitefen.data.handler.ScheduleSyncHandler;
import com.mitefen.data.logger.BehaviorLogger;
import com.mitefen.data.repository.RoomBehaviorEventRepository;
import com.mitefen.data.repository.RoomDailySnapshotRepository;
import com.mitefen.data.repository.RoomItemRepository;
import com.mitefen.data.repository.RoomMerchantRepository;
import com.mitefen.data.repository.RoomTransactionRepository;
import com.mitefen.data.repository.RoomUdharRepository;
import com.mitefen.data.repository.RoomVoiceAliasRepository;
import com.mitefen.data.seed.SeedAliasRunner;
import com.mitefen.data.sync.FirestoreTransactionUploader;
import com.mitefen.data.sync.SyncQueueManager;
import com.mitefen.di.ClockModule;
import com.mitefen.di.OrchestratorModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.voice.events.BehaviorEventRepository;
import time.Clock;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import migrations.DatabaseMigrations;
import orchestrator.SideEffectRegistry;
import checkout.flow.TransactionOrchestrator;
import repository.ItemRepository;
import repository.MerchantRepository;
import repository.TransactionRepository;
import repository.UdharRepository;
import repository.VoiceAliasRepository;
import sync.SyncQueue;

/**
 * SwitchingProvider — id 0-19.
 * Each case reads the component's providers and constructs or
 * returns the singleton value bound to that id.
 */
public final class SwitchingProvider implements Provider {

    /**
     * Selects the switch case in get(); values outside 0 to 19 reach the default branch.
     */
    public final int id;
    /**
     * Component whose provider fields supply every dependency a case needs.
     */
    public final SingletonComponentImpl singletonComponent;

    public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
        this.id = id;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Each call runs the chosen case afresh; caching comes only from the DoubleCheck wrapper the
     * component puts around this provider.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object get() {
        SingletonComponentImpl sc = singletonComponent;
        return switch (id) {
            // First get() here builds the database (case 1) and clock (case 2) but not the
            // uploader; only its provider is kept, so case 3 runs only once something calls get()
            // on it.
            case 0 -> {
                // id=0: SyncQueueManager
                // args: (syncQueueDao, clock, transactionUploaderProvider)
                // The uploader is handed over as its provider, not as an instance.
                MiteFenDatabase database = (MiteFenDatabase) sc.databaseProvider.get();
                // Throws with a null-parameter error if the database provider returned null.
                Intrinsics.checkNotNullParameter(database, "db");
                SyncQueueDao dao = database.syncQueueDao();
                // checkNotNullFromProvides throws NullPointerException when the DAO getter returns
                // null; the same guard follows each DAO and module-provided value below.
                Preconditions.checkNotNullFromProvides(dao);
                yield new com.mitefen.data.sync.SyncQueueManager(
                    dao,
                    (Clock) sc.clockProvider.get(),
                    sc.transactionUploaderProvider);
            }
            // Every DAO-based case calls databaseProvider.get(), so this case runs on the first
            // such request, whichever binding makes it.
            case 1 -> {
                // id=1: MiteFenDatabase (Room)
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    sc.applicationContextModule);
                Intrinsics.checkNotNullParameter(context, "context");
                RoomDatabase.Builder<MiteFenDatabase> builder =
                    Room.databaseBuilder(context, MiteFenDatabase.class, "kirana_mitra.db");
                // Room combines the registered migrations into a path from the installed schema
                // version to the current one; if no path exists it fails when the database is
                // first opened.
                builder.addMigrations(
                    DatabaseMigrations.MIGRATION_1_2,
                    DatabaseMigrations.MIGRATION_2_3,
                    DatabaseMigrations.MIGRATION_3_4,
                    DatabaseMigrations.MIGRATION_4_5,
                    DatabaseMigrations.MIGRATION_5_6);
                // build() only creates the database object; Room opens the file on first access,
                // so migrations run then rather than here.
                yield builder.build();
            }
            // The one Clock instance is shared by every binding that needs time, so replacing it
            // here changes time for all of them.
            case 2 -> {
                // id=2: Clock
                Clock clock = com.mitefen.di.ClockModule.INSTANCE.provideClock();
                Preconditions.checkNotNullFromProvides(clock);
                yield clock;
            }
            // Pulls the transaction DAO through the component helper plus the Firestore (4),
            // FirebaseAuth (5) and clock (2) bindings; if either Firebase case yielded null, the
            // uploader receives null for that argument.
            case 3 -> {
                // id=3: FirestoreTransactionUploader
                // args: (transactionDao, firestore, firebaseAuth, clock)
                yield new FirestoreTransactionUploader(
                    SingletonComponentImpl.transactionDao(sc),
                    (FirebaseFirestore) sc.firestoreProvider.get(),
                    (FirebaseAuth) sc.firebaseAuthProvider.get(),
                    (Clock) sc.clockProvider.get());
            }
            case 4 -> {
                // id=4: FirebaseFirestore, null when it cannot be obtained
                com.google.firebase.firestore.FirebaseFirestore firestore = null;
                try {
                    // getInstance throws when the default Firebase app is not initialized;
                    // catching Exception turns any such failure into a null result instead of
                    // propagating to the caller of get().
                    firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance();
                } catch (Exception ignored) {}
                // No checkNotNullFromProvides here, so a null is passed on as the binding's value.
                yield firestore;
            }
            case 5 -> {
                // id=5: FirebaseAuth, null when it cannot be obtained
                FirebaseAuth auth = null;
                try {
                    auth = FirebaseAuth.getInstance();
                } catch (Exception ignored) {}
                yield auth;
            }
            // Needs the item repository (7) and seed runner (8); case 8 also reads case 7, and
            // because 7 is cached both receive the same repository object.
            case 6 -> {
                // id=6: DatabaseInitializer
                // args: (itemRepository, seedAliasRunner)
                yield new DatabaseInitializer(
                    (ItemRepository) sc.itemRepositoryProvider.get(),
                    (SeedAliasRunner) sc.seedAliasRunnerProvider.get());
            }
            // Built over a DAO plus the shared clock; the catalog and quick-add view models and
            // the increment-frequency and speech handlers all receive this single instance.
            case 7 -> {
                // id=7: ItemRepository → RoomItemRepository
                // args: (itemDao, clock)
                MiteFenDatabase database = (MiteFenDatabase) sc.databaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "db");
                ItemDao dao = database.itemDao();
                Preconditions.checkNotNullFromProvides(dao);
                yield new RoomItemRepository(
                    dao,
                    (Clock) sc.clockProvider.get());
            }
            // When reached from case 6, the item repository is already cached, so only case 9 may
            // still need to run.
            case 8 -> {
                // id=8: SeedAliasRunner
                // args: (itemRepository, voiceAliasRepository)
                yield new SeedAliasRunner(
                    (ItemRepository) sc.itemRepositoryProvider.get(),
                    (VoiceAliasRepository) sc.voiceAliasRepositoryProvider.get());
            }
            // Shared by the seed runner, the speech handler and the quick-add view model.
            case 9 -> {
                // id=9: VoiceAliasRepository → RoomVoiceAliasRepository
                // args: (voiceAliasDao, clock)
                MiteFenDatabase database = (MiteFenDatabase) sc.databaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "db");
                VoiceAliasDao dao = database.voiceAliasDao();
                Preconditions.checkNotNullFromProvides(dao);
                yield new RoomVoiceAliasRepository(
                    dao,
                    (Clock) sc.clockProvider.get());
            }
            // Reads the database provider three times, once inside transactionDao; DoubleCheck
            // returns the same database each time, so all three DAOs belong to one Room instance.
            case 10 -> {
                // id=10: DailySnapshotRepository → RoomDailySnapshotRepository
                // args: (transactionDao, udharDao, dailySummaryCacheDao)
                TransactionDao transactionDao = SingletonComponentImpl.transactionDao(sc);
                MiteFenDatabase database = (MiteFenDatabase) sc.databaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "db");
                UdharDao udharDao = database.udharDao();
                Preconditions.checkNotNullFromProvides(udharDao);
                MiteFenDatabase summaryDatabase = (MiteFenDatabase) sc.databaseProvider.get();
                Intrinsics.checkNotNullParameter(summaryDatabase, "db");
                DailySummaryCacheDao dailySummaryCacheDao = summaryDatabase.dailySummaryCacheDao();
                Preconditions.checkNotNullFromProvides(dailySummaryCacheDao);
                yield new RoomDailySnapshotRepository(
                    transactionDao,
                    udharDao,
                    dailySummaryCacheDao);
            }
            // Merchant repository feeding the create-record and load-profile handlers plus the
            // main, onboarding and transaction view models.
            case 11 -> {
                // id=11: MerchantRepository → RoomMerchantRepository
                // args: (merchantDao, clock)
                MiteFenDatabase database = (MiteFenDatabase) sc.databaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "db");
                MerchantDao dao = database.merchantDao();
                Preconditions.checkNotNullFromProvides(dao);
                yield new RoomMerchantRepository(
                    dao,
                    (Clock) sc.clockProvider.get());
            }
            // Pulls cases 2, 13 and 18; case 13 in turn builds the transaction (14), merchant
            // (11), item (7), sync (0), voice alias (9), behavior logger (15) and udhar (17)
            // bindings if they are not yet cached.
            case 12 -> {
                // id=12: TransactionOrchestrator
                // args: (clock, sideEffectHandlerRegistry, applicationScope)
                TransactionOrchestrator orchestrator = OrchestratorModule.INSTANCE.provideTransactionOrchestrator(
                    (Clock) sc.clockProvider.get(),
                    (SideEffectRegistry) sc.sideEffectHandlerRegistryProvider.get(),
                    (CoroutineScope) sc.applicationScopeProvider.get());
                Preconditions.checkNotNullFromProvides(orchestrator);
                yield orchestrator;
            }
            // The seven handler objects are constructed inline, not bound on their own, so they
            // exist only inside the registry this case returns; the registry is cached, so they
            // are built once.
            case 13 -> {
                // id=13: SideEffectRegistry
                // args: (createTxHandler, confirmTxHandler, incrementFreqHandler,
                //        scheduleSyncHandler, loadMerchantHandler, activateSttHandler, saveUdharHandler)
                SideEffectRegistry registry = OrchestratorModule.INSTANCE.provideSideEffectHandlerRegistry(
                    new CreateTransactionRecordHandler(
                        (TransactionRepository) sc.transactionRepositoryProvider.get(),
                        (MerchantRepository) sc.merchantRepositoryProvider.get()),
                    new ConfirmTransactionRecordHandler(
                        (TransactionRepository) sc.transactionRepositoryProvider.get(),
                        (Clock) sc.clockProvider.get()),
                    // IncrementItemFrequencyHandler — ctor arg: ItemRepository
                    new IncrementItemFrequencyHandler(
                        (ItemRepository) sc.itemRepositoryProvider.get()),
                    // ScheduleSyncHandler — ctor arg: SyncQueue, served by the SyncQueueManager binding
                    new ScheduleSyncHandler(
                        (SyncQueue) sc.syncQueueManagerProvider.get()),
                    // LoadMerchantProfileHandler — ctor arg: MerchantRepository
                    new LoadMerchantProfileHandler(
                        (MerchantRepository) sc.merchantRepositoryProvider.get()),
                    new ActivateSttStreamHandler(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                            sc.applicationContextModule),
                        (ItemRepository) sc.itemRepositoryProvider.get(),
                        (VoiceAliasRepository) sc.voiceAliasRepositoryProvider.get(),
                        (BehaviorLogger) sc.behaviorLoggerProvider.get()),
                    new SaveUdharRecordHandler(
                        (UdharRepository) sc.udharRepositoryProvider.get(),
                        (Clock) sc.clockProvider.get()));
                Preconditions.checkNotNullFromProvides(registry);
                yield registry;
            }
            // A second TransactionDao read through the helper; the merchant DAO comes from the
            // same cached database as case 11's.
            case 14 -> {
                // id=14: TransactionRepository → RoomTransactionRepository
                // args: (transactionDao, merchantDao, clock)
                TransactionDao transactionDao = SingletonComponentImpl.transactionDao(sc);
                MiteFenDatabase database = (MiteFenDatabase) sc.databaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "db");
                MerchantDao merchantDao = database.merchantDao();
                Preconditions.checkNotNullFromProvides(merchantDao);
                yield new RoomTransactionRepository(
                    transactionDao,
                    merchantDao,
                    (Clock) sc.clockProvider.get());
            }
            // Reaches case 16, and so the database, on its first build; the speech handler and the
            // transaction view model share the resulting logger.
            case 15 -> {
                // id=15: BehaviorLogger
                // args: (behaviorEventRepository)
                yield new BehaviorLogger(
                    (BehaviorEventRepository) sc.behaviorEventRepositoryProvider.get());
            }
            case 16 -> {
                // id=16: BehaviorEventRepository → RoomBehaviorEventRepository
                // args: (behaviorEventDao)
                MiteFenDatabase database = (MiteFenDatabase) sc.databaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "db");
                BehaviorEventDao dao = database.behaviorEventDao();
                Preconditions.checkNotNullFromProvides(dao);
                yield new RoomBehaviorEventRepository(dao);
            }
            // Shared by the save-udhar handler and the udhar view model.
            case 17 -> {
                // id=17: UdharRepository → RoomUdharRepository
                // args: (udharDao)
                MiteFenDatabase database = (MiteFenDatabase) sc.databaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "db");
                UdharDao dao = database.udharDao();
                Preconditions.checkNotNullFromProvides(dao);
                yield new RoomUdharRepository(dao);
            }
            // Application-wide coroutine scope from the orchestrator module, cached like every
            // other binding and handed to the orchestrator.
            case 18 -> {
                // id=18: CoroutineScope (applicationScope)
                CoroutineScope scope = OrchestratorModule.INSTANCE.provideApplicationScope();
                Preconditions.checkNotNullFromProvides(scope);
                yield scope;
            }
            case 19 -> {
                // id=19: WorkManager
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    sc.applicationContextModule);
                // The module turns the application Context into the WorkManager instance passed to
                // the transaction view model.
                WorkManager workManager = WorkManagerModule.INSTANCE.provideWorkManager(context);
                Preconditions.checkNotNullFromProvides(workManager);
                yield workManager;
            }
            // Reached only by an id outside 0 to 19; the component only uses ids 0 to 19, so this
            // signals a mismatched id.
            default -> throw new AssertionError(id);
        };
    }
}
