/*
 * Builds a TransactionRepository from a TransactionDao and an OfferRepository through AppModule's
 * provides method. The constructor and create() only keep the two providers. get() resolves them,
 * DAO first, and passes the pair to the static provideTransactionRepository. That method's null
 * check turns a null repository into an exception at the point of injection.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.TransactionDao;
import com.example.hybridconnect.domain.repository.OfferRepository;
import com.example.hybridconnect.domain.repository.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AppModule_ProvideTransactionRepositoryFactory implements Factory<TransactionRepository> {
  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  public AppModule_ProvideTransactionRepositoryFactory(
      Provider<TransactionDao> transactionDaoProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    this.transactionDaoProvider = transactionDaoProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public TransactionRepository get() {
    // Both providers are resolved on every call and nothing is stored, so this class never shares
    // one repository between callers by itself.
    return provideTransactionRepository(transactionDaoProvider.get(), offerRepositoryProvider.get());
  }

  public static AppModule_ProvideTransactionRepositoryFactory create(
      Provider<TransactionDao> transactionDaoProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    return new AppModule_ProvideTransactionRepositoryFactory(transactionDaoProvider, offerRepositoryProvider);
  }

  public static TransactionRepository provideTransactionRepository(TransactionDao transactionDao,
      OfferRepository offerRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTransactionRepository(transactionDao, offerRepository));
  }
}
