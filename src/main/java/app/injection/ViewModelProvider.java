/*
 * Provider that constructs one of seven view models by id, reading each dependency from the
 * singleton component's cached providers. ViewModelComponentImpl does not wrap it in DoubleCheck,
 * so every get() creates a new view model, while the repositories and services passed in are the
 * shared singletons.
 */
package app.injection;

import com.mitefen.app.CatalogViewModel;
import com.mitefen.app.DailySnapshotViewModel;
import com.mitefen.app.MainViewModel;
import com.mitefen.app.OnboardingViewModel;
import com.mitefen.app.QuickAddViewModel;
import com.mitefen.app.TransactionViewModel;
import com.mitefen.app.UdharViewModel;
import com.mitefen.data.logger.BehaviorLogger;
import com.mitefen.data.sync.SyncWorkerFactory;

import androidx.work.WorkManager;

import time.Clock;
import dagger.internal.Provider;
import checkout.flow.TransactionOrchestrator;
import repository.DailySnapshotRepository;
import repository.ItemRepository;
import repository.MerchantRepository;
import repository.UdharRepository;
import repository.VoiceAliasRepository;
import sync.SyncDrainer;

/**
 * ViewModelProvider — id 0-6 for 7 @HiltViewModel types.
 * id order:
 * 0=CatalogViewModel, 1=DailySnapshotViewModel, 2=MainViewModel,
 * 3=OnboardingViewModel, 4=QuickAddViewModel, 5=TransactionViewModel, 6=UdharViewModel
 */
public final class ViewModelProvider implements Provider {

  public final SingletonComponentImpl singletonCImpl;
  public final int id;

  public ViewModelProvider(SingletonComponentImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    // Ids follow the order in ViewModelComponentImpl's constructor; changing one without the other
    // would build the wrong view model for a class key.
    return switch (id) {
      case 0 -> new CatalogViewModel(
            (ItemRepository) singletonCImpl.itemRepositoryProvider.get(),
            (Clock) singletonCImpl.clockProvider.get());
      // Gets the snapshot repository (SwitchingProvider case 10), which reads three DAOs from the
      // shared database.
      case 1 -> new DailySnapshotViewModel(
            (DailySnapshotRepository) singletonCImpl.dailySnapshotRepositoryProvider.get());
      case 2 -> new MainViewModel(
            (MerchantRepository) singletonCImpl.merchantRepositoryProvider.get());
      case 3 -> new OnboardingViewModel(
            (MerchantRepository) singletonCImpl.merchantRepositoryProvider.get(),
            (Clock) singletonCImpl.clockProvider.get());
      case 4 -> new QuickAddViewModel(
            (ItemRepository) singletonCImpl.itemRepositoryProvider.get(),
            (VoiceAliasRepository) singletonCImpl.voiceAliasRepositoryProvider.get());
      // Case 5 also makes a new SyncWorkerFactory per view model around the single sync manager,
      // and its first use may build the orchestrator's whole dependency chain through
      // SwitchingProvider case 12.
      case 5 -> new TransactionViewModel(
            (TransactionOrchestrator) singletonCImpl.transactionOrchestratorProvider.get(),
            (Clock) singletonCImpl.clockProvider.get(),
            (WorkManager) singletonCImpl.workManagerProvider.get(),
            new SyncWorkerFactory((SyncDrainer) singletonCImpl.syncQueueManagerProvider.get()),
            (BehaviorLogger) singletonCImpl.behaviorLoggerProvider.get(),
            (MerchantRepository) singletonCImpl.merchantRepositoryProvider.get());
      case 6 -> new UdharViewModel(
            (UdharRepository) singletonCImpl.udharRepositoryProvider.get());
      // Only ids 0 to 6 are constructed by ViewModelComponentImpl; anything else throws
      // AssertionError.
      default -> throw new AssertionError(id);
    };
  }
}
